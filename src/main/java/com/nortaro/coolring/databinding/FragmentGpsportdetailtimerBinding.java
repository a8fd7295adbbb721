/*
 * Holds typed references to the views of the fragment_gpsportdetailtimer layout. The layout's
 * FrameLayout root contains four XUIAlphaImageButtons, two RoundProgressBtns, a GPSSignLevelView,
 * a GpsSportTestInterfaceView, a long-press tip row and several text and plain views. The inflate
 * overloads create the layout and pass its root to bind. bind resolves all seventeen required
 * children by id, in the same order as the fields, and throws on the first one missing. A returned
 * binding therefore has every public field non-null.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.GPSSignLevelView;
import com.nortaro.commonlib.widget.RoundProgressBtn;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.GpsSportTestInterfaceView;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageButton;

public final class FragmentGpsportdetailtimerBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is not the public rootView field, which is a
   * LinearLayout child with id root_view, so callers that need the whole layout must use getRoot.
   */
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final GPSSignLevelView gpsSignLevel;

  @NonNull
  public final GpsSportTestInterfaceView gpsSportTopView;

  @NonNull
  public final LinearLayout llShowLongpressTip;

  @NonNull
  public final RoundProgressBtn locked;

  @NonNull
  public final XUIAlphaImageButton map;

  @NonNull
  public final XUIAlphaImageButton pause;

  @NonNull
  public final XUIAlphaImageButton restart;

  @NonNull
  public final LinearLayout rootBg;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses under this id.
   * viewCenter is typed the same way.
   */
  @NonNull
  public final View setting;

  @NonNull
  public final RoundProgressBtn stop;

  @NonNull
  public final DinFontTextView tvGpsTitle;

  @NonNull
  public final DinFontTextView tvLongpressTip;

  @NonNull
  public final DinFontTextView tvTitle;

  @NonNull
  public final XUIAlphaImageButton unlocked;

  @NonNull
  public final ImageView view;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so instances come only from bind. Its long parameter list must stay in step with the
   * fields and with the call in bind.
   */
  private FragmentGpsportdetailtimerBinding(@NonNull FrameLayout rootFrame,
      @NonNull GPSSignLevelView gpsSignLevel, @NonNull GpsSportTestInterfaceView gpsSportTopView,
      @NonNull LinearLayout llShowLongpressTip, @NonNull RoundProgressBtn locked,
      @NonNull XUIAlphaImageButton map, @NonNull XUIAlphaImageButton pause,
      @NonNull XUIAlphaImageButton restart, @NonNull LinearLayout rootBg,
      @NonNull LinearLayout rootView, @NonNull View setting, @NonNull RoundProgressBtn stop,
      @NonNull DinFontTextView tvGpsTitle, @NonNull DinFontTextView tvLongpressTip,
      @NonNull DinFontTextView tvTitle, @NonNull XUIAlphaImageButton unlocked,
      @NonNull ImageView view, @NonNull View viewCenter) {
    this.rootFrame = rootFrame;
    this.gpsSignLevel = gpsSignLevel;
    this.gpsSportTopView = gpsSportTopView;
    this.llShowLongpressTip = llShowLongpressTip;
    this.locked = locked;
    this.map = map;
    this.pause = pause;
    this.restart = restart;
    this.rootBg = rootBg;
    this.rootView = rootView;
    this.setting = setting;
    this.stop = stop;
    this.tvGpsTitle = tvGpsTitle;
    this.tvLongpressTip = tvLongpressTip;
    this.tvTitle = tvTitle;
    this.unlocked = unlocked;
    this.view = view;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static FragmentGpsportdetailtimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsportdetailtimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the layout root instead of the parent, then
    // attaches by hand. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gpsportdetailtimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsportdetailtimerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // id holds the id of the lookup in progress, so a break leaves it naming the missing view. For
    // example, if everything up to pause is found but restart is missing, id is R.id.restart when
    // the block exits. The views already found are discarded.
    missingId: {
      id = R.id.gps_sign_level;
      GPSSignLevelView gpsSignLevel = ViewBindings.findChildViewById(rootView, id);
      if (gpsSignLevel == null) {
        break missingId;
      }

      id = R.id.gps_sport_top_view;
      GpsSportTestInterfaceView gpsSportTopView = ViewBindings.findChildViewById(rootView, id);
      if (gpsSportTopView == null) {
        break missingId;
      }

      id = R.id.ll_show_longpress_tip;
      LinearLayout llShowLongpressTip = ViewBindings.findChildViewById(rootView, id);
      if (llShowLongpressTip == null) {
        break missingId;
      }

      id = R.id.locked;
      RoundProgressBtn locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.map;
      XUIAlphaImageButton map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.pause;
      XUIAlphaImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.restart;
      XUIAlphaImageButton restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.root_bg;
      LinearLayout rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView_ because the method parameter is already called rootView. This local
      // becomes the rootView field, while the parameter becomes rootFrame.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.setting;
      View setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.stop;
      RoundProgressBtn stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.tv_gps_title;
      DinFontTextView tvGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsTitle == null) {
        break missingId;
      }

      id = R.id.tv_longpress_tip;
      DinFontTextView tvLongpressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLongpressTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unlocked;
      XUIAlphaImageButton unlocked = ViewBindings.findChildViewById(rootView, id);
      if (unlocked == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. map, pause, restart and unlocked
      // share a type, and locked and stop share another, so a swap would still compile. The cast
      // requires the bound view to be a FrameLayout.
      return new FragmentGpsportdetailtimerBinding((FrameLayout) rootView, gpsSignLevel,
          gpsSportTopView, llShowLongpressTip, locked, map, pause, restart, rootBg, rootView_,
          setting, stop, tvGpsTitle, tvLongpressTip, tvTitle, unlocked, view, viewCenter);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
