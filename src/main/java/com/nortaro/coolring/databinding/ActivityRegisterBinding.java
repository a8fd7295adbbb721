/*
 * Holds typed references to the views of the activity_register layout: its edit texts, check box,
 * image toggles, tip texts, marker views, register StateButton and included title. Both inflate
 * overloads end in bind. bind checks each required id in a fixed order, then either builds the
 * object through the private constructor or throws. The title is held as a TitleViewBinding built
 * from the included view, not as a plain View. Every field is final and set once, so a binding
 * always reflects the tree it was bound from.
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

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btOpenclosepwd;

  @NonNull
  public final ImageView btOpenclosepwdagain;

  @NonNull
  public final StateButton btRegister;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final AppCompatEditText etLoginEmail;

  @NonNull
  public final AppCompatEditText etLoginEmailAddress;

  @NonNull
  public final AppCompatEditText etLoginPwd;

  @NonNull
  public final AppCompatEditText etLoginPwdAgain;

  @NonNull
  public final AppCompatEditText etSmsverify;

  /**
   * Unlike the other fields this is a nested binding, not a view, so the title's children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final LinearLayout llCbAgree;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final DinFontTextView tvAgreeTip;

  @NonNull
  public final DinFontTextView tvEmailErrorTip;

  @NonNull
  public final DinFontTextView tvNotVc;

  @NonNull
  public final DinFontTextView tvPwdErrorTip;

  @NonNull
  public final DinFontTextView tvSmsverify;

  @NonNull
  public final DinFontTextView tvVCodeErrorTip;

  @NonNull
  public final View viewCodeError;

  @NonNull
  public final View viewEmailError;

  @NonNull
  public final View viewPwdError;

  @NonNull
  public final View viewPwdError2;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has passed its
   * null check; each argument maps one-to-one onto a final field.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btOpenclosepwd, @NonNull ImageView btOpenclosepwdagain,
      @NonNull StateButton btRegister, @NonNull CheckBox cbAgree,
      @NonNull AppCompatEditText etLoginEmail, @NonNull AppCompatEditText etLoginEmailAddress,
      @NonNull AppCompatEditText etLoginPwd, @NonNull AppCompatEditText etLoginPwdAgain,
      @NonNull AppCompatEditText etSmsverify, @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView ivUpDown, @NonNull LinearLayout llCbAgree,
      @NonNull RelativeLayout rlPassword, @NonNull DinFontTextView tvAgreeTip,
      @NonNull DinFontTextView tvEmailErrorTip, @NonNull DinFontTextView tvNotVc,
      @NonNull DinFontTextView tvPwdErrorTip, @NonNull DinFontTextView tvSmsverify,
      @NonNull DinFontTextView tvVCodeErrorTip, @NonNull View viewCodeError,
      @NonNull View viewEmailError, @NonNull View viewPwdError, @NonNull View viewPwdError2) {
    this.rootView = rootView;
    this.btOpenclosepwd = btOpenclosepwd;
    this.btOpenclosepwdagain = btOpenclosepwdagain;
    this.btRegister = btRegister;
    this.cbAgree = cbAgree;
    this.etLoginEmail = etLoginEmail;
    this.etLoginEmailAddress = etLoginEmailAddress;
    this.etLoginPwd = etLoginPwd;
    this.etLoginPwdAgain = etLoginPwdAgain;
    this.etSmsverify = etSmsverify;
    this.includeTitle = includeTitle;
    this.ivUpDown = ivUpDown;
    this.llCbAgree = llCbAgree;
    this.rlPassword = rlPassword;
    this.tvAgreeTip = tvAgreeTip;
    this.tvEmailErrorTip = tvEmailErrorTip;
    this.tvNotVc = tvNotVc;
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from a container, so the root's own
    // layout attributes are not applied until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, then adds the root by
    // hand below; passing parent still lets the inflater build LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing id throws while the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // The labeled block works as an early exit: the first null lookup breaks to the error code
    // after the block, and only a full pass reaches the return inside it.
    missingId: {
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

      id = R.id.bt_register;
      StateButton btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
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

      id = R.id.et_login_email_address;
      AppCompatEditText etLoginEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmailAddress == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      AppCompatEditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.et_login_pwd_again;
      AppCompatEditText etLoginPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_smsverify;
      AppCompatEditText etSmsverify = ViewBindings.findChildViewById(rootView, id);
      if (etSmsverify == null) {
        break missingId;
      }

      // Found as a plain View first, so a missing include is reported under this id before
      // TitleViewBinding.bind is ever handed a null root.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_up_down;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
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

      id = R.id.tvNotVc;
      DinFontTextView tvNotVc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotVc == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-id error.
      return new ActivityRegisterBinding((LinearLayout) rootView, btOpenclosepwd,
          btOpenclosepwdagain, btRegister, cbAgree, etLoginEmail, etLoginEmailAddress, etLoginPwd,
          etLoginPwdAgain, etSmsverify, binding_includeTitle, ivUpDown, llCbAgree, rlPassword,
          tvAgreeTip, tvEmailErrorTip, tvNotVc, tvPwdErrorTip, tvSmsverify, tvVCodeErrorTip,
          viewCodeError, viewEmailError, viewPwdError, viewPwdError2);
    }
    // Worked case: if every lookup through et_login_pwd_again succeeds and et_smsverify is absent,
    // id still holds R.id.et_smsverify. getResourceName turns it into a name of the form
    // package:id/et_smsverify, and that text ends the message. The later fifteen lookups are never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as this exception rather than as a null field, which is what lets
    // every field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
