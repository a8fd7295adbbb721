/*
 * Binds the item_bp_all_record layout, a CardView holding two plain Views, a LinearLayout and five
 * DinFontTextView fields. The inflate overloads inflate the layout and hand the root to bind,
 * which resolves all eight children in a fixed order and throws on the first one absent, naming
 * its resource. The root is cast to CardView only after every lookup succeeds, in the return
 * statement.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemBpAllRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so whatever view class the layout uses for this id is accepted without
   * a type check.
   */
  @NonNull
  public final View ivStatusLight;

  /**
   * Also a plain View; only its presence is required, not its class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContentBg;

  @NonNull
  public final DinFontTextView tvDate;

  @NonNull
  public final DinFontTextView tvStatus;

  @NonNull
  public final DinFontTextView tvTime;

  @NonNull
  public final DinFontTextView tvV1;

  @NonNull
  public final DinFontTextView tvV2;

  private ItemBpAllRecordBinding(@NonNull CardView rootView, @NonNull View ivStatusLight,
      @NonNull View line, @NonNull LinearLayout llContentBg, @NonNull DinFontTextView tvDate,
      @NonNull DinFontTextView tvStatus, @NonNull DinFontTextView tvTime,
      @NonNull DinFontTextView tvV1, @NonNull DinFontTextView tvV2) {
    this.rootView = rootView;
    this.ivStatusLight = ivStatusLight;
    this.line = line;
    this.llContentBg = llContentBg;
    this.tvDate = tvDate;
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
  public static ItemBpAllRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBpAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching happens below, and requesting
    // it with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_bp_all_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBpAllRecordBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Checks run iv_status_light, line, ll_content_bg, tv_date, tv_status, tv_time, tv_v1,
      // tv_v2; id always holds the current one, so if only tv_date and tv_v2 were absent the
      // message would name tv_date.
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

      id = R.id.ll_content_bg;
      // Unlike the two plain View lookups above, this one expects a LinearLayout, so a view of
      // another class under this id throws on assignment instead of being reported missing.
      LinearLayout llContentBg = ViewBindings.findChildViewById(rootView, id);
      if (llContentBg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // The CardView cast comes last, so a root of the wrong type surfaces as a ClassCastException
      // only after all eight children were found.
      return new ItemBpAllRecordBinding((CardView) rootView, ivStatusLight, line, llContentBg,
          tvDate, tvStatus, tvTime, tvV1, tvV2);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
