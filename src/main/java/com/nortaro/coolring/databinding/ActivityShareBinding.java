/*
 * Binds the share screen's layout, whose root is a RelativeLayout, to public final fields: two
 * ImageViews and a ShapedImageView, a nested RelativeLayout, three circular share-progress views,
 * thirteen TextViews and three more ImageViews. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated root to bind. Both paths end in bind,
 * which looks up all twenty-two children in a fixed order and builds the object only when every
 * one is found. A missing child stops the lookup and throws a NullPointerException naming that
 * resource, so no partly filled binding is ever returned.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.ProgressCaloriesCircleShareView;
import com.nortaro.commonlib.widget.ProgressDistanceCircleShareView;
import com.nortaro.commonlib.widget.ProgressStepCircleShareView;
import com.nortaro.commonlib.widget.ShapedImageView;
import com.nortaro.coolring.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Holds the view handed to bind and is exposed only through getRoot; it is a different view from
   * llroot, which is a child found under it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShapedImageView ivPiHead;

  @NonNull
  public final RelativeLayout llroot;

  /**
   * The three progress fields must be declared with the same classes the layout uses for these
   * ids, because bind assigns findChildViewById's generic result straight to them and a different
   * class fails there with ClassCastException.
   */
  @NonNull
  public final ProgressStepCircleShareView pcvCalories;

  @NonNull
  public final ProgressDistanceCircleShareView pcvDistance;

  @NonNull
  public final ProgressCaloriesCircleShareView pcvSteps;

  @NonNull
  public final TextView tvCalorieInfo;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDisplay1;

  @NonNull
  public final TextView tvDisplay2;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceInfo;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvStepsInfo;

  @NonNull
  public final TextView tvStepsUnit;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view3;

  /**
   * Private, so instances come only from bind after all children were found; every field is final
   * and assigned once here, so a binding keeps pointing at the same views for its whole life.
   */
  private ActivityShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ShapedImageView ivPiHead, @NonNull RelativeLayout llroot,
      @NonNull ProgressStepCircleShareView pcvCalories,
      @NonNull ProgressDistanceCircleShareView pcvDistance,
      @NonNull ProgressCaloriesCircleShareView pcvSteps, @NonNull TextView tvCalorieInfo,
      @NonNull TextView tvCalories, @NonNull TextView tvCaloriesUnit, @NonNull TextView tvData,
      @NonNull TextView tvDisplay1, @NonNull TextView tvDisplay2, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceInfo, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvName, @NonNull TextView tvSteps, @NonNull TextView tvStepsInfo,
      @NonNull TextView tvStepsUnit, @NonNull ImageView view1, @NonNull ImageView view2,
      @NonNull ImageView view3) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivPiHead = ivPiHead;
    this.llroot = llroot;
    this.pcvCalories = pcvCalories;
    this.pcvDistance = pcvDistance;
    this.pcvSteps = pcvSteps;
    this.tvCalorieInfo = tvCalorieInfo;
    this.tvCalories = tvCalories;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvData = tvData;
    this.tvDisplay1 = tvDisplay1;
    this.tvDisplay2 = tvDisplay2;
    this.tvDistance = tvDistance;
    this.tvDistanceInfo = tvDistanceInfo;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvName = tvName;
    this.tvSteps = tvSteps;
    this.tvStepsInfo = tvStepsInfo;
    this.tvStepsUnit = tvStepsUnit;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Returns the root already narrowed to RelativeLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
   * window or container itself.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // stays false so inflate returns the layout's own root rather than the parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only ones from inflate above; rootView must be
   * a RelativeLayout, but that cast runs only after all lookups succeed, so a missing child is
   * reported before a wrong root type would be.
   */
  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out past the constructor call to the error code
    // below, and returning the binding is the only other way to leave it.
    missingId: {
      // Lookups run in this fixed order and the first missing id is the one reported; if both
      // iv_logo and tv_name were absent, only iv_logo would appear in the message.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pi_head;
      ShapedImageView ivPiHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPiHead == null) {
        break missingId;
      }

      id = R.id.llroot;
      RelativeLayout llroot = ViewBindings.findChildViewById(rootView, id);
      if (llroot == null) {
        break missingId;
      }

      id = R.id.pcv_calories;
      ProgressStepCircleShareView pcvCalories = ViewBindings.findChildViewById(rootView, id);
      if (pcvCalories == null) {
        break missingId;
      }

      id = R.id.pcv_distance;
      ProgressDistanceCircleShareView pcvDistance = ViewBindings.findChildViewById(rootView, id);
      if (pcvDistance == null) {
        break missingId;
      }

      id = R.id.pcv_steps;
      ProgressCaloriesCircleShareView pcvSteps = ViewBindings.findChildViewById(rootView, id);
      if (pcvSteps == null) {
        break missingId;
      }

      id = R.id.tv_calorieInfo;
      TextView tvCalorieInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieInfo == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_unit;
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_display1;
      TextView tvDisplay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay1 == null) {
        break missingId;
      }

      id = R.id.tv_display2;
      TextView tvDisplay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay2 == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distanceInfo;
      TextView tvDistanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceInfo == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_stepsInfo;
      TextView tvStepsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsInfo == null) {
        break missingId;
      }

      id = R.id.tv_steps_unit;
      TextView tvStepsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsUnit == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      ImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two of the TextView
      // arguments would still compile but would bind each field to the other's view.
      return new ActivityShareBinding((RelativeLayout) rootView, ivLogo, ivPiHead, llroot,
          pcvCalories, pcvDistance, pcvSteps, tvCalorieInfo, tvCalories, tvCaloriesUnit, tvData,
          tvDisplay1, tvDisplay2, tvDistance, tvDistanceInfo, tvDistanceUnit, tvName, tvSteps,
          tvStepsInfo, tvStepsUnit, view1, view2, view3);
    }
    // getResourceName turns the int id into its full resource name of the form package:type/entry,
    // so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller can rely on every field of a
    // returned binding being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
