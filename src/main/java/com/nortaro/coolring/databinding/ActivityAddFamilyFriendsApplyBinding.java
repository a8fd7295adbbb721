/*
 * Binds the R.layout.activity_add_family_friends_apply layout: a button, an image, two text views
 * and the LinearLayout root. inflate creates the tree and passes its root to bind. bind checks the
 * children in a fixed order and casts the root when it reaches llRoot. It throws
 * NullPointerException naming the first child it cannot find.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityAddFamilyFriendsApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btApply;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * This is the same object that getRoot returns; bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final DinFontTextView tvUserId;

  @NonNull
  public final DinFontTextView tvUserName;

  private ActivityAddFamilyFriendsApplyBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btApply, @NonNull ImageView ivUserHead, @NonNull LinearLayout llRoot,
      @NonNull DinFontTextView tvUserId, @NonNull DinFontTextView tvUserName) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.ivUserHead = ivUserHead;
    this.llRoot = llRoot;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilyFriendsApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFamilyFriendsApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching happens only through the explicit
    // addView, and only when requested.
    View root = inflater.inflate(R.layout.activity_add_family_friends_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilyFriendsApplyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_apply;
      StateButton btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      // The cast sits between lookups. If bt_apply and iv_user_head are found but the root is not
      // a LinearLayout, ClassCastException is thrown before tv_user_id or tv_user_name are
      // checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_user_id;
      DinFontTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      DinFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityAddFamilyFriendsApplyBinding((LinearLayout) rootView, btApply, ivUserHead,
          llRoot, tvUserId, tvUserName);
    }
    // For example, if only tv_user_name is absent, every earlier check passes and id was last set
    // to R.id.tv_user_name. That resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
