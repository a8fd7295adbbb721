/*
 * Holds the sitting, drink and medication reminder settings for a screen. Each setting is loaded
 * from SPUtils storage at construction, with a default when nothing was saved. Each sync method
 * sends one setting to the device through K6BlueTools and then saves it under the same key it was
 * read from, so the screen edits the public fields and then calls the matching sync method. The
 * remaining methods build label lists for pickers and turn a weekday bit mask into text using the
 * localized day names in days.
 */
package com.nortaro.coolring.mvp.presenter;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRUG_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import androidx.core.content.StringConcat;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;

import java.util.ArrayList;
import java.util.List;

public class StatusReminderPresenter<T extends IDefaultView> extends BaseBlueTooth<T> {
    /**
     * Indexes 0 to 6 hold the Sunday to Saturday names used for byteToWeekString's bit positions,
     * and index 7 is an empty string; the constructor replaces this array with getWeek().
     */
    public String[] days = new String[8];
    public K6_SittingRemind sittingRemind;
    public K6_DATA_TYPE_DRINK_ALARM drinkRemind;
    public K6_DATA_TYPE_DRUG_ALARM medsStruct;

    public StatusReminderPresenter(T viewRef) {
        super(viewRef);
        // Uses the same key that syncRemind saves under, which is how saved settings are read back
        // on the next construction.
        sittingRemind = (K6_SittingRemind) SPUtils.readObject("SITTING_REMIND");
        if (sittingRemind == null){
            sittingRemind = new K6_SittingRemind(0,1,62,9,0,19,59 );
        }
        drinkRemind = (K6_DATA_TYPE_DRINK_ALARM) SPUtils.readObject("EQUIPMENT_DRINK_REMIND");
        if (drinkRemind == null){
            drinkRemind = new K6_DATA_TYPE_DRINK_ALARM(0, 0, 0, 0, 0, 0);
        }
        medsStruct = (K6_DATA_TYPE_DRUG_ALARM) SPUtils.readObject("EQUIPMENT_DRUG_REMIND");
        if (medsStruct == null){
            medsStruct = new K6_DATA_TYPE_DRUG_ALARM();
        }
        days = getWeek();
    }

    public static String[] getWeek() {
        String[] strings = new String[8];
        strings[0] = WordUtil.getString(R.string.CE_Sunday);
        strings[1] = WordUtil.getString(R.string.CE_Monday);
        strings[2] = WordUtil.getString(R.string.CE_Tuesday);
        strings[3] = WordUtil.getString(R.string.CE_Wednesday);
        strings[4] = WordUtil.getString(R.string.CE_Thursday);
        strings[5] = WordUtil.getString(R.string.CE_Friday);
        strings[6] = WordUtil.getString(R.string.CE_Saturday);
        strings[7] = "";
        return strings;
    }

    /**
     * Sends before saving; the object saved is the same one that was sent.
     */
    public void syncRemind() {
        K6BlueTools.sendSetting(sittingRemind);
        SPUtils.saveObject("SITTING_REMIND", sittingRemind);
    }
    public void syncDrugAlarm() {
        K6BlueTools.sendDrugUseALARM(medsStruct);
        SPUtils.saveObject("EQUIPMENT_DRUG_REMIND", medsStruct);

    }

    public void sysDrinkSettingToDev() {
        K6BlueTools.setK6_DATA_TYPE_DRINK_ALARM(drinkRemind);
        SPUtils.saveObject("EQUIPMENT_DRINK_REMIND", drinkRemind);
    }


    public String byteToWeekString(byte aByte) {
        // A mask of 127 returns the no-repeat text and 255 the every-day text; any other value
        // lists each day whose bit is set.
        if (ByteUtil.byteToInt(new byte[]{aByte}) == 127) {
            return WordUtil.getString(R.string.noRepeat);
        } else if (ByteUtil.byteToInt(aByte) == 255) {
            return WordUtil.getString(R.string.everyDay);
        } else {
            StringBuilder s = new StringBuilder();
            // Example: 0x05 sets bits 0 and 2, giving the Sunday and Tuesday names, each followed
            // by a space.
            for (int i = 0; i < 7; i++) {
                // bit i set means day i is selected
                byte b = (byte) (aByte >> i & 1);
                if (b == 1) {
                    s.append(days[i]).append(" ");
                }
            }

            // A mask with none of the seven bits set, such as 0, also falls back to the no-repeat
            // text.
            if (s.toString().trim().equals("")) {
                return WordUtil.getString(R.string.noRepeat);
            } else {
                return s.toString();
            }
        }
    }


    //获取时间列表
    public List<String> getHourData() {
        List<String> hours = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            // s is the zero pad for single digits, for example "0" for 7, and is combined with i
            // by StringConcat.concat.
            String s = i < 10 ? "0" : "";
            hours.add(StringConcat.concat(i, s));
        }
        return hours;
    }

    public List<String> getMinData() {
        List<String> mins = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            // Same padding rule as getHourData, applied to the 60 minute values 0 to 59.
            String s = i < 10 ? "0" : "";
            mins.add(StringConcat.concat(i, s));
        }
        return mins;
    }

    public List<String> getTimeList() {
        List<String> times = new ArrayList<>();
        // Yields exactly two entries, "30" and "60".
        for (int i = 1; i < 3; i++) {
            times.add(i * 30 + "");
        }
        return times;
    }

    public List<String> getIntervalList() {
        List<String> times = new ArrayList<>();
        // Yields the 31 entries "1" to "31".
        for (int i = 1; i < 32; i++) {
            String s = i + "";
            times.add(s);
        }
        return times;
    }

    public List<String> getMonthData() {
        List<String> month = new ArrayList<>();
        // Zero-pads months 1 to 9, so the labels run "01" to "12".
        for (int j = 1; j <= 12; j++) {
            if (j < 10) {
                month.add("0" + j);
            } else {
                month.add(j + "");
            }
        }
        return month;

    }

    /**
     * monthNum is the number of days to list; 0 or less gives an empty list.
     */
    public List<String> getDayData(int monthNum) {
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= monthNum; i++) {
            days.add(i + "");
        }
        return days;
    }

    /**
     * Declared final with an empty body, so this presenter does nothing when its view attaches and
     * subclasses cannot change that.
     */
    @Override
    public final void onViewAttached() {

    }
}
