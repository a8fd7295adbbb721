/*
 * Binds the item_bp_record layout, a CardView holding two plain Views and four DinFontTextView
 * fields. It has the same views as ItemBpAllRecordBinding minus ll_content_bg and tv_date. The
 * inflate overloads inflate the layout and pass the root to bind, which looks the six children up
 * in order, throws with the first missing one's name, and otherwise casts the root and builds the
 * binding.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemBpRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A plain View, so any view class under this id is accepted; the same holds for line below.
   */
  @NonNull
  public final View ivStatusLight;

  @NonNull
  public final View line;

  @NonNull
  public final DinFontTextView tvStatus;

  @NonNull
  public final DinFontTextView tvTime;

  @NonNull
  public final DinFontTextView tvV1;

  @NonNull
  public final DinFontTextView tvV2;

  private ItemBpRecordBinding(@NonNull CardView rootView, @NonNull View ivStatusLight,
      @NonNull View line, @NonNull DinFontTextView tvStatus, @NonNull DinFontTextView tvTime,
      @NonNull DinFontTextView tvV1, @NonNull DinFontTextView tvV2) {
    this.rootView = rootView;
    this.ivStatusLight = ivStatusLight;
    this.line = line;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below, and attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_bp_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBpRecordBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The six lookups run iv_status_light, line, tv_status, tv_time, tv_v1, tv_v2; e.g. with
      // tv_time missing, the four views before it are found and dropped, and the message names
      // tv_time.
      id = R.id.iv_status_light;
      View ivStatusLight = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_status;
      DinFontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_v1;
      DinFontTextView tvV1 = ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.tv_v2;
      DinFontTextView tvV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise ClassCastException is thrown here after all six
      // lookups have passed.
      return new ItemBpRecordBinding((CardView) rootView, ivStatusLight, line, tvStatus, tvTime,
          tvV1, tvV2);
    }
    // The failing id is turned into its package:type/entry name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
