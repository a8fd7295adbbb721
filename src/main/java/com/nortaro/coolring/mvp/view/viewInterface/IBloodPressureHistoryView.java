/*
 * Adds updateRecordList, which gives the implementer a List of BloodPressureTb rows from the
 * room.table package.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;
import com.nortaro.coolring.room.table.BloodPressureTb;

import java.util.List;

public interface IBloodPressureHistoryView extends IBaseView {
    void updateRecordList(List<BloodPressureTb> list);
}
