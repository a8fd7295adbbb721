/*
 * Links a phone-side sport session with a connected Bluetooth wearable. It sends start, pause,
 * restart and stop commands carrying the sport type, elapsed time and distance, and it handles the
 * messages the device sends back. It is registered as a Bluetooth data listener between onCreate
 * and onDestroy, and OnDataReceived dispatches on message.what. Device requests drive the
 * presenter's pause, restart and end calls. Device segment data is appended to the model's device
 * point list. Heart values are stored in avgHeart and posted by postMixDevData into the same
 * mix-sport LiveData that outgoing commands read their distance from.
 */
package com.nortaro.coolring.utils.GpsSportHelper;

import android.os.Bundle;
import android.os.Message;

import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.entity.k6.K6_SEND_APP_SPORT_STRUCT;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.K6BlueHandler;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.model.GpsSportModel;
import com.nortaro.coolring.mvp.presenter.GpsSportPresenter;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;

import java.util.ArrayList;
import java.util.List;

public class HeartRateAction extends EmptyAction implements K6BlueHandler.ReceiveBlueDataListener {
    /**
     * Time of the last point kept by the throttled segment branch; each new segment is compared
     * against this point, not against the newest one received.
     */
    private long firstTime;
    GSState gsState;
    GpsSportPresenter gpsSportPresenter;
    /**
     * Holds the most recently chosen heart value from device messages, not a computed mean;
     * postMixDevData copies it into the mix-sport record.
     */
    int avgHeart;
    int sendCmdState;

    public HeartRateAction(GpsSportPresenter gpsSportPresenter, GSState gsState) {
        this.gpsSportPresenter = gpsSportPresenter;
        this.gsState = gsState;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.getInstance().addBlueListen(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeBlueListen(this);
    }

    /**
     * These four senders use status 1 for start, 2 for pause, 3 for restart and 0 for stop. Each
     * sends only while K6BlueTools reports a connection, so a command is dropped without retry
     * when there is none.
     */
    public void sendStartCmdToDev() {

        if (blueConnectOk()) {
            sendBlueTooth(gpsSportPresenter.getSportType(), 1, gpsSportPresenter.getShowTime(), getDistance());
            // The sport type is saved only when a start is actually sent, and a sent stop resets
            // it to 0; without a connection the stored value is left as it was.
            SPUtils.putInt("SPORT_TYPE", gpsSportPresenter.getSportType());
        }
    }

    public void sendPauseCmdToDev() {
        if (blueConnectOk()) {
            sendBlueTooth(gpsSportPresenter.getSportType(), 2, gpsSportPresenter.getShowTime(), getDistance());
        }
    }

    public void sendRestartCmdToDev() {
        if (blueConnectOk()) {
            sendBlueTooth(gpsSportPresenter.getSportType(), 3, gpsSportPresenter.getShowTime(), getDistance());
        }
    }

    public void sendStopCmdToDev() {

        if (blueConnectOk()) {
            sendBlueTooth(gpsSportPresenter.getSportType(), 0, gpsSportPresenter.getShowTime(), getDistance());
            SPUtils.putInt("SPORT_TYPE", 0);
        }
    }

    /**
     * Each lifecycle call only forwards to the matching device command.
     */
    @Override
    public void start() {
        sendStartCmdToDev();
    }

    @Override
    public void pause() {
        sendPauseCmdToDev();
    }

    @Override
    public void restart() {
        sendRestartCmdToDev();
    }

    @Override
    public void stop() {
        sendStopCmdToDev();
    }

    private boolean blueConnectOk() {
        return K6BlueTools.isConnectOk();
    }

    /**
     * Builds one sport command struct from the type, status, elapsed time and distance, and hands
     * it to K6BlueTools; the log line records every command, including replies to device requests.
     */
    private void sendBlueTooth(int type, int status, int time, int distance) {

        Logger.e("trace_gps_log", "  点击按钮时间 type=" + type + " status=" + status + " time=" + time + " distance =" + distance);
        K6BlueTools.sendAppSportCmd(new K6_SEND_APP_SPORT_STRUCT(type, status, time, distance));
    }


    /**
     * Returns 0 when the LiveData has no value yet or the lookup throws, so commands still go out,
     * with a zero distance.
     */
    private int getDistance() {

        int distance = 0;
        try {
            if (gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue() != null) {
                distance = gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue().getDistance();
            }
        } catch (Exception e) {
        }
        return distance;
    }


    /**
     * Each message code is handled on its own, and codes not listed here are ignored.
     */
    @Override
    public void OnDataReceived(Message message) {

        // 设备端运动状态：0 清空心率，1 按手机端当前运动状态回发指令
        if (message.what == -362897480) {
            int state = message.arg1;
            // State 0 clears the heart value and posts it at once; the return skips the rest of
            // the method.
            if (state == 0) {
                sendCmdState = -2;
                avgHeart=0;
                postMixDevData();
                return;
            } else if (state == 1) {
                try {
                    if (gpsSportPresenter != null
                            && gpsSportPresenter.gpsSportModel.showTime.getValue() != null) {
                        if (gpsSportPresenter.gpsSportModel.sportStatus.getValue() == 1) {
                            sendBlueTooth(gpsSportPresenter.getSportType(), 2, gpsSportPresenter.gpsSportModel.showTime.getValue().getS(), getDistance());
                        } else if (gpsSportPresenter.gpsSportModel.sportStatus.getValue() == 0) {
                            sendBlueTooth(gpsSportPresenter.getSportType(), 1, gpsSportPresenter.gpsSportModel.showTime.getValue().getS(), getDistance());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (message.what == -153896843) {
            // Only logs the result of an earlier command; no state changes.
            int status = message.arg1;
            if (status == 1) {
                Logger.e("trace_gps_log", "  cmd发送成功");
            } else {
                Logger.e("trace_gps_log", "  cmd发送失败");
            }
        } else if (message.what == -645425162) {
            Bundle bundle = message.getData();
            K6_SEND_APP_SPORT_STRUCT k6_sport_isRunning = (K6_SEND_APP_SPORT_STRUCT) bundle.getSerializable("data");

            if (k6_sport_isRunning != null) {
                // Status 2 marks the pause as user-made before pausing. Status 4 shows the no-save
                // tip when the distance is too short and then ends. Status 5 is echoed back with
                // the current time and distance. Other statuses are ignored.
                if (k6_sport_isRunning.getStatus() == 2) {//pause

                    gpsSportPresenter.setIsUserPause(true);
                    gpsSportPresenter.pause();
                } else if (k6_sport_isRunning.getStatus() == 3) {//restart

                    gpsSportPresenter.restart();

                } else if (k6_sport_isRunning.getStatus() == 4) {//end

                    if (!gpsSportPresenter.isDistanceEnough()) {
                        gpsSportPresenter.gpsSportModel.showNoSaveTip.setValue(true);
                    }
                    gpsSportPresenter.end();

                } else if (k6_sport_isRunning.getStatus() == 5) {

                    sendBlueTooth(gpsSportPresenter.getSportType(), 5, gpsSportPresenter.gpsSportModel.showTime.getValue().getS(), getDistance());

                }

            }

        } else if (message.what == -1671875702) {

            // Every segment in this list is appended with no spacing check, and avgHeart ends up
            // holding the last segment's heart value.
            ArrayList mixSportArr = (ArrayList) message.getData().getSerializable("data");
            for (Object o : mixSportArr) {
                K6_Mix_sport_Struct mix_sport_struct = (K6_Mix_sport_Struct) o;
                avgHeart = mix_sport_struct.getHr();
                GpsStepInfoPointTb point = structToPoint(mix_sport_struct);
                // Replaces the start time set by structToPoint with the end time divided by 1000.
                point.setTime(mix_sport_struct.getEndTime() / 1000);
                List<GpsStepInfoPointTb> list = gpsSportPresenter.gpsSportModel.getDevSportInfos();
                list.add(point);
            }
            postMixDevData();

        } else if (message.what == -1292303470) {

            ArrayList mixSportArr = (ArrayList) message.getData().getSerializable("data");
            for (Object o : mixSportArr) {
                K6_Mix_sport_Struct mix_sport_struct = (K6_Mix_sport_Struct) o;
                avgHeart = mix_sport_struct.getHr();
                GpsStepInfoPointTb point = structToPoint(mix_sport_struct);
                point.setTime(mix_sport_struct.getEndTime() / 1000);
                List<GpsStepInfoPointTb> list = gpsSportPresenter.gpsSportModel.getDevSportInfos();
                // When the shared list is empty the point is always kept and becomes the reference
                // for the spacing check.
                if (list.isEmpty()) {
                    this.firstTime = point.getTime();
                    list.add(point);
                } else {
                    // Example: with a point kept at 1000, one at 1050 is dropped because 50 is not
                    // above 60, and one at 1061 is kept and becomes the new reference.
                    long lastTime = (point.getTime() - this.firstTime);
                    if (lastTime > 60) {
                        this.firstTime = point.getTime();
                        list.add(point);
                    }
                }
            }
            postMixDevData();
        } else if (message.what == 1609572367) {

            ArrayList heartData = (ArrayList) message.getData().getSerializable("data");

            Logger.e("TRACE_HRART_DATA:", "运动心率：" + heartData.toString());

            // 取时间最新的一条心率
            long latestTime = 0;
            // Because latestTime starts at 0, entries with a time of 0 or less are never chosen,
            // and on equal times the earlier entry wins. For times 100, 300 and 200, the value of
            // the 300 entry is taken. An empty list leaves avgHeart unchanged but still posts.
            for (Object o : heartData) {
                K6_HeartStruct heartStruct = (K6_HeartStruct) o;
                if (heartStruct.getTime() > latestTime) {
                    latestTime = heartStruct.getTime();
                    avgHeart = heartStruct.getHeartNums();
                }
            }
            postMixDevData();

        } else if (message.what == -910498633) {

            ArrayList heartData = (ArrayList) message.getData().getSerializable("data");

            Logger.e("TRACE_HRART_DATA:", "运动心率forshow："+heartData.toString());
            // Unlike the branch above, an empty list posts nothing; otherwise the last entry is
            // taken by position, not by time.
            if (heartData.size()==0){
                return;
            }
            K6_HeartStruct heartStruct = (K6_HeartStruct) heartData.get(heartData.size() - 1);
            avgHeart = heartStruct.getHeartNums();
            postMixDevData();
        }
    }

    /**
     * Mutates the current LiveData value in place when one exists, so fields written elsewhere,
     * such as the step count from StepAction, are kept. When there is no value, it posts a fresh
     * record with only the heart value set. postValue passes the update on to the main thread.
     */
    public void postMixDevData() {
        DevMixSportTb mixSportTb = gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue();

        if (mixSportTb == null) {
            mixSportTb = new DevMixSportTb();
        }
        mixSportTb.setAvgHeart(avgHeart);
        gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.postValue(mixSportTb);
    }

    /**
     * Copies step, distance, heart and calories into the reserve fields of a default
     * segment-details point; callers then overwrite its time.
     */
    private GpsStepInfoPointTb structToPoint(K6_Mix_sport_Struct mixSportTb) {
        GpsStepInfoPointTb point = GpsStepInfoPointTb.getDefault();
        point.setTime(mixSportTb.getStartTime());
        point.setType(GpsStepInfoPointTb.TYPE_SEGMENT_DETAILS);
        point.setReserveInt_1(mixSportTb.getStep());
        point.setReserveInt_2(mixSportTb.getDistance());
        point.setReserveInt_3(mixSportTb.getHr());
        point.setReserveFloat_1(mixSportTb.getCalories());
        return point;
    }
}
