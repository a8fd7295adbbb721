/*
 * Presenter for an account-management screen that only passes its view to the BaseBlueTooth
 * constructor and inherits everything else.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IAccountManageView;

public class AccountManagePresenter<T extends IAccountManageView> extends BaseBlueTooth<T> {

    public AccountManagePresenter(T t) {
        super(t);
    }
}
