/*
 * Binds the night mode settings layout to an object that holds each required view as a final typed
 * field, plus a nested binding for the title include. The inflate overloads produce the view tree
 * and always finish in bind, which searches the root's descendants by ID one at a time and throws
 * as soon as one is absent. Once callers hold an instance, they can read any field without a null
 * check.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

public final class ActivityNightModeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSubTitle;

  @NonNull
  public final ImageView ivEndRight;

  @NonNull
  public final ImageView ivStartRight;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llNightMode;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final IosSwitchButton swNightMode;

  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvStartValue;

  private ActivityNightModeSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSubTitle, @NonNull ImageView ivEndRight,
      @NonNull ImageView ivStartRight, @NonNull View lineView, @NonNull LinearLayout llNightMode,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlStartTime,
      @NonNull IosSwitchButton swNightMode, @NonNull TitleViewBinding titleLayout,
      @NonNull TextView tvEndValue, @NonNull TextView tvStartValue) {
    this.rootView = rootView;
    this.itemSubTitle = itemSubTitle;
    this.ivEndRight = ivEndRight;
    this.ivStartRight = ivStartRight;
    this.lineView = lineView;
    this.llNightMode = llNightMode;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.swNightMode = swNightMode;
    this.titleLayout = titleLayout;
    this.tvEndValue = tvEndValue;
    this.tvStartValue = tvStartValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightModeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightModeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent only supplies layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_night_mode_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightModeSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each ID just before its lookup, so after a break it holds the first missing one;
    // with rl_end_time gone, for instance, the lookups for rl_start_time and later are never run.
    missingId: {
      id = R.id.item_subTitle;
      TextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_end_right;
      ImageView ivEndRight = ViewBindings.findChildViewById(rootView, id);
      if (ivEndRight == null) {
        break missingId;
      }

      id = R.id.iv_start_right;
      ImageView ivStartRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStartRight == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Any view type matches here because the result is held as a plain View.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_night_mode;
      LinearLayout llNightMode = ViewBindings.findChildViewById(rootView, id);
      if (llNightMode == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.sw_night_mode;
      IosSwitchButton swNightMode = ViewBindings.findChildViewById(rootView, id);
      if (swNightMode == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wrapping runs only after the null check, so TitleViewBinding.bind always receives a found
      // view.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tv_end_value;
      TextView tvEndValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tv_start_value;
      TextView tvStartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValue == null) {
        break missingId;
      }

      // titleLayout is passed as the nested binding, not as the raw View found above.
      return new ActivityNightModeSetBinding((LinearLayout) rootView, itemSubTitle, ivEndRight,
          ivStartRight, lineView, llNightMode, rlEndTime, rlStartTime, swNightMode,
          binding_titleLayout, tvEndValue, tvStartValue);
    }
    // The resource name of the failing ID, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
