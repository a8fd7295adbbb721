/*
 * Presenter for the gesture settings view that adds no behaviour beyond the generic Bluetooth
 * presenter base.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IGestureConfigView;

public class GestureConfigPresenter<T extends IGestureConfigView> extends BaseBlueTooth<T> {
    public GestureConfigPresenter(T view) {
        super(view);
    }
}
