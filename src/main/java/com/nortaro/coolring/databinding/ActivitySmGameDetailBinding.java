/*
 * Gives typed access to the nine required children of the activity_sm_game_detail layout, whose
 * root is a LinearLayout. The inflate overloads create the layout and pass its root to bind. bind
 * resolves each child in a fixed order, wraps the included title layout in a TitleViewBinding, and
 * builds the object only once all nine are found. A missing child ends binding with a
 * NullPointerException naming that child's resource id.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;
import com.tenmeter.smlibrary.widget.circleIndicator.SMCircleIndicator;

public final class ActivitySmGameDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView bannerNew;

    @NonNull
    public final StateButton btBuy;

    @NonNull
    public final StateButton btMembership;

    @NonNull
    public final StateButton btStartGame;

    @NonNull
    public final SMCircleIndicator circleIndicator;

    /**
     * Holds the binding built for the included title layout, not the include's root view.
     */
    @NonNull
    public final TitleViewBinding includeTitle;

    @NonNull
    public final LinearLayout llPayView;

    @NonNull
    public final DinFontTextView tvGameInstructions;

    @NonNull
    public final DinFontTextView tvInstructions;

    private ActivitySmGameDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView bannerNew, @NonNull StateButton btBuy,
            @NonNull StateButton btMembership, @NonNull StateButton btStartGame,
            @NonNull SMCircleIndicator circleIndicator, @NonNull TitleViewBinding includeTitle,
            @NonNull LinearLayout llPayView, @NonNull DinFontTextView tvGameInstructions,
            @NonNull DinFontTextView tvInstructions) {
        this.rootView = rootView;
        this.bannerNew = bannerNew;
        this.btBuy = btBuy;
        this.btMembership = btMembership;
        this.btStartGame = btStartGame;
        this.circleIndicator = circleIndicator;
        this.includeTitle = includeTitle;
        this.llPayView = llPayView;
        this.tvGameInstructions = tvGameInstructions;
        this.tvInstructions = tvInstructions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root carries no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmGameDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the optional addView below does. So attachToParent
        // true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_sm_game_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmGameDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run in the order of the constructor arguments, and each stores its id before
        // checking, so breaking out leaves id on the first absent view. For example, if bt_buy and
        // tv_instructions are both absent, only bt_buy is named.
        missingId: {
            id = R.id.bannerNew;
            // The result is cast to the declared local type, so a view with this id but of another
            // class throws ClassCastException instead of breaking out.
            RecyclerView bannerNew = ViewBindings.findChildViewById(rootView, id);
            if (bannerNew == null) {
                break missingId;
            }

            id = R.id.bt_buy;
            StateButton btBuy = ViewBindings.findChildViewById(rootView, id);
            if (btBuy == null) {
                break missingId;
            }

            id = R.id.bt_membership;
            StateButton btMembership = ViewBindings.findChildViewById(rootView, id);
            if (btMembership == null) {
                break missingId;
            }

            id = R.id.bt_start_game;
            StateButton btStartGame = ViewBindings.findChildViewById(rootView, id);
            if (btStartGame == null) {
                break missingId;
            }

            id = R.id.circleIndicator;
            SMCircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.includeTitle;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Any failure inside TitleViewBinding.bind surfaces here, before the remaining
            // children of this layout are checked.
            TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

            id = R.id.ll_pay_view;
            LinearLayout llPayView = ViewBindings.findChildViewById(rootView, id);
            if (llPayView == null) {
                break missingId;
            }

            id = R.id.tv_game_instructions;
            DinFontTextView tvGameInstructions = ViewBindings.findChildViewById(rootView, id);
            if (tvGameInstructions == null) {
                break missingId;
            }

            id = R.id.tv_instructions;
            DinFontTextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
            if (tvInstructions == null) {
                break missingId;
            }

            // Casting requires the layout root to be a LinearLayout; getRoot returns this same
            // object.
            return new ActivitySmGameDetailBinding((LinearLayout) rootView, bannerNew, btBuy,
                    btMembership, btStartGame, circleIndicator, binding_includeTitle, llPayView,
                    tvGameInstructions, tvInstructions);
        }
        // Converts the numeric id into a package:id/name string for the exception message, for
        // example com.nortaro.coolring:id/bt_buy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
