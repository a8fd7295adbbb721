package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ISexSelectionView;

/**
 * Presenter for the sex selection screen; it only passes the view on to the Bluetooth base class.
 */
public class SexSelectionPresenter<T extends ISexSelectionView> extends BaseBlueTooth<T> {
    public SexSelectionPresenter(T viewRef) {
        super(viewRef);
    }

}
