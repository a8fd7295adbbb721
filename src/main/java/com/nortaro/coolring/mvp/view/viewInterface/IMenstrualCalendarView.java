/*
 * Adds four callbacks: a MenstrualCycleBean list for refreshData, a single MenstrualCycleBean for
 * refreshMcState, an argumentless errorRefresh and an int for modifyRefresh.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

import java.util.List;

public interface IMenstrualCalendarView extends IBaseView {
    void refreshData(List<MenstrualCycleBean> mcList);
    void refreshMcState(MenstrualCycleBean mcList);
    void errorRefresh();
    void modifyRefresh(int state);
}
