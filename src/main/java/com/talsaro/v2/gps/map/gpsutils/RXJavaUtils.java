/*
 * Runs a listener's subscribe on an RxJava IO thread and delivers its items and error to the
 * listener on the Android main thread. Results are dropped if the given context is an Activity
 * that is finishing or destroyed. The returned Disposable lets the caller cancel the chain.
 */
package com.talsaro.v2.gps.map.gpsutils;

import android.app.Activity;
import android.content.Context;

import com.talsaro.v2.gps.map.listenters.OnRxJavaBackProcessorListenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 后台执行、主线程回调
 */
public class RXJavaUtils {

    /**
     * listener.subscribe 在 IO 线程执行，结果在主线程交给 onNext / onError；
     * context 为已结束的 Activity 时不再回调
     */
    public static <T> Disposable backProcessor(final Context context, final OnRxJavaBackProcessorListenter<T> listener) {
        return Observable.create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                        // Observable.create routes anything thrown here to the error consumer
                        // below, so onError also reports failures inside subscribe.
                        listener.subscribe(emitter);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        if (isAlive(context)) {
                            listener.onNext(t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAlive(context)) {
                            listener.onError(throwable);
                        }
                    }
                });
    }

    private static boolean isAlive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any context that is not an Activity, such as the application context, counts as alive.
        return true;
    }
}
