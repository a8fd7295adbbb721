/*
 * Binds the activity_mental_state layout's views into typed final fields, sparing callers repeated
 * id lookups. The inflate methods create the layout and pass its root to bind. Bind searches the
 * root for each required id in turn and throws on the first one not found. Two includes are
 * wrapped by nested bindings, LayoutDateSelectorBinding and TitleViewBinding. The root
 * LinearLayout is exposed both through getRoot and as llContainerView.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * Immutable after construction; each inflated or bound view tree needs its own binding.
 */
public final class ActivityMentalStateBinding implements ViewBinding {
    /**
     * Root of the bound tree; also stored in llContainerView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final RelativeLayout contentViewRoot;

    @NonNull
    public final LinearLayout emptyView;

    /**
     * Nested binding built in bind from the include's view, not a View itself.
     */
    @NonNull
    public final LayoutDateSelectorBinding includeCalender;

    /**
     * Nested binding for the title include, built the same way.
     */
    @NonNull
    public final TitleViewBinding includeTitle;

    @NonNull
    public final ImageView ivStateIcon;

    /**
     * Not a child lookup: bind fills this with the root view itself, so it equals getRoot().
     */
    @NonNull
    public final LinearLayout llContainerView;

    @NonNull
    public final RelativeLayout rlUnderstandingHeartV;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final DinFontTextView tvCollapsible;

    @NonNull
    public final DinFontTextView tvRecord;

    @NonNull
    public final DinFontTextView tvRecordTime;

    @NonNull
    public final DinFontTextView tvStateMood;

    @NonNull
    public final DinFontTextView tvStateMoodStub;

    @NonNull
    public final DinFontTextView tvStateMoodStub2;

    @NonNull
    public final DinFontTextView tvStateTitle;

    @NonNull
    public final DinFontTextView tvStatus;

    @NonNull
    public final DinFontTextView tvStatusNot;

    /**
     * Reached only from bind, so callers cannot assemble a binding with missing views.
     */
    private ActivityMentalStateBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentView, @NonNull RelativeLayout contentViewRoot,
            @NonNull LinearLayout emptyView, @NonNull LayoutDateSelectorBinding includeCalender,
            @NonNull TitleViewBinding includeTitle, @NonNull ImageView ivStateIcon,
            @NonNull LinearLayout llContainerView, @NonNull RelativeLayout rlUnderstandingHeartV,
            @NonNull RecyclerView rvContent, @NonNull DinFontTextView tvCollapsible,
            @NonNull DinFontTextView tvRecord, @NonNull DinFontTextView tvRecordTime,
            @NonNull DinFontTextView tvStateMood, @NonNull DinFontTextView tvStateMoodStub,
            @NonNull DinFontTextView tvStateMoodStub2, @NonNull DinFontTextView tvStateTitle,
            @NonNull DinFontTextView tvStatus, @NonNull DinFontTextView tvStatusNot) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.contentViewRoot = contentViewRoot;
        this.emptyView = emptyView;
        this.includeCalender = includeCalender;
        this.includeTitle = includeTitle;
        this.ivStateIcon = ivStateIcon;
        this.llContainerView = llContainerView;
        this.rlUnderstandingHeartV = rlUnderstandingHeartV;
        this.rvContent = rvContent;
        this.tvCollapsible = tvCollapsible;
        this.tvRecord = tvRecord;
        this.tvRecordTime = tvRecordTime;
        this.tvStateMood = tvStateMood;
        this.tvStateMoodStub = tvStateMoodStub;
        this.tvStateMoodStub2 = tvStateMoodStub2;
        this.tvStateTitle = tvStateTitle;
        this.tvStatus = tvStatus;
        this.tvStatusNot = tvStatusNot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMentalStateBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not in any hierarchy until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMentalStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root, which
        // bind needs; a non-null parent only contributes layout parameters.
        View root = inflater.inflate(R.layout.activity_mental_state, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root already added to parent stays attached.
        return bind(root);
    }

    /**
     * Checks each required id in a fixed order and stops at the first miss; for example, if
     * tv_record is absent, every lookup through tv_collapsible succeeds, id is left as
     * R.id.tv_record, the break skips the return, and the exception names tv_record, while later
     * ids such as tv_status are never searched.
     */
    @NonNull
    public static ActivityMentalStateBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id, which is reported below.
        int id;
        // Leaving this block by break means failure; success returns from inside it.
        missingId: {
            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.content_view_root;
            RelativeLayout contentViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentViewRoot == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // Only the include's top view must exist here; it is then turned into a
            // LayoutDateSelectorBinding before the next lookup.
            id = R.id.includeCalender;
            View includeCalender = ViewBindings.findChildViewById(rootView, id);
            if (includeCalender == null) {
                break missingId;
            }
            LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

            id = R.id.includeTitle;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

            id = R.id.iv_state_icon;
            ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStateIcon == null) {
                break missingId;
            }

            // The root is cast, not searched for, and becomes llContainerView; a root of another
            // type fails here with ClassCastException.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.rl_understanding_heart_v;
            RelativeLayout rlUnderstandingHeartV = ViewBindings.findChildViewById(rootView, id);
            if (rlUnderstandingHeartV == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_collapsible;
            DinFontTextView tvCollapsible = ViewBindings.findChildViewById(rootView, id);
            if (tvCollapsible == null) {
                break missingId;
            }

            id = R.id.tv_record;
            DinFontTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            DinFontTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_state_mood;
            DinFontTextView tvStateMood = ViewBindings.findChildViewById(rootView, id);
            if (tvStateMood == null) {
                break missingId;
            }

            id = R.id.tv_state_mood_stub;
            DinFontTextView tvStateMoodStub = ViewBindings.findChildViewById(rootView, id);
            if (tvStateMoodStub == null) {
                break missingId;
            }

            id = R.id.tv_state_mood_stub_2;
            DinFontTextView tvStateMoodStub2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStateMoodStub2 == null) {
                break missingId;
            }

            id = R.id.tv_state_title;
            DinFontTextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStateTitle == null) {
                break missingId;
            }

            id = R.id.tv_status;
            DinFontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_status_not;
            DinFontTextView tvStatusNot = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusNot == null) {
                break missingId;
            }

            // Each argument is known non-null at this point; the root appears twice, as the
            // binding root and as llContainerView.
            return new ActivityMentalStateBinding((LinearLayout) rootView, contentView,
                    contentViewRoot, emptyView, binding_includeCalender, binding_includeTitle,
                    ivStateIcon, rootView_, rlUnderstandingHeartV, rvContent, tvCollapsible,
                    tvRecord, tvRecordTime, tvStateMood, tvStateMoodStub, tvStateMoodStub2,
                    tvStateTitle, tvStatus, tvStatusNot);
        }
        // id still holds the value set just before the failed lookup, so the name matches the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view rather than returning a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
