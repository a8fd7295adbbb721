/*
 * Sleep coach fragment callbacks for a nap list and one night's sleep record.
 */
package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.nortaro.coolring.bean.NapDataListBean;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;
import com.nortaro.coolring.room.table.SleepDataTb;

/**
 * @Description: 睡眠教练页面的View层Interface
 */
public interface ISleepCoachView extends IBaseFragmentView {

    /**
     * The moreData flag comes with the nap list for the view to act on.
     */
    void refreshData(NapDataListBean datas, boolean moreData);

    void setSleepData(SleepDataTb sleepData);
}
