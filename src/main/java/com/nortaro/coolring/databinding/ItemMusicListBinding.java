/*
 * Binds the music list item layout to typed view fields. inflate builds the view tree from
 * R.layout.item_music_list and passes its root to bind. bind looks up four child views by id and
 * hands them, with the root, to the private constructor. Callers reach the root through getRoot
 * and the children through the public fields. bind throws NullPointerException naming the first id
 * it cannot find.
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

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * Music List ItemView
 */
public final class ItemMusicListBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the supplied root to LinearLayout only after all lookups
     * succeed, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout itemView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivCoverPlay;

    @NonNull
    public final DinFontTextView tvMusicName;

    @NonNull
    public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout's own root instead of
        // parent, and bind needs that root. The parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.item_music_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemMusicListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout itemView,
            @NonNull ImageView ivCover, @NonNull ImageView ivCoverPlay,
            @NonNull DinFontTextView tvMusicName) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.ivCover = ivCover;
        this.ivCoverPlay = ivCoverPlay;
        this.tvMusicName = tvMusicName;
    }

    @NonNull
    public static ItemMusicListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in a fixed order and id is overwritten before each one. If both iv_cover and
        // tv_music_name are absent, the message names iv_cover.
        missingId: {
            id = R.id.itemView;
            RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_cover_play;
            ImageView ivCoverPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverPlay == null) {
                break missingId;
            }

            id = R.id.tv_music_name;
            DinFontTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            return new ItemMusicListBinding((LinearLayout) rootView, itemView, ivCover,
                    ivCoverPlay, tvMusicName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
