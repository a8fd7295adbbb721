/*
 * Binds the view_sleep_score layout: a LinearLayout root and five ImageViews found by the ids
 * iv_reng1 to iv_reng5. inflate builds the view tree and passes it to bind, which looks the five
 * views up in that order and only then calls the private constructor that stores them. getRoot
 * returns the root.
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

import com.nortaro.coolring.R;

public final class ViewSleepScoreBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReng1;

  @NonNull
  public final ImageView ivReng2;

  @NonNull
  public final ImageView ivReng3;

  @NonNull
  public final ImageView ivReng4;

  @NonNull
  public final ImageView ivReng5;

  /**
   * Reached only from bind once all five lookups have succeeded, so no field is ever null.
   */
  private ViewSleepScoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReng1,
      @NonNull ImageView ivReng2, @NonNull ImageView ivReng3, @NonNull ImageView ivReng4,
      @NonNull ImageView ivReng5) {
    this.rootView = rootView;
    this.ivReng1 = ivReng1;
    this.ivReng2 = ivReng2;
    this.ivReng3 = ivReng3;
    this.ivReng4 = ivReng4;
    this.ivReng5 = ivReng5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSleepScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSleepScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when attachToParent is
    // true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sleep_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSleepScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id at the first id whose lookup returned null, for example iv_reng3 when the
    // first two exist, and control falls through to the throw below.
    missingId: {
      id = R.id.iv_reng1;
      ImageView ivReng1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReng1 == null) {
        break missingId;
      }

      id = R.id.iv_reng2;
      ImageView ivReng2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReng2 == null) {
        break missingId;
      }

      id = R.id.iv_reng3;
      ImageView ivReng3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReng3 == null) {
        break missingId;
      }

      id = R.id.iv_reng4;
      ImageView ivReng4 = ViewBindings.findChildViewById(rootView, id);
      if (ivReng4 == null) {
        break missingId;
      }

      id = R.id.iv_reng5;
      ImageView ivReng5 = ViewBindings.findChildViewById(rootView, id);
      if (ivReng5 == null) {
        break missingId;
      }

      return new ViewSleepScoreBinding((LinearLayout) rootView, ivReng1, ivReng2, ivReng3, ivReng4,
          ivReng5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
