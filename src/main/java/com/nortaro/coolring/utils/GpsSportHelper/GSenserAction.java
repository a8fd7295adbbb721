/*
 * Turns accelerometer stillness into automatic pause and resume of the sport through the
 * presenter; GSState calls add once per timer tick while this action is registered.
 */
package com.nortaro.coolring.utils.GpsSportHelper;

import android.content.Context;
import android.util.Log;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.mvp.model.GpsSportModel;
import com.nortaro.coolring.mvp.presenter.GpsSportPresenter;
import com.talsaro.v2.gps.map.gpsutils.AccSensorWrapper;

public class GSenserAction extends EmptyAction {

    AccSensorWrapper accSensorWrapper;

    GpsSportPresenter gpsSportPresenter;

    private int count = 0;

    public GSenserAction(Context context, GpsSportPresenter gpsSportPresenter) {
        accSensorWrapper = new AccSensorWrapper(context);
        this.gpsSportPresenter = gpsSportPresenter;
    }

    /**
     * Movement resets the stillness count and resumes the session only when its status is 1 and
     * the user has not paused it. Stillness with the auto-pause setting on counts calls and pauses
     * on the 16th in a row; when status is null or 1, nothing is counted.
     */
    public void add() {
        if (!accSensorWrapper.isMotionless()) {
            count = 0;
            if (gpsSportPresenter.gpsSportModel.sportStatus.getValue() == null || gpsSportPresenter.getIsUserPause())
                return;
            if (gpsSportPresenter.gpsSportModel.sportStatus.getValue() == null || gpsSportPresenter.gpsSportModel.sportStatus.getValue() == 1)
                gpsSportPresenter.restart();
        } else {

            Log.d("gpssport", "count = " + count);

            if (gpsSportPresenter.gpsSportModel.sportStatus.getValue() == null || gpsSportPresenter.gpsSportModel.sportStatus.getValue() == 1)
                return;
            if (SPUtils.getBoolean("getGPSSettingAUTOpause", false)) {
                ++count;
                if (count > 15) {
                    count = 0;
                    gpsSportPresenter.pause();
                }
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void start() {
        // Resetting here and in restart stops stillness from before the break from counting toward
        // the next auto-pause.
        count = 0;

    }

    @Override
    public void stop() {

    }

    @Override
    public void restart() {
        count = 0;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the sensor wrapper created in the constructor.
        if (accSensorWrapper != null)
            accSensorWrapper.close();

    }

    @Override
    public void pause() {

    }
}
