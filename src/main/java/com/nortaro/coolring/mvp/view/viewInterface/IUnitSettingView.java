package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

/**
 * @Description: 单位设置的View层Interface
 */
public interface IUnitSettingView extends IBaseView {
}
