/*
 * Presenter for the help screen. It adds nothing to BaseBlueTooth and only passes its view to the
 * base constructor.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IUsingHelpView;

/**
 * 帮助presenter
 */
public class UsingHelpPresenter<T extends IUsingHelpView> extends BaseBlueTooth<T> {


    public UsingHelpPresenter(T iView) {
        super(iView);
    }


}
