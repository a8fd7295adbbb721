/*
 * Gives typed access to the activity_gesture_touch_description layout: the LinearLayout root plus
 * a TitleViewBinding made from the includeTitle child. inflate inflates without attaching, adds
 * the root to parent when asked, and hands it to bind. bind is the only path to the private
 * constructor, and it fails with a NullPointerException naming the id when includeTitle is absent.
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

import com.nortaro.coolring.R;

public final class ActivityGestureTouchDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public static ActivityGestureTouchDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureTouchDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only lends layout parameters, and
    // the one-argument overload supplies none because its parent is null.
    View root = inflater.inflate(R.layout.activity_gesture_touch_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityGestureTouchDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
  }

  @NonNull
  public static ActivityGestureTouchDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      return new ActivityGestureTouchDescriptionBinding((LinearLayout) rootView, binding_includeTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends with
    // id/includeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
