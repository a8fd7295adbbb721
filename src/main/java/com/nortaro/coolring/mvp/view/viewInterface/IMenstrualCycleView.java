/*
 * Adds three callbacks: an int for updateState, a BaseEntity for onCodeError, and a single
 * MenstrualCycleBean for refreshMcState, which has the same signature as in
 * IMenstrualCalendarView.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;
import com.nortaro.coolring.network.config.BaseEntity;

public interface IMenstrualCycleView extends IBaseView {
    void updateState(int state);
    void onCodeError(BaseEntity baseEntity);
    void refreshMcState(MenstrualCycleBean mcList);
}
