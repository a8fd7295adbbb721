/*
 * Loads a single ReportEntry, which is delivered asynchronously through the listener instead of
 * being returned.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import com.nortaro.coolring.bean.ReportEntry;
import com.nortaro.coolring.interfaces.OnLoadDataListener;

public interface IBaseRecoverReportModel {
    void loadDayBeforeReportData(OnLoadDataListener<ReportEntry> listener);

}
