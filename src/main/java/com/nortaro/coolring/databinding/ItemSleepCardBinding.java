/*
 * Binds the sleep card layout, whose root is a CardView, to eight child views: a ConstraintLayout,
 * three LinearLayouts, a ProgressBar and three DinFontTextViews. Both inflate overloads create
 * R.layout.item_sleep_card and pass the root to bind. bind finds every child by id and builds the
 * immutable binding, or throws NullPointerException naming the first id that is missing.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * Sleep ItemCard
 */
public final class ItemSleepCardBinding implements ViewBinding {
    /**
     * getRoot returns this reference typed as CardView, matching the cast bind performs.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout clProgress;

    /**
     * llOne, llTwo and llThree are separate LinearLayouts. The constructor and bind take them in
     * the order one, three, two, not one, two, three.
     */
    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout llThree;

    @NonNull
    public final LinearLayout llTwo;

    @NonNull
    public final ProgressBar pbSleepProgress;

    @NonNull
    public final DinFontTextView tvSleepDuration;

    @NonNull
    public final DinFontTextView tvSleepState;

    @NonNull
    public final DinFontTextView tvTime;

    @NonNull
    public static ItemSleepCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the CardView root rather than parent, and
        // bind gets the view it casts.
        View root = inflater.inflate(R.layout.item_sleep_card, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    private ItemSleepCardBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout clProgress, @NonNull LinearLayout llOne,
            @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
            @NonNull ProgressBar pbSleepProgress, @NonNull DinFontTextView tvSleepDuration,
            @NonNull DinFontTextView tvSleepState, @NonNull DinFontTextView tvTime) {
        this.rootView = rootView;
        this.clProgress = clProgress;
        this.llOne = llOne;
        this.llThree = llThree;
        this.llTwo = llTwo;
        this.pbSleepProgress = pbSleepProgress;
        this.tvSleepDuration = tvSleepDuration;
        this.tvSleepState = tvSleepState;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemSleepCardBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Eight lookups run in the order cl_progress, ll_one, ll_three, ll_two, pb_sleep_progress,
        // tv_sleep_duration, tv_sleep_state, tv_time. If ll_two and tv_time are both absent, only
        // ll_two is reported, because ll_two is checked first.
        missingId: {
            id = R.id.cl_progress;
            ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
            if (clProgress == null) {
                break missingId;
            }

            id = R.id.ll_one;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.ll_three;
            LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
            if (llThree == null) {
                break missingId;
            }

            id = R.id.ll_two;
            LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.pb_sleep_progress;
            ProgressBar pbSleepProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbSleepProgress == null) {
                break missingId;
            }

            id = R.id.tv_sleep_duration;
            DinFontTextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepDuration == null) {
                break missingId;
            }

            id = R.id.tv_sleep_state;
            DinFontTextView tvSleepState = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Positional arguments must follow the constructor's order. Swapping llThree and llTwo
            // would still compile, since both are LinearLayouts, but the fields would point at the
            // wrong views.
            return new ItemSleepCardBinding((CardView) rootView, clProgress, llOne, llThree, llTwo,
                    pbSleepProgress, tvSleepDuration, tvSleepState, tvTime);
        }
        // id keeps the value of the lookup that failed, and getResourceName turns it into the
        // readable resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
