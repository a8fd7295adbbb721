/*
 * Loads the alarm list saved on the phone for the alarm clock screen by reading a serialized
 * object from SPUtils under the key "ALARM".
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseAlarmClockModel;

import java.util.ArrayList;
import java.util.List;

public class AlarmClockModel extends BaseModel implements IBaseAlarmClockModel {
    public AlarmClockModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public List<K6_SendAlarmInfoStruct> initAlarmDatas() {
        // The cast is unchecked; if nothing is stored under the key, a new empty list is returned,
        // so callers never receive null.
        List<K6_SendAlarmInfoStruct> list= (List<K6_SendAlarmInfoStruct>) SPUtils.readObject("ALARM");
        if(null!=list){
           return list;
        }else{
            return  new ArrayList<>();
        }
    }
}
