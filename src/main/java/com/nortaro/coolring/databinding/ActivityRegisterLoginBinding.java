/*
 * Binds the views of the activity_register_login layout into final fields: three StateButtons, an
 * ImageView, a LinearLayout and the included title. Both inflate overloads create the tree and
 * hand its root to bind. bind looks the ids up in declaration order and either returns a new
 * binding or throws, naming the first id it could not find.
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

import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityRegisterLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btEmailLogin;

  @NonNull
  public final StateButton btFacebookLogin;

  @NonNull
  public final StateButton btWxLogin;

  /**
   * A nested TitleViewBinding rather than a View, built in bind from the include's root view.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llToRegister;

  private ActivityRegisterLoginBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btEmailLogin, @NonNull StateButton btFacebookLogin,
      @NonNull StateButton btWxLogin, @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView ivRight, @NonNull LinearLayout llToRegister) {
    this.rootView = rootView;
    this.btEmailLogin = btEmailLogin;
    this.btFacebookLogin = btFacebookLogin;
    this.btWxLogin = btWxLogin;
    this.includeTitle = includeTitle;
    this.ivRight = ivRight;
    this.llToRegister = llToRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take LayoutParams from parent, while the attach step
    // stays under this method's control; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_register_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error path, with id holding the id of that
    // lookup at that moment.
    missingId: {
      id = R.id.bt_email_login;
      StateButton btEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (btEmailLogin == null) {
        break missingId;
      }

      id = R.id.bt_facebook_login;
      StateButton btFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btFacebookLogin == null) {
        break missingId;
      }

      id = R.id.bt_wx_login;
      StateButton btWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btWxLogin == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so TitleViewBinding.bind never receives a null
      // root.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_to_register;
      LinearLayout llToRegister = ViewBindings.findChildViewById(rootView, id);
      if (llToRegister == null) {
        break missingId;
      }

      // Example: with all six ids present the block returns here; if only ll_to_register is
      // missing, the sixth check breaks out and the message names ll_to_register.
      return new ActivityRegisterLoginBinding((LinearLayout) rootView, btEmailLogin,
          btFacebookLogin, btWxLogin, binding_includeTitle, ivRight, llToRegister);
    }
    // getResourceName converts the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
