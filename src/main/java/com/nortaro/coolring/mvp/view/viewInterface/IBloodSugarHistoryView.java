/*
 * Adds updateRecordList with BloodSugarTb rows; the name matches IBloodPressureHistoryView's
 * method, but the element type differs.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;
import com.nortaro.coolring.room.table.BloodSugarTb;

import java.util.List;

public interface IBloodSugarHistoryView extends IBaseView{
    void updateRecordList(List<BloodSugarTb> list);
}
