/*
 * Home fragment callbacks: device function-control info, the end of a data sync, and refreshes of
 * mental-health and menstrual-cycle state.
 */
package com.nortaro.coolring.mvp.view.viewInterface.fg;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;

import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;

/**
 * @Description: 首页View层Interface，关于Fragment的提供了一些方法接口
 */
public interface IHomeView extends IBaseFragmentView {


    /**
     * 功能控制
     */
    void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL info);

    /**
     * 同步数据完成调用
     */
    void syncDataFinish();

    /**
     * Takes one mental-health bean holding the data to show.
     */
    void refreshData(MentalHealthBean datas_mental);

    /**
     * Takes one menstrual-cycle bean for the cycle state display.
     */
    void refreshMcState(MenstrualCycleBean datas_mc);
}
