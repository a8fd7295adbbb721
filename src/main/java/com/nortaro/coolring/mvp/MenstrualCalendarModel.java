/*
 * Calendar model for menstrual tracking that owns several String-keyed maps of calendar-view
 * Calendar entries, exposes one LiveData of such a map, and offers a builder for marked day
 * entries. setMenstrualData takes the SDK's woman-stage info and builds start and end
 * java.util.Calendar bounds from minY and maxY.
 */
package com.nortaro.coolring.mvp;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;

import com.haibin.calendarview.Calendar;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseMenstrualCalendarModel;

import java.util.HashMap;
import java.util.Map;

public class MenstrualCalendarModel extends BaseModel implements IBaseMenstrualCalendarModel {

    /**
     * Maps are keyed by String and start empty; a repeated key replaces the earlier Calendar.
     */
    private Map<String, Calendar> map = new HashMap<>();
    private Map<String, Calendar> menstrualDate = new HashMap<>();
    private Map<String, Calendar> menstrualDurationDate = new HashMap<>();
    private Map<String, Calendar> ovipositDate = new HashMap<>();
    private Map<String, Calendar> ovipositDurationData = new HashMap<>();

    public MutableLiveData<Map<String, Calendar>> menstrualData = new MutableLiveData<>();

    private int ovulation = 14; //排卵日
    private int minY = 2015;
    private int maxY = 2025;

    public MenstrualCalendarModel(@NonNull Application application) {
        super(application);
    }
    
    
    /**
     * Copies the date parts, color and scheme text straight onto a new entry with no range
     * checking.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text){
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
    

    @Override
    public void setMenstrualData(K6_DATA_TYPE_WOMAN_STAGE_INFO data) {
        // Fully qualified because the bare name Calendar refers to the calendar-view class
        // imported above.
        java.util.Calendar yearStart = java.util.Calendar.getInstance();
        yearStart.set(minY, 1, 1);
        java.util.Calendar yearEnd = java.util.Calendar.getInstance();
        yearEnd.set(maxY, 12, 31);
    }
}
