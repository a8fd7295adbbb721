/*
 * Presenter for an IMineView that adds nothing to the inherited Bluetooth fragment presenter.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IMineView;

public class MinePresenter<T extends IMineView> extends BaseFmBlueTooth<T> {
    public MinePresenter(T mView) {
        super(mView);
    }

}
