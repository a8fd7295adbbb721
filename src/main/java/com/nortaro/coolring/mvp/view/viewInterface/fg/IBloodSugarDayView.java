package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;
import com.nortaro.coolring.room.table.BloodSugarDayTb;
import com.nortaro.coolring.room.table.BloodSugarTb;

import java.util.List;

/**
 * @Description: 血糖日记录
 */
public interface IBloodSugarDayView extends
        IBaseFragmentView {

    /**
     * 显示面板上的值
     *
     * @param num      血糖值
     * @param showTime 显示时间
     */
    void showCurrentValue(float num, String showTime);

    /**
     * 显示面板上的值-周或月
     */
    void showCurrentValue_w_m(BloodSugarDayTb dayTb, String time);

    /**
     * 刷新折线图-天
     *
     * @param lD 数据
     * @param dw 单位
     */
    void invalidateLineChart(LineData lD, int dw);

    /**
     * 刷新柱状图-周
     *
     * @param barData 数据
     */
    void invalidateBarChart_week(BarData barData, List<BloodSugarDayTb> list);

    /**
     * 刷新柱状图-月
     *
     * @param barData 数据
     */
    void invalidateBarChart_month(BarData barData, List<BloodSugarDayTb> list);

    /**
     * 刷新列表-日
     */
    void updateRecordList(List<BloodSugarTb> list);

    /**
     * 更新周血糖
     *
     * @param dayTb
     */
    void updateWeekBs(BloodSugarDayTb dayTb);

    /**
     * 更新月血糖
     *
     * @param dayTb
     */
    void updateMonthBs(BloodSugarDayTb dayTb);

    /**
     * 更新日血糖
     *
     * @param bloodSugarDayTb
     */
    void updateDayBs(BloodSugarDayTb bloodSugarDayTb);
}
