/*
 * Gives typed access to the views of the activity_problemfeedback layout: edit fields, a GridView,
 * a LabelsView, a CheckBox, a NestedScrollView, a button, text views, and the included title as a
 * TitleViewBinding. inflate creates the tree and passes it to bind, which checks each required
 * child by id in order and hands them to the private constructor. The root appears twice, as the
 * private rootView_ behind getRoot and as the public rootView field. A missing view stops the
 * lookup at its id and ends as a NullPointerException naming it.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontEditText;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.LabelsView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityProblemfeedbackBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps this name apart from the public rootView field,
   * which holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final StateButton btSure;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final DinFontEditText etContent;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final LabelsView labelView;

  @NonNull
  public final LinearLayout llCbAgree;

  /**
   * Checked like any other child, so the layout must contain placeholder_view even though it is
   * typed only as View.
   */
  @NonNull
  public final View placeholderView;

  /**
   * The same LinearLayout as rootView_, exposed publicly; both come from casting the view passed
   * to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final DinFontTextView tvAgreeVipTip;

  @NonNull
  public final DinFontTextView tvCount;

  @NonNull
  public final DinFontTextView tvPicCount;

  private ActivityProblemfeedbackBinding(@NonNull LinearLayout rootView_,
      @NonNull StateButton btSure, @NonNull CheckBox cbAgree, @NonNull AppCompatEditText etContact,
      @NonNull DinFontEditText etContent, @NonNull GridView gridview,
      @NonNull LabelsView labelView, @NonNull LinearLayout llCbAgree,
      @NonNull View placeholderView, @NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull TitleViewBinding titleLayout,
      @NonNull DinFontTextView tvAgreeVipTip, @NonNull DinFontTextView tvCount,
      @NonNull DinFontTextView tvPicCount) {
    this.rootView_ = rootView_;
    this.btSure = btSure;
    this.cbAgree = cbAgree;
    this.etContact = etContact;
    this.etContent = etContent;
    this.gridview = gridview;
    this.labelView = labelView;
    this.llCbAgree = llCbAgree;
    this.placeholderView = placeholderView;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.tvAgreeVipTip = tvAgreeVipTip;
    this.tvCount = tvCount;
    this.tvPicCount = tvPicCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProblemfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added to parent afterwards,
   * so parent must be non-null then.
   */
  @NonNull
  public static ActivityProblemfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_problemfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child here is required. The order of lookups, starting from bt_sure, decides which id is
   * reported when several are missing.
   */
  @NonNull
  public static ActivityProblemfeedbackBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_sure;
      StateButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_contact;
      AppCompatEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      DinFontEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.labelView;
      LabelsView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.ll_cb_agree;
      LinearLayout llCbAgree = ViewBindings.findChildViewById(rootView, id);
      if (llCbAgree == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The names cross over here: this local holds the cast root and is passed as the public
      // rootView field. The rootView parameter, cast again in the return, becomes the private
      // rootView_. Both are the same object.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Found as a plain View, checked for null, then wrapped, so a missing include reports
      // titleLayout's own id.
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tv_agree_vip_tip;
      DinFontTextView tvAgreeVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeVipTip == null) {
        break missingId;
      }

      id = R.id.tv_count;
      DinFontTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      DinFontTextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded, so no view passed here is null.
      return new ActivityProblemfeedbackBinding((LinearLayout) rootView, btSure, cbAgree, etContact,
          etContent, gridview, labelView, llCbAgree, placeholderView, rootView_, scrollView,
          binding_titleLayout, tvAgreeVipTip, tvCount, tvPicCount);
    }
    // id holds the entry that failed, so getResourceName yields its full resource name for the
    // message. An id with no resource name makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
