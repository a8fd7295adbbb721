/*
 * Loads the SleepDataTb rows for a day timestamp and delivers the list through an
 * OnLoadDataListener.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.room.table.SleepDataTb;

import java.util.List;

public interface IBaseSleepDayModel {
    void getSleepData(long dayTime, OnLoadDataListener<List<SleepDataTb>> listener);

}
