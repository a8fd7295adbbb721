/*
 * Binds the head_view layout, a RelativeLayout root holding two images and three text views, by
 * looking each one up once and holding it in a final field. Either inflate overload ends in bind,
 * which checks the children in a fixed order and throws on the first one absent, so a returned
 * binding has every field set. rlInfoView is not looked up at all: it is the root itself, so it
 * and getRoot refer to the same view object.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class HeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlInfoView;

  @NonNull
  public final DinFontTextView tvEdit;

  @NonNull
  public final DinFontTextView tvName;

  @NonNull
  public final DinFontTextView tvUserId;

  private HeadViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivHead, @NonNull RelativeLayout rlInfoView,
      @NonNull DinFontTextView tvEdit, @NonNull DinFontTextView tvName,
      @NonNull DinFontTextView tvUserId) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.rlInfoView = rlInfoView;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root's layout params come from it while the inflater is kept from
    // attaching; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order: iv_arrow, iv_head, tv_edit, tv_name, then tv_userId. When
      // several views are missing, the error names the first of them in that order.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // rlInfoView needs no lookup and so can never break out; a root that is not a RelativeLayout
      // throws ClassCastException here, before tv_edit is even checked.
      RelativeLayout rlInfoView = (RelativeLayout) rootView;

      id = R.id.tv_edit;
      DinFontTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DinFontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      DinFontTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // This cast repeats the one made for rlInfoView on the same object, so the rootView and
      // rlInfoView fields end up identical.
      return new HeadViewBinding((RelativeLayout) rootView, ivArrow, ivHead, rlInfoView, tvEdit,
          tvName, tvUserId);
    }
    // id still holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
