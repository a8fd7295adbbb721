/*
 * Moves work between RxJava threads. backProcessor runs a listener's job on the IO scheduler and
 * delivers its results on the Android main thread, and rxStartRollPolling sends a repeating tick
 * on the main thread. Each returns the Disposable of its subscription, and the caller keeps it to
 * stop the work; for polling that is done with rxStopRollPolling.
 */
package com.nortaro.commonlib.multithreading;

import android.app.Activity;
import android.content.Context;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.listeners.OnRxJavaRollPollingListenter;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 线程切换工具
 */
public class RXJavaUtils {

    /**
     * listener.subscribe 在 IO 线程执行，结果在主线程交给 onNext / onError。
     * context 为 Activity 时，页面已结束则不再回调。
     */
    public static <T> Disposable backProcessor(final Context context, final OnRxJavaBackProcessorListenter<T> listener) {
        return Observable.create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                        // Anything thrown here, or passed to emitter.onError, goes to the error
                        // consumer below, and each emitter.onNext reaches onNext once.
                        listener.subscribe(emitter);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        // Results that arrive after the Activity is finishing or destroyed are
                        // dropped, but the background work itself is not cancelled.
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

    /**
     * 每隔 period 秒在主线程回调一次（首次在 period 秒后），返回值交给 rxStopRollPolling 停止
     */
    public static Disposable rxStartRollPolling(int period, final OnRxJavaRollPollingListenter listener) {
        // The interval ticks on RxJava's computation scheduler and is handed over to the main
        // thread. It keeps running until the Disposable is disposed, with no check on any
        // Activity.
        return Observable.interval(period, period, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        listener.onRollPolling();
                    }
                });
    }

    public static void rxStopRollPolling(Disposable disposable) {
        // A null or already-disposed handle is ignored, so calling this twice does no harm.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private static boolean isAlive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any other Context, such as the application context, counts as alive.
        return true;
    }
}
