/*
 * Runs the login screen: email and password sign-in, plus third-party sign-in whose providers
 * depend on the system language. initView first calls showLoginMode, which sets up the provider
 * SDKs, and then wires text watchers that clear error marks and recheck the login button through
 * the presenter. Every tap goes through onClick. Until the agreement box is ticked, onClick blocks
 * everything except the two field icons. Results from screens started by the provider SDKs come
 * back to onActivityResult, which routes them by request code. Each successful provider flow hands
 * the account id and profile data to the presenter.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.Logger;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.UserPrivacyDialog;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.databinding.ActivityLoginBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.LoginPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ILoginView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.Arrays;

import org.json.JSONObject;

public class LoginActivity extends MultipleActivity<LoginPresenter<ILoginView>, ILoginView> implements ILoginView {

    /**
     * Request codes compared in onActivityResult. Only RC_SIGN_IN is passed to
     * startActivityForResult in this class; the other three are only compared against incoming
     * request codes.
     */
    private final int QQ_SIGN_IN = 11101;
    private final int FB_SIGN_IN = 0xface;
    private final int WB_SIGN_IN = 0x80cd;
    private final int RC_SIGN_IN = 11102;

    private ActivityLoginBinding loginBinding;
    private CallbackManager callbackManager;
    private IWBAPI mWBAPI;
    /**
     * REDIRECT_URL and SCOPE are used only in initWbSdk, where they go into the AuthInfo that is
     * registered with mWBAPI.
     */
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
    /**
     * Created only on the Chinese-locale branch of showLoginMode. It is passed both to
     * mTencent.login and to Tencent.onActivityResultData, so one instance handles both entry
     * paths.
     */
    private QQLoginCallBack qqLoginCallBack;
    private Tencent mTencent;
    /**
     * Read from saved state in restoreState and copied into the checkbox in initView. After that,
     * onClick looks at the checkbox, not at this field.
     */
    private boolean isAgree;
    private UserPrivacyDialog appDialog;
    /**
     * onCodeError compares the counter to this limit with ==, so the reset dialog opens on exactly
     * the fifth counted failure. Later failures keep counting past it unless setLoginErrorCount
     * changes the value.
     */
    private final int MAX_ERROR_COUNT = 5;
    private int loginErrorCount = 0;
    /**
     * Created lazily by showErrorTipDialog and reused on every later call.
     */
    private CustomDialogV2 errorDialog;
    //Google 登录客户端
    private GoogleSignInClient mGoogleSignInClient;


    /**
     * Bundle.getBoolean returns false when the key is absent, so a state saved without IS_AGREE
     * restores an unticked box.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        isAgree = savedInstanceState.getBoolean("IS_AGREE");
    }


    @Override
    public final BasePresenter createPresenter() {
        return new LoginPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return loginBinding.includeTitle.llMyTitle;
    }

    /**
     * Sets loginBinding. This must happen before initView or getTitleView run, because both read
     * the binding.
     */
    @Override
    public final View inflateContentView() {
        loginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return loginBinding.getRoot();
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }


    @Override
    public AppCompatActivity getSelfActivity() {
        return baseActivity;
    }

    @Override
    public Context getSelfContext() {
        return activity;
    }

    /**
     * Order matters here: showLoginMode must run before any click can reach mTencent, mWBAPI or
     * mGoogleSignInClient, and callbackManager must exist before it is registered with
     * LoginManager below.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.login_register));
        showLoginMode();
        loginBinding.cbAgree.setChecked(isAgree);
        FacebookSdk.setAutoLogAppEventsEnabled(true);//自动记录app事件
        callbackManager = CallbackManager.Factory.create();
        setRegisterBinding();

        loginBinding.etLoginEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. Any edit also hides the
                // email error marks and rechecks the login button, so an old error never outlives
                // a change.
                loginBinding.ivInputEmailClose.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                loginBinding.viewErrorEmail.setVisibility(View.GONE);
                loginBinding.tvEmailErrorTip.setVisibility(View.GONE);
                updateBtnStatus(LoginActivity.this);
            }
        });
        loginBinding.etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loginBinding.ivInputPassClose.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                loginBinding.viewPwdError.setVisibility(View.GONE);
                loginBinding.tvPwdErrorTip.setVisibility(View.GONE);
                updateBtnStatus(LoginActivity.this);
            }
        });
        // When focus moves into the password field, the email is validated and its error marks are
        // shown if needed. The email watcher hides those marks again on the next edit.
        loginBinding.etLoginPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //输入框获得焦点，判断邮箱是否为空或格式
                if (hasFocus) {
                    String name = loginBinding.etLoginEmail.getText().toString().trim();
                    if (!AppUtils.checkEmail(name)) {
                        loginBinding.viewErrorEmail.setVisibility(View.VISIBLE);
                        loginBinding.tvEmailErrorTip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // On success, the access token is kept and a Graph "me" request for id, email, gender,
        // name and picture runs asynchronously. Its callback hands the id, picture URL, name and
        // token to presenter.fbLogin.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("onSuccess", "登录成功！");
                        Bundle params = new Bundle();
                        params.putString("fields", "id,email,gender,name,picture");
                        String token = loginResult.getAccessToken().getToken();
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        // A null object means the Graph request returned no user
                                        // data; nothing is passed to the presenter in that case.
                                        if (object != null) {
                                            String openId = object.optString("id");
                                            String nickName = object.optString("name");
                                            String sex = object.optString("gender");
                                            String email = object.optString("email");
                                            String headimg = object.optJSONObject("picture").optJSONObject("data").optString("url");
                                            String language = object.optString("locale");
                                            presenter.fbLogin(activity, openId, headimg, nickName, token);
                                        }
                                    }
                                });
                        request.setParameters(params);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled Facebook login is shown to the user through the same error
                        // loader as a failure.
                        FitLoader.showErrorLoading(activity, "", true);
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.d("onError", exception.toString());
                    }
                });
        // LiveData keeps its last value and delivers it to new observers, for example after the
        // activity is recreated. Posting false after showing the success loader stops the same
        // reset from being announced again.
        MyLiveData.getInstance().pwdResetSuccessfulLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    FitLoader.showPwdResetSuccLoading(activity, "", true);
                    MyLiveData.getInstance().pwdResetSuccessfulLiveData.postValue(false);
                }
            }
        });
        loginBinding.etLoginEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        loginBinding.etLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Every clickable control on the screen goes to this activity's onClick, which dispatches
        // by view id.
        this.loginBinding.btLogin.setOnClickListener(this);
        loginBinding.tvForgotPassword.setOnClickListener(this);
        loginBinding.ivWxLogin.setOnClickListener(this);
        loginBinding.ivFbLogin.setOnClickListener(this);
        loginBinding.ivQqLogin.setOnClickListener(this);
        loginBinding.ivWbLogin.setOnClickListener(this);
        loginBinding.ivGoogleLogin.setOnClickListener(this);
        loginBinding.tvNewUser.setOnClickListener(this);
        loginBinding.ivInputEmailClose.setOnClickListener(this);
        loginBinding.ivInputPassClose.setOnClickListener(this);
    }

    /**
     * After the base class handles the title tap, this opens MainActivity.
     */
    @Override
    public final void onTitleClick(View v) {
        super.onTitleClick(v);
        readyGo(MainActivity.class);
    }

    /**
     * Asks Google for the account's email, id and basic profile. onActivityResult reads those
     * fields from the returned account.
     */
    private void initGoogleSignInClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestProfile()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * With no cached Google account, this starts the sign-in screen under RC_SIGN_IN, and the
     * result comes back through onActivityResult. With a cached account, the code only reads its
     * fields here.
     */
    public void googleLogin() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            String idToken = account.getIdToken();
            String id = account.getId();
            String name = account.getDisplayName();
            String imgUrl = "";
            if (account.getPhotoUrl() != null) {
                imgUrl = account.getPhotoUrl().toString();
            }
        }
    }

    /**
     * Registers the app with the Weibo SDK using the app key, redirect URL and scope. It runs only
     * on the Chinese-locale branch, and startAuth relies on the mWBAPI set here. A failed
     * registration is only reported to the empty onInitFailure.
     */
    private void initWbSdk() {
        AuthInfo authInfo = new AuthInfo(this, MyApplication.WB_KEY_ID, REDIRECT_URL, SCOPE);
        mWBAPI = WBAPIFactory.createWBAPI(this);
        mWBAPI.registerApp(this, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                Logger.i("", "wb sdk初始化成功");
            }

            @Override
            public void onInitFailure(Exception e) {

            }
        });
    }

    /**
     * 注册qq
     */
    private void regQQ() {
        // The provider authority passed to Tencent is built from this app's package name plus a
        // fixed suffix.
        mTencent = Tencent.createInstance(MyApplication.QQ_APP_ID, this, activity.getPackageName() + ".ydFileProvider");
    }

    /**
     * Static entry point the text watchers use to reach the private setBtnStatus.
     */
    public static void updateBtnStatus(LoginActivity loginActivity) {
        loginActivity.setBtnStatus();
    }

    /**
     * The login button is enabled exactly when presenter.checkRules accepts the email and password
     * as typed. They are not trimmed here, while the login click trims both.
     */
    private void setBtnStatus() {
        boolean checkRules = presenter.checkRules(loginBinding.etLoginEmail.getText().toString(), loginBinding.etLoginPwd.getText().toString());
        if (checkRules) {
            loginBinding.btLogin.setEnabled(true);
        } else {
            loginBinding.btLogin.setEnabled(false);
        }
    }

    /**
     * The resource text marks two link regions with % and $, and these become 《 and 》. For
     * example, "Read %Terms$ and %Privacy$" becomes "Read 《Terms》 and 《Privacy》". That gives a
     * first range of 5 to 12 and a second of 17 to 26, brackets included.
     */
    private void setRegisterBinding() {
        String mustRead = getString(R.string.read_and_agree).replace("%", "《").replace("$", "》");
        SpannableString spannableString = new SpannableString(mustRead);
        //默认是0
        int index = 0;
        //记录第一个《》开始和结束的下标
        int start_yinsi = mustRead.indexOf("《", index);
        // The +1 puts the closing 》 inside the range, because the end index passed to setSpan is
        // exclusive.
        int end_yinsi = mustRead.indexOf("》", start_yinsi) + 1;
        //记录第二个《》开始和结束的下标，从第一个结束处往后查找
        int start_xieyi = mustRead.indexOf("《", end_yinsi);
        // Both searches for the second pair start after the first pair ends, so the first 《》 in
        // the text is always the agreements link and the second is the privacy link.
        int end_xieyi = mustRead.indexOf("》", end_yinsi) + 1;

        // If either opening bracket is missing, the text is shown without any links, and no span
        // is set with a -1 index.
        if (start_yinsi == -1 || start_xieyi == -1) {
            loginBinding.tvAgreeTip.setText(spannableString);
            return;
        }
        //设置第一个《》的点击事件，打开用户协议
        //如果字体有下划线 请设置paint.setUnderlineText(false)
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                // Draws the link in the paint's link color, with no underline and no shadow.
                super.updateDrawState(paint);
                //设置颜色
                paint.setColor(paint.linkColor);
                /**
                 * 应该用setUnderlineText(false);
                 * 如果底线需要保留，则用setUnderlineText(true)。
                 */
                paint.setUnderlineText(false);
                paint.clearShadowLayer();
            }

            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WordUtil.getString(R.string.agreements_url));
                bundle.putInt("URL_TYPE", 2);
                readyGo(WebViewActivity.class, bundle);
            }
        }, start_yinsi, end_yinsi, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A ForegroundColorSpan with a fixed green color is laid over the same range as the
        // clickable span.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#31FF45")), start_yinsi, end_yinsi, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置第二个《》的点击事件，打开隐私政策
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                super.updateDrawState(paint);

                //设置颜色
                paint.setColor(paint.linkColor);
                /**
                 * 应该用setUnderlineText(false);
                 * 如果底线需要保留，则用setUnderlineText(true)。
                 */
                paint.setUnderlineText(false);
                paint.clearShadowLayer();
            }

            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WordUtil.getString(R.string.privacy_url));
                bundle.putInt("URL_TYPE", 3);
                readyGo(WebViewActivity.class, bundle);
            }
        }, start_xieyi, end_xieyi, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#31FF45")), start_xieyi, end_xieyi, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginBinding.tvAgreeTip.setText(spannableString);
        // ClickableSpan taps only reach onClick when the TextView has a LinkMovementMethod.
        loginBinding.tvAgreeTip.setMovementMethod(LinkMovementMethod.getInstance());
        //去掉点击字符背景色，xml 也可设置 android:highlightColor="@android:color/transparent"
        loginBinding.tvAgreeTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Builds the consent dialog once, then reattaches its listeners on every call. It shows the
     * dialog only if the activity is not finishing and the dialog is not already open, so repeated
     * blocked taps never stack dialogs.
     */
    private void showConfirmDialog() {
        if (appDialog == null) {
            appDialog = DialogHelper.showUserPrivacyDialog(activity,
                    WordUtil.getString(R.string.a_p_p),
                    WordUtil.getString(R.string.agree_read_terms),
                    WordUtil.getString(R.string.disagree),
                    WordUtil.getString(R.string.pro_regwelcome_agree));
        }
        appDialog.setListener(new UserPrivacyDialog.ClickableSpanListener() {
            @Override
            public void clickAgreements() {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WordUtil.getString(R.string.agreements_url));
                bundle.putInt("URL_TYPE", 2);
                readyGo(WebViewActivity.class, bundle);
            }

            @Override
            public void clickPrivacy() {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WordUtil.getString(R.string.privacy_url));
                bundle.putInt("URL_TYPE", 3);
                readyGo(WebViewActivity.class, bundle);
            }
        });
        // The right button counts as consent: it closes the dialog and ticks the agreement box,
        // which unlocks the other actions in onClick.
        appDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing() && appDialog.isShowing()) {
                    appDialog.dismiss();
                }
                loginBinding.cbAgree.setChecked(true);
            }
        });
        // The left button only closes the dialog, so the box stays unticked.
        appDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing() && appDialog.isShowing()) {
                    appDialog.dismiss();
                }
            }
        });
        if (!isFinishing() && !appDialog.isShowing()) {
            appDialog.show();
        }
    }

    /**
     * Same lazy pattern as showConfirmDialog. The right button opens ForgotPasswordActivity at
     * STEP 1 and then closes the dialog; the left button only closes it.
     */
    private void showErrorTipDialog() {
        if (errorDialog == null) {
            errorDialog = DialogHelper.showDoubleDialog1(activity,
                    WordUtil.getString(R.string.login_failed),
                    WordUtil.getString(R.string.login_failed_reset_tip),
                    WordUtil.getString(R.string.ignore),
                    WordUtil.getString(R.string.reset)
            );
        }
        errorDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("STEP", 1);
                readyGo(ForgotPasswordActivity.class, bundle);
                if (!isFinishing() && errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
            }
        });
        errorDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing() && errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
            }
        });
        if (!isFinishing() && !errorDialog.isShowing()) {
            errorDialog.show();
        }
    }


    /**
     * Each request code is checked in its own if, and the four codes differ, so at most one branch
     * handles a result. The QQ result is parsed into qqLoginCallBack, and the Facebook result goes
     * to the callback registered in initView.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //qq登录
        if (requestCode == QQ_SIGN_IN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, LoginActivity.this.qqLoginCallBack);
        }
        if (requestCode == FB_SIGN_IN) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == WB_SIGN_IN) {
            // mWBAPI exists only after initWbSdk, which runs only for the Chinese locale, hence
            // the null check.
            if (mWBAPI != null) {
                mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
            }
        }
        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when sign-in failed or was cancelled, and the catch
            // block shows the error loader.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // A null or expired account gets the same error loader as a failed sign-in. A
                // valid one hands its id, photo URL (empty if missing) and display name to
                // presenter.googleLogin.
                if (account != null && !account.isExpired()) {
                    String idToken = account.getIdToken();
                    String id = account.getId();
                    String name = account.getDisplayName();
                    String imgUrl = "";
                    if (account.getPhotoUrl() != null) {
                        imgUrl = account.getPhotoUrl().toString();
                    }
                    presenter.googleLogin(id, imgUrl, name);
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
     * The keyboard is hidden before any dispatch. If the agreement box is unticked, every view
     * except the two field icons shakes the checkbox row, shows the consent dialog and returns.
     * For example, tapping the Google icon with the box unticked starts no sign-in.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        SystemUtils.hideKeyBoard(baseActivity);
        if (!loginBinding.cbAgree.isChecked() && v.getId() != com.nortaro.coolring.R.id.iv_input_email_close && v.getId() != com.nortaro.coolring.R.id.iv_input_pass_close) {
            startShakeByView(loginBinding.llCbAgree);
            showConfirmDialog();
            return;
        }

        if (v.getId() == com.nortaro.coolring.R.id.bt_login) {
            // checkLogin returns -1 when the trimmed input can be sent. Any other value is treated
            // as a string resource id, which setText(int) shows as the password tip.
            int checkLogin = presenter.checkLogin(1, loginBinding.etLoginEmail.getText().toString().trim(), loginBinding.etLoginPwd.getText().toString().trim(), new OnLoadDataListener() {
                @Override
                public void onSuccess(Object obj) {

                }

                @Override
                public void onFailure() {

                }

                @Override
                public void onCodeError(BaseEntity model) {
                    // Server code 1004 counts toward the reset prompt. Code 1002 opens
                    // RegisterActivity prefilled with the typed email and password. For every
                    // code, the error marks are then shown along with the server's message.
                    if (model.getCode() == 1004) {
                        loginErrorCount++;
                    } else if (model.getCode() == 1002) {
                        Bundle bundle = new Bundle();
                        bundle.putString("EMAIL", loginBinding.etLoginEmail.getText().toString().trim());
                        bundle.putString("PWS", loginBinding.etLoginPwd.getText().toString().trim());
                        readyGo(RegisterActivity.class, bundle);
                    }

                    loginBinding.viewPwdError.setVisibility(View.VISIBLE);
                    loginBinding.tvPwdErrorTip.setVisibility(View.VISIBLE);
                    loginBinding.viewErrorEmail.setVisibility(View.VISIBLE);

                    loginBinding.tvPwdErrorTip.setText(model.getMsg());
                    // Example: five responses with code 1004 raise the count from 0 to 5, and the
                    // fifth one opens the reset dialog.
                    if (loginErrorCount == MAX_ERROR_COUNT) {
                        openErrorTipDialog(LoginActivity.this);
                    }
                }
            });
            if (checkLogin != -1) {
                loginBinding.viewPwdError.setVisibility(View.VISIBLE);
                loginBinding.tvPwdErrorTip.setVisibility(View.VISIBLE);
                loginBinding.tvPwdErrorTip.setText(checkLogin);
            }
        } else if (v.getId() == com.nortaro.coolring.R.id.tv_forgotPassword) {
            // Passes the typed email on so the reset flow can start at step 1 with it already
            // filled in.
            Bundle bundle = new Bundle();
            bundle.putString("EMAIL", loginBinding.etLoginEmail.getText().toString().trim());
            bundle.putInt("STEP", 1);
            readyGo(ForgotPasswordActivity.class, bundle);
        } else if (v.getId() == com.nortaro.coolring.R.id.tv_new_user) {
            readyGo(RegisterActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.iv_google_login) {
            // signOut runs asynchronously and its listener only logs, so googleLogin is called
            // without waiting for it to finish.
            singOut();
            googleLogin();
        } else if (v.getId() == com.nortaro.coolring.R.id.iv_fb_login) {
            // The Facebook result comes back through onActivityResult to callbackManager, and then
            // to the callback registered in initView.
            LoginManager.getInstance().logInWithReadPermissions(baseActivity, Arrays.asList("public_profile", "user_friends", "email"));
        } else if (v.getId() == com.nortaro.coolring.R.id.iv_wx_login) {
            WXEntryActivity.loginWeixin(LoginActivity.this, MyApplication.mWxApi);
        } else if (v.getId() == com.nortaro.coolring.R.id.iv_qq_login) {
            // QQ login needs the QQ app installed; without it only a toast is shown. The
            // permission flag is set on Tencent right before login is called.
            if (mTencent.isQQInstalled(this)){
                Tencent.setIsPermissionGranted(true);
                mTencent.login(this, "get_simple_userinfo", LoginActivity.this.qqLoginCallBack);
            }else {
                ToastUtil.show(getResources().getString(R.string.not_installed_qq));
            }
        } else if (v.getId() == com.nortaro.coolring.R.id.iv_wb_login) {
            startAuth();
        }else if (v.getId() == com.nortaro.coolring.R.id.iv_input_email_close){
            loginBinding.etLoginEmail.setText("");
        }else if (v.getId() == com.nortaro.coolring.R.id.iv_input_pass_close){
            // The selected state of the password icon doubles as a visibility toggle: selected
            // means the password is shown as plain text.
            if (loginBinding.ivInputPassClose.isSelected()) {
                loginBinding.ivInputPassClose.setSelected(false);
                loginBinding.etLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                loginBinding.ivInputPassClose.setSelected(true);
                loginBinding.etLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }

            // 切换后将EditText光标置于末尾
            CharSequence charSequence = loginBinding.etLoginPwd.getText();
            loginBinding.etLoginPwd.setSelection(charSequence.length());
        }
    }

    /**
     * On success, the Weibo token and uid go to presenter.wbLogin. An error only shows a toast,
     * and a cancel does nothing.
     */
    private void startAuth() {
        mWBAPI.authorize(LoginActivity.this, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                String accessToken = token.getAccessToken();
                String uid = token.getUid();
                presenter.wbLogin(activity, accessToken, uid);
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtil.showToast(activity, "uiError");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Signs the Google client out; the completion listener only writes a log line.
     */
    public void singOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Log.d("TAG", "==>singOut");
                    }
                });
    }

    /**
     * 侧滑抖动
     */
    private void startShakeByView(View view) {
        // Moves the view in pixels: 0, then -10, then 10, then back to 0, in 50 ms. With 3 repeats
        // the run plays 4 times, alternating direction, for about 200 ms.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, -10, 10, 0);
        mAnimator.setDuration(50);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(3);
        mAnimator.start();
    }

    /**
     * QQ login in two steps. The login response gives the token, openid and expiry, which are
     * stored on mTencent so that UserInfo can use its QQToken. The user-info request then supplies
     * the nickname and avatar for presenter.qqLogin. The loader shown at the start is stopped only
     * on the user-info error path in this class.
     */
    public class QQLoginCallBack implements IUiListener {

        @Override
        public void onComplete(Object response) {
            FitLoader.showLoading(activity);
            // The response is cast straight to JSONObject. Missing token or openid fields become
            // empty strings because of the defaults given to optString.
            JSONObject jsonResponse = (JSONObject) response;
            //访问令牌
            String accessToken = jsonResponse.optString("access_token", "");
            //用户身份
            String openId = jsonResponse.optString("openid", "");
            //过期时间
            String expire = jsonResponse.optString("expires_in");
            mTencent.setOpenId(openId);
            mTencent.setAccessToken(accessToken, expire);
            UserInfo userInfo = new UserInfo(LoginActivity.this, mTencent.getQQToken());
            userInfo.getUserInfo(new IUiListener() {
                //成功获取信息
                @Override
                public void onComplete(Object response) {
                    JSONObject userInfo = (JSONObject) response;
                    String nickName = userInfo.optString("nickname");
                    String headImg = userInfo.optString("figureurl_2");
                    // openId and accessToken come from the enclosing login response, because the
                    // user-info reply carries only profile fields.
                    presenter.qqLogin(activity, openId, headImg, nickName, accessToken);
                }

                @Override
                public void onError(com.tencent.tauth.UiError uiError) {
                    FitLoader.stopLoading(activity);
                    FitLoader.showErrorLoading(activity, "getUserInfo uiError", true);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onWarning(int i) {

                }
            });
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            // A login error or cancel at the first step shows the error loader. At that point no
            // loading indicator has been started yet.
            FitLoader.showErrorLoading(activity, "uiError", true);
        }

        @Override
        public void onCancel() {
            FitLoader.showErrorLoading(activity, "", true);
        }

        @Override
        public void onWarning(int i) {

        }
    }

    /**
     * Static accessors that read or change this activity's private state, for code that holds a
     * LoginActivity reference.
     */
    public static int getLoginErrorCount(LoginActivity loginActivity) {
        return loginActivity.loginErrorCount;
    }

    public static void setLoginErrorCount(LoginActivity loginActivity, int loginErrorCount) {
        loginActivity.loginErrorCount = loginErrorCount;
    }

    public static void openErrorTipDialog(LoginActivity loginActivity) {
        loginActivity.showErrorTipDialog();
    }

    public static CustomDialogV2 getErrorDialog(LoginActivity loginActivity) {
        return loginActivity.errorDialog;
    }

    public static ActivityLoginBinding getLoginBinding(LoginActivity loginActivity) {
        return loginActivity.loginBinding;
    }

    public static UserPrivacyDialog getAppDialog(LoginActivity loginActivity) {
        return loginActivity.appDialog;
    }

    public static Tencent getTencent(LoginActivity loginActivity) {
        return loginActivity.mTencent;
    }

    /**
     * In the Chinese locale, this sets up the QQ and Weibo SDKs and the QQ callback, shows the
     * WeChat, QQ and Weibo icons and hides Google and Facebook. Otherwise it builds the Google
     * client, shows Google and Facebook and hides QQ and Weibo. The WeChat icon keeps its layout
     * visibility on that branch.
     */
    private void showLoginMode() {
        if (BleSystemUtils.isChinese()) {
            regQQ();
            initWbSdk();
            qqLoginCallBack = new QQLoginCallBack();
            loginBinding.ivGoogleLogin.setVisibility(View.GONE);
            loginBinding.ivFbLogin.setVisibility(View.GONE);
            loginBinding.ivWxLogin.setVisibility(View.VISIBLE);
            loginBinding.ivQqLogin.setVisibility(View.VISIBLE);
            loginBinding.ivWbLogin.setVisibility(View.VISIBLE);
        } else {
            initGoogleSignInClient();
            loginBinding.ivGoogleLogin.setVisibility(View.VISIBLE);
            loginBinding.ivFbLogin.setVisibility(View.VISIBLE);
            loginBinding.ivQqLogin.setVisibility(View.GONE);
            loginBinding.ivWbLogin.setVisibility(View.GONE);
        }
    }
}
