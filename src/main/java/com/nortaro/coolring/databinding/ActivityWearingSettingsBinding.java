/*
 * Binds the views of the activity_wearing_settings layout to typed final fields so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated root to bind. Both paths end in bind, which resolves
 * eleven child views by id and passes them with the root to the private constructor. Once built,
 * the object holds fixed references, and getRoot returns the RelativeLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;
import com.luck.picture.libs.widget.DinFontTextView;

@SuppressWarnings("ALL")
public final class ActivityWearingSettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StateButton btSave;

    @NonNull
    public final ImageView ivClick;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivLeftView;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivRightView;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final DinFontTextView tvLeft;

    @NonNull
    public final DinFontTextView tvRight;

    @NonNull
    public static ActivityWearingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWearingSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent, while the attach is done separately below. When attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_wearing_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ActivityWearingSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull StateButton btSave, @NonNull ImageView ivClick,
            @NonNull ImageView ivClose, @NonNull ImageView ivLeft, @NonNull ImageView ivLeftView,
            @NonNull ImageView ivRight, @NonNull ImageView ivRightView,
            @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
            @NonNull DinFontTextView tvLeft, @NonNull DinFontTextView tvRight) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.ivClick = ivClick;
        this.ivClose = ivClose;
        this.ivLeft = ivLeft;
        this.ivLeftView = ivLeftView;
        this.ivRight = ivRight;
        this.ivRightView = ivRightView;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @NonNull
    public static ActivityWearingSettingsBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break out of the labeled block it names
        // the view that was not found.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first missing view, so a layout lacking
            // both iv_left and tv_right reports only iv_left.
            id = R.id.bt_save;
            StateButton btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = R.id.iv_click;
            ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
            if (ivClick == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_left_view;
            ImageView ivLeftView = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftView == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_right_view;
            ImageView ivRightView = ViewBindings.findChildViewById(rootView, id);
            if (ivRightView == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.tv_left;
            DinFontTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            DinFontTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // All eleven lookups succeeded, so the constructor receives only non-null views.
            return new ActivityWearingSettingsBinding((RelativeLayout) rootView, btSave, ivClick,
                    ivClose, ivLeft, ivLeftView, ivRight, ivRightView, llLeft, llRight, tvLeft,
                    tvRight);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form. When
        // iv_close is missing, for example, the name ends in id/iv_close, so the
        // NullPointerException says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
