/*
 * Gives typed access to the views of the item_device layout, whose root is a CardView. Both
 * inflate overloads end in bind, which looks up five required children by id and passes them to
 * the private constructor, so an instance exists only once every view has been found. Callers then
 * read the public final fields and getRoot, and nothing changes after construction.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBatteryCharging;

  @NonNull
  public final ImageView ivDevType;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final DinFontTextView tvDevMac;

  @NonNull
  public final DinFontTextView tvDevName;

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup stores its id before searching, so after a break the variable id names the view
    // that was not found. For example, with tv_devMac absent, id holds R.id.tv_devMac and the
    // three views already found are dropped.
    missingId: {
      id = R.id.iv_battery_charging;
      ImageView ivBatteryCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCharging == null) {
        break missingId;
      }

      id = R.id.iv_dev_type;
      ImageView ivDevType = ViewBindings.findChildViewById(rootView, id);
      if (ivDevType == null) {
        break missingId;
      }

      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.tv_devMac;
      DinFontTextView tvDevMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDevMac == null) {
        break missingId;
      }

      id = R.id.tv_devName;
      DinFontTextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CardView.
      return new ItemDeviceBinding((CardView) rootView, ivBatteryCharging, ivDevType, ivJiantou,
          tvDevMac, tvDevName);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemDeviceBinding(@NonNull CardView rootView, @NonNull ImageView ivBatteryCharging,
      @NonNull ImageView ivDevType, @NonNull ImageView ivJiantou, @NonNull DinFontTextView tvDevMac,
      @NonNull DinFontTextView tvDevName) {
    this.rootView = rootView;
    this.ivBatteryCharging = ivBatteryCharging;
    this.ivDevType = ivDevType;
    this.ivJiantou = ivJiantou;
    this.tvDevMac = tvDevMac;
    this.tvDevName = tvDevName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
