/*
 * Wraps the activity_smartakephoto layout so its eight named child views can be reached as typed
 * fields instead of repeated id lookups. Callers either inflate the layout, which builds the view
 * tree and passes it to bind, or call bind on a tree they already hold. bind looks up each
 * required view and builds the binding only when every one is present. The root is kept private
 * and returned by getRoot, while the child views are public final fields fixed by the private
 * constructor.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.customcamera.CustomCameraView;

public final class ActivitySmartakephotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton baseLeftImgBtn;

  @NonNull
  public final ImageView btnPhoto;

  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final Button btnVideo;

  @NonNull
  public final CustomCameraView customCamera;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final DinFontTextView tvPermission;

  private ActivitySmartakephotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton baseLeftImgBtn, @NonNull ImageView btnPhoto,
      @NonNull ImageView btnSwitch, @NonNull Button btnVideo,
      @NonNull CustomCameraView customCamera, @NonNull ImageView ivPhoto,
      @NonNull FrameLayout rlRoot, @NonNull DinFontTextView tvPermission) {
    this.rootView = rootView;
    this.baseLeftImgBtn = baseLeftImgBtn;
    this.btnPhoto = btnPhoto;
    this.btnSwitch = btnSwitch;
    this.btnVideo = btnVideo;
    this.customCamera = customCamera;
    this.ivPhoto = ivPhoto;
    this.rlRoot = rlRoot;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartakephotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartakephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root itself
    // rather than the parent, which is the view bind needs; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_smartakephoto, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartakephotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.base_left_imgBtn;
      // Lookups run in this fixed order: if btn_photo and iv_photo are both absent, the block is
      // left at btn_photo, id still holds R.id.btn_photo, and only that view is named in the
      // exception.
      ImageButton baseLeftImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (baseLeftImgBtn == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_video;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.customCamera;
      CustomCameraView customCamera = ViewBindings.findChildViewById(rootView, id);
      if (customCamera == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_root;
      FrameLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      DinFontTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException, after all the lookups have passed.
      return new ActivitySmartakephotoBinding((RelativeLayout) rootView, baseLeftImgBtn, btnPhoto,
          btnSwitch, btnVideo, customCamera, ivPhoto, rlRoot, tvPermission);
    }
    // Turns the numeric id into a readable name such as com.nortaro.coolring:id/btn_photo for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view case ends in this single throw, so the message names one view even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
