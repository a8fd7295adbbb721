/*
 * Binds the activity_set_target_v2 layout, whose LinearLayout root holds three CustomItemView rows
 * for the consumption, distance and step targets. inflate inflates the layout and delegates to
 * bind, which looks up the three rows in order and throws naming the first absent id. The root
 * itself is exposed both through getRoot and as llRoot.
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

import com.nortaro.commonlib.widget.CustomItemView;
import com.nortaro.coolring.R;

public final class ActivitySetTargetV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomItemView cvConsumption;

  @NonNull
  public final CustomItemView cvDistance;

  @NonNull
  public final CustomItemView cvStep;

  /**
   * The root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ActivitySetTargetV2Binding(@NonNull LinearLayout rootView,
      @NonNull CustomItemView cvConsumption, @NonNull CustomItemView cvDistance,
      @NonNull CustomItemView cvStep, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.cvConsumption = cvConsumption;
    this.cvDistance = cvDistance;
    this.cvStep = cvStep;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false), which leaves the root unattached.
   */
  @NonNull
  public static ActivitySetTargetV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTargetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root passed
    // to bind.
    View root = inflater.inflate(R.layout.activity_set_target_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTargetV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_consumption;
      CustomItemView cvConsumption = ViewBindings.findChildViewById(rootView, id);
      if (cvConsumption == null) {
        break missingId;
      }

      id = R.id.cv_distance;
      CustomItemView cvDistance = ViewBindings.findChildViewById(rootView, id);
      if (cvDistance == null) {
        break missingId;
      }

      id = R.id.cv_step;
      CustomItemView cvStep = ViewBindings.findChildViewById(rootView, id);
      if (cvStep == null) {
        break missingId;
      }

      // Not looked up, since the lookup helper searches only the children of rootView; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ActivitySetTargetV2Binding((LinearLayout) rootView, cvConsumption, cvDistance,
          cvStep, llRoot);
    }
    // Reached only after a break, with id set to the first of the three rows that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
