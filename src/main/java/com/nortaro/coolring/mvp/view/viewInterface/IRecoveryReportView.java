/*
 * Adds showScore, which receives a ReportEntry from the bean package.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.bean.ReportEntry;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface IRecoveryReportView extends IBaseView {
    void showScore(ReportEntry reportEntry);
}
