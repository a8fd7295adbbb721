/*
 * Keeps an in-memory alarm list for the alarm screen and keeps it in line with the ring, the view
 * and local storage. The list comes from an activity-scoped AlarmClockModel when the presenter is
 * built. Bluetooth messages from the inherited receiver either mark an alarm acknowledgement in
 * the shared live data or deliver a new alarm list, which is saved under "ALARM", normalised and
 * pushed to the view. syncAlarm sends the current list to the device and saves it.
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.model.AlarmClockModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseAlarmClockModel;
import com.nortaro.coolring.mvp.view.viewInterface.IAlarmClockView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 闹钟相关接口服务类
 */
public class AlarmClockPresenter<T extends IAlarmClockView> extends BaseBlueTooth<T> {
    /**
     * The same list object is refilled by updateAlarm and returned by getAlarmData, so callers
     * holding it see later updates.
     */
    private List<K6_SendAlarmInfoStruct> mAlarmData;
    private IBaseAlarmClockModel alarmClockModel;
    /**
     * Orders alarms by hour and then by minute, for callers that sort lists with it.
     */
    public Comparator<K6_SendAlarmInfoStruct> comparator;

    public AlarmClockPresenter(T t) {
        super(t);
        comparator = new Comparator<K6_SendAlarmInfoStruct>() {
            @Override
            public int compare(K6_SendAlarmInfoStruct o1, K6_SendAlarmInfoStruct o2) {
                // Example: 7:30 against 8:05 gives 7-8 = -1, so 7:30 comes first; 7:30 against
                // 7:05 gives 30-5 = 25, so 7:05 comes first.
                return o1.getHour() != o2.getHour() ? o1.getHour() - o2.getHour() : o1.getMin() - o2.getMin();
            }
        };
        // Scoped to the view's activity, so presenters created for the same activity get the same
        // model instance.
        alarmClockModel = new ViewModelProvider(mViewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(AlarmClockModel.class);
        initAlarmDatas();
    }

    @Override
    public void OnDataReceived(Message message) {
        super.OnDataReceived(message);
        int what = message.what;
        if(what== 906713296){
            int arg1 = message.arg1;
            // An acknowledgement with arg1 of 1 sets alarmClock to 1; any other arg1 is ignored.
            if(arg1==1){
                MyLiveData.getInstance().alarmClock.setValue(arg1);
            }
        }else if (what == -548758119){
            // The list is read from the Serializable extra "data" and saved before it is applied,
            // so storage holds the list as the device sent it.
            Bundle data = message.getData();
            ArrayList<K6_SendAlarmInfoStruct> mlist = (ArrayList<K6_SendAlarmInfoStruct>) data.getSerializable("data");
            SPUtils.saveObject("ALARM",mlist);
            updateAlarm(mlist);
        }
    }

    private void initAlarmDatas() {
        mAlarmData = alarmClockModel.initAlarmDatas();
    }

    private void updateAlarm(List<K6_SendAlarmInfoStruct> mlist){
        // Replacing the contents in place keeps the list reference handed out by getAlarmData
        // valid.
        mAlarmData.clear();
        mAlarmData.addAll(mlist);
        if(mAlarmData !=null) {
            for (K6_SendAlarmInfoStruct alarm : mAlarmData) {
                Log.e("YAN_ALARM_REPE",(alarm.getWeek_repeat()&0XFF)+"");
                // A repeat mask of 0 becomes 1|2|4|8|16|32|64 = 127, which sets all seven low
                // bits.
                if (alarm.getWeek_repeat() == 0x0) {
                    alarm.setWeek_repeat((byte) (1|2|4|8|16|32|64));
                }
            }
        }else{
            mAlarmData = new ArrayList<>();
        }
        mViewRef.get().updateAlarm(mAlarmData);
    }

    public List<K6_SendAlarmInfoStruct> getAlarmData() {
        return mAlarmData;
    }


    /**
     * Matches by toString() equality and returns the first index found; -1 means no item matched.
     */
    public int isExist(List<K6_SendAlarmInfoStruct> lists, K6_SendAlarmInfoStruct struct) {
        int index = -1;
        for (int i = 0; i < lists.size(); i++) {
            K6_SendAlarmInfoStruct item = lists.get(i);
            if (struct.toString().equals(item.toString()))
                return i;
        }
        return index;
    }


    /**
     * 同步闹钟
     */
    public void syncAlarm() {
        for (int i = 0; i < mAlarmData.size(); i++) {
            // The mask is read as an unsigned byte, and an empty one is widened to 127 before
            // sending, as in updateAlarm.
            if ((mAlarmData.get(i).getWeek_repeat() & 0xff) == 0x0) {
                mAlarmData.get(i).setWeek_repeat((byte) (1 | 2 | 4 | 8 | 16 | 32 | 64));
            }
        }
        // The cast works only when mAlarmData is an ArrayList at runtime.
        K6BlueTools.sendAlarmInfo((ArrayList<K6_SendAlarmInfoStruct>) mAlarmData);
        SPUtils.saveObject("ALARM",mAlarmData);
    }


}
