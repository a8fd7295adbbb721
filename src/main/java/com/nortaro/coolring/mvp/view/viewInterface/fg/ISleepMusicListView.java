/*
 * Sleep music list fragment callback that takes the full music list.
 */
package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;

import java.util.List;

/**
 * @Description: 睡眠音乐列表的View层Interface
 */
public interface ISleepMusicListView extends IBaseFragmentView {
    /**
     * Each call passes the whole list of MusicBean items.
     */
    void refreshData(List<MusicBean> datas);
}
