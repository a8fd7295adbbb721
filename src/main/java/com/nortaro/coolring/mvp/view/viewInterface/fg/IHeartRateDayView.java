package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.github.mikephil.charting.data.LineData;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.HeartRVDataTb;

import java.util.List;

/**
 * @Description: 心率日数据View层Interface
 */
public interface IHeartRateDayView extends
        IBaseFragmentView {
    /**
     * 更新界面
     *
     * @param data
     */
    void updateUi(HeartDataTb data);

    /**
     * 在面板上显示心率值
     *
     * @param value    当前心率
     * @param showTime 当前的时间
     */
    void showCurrentValue(int value, String showTime);

    /**
     * 刷新折线图
     *
     * @param lD 数据
     * @param dw 单位
     */
    void invalidateLineChart(LineData lD, int dw);


    /**
     * 绘制散点图
     *
     * @param readList 原始心率数据
     */
    void updateScatterPlot(List<HeartRVDataTb> readList);

}
