/*
 * Sleep music page callback that takes music items together with a display flag.
 */
package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;

import java.util.List;

/**
 * @Description: 睡眠音乐页面的View层Interface
 */
public interface ISleepMusicView extends IBaseFragmentView {
    /**
     * The boolean comes with the list and tells the view about music information.
     */
    void refreshData(List<MusicBean> datas, boolean musicViewInformation);
}
