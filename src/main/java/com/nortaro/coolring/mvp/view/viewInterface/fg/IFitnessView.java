/*
 * Fitness fragment callbacks for showing a score, marking calendar dates and two navigation
 * triggers.
 */
package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.haibin.calendarview.Calendar;
import com.nortaro.coolring.bean.ScoreEntry;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;

import java.util.Map;

/**
 * @Description: Fitness页面的View层Interface
 */
public interface IFitnessView extends IBaseFragmentView {
    void startGo();

    void go();

    void showScore(ScoreEntry data);

    /**
     * Map keys are strings and the values are CalendarView entries.
     */
    void showSchemeDate(Map<String, Calendar> fitnessDataList);
}
