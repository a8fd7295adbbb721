/*
 * Presenter for the GPS sport detail timer view; it passes the view to BaseFmBlueTooth and adds no
 * behaviour of its own.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IGpsSportDetailTimerView;

public class GpsSportDetailTimerPresenter<T extends IGpsSportDetailTimerView> extends BaseFmBlueTooth<T> {

    public GpsSportDetailTimerPresenter(T view) {
        super(view);
    }

}
