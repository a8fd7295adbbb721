/*
 * Entry screen that sends an already logged-in user straight to MainActivity and otherwise offers
 * the login choices. The screen has two states switched by showLoginPanel: the first shows the
 * login and skip buttons, the second shows the login methods under a back title. Email login and
 * registration open their own activities, while guest, Google and Facebook login first require the
 * agreement checkbox. Google and Facebook both come back through onActivityResult, Google by
 * RC_SIGN_IN and Facebook through its CallbackManager, and each hands the account data to the
 * presenter. The agreement text carries clickable spans that open WebViewActivity.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.databinding.ActivityWelcomeBinding;
import com.nortaro.coolring.mvp.presenter.WelcomePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IWelcomeView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.Arrays;

/**
 * 欢迎页：游客体验、邮箱登录、注册、Google/Facebook登录（海外）。已登录的用户直接进入首页。
 */
public class WelcomeActivity extends MultipleActivity<WelcomePresenter<IWelcomeView>, IWelcomeView> implements IWelcomeView {

    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 11102;

    private ActivityWelcomeBinding binding;
    /**
     * Created on the first Facebook login and reused after that; while it is null,
     * onActivityResult has no Facebook result to forward.
     */
    private CallbackManager callbackManager;
    /**
     * Built on the first Google login and reused by every later one.
     */
    private GoogleSignInClient googleSignInClient;

    @Override
    public final BasePresenter createPresenter() {
        return new WelcomePresenter<>(this);
    }

    @Override
    public final View createContentView() {
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final View getTitleView() {
        return binding.rlBackTitle;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 已登录（含游客）直接进入首页
        if (AppUtils.isLogin()) {
            readyGo(MainActivity.class);
            // Returning right after finish skips the panel and listener setup for a screen that is
            // already closing.
            finish();
            return;
        }
        // Starts in the first state: login and skip buttons visible, login methods hidden.
        showLoginPanel(false);
        setAgreementText();

        binding.btLogin.setOnClickListener(this);
        binding.btSkip.setOnClickListener(this);
        binding.btEmailLogin.setOnClickListener(this);
        binding.btGoogleLogin.setOnClickListener(this);
        binding.btFacebookLogin.setOnClickListener(this);
        binding.llGoRegister.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    /**
     * 登录方式面板与首屏按钮二选一显示；国内不提供Google/Facebook登录
     */
    private void showLoginPanel(boolean show) {
        binding.llLoginPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.rlBackTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.btEmailLogin.setVisibility(show ? View.VISIBLE : View.GONE);
        // Third-party buttons show only when the panel is shown and BleSystemUtils.isChinese() is
        // false; hiding the panel always hides them too.
        boolean thirdParty = show && !BleSystemUtils.isChinese();
        binding.btGoogleLogin.setVisibility(thirdParty ? View.VISIBLE : View.GONE);
        binding.btFacebookLogin.setVisibility(thirdParty ? View.VISIBLE : View.GONE);
        binding.btLogin.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.btSkip.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Branch order matters: login, back, email login and register run whatever the checkbox
        // state, and each later branch is reached only once the checkbox is checked.
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.bt_login) {
            showLoginPanel(true);
        } else if (id == com.nortaro.coolring.R.id.iv_back) {
            showLoginPanel(false);
        } else if (id == com.nortaro.coolring.R.id.bt_email_login) {
            readyGo(LoginActivity.class);
        } else if (id == com.nortaro.coolring.R.id.ll_go_register) {
            readyGo(RegisterActivity.class);
        } else if (!binding.cbAgree.isChecked()) {
            // 游客与第三方登录直接登录，需先同意协议
            startShakeByView(binding.llCbAgree);
            ToastUtil.show(WordUtil.getString(R.string.agree_read_terms));
        } else if (id == com.nortaro.coolring.R.id.bt_skip) {
            presenter.skipLogin();
        } else if (id == com.nortaro.coolring.R.id.bt_google_login) {
            googleLogin();
        } else if (id == com.nortaro.coolring.R.id.bt_facebook_login) {
            facebookLogin();
        }
    }

    private void googleLogin() {
        if (googleSignInClient == null) {
            // Asks for email, id and profile on top of the default sign-in; the result returns in
            // onActivityResult under RC_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestId()
                    .requestProfile()
                    .build();
            googleSignInClient = GoogleSignIn.getClient(this, gso);
        }
        startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    private void facebookLogin() {
        if (callbackManager == null) {
            // The callback is registered only when the manager is first created, so repeated
            // clicks reuse one registration instead of stacking more.
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // The token is taken here because the Graph callback below receives only the
                    // user object and response.
                    String token = loginResult.getAccessToken().getToken();
                    // Fetches the current user from the Graph API; the callback runs after
                    // executeAsync returns, and a null object there means the request gave no
                    // user.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                        if (object == null) {
                            FitLoader.showErrorLoading(activity, "", true);
                            return;
                        }
                        String headImg = "";
                        // The avatar URL sits under picture.data.url; if either level is missing,
                        // headImg stays an empty string.
                        if (object.optJSONObject("picture") != null && object.optJSONObject("picture").optJSONObject("data") != null) {
                            headImg = object.optJSONObject("picture").optJSONObject("data").optString("url");
                        }
                        presenter.fbLogin(activity, object.optString("id"), token, object.optString("name"), headImg);
                    });
                    Bundle params = new Bundle();
                    // Names the fields the response should carry; the callback reads id, name and
                    // picture from them.
                    params.putString("fields", "id,email,gender,name,picture");
                    request.setParameters(params);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    // A cancelled login shows the error loader with an empty message, the same as
                    // a Graph request with no user.
                    FitLoader.showErrorLoading(activity, "", true);
                }

                @Override
                public void onError(FacebookException exception) {
                    FitLoader.showErrorLoading(activity, exception.getMessage(), true);
                }
            });
        }
        // Starts the Facebook login; its result arrives through onActivityResult and
        // callbackManager, then reaches one of the callbacks above.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the Facebook SDK can pick out its own request code;
        // callbackManager is null until facebookLogin has run once.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, and the
                // catch below turns that into the error loader.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                if (account != null) {
                    presenter.googleLogin(account.getId(), account.getIdToken(), account.getDisplayName());
                } else {
                    FitLoader.showErrorLoading(activity, "", true);
                }
            } catch (ApiException e) {
                FitLoader.showErrorLoading(activity, "", true);
                e.printStackTrace();
            }
        }
    }

    /**
     * 协议文字：《用户协议》《隐私政策》可点击打开网页
     */
    private void setAgreementText() {
        // The string resource marks the two links with % and $, turned here into 《 and 》. For
        // "Read %Terms$ and %Privacy$" the text becomes "Read 《Terms》 and 《Privacy》", giving
        // start1 = 5, end1 = 12, start2 = 17 and end2 = 26, so the spans cover 《Terms》 and
        // 《Privacy》 including their brackets.
        String mustRead = getString(R.string.read_and_agree).replace("%", "《").replace("$", "》");
        SpannableString spannable = new SpannableString(mustRead);
        int start1 = mustRead.indexOf("《");
        int end1 = mustRead.indexOf("》", start1) + 1;
        // The second search starts after the first closing mark; if no closing mark was found,
        // end1 is 0 and the second link is skipped.
        int start2 = end1 > 0 ? mustRead.indexOf("《", end1) : -1;
        int end2 = start2 >= 0 ? mustRead.indexOf("》", start2) + 1 : 0;
        // Each span is set only when both of its marks were found in order, so text without marks
        // shows as plain text.
        if (start1 >= 0 && end1 > start1) {
            spannable.setSpan(new WebSpan(R.string.agreements_url, 2), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (start2 >= 0 && end2 > start2) {
            spannable.setSpan(new WebSpan(R.string.privacy_url, 3), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvAgreeTip.setText(spannable);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        binding.tvAgreeTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Clickable range in the agreement text that opens the given URL string resource in
     * WebViewActivity.
     */
    private class WebSpan extends ClickableSpan {
        private final int urlRes;
        private final int urlType;

        WebSpan(int urlRes, int urlType) {
            this.urlRes = urlRes;
            this.urlType = urlType;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            super.updateDrawState(paint);
            // Draws the link in the paint's link colour but without the default underline.
            paint.setColor(paint.linkColor);
            paint.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Bundle bundle = new Bundle();
            // WebViewActivity's readArguments reads only the URL key; URL_TYPE is passed alongside
            // it.
            bundle.putString("URL", WordUtil.getString(urlRes));
            bundle.putInt("URL_TYPE", urlType);
            readyGo(WebViewActivity.class, bundle);
        }
    }

    private void startShakeByView(View view) {
        // Moves the view 10 px left and right around its place. With REVERSE and three repeats,
        // the 50 ms cycle runs four times, about 200 ms in all, and ends back at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, -10, 10, 0);
        animator.setDuration(50);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(3);
        animator.start();
    }
}
