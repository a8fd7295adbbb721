/*
 * Shows counter values from the device: messages carrying a counter struct update the view with
 * its count.
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Message;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_COUNTER;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ICounterView;

public class CounterPresenter<T extends ICounterView> extends BaseBlueTooth<T> {

    public CounterPresenter(T viewRef) {
        super(viewRef);
    }

    @Override
    public void OnDataReceived(Message msg) {
        switch (msg.what) {
            case 1678477816:
                K6_DATA_TYPE_COUNTER counter = (K6_DATA_TYPE_COUNTER) msg.getData().getSerializable("data");
                // A missing payload or a detached view drops the update without error.
                if (isBaseView() && counter != null) {
                    viewRef.get().showCounter(counter.getCounter_num());
                }
                break;
        }
    }
}
