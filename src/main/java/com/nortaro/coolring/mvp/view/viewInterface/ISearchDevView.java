/*
 * Adds pairFinish, an argumentless callback, on top of IBaseView.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface ISearchDevView extends IBaseView {
    //配对成功
    void pairFinish();
}
