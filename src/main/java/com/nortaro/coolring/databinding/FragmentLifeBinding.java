/*
 * Wraps the inflated fragment_life layout in an object holding a typed, final reference to each
 * required child view, so code using the layout reads fields instead of repeating id lookups.
 * Either inflate overload inflates the layout and passes its root to bind. Bind looks up each
 * child under that root, in the alphabetical order of the id names, and only then calls the
 * private constructor. If any child is absent, bind stops at the first one and throws a
 * NullPointerException naming that id's resource. The child at R.id.p_info_view is exposed as its
 * own HeadViewBinding rather than as a view.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.header.ClassicsHeader;
import com.nortaro.commonlib.widget.CustomItemView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class FragmentLifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar batteryPb;

  @NonNull
  public final CustomItemView civAutoHeartSet;

  @NonNull
  public final CustomItemView civCallNotification;

  @NonNull
  public final CustomItemView civCounter;

  @NonNull
  public final CustomItemView civFamilyCare;

  @NonNull
  public final CustomItemView civFindDevice;

  @NonNull
  public final CustomItemView civGesture;

  @NonNull
  public final CustomItemView civMore;

  @NonNull
  public final CustomItemView civMsGames;

  @NonNull
  public final CustomItemView civMsgNotification;

  @NonNull
  public final CustomItemView civMyOrder;

  @NonNull
  public final CustomItemView civNightMode;

  @NonNull
  public final CustomItemView civPhoto;

  @NonNull
  public final CustomItemView civScreenBrightness;

  @NonNull
  public final CustomItemView civStatusReminder;

  @NonNull
  public final CustomItemView civTarget;

  @NonNull
  public final CustomItemView civTimeSetting;

  @NonNull
  public final CustomItemView civUnit;

  @NonNull
  public final CustomItemView civUseHelp;

  @NonNull
  public final CustomItemView civWearingSettings;

  @NonNull
  public final ClassicsHeader classics;

  @NonNull
  public final ImageView ivAddDev;

  @NonNull
  public final ImageView ivBatteryCharging;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final HeadViewBinding pInfoView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlConnected;

  @NonNull
  public final RelativeLayout rlDevInfo;

  @NonNull
  public final RelativeLayout rlNoDev;

  @NonNull
  public final DinFontTextView tvAdd;

  @NonNull
  public final DinFontTextView tvDevName;

  @NonNull
  public final DinFontTextView tvElectrical;

  @NonNull
  public final DinFontTextView tvStatus;

  @NonNull
  public final DinFontTextView tvText1;

  @NonNull
  public final DinFontTextView tvText1Stub;

  @NonNull
  public final DinFontTextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after each argument has been found non-null. The
   * argument order here must match the call in bind.
   */
  private FragmentLifeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar batteryPb,
      @NonNull CustomItemView civAutoHeartSet, @NonNull CustomItemView civCallNotification,
      @NonNull CustomItemView civCounter, @NonNull CustomItemView civFamilyCare,
      @NonNull CustomItemView civFindDevice, @NonNull CustomItemView civGesture,
      @NonNull CustomItemView civMore, @NonNull CustomItemView civMsGames,
      @NonNull CustomItemView civMsgNotification, @NonNull CustomItemView civMyOrder,
      @NonNull CustomItemView civNightMode, @NonNull CustomItemView civPhoto,
      @NonNull CustomItemView civScreenBrightness, @NonNull CustomItemView civStatusReminder,
      @NonNull CustomItemView civTarget, @NonNull CustomItemView civTimeSetting,
      @NonNull CustomItemView civUnit, @NonNull CustomItemView civUseHelp,
      @NonNull CustomItemView civWearingSettings, @NonNull ClassicsHeader classics,
      @NonNull ImageView ivAddDev, @NonNull ImageView ivBatteryCharging,
      @NonNull ImageView ivRight, @NonNull ImageView ivRing, @NonNull LinearLayout llDot,
      @NonNull HeadViewBinding pInfoView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlConnected, @NonNull RelativeLayout rlDevInfo,
      @NonNull RelativeLayout rlNoDev, @NonNull DinFontTextView tvAdd,
      @NonNull DinFontTextView tvDevName, @NonNull DinFontTextView tvElectrical,
      @NonNull DinFontTextView tvStatus, @NonNull DinFontTextView tvText1,
      @NonNull DinFontTextView tvText1Stub, @NonNull DinFontTextView tvTitle,
      @NonNull View viewLine) {
    // Plain field copies. The fields are final, so a binding always points at the views found when
    // bind ran.
    this.rootView = rootView;
    this.batteryPb = batteryPb;
    this.civAutoHeartSet = civAutoHeartSet;
    this.civCallNotification = civCallNotification;
    this.civCounter = civCounter;
    this.civFamilyCare = civFamilyCare;
    this.civFindDevice = civFindDevice;
    this.civGesture = civGesture;
    this.civMore = civMore;
    this.civMsGames = civMsGames;
    this.civMsgNotification = civMsgNotification;
    this.civMyOrder = civMyOrder;
    this.civNightMode = civNightMode;
    this.civPhoto = civPhoto;
    this.civScreenBrightness = civScreenBrightness;
    this.civStatusReminder = civStatusReminder;
    this.civTarget = civTarget;
    this.civTimeSetting = civTimeSetting;
    this.civUnit = civUnit;
    this.civUseHelp = civUseHelp;
    this.civWearingSettings = civWearingSettings;
    this.classics = classics;
    this.ivAddDev = ivAddDev;
    this.ivBatteryCharging = ivBatteryCharging;
    this.ivRight = ivRight;
    this.ivRing = ivRing;
    this.llDot = llDot;
    this.pInfoView = pInfoView;
    this.refreshLayout = refreshLayout;
    this.rlConnected = rlConnected;
    this.rlDevInfo = rlDevInfo;
    this.rlNoDev = rlNoDev;
    this.tvAdd = tvAdd;
    this.tvDevName = tvDevName;
    this.tvElectrical = tvElectrical;
    this.tvStatus = tvStatus;
    this.tvText1 = tvText1;
    this.tvText1Stub = tvText1Stub;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and its layout_*
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_life, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so attachToParent true needs a non-null parent or this
      // call throws.
      parent.addView(root);
    }
    // A child that cannot be found surfaces from bind, after the root may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLifeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception.
    int id;
    missingId: {
      id = R.id.battery_pb;
      // The generic result is cast to the local's type. A view with this id but of another class
      // throws ClassCastException here instead of reaching the null check, and the same applies to
      // every typed lookup below.
      ProgressBar batteryPb = ViewBindings.findChildViewById(rootView, id);
      if (batteryPb == null) {
        break missingId;
      }

      id = R.id.civ_autoHeartSet;
      CustomItemView civAutoHeartSet = ViewBindings.findChildViewById(rootView, id);
      if (civAutoHeartSet == null) {
        break missingId;
      }

      id = R.id.civ_call_notification;
      CustomItemView civCallNotification = ViewBindings.findChildViewById(rootView, id);
      if (civCallNotification == null) {
        break missingId;
      }

      id = R.id.civ_counter;
      CustomItemView civCounter = ViewBindings.findChildViewById(rootView, id);
      if (civCounter == null) {
        break missingId;
      }

      id = R.id.civ_family_care;
      CustomItemView civFamilyCare = ViewBindings.findChildViewById(rootView, id);
      if (civFamilyCare == null) {
        break missingId;
      }

      id = R.id.civ_find_device;
      CustomItemView civFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (civFindDevice == null) {
        break missingId;
      }

      id = R.id.civ_gesture;
      CustomItemView civGesture = ViewBindings.findChildViewById(rootView, id);
      if (civGesture == null) {
        break missingId;
      }

      id = R.id.civ_more;
      CustomItemView civMore = ViewBindings.findChildViewById(rootView, id);
      if (civMore == null) {
        break missingId;
      }

      id = R.id.civ_ms_games;
      CustomItemView civMsGames = ViewBindings.findChildViewById(rootView, id);
      if (civMsGames == null) {
        break missingId;
      }

      id = R.id.civ_msg_notification;
      CustomItemView civMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (civMsgNotification == null) {
        break missingId;
      }

      id = R.id.civ_my_order;
      CustomItemView civMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (civMyOrder == null) {
        break missingId;
      }

      id = R.id.civ_night_mode;
      CustomItemView civNightMode = ViewBindings.findChildViewById(rootView, id);
      if (civNightMode == null) {
        break missingId;
      }

      id = R.id.civ_photo;
      CustomItemView civPhoto = ViewBindings.findChildViewById(rootView, id);
      if (civPhoto == null) {
        break missingId;
      }

      id = R.id.civ_screen_brightness;
      CustomItemView civScreenBrightness = ViewBindings.findChildViewById(rootView, id);
      if (civScreenBrightness == null) {
        break missingId;
      }

      id = R.id.civ_status_reminder;
      CustomItemView civStatusReminder = ViewBindings.findChildViewById(rootView, id);
      if (civStatusReminder == null) {
        break missingId;
      }

      id = R.id.civ_target;
      CustomItemView civTarget = ViewBindings.findChildViewById(rootView, id);
      if (civTarget == null) {
        break missingId;
      }

      id = R.id.civ_time_setting;
      CustomItemView civTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (civTimeSetting == null) {
        break missingId;
      }

      id = R.id.civ_unit;
      CustomItemView civUnit = ViewBindings.findChildViewById(rootView, id);
      if (civUnit == null) {
        break missingId;
      }

      id = R.id.civ_use_help;
      CustomItemView civUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (civUseHelp == null) {
        break missingId;
      }

      id = R.id.civ_wearing_settings;
      CustomItemView civWearingSettings = ViewBindings.findChildViewById(rootView, id);
      if (civWearingSettings == null) {
        break missingId;
      }

      // Lookups continue in id-name order after the civ_ run. If two ids are absent, for example
      // civ_unit and tv_title, only civ_unit is reported, because its step breaks first.
      id = R.id.classics;
      ClassicsHeader classics = ViewBindings.findChildViewById(rootView, id);
      if (classics == null) {
        break missingId;
      }

      id = R.id.iv_addDev;
      ImageView ivAddDev = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDev == null) {
        break missingId;
      }

      id = R.id.iv_battery_charging;
      ImageView ivBatteryCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCharging == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_ring;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.p_info_view;
      // Looked up as plain View because it is only passed on to HeadViewBinding.bind.
      View pInfoView = ViewBindings.findChildViewById(rootView, id);
      if (pInfoView == null) {
        break missingId;
      }
      // Runs only after the null check, so HeadViewBinding.bind never receives null from this
      // step.
      HeadViewBinding binding_pInfoView = HeadViewBinding.bind(pInfoView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_connected;
      RelativeLayout rlConnected = ViewBindings.findChildViewById(rootView, id);
      if (rlConnected == null) {
        break missingId;
      }

      id = R.id.rl_devInfo;
      RelativeLayout rlDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDevInfo == null) {
        break missingId;
      }

      id = R.id.rl_noDev;
      RelativeLayout rlNoDev = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDev == null) {
        break missingId;
      }

      id = R.id.tv_add;
      DinFontTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_devName;
      DinFontTextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_electrical;
      DinFontTextView tvElectrical = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrical == null) {
        break missingId;
      }

      id = R.id.tv_status;
      DinFontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      DinFontTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text1_stub;
      DinFontTextView tvText1Stub = ViewBindings.findChildViewById(rootView, id);
      if (tvText1Stub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as View, so only absence can fail this step, never a class mismatch.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached once every lookup above has returned non-null; the cast of the root to
      // LinearLayout is the last check.
      return new FragmentLifeBinding((LinearLayout) rootView, batteryPb, civAutoHeartSet,
          civCallNotification, civCounter, civFamilyCare, civFindDevice, civGesture, civMore,
          civMsGames, civMsgNotification, civMyOrder, civNightMode, civPhoto, civScreenBrightness,
          civStatusReminder, civTarget, civTimeSetting, civUnit, civUseHelp, civWearingSettings,
          classics, ivAddDev, ivBatteryCharging, ivRight, ivRing, llDot, binding_pInfoView,
          refreshLayout, rlConnected, rlDevInfo, rlNoDev, tvAdd, tvDevName, tvElectrical, tvStatus,
          tvText1, tvText1Stub, tvTitle, viewLine);
    }
    // getResourceName returns the full package:type/entry name of the id left from the failed
    // step. For example, if the ll_dot lookup broke out, the message ends with id/ll_dot.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is an absent view, so a
    // caller catching by type must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
