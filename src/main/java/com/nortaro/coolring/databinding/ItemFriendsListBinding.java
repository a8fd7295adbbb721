/*
 * Binds the item_friends_list layout, a CardView root with two ImageViews and two
 * DinFontTextViews, to public final fields. The inflate overloads inflate the layout and hand the
 * result to bind. bind finds each required child in turn and either constructs the binding or
 * throws naming the first missing id. The fields are fixed once built.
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

public final class ItemFriendsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final DinFontTextView tvTime;

  @NonNull
  public final DinFontTextView tvUserName;

  @NonNull
  public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attachment is done separately so the same bind path
    // runs either way.
    View root = inflater.inflate(R.layout.item_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookup order is iv_head, iv_jiantou, tv_time, tv_userName. For example, with only tv_time
    // missing, the exception names tv_time after two successful lookups.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      DinFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a CardView.
      return new ItemFriendsListBinding((CardView) rootView, ivHead, ivJiantou, tvTime, tvUserName);
    }
    // id holds the id whose lookup failed, and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemFriendsListBinding(@NonNull CardView rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivJiantou, @NonNull DinFontTextView tvTime,
      @NonNull DinFontTextView tvUserName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivJiantou = ivJiantou;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
