/*
 * Wraps the activity_forgot_password view tree in typed fields for its required children. inflate
 * builds the tree from the layout resource and hands its root to bind; bind may also be used alone
 * on a root inflated elsewhere. bind searches below the root for each id in the order the fields
 * are declared, wraps the includeTitle view in a TitleViewBinding, and throws a
 * NullPointerException naming the first id not found. An instance exists only once every lookup
 * has succeeded, and the root must be a LinearLayout.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btComplete;

  @NonNull
  public final ImageView btOpenclosepwd;

  @NonNull
  public final ImageView btOpenclosepwdagain;

  /**
   * The editable fields differ in declared type: this and etSmsverify are AppCompatEditText,
   * etLoginPwd is DinFontEditText and etLoginPwdAgain is plain EditText, so callers get different
   * members from each without a cast.
   */
  @NonNull
  public final AppCompatEditText etLoginEmail;

  @NonNull
  public final DinFontEditText etLoginPwd;

  @NonNull
  public final EditText etLoginPwdAgain;

  @NonNull
  public final AppCompatEditText etSmsverify;

  /**
   * Holds the binding TitleViewBinding.bind returns for the includeTitle view, not that view
   * itself.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPasswordAgain;

  @NonNull
  public final DinFontTextView tvEmailErrorTip;

  @NonNull
  public final DinFontTextView tvPwdErrorTip;

  @NonNull
  public final DinFontTextView tvSmsverify;

  @NonNull
  public final DinFontTextView tvVCodeErrorTip;

  /**
   * Declared as plain View, like viewEmailError, viewPwdError and viewPwdError2, so only View
   * members are available on it without a cast.
   */
  @NonNull
  public final View viewCodeError;

  @NonNull
  public final View viewEmailError;

  @NonNull
  public final View viewPwdError;

  @NonNull
  public final View viewPwdError2;

  /**
   * Only bind calls this private constructor, and only after checking each view argument for null.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btComplete, @NonNull ImageView btOpenclosepwd,
      @NonNull ImageView btOpenclosepwdagain, @NonNull AppCompatEditText etLoginEmail,
      @NonNull DinFontEditText etLoginPwd, @NonNull EditText etLoginPwdAgain,
      @NonNull AppCompatEditText etSmsverify, @NonNull TitleViewBinding includeTitle,
      @NonNull LinearLayout llVerify, @NonNull RelativeLayout rlPassword,
      @NonNull RelativeLayout rlPasswordAgain, @NonNull DinFontTextView tvEmailErrorTip,
      @NonNull DinFontTextView tvPwdErrorTip, @NonNull DinFontTextView tvSmsverify,
      @NonNull DinFontTextView tvVCodeErrorTip, @NonNull View viewCodeError,
      @NonNull View viewEmailError, @NonNull View viewPwdError, @NonNull View viewPwdError2) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.btOpenclosepwd = btOpenclosepwd;
    this.btOpenclosepwdagain = btOpenclosepwdagain;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPwd = etLoginPwd;
    this.etLoginPwdAgain = etLoginPwdAgain;
    this.etSmsverify = etSmsverify;
    this.includeTitle = includeTitle;
    this.llVerify = llVerify;
    this.rlPassword = rlPassword;
    this.rlPasswordAgain = rlPasswordAgain;
    this.tvEmailErrorTip = tvEmailErrorTip;
    this.tvPwdErrorTip = tvPwdErrorTip;
    this.tvSmsverify = tvSmsverify;
    this.tvVCodeErrorTip = tvVCodeErrorTip;
    this.viewCodeError = viewCodeError;
    this.viewEmailError = viewEmailError;
    this.viewPwdError = viewPwdError;
    this.viewPwdError2 = viewPwdError2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container for layout params and leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root rather than the parent; parent, when
    // given, still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // True requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bt_complete;
      // Lookups stop at the first miss, so with both et_login_pwd and tvPwdErrorTip absent only
      // et_login_pwd is named in the exception.
      StateButton btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.bt_openclosepwd;
      ImageView btOpenclosepwd = ViewBindings.findChildViewById(rootView, id);
      if (btOpenclosepwd == null) {
        break missingId;
      }

      id = R.id.bt_openclosepwdagain;
      ImageView btOpenclosepwdagain = ViewBindings.findChildViewById(rootView, id);
      if (btOpenclosepwdagain == null) {
        break missingId;
      }

      id = R.id.et_login_email;
      AppCompatEditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      // The lookup result is cast to the local's type on assignment, so a view with this id of
      // another class throws ClassCastException here rather than reaching the missing-id report.
      DinFontEditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.et_login_pwd_again;
      EditText etLoginPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_smsverify;
      AppCompatEditText etSmsverify = ViewBindings.findChildViewById(rootView, id);
      if (etSmsverify == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Reached only after the null check, so TitleViewBinding.bind is never handed null.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.ll_verify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_password_again;
      RelativeLayout rlPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tvEmailErrorTip;
      DinFontTextView tvEmailErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorTip == null) {
        break missingId;
      }

      id = R.id.tvPwdErrorTip;
      DinFontTextView tvPwdErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_smsverify;
      DinFontTextView tvSmsverify = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsverify == null) {
        break missingId;
      }

      id = R.id.tvVCodeErrorTip;
      DinFontTextView tvVCodeErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVCodeErrorTip == null) {
        break missingId;
      }

      id = R.id.viewCodeError;
      View viewCodeError = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeError == null) {
        break missingId;
      }

      id = R.id.viewEmailError;
      View viewEmailError = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailError == null) {
        break missingId;
      }

      id = R.id.viewPwdError;
      View viewPwdError = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdError == null) {
        break missingId;
      }

      id = R.id.viewPwdError2;
      View viewPwdError2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdError2 == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list; neighbouring parameters share
      // types, such as the four View error markers and the DinFontTextView tips, so swapping two
      // would still compile and bind the wrong views.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btComplete, btOpenclosepwd,
          btOpenclosepwdagain, etLoginEmail, etLoginPwd, etLoginPwdAgain, etSmsverify,
          binding_includeTitle, llVerify, rlPassword, rlPasswordAgain, tvEmailErrorTip,
          tvPwdErrorTip, tvSmsverify, tvVCodeErrorTip, viewCodeError, viewEmailError, viewPwdError,
          viewPwdError2);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
