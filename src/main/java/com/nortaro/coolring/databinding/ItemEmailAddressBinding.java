/*
 * Binds the item_email_address layout, whose root is a CardView, and exposes an ImageView and a
 * DinFontTextView as public final fields. Inflation flows through bind, which either returns a
 * fully populated instance or throws, so the fields are never null.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemEmailAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final DinFontTextView tvEmailAddress;

  @NonNull
  public static ItemEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params for the root. Adding the root to parent
    // happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_email_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailAddressBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_status;
      // findChildViewById is generic, so if the view under iv_status is not an ImageView, this
      // assignment throws ClassCastException.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      DinFontTextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      return new ItemEmailAddressBinding((CardView) rootView, ivStatus, tvEmailAddress);
    }
    // Reached only through break. id still holds the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so every instance comes from bind with both views already resolved.
   */
  private ItemEmailAddressBinding(@NonNull CardView rootView, @NonNull ImageView ivStatus,
      @NonNull DinFontTextView tvEmailAddress) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvEmailAddress = tvEmailAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
