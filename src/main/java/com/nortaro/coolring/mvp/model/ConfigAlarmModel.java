/*
 * Supplies the hour and minute lists for the alarm time pickers as zero-padded two-digit strings,
 * built fresh on each call.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseConfigAlarmModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 闹钟设置页的时间选择数据
 */
public class ConfigAlarmModel extends BaseModel implements IBaseConfigAlarmModel {

    public ConfigAlarmModel(@NonNull Application application) {
        super(application);
    }

    /**
     * "00" 到 "23"
     */
    @Override
    public List<String> getHourData() {
        return twoDigits(23);
    }

    /**
     * "00" 到 "59"
     */
    @Override
    public List<String> getMinData() {
        return twoDigits(59);
    }

    /**
     * Returns 0 through max inclusive: max 23 gives 24 entries, with index equal to value, and a
     * negative max gives an empty list. Locale.ENGLISH keeps the digits ASCII in any device
     * locale.
     */
    private List<String> twoDigits(int max) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            list.add(String.format(Locale.ENGLISH, "%02d", i));
        }
        return list;
    }
}
