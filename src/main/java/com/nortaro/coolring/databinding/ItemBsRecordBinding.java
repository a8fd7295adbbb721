/*
 * Binds the item_bs_record layout, a CardView row, to typed references for eight child views: four
 * ImageViews, one divider View and three DinFontTextView fields. The inflate overloads inflate the
 * layout and pass the result to bind. bind looks up each child in turn and builds the binding only
 * when all eight are present; otherwise it throws, naming the first missing id.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemBsRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCurrentStatus;

  @NonNull
  public final ImageView ivMedications;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final View line;

  @NonNull
  public final DinFontTextView tvTime;

  @NonNull
  public final DinFontTextView tvUnit;

  @NonNull
  public final DinFontTextView tvValue;

  /**
   * Private; bind is its only caller and passes views that have already been checked for null.
   */
  private ItemBsRecordBinding(@NonNull CardView rootView, @NonNull ImageView ivCurrentStatus,
      @NonNull ImageView ivMedications, @NonNull ImageView ivNotes, @NonNull ImageView ivUnit,
      @NonNull View line, @NonNull DinFontTextView tvTime, @NonNull DinFontTextView tvUnit,
      @NonNull DinFontTextView tvValue) {
    this.rootView = rootView;
    this.ivCurrentStatus = ivCurrentStatus;
    this.ivMedications = ivMedications;
    this.ivNotes = ivNotes;
    this.ivUnit = ivUnit;
    this.line = line;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added afterwards with addView. So
   * attachToParent true needs a non-null parent, which also supplies the layout params.
   */
  @NonNull
  public static ItemBsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bs_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView. A different root type passes all eight lookups and then fails at
   * the cast with ClassCastException.
   */
  @NonNull
  public static ItemBsRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      // Children are checked in constructor order, and the first absent one ends the scan, so
      // later views are never looked up.
      id = R.id.iv_current_status;
      ImageView ivCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentStatus == null) {
        break missingId;
      }

      id = R.id.iv_medications;
      ImageView ivMedications = ViewBindings.findChildViewById(rootView, id);
      if (ivMedications == null) {
        break missingId;
      }

      id = R.id.iv_notes;
      ImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tv_value;
      DinFontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, which backs the NonNull fields.
      return new ItemBsRecordBinding((CardView) rootView, ivCurrentStatus, ivMedications, ivNotes,
          ivUnit, line, tvTime, tvUnit, tvValue);
    }
    // For example, if iv_current_status and iv_medications are found but iv_notes is not, id still
    // holds R.id.iv_notes, and that resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
