/*
 * Gives typed access to the views of layout_menstrual_cycle_nitification under a RelativeLayout
 * root. It exposes a logo LinearLayout and two DinFontTextViews, one of them a close text. inflate
 * creates the view tree and then calls bind. bind looks up the three child ids and uses the root
 * itself as rlNotificationRoot.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class LayoutMenstrualCycleNitificationBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rlNotificationRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLogo;

  /**
   * Filled by casting the root view, not by finding a child id.
   */
  @NonNull
  public final RelativeLayout rlNotificationRoot;

  @NonNull
  public final DinFontTextView textView;

  @NonNull
  public final DinFontTextView tvClose;

  private LayoutMenstrualCycleNitificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLogo, @NonNull RelativeLayout rlNotificationRoot,
      @NonNull DinFontTextView textView, @NonNull DinFontTextView tvClose) {
    this.rootView = rootView;
    this.llLogo = llLogo;
    this.rlNotificationRoot = rlNotificationRoot;
    this.textView = textView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenstrualCycleNitificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenstrualCycleNitificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams. Attaching is the separate addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_menstrual_cycle_nitification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenstrualCycleNitificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ll_logo, textView, tv_close. id is updated before each one, so a
    // null result breaks out with the id that failed, and later ids are never searched.
    missingId: {
      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of reaching the
      // missing-id report.
      RelativeLayout rlNotificationRoot = (RelativeLayout) rootView;

      id = R.id.textView;
      DinFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      DinFontTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new LayoutMenstrualCycleNitificationBinding((RelativeLayout) rootView, llLogo,
          rlNotificationRoot, textView, tvClose);
    }
    // Example: if ll_logo and textView resolve but tv_close does not, id equals R.id.tv_close. The
    // message then carries that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
