/*
 * Presenter for an about screen that adds nothing to BaseBlueTooth beyond handing its view to the
 * superclass constructor.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IAboutView;

public class AboutPresenter<T extends IAboutView> extends BaseBlueTooth<T> {
    public AboutPresenter(T t) {
        super(t);
    }

}
