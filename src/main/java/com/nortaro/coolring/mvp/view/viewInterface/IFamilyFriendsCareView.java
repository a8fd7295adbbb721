/*
 * Declares no members; implementing it requires nothing beyond IBaseView.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface IFamilyFriendsCareView extends IBaseView {
    //亲友关怀
}
