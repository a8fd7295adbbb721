/*
 * Looks up customer configuration by card id and exposes the MainModel shared across the hosting
 * activity. The constructor reads the view from viewRef right away, so a view must be attached
 * when the presenter is built. The lookup result goes to an OnLoadDataListener on the main thread.
 */
package com.nortaro.coolring.mvp.presenter;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.coolring.bean.UserConfigBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.MainModel;
import com.nortaro.coolring.mvp.view.viewInterface.IMyRingView;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyRingPresenter<T extends IMyRingView> extends BaseBlueTooth<T> {
    public MainModel mainModel;
    public MyRingPresenter(T view) {
        super(view);
        // A ViewModelProvider scoped to the view's activity returns the same MainModel instance to
        // every owner using that activity, so state written here is visible to the others there.
        mainModel = new ViewModelProvider(viewRef.get().getSelfActivity()).get(MainModel.class);
    }

    public void selectCutomerId(String cardId, OnLoadDataListener listener){
        // Passes an explicit base URL to getInstence, unlike the other requests shown, and sends
        // the stored customer id from CEBlueSharedPreference alongside cardId.
        RetrofitFactory.getInstence("http://api.example:9000/service/").API(HttpInterface.class)
                .selectCutomerld(cardId, CEBlueSharedPreference.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<UserConfigBean>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // The listener may be null. A failure calls onFailure without the error,
                        // and a success passes the UserConfigBean through.
                        if (listener!=null)
                            listener.onFailure();
                    }

                    @Override
                    public void onSuccess(UserConfigBean bean) {
                        if (listener!=null)
                            listener.onSuccess(bean);
                    }
                });
    }
}
