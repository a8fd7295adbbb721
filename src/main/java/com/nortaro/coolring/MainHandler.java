/*
 * Handler on whatever looper it is given; it adds no message handling and falls back to Handler's
 * default.
 */
package com.nortaro.coolring;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

class MainHandler extends Handler {

    public MainHandler(@NonNull Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
    }
}
