/*
 * Binds the activity_understanding_mcycle layout to two fields: the included title sub-layout,
 * wrapped by TitleViewBinding.bind, and llHeartRoot. inflate creates the views and hands the root
 * to bind. bind throws if includeTitle is absent, so getRoot and both fields are set on every
 * returned instance.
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

import com.nortaro.coolring.R;

public final class ActivityUnderstandingMcycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final LinearLayout llHeartRoot;

  @NonNull
  public static ActivityUnderstandingMcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderstandingMcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true means parent.addView is called, so parent must be non-null; false leaves
    // the root detached for the caller to place.
    View root = inflater.inflate(R.layout.activity_understanding_mcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityUnderstandingMcycleBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle, @NonNull LinearLayout llHeartRoot) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llHeartRoot = llHeartRoot;
  }

  @NonNull
  public static ActivityUnderstandingMcycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      // Not a lookup: llHeartRoot is the root LinearLayout, the same object getRoot returns.
      LinearLayout llHeartRoot = (LinearLayout) rootView;

      return new ActivityUnderstandingMcycleBinding((LinearLayout) rootView, binding_includeTitle,
          llHeartRoot);
    }
    // includeTitle is the only ID checked, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
