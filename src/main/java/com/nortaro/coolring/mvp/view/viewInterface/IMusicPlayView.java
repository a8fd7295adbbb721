/*
 * Adds refreshCollectStatus, which passes a collect state as an int.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface IMusicPlayView extends IBaseView {
    void refreshCollectStatus(int state);
}
