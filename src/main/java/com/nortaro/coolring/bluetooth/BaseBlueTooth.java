/*
 * Base presenter that adds itself to the application's Bluetooth data listeners as soon as it is
 * constructed and removes itself in detachView. The registration therefore lasts until detachView
 * runs, and subclasses only override OnDataReceived, which does nothing here.
 */
package com.nortaro.coolring.bluetooth;

import android.os.Message;

import com.nortaro.commonlib.utils.PageSign;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public class BaseBlueTooth<T extends IBaseView> extends BasePresenter<T> implements K6BlueHandler.ReceiveBlueDataListener {

    public PageSign pageSign = new PageSign();

    public BaseBlueTooth(T view) {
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
    public void setAction(int action)
    {
        pageSign.setAction(action);
    }

    /**
     * Returns true only when a view reference was set and its referent is still reachable; check
     * it before touching the view from a data callback.
     */
    public boolean isBaseView() {
        if (viewRef==null)return false;
        return  viewRef.get()!=null;
    }
}
