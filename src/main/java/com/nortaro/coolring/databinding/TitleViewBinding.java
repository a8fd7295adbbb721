/*
 * Gives typed access to the title bar layout: arrow and head images, a right-side container, five
 * text views in the app's font and a divider line. inflate creates the bar from
 * R.layout.title_view and passes it to bind, which resolves each child by id in a fixed order and
 * fails on the first one missing. The root LinearLayout is held twice, as rootView and as
 * llMyTitle, so callers can use either.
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

public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowBlack;

  @NonNull
  public final ImageView ivHead;

  /**
   * This is the same object as the root passed to the constructor; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout llMyTitle;

  @NonNull
  public final RelativeLayout rlRightadd;

  @NonNull
  public final DinFontTextView tvCenter;

  @NonNull
  public final DinFontTextView tvDot;

  @NonNull
  public final DinFontTextView tvLeft;

  @NonNull
  public final DinFontTextView tvRight;

  @NonNull
  public final DinFontTextView tvRightadd;

  /**
   * It is kept as a plain View, so bind accepts any view type under v_line.
   */
  @NonNull
  public final View vLine;

  private TitleViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowBlack,
      @NonNull ImageView ivHead, @NonNull LinearLayout llMyTitle,
      @NonNull RelativeLayout rlRightadd, @NonNull DinFontTextView tvCenter,
      @NonNull DinFontTextView tvDot, @NonNull DinFontTextView tvLeft,
      @NonNull DinFontTextView tvRight, @NonNull DinFontTextView tvRightadd, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivArrowBlack = ivArrowBlack;
    this.ivHead = ivHead;
    this.llMyTitle = llMyTitle;
    this.rlRightadd = rlRightadd;
    this.tvCenter = tvCenter;
    this.tvDot = tvDot;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRightadd = tvRightadd;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens via addView when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its resource name.
    int id;
    // Nine lookups run in the order below, and id always holds the one just tried, so when
    // tv_center is absent the exception names tv_center even if later views are also absent.
    missingId: {
      id = R.id.iv_arrow_black;
      ImageView ivArrowBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBlack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // This field is taken from the root itself before the remaining lookups, so it cannot be
      // missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llMyTitle = (LinearLayout) rootView;

      id = R.id.rl_rightadd;
      // findChildViewById is generic and the result is cast to the declared type, so a view with
      // this id but of another class fails with ClassCastException rather than the missing-view
      // error.
      RelativeLayout rlRightadd = ViewBindings.findChildViewById(rootView, id);
      if (rlRightadd == null) {
        break missingId;
      }

      id = R.id.tv_center;
      DinFontTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      DinFontTextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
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

      id = R.id.tv_rightadd;
      DinFontTextView tvRightadd = ViewBindings.findChildViewById(rootView, id);
      if (tvRightadd == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new TitleViewBinding((LinearLayout) rootView, ivArrowBlack, ivHead, llMyTitle,
          rlRightadd, tvCenter, tvDot, tvLeft, tvRight, tvRightadd, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
