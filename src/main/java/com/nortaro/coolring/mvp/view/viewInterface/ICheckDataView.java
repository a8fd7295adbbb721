/*
 * Extends IBaseView with five callbacks: a HeartDataTb update, two notifications without
 * arguments, two floats plus a long for setCheckData, and an int switch state.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;
import com.nortaro.coolring.room.table.HeartDataTb;

public interface ICheckDataView extends IBaseView {
    void updateHeartRateUi(HeartDataTb heartDataTb);
    void checkingUi();
    void checkTesting();
    void setCheckData(float blood_ox, float hr, long blood_type);
    void setSwitchStatus(int state);
}
