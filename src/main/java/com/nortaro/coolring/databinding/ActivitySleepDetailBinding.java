/*
 * Binds a sleep-detail layout rooted in a LinearLayout: an included title, an included item
 * layout, and a NoScrollViewPager. The included views are each passed to their own binding's bind
 * method as soon as they are found, so this binding holds two nested bindings beside the pager.
 * Both inflate overloads end in bind, which throws a NullPointerException naming the first missing
 * id.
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

public final class ActivitySleepDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  /**
   * Nested binding over the included item layout found under the item_title id; its children are
   * reached through that binding's fields.
   */
  @NonNull
  public final ItemSleepTimeTypeBinding itemTitle;

  /**
   * Declared as NoScrollViewPager, so the layout must use that class for this id or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivitySleepDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle, @NonNull ItemSleepTimeTypeBinding itemTitle,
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
  public static ActivitySleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent supplying only layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sleep_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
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
      // The second nested bind runs before viewPager is looked up, so its exceptions surface
      // before a missing pager would be reported.
      ItemSleepTimeTypeBinding binding_itemTitle = ItemSleepTimeTypeBinding.bind(itemTitle);

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once the title, item layout and pager have all been found.
      return new ActivitySleepDetailBinding((LinearLayout) rootView, binding_includeTitle,
          binding_itemTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
