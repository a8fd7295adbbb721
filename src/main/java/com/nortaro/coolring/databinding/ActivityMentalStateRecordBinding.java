/*
 * Binds the activity_mental_state_record layout: inflate creates the tree and bind resolves each
 * required child by id, throwing on the first missing one, with the title include wrapped in
 * TitleViewBinding and the root LinearLayout also exposed as llContainerView.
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

public final class ActivityMentalStateRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateButton btNext;

    /**
     * Plain View field; bind accepts any view type for empty_View_h10.
     */
    @NonNull
    public final View emptyViewH10;

    @NonNull
    public final TitleViewBinding includeTitle;

    /**
     * Set to the root view itself in bind, so it equals getRoot().
     */
    @NonNull
    public final LinearLayout llContainerView;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final DinFontTextView tvView;

    private ActivityMentalStateRecordBinding(@NonNull LinearLayout rootView,
            @NonNull StateButton btNext, @NonNull View emptyViewH10,
            @NonNull TitleViewBinding includeTitle, @NonNull LinearLayout llContainerView,
            @NonNull RecyclerView rvContent, @NonNull DinFontTextView tvView) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.emptyViewH10 = emptyViewH10;
        this.includeTitle = includeTitle;
        this.llContainerView = llContainerView;
        this.rvContent = rvContent;
        this.tvView = tvView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMentalStateRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMentalStateRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout's own root is returned; the parent, if given, only
        // supplies layout parameters, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_mental_state_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is assigned before every search, so a break leaves it on the first view not found; for
     * example, with rv_content absent, bt_next, empty_View_h10 and includeTitle are found, the
     * root cast succeeds, and the error names rv_content.
     */
    @NonNull
    public static ActivityMentalStateRecordBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.bt_next;
            StateButton btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.empty_View_h10;
            View emptyViewH10 = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewH10 == null) {
                break missingId;
            }

            id = R.id.includeTitle;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

            // Cast instead of looked up; a root that is not a LinearLayout throws
            // ClassCastException before rv_content is searched.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_view;
            DinFontTextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            // All views are non-null here; the root fills both the root slot and llContainerView.
            return new ActivityMentalStateRecordBinding((LinearLayout) rootView, btNext,
                    emptyViewH10, binding_includeTitle, rootView_, rvContent, tvView);
        }
        // Resolves the numeric id left by the failed step into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
