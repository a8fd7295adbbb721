/*
 * Binds the views of the fragment_temperature_day_v2 layout to typed, non-null fields, including
 * numbered groups of five images, four text views and five plain views. Both inflate overloads
 * inflate the layout, optionally add it to a parent, and then hand the root to bind. bind resolves
 * each child by ID in the same order the fields are declared and wraps the included date selector
 * in its own binding. If any ID is missing, it throws with that resource's name instead of
 * returning a partly filled object.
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

import com.github.mikephil.charting.charts.BarChart;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.TempGestureRollView;

/**
 * Each field is final and set once through the private constructor, so an instance always has
 * every view resolved.
 */
public final class FragmentTemperatureDayV2Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to LinearLayout, so the layout must
   * start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart bcDayTemp;

  @NonNull
  public final LinearLayout emptyPb;

  @NonNull
  public final TempGestureRollView gestureRollView;

  /**
   * A nested binding over the included layout, so its children are reached through this object
   * rather than looked up here.
   */
  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  /**
   * First of five images, ivTriangleI1 to ivTriangleI5; they are separate fields with separate
   * IDs, not an array, so code that treats them as a series must name each one.
   */
  @NonNull
  public final ImageView ivTriangleI1;

  @NonNull
  public final ImageView ivTriangleI2;

  @NonNull
  public final ImageView ivTriangleI3;

  @NonNull
  public final ImageView ivTriangleI4;

  @NonNull
  public final ImageView ivTriangleI5;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final LinearLayout llPbView;

  @NonNull
  public final LinearLayout llStateTip;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final RelativeLayout rlUnderstandingTemp;

  @NonNull
  public final LinearLayout topEmptyView;

  @NonNull
  public final DinFontTextView tvCollapsible;

  @NonNull
  public final DinFontTextView tvNoData;

  @NonNull
  public final DinFontTextView tvStartTime;

  @NonNull
  public final DinFontTextView tvStatus;

  /**
   * First of four text views, tvT1 to tvT4, each resolved under its own ID like the images above.
   */
  @NonNull
  public final DinFontTextView tvT1;

  @NonNull
  public final DinFontTextView tvT2;

  @NonNull
  public final DinFontTextView tvT3;

  @NonNull
  public final DinFontTextView tvT4;

  @NonNull
  public final DinFontTextView tvTabTip;

  @NonNull
  public final DinFontTextView tvTempUnit;

  @NonNull
  public final DinFontTextView tvTempValue;

  /**
   * Declared as plain View, so only View methods are available without a cast; viewPb1 to viewPb5
   * form a group of five.
   */
  @NonNull
  public final View viewPb1;

  @NonNull
  public final View viewPb2;

  @NonNull
  public final View viewPb3;

  @NonNull
  public final View viewPb4;

  @NonNull
  public final View viewPb5;

  /**
   * Only bind calls this, after checking each argument for null, so no checks are repeated here.
   */
  private FragmentTemperatureDayV2Binding(@NonNull LinearLayout rootView,
      @NonNull BarChart bcDayTemp, @NonNull LinearLayout emptyPb,
      @NonNull TempGestureRollView gestureRollView,
      @NonNull LayoutDateSelectorBinding includeCalender, @NonNull ImageView ivTriangleI1,
      @NonNull ImageView ivTriangleI2, @NonNull ImageView ivTriangleI3,
      @NonNull ImageView ivTriangleI4, @NonNull ImageView ivTriangleI5, @NonNull LinearLayout llOp,
      @NonNull LinearLayout llPbView, @NonNull LinearLayout llStateTip,
      @NonNull LinearLayout llTopContainer, @NonNull RelativeLayout rlUnderstandingTemp,
      @NonNull LinearLayout topEmptyView, @NonNull DinFontTextView tvCollapsible,
      @NonNull DinFontTextView tvNoData, @NonNull DinFontTextView tvStartTime,
      @NonNull DinFontTextView tvStatus, @NonNull DinFontTextView tvT1,
      @NonNull DinFontTextView tvT2, @NonNull DinFontTextView tvT3,
      @NonNull DinFontTextView tvT4, @NonNull DinFontTextView tvTabTip,
      @NonNull DinFontTextView tvTempUnit, @NonNull DinFontTextView tvTempValue,
      @NonNull View viewPb1, @NonNull View viewPb2, @NonNull View viewPb3,
      @NonNull View viewPb4, @NonNull View viewPb5) {
    this.rootView = rootView;
    this.bcDayTemp = bcDayTemp;
    this.emptyPb = emptyPb;
    this.gestureRollView = gestureRollView;
    this.includeCalender = includeCalender;
    this.ivTriangleI1 = ivTriangleI1;
    this.ivTriangleI2 = ivTriangleI2;
    this.ivTriangleI3 = ivTriangleI3;
    this.ivTriangleI4 = ivTriangleI4;
    this.ivTriangleI5 = ivTriangleI5;
    this.llOp = llOp;
    this.llPbView = llPbView;
    this.llStateTip = llStateTip;
    this.llTopContainer = llTopContainer;
    this.rlUnderstandingTemp = rlUnderstandingTemp;
    this.topEmptyView = topEmptyView;
    this.tvCollapsible = tvCollapsible;
    this.tvNoData = tvNoData;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvT4 = tvT4;
    this.tvTabTip = tvTabTip;
    this.tvTempUnit = tvTempUnit;
    this.tvTempValue = tvTempValue;
    this.viewPb1 = viewPb1;
    this.viewPb2 = viewPb2;
    this.viewPb3 = viewPb3;
    this.viewPb4 = viewPb4;
    this.viewPb5 = viewPb5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the root view that bind received, for use as the fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureDayV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureDayV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, while passing parent
    // still lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.fragment_temperature_day_v2, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, since it is used
    // directly to add the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout; it only looks views up and does not inflate
   * anything.
   */
  @NonNull
  public static FragmentTemperatureDayV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below and skips
    // construction; lookups after the first failure are never run, so at most one missing ID is
    // reported.
    missingId: {
      id = R.id.bc_dayTemp;
      BarChart bcDayTemp = ViewBindings.findChildViewById(rootView, id);
      if (bcDayTemp == null) {
        break missingId;
      }

      // Lookups run in field declaration order, so when several views are missing the one reported
      // is the earliest in that order, here starting with bc_dayTemp and then empty_pb.
      id = R.id.empty_pb;
      LinearLayout emptyPb = ViewBindings.findChildViewById(rootView, id);
      if (emptyPb == null) {
        break missingId;
      }

      id = R.id.gestureRollView;
      TempGestureRollView gestureRollView = ViewBindings.findChildViewById(rootView, id);
      if (gestureRollView == null) {
        break missingId;
      }

      id = R.id.includeCalender;
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // Wrapped as soon as it is found so that the constructor receives a
      // LayoutDateSelectorBinding and not a bare View.
      LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

      // Each numbered image is checked on its own; if ivTriangle_i3 were missing, the method would
      // stop there even though i1 and i2 had been found.
      id = R.id.ivTriangle_i1;
      ImageView ivTriangleI1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleI1 == null) {
        break missingId;
      }

      id = R.id.ivTriangle_i2;
      ImageView ivTriangleI2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleI2 == null) {
        break missingId;
      }

      id = R.id.ivTriangle_i3;
      ImageView ivTriangleI3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleI3 == null) {
        break missingId;
      }

      id = R.id.ivTriangle_i4;
      ImageView ivTriangleI4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleI4 == null) {
        break missingId;
      }

      id = R.id.ivTriangle_i5;
      ImageView ivTriangleI5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleI5 == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.ll_pb_view;
      LinearLayout llPbView = ViewBindings.findChildViewById(rootView, id);
      if (llPbView == null) {
        break missingId;
      }

      id = R.id.ll_state_tip;
      LinearLayout llStateTip = ViewBindings.findChildViewById(rootView, id);
      if (llStateTip == null) {
        break missingId;
      }

      id = R.id.llTopContainer;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.rl_understanding_temp;
      RelativeLayout rlUnderstandingTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderstandingTemp == null) {
        break missingId;
      }

      id = R.id.top_empty_view;
      LinearLayout topEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (topEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_collapsible;
      DinFontTextView tvCollapsible = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsible == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      DinFontTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      DinFontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      DinFontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      DinFontTextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      DinFontTextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tv_t3;
      DinFontTextView tvT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvT3 == null) {
        break missingId;
      }

      id = R.id.tv_t4;
      DinFontTextView tvT4 = ViewBindings.findChildViewById(rootView, id);
      if (tvT4 == null) {
        break missingId;
      }

      id = R.id.tv_tab_tip;
      DinFontTextView tvTabTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTip == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      DinFontTextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_value;
      DinFontTextView tvTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValue == null) {
        break missingId;
      }

      // The target type is View, so any widget found under these IDs is accepted, whereas the
      // typed lookups above fail with ClassCastException if the layout holds a different class.
      id = R.id.view_pb1;
      View viewPb1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPb1 == null) {
        break missingId;
      }

      id = R.id.view_pb2;
      View viewPb2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPb2 == null) {
        break missingId;
      }

      id = R.id.view_pb3;
      View viewPb3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPb3 == null) {
        break missingId;
      }

      id = R.id.view_pb4;
      View viewPb4 = ViewBindings.findChildViewById(rootView, id);
      if (viewPb4 == null) {
        break missingId;
      }

      id = R.id.view_pb5;
      View viewPb5 = ViewBindings.findChildViewById(rootView, id);
      if (viewPb5 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentTemperatureDayV2Binding((LinearLayout) rootView, bcDayTemp, emptyPb,
          gestureRollView, binding_includeCalender, ivTriangleI1, ivTriangleI2, ivTriangleI3,
          ivTriangleI4, ivTriangleI5, llOp, llPbView, llStateTip, llTopContainer,
          rlUnderstandingTemp, topEmptyView, tvCollapsible, tvNoData, tvStartTime, tvStatus, tvT1,
          tvT2, tvT3, tvT4, tvTabTip, tvTempUnit, tvTempValue, viewPb1, viewPb2, viewPb3, viewPb4,
          viewPb5);
    }
    // id holds the ID of the failed lookup; if view_pb5 alone were absent, for example, every
    // earlier lookup would pass and the message would end with its full resource name, ending in
    // id/view_pb5.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so any handler for a missing view must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
