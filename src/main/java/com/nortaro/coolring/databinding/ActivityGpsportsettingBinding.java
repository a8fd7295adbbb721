/*
 * Binds the activity_gpsportsetting layout: inflate creates the view tree and bind resolves five
 * required children, including the title include, which is wrapped in its own TitleViewBinding.
 * Each lookup runs in a fixed order and stops at the first absent view, so a binding either holds
 * every child or is never built.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.MyItemView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

public final class ActivityGpsportsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyItemView backgroundLocationPermission;

  /**
   * Bound to R.id.creen_always_on, one of three IosSwitchButton fields resolved in bind.
   */
  @NonNull
  public final IosSwitchButton creenAlwaysOn;

  @NonNull
  public final IosSwitchButton pauseAuto;

  /**
   * This is not a raw view: the included title layout is exposed as a nested binding, so its own
   * child views are reached through this object.
   */
  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final IosSwitchButton toSpeech;

  private ActivityGpsportsettingBinding(@NonNull LinearLayout rootView,
      @NonNull MyItemView backgroundLocationPermission, @NonNull IosSwitchButton creenAlwaysOn,
      @NonNull IosSwitchButton pauseAuto, @NonNull TitleViewBinding titleLayout,
      @NonNull IosSwitchButton toSpeech) {
    this.rootView = rootView;
    this.backgroundLocationPermission = backgroundLocationPermission;
    this.creenAlwaysOn = creenAlwaysOn;
    this.pauseAuto = pauseAuto;
    this.titleLayout = titleLayout;
    this.toSpeech = toSpeech;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsportsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsportsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gpsportsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsportsettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing;
    // for example, if pause_auto is absent, the first two lookups succeed, id ends as
    // R.id.pause_auto, and the thrown message carries that resource's name.
    missingId: {
      id = R.id.background_location_permission;
      MyItemView backgroundLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationPermission == null) {
        break missingId;
      }

      id = R.id.creen_always_on;
      IosSwitchButton creenAlwaysOn = ViewBindings.findChildViewById(rootView, id);
      if (creenAlwaysOn == null) {
        break missingId;
      }

      id = R.id.pause_auto;
      IosSwitchButton pauseAuto = ViewBindings.findChildViewById(rootView, id);
      if (pauseAuto == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This runs only after the include's view was found, so TitleViewBinding.bind receives a
      // non-null view.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.to_speech;
      IosSwitchButton toSpeech = ViewBindings.findChildViewById(rootView, id);
      if (toSpeech == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGpsportsettingBinding((LinearLayout) rootView,
          backgroundLocationPermission, creenAlwaysOn, pauseAuto, binding_titleLayout, toSpeech);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
