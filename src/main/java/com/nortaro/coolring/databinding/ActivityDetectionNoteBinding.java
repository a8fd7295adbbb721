/*
 * Binds the detection-note layout to typed fields: a RelativeLayout holding a next-step button, a
 * not-show checkbox, four images and a content text. inflate creates the views from
 * activity_detection_note and passes the tree to bind, which resolves every child by id in a fixed
 * order and throws if any is missing. The root is exposed twice, through getRoot and through the
 * public rootView field.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityDetectionNoteBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field, because bind passes the
   * one root view for both.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final StateButton btNextStep;

  @NonNull
  public final CheckBox cbNotShow;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDetectionBracelet;

  @NonNull
  public final ImageView ivDetectionPrecautions;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DinFontTextView tvContent;

  /**
   * The first parameter fills rootLayout and rootView0 fills the public rootView; bind passes the
   * same view for both.
   */
  private ActivityDetectionNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull StateButton btNextStep, @NonNull CheckBox cbNotShow, @NonNull ImageView ivClick,
      @NonNull ImageView ivClose, @NonNull ImageView ivDetectionBracelet,
      @NonNull ImageView ivDetectionPrecautions, @NonNull RelativeLayout rootView0,
      @NonNull DinFontTextView tvContent) {
    this.rootLayout = rootView;
    this.btNextStep = btNextStep;
    this.cbNotShow = cbNotShow;
    this.ivClick = ivClick;
    this.ivClose = ivClose;
    this.ivDetectionBracelet = ivDetectionBracelet;
    this.ivDetectionPrecautions = ivDetectionPrecautions;
    this.rootView = rootView0;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDetectionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved against it. The view is attached
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detection_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectionNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so only the first missing
    // view in the order below is reported. For example, with iv_close absent the message names
    // iv_close, and the later lookups never run.
    missingId: {
      id = R.id.bt_nextStep;
      StateButton btNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btNextStep == null) {
        break missingId;
      }

      id = R.id.cb_not_show;
      CheckBox cbNotShow = ViewBindings.findChildViewById(rootView, id);
      if (cbNotShow == null) {
        break missingId;
      }

      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_detection_bracelet;
      ImageView ivDetectionBracelet = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectionBracelet == null) {
        break missingId;
      }

      id = R.id.iv_detection_precautions;
      ImageView ivDetectionPrecautions = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectionPrecautions == null) {
        break missingId;
      }

      // rootView0 is the root cast, not a child lookup, so a root that is not a RelativeLayout
      // throws ClassCastException before tv_content is checked.
      RelativeLayout rootView0 = (RelativeLayout) rootView;

      id = R.id.tv_content;
      DinFontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityDetectionNoteBinding((RelativeLayout) rootView, btNextStep, cbNotShow,
          ivClick, ivClose, ivDetectionBracelet, ivDetectionPrecautions, rootView0, tvContent);
    }
    // Turns the numeric id into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
