/*
 * Binds the photo item layout, whose root is a RelativeLayout, to its single IconImageView with id
 * iv. inflate builds R.layout.item_showphoto and calls bind, which throws NullPointerException if
 * iv is absent.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;
import com.xuexiang.xui.widget.imageview.IconImageView;

/**
 * View of show photo
 */
public final class ItemShowphotoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child view, found by id iv below the root.
     */
    @NonNull
    public final IconImageView iv;

    @NonNull
    public static ItemShowphotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShowphotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the RelativeLayout root bind casts,
        // not the parent.
        View root = inflater.inflate(R.layout.item_showphoto, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ItemShowphotoBinding(@NonNull RelativeLayout rootView, @NonNull IconImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @NonNull
    public static ItemShowphotoBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id bind can ever report as missing is iv.
        missingId: {
            id = R.id.iv;
            IconImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after iv is found.
            return new ItemShowphotoBinding((RelativeLayout) rootView, iv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
