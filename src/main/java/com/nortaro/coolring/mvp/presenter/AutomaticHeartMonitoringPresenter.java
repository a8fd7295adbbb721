/*
 * Holds the ring's automatic heart-rate and blood-oxygen measurement settings in a
 * MutableLiveData, restored from SPUtils or set to a default when nothing is saved. Both sync
 * methods change the stored settings object in place, re-set it to notify observers, send it over
 * Bluetooth and save it again. isOpen remembers the last requested heart-rate switch, and a device
 * acknowledgement with arg1 of 1 publishes it through the shared live data.
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.view.viewInterface.IAutomaticHeartMonitoringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动心率监测相关接口服务类
 *
 */
public class AutomaticHeartMonitoringPresenter<T extends IAutomaticHeartMonitoringView> extends BaseBlueTooth<T> {

    /**
     * Written by both sync methods and read only when the device acknowledgement arrives.
     */
    public boolean isOpen;
    /**
     * Interval choices "30" to "60" in steps of 5: i from 1 to 7 gives 25 + 5*i, for example i = 1
     * gives 30 and i = 7 gives 60.
     */
    public List<String> timeList;
    public MutableLiveData<K6_DATA_TYPE_HEART_AUTO_SWITCH> mMutableLiveData = new MutableLiveData<K6_DATA_TYPE_HEART_AUTO_SWITCH>();


    public AutomaticHeartMonitoringPresenter(T t) {
        super(t);
        // When nothing is saved under this key, a settings object built from (0, 0, 30) is used
        // instead.
        K6_DATA_TYPE_HEART_AUTO_SWITCH switchdata = (K6_DATA_TYPE_HEART_AUTO_SWITCH) SPUtils.readObject("EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH");
        if(switchdata==null){
            switchdata = new K6_DATA_TYPE_HEART_AUTO_SWITCH(0, 0, 30);
        }
        // setValue runs on the constructing thread, so the presenter must be created on the main
        // thread.
        mMutableLiveData.setValue(switchdata);
        initList();
    }


    private void initList() {
        timeList = new ArrayList<>();
       for (int i=1;i<8;i++){
           timeList.add(""+(25 + 5*i));
       }
    }

    public void syncAutoHeartO2ToDevice(boolean enableMeasure,boolean enableO2Heart, int heartTime) {
        isOpen = enableMeasure;
        // The value is always non-null here because the constructor set it, so changing it in
        // place is allowed.
        mMutableLiveData.getValue().setAutoHROnoff(enableMeasure?1:0);
        mMutableLiveData.getValue().setTimeInterval(heartTime);
        mMutableLiveData.getValue().setAutoO2noff(enableO2Heart?1:0);
        // Setting the same object again makes LiveData notify observers, which in-place changes
        // alone would not do.
        mMutableLiveData.setValue(mMutableLiveData.getValue());
        K6BlueTools.setK6_DATA_TYPE_HEART_AUTO_SWITCH(mMutableLiveData.getValue());
        // Saved after sending, so the next constructor restores the values the user last chose.
        SPUtils.saveObject("EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH",mMutableLiveData.getValue());
    }
    /**
     * 设置自动心率
     */
    public void syncAutoHeartToDevice(boolean checked, int time) {
        // Same as syncAutoHeartO2ToDevice but leaves the blood-oxygen switch unchanged.
        isOpen = checked;
        mMutableLiveData.getValue().setAutoHROnoff(checked?1:0);
        mMutableLiveData.getValue().setTimeInterval(time);
        mMutableLiveData.setValue(mMutableLiveData.getValue());
        K6BlueTools.setK6_DATA_TYPE_HEART_AUTO_SWITCH(mMutableLiveData.getValue());
        SPUtils.saveObject("EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH",mMutableLiveData.getValue());
    }
    @Override
    public void OnDataReceived(Message message) {
        super.OnDataReceived(message);
        int what = message.what;
        if(what== -704984514){
            int arg1 = message.arg1;
            // Only an acknowledgement with arg1 of 1 publishes isOpen; other values leave
            // automaticHearMonitor unchanged.
            if(arg1==1){
                MyLiveData.getInstance().automaticHearMonitor.setValue(isOpen);
            }
        }
    }



}
