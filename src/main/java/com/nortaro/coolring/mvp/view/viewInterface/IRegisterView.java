/*
 * Empty extension; implementers supply only what IBaseView declares.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface IRegisterView extends IBaseView {
}
