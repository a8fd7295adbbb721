/*
 * Binds the item_alarm layout, whose root is a SwipeMenuLayout holding a delete button area, a
 * content area, an IosSwitchButton and three text views. bind looks each child up in a fixed
 * order, throws with the first missing id's name, and otherwise passes everything to the private
 * constructor. The itemView field is not looked up: it is the root cast to SwipeMenuLayout, so
 * itemView and getRoot return the same object.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;
import com.nortaro.coolring.widget.swipedelete.SwipeMenuLayout;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final LinearLayout itemContent;

  /**
   * Refers to the very same view as rootView, exposed publicly under this name.
   */
  @NonNull
  public final SwipeMenuLayout itemView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final IosSwitchButton swAlarmAcvited;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvAlarmRepeat;

  @NonNull
  public final TextView tvAlarmTime;

  private ItemAlarmBinding(@NonNull SwipeMenuLayout rootView, @NonNull RelativeLayout btnDelete,
      @NonNull LinearLayout itemContent, @NonNull SwipeMenuLayout itemView,
      @NonNull LinearLayout llContent, @NonNull IosSwitchButton swAlarmAcvited,
      @NonNull TextView tvAlarmName, @NonNull TextView tvAlarmRepeat,
      @NonNull TextView tvAlarmTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.itemContent = itemContent;
    this.itemView = itemView;
    this.llContent = llContent;
    this.swAlarmAcvited = swAlarmAcvited;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmRepeat = tvAlarmRepeat;
    this.tvAlarmTime = tvAlarmTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve the root's layout params; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The order of checks is btn_delete, item_content, ll_content, sw_alarm_acvited,
      // tv_alarm_name, tv_alarm_repeat, then tv_alarm_time; id always holds the one being tried,
      // so a break reports the first missing view in this order.
      id = R.id.btn_delete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so this step cannot break out; a root of
      // another type throws ClassCastException here, before ll_content is checked.
      SwipeMenuLayout itemView = (SwipeMenuLayout) rootView;

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The switch is typed as IosSwitchButton, so a view with this id that has another class
      // fails on assignment rather than being reported as missing.
      id = R.id.sw_alarm_acvited;
      IosSwitchButton swAlarmAcvited = ViewBindings.findChildViewById(rootView, id);
      if (swAlarmAcvited == null) {
        break missingId;
      }

      id = R.id.tv_alarm_name;
      TextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_repeat;
      TextView tvAlarmRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRepeat == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts act on the same object.
      return new ItemAlarmBinding((SwipeMenuLayout) rootView, btnDelete, itemContent, itemView,
          llContent, swAlarmAcvited, tvAlarmName, tvAlarmRepeat, tvAlarmTime);
    }
    // The message carries the package:type/entry name of the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
