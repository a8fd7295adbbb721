/*
 * Presenter for the GPS sport detail map view; it passes the view to BaseFmBlueTooth and adds no
 * behaviour of its own.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IGpsSportDetailMapView;

public class GpsSportDetailMapPresenter<T extends IGpsSportDetailMapView> extends BaseFmBlueTooth<T> {

    public GpsSportDetailMapPresenter(T view) {
        super(view);
    }

}
