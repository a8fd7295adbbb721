/*
 * Fragment counterpart of the presenter base. It registers with the application's Bluetooth
 * listeners in its constructor and unregisters in detachView, so it keeps receiving data until
 * detachView runs; subclasses override the empty OnDataReceived.
 */
package com.nortaro.coolring.bluetooth;

import android.os.Message;

import com.nortaro.commonlib.utils.PageSign;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;

public class BaseFmBlueTooth<T extends IBaseFragmentView> extends BaseFmPresenter<T> implements K6BlueHandler.ReceiveBlueDataListener {

    public PageSign pageSign = new PageSign();

    public BaseFmBlueTooth(T view) {
        super(view);
        MyApplication.getInstance().addBlueListen(this);
    }


    @Override
    public void detachView() {
        super.detachView();
        MyApplication.getInstance().removeBlueListen(this);
    }

    @Override
    public void OnDataReceived(Message msg) {

    }

    public boolean isBaseView() {
        if (viewRef==null)return false;
        return  viewRef.get()!=null;
    }

    /**
     * Only passes the value to pageSign. That field is public, so callers may also read or replace
     * it directly.
     */
    public void setAction(int action)
    {
        pageSign.setAction(action);
    }
}
