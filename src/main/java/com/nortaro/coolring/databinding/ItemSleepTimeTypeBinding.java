/*
 * Binds the item_sleep_time_type layout. Its root LinearLayout also serves as the llDateTime
 * field, and a TabLayout child is found below it. inflate builds the tree and passes it to bind,
 * which finds the tab layout by id and throws, naming that id, when it is absent.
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

import com.google.android.material.tabs.TabLayout;
import com.nortaro.coolring.R;

public final class ItemSleepTimeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for it, so
   * getRoot() and llDateTime return the same view.
   */
  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final TabLayout tbLayout;

  private ItemSleepTimeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDateTime, @NonNull TabLayout tbLayout) {
    this.rootView = rootView;
    this.llDateTime = llDateTime;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sleep_time_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepTimeTypeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // No id lookup is needed because the layout's root is this view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llDateTime = (LinearLayout) rootView;

      id = R.id.tbLayout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      return new ItemSleepTimeTypeBinding((LinearLayout) rootView, llDateTime, tbLayout);
    }
    // tbLayout is the only child looked up, so whenever this line runs, id equals R.id.tbLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
