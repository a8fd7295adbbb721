/*
 * Presenter for the web page screen. It adds nothing to BaseBlueTooth and only passes its view on.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IWebView;

/**
 * 网页presenter
 */
public class WebViewPresenter<T extends IWebView> extends BaseBlueTooth<T> {
    


    public WebViewPresenter(T iView) {
        super(iView);
    }


}
