/*
 * Binds the blood-oxygen screen: inflate builds activity_blood_oxygen, and bind looks up the
 * included title and a NoScrollViewPager by id, storing them with the root in final fields. A
 * failed lookup ends bind with a NullPointerException naming its id.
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

import com.nortaro.commonlib.widget.NoScrollViewPager;
import com.nortaro.coolring.R;

public final class ActivityBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  /**
   * Refers to the same view as rootView, since bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout llBoRoot;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityBloodOxygenBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle, @NonNull LinearLayout llBoRoot,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llBoRoot = llBoRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. The parent, when given, only supplies
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      // The layout root itself serves as llBoRoot, so no lookup or null check is made. The cast
      // throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout llBoRoot = (LinearLayout) rootView;

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBloodOxygenBinding((LinearLayout) rootView, binding_includeTitle,
          llBoRoot, viewPager);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
