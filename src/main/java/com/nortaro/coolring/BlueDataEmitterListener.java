/*
 * Turns Bluetooth data callbacks into an RxJava stream: each message the handler delivers goes
 * through MyApplication.emitBlueMessage to the emitter this listener was built with.
 */
package com.nortaro.coolring;

import android.os.Message;

import com.nortaro.coolring.bluetooth.K6BlueHandler;

import io.reactivex.ObservableEmitter;

public final class BlueDataEmitterListener implements K6BlueHandler.ReceiveBlueDataListener {
    public final ObservableEmitter emitter;

    public BlueDataEmitterListener(ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override
    public final void OnDataReceived(Message message) {
        MyApplication.emitBlueMessage(this.emitter, message);
    }
}
