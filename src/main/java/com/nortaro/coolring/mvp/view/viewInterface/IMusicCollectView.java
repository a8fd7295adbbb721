/*
 * Adds refreshData, which takes a MusicBean list plus a boolean isRefresh whose handling is left
 * to the implementer.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

import java.util.List;

public interface IMusicCollectView extends IBaseView {
    void refreshData(List<MusicBean> musicBeanList, boolean isRefresh);
}
