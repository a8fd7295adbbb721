/*
 * Binds a layout rooted in a LinearLayout that holds an ExpandableListView, a ViewPager and an
 * included title layout, which gets its own TitleViewBinding. Both inflate overloads end in bind,
 * which finds the three children in order and throws a NullPointerException naming the first
 * missing id instead of returning a partial binding.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.nortaro.coolring.R;

public final class ActivityShiMiGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * A nested binding rather than a plain view: the title's children are reached through this
   * object's own fields, and its root is the included view found here by id.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityShiMiGameBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull TitleViewBinding includeTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.includeTitle = includeTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiMiGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiMiGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only to build layout params; when attachToParent is
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_shi_mi_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiMiGameBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is bound before viewPager is looked up, so any exception from
      // TitleViewBinding.bind propagates before viewPager is checked.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and runs only after all three
      // children were found.
      return new ActivityShiMiGameBinding((LinearLayout) rootView, expandableListView,
          binding_includeTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
