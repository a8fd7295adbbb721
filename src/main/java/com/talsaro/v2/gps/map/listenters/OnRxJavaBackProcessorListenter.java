/*
 * Callback pair for RXJavaUtils.backProcessor: subclasses emit in subscribe and handle results in
 * onNext, and onError defaults to printing the stack trace.
 */
package com.talsaro.v2.gps.map.listenters;

import io.reactivex.ObservableEmitter;

/**
 * RXJavaUtils.backProcessor 的回调：subscribe 在后台线程执行，onNext / onError 回到主线程
 */
public abstract class OnRxJavaBackProcessorListenter<T> {

    public abstract void subscribe(ObservableEmitter<T> emitter) throws Exception;

    public abstract void onNext(T t);

    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
