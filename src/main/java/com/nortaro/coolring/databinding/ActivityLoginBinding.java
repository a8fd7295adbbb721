/*
 * Binds the R.layout.activity_login tree and keeps typed references to its email and password
 * fields, their clear icons and error tips, the agreement checkbox, the social login icons, the
 * login button and the included title bar. inflate creates the tree from the layout and passes its
 * root to bind. bind resolves all twenty-one children in a fixed order and hands them to the
 * private constructor. Any child that cannot be found aborts bind with a NullPointerException
 * naming its id, so a binding is built only when every view is present.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontEditText;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final AppCompatEditText etLoginEmail;

  @NonNull
  public final DinFontEditText etLoginPwd;

  /**
   * Holds the title bar's own binding object, built from the included view, rather than the
   * included view itself; reach its children through this binding.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivFbLogin;

  @NonNull
  public final ImageView ivGoogleLogin;

  @NonNull
  public final ImageView ivInputEmailClose;

  @NonNull
  public final ImageView ivInputPassClose;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWbLogin;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout llCbAgree;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final DinFontTextView tvAgreeTip;

  @NonNull
  public final DinFontTextView tvEmailErrorTip;

  @NonNull
  public final DinFontTextView tvForgotPassword;

  @NonNull
  public final DinFontTextView tvNewUser;

  @NonNull
  public final DinFontTextView tvPwdErrorTip;

  /**
   * Typed only as View, like viewPwdError, so callers get no widget-specific methods here without
   * a cast.
   */
  @NonNull
  public final View viewErrorEmail;

  @NonNull
  public final View viewPwdError;

  /**
   * Private, so instances come only from bind, which passes every argument non-null; the parameter
   * order here must match the call at the end of bind.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull StateButton btLogin,
      @NonNull CheckBox cbAgree, @NonNull AppCompatEditText etLoginEmail,
      @NonNull DinFontEditText etLoginPwd, @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView ivFbLogin, @NonNull ImageView ivGoogleLogin,
      @NonNull ImageView ivInputEmailClose, @NonNull ImageView ivInputPassClose,
      @NonNull ImageView ivQqLogin, @NonNull ImageView ivWbLogin, @NonNull ImageView ivWxLogin,
      @NonNull LinearLayout llCbAgree, @NonNull RelativeLayout rlPassword,
      @NonNull DinFontTextView tvAgreeTip, @NonNull DinFontTextView tvEmailErrorTip,
      @NonNull DinFontTextView tvForgotPassword, @NonNull DinFontTextView tvNewUser,
      @NonNull DinFontTextView tvPwdErrorTip, @NonNull View viewErrorEmail,
      @NonNull View viewPwdError) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cbAgree = cbAgree;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPwd = etLoginPwd;
    this.includeTitle = includeTitle;
    this.ivFbLogin = ivFbLogin;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivInputEmailClose = ivInputEmailClose;
    this.ivInputPassClose = ivInputPassClose;
    this.ivQqLogin = ivQqLogin;
    this.ivWbLogin = ivWbLogin;
    this.ivWxLogin = ivWxLogin;
    this.llCbAgree = llCbAgree;
    this.rlPassword = rlPassword;
    this.tvAgreeTip = tvAgreeTip;
    this.tvEmailErrorTip = tvEmailErrorTip;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNewUser = tvNewUser;
    this.tvPwdErrorTip = tvPwdErrorTip;
    this.viewErrorEmail = viewErrorEmail;
    this.viewPwdError = viewPwdError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is set, so the view handed to bind is
    // the login layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching after inflation puts the login layout under parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree already inflated from R.layout.activity_login; the root is cast to LinearLayout
   * only once all lookups succeed.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before its lookup so that, on failure, id names exactly the view that
    // broke out; a layout lacking both cb_agree and et_login_pwd reports cb_agree because it is
    // checked first.
    missingId: {
      id = R.id.bt_login;
      StateButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_login_email;
      AppCompatEditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      DinFontEditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Converted right after its null check; if a later lookup fails, that view's own id is still
      // the one reported and this title binding is dropped.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_fb_login;
      ImageView ivFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivFbLogin == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      ImageView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_input_email_close;
      ImageView ivInputEmailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInputEmailClose == null) {
        break missingId;
      }

      id = R.id.iv_input_pass_close;
      ImageView ivInputPassClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInputPassClose == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      ImageView ivQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_wb_login;
      ImageView ivWbLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWbLogin == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.ll_cb_agree;
      LinearLayout llCbAgree = ViewBindings.findChildViewById(rootView, id);
      if (llCbAgree == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_agree_tip;
      DinFontTextView tvAgreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTip == null) {
        break missingId;
      }

      id = R.id.tvEmailErrorTip;
      DinFontTextView tvEmailErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_forgotPassword;
      DinFontTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_user;
      DinFontTextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tvPwdErrorTip;
      DinFontTextView tvPwdErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdErrorTip == null) {
        break missingId;
      }

      id = R.id.viewErrorEmail;
      View viewErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorEmail == null) {
        break missingId;
      }

      id = R.id.viewPwdError;
      View viewPwdError = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdError == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and several share a type such as
      // ImageView or DinFontTextView, so swapping two of them would still compile but wire the
      // wrong widgets to the fields.
      return new ActivityLoginBinding((LinearLayout) rootView, btLogin, cbAgree, etLoginEmail,
          etLoginPwd, binding_includeTitle, ivFbLogin, ivGoogleLogin, ivInputEmailClose,
          ivInputPassClose, ivQqLogin, ivWbLogin, ivWxLogin, llCbAgree, rlPassword, tvAgreeTip,
          tvEmailErrorTip, tvForgotPassword, tvNewUser, tvPwdErrorTip, viewErrorEmail, viewPwdError);
    }
    // The message carries the full resource name of the first missing view, for example
    // "com.nortaro.coolring:id/bt_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
