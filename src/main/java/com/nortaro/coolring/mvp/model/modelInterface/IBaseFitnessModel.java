/*
 * Declares asynchronous loads of sport records: DevSportTb rows, plus DevMixSportTb rows with no
 * range given, from a group time and start time, or grouped by week from a group time. Every
 * result arrives through an OnLoadDataListener, never as a return value.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.DevSportTb;

import java.util.List;

public interface IBaseFitnessModel {

    /** 加载运动目标数据*/
    void loadSportData(OnLoadDataListener<List<DevSportTb>> listener);

    /** 加载多天的数据*/
    void loadDaySportData(OnLoadDataListener<List<DevMixSportTb>> listener);

    /** 加载指定开始时间的数据*/
    void loadDaySportData(long groupTime,long startTime,OnLoadDataListener<List<DevMixSportTb>> listener);

    /** 加载多周的数据*/
    void loadWeekSportData(long groupTime,OnLoadDataListener<List<DevMixSportTb>> listener);
}
