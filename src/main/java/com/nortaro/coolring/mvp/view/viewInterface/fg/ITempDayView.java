package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.github.mikephil.charting.data.LineData;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;
import com.nortaro.coolring.room.table.TemperatureDataTb;

/**
 * @Description: 体温日View层Interface
 */
public interface ITempDayView extends IBaseFragmentView {
    /**
     * 更新界面
     *
     * @param data
     */
    void updateUi(TemperatureDataTb data);


    /**
     * 刷新折线图
     *
     * @param lD 数据
     * @param dw 单位
     */
    void invalidateLineChart(LineData lD, int dw);
}
