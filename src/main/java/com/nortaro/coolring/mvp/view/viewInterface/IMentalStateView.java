/*
 * Adds refreshData, which hands the implementer one MentalHealthBean rather than a list.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface IMentalStateView extends IBaseView {
    void refreshData(MentalHealthBean mentalHealthBean);
}
