/*
 * Binds the error-tip layout to typed fields: a RelativeLayout with an included title bar and two
 * DinFontTextView texts. inflate builds the tree from activity_error_tip, and bind resolves the
 * three children in order. If one is missing, bind throws NullPointerException naming the first
 * such view.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ActivityErrorTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built by TitleViewBinding.bind from the included title view; callers reach the
   * title bar's views through it.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final DinFontTextView tv;

  @NonNull
  public final DinFontTextView tvErrorInfo;

  private ActivityErrorTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding includeTitle, @NonNull DinFontTextView tv,
      @NonNull DinFontTextView tvErrorInfo) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tv = tv;
    this.tvErrorInfo = tvErrorInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens through
    // addView below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_error_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // includeTitle is checked first, so its absence is reported before tv or tv_error_info are
      // looked at.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.tv;
      DinFontTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      DinFontTextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed. A root of another
      // type throws ClassCastException rather than the missing-view exception.
      return new ActivityErrorTipBinding((RelativeLayout) rootView, binding_includeTitle, tv,
          tvErrorInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
