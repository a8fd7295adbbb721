/*
 * Wraps the R.layout.activity_account_manage layout in an object that holds its two item rows and
 * its LinearLayout root. inflate creates the tree and passes its root to bind. bind must find both
 * rows before it builds the binding. The first row not found ends in a NullPointerException that
 * names it.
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

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomItemView civEmailAccount;

  @NonNull
  public final CustomItemView civThirdPartyLogin;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * The constructor is private, so bind is the only way in, and bind only passes views it found.
   * rootView and llRoot receive the same object.
   */
  private ActivityAccountManageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomItemView civEmailAccount, @NonNull CustomItemView civThirdPartyLogin,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.civEmailAccount = civEmailAccount;
    this.civThirdPartyLogin = civThirdPartyLogin;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only. The addView below, done after inflation, is
    // what attaches the tree.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.civ_email_account;
      CustomItemView civEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (civEmailAccount == null) {
        break missingId;
      }

      // If both rows are missing, only civ_email_account is reported, because its check runs
      // first.
      id = R.id.civ_third_party_login;
      CustomItemView civThirdPartyLogin = ViewBindings.findChildViewById(rootView, id);
      if (civThirdPartyLogin == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a LinearLayout and also
      // lacks a row reports the missing row, not a ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ActivityAccountManageBinding((LinearLayout) rootView, civEmailAccount,
          civThirdPartyLogin, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
