/*
 * Extends IBaseView with six callbacks: loadData and loadMoreData both take a DevMixSportTb list,
 * setSportCount takes one DevMixSportTb, setDevDaySport takes a DevDaySportTb list, and
 * setLoadMoreComplete and setEmptyData take no arguments.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevMixSportTb;

import java.util.List;

public interface ISportRecordView extends IBaseView {
    void loadData(List<DevMixSportTb> newList);

    void loadMoreData(List<DevMixSportTb> newList);

    void setSportCount(DevMixSportTb devMixSportTb);

    void setDevDaySport(List<DevDaySportTb> devDaySportTbList);

    void setLoadMoreComplete();

    void setEmptyData();
}
