/*
 * Base AndroidViewModel that the app's models extend. It keeps the Application and offers a
 * transformer that puts network calls on the right threads.
 */
package com.nortaro.coolring.mvp.model.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model基类（ViewModel），由ViewModelProvider按页面获取。
 */
public class BaseModel extends AndroidViewModel {

    public BaseModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 网络请求在io线程执行，结果回到主线程。
     * 接口有的返回 BaseEntity&lt;T&gt;，有的返回不带类型的 BaseEntity，调用处有的还写明 T，
     * 所以这里不限定类型，下游的 GeneralObserver 决定数据类型。
     */
    @SuppressWarnings("rawtypes")
    protected <T> ObservableTransformer setThread() {
        // Applied with compose(): the subscription runs on an io thread, and anything chained
        // after it runs on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
