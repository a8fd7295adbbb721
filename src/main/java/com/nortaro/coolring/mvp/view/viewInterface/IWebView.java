package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

/**
 * @Description: WebView的View层Interface
 */
public interface IWebView extends IBaseView {
}
