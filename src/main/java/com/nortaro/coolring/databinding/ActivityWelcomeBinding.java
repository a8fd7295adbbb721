/*
 * Binds the activity_welcome layout to typed fields: five StateButtons, an agreement CheckBox, two
 * images, three linear layouts, a title RelativeLayout and four DinFontTextView texts. Callers
 * inflate it through either inflate overload or pass an existing root to bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first missing one;
 * otherwise it passes every view to the private constructor. The root appears twice, as the
 * private rootView_ returned by getRoot and as the public rootView field, both pointing at the
 * same RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

@SuppressWarnings("ALL")
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final StateButton btEmailLogin;

    @NonNull
    public final StateButton btFacebookLogin;

    @NonNull
    public final StateButton btGoogleLogin;

    @NonNull
    public final StateButton btLogin;

    @NonNull
    public final StateButton btSkip;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llCbAgree;

    @NonNull
    public final LinearLayout llGoRegister;

    @NonNull
    public final LinearLayout llLoginPanel;

    @NonNull
    public final RelativeLayout rlBackTitle;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final DinFontTextView tvAgreeTip;

    @NonNull
    public final DinFontTextView tvDisplay1;

    @NonNull
    public final DinFontTextView tvDisplay2;

    @NonNull
    public final DinFontTextView tvDisplay3;

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. When attachToParent is true, the root is
        // added afterwards, which requires a non-null parent or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the private root, the same object as the public rootView field.
        return rootView_;
    }

    /**
     * Private, so instances come only from bind, which supplies non-null views for every
     * parameter.
     */
    private ActivityWelcomeBinding(@NonNull RelativeLayout rootView_,
            @NonNull StateButton btEmailLogin, @NonNull StateButton btFacebookLogin,
            @NonNull StateButton btGoogleLogin, @NonNull StateButton btLogin,
            @NonNull StateButton btSkip, @NonNull CheckBox cbAgree, @NonNull ImageView ivBack,
            @NonNull ImageView ivLogo, @NonNull LinearLayout llCbAgree,
            @NonNull LinearLayout llGoRegister, @NonNull LinearLayout llLoginPanel,
            @NonNull RelativeLayout rlBackTitle, @NonNull RelativeLayout rootView,
            @NonNull DinFontTextView tvAgreeTip, @NonNull DinFontTextView tvDisplay1,
            @NonNull DinFontTextView tvDisplay2, @NonNull DinFontTextView tvDisplay3) {
        this.rootView_ = rootView_;
        this.btEmailLogin = btEmailLogin;
        this.btFacebookLogin = btFacebookLogin;
        this.btGoogleLogin = btGoogleLogin;
        this.btLogin = btLogin;
        this.btSkip = btSkip;
        this.cbAgree = cbAgree;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.llCbAgree = llCbAgree;
        this.llGoRegister = llGoRegister;
        this.llLoginPanel = llLoginPanel;
        this.rlBackTitle = rlBackTitle;
        this.rootView = rootView;
        this.tvAgreeTip = tvAgreeTip;
        this.tvDisplay1 = tvDisplay1;
        this.tvDisplay2 = tvDisplay2;
        this.tvDisplay3 = tvDisplay3;
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Last id attempted; after a break out of the labeled block it identifies the absent view
        // for the error message.
        int id;
        missingId: {
            // Checks run in this order and the first null ends the search, so if both cb_agree and
            // tv_display3 are absent only cb_agree is reported.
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

            id = R.id.bt_google_login;
            StateButton btGoogleLogin = ViewBindings.findChildViewById(rootView, id);
            if (btGoogleLogin == null) {
                break missingId;
            }

            id = R.id.bt_login;
            StateButton btLogin = ViewBindings.findChildViewById(rootView, id);
            if (btLogin == null) {
                break missingId;
            }

            id = R.id.bt_skip;
            StateButton btSkip = ViewBindings.findChildViewById(rootView, id);
            if (btSkip == null) {
                break missingId;
            }

            id = R.id.cb_agree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_cb_agree;
            LinearLayout llCbAgree = ViewBindings.findChildViewById(rootView, id);
            if (llCbAgree == null) {
                break missingId;
            }

            id = R.id.ll_go_register;
            LinearLayout llGoRegister = ViewBindings.findChildViewById(rootView, id);
            if (llGoRegister == null) {
                break missingId;
            }

            id = R.id.ll_login_panel;
            LinearLayout llLoginPanel = ViewBindings.findChildViewById(rootView, id);
            if (llLoginPanel == null) {
                break missingId;
            }

            id = R.id.rl_back_title;
            RelativeLayout rlBackTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlBackTitle == null) {
                break missingId;
            }

            // The root is cast once and reused for both constructor arguments. A root that is not
            // a RelativeLayout throws ClassCastException here, before the remaining four text
            // views are looked up.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            id = R.id.tv_agree_tip;
            DinFontTextView tvAgreeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreeTip == null) {
                break missingId;
            }

            id = R.id.tv_display1;
            DinFontTextView tvDisplay1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplay1 == null) {
                break missingId;
            }

            id = R.id.tv_display2;
            DinFontTextView tvDisplay2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplay2 == null) {
                break missingId;
            }

            id = R.id.tv_display3;
            DinFontTextView tvDisplay3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplay3 == null) {
                break missingId;
            }

            // rootView_ is passed twice, filling both the private root and the public rootView
            // field.
            return new ActivityWelcomeBinding(rootView_, btEmailLogin,
                    btFacebookLogin, btGoogleLogin, btLogin, btSkip, cbAgree, ivBack, ivLogo,
                    llCbAgree, llGoRegister, llLoginPanel, rlBackTitle, rootView_, tvAgreeTip,
                    tvDisplay1, tvDisplay2, tvDisplay3);
        }
        // getResourceName yields the full package:type/entry name, so a missing tv_display2
        // produces a message ending in id/tv_display2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
