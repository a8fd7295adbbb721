/*
 * Contract for loading one day's BloodOxygenTb rows by day timestamp, with the list delivered
 * through a listener rather than returned.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.room.table.BloodOxygenTb;

import java.util.List;

public interface IBaseBloodOxygenDayModel {

    void getBloodOxygenData(long dayTime,OnLoadDataListener<List<BloodOxygenTb>> listener);
}
