/*
 * Called on the main thread at each tick of rxStartRollPolling, until it is disposed.
 */
package com.nortaro.commonlib.listeners;

/**
 * RXJavaUtils.rxStartRollPolling 的周期回调（主线程）
 */
public abstract class OnRxJavaRollPollingListenter {

    public abstract void onRollPolling();
}
