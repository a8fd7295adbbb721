/*
 * Holds the screen night-mode setting. The constructor loads the object stored under "NIGHT_MODE"
 * or builds a default, and the view edits k6DataTypeNightMode in place. setNightModeToDev then
 * stores that object and sends it to the device, while getHourData and getMinData supply the
 * picker lists.
 */
package com.nortaro.coolring.mvp.presenter;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_NIGHT_MODEL;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 夜间模式（屏幕）设置：当前设置来自设备上报后保存的 "NIGHT_MODE"，修改后保存并发送给设备。
 * 夜间时段只能在晚上21点到早上8点之间。
 */
public class ScreenNightModePresenter<T extends IDefaultView> extends BaseBlueTooth<T> {

    /**
     * Public and mutable: the view changes this same object, so edits reach storage and the device
     * only when setNightModeToDev is called.
     */
    public K6_DATA_TYPE_NIGHT_MODEL k6DataTypeNightMode;

    public ScreenNightModePresenter(T view) {
        super(view);
        // Anything other than a saved night-mode object, null included, falls back to the default
        // below.
        Object saved = SPUtils.readObject("NIGHT_MODE");
        if (saved instanceof K6_DATA_TYPE_NIGHT_MODEL) {
            k6DataTypeNightMode = (K6_DATA_TYPE_NIGHT_MODEL) saved;
        } else {
            // 默认关闭，22:00 - 07:00
            k6DataTypeNightMode = new K6_DATA_TYPE_NIGHT_MODEL(0, 22, 0, 7, 0);
        }
    }

    /**
     * 保存并发送给设备
     */
    public void setNightModeToDev() {
        SPUtils.saveObject("NIGHT_MODE", k6DataTypeNightMode);
        K6BlueTools.setNightMode(k6DataTypeNightMode);
    }

    /**
     * "00" 到 "08"，再 "21" 到 "23"；下标8即早上8点（此时分钟只能选 "00"）
     */
    public List<String> getHourData() {
        List<String> hours = new ArrayList<>();
        // Indices 0 to 8 hold "00" to "08" and indices 9 to 11 hold "21" to "23", so past index 8
        // the index no longer equals the hour; for example, index 9 is "21".
        for (int i = 0; i <= 8; i++) {
            hours.add(String.format(Locale.ENGLISH, "%02d", i));
        }
        for (int i = 21; i <= 23; i++) {
            hours.add(String.valueOf(i));
        }
        return hours;
    }

    /**
     * "00" 到 "59"
     */
    public List<String> getMinData() {
        List<String> mins = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            mins.add(String.format(Locale.ENGLISH, "%02d", i));
        }
        return mins;
    }
}
