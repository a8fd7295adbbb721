/*
 * Binds the email-account layout to typed fields: a reset-password button, a switch-account
 * button, the account text, and the root as llRoot. inflate builds the tree from
 * activity_email_account, and bind resolves the children by id. If one is not found, bind throws
 * NullPointerException naming the first missing view.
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

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityEmailAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btResetPassword;

  @NonNull
  public final StateButton btSwitchAccount;

  /**
   * Same object as the private rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final DinFontTextView tvEmailAccount;

  private ActivityEmailAccountBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btResetPassword, @NonNull StateButton btSwitchAccount,
      @NonNull LinearLayout llRoot, @NonNull DinFontTextView tvEmailAccount) {
    this.rootView = rootView;
    this.btResetPassword = btResetPassword;
    this.btSwitchAccount = btSwitchAccount;
    this.llRoot = llRoot;
    this.tvEmailAccount = tvEmailAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards with addView; attachToParent true with
    // a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_email_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. If
    // both buttons are missing, bt_reset_password is reported because it is checked first.
    missingId: {
      id = R.id.bt_reset_password;
      StateButton btResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btResetPassword == null) {
        break missingId;
      }

      id = R.id.bt_switch_account;
      StateButton btSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (btSwitchAccount == null) {
        break missingId;
      }

      // The root is taken by cast rather than a child lookup. A root other than a LinearLayout
      // throws ClassCastException here, before tv_email_account is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_email_account;
      DinFontTextView tvEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAccount == null) {
        break missingId;
      }

      return new ActivityEmailAccountBinding((LinearLayout) rootView, btResetPassword,
          btSwitchAccount, llRoot, tvEmailAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
