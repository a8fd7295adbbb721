/*
 * Turns a millisecond timestamp into the start of its day, Sunday-based week or month, at local
 * midnight in the device's default time zone.
 */
package com.nortaro.commonlib.utils;

import java.util.Calendar;

/**
 * 日 / 周 / 月 的时间段，long2longStart 取时间所在时间段的起点（本地时间 0 点）。
 * 周从周日开始，与图表横轴（0 = 周日）一致。
 */
public enum TimeEnum {
    DAY,
    WEEK,
    MONTH;

    public long long2longStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        switch (this) {
            case WEEK:
                // Sunday is 1, so a Wednesday (4) moves back 3 days and a Sunday moves 0.
                c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
                break;
            case MONTH:
                c.set(Calendar.DAY_OF_MONTH, 1);
                break;
            default:
                break;
        }
        return c.getTimeInMillis();
    }
}
