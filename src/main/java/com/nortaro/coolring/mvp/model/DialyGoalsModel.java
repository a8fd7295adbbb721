/*
 * Fetches and updates the user's daily goals (sleep, steps, distance, duration, calories) through
 * the HttpInterface Retrofit API. Each method builds one request, composes it with BaseModel's
 * setThread transformer and subscribes a GeneralObserver. That observer hands the UserTarget
 * returned by the server to an optional listener.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.coolring.bean.UserTarget;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseDialyGoalsModel;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import java.util.HashMap;

public class DialyGoalsModel extends BaseModel implements IBaseDialyGoalsModel {
    public DialyGoalsModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getGoalInfo(Context context, OnLoadDataListener<UserTarget> listener) {
        RetrofitFactory.getInstence()
                .API(HttpInterface.class)
                .getGoalData()
                .compose(this.<UserTarget>setThread())
                .subscribe(new GeneralObserver<UserTarget>(context, false) {
                    @Override
                    public void onSuccess(UserTarget userTarget) {
                        // The listener is optional; with a null listener the result is simply
                        // dropped.
                        if (listener != null) {
                            listener.onSuccess(userTarget);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        Logger.i("onFailure");
                    }
                });
    }

    @Override
    public void settingGoalInfo(Context context, UserTarget userTarget, OnLoadDataListener<UserTarget> listener) {
        // Every goal is sent as a string field; concatenating with the empty string turns each
        // getter's value into text, so a step goal of 8000 is sent as "8000".
        HashMap<String, String> params = new HashMap<>();
        params.put("goalSleep", "" + userTarget.getGoalSleep());
        params.put("goalStep", "" + userTarget.getGoalStep());
        params.put("goalDistance", "" + userTarget.getGoalDistance());
        params.put("goalDuration", "" + userTarget.getGoalDuration());
        params.put("goalCalorie", "" + userTarget.getGoalCalorie());
        // Same pipeline as getGoalInfo, except that the request body is the params map built
        // above.
        RetrofitFactory.getInstence()
                .API(HttpInterface.class)
                .setGoalData(params)
                .compose(this.<UserTarget>setThread())
                .subscribe(new GeneralObserver<UserTarget>(context, false) {
                    @Override
                    public void onSuccess(UserTarget userTarget) {
                        if (listener != null) {
                            listener.onSuccess(userTarget);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        Logger.i("onFailure");
                    }
                });
    }
}
