/*
 * Sleep manager fragment callbacks for one sleep record and a list of sleep dates.
 */
package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.nortaro.coolring.bean.SleepDateBean;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;
import com.nortaro.coolring.room.table.SleepDataTb;

import java.util.List;

/**
 * @Description: 睡眠管理页面的View层Interface
 */
public interface ISleepManagerView extends IBaseFragmentView {

    void setSleepData(SleepDataTb sleepData);

    /**
     * Takes the dates as SleepDateBean items.
     */
    void setSleepDay(List<SleepDateBean> sleepDataList);


}
