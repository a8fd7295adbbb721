/*
 * Presenter that ties an ICountBackWordsView to the Bluetooth base class and only forwards the
 * view.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ICountBackWordsView;

public class CountBackWordsPresenter<T extends ICountBackWordsView> extends BaseBlueTooth<T> {
    public CountBackWordsPresenter(T viewRef) {
        super(viewRef);
    }
}
