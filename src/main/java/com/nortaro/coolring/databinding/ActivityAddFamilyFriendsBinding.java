/*
 * Binds R.layout.activity_add_family_friends: two item rows and an included title section under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind finds the two rows
 * and the include, wraps the include in a TitleViewBinding, and only then builds this object. The
 * first absent child stops bind with a NullPointerException carrying that child's resource name.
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

import com.nortaro.commonlib.widget.CustomItemView;
import com.nortaro.coolring.R;

public final class ActivityAddFamilyFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomItemView civScanAdd;

  @NonNull
  public final CustomItemView civUserAdd;

  /**
   * Holds the nested binding for the include, not the include view itself.
   */
  @NonNull
  public final TitleViewBinding titleLayout;

  private ActivityAddFamilyFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomItemView civScanAdd, @NonNull CustomItemView civUserAdd,
      @NonNull TitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.civScanAdd = civScanAdd;
    this.civUserAdd = civUserAdd;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFamilyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_family_friends, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilyFriendsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.civ_scan_add;
      CustomItemView civScanAdd = ViewBindings.findChildViewById(rootView, id);
      if (civScanAdd == null) {
        break missingId;
      }

      id = R.id.civ_user_add;
      CustomItemView civUserAdd = ViewBindings.findChildViewById(rootView, id);
      if (civUserAdd == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The include must be present under this ID. A layout change that drops or renames the ID is
      // reported as a missing titleLayout.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This runs only after the null check, so TitleViewBinding.bind never receives null from
      // this method.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      // This class has no llRoot field, so the root is reachable only through getRoot. The cast
      // requires a LinearLayout root.
      return new ActivityAddFamilyFriendsBinding((LinearLayout) rootView, civScanAdd, civUserAdd,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
