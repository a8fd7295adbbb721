/*
 * Gives typed access to the activity_bp_manual_record layout: the bt_save StateButton, the title
 * include, and four RelativeLayouts, four iv_*_arrow ImageViews and four DinFontTextViews keyed
 * date, dbp, sbp and time. Inflation passes the tree to bind, which resolves fourteen ids in a
 * fixed order. The binding is constructed only if all fourteen are found. The first absent id ends
 * the lookups and is named in a NullPointerException.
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

public final class ActivityBpManualRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btSave;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final ImageView ivDbpArrow;

  @NonNull
  public final ImageView ivSbpArrow;

  @NonNull
  public final ImageView ivTimeArrow;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlDbpView;

  @NonNull
  public final RelativeLayout rlSbpView;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final DinFontTextView tvDate;

  @NonNull
  public final DinFontTextView tvDbp;

  @NonNull
  public final DinFontTextView tvSbp;

  @NonNull
  public final DinFontTextView tvTime;

  /**
   * Every argument comes from a lookup in bind that already passed its null check. The parameter
   * order must match the order bind passes them, since several share a type and a swap would still
   * compile.
   */
  private ActivityBpManualRecordBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btSave, @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView ivDateArrow, @NonNull ImageView ivDbpArrow, @NonNull ImageView ivSbpArrow,
      @NonNull ImageView ivTimeArrow, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlDbpView, @NonNull RelativeLayout rlSbpView,
      @NonNull RelativeLayout rlTime, @NonNull DinFontTextView tvDate,
      @NonNull DinFontTextView tvDbp, @NonNull DinFontTextView tvSbp,
      @NonNull DinFontTextView tvTime) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.includeTitle = includeTitle;
    this.ivDateArrow = ivDateArrow;
    this.ivDbpArrow = ivDbpArrow;
    this.ivSbpArrow = ivSbpArrow;
    this.ivTimeArrow = ivTimeArrow;
    this.rlDate = rlDate;
    this.rlDbpView = rlDbpView;
    this.rlSbpView = rlSbpView;
    this.rlTime = rlTime;
    this.tvDate = tvDate;
    this.tvDbp = tvDbp;
    this.tvSbp = tvSbp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpManualRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpManualRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated LinearLayout root for bind;
    // parent, if given, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_bp_manual_record, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpManualRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Lookups go bt_save, includeTitle, the four arrows, the four RelativeLayouts, then the four
    // text views. A layout missing both rl_time and tv_date reports rl_time, the earlier of the
    // two.
    missingId: {
      id = R.id.bt_save;
      // The view is typed by the assignment target, so a bt_save view that is not a StateButton
      // throws ClassCastException rather than taking the missing-view path.
      StateButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to TitleViewBinding.bind, so the field
      // exposes it through that binding instead of as a View.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_date_arrow;
      ImageView ivDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.iv_dbp_arrow;
      ImageView ivDbpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDbpArrow == null) {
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

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_dbp_view;
      RelativeLayout rlDbpView = ViewBindings.findChildViewById(rootView, id);
      if (rlDbpView == null) {
        break missingId;
      }

      id = R.id.rl_sbp_view;
      RelativeLayout rlSbpView = ViewBindings.findChildViewById(rootView, id);
      if (rlSbpView == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // tv_date and the other three text views must be DinFontTextView instances, or the
      // assignment throws ClassCastException.
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dbp;
      DinFontTextView tvDbp = ViewBindings.findChildViewById(rootView, id);
      if (tvDbp == null) {
        break missingId;
      }

      id = R.id.tv_sbp;
      DinFontTextView tvSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvSbp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here after all
      // fourteen lookups succeed.
      return new ActivityBpManualRecordBinding((LinearLayout) rootView, btSave, binding_includeTitle,
          ivDateArrow, ivDbpArrow, ivSbpArrow, ivTimeArrow, rlDate, rlDbpView, rlSbpView, rlTime,
          tvDate, tvDbp, tvSbp, tvTime);
    }
    // Runs only after a break; getResourceName maps the numeric id to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
