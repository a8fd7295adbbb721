/*
 * Binds the item_sm_banner_list layout: a root LinearLayout holding a player container, a rounded
 * background image, mute and play-or-pause icons, a progress bar and a round player view. inflate
 * can attach the new tree to a parent, then calls bind. bind finds the six children by id in a
 * fixed order and passes them to the private constructor. Construction happens only after every
 * lookup succeeds, so callers never get a binding with a null field. A missing child raises a
 * NullPointerException naming its id instead.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;
import com.tenmeter.smlibrary.widget.SMRoundPlayerView;
import com.tenmeter.smlibrary.widget.SMRoundedImageView;

public final class ItemSmBannerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPlayerContainer;

  /**
   * Typed as SMRoundedImageView, so the element with id iv_bg must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final SMRoundedImageView ivBg;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SMRoundPlayerView videoView;

  private ItemSmBannerListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPlayerContainer, @NonNull SMRoundedImageView ivBg,
      @NonNull ImageView ivMute, @NonNull ImageView ivPlayOrPause, @NonNull ProgressBar loading,
      @NonNull SMRoundPlayerView videoView) {
    this.rootView = rootView;
    this.flPlayerContainer = flPlayerContainer;
    this.ivBg = ivBg;
    this.ivMute = ivMute;
    this.ivPlayOrPause = ivPlayOrPause;
    this.loading = loading;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater builds matching layout params but does not attach. The addView
    // below attaches only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sm_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmBannerListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in the order flPlayerContainer, iv_bg, ivMute, ivPlayOrPause, loading,
      // videoView. The first one not found stops the block, so the later ones are never searched.
      id = R.id.flPlayerContainer;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      SMRoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.videoView;
      SMRoundPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's top element has that type; any other root
      // throws ClassCastException here.
      return new ItemSmBannerListBinding((LinearLayout) rootView, flPlayerContainer, ivBg, ivMute,
          ivPlayOrPause, loading, videoView);
    }
    // If only ivMute and videoView are absent, the break at ivMute leaves id at R.id.ivMute, so
    // the message names ivMute and not videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
