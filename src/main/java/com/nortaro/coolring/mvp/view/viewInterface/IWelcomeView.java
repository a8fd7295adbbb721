package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

/**
 * @Description: 欢迎界面的View层Interface
 */
public interface IWelcomeView extends IBaseView {
}
