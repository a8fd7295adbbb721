/*
 * Binds the screen for automatic heart and oxygen measurements: inflate builds
 * activity_automatichearto2 and hands its root to bind. bind locates seventeen views by id, among
 * them five IosSwitchButtons, three item rows, three item labels and the included title, and
 * stores them in final public fields. It walks the ids in a fixed order and stops at the first
 * absent one with a NullPointerException naming it, so a returned binding never holds null.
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
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

public final class ActivityAutomatichearto2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinFontTextView itemSubTitle;

  @NonNull
  public final DinFontTextView itemTitle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llItemHr;

  @NonNull
  public final LinearLayout llItemHrv;

  @NonNull
  public final LinearLayout llItemPre;

  @NonNull
  public final RelativeLayout rlTimeInterval;

  /**
   * The five switches swAuto, swHr, swHrv, swOxy and swPre are separate views; the binding holds
   * each one but does not link their states.
   */
  @NonNull
  public final IosSwitchButton swAuto;

  @NonNull
  public final IosSwitchButton swHr;

  @NonNull
  public final IosSwitchButton swHrv;

  @NonNull
  public final IosSwitchButton swOxy;

  @NonNull
  public final IosSwitchButton swPre;

  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final DinFontTextView tvHrvItem;

  @NonNull
  public final DinFontTextView tvOxygenItem;

  @NonNull
  public final DinFontTextView tvPreItem;

  /**
   * The argument order must match the call in bind, where eighteen values are passed by position.
   * Several share a type, so a swap would still compile.
   */
  private ActivityAutomatichearto2Binding(@NonNull LinearLayout rootView,
      @NonNull DinFontTextView itemSubTitle, @NonNull DinFontTextView itemTitle,
      @NonNull ImageView ivRight, @NonNull LinearLayout llContentView,
      @NonNull LinearLayout llItemHr, @NonNull LinearLayout llItemHrv,
      @NonNull LinearLayout llItemPre, @NonNull RelativeLayout rlTimeInterval,
      @NonNull IosSwitchButton swAuto, @NonNull IosSwitchButton swHr,
      @NonNull IosSwitchButton swHrv, @NonNull IosSwitchButton swOxy, @NonNull IosSwitchButton swPre,
      @NonNull TitleViewBinding titleLayout, @NonNull DinFontTextView tvHrvItem,
      @NonNull DinFontTextView tvOxygenItem, @NonNull DinFontTextView tvPreItem) {
    this.rootView = rootView;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
    this.ivRight = ivRight;
    this.llContentView = llContentView;
    this.llItemHr = llItemHr;
    this.llItemHrv = llItemHrv;
    this.llItemPre = llItemPre;
    this.rlTimeInterval = rlTimeInterval;
    this.swAuto = swAuto;
    this.swHr = swHr;
    this.swHrv = swHrv;
    this.swOxy = swOxy;
    this.swPre = swPre;
    this.titleLayout = titleLayout;
    this.tvHrvItem = tvHrvItem;
    this.tvOxygenItem = tvOxygenItem;
    this.tvPreItem = tvPreItem;
  }

  /**
   * Returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomatichearto2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomatichearto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent.
    // Attaching is then done explicitly, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_automatichearto2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomatichearto2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in field order. For example, if both sw_hr and tv_pre_item were absent, the
    // exception would name sw_hr, since its check comes first.
    missingId: {
      id = R.id.item_subTitle;
      DinFontTextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      DinFontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_content_view;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.ll_item_hr;
      LinearLayout llItemHr = ViewBindings.findChildViewById(rootView, id);
      if (llItemHr == null) {
        break missingId;
      }

      id = R.id.ll_item_hrv;
      LinearLayout llItemHrv = ViewBindings.findChildViewById(rootView, id);
      if (llItemHrv == null) {
        break missingId;
      }

      id = R.id.ll_item_pre;
      LinearLayout llItemPre = ViewBindings.findChildViewById(rootView, id);
      if (llItemPre == null) {
        break missingId;
      }

      id = R.id.rl_time_interval;
      RelativeLayout rlTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeInterval == null) {
        break missingId;
      }

      id = R.id.sw_auto;
      IosSwitchButton swAuto = ViewBindings.findChildViewById(rootView, id);
      if (swAuto == null) {
        break missingId;
      }

      id = R.id.sw_hr;
      IosSwitchButton swHr = ViewBindings.findChildViewById(rootView, id);
      if (swHr == null) {
        break missingId;
      }

      id = R.id.sw_hrv;
      IosSwitchButton swHrv = ViewBindings.findChildViewById(rootView, id);
      if (swHrv == null) {
        break missingId;
      }

      id = R.id.sw_oxy;
      IosSwitchButton swOxy = ViewBindings.findChildViewById(rootView, id);
      if (swOxy == null) {
        break missingId;
      }

      id = R.id.sw_pre;
      IosSwitchButton swPre = ViewBindings.findChildViewById(rootView, id);
      if (swPre == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is wrapped in TitleViewBinding only after it is found, so the nested
      // binding is always given a non-null view.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tv_hrv_item;
      DinFontTextView tvHrvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHrvItem == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_item;
      DinFontTextView tvOxygenItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenItem == null) {
        break missingId;
      }

      id = R.id.tv_pre_item;
      DinFontTextView tvPreItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItem == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the root cast throws ClassCastException if
      // bind was handed a view that is not a LinearLayout.
      return new ActivityAutomatichearto2Binding((LinearLayout) rootView, itemSubTitle, itemTitle,
          ivRight, llContentView, llItemHr, llItemHrv, llItemPre, rlTimeInterval, swAuto, swHr,
          swHrv, swOxy, swPre, binding_titleLayout, tvHrvItem, tvOxygenItem, tvPreItem);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName
    // yields a name such as package:id/sw_oxy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
