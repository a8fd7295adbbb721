/*
 * Adds showSchemeDate, which receives a map from String keys to calendarview Calendar objects.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.haibin.calendarview.Calendar;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

import java.util.Map;

public interface ICalendarView extends IBaseView {
    void showSchemeDate(Map<String, Calendar> map);
}
