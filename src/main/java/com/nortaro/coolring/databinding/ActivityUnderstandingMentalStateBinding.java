/*
 * Binds the activity_understanding_mental_state layout. bind finds one included title layout by
 * ID, wraps it with TitleViewBinding.bind, and keeps the root LinearLayout both as rootView and as
 * llHeartRoot. inflate inflates the layout and calls bind on the result, so both paths end in the
 * same checks.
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

public final class ActivityUnderstandingMentalStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final LinearLayout llHeartRoot;

  @NonNull
  public static ActivityUnderstandingMentalStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderstandingMentalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; the attach step below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_understanding_mental_state, parent, false);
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

  private ActivityUnderstandingMentalStateBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle, @NonNull LinearLayout llHeartRoot) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llHeartRoot = llHeartRoot;
  }

  @NonNull
  public static ActivityUnderstandingMentalStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If includeTitle is missing, the break skips TitleViewBinding.bind and the constructor, and
      // the error below names R.id.includeTitle.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      LinearLayout llHeartRoot = (LinearLayout) rootView;

      return new ActivityUnderstandingMentalStateBinding((LinearLayout) rootView, binding_includeTitle,
          llHeartRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
