package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.github.mikephil.charting.data.LineData;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;
import com.nortaro.coolring.room.table.BloodPressureDayTb;
import com.nortaro.coolring.room.table.BloodPressureTb;

import java.util.List;

/**
 * @Description: 血压日记录
 */
public interface IBloodPressureDayView extends
        IBaseFragmentView {

    /**
     * 显示面板上的值
     *
     * @param sbp      收缩压
     * @param dbp      舒张压
     * @param showTime 显示时间
     */
    void showCurrentValue(int sbp, int dbp, String showTime);

    /**
     * 显示面板上的值-周或月
     *
     * @param sbp      收缩压
     * @param dbp      舒张压
     * @param showTime 显示时间
     */
    void showCurrentValue_w_m(int sbp, int dbp, String showTime);

    /**
     * 刷新折线图-天
     *
     * @param lD 数据
     * @param dw 单位
     */
    void invalidateLineChart(LineData lD, int dw);

    /**
     * 刷新折线图-周
     *
     * @param lD 数据
     * @param dw 单位
     */
    void invalidateLineChart_week(LineData lD, int dw);

    /**
     * 刷新折线图-月
     *
     * @param lD 数据
     * @param dw 单位
     */
    void invalidateLineChart_month(LineData lD, int dw);

    /**
     * 刷新列表-日
     */
    void updateRecordList(List<BloodPressureTb> list);

    /**
     * 更新周血压
     *
     * @param bloodPressureTbList
     */
    void updateWeekBp(BloodPressureTb bloodPressureTbList);

    /**
     * 更新月血压
     *
     * @param bloodPressureTbList
     */
    void updateMonthBp(BloodPressureTb bloodPressureTbList);

    /**
     * 更新日血压
     *
     * @param bloodPressureDayTb
     */
    void updateDayBp(BloodPressureDayTb bloodPressureDayTb);
}
