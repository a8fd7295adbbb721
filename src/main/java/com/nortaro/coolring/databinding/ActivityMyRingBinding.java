/*
 * Wraps the activity_my_ring layout in an object that exposes its views as final typed fields.
 * Either inflate overload inflates the layout and hands the root to bind, which is the only place
 * lookups happen and the only caller of the private constructor. bind checks the required views in
 * a fixed order and either returns a full instance or throws, so an instance exists only once
 * every lookup has succeeded.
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
import com.nortaro.coolring.widget.IosSwitchButton;

public final class ActivityMyRingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btUnbind;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final DinFontTextView itemTitle;

  @NonNull
  public final ImageView ivClearArrow;

  @NonNull
  public final ImageView ivOtaArrow;

  @NonNull
  public final ImageView ivOtaUpdateFlag;

  @NonNull
  public final ImageView ivShutdownArrow;

  @NonNull
  public final RelativeLayout llClearData;

  @NonNull
  public final RelativeLayout llShutdown;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final IosSwitchButton swLowTip;

  @NonNull
  public final DinFontTextView tvDevMac;

  @NonNull
  public final DinFontTextView tvDevName;

  @NonNull
  public final DinFontTextView tvSoftwareVersion;

  @NonNull
  public final DinFontTextView tvVersionStatus;

  private ActivityMyRingBinding(@NonNull LinearLayout rootView, @NonNull StateButton btUnbind,
      @NonNull TitleViewBinding includeTitle, @NonNull DinFontTextView itemTitle,
      @NonNull ImageView ivClearArrow, @NonNull ImageView ivOtaArrow,
      @NonNull ImageView ivOtaUpdateFlag, @NonNull ImageView ivShutdownArrow,
      @NonNull RelativeLayout llClearData, @NonNull RelativeLayout llShutdown,
      @NonNull RelativeLayout rlCheckUpdate, @NonNull IosSwitchButton swLowTip,
      @NonNull DinFontTextView tvDevMac, @NonNull DinFontTextView tvDevName,
      @NonNull DinFontTextView tvSoftwareVersion, @NonNull DinFontTextView tvVersionStatus) {
    this.rootView = rootView;
    this.btUnbind = btUnbind;
    this.includeTitle = includeTitle;
    this.itemTitle = itemTitle;
    this.ivClearArrow = ivClearArrow;
    this.ivOtaArrow = ivOtaArrow;
    this.ivOtaUpdateFlag = ivOtaUpdateFlag;
    this.ivShutdownArrow = ivShutdownArrow;
    this.llClearData = llClearData;
    this.llShutdown = llShutdown;
    this.rlCheckUpdate = rlCheckUpdate;
    this.swLowTip = swLowTip;
    this.tvDevMac = tvDevMac;
    this.tvDevName = tvDevName;
    this.tvSoftwareVersion = tvSoftwareVersion;
    this.tvVersionStatus = tvVersionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params to derive, so the caller must attach the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterward
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so any break leaves id naming the view
    // that was not found; if ll_shutdown is missing, lookups stop there and the later ones are
    // skipped.
    missingId: {
      // bt_unbind is checked first, so it is the name reported when several views are missing
      // together.
      id = R.id.bt_unbind;
      StateButton btUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btUnbind == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // The include is found as a plain View and only then wrapped, so a missing include is
      // reported with this ID and TitleViewBinding.bind is never called for it.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.item_title;
      DinFontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_clear_arrow;
      ImageView ivClearArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivClearArrow == null) {
        break missingId;
      }

      id = R.id.iv_ota_arrow;
      ImageView ivOtaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOtaArrow == null) {
        break missingId;
      }

      id = R.id.iv_ota_update_flag;
      ImageView ivOtaUpdateFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivOtaUpdateFlag == null) {
        break missingId;
      }

      id = R.id.iv_shutdown_arrow;
      ImageView ivShutdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShutdownArrow == null) {
        break missingId;
      }

      id = R.id.ll_clear_data;
      RelativeLayout llClearData = ViewBindings.findChildViewById(rootView, id);
      if (llClearData == null) {
        break missingId;
      }

      id = R.id.ll_shutdown;
      RelativeLayout llShutdown = ViewBindings.findChildViewById(rootView, id);
      if (llShutdown == null) {
        break missingId;
      }

      id = R.id.rl_check_update;
      RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.sw_low_tip;
      IosSwitchButton swLowTip = ViewBindings.findChildViewById(rootView, id);
      if (swLowTip == null) {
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

      id = R.id.tv_softwareVersion;
      DinFontTextView tvSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_status;
      DinFontTextView tvVersionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionStatus == null) {
        break missingId;
      }

      // Casting the argument to LinearLayout means a root of another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityMyRingBinding((LinearLayout) rootView, btUnbind, binding_includeTitle,
          itemTitle, ivClearArrow, ivOtaArrow, ivOtaUpdateFlag, ivShutdownArrow, llClearData,
          llShutdown, rlCheckUpdate, swLowTip, tvDevMac, tvDevName, tvSoftwareVersion,
          tvVersionStatus);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
