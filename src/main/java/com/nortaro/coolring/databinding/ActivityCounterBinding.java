/*
 * Binds the counter screen's layout to typed fields. inflate builds the view tree from
 * activity_counter and hands it to bind, which looks up each required child by id and throws as
 * soon as one is absent. Callers reach the zeroing button, the count text and the root through
 * final fields that are set once in the constructor.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btZeroingOut;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final DinFontTextView tvCount;

  private ActivityCounterBinding(@NonNull LinearLayout rootView, @NonNull StateButton btZeroingOut,
      @NonNull LinearLayout llRoot, @NonNull DinFontTextView tvCount) {
    this.rootView = rootView;
    this.btZeroingOut = btZeroingOut;
    this.llRoot = llRoot;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach; attaching is done by addView afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCounterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so a break reports the first missing view in lookup
    // order: with both bt_zeroing_out and tv_count absent, the message names bt_zeroing_out.
    missingId: {
      id = R.id.bt_zeroing_out;
      StateButton btZeroingOut = ViewBindings.findChildViewById(rootView, id);
      if (btZeroingOut == null) {
        break missingId;
      }

      // llRoot is the root itself, taken by cast rather than a child lookup; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_count;
      DinFontTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityCounterBinding((LinearLayout) rootView, btZeroingOut, llRoot, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
