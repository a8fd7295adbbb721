/*
 * Binds the score card layout, whose root is a CardView, to its six child views: a CircleView, an
 * ImageView and four DinFontTextViews. inflate creates the views from R.layout.item_score_card and
 * calls bind. bind resolves each child by id and constructs the immutable binding. A child missing
 * from the layout makes bind throw NullPointerException that names the first absent id in lookup
 * order.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.CircleView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * Score ItemCard
 */
public final class ItemScoreCardBinding implements ViewBinding {
    /**
     * getRoot returns this CardView; it is the same view that inflate produced or that was passed
     * to bind.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CircleView cvTotalScore;

    @NonNull
    public final ImageView ivEmote;

    @NonNull
    public final DinFontTextView tvScoreStatus;

    @NonNull
    public final DinFontTextView tvScoreTip;

    @NonNull
    public final DinFontTextView tvTime;

    @NonNull
    public final DinFontTextView tvTotalScore;

    @NonNull
    public static ItemScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the CardView root that bind
        // casts. A true attachToRoot would return parent instead.
        View root = inflater.inflate(R.layout.item_score_card, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    private ItemScoreCardBinding(@NonNull CardView rootView, @NonNull CircleView cvTotalScore,
            @NonNull ImageView ivEmote, @NonNull DinFontTextView tvScoreStatus,
            @NonNull DinFontTextView tvScoreTip, @NonNull DinFontTextView tvTime,
            @NonNull DinFontTextView tvTotalScore) {
        this.rootView = rootView;
        this.cvTotalScore = cvTotalScore;
        this.ivEmote = ivEmote;
        this.tvScoreStatus = tvScoreStatus;
        this.tvScoreTip = tvScoreTip;
        this.tvTime = tvTime;
        this.tvTotalScore = tvTotalScore;
    }

    @NonNull
    public static ItemScoreCardBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Lookups go cv_total_score, iv_emote, tv_score_status, tv_score_tip, tv_time, then
        // tv_total_score. For example, a layout lacking iv_emote fails at the second step, and
        // that id is reported.
        missingId: {
            id = R.id.cv_total_score;
            CircleView cvTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (cvTotalScore == null) {
                break missingId;
            }

            id = R.id.iv_emote;
            ImageView ivEmote = ViewBindings.findChildViewById(rootView, id);
            if (ivEmote == null) {
                break missingId;
            }

            id = R.id.tv_score_status;
            DinFontTextView tvScoreStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreStatus == null) {
                break missingId;
            }

            id = R.id.tv_score_tip;
            DinFontTextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTip == null) {
                break missingId;
            }

            id = R.id.tv_time;
            DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_total_score;
            DinFontTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalScore == null) {
                break missingId;
            }

            // The root is cast to CardView only here, after all six children were found.
            return new ItemScoreCardBinding((CardView) rootView, cvTotalScore, ivEmote,
                    tvScoreStatus, tvScoreTip, tvTime, tvTotalScore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
