/*
 * Loads one day's HeartRVDataTb rows for a day timestamp, delivering the list through a listener
 * rather than a return value.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.room.table.HeartRVDataTb;

import java.util.List;

public interface IBasePressureDayModel {


    void getPressureData(long dayTime,OnLoadDataListener<List<HeartRVDataTb>> listener);
}
