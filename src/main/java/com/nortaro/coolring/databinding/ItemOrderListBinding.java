/*
 * Binds the order list item layout, whose root is a CardView, to seven typed child views. Both
 * inflate overloads build R.layout.item_order_list and delegate to bind. bind finds each child by
 * id and passes them all to the private constructor, or throws NullPointerException with the
 * resource name of the first missing id. The resulting object only holds references and adds no
 * behaviour of its own.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.tenmeter.smlibrary.widget.SMRoundedImageView;

/**
 * Order List ItemView
 */
public final class ItemOrderListBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a CardView, so callers need no cast to use card-specific methods.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SMRoundedImageView ivLogo;

    @NonNull
    public final LinearLayout llOrderInfo;

    @NonNull
    public final DinFontTextView tvOrderName;

    @NonNull
    public final DinFontTextView tvOrderNumber;

    @NonNull
    public final DinFontTextView tvOrderTime;

    @NonNull
    public final DinFontTextView tvPrice;

    @NonNull
    public final DinFontTextView tvStatus;

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflated root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the returned View is the inflated CardView and
        // not the parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.item_order_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    private ItemOrderListBinding(@NonNull CardView rootView, @NonNull SMRoundedImageView ivLogo,
            @NonNull LinearLayout llOrderInfo, @NonNull DinFontTextView tvOrderName,
            @NonNull DinFontTextView tvOrderNumber, @NonNull DinFontTextView tvOrderTime,
            @NonNull DinFontTextView tvPrice, @NonNull DinFontTextView tvStatus) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llOrderInfo = llOrderInfo;
        this.tvOrderName = tvOrderName;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderTime = tvOrderTime;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ItemOrderListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // There are seven lookups in the order iv_logo, ll_order_info, tv_order_name,
        // tv_order_number, tv_order_time, tv_price, tv_status. The first null result stops the
        // search, so a layout missing tv_price and tv_status reports only tv_price.
        missingId: {
            id = R.id.iv_logo;
            SMRoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_order_info;
            LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (llOrderInfo == null) {
                break missingId;
            }

            id = R.id.tv_order_name;
            DinFontTextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderName == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            DinFontTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            DinFontTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_price;
            DinFontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_status;
            DinFontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast here, after every child has been found, so a wrong root type only
            // surfaces once all ids resolve.
            return new ItemOrderListBinding((CardView) rootView, ivLogo, llOrderInfo, tvOrderName,
                    tvOrderNumber, tvOrderTime, tvPrice, tvStatus);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
