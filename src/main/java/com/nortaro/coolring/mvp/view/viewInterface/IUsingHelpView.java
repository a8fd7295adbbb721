package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

/**
 * @Description: 使用帮助的View层Interface
 */
public interface IUsingHelpView extends IBaseView {
}
