/*
 * Presenter for the daily goal screen. It holds an editable goal seeded from saved preferences and
 * builds the value lists for the pickers. sendTarget pushes the goal to the server model and to
 * the ring. When the ring confirms, the goal is saved to preferences and the screen is closed. The
 * values saved come from k6SendGoal as it is when the confirmation message arrives, not from the
 * copy that was sent.
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Message;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserTarget;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.DialyGoalsModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseDialyGoalsModel;
import com.nortaro.coolring.mvp.view.activity.SetTargetActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ISetTargetView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevSportTb;

import java.util.ArrayList;
import java.util.List;

public class SetTargetPresenter<T extends ISetTargetView> extends BaseBlueTooth<T> {
    /**
     * Public so the view can edit the goal in place; sendTarget sends a copy of it.
     */
    public K6_SendGoal k6SendGoal;
    private IBaseDialyGoalsModel dialyGoalsModel;

    /**
     * String values for the step, distance and calorie pickers, filled once by initList.
     */
    public List<String> stepList, distanceList, calList;

    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        switch (msg.what) {
            // goal set on device
            case 1479885142:

                // Only arg1 == 1 counts as success; any other value leaves the preferences
                // unchanged and the screen open.
                if (msg.arg1 == 1) {

                    // The toast text comes from the view's context, so viewRef.get() must not be
                    // null here.
                    ToastUtil.show(viewRef.get().getSelfContext().getResources().getString(R.string.CE_SaveSuccess));
                    // Preferences keep the goals as strings, e.g. a step goal of 8000 is stored as
                    // "8000".
                    CEBlueSharedPreference.setTargetStep("" + k6SendGoal.getTargetStep());
                    CEBlueSharedPreference.setTargetDistance("" + k6SendGoal.getTargetDistance());
                    CEBlueSharedPreference.setTargetCalorie("" + k6SendGoal.getTargetCalories());
                    ActivityManager.getAppManager().finishActivity(SetTargetActivity.class);
                }
                break;
        }
    }

    public SetTargetPresenter(T viewRef) {
        super(viewRef);
        if (k6SendGoal == null) {
            // Seeds the editable goal with the step, distance, calorie, sleep and duration targets
            // last saved in preferences.
            k6SendGoal = new K6_SendGoal(CEBlueSharedPreference.getTargetStep(), CEBlueSharedPreference.getTargetDistance(),
                    CEBlueSharedPreference.getTargetCalorie(), CEBlueSharedPreference.getTargetSleep(), CEBlueSharedPreference.getTargetDuration());
        }
        // The model comes from an AndroidViewModelFactory built on the application and is scoped
        // to the view's activity.
        dialyGoalsModel = new ViewModelProvider(viewRef.getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(DialyGoalsModel.class);
        initList();
    }

    /**
     * Steps run from 2000 to 50000 in steps of 1000 (2000 + 48 × 1000), which gives 49 values.
     * Calories run from 100 to 5000 in steps of 50 (100 + 98 × 50), which gives 99 values.
     */
    private void initList() {
        stepList = new ArrayList<>();
        for (int i = 0; i < 49; i++) {
            stepList.add(2000 + i * 1000 + "");
        }
        distanceList = new ArrayList<>();
        for (int i = 0; i < 39; i++) {
            // 1 + i * 0.5 is a double, so the entries read "1.0", "1.5" … "20.0" (1 + 38 × 0.5),
            // 39 values in all.
            distanceList.add(1 + i * 0.5 + "");
        }
        calList = new ArrayList<>();
        for (int i = 0; i < 99; i++) {
            calList.add(100 + i * 50 + "");
        }
    }

    public void gettingGoalInfo(){
        // Every callback is empty, so this presenter does nothing with the fetched goal.
        dialyGoalsModel.getGoalInfo(viewRef.get().getSelfContext(), new OnLoadDataListener<UserTarget>() {
            @Override
            public void onSuccess(UserTarget userTarget) {

            }

            @Override
            public void onCodeError(BaseEntity<UserTarget> baseEntity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Sends a copy of the current goal to settingGoalInfo and the ring. It then publishes today's sport record
     * to sportDataLiveData.
     */
    public void sendTarget(){
        // A fresh K6_SendGoal is built so that later edits to the field do not change the object
        // handed to the ring.
        K6_SendGoal k6SendGoal=new K6_SendGoal(this.k6SendGoal.getTargetStep(), this.k6SendGoal.getTargetDistance(),
                this.k6SendGoal.getTargetCalories(), this.k6SendGoal.getTargetSleep(), this.k6SendGoal.getTargetDuration());
        UserTarget userTarget=new UserTarget();
        userTarget.setGoalStep(k6SendGoal.getTargetStep());
        userTarget.setGoalDistance(k6SendGoal.getTargetDistance());
        userTarget.setGoalCalorie(k6SendGoal.getTargetCalories());
        userTarget.setGoalSleep(k6SendGoal.getTargetSleep());
        userTarget.setGoalDuration(k6SendGoal.getTargetDuration());
        // The server update and the Bluetooth send are both started here; neither waits for the
        // other's result.
        settingGoalInfo(userTarget);
        K6BlueTools.sendGoal(k6SendGoal);
        // The query window runs from the start of today to 24 × 60 × 60 × 1000 = 86,400,000 ms
        // later.
        List<DevSportTb> devSportTbList= DataManagerFactory.getInstance().getDevSportDataManager().
                getSportDetailList(TimeUtil.getNowLongDayStart(),TimeUtil.getNowLongDayStart()+24*60*60*1000);
        DevSportTb devSportTb=new DevSportTb();
        // With no records today, an empty DevSportTb is published; otherwise the last record in
        // the returned list is.
        if(devSportTbList!=null && devSportTbList.size()>0){
            devSportTb=devSportTbList.get(devSportTbList.size() - 1);
        }
        MyLiveData.getInstance().sportDataLiveData.setValue(devSportTb);

    }

    public void settingGoalInfo(UserTarget userTarget){
        // This guards only a null reference holder; the view that viewRef.get() returns is used
        // without a check.
        if (viewRef==null) return;
        dialyGoalsModel.settingGoalInfo(viewRef.get().getSelfContext(), userTarget, new OnLoadDataListener<UserTarget>() {
            @Override
            public void onSuccess(UserTarget userTarget) {
            }
            @Override
            public void onCodeError(BaseEntity<UserTarget> baseEntity) {
            }

            @Override
            public void onFailure() {

            }
        });
    }

}
