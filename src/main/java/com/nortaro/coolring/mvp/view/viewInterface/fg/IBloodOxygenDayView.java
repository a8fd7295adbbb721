/*
 * Contract through which a presenter hands one day's blood-oxygen data to a fragment.
 */
package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.github.mikephil.charting.data.BarData;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;
import com.nortaro.coolring.room.table.BloodOxygenTb;

import java.util.List;

public interface IBloodOxygenDayView extends IBaseFragmentView {
    /**
     * Gets both the built bar chart data and the rows it was built from.
     */
    void setBloodOxygenUi(BarData barData, List<BloodOxygenTb> bloodOxygenTbList);
}
