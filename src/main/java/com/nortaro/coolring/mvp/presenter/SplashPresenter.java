/*
 * Gives the splash view a presenter that adds nothing beyond BaseBlueTooth's constructor.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ISplashView;

public class SplashPresenter<T extends ISplashView> extends BaseBlueTooth<T> {
    public SplashPresenter(T viewRef) {
        super(viewRef);
    }

}
