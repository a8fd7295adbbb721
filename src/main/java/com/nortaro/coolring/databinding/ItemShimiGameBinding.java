/*
 * Binds the game item layout, with a LinearLayout root, to one ImageView and two DinFontTextViews.
 * inflate builds R.layout.item_shimi_game and passes the root to bind. bind resolves the three
 * children by id and stores them, or throws NullPointerException naming the first id it could not
 * find.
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
 * Shimi Game ItemView
 */
public final class ItemShimiGameBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as LinearLayout because bind casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final DinFontTextView tvDetail;

    @NonNull
    public final DinFontTextView tvTitle;

    @NonNull
    public static ItemShimiGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShimiGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root, not parent. This is the
        // view bind expects.
        View root = inflater.inflate(R.layout.item_shimi_game, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since it is used directly here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemShimiGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
            @NonNull DinFontTextView tvDetail, @NonNull DinFontTextView tvTitle) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemShimiGameBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Children are searched as iv_photo, tv_detail, tv_title, and the first missing one ends
        // the block with its id kept for the message.
        missingId: {
            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            DinFontTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_title;
            DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast happens after the lookups, so a non-LinearLayout root with all three ids
            // present still fails, with ClassCastException.
            return new ItemShimiGameBinding((LinearLayout) rootView, ivPhoto, tvDetail, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
