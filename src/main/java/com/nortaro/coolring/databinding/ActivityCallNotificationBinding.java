/*
 * Gives typed, non-null references to the views in the activity_call_notification layout. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each required
 * view, wraps the included title layout in a TitleViewBinding, and throws a NullPointerException
 * naming the first missing view.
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

public final class ActivityCallNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyItemView backgroundPermission;

  @NonNull
  public final DinFontTextView itemSubTitle;

  @NonNull
  public final DinFontTextView itemTitle;

  /**
   * A plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View settingMark;

  @NonNull
  public final IosSwitchButton swRemind;

  /**
   * A nested binding whose fields expose the included title's own views.
   */
  @NonNull
  public final TitleViewBinding titleLayout;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivityCallNotificationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is done below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_call_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw; the return inside the block is reached only when
    // all six views are found.
    missingId: {
      id = R.id.background_permission;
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

      // The include is looked up as a plain View, so its absence is reported with this ID before
      // TitleViewBinding.bind checks its children.
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCallNotificationBinding((LinearLayout) rootView, backgroundPermission,
          itemSubTitle, itemTitle, settingMark, swRemind, binding_titleLayout);
    }
    // id still holds the ID of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
