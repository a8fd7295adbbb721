/*
 * Binds the R.layout.activity_main tree, whose root is a DrawerLayout holding a ViewPager2, a
 * TabLayout and a top RelativeLayout. inflate builds the tree and passes it to bind. bind checks
 * those three children by id and throws a NullPointerException naming the first absent one.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nortaro.coolring.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ViewPager2 contentViewPager;

  /**
   * Set from the root view itself rather than from a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ViewPager2 contentViewPager, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout rlTop, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.drawerLayout = drawerLayout;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the DrawerLayout root; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // contentViewPager is checked first, so a layout missing both it and tabLayout reports
    // contentViewPager.
    missingId: {
      id = R.id.contentViewPager;
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      // No id lookup and no null check; the root is cast directly, so a root that is not a
      // DrawerLayout fails here with ClassCastException before rl_top and tabLayout are looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as drawerLayout, so both fields point
      // at one DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, contentViewPager, drawerLayout, rlTop,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
