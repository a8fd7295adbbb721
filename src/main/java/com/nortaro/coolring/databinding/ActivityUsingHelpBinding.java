/*
 * Wraps an inflated activity_using_help layout in an object holding final references to two
 * LinearLayout rows, one text view, and a nested TitleViewBinding for the title block. Both
 * inflate overloads build the tree and hand it to bind, which resolves the four children by id in
 * turn and stops with an exception naming the first one absent.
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
import com.nortaro.coolring.R;

public final class ActivityUsingHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommonProblem;

  @NonNull
  public final LinearLayout llProductManual;

  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final DinFontTextView tvFqaInfo;

  private ActivityUsingHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommonProblem, @NonNull LinearLayout llProductManual,
      @NonNull TitleViewBinding titleLayout, @NonNull DinFontTextView tvFqaInfo) {
    this.rootView = rootView;
    this.llCommonProblem = llCommonProblem;
    this.llProductManual = llProductManual;
    this.titleLayout = titleLayout;
    this.tvFqaInfo = tvFqaInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_using_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsingHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent lookup, so after a break it names the missing view for the
    // message below.
    missingId: {
      id = R.id.ll_common_problem;
      LinearLayout llCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (llCommonProblem == null) {
        break missingId;
      }

      id = R.id.ll_product_manual;
      LinearLayout llProductManual = ViewBindings.findChildViewById(rootView, id);
      if (llProductManual == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is null-checked before wrapping, and the stored field is this wrapper, not
      // the view.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tv_fqa_info;
      DinFontTextView tvFqaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFqaInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityUsingHelpBinding((LinearLayout) rootView, llCommonProblem, llProductManual,
          binding_titleLayout, tvFqaInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
