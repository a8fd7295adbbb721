/*
 * Runs one manual health measurement at a time on the connected device and builds a one-day
 * heart-rate summary from stored readings. sendStartCmd records the measurement type, sets PPG
 * mode when the previous run collected more than two samples, clears the sample buffers on start,
 * and sends the matching start or stop command. OnDataReceived then handles results by message
 * code, ignores results whose type differs from the current checkType, appends a sample to the
 * matching buffer and pushes the value to the view. checkTesting is called only outside PPG mode.
 * loadDayHeart queries one day of readings in the background and reduces them to maximum, minimum
 * and average.
 */
package com.nortaro.coolring.mvp.presenter;

import util.ListUtil;

import android.os.Bundle;
import android.os.Message;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HR_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.view.viewInterface.ICheckDataView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class CheckDataPresenter<T extends ICheckDataView> extends BaseBlueTooth<T> {

    public static final int hrType = 0;
    public static final int oxType = 1;
    public static final int hrvType = 2;
    public static final int preType = 3;
    public static final int tempType = 4;
    public static final int bpType = 5;

    public static final int STATUS_READY = 1;
    public static final int STATUS_TESTING = 2;
    /**
     * Latest batch received for heart or HRV results, overwritten by each such message.
     */
    private ArrayList<K6_HeartStruct> heartDataValue;
    private ArrayList<K6_DATA_TYPE_REAL_O2> boDataValue;
    private CustomDialogV2 dialogV2;
    private boolean isEnd;
    /**
     * Set only by sendStartCmd, so results arriving before the first start command are compared
     * against 0, the heart-rate type.
     */
    private int checkType;//0:hr 1:bo 2:hrv 3:pre 4:temp 5:bp

    /**
     * 是否为PPG模式
     */
    private boolean isPPGModel;

    /**
     * Samples collected during the current run, cleared on each start command; their sizes decide
     * isPPGModel on the next sendStartCmd call.
     */
    private List<K6_HeartStruct> testingList = new ArrayList<>();
    private List<K6_DATA_TYPE_REAL_O2> testingBoList = new ArrayList<>();
    /**
     * Holds at most one entry, because the blood-pressure handler clears it whenever it already
     * has one before adding.
     */
    private List<K6_DATA_TYPE_REAL_BP> testingBpList = new ArrayList<>();

    public void loadDayHeart(long day) {
        long noHMS = DateUtils.long2NoHMS(day);
        // The query window starts at the day value returned by DateUtils.long2NoHMS and ends 24 *
        // 3600 * 1000 = 86,400,000 ms later.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartDataTb>> e) {
                List<HeartDataTb> heartDataTbList = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(noHMS,
                        noHMS + 24 * 3600 * 1000);
                // A null query result becomes an empty list, which the summary turns into all
                // zeros.
                if (heartDataTbList == null) {
                    heartDataTbList = new ArrayList<>();
                }
                e.onNext(heartDataTbList);
            }

            @Override
            public void onNext(List<HeartDataTb> heartDataTbs) {
                loadDayHeart(heartDataTbs, noHMS);
            }

            @Override
            public void onError(Throwable e) {
                // A failed query is shown the same way as a day with no readings: max, average and
                // min all 0.
                loadDayHeart(new ArrayList<>(), noHMS);
            }
        });
    }


    /**
     * Reduces the day's readings to one HeartDataTb carrying max, average and min, for example
     * readings 60, 80, 70 give max 80, min 60 and average 210 / 3 = 70, with integer division
     * dropping any remainder.
     */
    private void loadDayHeart(List<HeartDataTb> heartDataTbs, long time) {
        int maxHeart = 0;//最大值
        int minHeart = 0;//最小值
        int heartAllValue = 0;//总和
        int loadNum = 0;
        for (HeartDataTb tb : heartDataTbs) {
            tb.setStartTime(tb.getStartTime());
            if (maxHeart < tb.getHeartNumber()) {
                maxHeart = tb.getHeartNumber();
            }
            // Seeds the minimum with the first reading, otherwise the starting 0 would never be
            // beaten by a positive reading.
            if (loadNum == 0) {
                minHeart = tb.getHeartNumber();
            }
            if (minHeart > tb.getHeartNumber()) {
                minHeart = tb.getHeartNumber();
            }
            heartAllValue += tb.getHeartNumber();
            loadNum++;
        }
        HeartDataTb heartDataTb = new HeartDataTb();
        // An empty day shows zeros. With exactly one reading, all three fields take maxHeart,
        // which is that reading when it is above 0.
        if (heartDataTbs.size() == 0) {
            heartDataTb.setMaxHeart(0);
            heartDataTb.setAvgHeart(0);
            heartDataTb.setMinHeart(0);
        } else if (heartDataTbs.size() == 1) {
            heartDataTb.setMaxHeart(maxHeart);
            heartDataTb.setAvgHeart(maxHeart);
            heartDataTb.setMinHeart(maxHeart);
        } else {
            heartDataTb.setMaxHeart(maxHeart);
            heartDataTb.setAvgHeart(heartAllValue / heartDataTbs.size());
            heartDataTb.setMinHeart(minHeart);
        }

        if (viewRef != null)

            viewRef.get().updateHeartRateUi(heartDataTb);

    }

    public CheckDataPresenter(T viewRef) {
        super(viewRef);
    }

    @Override
    public void OnDataReceived(Message msg) {
        // Results arrive tagged by message code; each data case reads its list from the
        // Serializable "data" entry of the message bundle.
        switch (msg.what) {
            // When arg1 is 0, the view's switch is reset to status 0.
            case -362897480:
                if (msg.arg1 == 0) {
                    if (isBaseView()) {
                        viewRef.get().setSwitchStatus(0);
                    }
                }
                break;
            case -910498633://获取心率
                if (isBaseView()) {
                    Bundle data = msg.getData();
                    heartDataValue = (ArrayList<K6_HeartStruct>)
                            data.getSerializable("data");
                    if (heartDataValue == null || heartDataValue.isEmpty()) {
                        return;
                    }
                    if (isBaseView()) {
                        if (checkType == hrType) {
                            // The heart sample is stored and shown only while the current
                            // measurement is heart rate, although heartDataValue is overwritten
                            // for every such message.
                            testingList.add(ListUtil.get(1, heartDataValue));
                            viewRef.get().setCheckData(ListUtil.get(1, heartDataValue).getHeartNums(), -1,
                                    ListUtil.get(1, heartDataValue).getTime());
                            // Outside PPG mode, checkTesting is called after each displayed
                            // result; the same rule is applied in every result case below.
                            if (!isPPGModel) {
                                viewRef.get().checkTesting();
                            }
                        }
                    }
                }
                break;
            //血氧
            case 1622038228:

                // The oxygen case checks the view and measurement type before unpacking, so
                // results for other measurements leave boDataValue untouched.
                if (!isBaseView() || checkType != oxType) {
                    return;
                }
                Bundle data = msg.getData();
                boDataValue = (ArrayList<K6_DATA_TYPE_REAL_O2>) data.getSerializable("data");
                if (boDataValue == null || boDataValue.isEmpty()) {
                    return;
                }
                if (isBaseView()) {
                    testingBoList.add(ListUtil.get(1, boDataValue));
                    viewRef.get().setCheckData(ListUtil.get(1, boDataValue)
                            .getValue(), -1, ListUtil.get(1, boDataValue).getTime());
                    if (!isPPGModel) {
                        viewRef.get().checkTesting();
                    }
                }
                break;
            //HRV
            case -157464393:
                if (isBaseView()) {
                    Bundle hrvData = msg.getData();

                    heartDataValue = (ArrayList<K6_HeartStruct>)
                            hrvData.getSerializable("data");
                    if (heartDataValue == null || heartDataValue.isEmpty()) {
                        return;
                    }
                    if (isBaseView()) {
                        // The HRV sample is added to testingList whatever the measurement type is,
                        // before the type is checked.
                        testingList.add(ListUtil.get(1, heartDataValue));
                        //HRV
                        if (checkType == hrvType) {
                            // The displayed number comes from the last HRV row stored in the
                            // database, not from the message; only the timestamp is taken from the
                            // received sample.
                            HeartRVDataTb lastData = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartLastData();
                            viewRef.get().setCheckData(lastData.getHeartRvRomNumber(), -1,
                                    ListUtil.get(1, heartDataValue).getTime());
                        }
                        //压力
                        else if (checkType == preType) {
                            HeartRVDataTb lastData = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartLastData();
                            viewRef.get().setCheckData(lastData.getPressureNumber(), -1,
                                    ListUtil.get(1, heartDataValue).getTime());
                        }
                        if (!isPPGModel) {
                            viewRef.get().checkTesting();
                        }
                    }
                }
                break;
            //血压
            case 1622037855:
                if (!isBaseView() || checkType != bpType) {
                    return;
                }
                Bundle bpData = msg.getData();
                ArrayList<K6_DATA_TYPE_REAL_BP> bpDataValue = (ArrayList<K6_DATA_TYPE_REAL_BP>) bpData.getSerializable("data");
                if (bpDataValue == null || bpDataValue.isEmpty()) {
                    return;
                }
                // Clearing when one entry exists keeps this buffer at a single sample: 0 entries
                // become 1, and 1 entry is cleared and then refilled to 1.
                if (testingBpList.size() == 1) {
                    testingBpList.clear();
                }
                testingBpList.add(ListUtil.get(1, bpDataValue));
                // The view gets the last sample of the batch, with getBp_sbp and getBp_dbp as its
                // two values, while other cases pass -1 as the second value.
                K6_DATA_TYPE_REAL_BP lastBP = bpDataValue.get(bpDataValue.size() - 1);
                viewRef.get().setCheckData(lastBP.getBp_sbp(), lastBP.getBp_dbp(),
                        lastBP.getTime());
                if (!isPPGModel) {
                    viewRef.get().checkTesting();
                }

                break;
            case 296074808://用来控制实时心率的回调

                // A control callback marks the test as ended, clears the global testing flag, and
                // mirrors the device's controlState on the switch.
                K6_DATA_TYPE_HR_CONTROL hr_control = (K6_DATA_TYPE_HR_CONTROL) msg.getData().getSerializable("data");
                isEnd = true;
                Constants.hrIsTesting = false;
                if (isBaseView())
                    viewRef.get().setSwitchStatus(hr_control.controlState);
                break;

        }
    }

    /**
     * Returns the live buffer, so callers see later additions and clears.
     */
    public List<K6_DATA_TYPE_REAL_O2> getTestingBoList() {
        return testingBoList;
    }

    public List<K6_DATA_TYPE_REAL_BP> getTestingBpList() {
        return testingBpList;
    }

    public List<K6_HeartStruct> getTestingList() {
        return testingList;
    }

    /**
     * @param control    0:停止测试 1：开始测试
     * @param dataIsType 测量类型，见 hrType 等常量
     */
    public void sendStartCmd(int control, int dataIsType) {
        // checkType must be set before the command goes out so the incoming results are accepted
        // by OnDataReceived.
        checkType = dataIsType;
        isEnd = false;
        // 上一次测试采集到超过2条数据时视为PPG模式
        isPPGModel = testingList.size() > 2 || testingBoList.size() > 2 || testingBpList.size() > 2;
        // Buffers are cleared only on start, and only after isPPGModel has been computed from
        // them; clearing first would make isPPGModel false every time.
        if (control != 0) {
            testingList.clear();
            testingBoList.clear();
            testingBpList.clear();
        }
        if (K6BlueTools.isConnectOk()) {
            // The global testing flag changes only when the device is connected.
            Constants.hrIsTesting = control != 0;
            // HRV and pressure share one device command; the two MANUALLY_MEASURING flags record
            // which of them was asked for.
            if (dataIsType == hrType)
                K6BlueTools.send_k6_data_type_real_hr(control);
            else if (dataIsType == hrvType || dataIsType == preType) {
                K6BlueTools.send_k6_data_type_real_hrv(control);
                Constants.MANUALLY_MEASURING_HRV = dataIsType == hrvType;
                Constants.MANUALLY_MEASURING_PRE = dataIsType == preType;
                // Pushes the updated manual-measurement flags through AppUtils.syncStatusConfig
                // right after changing them.
                AppUtils.syncStatusConfig();
            } else if (dataIsType == tempType) {
                K6BlueTools.send_k6_data_type_real_temp(control);
            } else if (dataIsType == bpType) {
                K6BlueTools.send_k6_data_type_real_bp(control);
            } else {
                // Any other type, oxType included, sends the oxygen command.
                K6BlueTools.send_k6_data_type_real_o2(control);
            }

            if (isBaseView())
                viewRef.get().checkingUi();
        } else {
            ToastUtil.show("未连接设备");
        }
        // 停止测试时关闭手动测量标志
        if (control == 0) {
            // Runs whether or not the device is connected, so a stop request always clears both
            // manual-measurement flags.
            Constants.MANUALLY_MEASURING_HRV = false;
            Constants.MANUALLY_MEASURING_PRE = false;
            AppUtils.syncStatusConfig();
        }
    }
}
