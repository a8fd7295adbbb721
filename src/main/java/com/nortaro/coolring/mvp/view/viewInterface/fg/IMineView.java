package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;

/**
 * @Description: 我的页面的View层Interface
 */
public interface IMineView extends IBaseFragmentView {
}
