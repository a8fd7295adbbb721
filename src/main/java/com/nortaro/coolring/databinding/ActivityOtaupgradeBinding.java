/*
 * Maps the activity_otaupgrade layout, whose root is a ConstraintLayout, onto a binding object
 * with final fields for its image views, progress bar, button, texts and nested title binding.
 * inflate produces the view tree and passes the root to bind. bind resolves each view by ID in a
 * fixed order and throws on the first one that is absent; otherwise it returns the filled
 * instance.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityOtaupgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceOtaiconYd618;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final DinFontTextView otaProgressTv;

  @NonNull
  public final ProgressBar otaProgressbar;

  @NonNull
  public final StateButton otaUpdateBt;

  @NonNull
  public final DinFontTextView otaUpdateTip;

  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final DinFontTextView tvTipT1;

  @NonNull
  public final DinFontTextView tvTipT2;

  @NonNull
  public final DinFontTextView tvVersionInfo;

  private ActivityOtaupgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceOtaiconYd618, @NonNull ImageView ivCircle,
      @NonNull DinFontTextView otaProgressTv, @NonNull ProgressBar otaProgressbar,
      @NonNull StateButton otaUpdateBt, @NonNull DinFontTextView otaUpdateTip,
      @NonNull TitleViewBinding titleLayout, @NonNull DinFontTextView tvTipT1,
      @NonNull DinFontTextView tvTipT2, @NonNull DinFontTextView tvVersionInfo) {
    this.rootView = rootView;
    this.deviceOtaiconYd618 = deviceOtaiconYd618;
    this.ivCircle = ivCircle;
    this.otaProgressTv = otaProgressTv;
    this.otaProgressbar = otaProgressbar;
    this.otaUpdateBt = otaUpdateBt;
    this.otaUpdateTip = otaUpdateTip;
    this.titleLayout = titleLayout;
    this.tvTipT1 = tvTipT1;
    this.tvTipT2 = tvTipT2;
    this.tvVersionInfo = tvVersionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaupgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaupgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a requested attachment happens through parent.addView, so
    // attachToParent true demands a non-null parent.
    View root = inflater.inflate(R.layout.activity_otaupgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaupgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block goes straight to the error path with id still set to the ID that
    // failed; for example, it is R.id.ota_update_bt if the button is missing while the views
    // before it were found.
    missingId: {
      id = R.id.device_otaicon_yd618;
      ImageView deviceOtaiconYd618 = ViewBindings.findChildViewById(rootView, id);
      if (deviceOtaiconYd618 == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ota_progress_tv;
      DinFontTextView otaProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (otaProgressTv == null) {
        break missingId;
      }

      id = R.id.ota_progressbar;
      ProgressBar otaProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (otaProgressbar == null) {
        break missingId;
      }

      id = R.id.ota_update_bt;
      StateButton otaUpdateBt = ViewBindings.findChildViewById(rootView, id);
      if (otaUpdateBt == null) {
        break missingId;
      }

      id = R.id.ota_update_tip;
      DinFontTextView otaUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (otaUpdateTip == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The title include is fetched untyped, then converted into its own binding once it is known
      // to exist.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tv_tip_t1;
      DinFontTextView tvTipT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipT1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_t2;
      DinFontTextView tvTipT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipT2 == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      DinFontTextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout, even
      // though every child was found.
      return new ActivityOtaupgradeBinding((ConstraintLayout) rootView, deviceOtaiconYd618, ivCircle,
          otaProgressTv, otaProgressbar, otaUpdateBt, otaUpdateTip, binding_titleLayout, tvTipT1,
          tvTipT2, tvVersionInfo);
    }
    // The name for the message is looked up only on failure, so the successful path does no
    // resource name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
