/*
 * Holds typed references for the activity_blood_sugar layout's title include, item_title include
 * and NoScrollViewPager. Inflating funnels into bind, which resolves each view in a fixed order.
 * It binds the two includes through their own binding classes and builds the instance only when
 * every lookup succeeds.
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

public final class ActivityBloodSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ItemDateTypeBinding itemTitle;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityBloodSugarBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle, @NonNull ItemDateTypeBinding itemTitle,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.itemTitle = itemTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the inflated root itself, which bind
    // expects; adding to parent is done separately.
    View root = inflater.inflate(R.layout.activity_blood_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Checks run includeTitle, item_title, viewPager in that order; a layout lacking both
    // item_title and viewPager reports only item_title, since the first break skips the rest.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.item_title;
      View itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      ItemDateTypeBinding binding_itemTitle = ItemDateTypeBinding.bind(itemTitle);

      id = R.id.viewPager;
      // The view is typed by assignment, so a differently typed view with this id raises
      // ClassCastException here.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityBloodSugarBinding((LinearLayout) rootView, binding_includeTitle,
          binding_itemTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
