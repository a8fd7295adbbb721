/*
 * Adds four callbacks: an OtaModel with a firmware id String, an int error state, an int progress
 * value and an argumentless restStart.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.bean.OtaModel;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface IOtaUpgradeView extends IBaseView {
    void showOtaUpdateInfo(OtaModel otaModel, String FirmwareId);
    void showOtaUpdateError(int state);
    void updateProgress(int progress);
    void restStart();
}
