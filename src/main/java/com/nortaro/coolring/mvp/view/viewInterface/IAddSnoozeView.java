/*
 * Adds to IBaseView a single onCodeError callback that receives a BaseEntity from the network
 * config package.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;
import com.nortaro.coolring.network.config.BaseEntity;

public interface IAddSnoozeView extends IBaseView {
    void onCodeError(BaseEntity entity);
}
