/*
 * Fetches the user's order list and hands the outcome to a caller-supplied OnLoadDataListener
 * instead of the view. The request runs on an io thread and calls back on the main thread.
 * Transport failures and server error codes both end in listener.onFailure, so the caller sees a
 * single failure path.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bean.OrderListBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.view.viewInterface.IMyOrderView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyOrderPresenter<T extends IMyOrderView> extends BaseBlueTooth<T> {
    public MyOrderPresenter(T view) {
        super(view);
    }

    public String[] permissions;




    /**
     * 获取订单列表
     */
    public  void getOrderPageList(OnLoadDataListener listener){
        // A null listener is allowed because every callback checks it; the request still runs, but
        // its result is dropped.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getOrderPageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<List<OrderListBean>>(null, true) {

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        if (listener!=null)
                            listener.onFailure();
                    }

                    @Override
                    public void onSuccess(List<OrderListBean> orderListBeans) {
                        if (listener!=null)
                            listener.onSuccess(orderListBeans);

                    }

                    @Override
                    public void onCodeError(BaseEntity<List<OrderListBean>> baseEntity) {
                        // A server error code passes no data to the listener; only onFailure is
                        // called, the same as for a network failure.
                        if (listener!=null)
                            listener.onFailure();
                    }
                });
    }
}
