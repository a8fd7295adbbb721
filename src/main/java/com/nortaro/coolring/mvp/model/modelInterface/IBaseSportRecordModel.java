/*
 * Loads sport records by page number and current index, with a refresh flag, plus total-count and
 * month-day queries. No call returns data or takes a callback.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import android.content.Context;

public interface IBaseSportRecordModel {

    void loadSportRecord(Context context,int pageNum,int cunrrentIndex,boolean isRefresh);

    void loadMixSportByAllCount(Context context);

    void getSportMonthDayData(Context context,int pageNum,int cunrrentIndex);
}
