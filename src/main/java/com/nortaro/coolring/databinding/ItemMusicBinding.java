/*
 * Binds the item_music layout, a LinearLayout holding a RelativeLayout, two ImageViews and a
 * DinFontTextView, to typed fields. The inflate overloads inflate the layout and call bind. bind
 * looks up the four children by id in order and either builds the holder or throws naming the
 * first absent one. Unlike getRoot, the itemView field is a child found by id, not the root.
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

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This child is looked up by the camel-case id itemView, unlike the snake-case ids of the other
   * children.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverPlay;

  @NonNull
  public final DinFontTextView tvMusicName;

  private ItemMusicBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout itemView,
      @NonNull ImageView ivCover, @NonNull ImageView ivCoverPlay,
      @NonNull DinFontTextView tvMusicName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivCover = ivCover;
    this.ivCoverPlay = ivCoverPlay;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so bind gets the LinearLayout root; a requested attach
    // is then done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the child being sought, so after a break it names the missing one, for
    // example iv_cover_play when itemView and iv_cover were found.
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

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new ItemMusicBinding((LinearLayout) rootView, itemView, ivCover, ivCoverPlay,
          tvMusicName);
    }
    // getResourceName converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
