/*
 * Reads and writes a UserTarget goal record; neither call returns a value, and both report back
 * through a listener typed on UserTarget.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import android.content.Context;

import com.nortaro.coolring.bean.UserTarget;
import com.nortaro.coolring.interfaces.OnLoadDataListener;

public interface IBaseDialyGoalsModel {

    void getGoalInfo(Context context,OnLoadDataListener<UserTarget> listener);

    void settingGoalInfo(Context context,UserTarget userTarget,OnLoadDataListener<UserTarget> listener);
}
