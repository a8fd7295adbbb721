/*
 * Holds typed references to the views of the activity_check_data layout, so callers reach each
 * view through a field instead of repeated id lookups. Callers get an instance from an inflate
 * method, which inflates the layout and hands the tree to bind, or they call bind directly on a
 * tree they already have. bind resolves every required id beneath the root, wraps the included
 * title in its own TitleViewBinding, and passes all references to the private constructor. The
 * first absent id aborts binding with a NullPointerException that names it. Every reference is
 * final, so an instance reflects the tree exactly as it was when bound.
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

import com.nortaro.commonlib.widget.CheckDataValueView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implementing ViewBinding lets generic code treat this like any other binding through getRoot;
 * nothing in it changes after construction.
 */
public final class ActivityCheckDataBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts whatever view it receives to RelativeLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateButton btTestAgain;

  @NonNull
  public final StateButton btnStart;

  @NonNull
  public final CheckDataValueView checkDataValueView;

  /**
   * A nested binding for the included title layout rather than the raw view, so the title's
   * children are reached as fields of this object.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivCheckType;

  /**
   * Typed as the pl.droidsonroids GifImageView, unlike the plain ImageView fields, so that
   * library's calls need no cast.
   */
  @NonNull
  public final GifImageView ivHeartDong;

  @NonNull
  public final ImageView ivStatic;

  @NonNull
  public final GifImageView ivType;

  @NonNull
  public final ImageView ivTypeStatic;

  @NonNull
  public final LinearLayout llFailView;

  @NonNull
  public final LinearLayout llHrData;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final DinFontTextView tvAvgHr;

  @NonNull
  public final DinFontTextView tvContent;

  @NonNull
  public final DinFontTextView tvMaxHr;

  @NonNull
  public final DinFontTextView tvMinHr;

  @NonNull
  public final DinFontTextView tvResultTip;

  @NonNull
  public final DinFontTextView tvTime;

  @NonNull
  public final DinFontTextView tvTitle;

  @NonNull
  public final DinFontTextView tvValue;

  @NonNull
  public final DinFontTextView tvValueInfo;

  @NonNull
  public final DinFontTextView tvValueUnit;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the constructor stores the references without checking them again.
   */
  private ActivityCheckDataBinding(@NonNull RelativeLayout rootView,
      @NonNull StateButton btTestAgain, @NonNull StateButton btnStart,
      @NonNull CheckDataValueView checkDataValueView, @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView ivCheckType, @NonNull GifImageView ivHeartDong,
      @NonNull ImageView ivStatic, @NonNull GifImageView ivType, @NonNull ImageView ivTypeStatic,
      @NonNull LinearLayout llFailView, @NonNull LinearLayout llHrData,
      @NonNull LinearLayout llView, @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlCircle,
      @NonNull RelativeLayout rlValue, @NonNull DinFontTextView tvAvgHr,
      @NonNull DinFontTextView tvContent, @NonNull DinFontTextView tvMaxHr,
      @NonNull DinFontTextView tvMinHr, @NonNull DinFontTextView tvResultTip,
      @NonNull DinFontTextView tvTime, @NonNull DinFontTextView tvTitle,
      @NonNull DinFontTextView tvValue, @NonNull DinFontTextView tvValueInfo,
      @NonNull DinFontTextView tvValueUnit) {
    this.rootView = rootView;
    this.btTestAgain = btTestAgain;
    this.btnStart = btnStart;
    this.checkDataValueView = checkDataValueView;
    this.includeTitle = includeTitle;
    this.ivCheckType = ivCheckType;
    this.ivHeartDong = ivHeartDong;
    this.ivStatic = ivStatic;
    this.ivType = ivType;
    this.ivTypeStatic = ivTypeStatic;
    this.llFailView = llFailView;
    this.llHrData = llHrData;
    this.llView = llView;
    this.rlCheck = rlCheck;
    this.rlCircle = rlCircle;
    this.rlValue = rlValue;
    this.tvAvgHr = tvAvgHr;
    this.tvContent = tvContent;
    this.tvMaxHr = tvMaxHr;
    this.tvMinHr = tvMinHr;
    this.tvResultTip = tvResultTip;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValueInfo = tvValueInfo;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes in the XML have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root from the parent's type, and leaving the attach to the addView below
    // means bind receives the layout's own root rather than the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.activity_check_data, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself; it expects a tree built from activity_check_data, whether by inflate
   * or by the caller.
   */
  @NonNull
  public static ActivityCheckDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_test_again;
      // findChildViewById searches beneath rootView, so the root's own id is never matched; a view
      // of another class under this id raises ClassCastException here instead of the missing-view
      // error.
      StateButton btTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTestAgain == null) {
        break missingId;
      }

      id = R.id.btn_start;
      StateButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.checkDataValueView;
      CheckDataValueView checkDataValueView = ViewBindings.findChildViewById(rootView, id);
      if (checkDataValueView == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // Kept as a plain View because only TitleViewBinding.bind uses it; the constructor receives
      // that binding, not this view.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_check_type;
      ImageView ivCheckType = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckType == null) {
        break missingId;
      }

      id = R.id.iv_heart_dong;
      GifImageView ivHeartDong = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartDong == null) {
        break missingId;
      }

      id = R.id.iv_static;
      ImageView ivStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivStatic == null) {
        break missingId;
      }

      id = R.id.iv_type;
      GifImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_type_static;
      ImageView ivTypeStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeStatic == null) {
        break missingId;
      }

      id = R.id.ll_fail_view;
      LinearLayout llFailView = ViewBindings.findChildViewById(rootView, id);
      if (llFailView == null) {
        break missingId;
      }

      id = R.id.ll_hr_data;
      LinearLayout llHrData = ViewBindings.findChildViewById(rootView, id);
      if (llHrData == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_circle;
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.rl_value;
      RelativeLayout rlValue = ViewBindings.findChildViewById(rootView, id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.tv_avg_hr;
      DinFontTextView tvAvgHr = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHr == null) {
        break missingId;
      }

      id = R.id.tv_content;
      DinFontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_max_hr;
      DinFontTextView tvMaxHr = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHr == null) {
        break missingId;
      }

      id = R.id.tv_min_hr;
      DinFontTextView tvMinHr = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHr == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      DinFontTextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      DinFontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_valueInfo;
      DinFontTextView tvValueInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueInfo == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      DinFontTextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast is why the layout's root must be a
      // RelativeLayout, and it is checked only after every child id was found.
      return new ActivityCheckDataBinding((RelativeLayout) rootView, btTestAgain, btnStart,
          checkDataValueView, binding_includeTitle, ivCheckType, ivHeartDong, ivStatic, ivType,
          ivTypeStatic, llFailView, llHrData, llView, rlCheck, rlCircle, rlValue, tvAvgHr,
          tvContent, tvMaxHr, tvMinHr, tvResultTip, tvTime, tvTitle, tvValue, tvValueInfo,
          tvValueUnit);
    }
    // id still holds the value set just before the failed lookup. For example, if bt_test_again is
    // found but btn_start is not, the block is left right after id became R.id.btn_start, so
    // getResourceName yields a name ending in id/btn_start.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; later ids are never checked, so restoring one view
    // may reveal another missing one on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
