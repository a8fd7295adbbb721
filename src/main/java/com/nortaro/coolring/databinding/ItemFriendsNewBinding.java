/*
 * Binds the item_friends_new layout, a CardView root with six required views, including a
 * StateButton and a LinearLayout, to public final fields. Both inflate overloads feed the inflated
 * root into bind. bind resolves the six ids in a fixed order and passes them to the private
 * constructor, or stops at the first missing one and throws with its resource name. Callers use
 * getRoot and the fields only after bind has succeeded.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ItemFriendsNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as StateButton from the commonlib widget package, and cast to that class during lookup
   * in bind.
   */
  @NonNull
  public final StateButton btPass;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llRightView;

  @NonNull
  public final DinFontTextView tvIgnore;

  @NonNull
  public final DinFontTextView tvUserId;

  @NonNull
  public final DinFontTextView tvUserName;

  @NonNull
  public static ItemFriendsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The manual addView keeps control over attaching here,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friends_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsNewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Six lookups in the order bt_pass, iv_head, ll_right_view, tv_ignore, tv_user_id,
    // tv_userName. The first null ends the block, so later ids are not checked.
    missingId: {
      id = R.id.bt_pass;
      // findChildViewById is generic, so a view of another class under bt_pass throws
      // ClassCastException here.
      StateButton btPass = ViewBindings.findChildViewById(rootView, id);
      if (btPass == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_right_view;
      LinearLayout llRightView = ViewBindings.findChildViewById(rootView, id);
      if (llRightView == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      DinFontTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      DinFontTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      DinFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All six views are non-null here. The root cast fails with ClassCastException if the root
      // is not a CardView.
      return new ItemFriendsNewBinding((CardView) rootView, btPass, ivHead, llRightView, tvIgnore,
          tvUserId, tvUserName);
    }
    // The label and this local share the name missingId but live in separate namespaces. This
    // string is the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only source of instances, and each field holds a view it verified.
   */
  private ItemFriendsNewBinding(@NonNull CardView rootView, @NonNull StateButton btPass,
      @NonNull ImageView ivHead, @NonNull LinearLayout llRightView, @NonNull DinFontTextView tvIgnore,
      @NonNull DinFontTextView tvUserId, @NonNull DinFontTextView tvUserName) {
    this.rootView = rootView;
    this.btPass = btPass;
    this.ivHead = ivHead;
    this.llRightView = llRightView;
    this.tvIgnore = tvIgnore;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
