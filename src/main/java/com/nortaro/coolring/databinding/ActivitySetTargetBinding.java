/*
 * Binds the activity_set_target layout into a single object of final view references. The
 * LinearLayout root holds an add and a reduce image and a value text for each of steps, distance
 * and calories, plus a title text and a save button. Both inflate overloads inflate the layout,
 * optionally attach it and pass its root to bind. bind resolves each id in a fixed order and
 * throws with the name of the first missing one, and llRoot and getRoot both return the root view.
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

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivitySetTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSave;

  @NonNull
  public final ImageView ivAddCalorie;

  @NonNull
  public final ImageView ivAddDistance;

  @NonNull
  public final ImageView ivAddSteps;

  @NonNull
  public final ImageView ivReduceCalorie;

  @NonNull
  public final ImageView ivReduceDistance;

  @NonNull
  public final ImageView ivReduceSteps;

  /**
   * The root LinearLayout itself, identical to the private rootView behind getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final DinFontTextView tvCalories;

  @NonNull
  public final DinFontTextView tvDistance;

  @NonNull
  public final DinFontTextView tvSteps;

  @NonNull
  public final DinFontTextView tvTitleName;

  /**
   * Private: bind builds the only instances, once every view has been found.
   */
  private ActivitySetTargetBinding(@NonNull LinearLayout rootView, @NonNull StateButton btnSave,
      @NonNull ImageView ivAddCalorie, @NonNull ImageView ivAddDistance,
      @NonNull ImageView ivAddSteps, @NonNull ImageView ivReduceCalorie,
      @NonNull ImageView ivReduceDistance, @NonNull ImageView ivReduceSteps,
      @NonNull LinearLayout llRoot, @NonNull DinFontTextView tvCalories,
      @NonNull DinFontTextView tvDistance, @NonNull DinFontTextView tvSteps,
      @NonNull DinFontTextView tvTitleName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivAddCalorie = ivAddCalorie;
    this.ivAddDistance = ivAddDistance;
    this.ivAddSteps = ivAddSteps;
    this.ivReduceCalorie = ivReduceCalorie;
    this.ivReduceDistance = ivReduceDistance;
    this.ivReduceSteps = ivReduceSteps;
    this.llRoot = llRoot;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvSteps = tvSteps;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the result has no parent.
   */
  @NonNull
  public static ActivitySetTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which bind needs;
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_set_target, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if the root is
   * not a LinearLayout.
   */
  @NonNull
  public static ActivitySetTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found;
    // with btn_save present but iv_add_calorie absent, the message names iv_add_calorie.
    missingId: {
      id = R.id.btn_save;
      StateButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_add_calorie;
      ImageView ivAddCalorie = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCalorie == null) {
        break missingId;
      }

      id = R.id.iv_add_distance;
      ImageView ivAddDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDistance == null) {
        break missingId;
      }

      id = R.id.iv_add_steps;
      ImageView ivAddSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSteps == null) {
        break missingId;
      }

      id = R.id.iv_reduce_calorie;
      ImageView ivReduceCalorie = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceCalorie == null) {
        break missingId;
      }

      id = R.id.iv_reduce_distance;
      ImageView ivReduceDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceDistance == null) {
        break missingId;
      }

      id = R.id.iv_reduce_steps;
      ImageView ivReduceSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceSteps == null) {
        break missingId;
      }

      // The root is used directly because the lookup helper only searches below rootView; this
      // cast also fails early with ClassCastException, before the text views are checked, if the
      // root is another type.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_calories;
      DinFontTextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      DinFontTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      DinFontTextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      DinFontTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The same root object fills both rootView and llRoot.
      return new ActivitySetTargetBinding((LinearLayout) rootView, btnSave, ivAddCalorie,
          ivAddDistance, ivAddSteps, ivReduceCalorie, ivReduceDistance, ivReduceSteps, llRoot,
          tvCalories, tvDistance, tvSteps, tvTitleName);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
