/*
 * Binds the item_date_type layout, a LinearLayout holding a Material TabLayout, so callers can
 * reach the tabs directly. bind reuses the root as llDateTime and looks up only the TabLayout, so
 * tbLayout is the only id that can appear in the missing-view error.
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

public final class ItemDateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final TabLayout tbLayout;

  private ItemDateTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDateTime,
      @NonNull TabLayout tbLayout) {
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
  public static ItemDateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the view is attached with addView after
   * inflation.
   */
  @NonNull
  public static ItemDateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      // Taken by cast rather than lookup, so llDateTime and getRoot() are the same object. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llDateTime = (LinearLayout) rootView;

      id = R.id.tbLayout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      // Reached only when the TabLayout lookup succeeded.
      return new ItemDateTypeBinding((LinearLayout) rootView, llDateTime, tbLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
