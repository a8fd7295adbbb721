/*
 * Wraps the activity_gesture_config view tree in typed fields for its required children. inflate
 * builds the tree and passes the root to bind, which looks up each id below the root in
 * declaration order, wraps the titleLayout view in a TitleViewBinding, and returns an instance
 * only when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 * The root must be a LinearLayout.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

public final class ActivityGestureConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinFontTextView itemTitle;

  @NonNull
  public final LinearLayout llGestureDes;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The sw_gc view in the layout must be an IosSwitchButton or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final IosSwitchButton swGc;

  /**
   * The binding TitleViewBinding.bind returns for the titleLayout view, not the view itself.
   */
  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final DinFontTextView tvDescription;

  private ActivityGestureConfigBinding(@NonNull LinearLayout rootView,
      @NonNull DinFontTextView itemTitle, @NonNull LinearLayout llGestureDes,
      @NonNull RecyclerView rvContent, @NonNull IosSwitchButton swGc,
      @NonNull TitleViewBinding titleLayout, @NonNull DinFontTextView tvDescription) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.llGestureDes = llGestureDes;
    this.rvContent = rvContent;
    this.swGc = swGc;
    this.titleLayout = titleLayout;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_gesture_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureConfigBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.item_title;
      DinFontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.ll_gesture_des;
      LinearLayout llGestureDes = ViewBindings.findChildViewById(rootView, id);
      if (llGestureDes == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sw_gc;
      // Example: with item_title, ll_gesture_des and rv_content present and sw_gc missing, id is
      // left at R.id.sw_gc and the message gives its resource name.
      IosSwitchButton swGc = ViewBindings.findChildViewById(rootView, id);
      if (swGc == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tvDescription;
      DinFontTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGestureConfigBinding((LinearLayout) rootView, itemTitle, llGestureDes,
          rvContent, swGc, binding_titleLayout, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
