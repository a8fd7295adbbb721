/*
 * Binds the activity_heart_rate_introduction layout, which has one required child, the title
 * include, wrapped in TitleViewBinding. The LinearLayout root is kept both privately for getRoot
 * and publicly as llHeartRoot, and inflate creates the tree and defers to bind.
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

public final class ActivityHeartRateIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  /**
   * Same object as rootView, set from the root given to bind.
   */
  @NonNull
  public final LinearLayout llHeartRoot;

  private ActivityHeartRateIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle, @NonNull LinearLayout llHeartRoot) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llHeartRoot = llHeartRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root params come from parent, but attaching waits for addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_heart_rate_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateIntroductionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Only the title lookup can break out, so any NullPointerException from this method names the
    // includeTitle resource.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      // Cast directly from the root, with no null check; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llHeartRoot = (LinearLayout) rootView;

      return new ActivityHeartRateIntroductionBinding((LinearLayout) rootView, binding_includeTitle,
          llHeartRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
