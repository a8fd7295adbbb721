/*
 * Gives typed access to the 27 required children of the activity_sm_game_vip layout, whose root is
 * a LinearLayout. The inflate overloads create the layout and pass its root to bind. bind checks
 * each id in a fixed order, wraps the included title in a TitleViewBinding and builds the object
 * only when every lookup succeeds. The fields include four card groups, each a container plus
 * title, price and discount texts, alongside an agreement checkbox, user name and head image, and
 * a date row. A missing child stops binding with a NullPointerException that names its resource
 * id.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivitySmGameVipBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same view that bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateButton btActivateRenew;

    @NonNull
    public final CheckBox cbAgree;

    /**
     * Binding built on the included title layout, not the include's root view.
     */
    @NonNull
    public final TitleViewBinding includeTitle;

    @NonNull
    public final ImageView ivUserHead;

    @NonNull
    public final LinearLayout llCardContainer;

    @NonNull
    public final LinearLayout llCbAgree;

    /**
     * Each of the four card groups uses a container field plus title, price and discount text
     * fields with matching prefixes: Month, Quarter, Year and Permanent.
     */
    @NonNull
    public final LinearLayout llMonthCard;

    @NonNull
    public final LinearLayout llPermanentCard;

    @NonNull
    public final LinearLayout llQuarterCard;

    /**
     * llVipDate and tvExpirationDate are looked up independently; bind does not check that one
     * contains the other.
     */
    @NonNull
    public final LinearLayout llVipDate;

    @NonNull
    public final LinearLayout llYearCard;

    /**
     * Every text field here is a DinFontTextView, so the layout must declare that class or a
     * subclass for the casts in bind to succeed.
     */
    @NonNull
    public final DinFontTextView tvAgreeVipTip;

    @NonNull
    public final DinFontTextView tvExpirationDate;

    @NonNull
    public final DinFontTextView tvMonthDiscount;

    @NonNull
    public final DinFontTextView tvMonthPrice;

    @NonNull
    public final DinFontTextView tvMonthTitle;

    @NonNull
    public final DinFontTextView tvPermanentDiscount;

    @NonNull
    public final DinFontTextView tvPermanentPrice;

    @NonNull
    public final DinFontTextView tvPermanentTitle;

    @NonNull
    public final DinFontTextView tvQuarterDiscount;

    @NonNull
    public final DinFontTextView tvQuarterPrice;

    @NonNull
    public final DinFontTextView tvQuarterTitle;

    @NonNull
    public final DinFontTextView tvUserName;

    @NonNull
    public final DinFontTextView tvVipNotAvailable;

    @NonNull
    public final DinFontTextView tvYearDiscount;

    @NonNull
    public final DinFontTextView tvYearPrice;

    @NonNull
    public final DinFontTextView tvYearTitle;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found; all 28
     * references are stored without further checks.
     */
    private ActivitySmGameVipBinding(@NonNull LinearLayout rootView,
            @NonNull StateButton btActivateRenew, @NonNull CheckBox cbAgree,
            @NonNull TitleViewBinding includeTitle, @NonNull ImageView ivUserHead,
            @NonNull LinearLayout llCardContainer, @NonNull LinearLayout llCbAgree,
            @NonNull LinearLayout llMonthCard, @NonNull LinearLayout llPermanentCard,
            @NonNull LinearLayout llQuarterCard, @NonNull LinearLayout llVipDate,
            @NonNull LinearLayout llYearCard, @NonNull DinFontTextView tvAgreeVipTip,
            @NonNull DinFontTextView tvExpirationDate, @NonNull DinFontTextView tvMonthDiscount,
            @NonNull DinFontTextView tvMonthPrice, @NonNull DinFontTextView tvMonthTitle,
            @NonNull DinFontTextView tvPermanentDiscount, @NonNull DinFontTextView tvPermanentPrice,
            @NonNull DinFontTextView tvPermanentTitle, @NonNull DinFontTextView tvQuarterDiscount,
            @NonNull DinFontTextView tvQuarterPrice, @NonNull DinFontTextView tvQuarterTitle,
            @NonNull DinFontTextView tvUserName, @NonNull DinFontTextView tvVipNotAvailable,
            @NonNull DinFontTextView tvYearDiscount, @NonNull DinFontTextView tvYearPrice,
            @NonNull DinFontTextView tvYearTitle) {
        this.rootView = rootView;
        this.btActivateRenew = btActivateRenew;
        this.cbAgree = cbAgree;
        this.includeTitle = includeTitle;
        this.ivUserHead = ivUserHead;
        this.llCardContainer = llCardContainer;
        this.llCbAgree = llCbAgree;
        this.llMonthCard = llMonthCard;
        this.llPermanentCard = llPermanentCard;
        this.llQuarterCard = llQuarterCard;
        this.llVipDate = llVipDate;
        this.llYearCard = llYearCard;
        this.tvAgreeVipTip = tvAgreeVipTip;
        this.tvExpirationDate = tvExpirationDate;
        this.tvMonthDiscount = tvMonthDiscount;
        this.tvMonthPrice = tvMonthPrice;
        this.tvMonthTitle = tvMonthTitle;
        this.tvPermanentDiscount = tvPermanentDiscount;
        this.tvPermanentPrice = tvPermanentPrice;
        this.tvPermanentTitle = tvPermanentTitle;
        this.tvQuarterDiscount = tvQuarterDiscount;
        this.tvQuarterPrice = tvQuarterPrice;
        this.tvQuarterTitle = tvQuarterTitle;
        this.tvUserName = tvUserName;
        this.tvVipNotAvailable = tvVipNotAvailable;
        this.tvYearDiscount = tvYearDiscount;
        this.tvYearPrice = tvYearPrice;
        this.tvYearTitle = tvYearTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmGameVipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root gets no container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmGameVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach flag is always false here, and attaching is handled by addView
        // below. So passing true with a null parent throws NullPointerException, while a non-null
        // parent still shapes the root's layout params even when not attaching.
        View root = inflater.inflate(R.layout.activity_sm_game_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all 27 ids. ViewBindings.findChildViewById searches
     * below rootView, so the root's own id is not among those matched.
     */
    @NonNull
    public static ActivitySmGameVipBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups follow the constructor order, and id is set before each one, so on a break it
        // holds the first absent view. With ll_vip_date and tv_year_title both missing, the
        // message names only ll_vip_date.
        missingId: {
            id = R.id.bt_activate_renew;
            StateButton btActivateRenew = ViewBindings.findChildViewById(rootView, id);
            if (btActivateRenew == null) {
                break missingId;
            }

            id = R.id.cb_agree;
            // The platform CheckBox type is checked by the cast at assignment; a different widget
            // under cb_agree throws ClassCastException rather than breaking out.
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.includeTitle;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Failures inside TitleViewBinding.bind propagate from here before any later id in
            // this layout is checked.
            TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

            id = R.id.iv_user_head;
            ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHead == null) {
                break missingId;
            }

            // ll_card_container and ll_cb_agree are checked before the card rows, so a layout
            // lacking both the container and a card reports ll_card_container.
            id = R.id.ll_card_container;
            LinearLayout llCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCardContainer == null) {
                break missingId;
            }

            id = R.id.ll_cb_agree;
            LinearLayout llCbAgree = ViewBindings.findChildViewById(rootView, id);
            if (llCbAgree == null) {
                break missingId;
            }

            // The containers are checked in alphabetical id order, so ll_vip_date sits between the
            // quarter and year cards in this sequence.
            id = R.id.ll_month_card;
            LinearLayout llMonthCard = ViewBindings.findChildViewById(rootView, id);
            if (llMonthCard == null) {
                break missingId;
            }

            id = R.id.ll_permanent_card;
            LinearLayout llPermanentCard = ViewBindings.findChildViewById(rootView, id);
            if (llPermanentCard == null) {
                break missingId;
            }

            id = R.id.ll_quarter_card;
            LinearLayout llQuarterCard = ViewBindings.findChildViewById(rootView, id);
            if (llQuarterCard == null) {
                break missingId;
            }

            id = R.id.ll_vip_date;
            LinearLayout llVipDate = ViewBindings.findChildViewById(rootView, id);
            if (llVipDate == null) {
                break missingId;
            }

            id = R.id.ll_year_card;
            LinearLayout llYearCard = ViewBindings.findChildViewById(rootView, id);
            if (llYearCard == null) {
                break missingId;
            }

            id = R.id.tv_agree_vip_tip;
            DinFontTextView tvAgreeVipTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreeVipTip == null) {
                break missingId;
            }

            id = R.id.tv_expiration_date;
            DinFontTextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirationDate == null) {
                break missingId;
            }

            // Text fields for each card come in discount, price, title order, again alphabetical.
            // A missing tv_month_discount is therefore reported before the month price or title.
            id = R.id.tv_month_discount;
            DinFontTextView tvMonthDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthDiscount == null) {
                break missingId;
            }

            id = R.id.tv_month_price;
            DinFontTextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthPrice == null) {
                break missingId;
            }

            id = R.id.tv_month_title;
            DinFontTextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthTitle == null) {
                break missingId;
            }

            id = R.id.tv_permanent_discount;
            DinFontTextView tvPermanentDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvPermanentDiscount == null) {
                break missingId;
            }

            id = R.id.tv_permanent_price;
            DinFontTextView tvPermanentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPermanentPrice == null) {
                break missingId;
            }

            id = R.id.tv_permanent_title;
            DinFontTextView tvPermanentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPermanentTitle == null) {
                break missingId;
            }

            id = R.id.tv_quarter_discount;
            DinFontTextView tvQuarterDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvQuarterDiscount == null) {
                break missingId;
            }

            id = R.id.tv_quarter_price;
            DinFontTextView tvQuarterPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvQuarterPrice == null) {
                break missingId;
            }

            id = R.id.tv_quarter_title;
            DinFontTextView tvQuarterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuarterTitle == null) {
                break missingId;
            }

            // From here the remaining checks cover the user name, the not-available text and the
            // year card's texts, the last group in the sequence.
            id = R.id.tv_user_name;
            DinFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Every text field is required, including tv_vip_not_available. No field is left null,
            // so callers never need null checks on this binding.
            id = R.id.tv_vip_not_available;
            DinFontTextView tvVipNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvVipNotAvailable == null) {
                break missingId;
            }

            id = R.id.tv_year_discount;
            DinFontTextView tvYearDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvYearDiscount == null) {
                break missingId;
            }

            id = R.id.tv_year_price;
            DinFontTextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYearPrice == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means all 27 views were found.
            id = R.id.tv_year_title;
            DinFontTextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvYearTitle == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root; a root of another type throws
            // ClassCastException after every child has already been found.
            return new ActivitySmGameVipBinding((LinearLayout) rootView, btActivateRenew, cbAgree,
                    binding_includeTitle, ivUserHead, llCardContainer, llCbAgree, llMonthCard,
                    llPermanentCard, llQuarterCard, llVipDate, llYearCard, tvAgreeVipTip,
                    tvExpirationDate, tvMonthDiscount, tvMonthPrice, tvMonthTitle,
                    tvPermanentDiscount, tvPermanentPrice, tvPermanentTitle, tvQuarterDiscount,
                    tvQuarterPrice, tvQuarterTitle, tvUserName, tvVipNotAvailable, tvYearDiscount,
                    tvYearPrice, tvYearTitle);
        }
        // getResourceName yields a package:id/name string such as
        // com.nortaro.coolring:id/tv_year_title.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a missing view, so
        // callers catching binding failures must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
