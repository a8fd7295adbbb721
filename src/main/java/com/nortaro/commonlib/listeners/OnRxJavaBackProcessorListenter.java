package com.nortaro.commonlib.listeners;

import io.reactivex.ObservableEmitter;

/**
 * RXJavaUtils.backProcessor 的回调：subscribe 在后台线程执行，onNext / onError 回到主线程
 */
public abstract class OnRxJavaBackProcessorListenter<T> {

    /**
     * 后台线程：完成耗时工作后通过 emitter.onNext 发出结果
     */
    public abstract void subscribe(ObservableEmitter<T> emitter) throws Exception;

    /**
     * 主线程：收到结果
     */
    public abstract void onNext(T t);

    /**
     * 主线程：subscribe 抛出异常或调用了 emitter.onError
     */
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
