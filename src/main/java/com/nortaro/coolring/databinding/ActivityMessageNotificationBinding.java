/*
 * Holds typed references to the views of the activity_message_notification layout, found once when
 * the binding is built. inflate builds the tree and hands it to bind. bind looks up six ids in
 * order, wraps the included title layout in a TitleViewBinding, and throws on the first id it
 * cannot find. The root must be a LinearLayout and is exposed only through getRoot.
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

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.MyItemView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

public final class ActivityMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyItemView backgroundPermission;

  @NonNull
  public final DinFontTextView itemSubTitle;

  @NonNull
  public final DinFontTextView itemTitle;

  /**
   * This field is typed as plain View, so any view class under settingMark is accepted.
   */
  @NonNull
  public final View settingMark;

  @NonNull
  public final IosSwitchButton swRemind;

  @NonNull
  public final TitleViewBinding titleLayout;

  private ActivityMessageNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull MyItemView backgroundPermission, @NonNull DinFontTextView itemSubTitle,
      @NonNull DinFontTextView itemTitle, @NonNull View settingMark,
      @NonNull IosSwitchButton swRemind, @NonNull TitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.backgroundPermission = backgroundPermission;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
    this.settingMark = settingMark;
    this.swRemind = swRemind;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params of the parent's type without
    // attaching it. addView below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.background_permission;
      // The generic lookup takes its type from the variable, so a view of another class under this
      // id throws ClassCastException instead of reaching the error at the end.
      MyItemView backgroundPermission = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPermission == null) {
        break missingId;
      }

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

      id = R.id.settingMark;
      View settingMark = ViewBindings.findChildViewById(rootView, id);
      if (settingMark == null) {
        break missingId;
      }

      id = R.id.sw_remind;
      IosSwitchButton swRemind = ViewBindings.findChildViewById(rootView, id);
      if (swRemind == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title layout is bound last, so its own lookups run only after the five views above
      // have been found.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      // The root is cast only after every lookup succeeds, so a tree whose root is not a
      // LinearLayout fails here with ClassCastException.
      return new ActivityMessageNotificationBinding((LinearLayout) rootView, backgroundPermission,
          itemSubTitle, itemTitle, settingMark, swRemind, binding_titleLayout);
    }
    // This turns the saved id into its full resource name. For example, if only the switch is
    // absent, the message ends in package:id/sw_remind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
