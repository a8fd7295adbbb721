/*
 * Holds typed references to the views of the fragment_gpsportdetailmap layout. The layout's
 * FrameLayout root contains three XUIAlphaImageButtons, a GPSSignLevelView, a MapLayout, a title
 * RelativeLayout, a second FrameLayout, two DinFontTextViews and an ImageView. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each required child by id
 * and either builds the binding or throws, so a returned binding has every field set.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.GPSSignLevelView;
import com.nortaro.coolring.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageButton;
import com.talsaro.v2.gps.map.MapLayout;

public final class FragmentGpsportdetailmapBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and reached only through getRoot, while the children
   * below are public final fields that callers read directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaImageButton goTimer;

  @NonNull
  public final GPSSignLevelView gpsSignLevel;

  @NonNull
  public final XUIAlphaImageButton location;

  @NonNull
  public final XUIAlphaImageButton map;

  @NonNull
  public final MapLayout mapLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final FrameLayout rootBg;

  @NonNull
  public final DinFontTextView tvGpsTitle;

  @NonNull
  public final DinFontTextView tvTitle;

  @NonNull
  public final ImageView view;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private FragmentGpsportdetailmapBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaImageButton goTimer, @NonNull GPSSignLevelView gpsSignLevel,
      @NonNull XUIAlphaImageButton location, @NonNull XUIAlphaImageButton map,
      @NonNull MapLayout mapLayout, @NonNull RelativeLayout rlTitle, @NonNull FrameLayout rootBg,
      @NonNull DinFontTextView tvGpsTitle, @NonNull DinFontTextView tvTitle,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.goTimer = goTimer;
    this.gpsSignLevel = gpsSignLevel;
    this.location = location;
    this.map = map;
    this.mapLayout = mapLayout;
    this.rlTitle = rlTitle;
    this.rootBg = rootBg;
    this.tvGpsTitle = tvGpsTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsportdetailmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes get no LayoutParams from a
    // parent. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsportdetailmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so inflate returns the new root rather than the parent,
    // and bind receives the layout's own root. Attaching is then done by hand. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gpsportdetailmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsportdetailmapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block gives one failure exit, and id always holds the id currently being looked
    // up. For example, if go_timer is found but gps_sign_level is not, the break leaves id at
    // R.id.gps_sign_level, and none of the later lookups run.
    missingId: {
      id = R.id.go_timer;
      XUIAlphaImageButton goTimer = ViewBindings.findChildViewById(rootView, id);
      if (goTimer == null) {
        break missingId;
      }

      id = R.id.gps_sign_level;
      GPSSignLevelView gpsSignLevel = ViewBindings.findChildViewById(rootView, id);
      if (gpsSignLevel == null) {
        break missingId;
      }

      id = R.id.location;
      XUIAlphaImageButton location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map;
      XUIAlphaImageButton map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_layout;
      MapLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.root_bg;
      FrameLayout rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.tv_gps_title;
      DinFontTextView tvGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten children were found. The cast throws ClassCastException if the
      // view given to bind is not a FrameLayout.
      return new FragmentGpsportdetailmapBinding((FrameLayout) rootView, goTimer, gpsSignLevel,
          location, map, mapLayout, rlTitle, rootBg, tvGpsTitle, tvTitle, view);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
