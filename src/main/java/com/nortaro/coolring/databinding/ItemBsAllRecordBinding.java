/*
 * Binds the item_bs_all_record layout, whose root is a CardView, to typed references for its
 * twenty-one named child views, so callers can fill in a record row without calling findViewById
 * themselves. Callers either pass an already inflated view to bind or use one of the inflate
 * overloads, which inflate the layout and then hand the result to bind. bind resolves every child
 * in a fixed order. It either builds an instance holding all of them or throws, naming the first
 * id it could not find. A built instance only exposes the stored references and keeps no other
 * state.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemBsAllRecordBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers see the narrowed CardView type
   * instead of a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLogoMedications;

  @NonNull
  public final ImageView ivLogoStatus;

  @NonNull
  public final ImageView ivLogoUnit;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContentBg;

  @NonNull
  public final LinearLayout llCurrentStatus;

  @NonNull
  public final LinearLayout llMedications;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final DinFontTextView tvComments;

  @NonNull
  public final DinFontTextView tvDate;

  @NonNull
  public final DinFontTextView tvNameMedications;

  @NonNull
  public final DinFontTextView tvStatusName;

  @NonNull
  public final DinFontTextView tvTime;

  @NonNull
  public final DinFontTextView tvUnit;

  @NonNull
  public final DinFontTextView tvUnitValue;

  @NonNull
  public final DinFontTextView tvValue;

  /**
   * The three vertical divider views, like leftLine and line, are bound as plain View, so only
   * generic View properties such as visibility or background can be changed through them without a
   * cast.
   */
  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  @NonNull
  public final View verticalLine3;

  /**
   * Private, so bind is the only way to get an instance; bind passes only views it has already
   * checked for null, all found under the same root.
   */
  private ItemBsAllRecordBinding(@NonNull CardView rootView, @NonNull ImageView ivLogoMedications,
      @NonNull ImageView ivLogoStatus, @NonNull ImageView ivLogoUnit, @NonNull View leftLine,
      @NonNull View line, @NonNull LinearLayout llContentBg, @NonNull LinearLayout llCurrentStatus,
      @NonNull LinearLayout llMedications, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llUnit, @NonNull DinFontTextView tvComments,
      @NonNull DinFontTextView tvDate, @NonNull DinFontTextView tvNameMedications,
      @NonNull DinFontTextView tvStatusName, @NonNull DinFontTextView tvTime,
      @NonNull DinFontTextView tvUnit, @NonNull DinFontTextView tvUnitValue,
      @NonNull DinFontTextView tvValue, @NonNull View verticalLine1, @NonNull View verticalLine2,
      @NonNull View verticalLine3) {
    this.rootView = rootView;
    this.ivLogoMedications = ivLogoMedications;
    this.ivLogoStatus = ivLogoStatus;
    this.ivLogoUnit = ivLogoUnit;
    this.leftLine = leftLine;
    this.line = line;
    this.llContentBg = llContentBg;
    this.llCurrentStatus = llCurrentStatus;
    this.llMedications = llMedications;
    this.llNotes = llNotes;
    this.llUnit = llUnit;
    this.tvComments = tvComments;
    this.tvDate = tvDate;
    this.tvNameMedications = tvNameMedications;
    this.tvStatusName = tvStatusName;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvUnitValue = tvUnitValue;
    this.tvValue = tvValue;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.verticalLine3 = verticalLine3;
  }

  /**
   * Declared as CardView rather than View, so card-specific properties can be set on the root
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the layout_
   * attributes on the layout's root element are dropped until the view is added to a parent
   * elsewhere.
   */
  @NonNull
  public static ItemBsAllRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can create matching layout params, while attaching
   * is left to addView. When attachToParent is true, parent must be non-null because it is
   * dereferenced.
   */
  @NonNull
  public static ItemBsAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bs_all_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView. If the root is some other view type, every lookup can pass and
   * the cast at construction then throws ClassCastException. The lookups stop at the first absent
   * child, so a row missing both tv_date and tv_time reports only tv_date.
   */
  @NonNull
  public static ItemBsAllRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and id is reassigned just
      // before each one, so a failed lookup leaves its own id behind.
      id = R.id.iv_logo_medications;
      // findChildViewById searches beneath the root and returns null when no view has the id. Its
      // generic result is assigned straight to the typed local, so a view of the wrong class fails
      // with ClassCastException rather than null.
      ImageView ivLogoMedications = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoMedications == null) {
        break missingId;
      }

      id = R.id.iv_logo_status;
      ImageView ivLogoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoStatus == null) {
        break missingId;
      }

      id = R.id.iv_logo_unit;
      ImageView ivLogoUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoUnit == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content_bg;
      LinearLayout llContentBg = ViewBindings.findChildViewById(rootView, id);
      if (llContentBg == null) {
        break missingId;
      }

      id = R.id.ll_current_status;
      LinearLayout llCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentStatus == null) {
        break missingId;
      }

      id = R.id.ll_medications;
      LinearLayout llMedications = ViewBindings.findChildViewById(rootView, id);
      if (llMedications == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      DinFontTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_date;
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name_medications;
      DinFontTextView tvNameMedications = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMedications == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      DinFontTextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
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

      id = R.id.tv_unit_value;
      DinFontTextView tvUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      DinFontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.vertical_line2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      id = R.id.vertical_line3;
      View verticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine3 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, which is what lets every
      // public field be declared NonNull.
      return new ItemBsAllRecordBinding((CardView) rootView, ivLogoMedications, ivLogoStatus,
          ivLogoUnit, leftLine, line, llContentBg, llCurrentStatus, llMedications, llNotes, llUnit,
          tvComments, tvDate, tvNameMedications, tvStatusName, tvTime, tvUnit, tvUnitValue, tvValue,
          verticalLine1, verticalLine2, verticalLine3);
    }
    // Reached only through a break, so id holds the failing lookup's id. For example, if the first
    // eleven views exist but tv_date does not, id is R.id.tv_date, and its full resource name is
    // looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as soon as a required child is absent, and the message names the view, so a
    // mismatched layout shows up at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
