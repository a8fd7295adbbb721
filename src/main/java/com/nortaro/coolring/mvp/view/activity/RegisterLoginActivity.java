/*
 * Offers a sign-in screen with four entry points: email login, Wx login, Facebook login and a link
 * to registration, all dispatched by view id in onClick. Facebook login is wired in setupViews,
 * where a CallbackManager is registered with the LoginManager. onActivityResult forwards every
 * result to that manager, which hands the outcome to FacebookLoginCallback. On success the
 * callback asks the Graph API for the user's profile and passes the id, picture URL, name and
 * access token to LoginPresenter.fbLogin.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.databinding.ActivityRegisterLoginBinding;
import com.nortaro.coolring.mvp.presenter.LoginPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.BaseActivity;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ILoginView;
import com.nortaro.coolring.wxapi.WXEntryActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import org.json.JSONObject;

/**
 * 注册登录入口
 */
public class RegisterLoginActivity extends MultipleActivity<LoginPresenter<ILoginView>, ILoginView> implements ILoginView {
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned in createContentView; getTitleView reads it, so it is only usable after
     * createContentView has run.
     */
    private ActivityRegisterLoginBinding binding;
    private CallbackManager callbackManager;

    @Override
    public final View createContentView() {
        // The content view comes from this view binding instead of a layout id, which is why
        // getLayoutId returns 0.
        binding = ActivityRegisterLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final View getTitleView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public final void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.register_login));

        // Turns on the Facebook SDK's automatic app event logging before the login manager is set
        // up.
        FacebookSdk.setAutoLogAppEventsEnabled(true);

        // onActivityResult passes results to this manager. The Facebook result reaches
        // FacebookLoginCallback only through that.
        callbackManager = CallbackManager.Factory.create();
        // The callback gets this activity so that it can later reach the activity's presenter and
        // context.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));

        // All four controls share this activity as their listener; onClick tells them apart by
        // view id.
        binding.btEmailLogin.setOnClickListener(this);
        binding.btWxLogin.setOnClickListener(this);
        binding.btFacebookLogin.setOnClickListener(this);
        binding.llToRegister.setOnClickListener(this);
    }

    /**
     * Digests each signing certificate of this package and Base64-encodes the digest with flags 0,
     * logging the package name and each hash. When there are several signatures, only the last
     * hash is returned.
     */
    public static String printKeyHash(Activity context) {
        String signatureStr = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            for (Signature signature : info.signatures) {
                // "SHA" selects SHA-1 in the standard Java security providers.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                signatureStr = new String(Base64.encode(md.digest(), 0));

                Log.e("Key Hash=", signatureStr);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        // Stays null if the package lookup or the digest throws, or if there are no signatures.
        return signatureStr;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new LoginPresenter<>(this);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this forward the Facebook login result would never reach FacebookLoginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == com.nortaro.coolring.R.id.bt_email_login) {
            readyGo(LoginActivity.class);
        } else if (i == com.nortaro.coolring.R.id.bt_wx_login) {
            WXEntryActivity.loginWeixin(this, MyApplication.mWxApi);
        } else if (i == com.nortaro.coolring.R.id.bt_facebook_login) {
            // Requests only the public_profile read permission. The outcome comes back through
            // onActivityResult and the registered callback.
            LoginManager.getInstance().logInWithReadPermissions(baseActivity, Arrays.asList("public_profile"));
        } else if (i == com.nortaro.coolring.R.id.ll_to_register) {
            readyGo(RegisterActivity.class);
        }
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
     * A static nested class, so it holds the activity only through the explicit field set in its
     * constructor.
     */
    private static class FacebookLoginCallback implements FacebookCallback<LoginResult> {
        public final RegisterLoginActivity activity;

        @Override
        public void onSuccess(LoginResult loginResult) {
            Log.d("onSuccess", "登录成功！");
            Bundle parameters = new Bundle();
            // Lists the profile fields the Graph "me" request should return.
            parameters.putString("fields", "id,email,gender,name,picture");
            // The token is read here so the asynchronous JSON callback can pass it on to the
            // presenter.
            String token = loginResult.getAccessToken().getToken();
            GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            // When the Graph request yields no JSON object, nothing further
                            // happens and no login is attempted.
                            if (object != null) {
                                final String id = object.optString("id");
                                final String name = object.optString("name");
                                final String gender = object.optString("gender");
                                final String email = object.optString("email");
                                // The picture URL sits two levels deep, under picture, then data,
                                // then url.
                                final String picture = object.optJSONObject("picture").optJSONObject("data").optString("url");
                                final String locale = object.optString("locale");
                                BaseActivity host = FacebookLoginCallback.this.activity;
                                ((LoginPresenter) host.presenter).fbLogin(host.activity, id, picture, name, token);
                            }
                        }
                    });
            graphRequest.setParameters(parameters);
            // Runs in the background; onCompleted is called later with the result.
            graphRequest.executeAsync();
        }

        public FacebookLoginCallback(RegisterLoginActivity registerLoginActivity) {
            activity = registerLoginActivity;
        }

        @Override
        public void onCancel() {
            // A cancelled Facebook login shows the error loader with an empty message.
            FitLoader.showErrorLoading(activity.activity, "", true);
        }

        @Override
        public void onError(FacebookException error) {
            // Errors are only logged, and the user sees no message here.
            Log.d("onError", error.toString());
        }
    }
}
