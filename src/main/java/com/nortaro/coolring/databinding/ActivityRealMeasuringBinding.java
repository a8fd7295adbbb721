/*
 * Binds the real-measuring screen layout to typed references for its buttons, images, containers
 * and text views. inflate loads the layout under an optional parent, adds it to that parent on
 * request, and passes the root to bind. bind looks up each required child by id in a fixed order
 * and calls the private constructor only when every lookup succeeds. If any lookup fails, bind
 * throws an exception naming the first missing id. The layout root is stored twice, in rootView_
 * for getRoot and in the public rootView field, and both hold the same object.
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

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityRealMeasuringBinding implements ViewBinding {
  /**
   * This is the value getRoot returns. It is the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final StateButton btCancel;

  @NonNull
  public final StateButton btTestAgain;

  @NonNull
  public final StateButton btnComplete;

  @NonNull
  public final StateButton btnContinue;

  @NonNull
  public final StateButton btnRetry;

  @NonNull
  public final ImageView ivCheckTypeLogo;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivClickFail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseFail;

  @NonNull
  public final GifImageView ivHeartRate;

  @NonNull
  public final LinearLayout llPpg;

  @NonNull
  public final LinearLayout llTesting;

  @NonNull
  public final LinearLayout llTestingCancel;

  @NonNull
  public final LinearLayout llTestingFail;

  @NonNull
  public final LinearLayout llTestingResult;

  /**
   * This field holds the layout root itself, not a child found by id. bind casts the passed view
   * to RelativeLayout to fill it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DinFontTextView tvPpgUnit;

  @NonNull
  public final DinFontTextView tvPpgValue;

  @NonNull
  public final DinFontTextView tvResultTip;

  @NonNull
  public final DinFontTextView tvTestStats;

  @NonNull
  public final DinFontTextView tvValue;

  @NonNull
  public final DinFontTextView tvValueUnit;

  /**
   * The constructor is private, so bind is the only way to build an instance. Because bind creates
   * one only after every lookup succeeds, no field of a built binding is null.
   */
  private ActivityRealMeasuringBinding(@NonNull RelativeLayout rootView_,
      @NonNull StateButton btCancel, @NonNull StateButton btTestAgain,
      @NonNull StateButton btnComplete, @NonNull StateButton btnContinue,
      @NonNull StateButton btnRetry, @NonNull ImageView ivCheckTypeLogo, @NonNull ImageView ivClick,
      @NonNull ImageView ivClickFail, @NonNull ImageView ivClose, @NonNull ImageView ivCloseFail,
      @NonNull GifImageView ivHeartRate, @NonNull LinearLayout llPpg,
      @NonNull LinearLayout llTesting, @NonNull LinearLayout llTestingCancel,
      @NonNull LinearLayout llTestingFail, @NonNull LinearLayout llTestingResult,
      @NonNull RelativeLayout rootView, @NonNull DinFontTextView tvPpgUnit,
      @NonNull DinFontTextView tvPpgValue, @NonNull DinFontTextView tvResultTip,
      @NonNull DinFontTextView tvTestStats, @NonNull DinFontTextView tvValue,
      @NonNull DinFontTextView tvValueUnit) {
    this.rootView_ = rootView_;
    this.btCancel = btCancel;
    this.btTestAgain = btTestAgain;
    this.btnComplete = btnComplete;
    this.btnContinue = btnContinue;
    this.btnRetry = btnRetry;
    this.ivCheckTypeLogo = ivCheckTypeLogo;
    this.ivClick = ivClick;
    this.ivClickFail = ivClickFail;
    this.ivClose = ivClose;
    this.ivCloseFail = ivCloseFail;
    this.ivHeartRate = ivHeartRate;
    this.llPpg = llPpg;
    this.llTesting = llTesting;
    this.llTestingCancel = llTestingCancel;
    this.llTestingFail = llTestingFail;
    this.llTestingResult = llTestingResult;
    this.rootView = rootView;
    this.tvPpgUnit = tvPpgUnit;
    this.tvPpgValue = tvPpgValue;
    this.tvResultTip = tvResultTip;
    this.tvTestStats = tvTestStats;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  /**
   * Returns the view that inflate produced or that the caller passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Passing a null parent means the inflater has no parent to resolve the root element's layout
   * parameters against.
   */
  @NonNull
  public static ActivityRealMeasuringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealMeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Passing the parent still lets the inflater build layout
    // parameters suited to it, and the view is added by hand below when asked.
    View root = inflater.inflate(R.layout.activity_real_measuring, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // When a view is missing, the exception comes from this call after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every id looked up below, as the
   * activity_real_measuring layout does.
   */
  @NonNull
  public static ActivityRealMeasuringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so a break carries the id that just failed. For
    // example, if bt_cancel is found but bt_test_again is not, the block exits with id equal to
    // R.id.bt_test_again, and all later lookups are skipped.
    missingId: {
      id = R.id.bt_cancel;
      // findChildViewById returns null when no child of rootView has this id. That null triggers
      // the break.
      StateButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_test_again;
      StateButton btTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTestAgain == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      StateButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      StateButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      StateButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_check_type_logo;
      ImageView ivCheckTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckTypeLogo == null) {
        break missingId;
      }

      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_click_fail;
      ImageView ivClickFail = ViewBindings.findChildViewById(rootView, id);
      if (ivClickFail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_fail;
      ImageView ivCloseFail = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFail == null) {
        break missingId;
      }

      // This id uses camel case, unlike the underscore-separated ids around it, so a rename in the
      // layout must match it exactly.
      id = R.id.iv_heartRate;
      GifImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.ll_ppg;
      LinearLayout llPpg = ViewBindings.findChildViewById(rootView, id);
      if (llPpg == null) {
        break missingId;
      }

      id = R.id.ll_testing;
      LinearLayout llTesting = ViewBindings.findChildViewById(rootView, id);
      if (llTesting == null) {
        break missingId;
      }

      id = R.id.ll_testing_cancel;
      LinearLayout llTestingCancel = ViewBindings.findChildViewById(rootView, id);
      if (llTestingCancel == null) {
        break missingId;
      }

      id = R.id.ll_testing_fail;
      LinearLayout llTestingFail = ViewBindings.findChildViewById(rootView, id);
      if (llTestingFail == null) {
        break missingId;
      }

      id = R.id.ll_testing_result;
      LinearLayout llTestingResult = ViewBindings.findChildViewById(rootView, id);
      if (llTestingResult == null) {
        break missingId;
      }

      // The cast runs only after the fifteen lookups above succeed. If an earlier view is missing,
      // the missing-view exception wins over a ClassCastException.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // Lookups resume on the original rootView parameter, not on the cast copy. Both refer to the
      // same object.
      id = R.id.tv_ppg_unit;
      DinFontTextView tvPpgUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPpgUnit == null) {
        break missingId;
      }

      id = R.id.tv_ppg_value;
      DinFontTextView tvPpgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPpgValue == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      DinFontTextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tv_test_stats;
      DinFontTextView tvTestStats = ViewBindings.findChildViewById(rootView, id);
      if (tvTestStats == null) {
        break missingId;
      }

      id = R.id.tv_value;
      DinFontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      DinFontTextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // The root goes in twice, cast here for rootView_ and as rootView1 for the public rootView
      // field. The argument order must match the constructor's parameter order, because many
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivityRealMeasuringBinding((RelativeLayout) rootView, btCancel, btTestAgain,
          btnComplete, btnContinue, btnRetry, ivCheckTypeLogo, ivClick, ivClickFail, ivClose,
          ivCloseFail, ivHeartRate, llPpg, llTesting, llTestingCancel, llTestingFail,
          llTestingResult, rootView1, tvPpgUnit, tvPpgValue, tvResultTip, tvTestStats, tvValue,
          tvValueUnit);
    }
    // Turns the numeric id into its full resource name, such as com.nortaro.coolring:id/bt_cancel, so
    // the message shows which view failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only on the break path, since every successful path returns inside
    // the labelled block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
