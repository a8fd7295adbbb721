/*
 * Binds the game group header layout to its views. Three children, iv_right, tv_label and tv_more,
 * are found by id, while llLabel is the root itself. inflate builds R.layout.item_shimi_game_group
 * and delegates to bind. bind constructs the binding or throws NullPointerException naming the
 * first child id it cannot find.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * Shimi Game Group Item View
 */
public final class ItemShimiGameGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRight;

    /**
     * Refers to the same object as getRoot(), so changes made through llLabel, such as padding or
     * click listeners, act on the whole item root.
     */
    @NonNull
    public final LinearLayout llLabel;

    @NonNull
    public final DinFontTextView tvLabel;

    @NonNull
    public final DinFontTextView tvMore;

    @NonNull
    public static ItemShimiGameGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShimiGameGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root. bind casts that
        // root to LinearLayout.
        View root = inflater.inflate(R.layout.item_shimi_game_group, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemShimiGameGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
            @NonNull LinearLayout llLabel, @NonNull DinFontTextView tvLabel,
            @NonNull DinFontTextView tvMore) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.llLabel = llLabel;
        this.tvLabel = tvLabel;
        this.tvMore = tvMore;
    }

    @NonNull
    public static ItemShimiGameGroupBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Only iv_right, tv_label and tv_more are checked. llLabel needs no id, so a root that
        // lacks a separate label container still binds.
        missingId: {
            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            // The label layout is the root view itself.
            LinearLayout llLabel = (LinearLayout) rootView;

            id = R.id.tv_label;
            DinFontTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_more;
            DinFontTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The root is cast to LinearLayout twice, once for rootView and once above for
            // llLabel. Both casts give the same reference.
            return new ItemShimiGameGroupBinding((LinearLayout) rootView, ivRight, llLabel,
                    tvLabel, tvMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
