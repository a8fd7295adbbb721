/*
 * Daily pressure view contract, fed from HeartRVDataTb rows.
 */
package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.github.mikephil.charting.data.BarData;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;
import com.nortaro.coolring.room.table.HeartRVDataTb;

import java.util.List;

public interface IPressureDayView extends IBaseFragmentView {
    /**
     * The pie update takes one record plus the whole list.
     */
    void upPressurePieUi(HeartRVDataTb heartData, List<HeartRVDataTb> heartRVDataTbList);

    /**
     * The bar update pairs built chart data with its source rows.
     */
    void upPressureBarUi(BarData barData, List<HeartRVDataTb> heartRVDataTbList);
}
