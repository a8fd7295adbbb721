package com.nortaro.coolring.mvp.view.activity;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.mvp.presenter.LoginPresenter;
import com.nortaro.coolring.mvp.view.activity.base.BaseActivity;

import org.json.JSONObject;

/**
 * Facebook login callback. It keeps the activity so the profile can be sent to its presenter.
 */
class RegisterLoginActivity$1 implements FacebookCallback<LoginResult> {
    public final RegisterLoginActivity activity;

    @Override
    public void onSuccess(LoginResult loginResult) {
        Log.d("onSuccess", "登录成功！");
        Bundle parameters = new Bundle();
        // Limits the Graph "me" response to these fields.
        parameters.putString("fields", "id,email,gender,name,picture");
        // Taken before the async request so the token can go to fbLogin with the profile.
        String token = loginResult.getAccessToken().getToken();
        GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null object means no profile arrived, and no login follows.
                        if (object != null) {
                            // optString gives "" for a missing field instead of throwing.
                            final String id = object.optString("id");
                            final String name = object.optString("name");
                            final String gender = object.optString("gender");
                            final String email = object.optString("email");
                            final String picture = object.optJSONObject("picture").optJSONObject("data").optString("url");
                            final String bir = object.optString("locale");
                            BaseActivity host = RegisterLoginActivity$1.this.activity;
                            ((LoginPresenter) host.presenter).fbLogin(host.activity, id, picture, name, token);
                        }
                    }
                });
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    public RegisterLoginActivity$1(RegisterLoginActivity registerLoginActivity) {
        activity = registerLoginActivity;
    }

    @Override
    public void onCancel() {
        // Cancelling shows the error loader with an empty message.
        FitLoader.showErrorLoading(activity.activity, "", true);
    }

    @Override
    public void onError(FacebookException error) {
        // Errors are only logged, with nothing shown to the user.
        Log.d("onError", error.toString());
    }
}
