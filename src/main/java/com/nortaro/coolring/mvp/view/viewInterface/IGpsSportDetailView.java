/*
 * Adds initLineChart, which receives a LineConfig typed on GpsStepInfoPointTb from the room.table
 * package.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.bean.LineConfig;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;

public interface IGpsSportDetailView extends IBaseView {
    void initLineChart(LineConfig<GpsStepInfoPointTb> data);
}
