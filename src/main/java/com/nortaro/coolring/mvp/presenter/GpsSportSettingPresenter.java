/*
 * Presenter for the GPS sport settings view; it passes the view to BaseBlueTooth and adds no
 * behavior.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IGpsSportSettingView;

public class GpsSportSettingPresenter <T extends IGpsSportSettingView> extends BaseBlueTooth<T> {

    public GpsSportSettingPresenter(T view) {
        super(view);
    }

}
