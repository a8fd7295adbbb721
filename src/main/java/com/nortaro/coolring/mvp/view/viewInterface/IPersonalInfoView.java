/*
 * Adds isGranted, a void callback that receives a boolean grant result.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface IPersonalInfoView extends IBaseView {
    void isGranted(boolean isGranted);
}
