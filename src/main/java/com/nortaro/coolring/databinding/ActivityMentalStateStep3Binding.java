/*
 * Binds the activity_mental_state_step3 layout: inflate produces the view tree and bind resolves
 * its required children by id, failing on the first absent one, while the title include becomes a
 * TitleViewBinding and the root LinearLayout doubles as llContainerView.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.LabelsView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityMentalStateStep3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateButton btNext;

    @NonNull
    public final TitleViewBinding includeTitle;

    @NonNull
    public final LabelsView labeView;

    /**
     * Holds the root view itself, so it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout llContainerView;

    @NonNull
    public final DinFontTextView tvView;

    private ActivityMentalStateStep3Binding(@NonNull LinearLayout rootView,
            @NonNull StateButton btNext, @NonNull TitleViewBinding includeTitle,
            @NonNull LabelsView labeView, @NonNull LinearLayout llContainerView,
            @NonNull DinFontTextView tvView) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.includeTitle = includeTitle;
        this.labeView = labeView;
        this.llContainerView = llContainerView;
        this.tvView = tvView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMentalStateStep3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMentalStateStep3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, then added only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_mental_state_step3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root added above stays in parent even if bind then throws.
        return bind(root);
    }

    /**
     * Lookups stop at the first null result, and id then still holds that view's id; for example,
     * with labeView absent, bt_next and includeTitle resolve, id is R.id.labeView, and the
     * exception names it without searching tv_view.
     */
    @NonNull
    public static ActivityMentalStateStep3Binding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.bt_next;
            StateButton btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.includeTitle;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

            id = R.id.labeView;
            LabelsView labeView = ViewBindings.findChildViewById(rootView, id);
            if (labeView == null) {
                break missingId;
            }

            // The root is cast, not searched for; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.tv_view;
            DinFontTextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view.
            return new ActivityMentalStateStep3Binding((LinearLayout) rootView, btNext,
                    binding_includeTitle, labeView, rootView_, tvView);
        }
        // Converts the stored id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
