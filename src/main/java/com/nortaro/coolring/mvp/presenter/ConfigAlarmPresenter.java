/*
 * Holds the editing state for one alarm: hour and minute choice lists from an activity-scoped
 * model, weekday labels, and the alarm's repeat mask, name, hour and minute. These are public
 * fields that the view reads. initAlarmData fills them either with defaults for a new alarm or
 * from an existing alarm. byteToWeekString turns a repeat mask into display text using the weekday
 * labels.
 */
package com.nortaro.coolring.mvp.presenter;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.model.ConfigAlarmModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseConfigAlarmModel;
import com.nortaro.coolring.mvp.view.viewInterface.IConfigAlarmView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ConfigAlarmPresenter<T extends IConfigAlarmView> extends BaseBlueTooth<T> {
    /**
     * Indexes 0 to 6 are the weekday labels that byteToWeekString picks by bit position; index 7
     * is an empty string.
     */
    public String[] days = new String[8];
    public List<String> dataHour = new ArrayList<>();
    public List<String> dataMin = new ArrayList<>();
    /**
     * Repeat mask of the alarm being edited; 127 is used for a new alarm.
     */
    public byte repeat;
    public String name;
    public int hour;
    public int min;
    public K6_SendAlarmInfoStruct alarmInfoStruct;
    /**
     * Set to 0 by initAlarmData when a new alarm is created.
     */
    public int MODE;

    private IBaseConfigAlarmModel configAlarmModel;

    public ConfigAlarmPresenter(T viewRef) {
        super(viewRef);
        // The model is scoped to the view's activity, so it must exist before loadTimeData reads
        // from it.
        configAlarmModel = new ViewModelProvider(viewRef.getSelfActivity(),
                new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(ConfigAlarmModel.class);
        loadTimeData();
    }

    /**
     * Replaces the initial empty lists with the model's hour and minute lists.
     */
    private void loadTimeData() {
        dataHour = configAlarmModel.getHourData();
        dataMin = configAlarmModel.getMinData();
        days = getWeek();
    }

    private String[] getWeek() {
        String[] days = new String[8];
        days[0] = WordUtil.getString(R.string.CE_Sunday);
        days[1] = WordUtil.getString(R.string.CE_Monday);
        days[2] = WordUtil.getString(R.string.CE_Tuesday);
        days[3] = WordUtil.getString(R.string.CE_Wednesday);
        days[4] = WordUtil.getString(R.string.CE_Thursday);
        days[5] = WordUtil.getString(R.string.CE_Friday);
        days[6] = WordUtil.getString(R.string.CE_Saturday);
        days[7] = "";
        return days;
    }

    /**
     * Values 127, 190, 193 and 255, as converted by ByteUtil.byteToInt, map to fixed labels; any
     * other value lists the weekdays whose bits 0 to 6 are set.
     */
    public String byteToWeekString(byte week_repeat) {
        byte b[] = new byte[1];
        b[0] = week_repeat;
        // 127 gives the noRepeat label, the same mask initAlarmData uses for a new alarm.
        if (ByteUtil.byteToInt(b) == 127) {
            return WordUtil.getString(R.string.noRepeat);
        }//01111111
        else if (ByteUtil.byteToInt(week_repeat) == 186 + 4) {
            return WordUtil.getString(R.string.weekdays);
        } else if (ByteUtil.byteToInt(week_repeat) == 192 + 1) {
            return WordUtil.getString(R.string.weekend);
        } else if (ByteUtil.byteToInt(week_repeat) == 255) {
            return WordUtil.getString(R.string.everyDay);
        } else {
            StringBuilder s_days = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                // Bit i selects days[i], so a mask with only bits 1 and 3 set yields days[1] and
                // days[3], each followed by a space, trailing space included; bit 7 is never read.
                if ((week_repeat >> i & 1) == 1) {
                    s_days.append(days[i]).append(" ");
                }
            }
            return s_days.toString();
        }
    }


    /**
     * A null argument starts a new alarm; otherwise the given struct is kept and its fields are
     * copied out.
     */
    public void initAlarmData(K6_SendAlarmInfoStruct alarmInfoStruct) {
        if (alarmInfoStruct == null) {
            // 新增闹钟
            this.alarmInfoStruct = new K6_SendAlarmInfoStruct((byte) 127, 0, 0, (byte) 0, "");
            // A new alarm defaults to the current local hour and minute.
            Calendar instance = Calendar.getInstance();
            hour = instance.get(Calendar.HOUR_OF_DAY);
            min = instance.get(Calendar.MINUTE);
            repeat = (byte) 127;
            name = "";
            // 用于标示是新增闹钟还是修改闹钟
            MODE = 0;
        } else {
            this.alarmInfoStruct = alarmInfoStruct;
            repeat = alarmInfoStruct.getWeek_repeat();
            // The stored name is cut at its first NUL character, so padding after the text is not
            // shown.
            name = new String(this.alarmInfoStruct.getName());
            if (name.indexOf(0) != -1) {
                name = name.substring(0, name.indexOf(0));
            }
            min = this.alarmInfoStruct.getMin();
            hour = this.alarmInfoStruct.getHour();
        }
    }
}
