/*
 * Tracks whether the app is in the foreground from activity start and stop callbacks, and passes
 * each change on to the ring link and shared state. onActivityStarted adds the activity to a list.
 * On the first start after being in the background, it publishes the front flag, stores front
 * state "1", and, if a device is connected, sends the app-opening signal and starts the heartbeat.
 * onActivityStopped removes the activity, and when the list empties it sends a battery-dependent
 * flag, stores "0" and stops the heartbeat. Both callbacks stamp MyApplication.lastActivityTime.
 */
package com.nortaro.coolring;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemGpsUtils;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.depository.MyLiveData;

import java.util.ArrayList;
import java.util.List;

public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private int mVisibleActivityCount = 0;

    /**
     * Holds activities that have started and not yet stopped; whether it is empty, not the
     * counter, decides when the app goes to the background.
     */
    private List<Activity> resumeActivity = new ArrayList<>();

    /**
     * Starts true so the first onActivityStarted after launch runs the foreground steps.
     */
    private boolean isBackground = true;


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        resumeActivity.add(activity);
        if (isBackground) {
            if (!SystemGpsUtils.isGpsOpen(MyApplication.getInstance())) {
                // Stores a request for the open-GPS dialog each time the app comes to the front
                // with GPS off.
                SPUtils.put("showOpenGpsSwitchDialog",true);
            }
            // Moving from one activity to the next never gets here: the next one starts before
            // the last one stops, so the app was not counted as background.
            Logger.e("aaa", "进入前台");
            enableGsData(true);
            CEBlueSharedPreference.setAppFrontState("1");
            // The app-opening signal and the heartbeat go out only while the link is up; otherwise
            // only the local flags change.
            if (K6BlueTools.isConnectOk()) {
                K6BlueTools.appOpening();
                if (MyApplication.getInstance().heartbeatManage != null) {
                    MyApplication.getInstance().heartbeatManage.startHeartbeat();
                }
            }
            // Cleared last, so every later start skips this block until a stop empties the list
            // again.
            isBackground = false;
        }
        MyApplication.lastActivityTime = System.currentTimeMillis();
        mVisibleActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        resumeActivity.remove(activity);
        mVisibleActivityCount--;
        // The app counts as background when no started activity remains.
        if (resumeActivity.isEmpty()) {
            Logger.e("aaa", "进入后台");

            // In the background the flag follows the stored battery level: 30 or below sends true,
            // so "25" gives true and "80" gives false.
            enableGsData(
                    Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) <= 30 ? true : false);

            isBackground = true;
            CEBlueSharedPreference.setAppFrontState("0");
            if (MyApplication.getInstance().heartbeatManage != null) {
                MyApplication.getInstance().heartbeatManage.stopHeartbeat();
            }
        }
        MyApplication.lastActivityTime = System.currentTimeMillis();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Sends the flag to the Bluetooth side only when connected, but always publishes it to
     * MyLiveData so observers see it while disconnected; setValue runs on the main thread, where
     * these callbacks are delivered.
     */
    private void enableGsData(boolean appFront) {
        Lg.e("qob", "发送前后台标志到 ble进程 enableGsData " + appFront);
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.setEnableGsDataTrans(appFront);
        }
        MyLiveData.getInstance().isAppFront.setValue(appFront);
    }
}
