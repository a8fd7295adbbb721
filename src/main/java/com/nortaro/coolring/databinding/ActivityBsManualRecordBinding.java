/*
 * Gives typed, non-null references to the views in the activity_bs_manual_record layout, so
 * callers use fields instead of repeated ID lookups. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up each required view by ID under that root, wraps the
 * included title layout in its own TitleViewBinding, and passes everything to the private
 * constructor. If a required view is absent, bind stops at the first one in its lookup order and
 * throws a NullPointerException naming that view's resource, so no partly filled instance is ever
 * created.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontEditText;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityBsManualRecordBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept so getRoot can return it for setContentView or for adding to
   * a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btSave;

  @NonNull
  public final DinFontEditText etComments;

  @NonNull
  public final DinFontEditText etUnits;

  /**
   * A nested binding rather than a View: the title's own child views are reached through its
   * fields, and the included root is wrapped by TitleViewBinding.bind.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final ImageView ivSbpArrow;

  @NonNull
  public final ImageView ivTimeArrow;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBsLevelsView;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlInsulin;

  @NonNull
  public final RelativeLayout rlMedications;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DinFontTextView tvBsValue;

  @NonNull
  public final DinFontTextView tvDate;

  @NonNull
  public final DinFontTextView tvMedicationsStatus;

  @NonNull
  public final DinFontTextView tvTime;

  @NonNull
  public final DinFontTextView tvUnit;

  /**
   * Private, so bind is the only way to build an instance; every argument has already passed
   * bind's null check.
   */
  private ActivityBsManualRecordBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btSave, @NonNull DinFontEditText etComments,
      @NonNull DinFontEditText etUnits, @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2, @NonNull ImageView ivDateArrow,
      @NonNull ImageView ivSbpArrow, @NonNull ImageView ivTimeArrow, @NonNull View placeholderView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBsLevelsView,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlInsulin,
      @NonNull RelativeLayout rlMedications, @NonNull RelativeLayout rlTime,
      @NonNull NestedScrollView scrollView, @NonNull DinFontTextView tvBsValue,
      @NonNull DinFontTextView tvDate, @NonNull DinFontTextView tvMedicationsStatus,
      @NonNull DinFontTextView tvTime, @NonNull DinFontTextView tvUnit) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etComments = etComments;
    this.etUnits = etUnits;
    this.includeTitle = includeTitle;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivDateArrow = ivDateArrow;
    this.ivSbpArrow = ivSbpArrow;
    this.ivTimeArrow = ivTimeArrow;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.rlBsLevelsView = rlBsLevelsView;
    this.rlDate = rlDate;
    this.rlInsulin = rlInsulin;
    this.rlMedications = rlMedications;
    this.rlTime = rlTime;
    this.scrollView = scrollView;
    this.tvBsValue = tvBsValue;
    this.tvDate = tvDate;
    this.tvMedicationsStatus = tvMedicationsStatus;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout parameters are resolved without a parent and the view is
   * left unattached.
   */
  @NonNull
  public static ActivityBsManualRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBsManualRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to the parent's
    // type, while attaching stays a separate explicit step.
    View root = inflater.inflate(R.layout.activity_bs_manual_record, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBsManualRecordBinding bind(@NonNull View rootView) {
    // Set to each view's ID just before its lookup, so after a break it still holds the ID that
    // failed.
    int id;
    // Every break in this labeled block skips the return and jumps to the exception code after the
    // block; only a full run of lookups reaches the constructor.
    missingId: {
      id = R.id.bt_save;
      StateButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_comments;
      DinFontEditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.et_units;
      DinFontEditText etUnits = ViewBindings.findChildViewById(rootView, id);
      if (etUnits == null) {
        break missingId;
      }

      // The include is found as a plain View first, and only then bound, so a missing include is
      // reported with its own ID here.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any view missing inside the title layout makes TitleViewBinding.bind fail on its own,
      // before the remaining lookups below run.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_date_arrow;
      ImageView ivDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.iv_sbp_arrow;
      ImageView ivSbpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSbpArrow == null) {
        break missingId;
      }

      id = R.id.iv_time_arrow;
      ImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bs_levels_view;
      RelativeLayout rlBsLevelsView = ViewBindings.findChildViewById(rootView, id);
      if (rlBsLevelsView == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_insulin;
      RelativeLayout rlInsulin = ViewBindings.findChildViewById(rootView, id);
      if (rlInsulin == null) {
        break missingId;
      }

      id = R.id.rl_medications;
      RelativeLayout rlMedications = ViewBindings.findChildViewById(rootView, id);
      if (rlMedications == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_bs_value;
      DinFontTextView tvBsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBsValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_medications_status;
      DinFontTextView tvMedicationsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationsStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      DinFontTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast needs the passed root to be a LinearLayout; any other root type raises a
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityBsManualRecordBinding((LinearLayout) rootView, btSave, etComments, etUnits,
          binding_includeTitle, ivArrow, ivArrow2, ivDateArrow, ivSbpArrow, ivTimeArrow,
          placeholderView, recyclerView, rlBsLevelsView, rlDate, rlInsulin, rlMedications, rlTime,
          scrollView, tvBsValue, tvDate, tvMedicationsStatus, tvTime, tvUnit);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example ending in id/tv_unit when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names exactly one missing view: the
    // first missing one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
