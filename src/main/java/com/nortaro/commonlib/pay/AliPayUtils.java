/*
 * Starts an Alipay payment for a server-signed order on a worker thread, because the SDK call
 * blocks until the payment ends. The resultStatus code and memo are posted to the PayListener
 * through a main-looper Handler. Every outcome reaches the listener through deliver, including an
 * empty order or an exception.
 */
package com.nortaro.commonlib.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在后台线程调起支付，结果在主线程交给 PayListener。
 * resultStatus：9000 成功，8000 处理中，4000 失败，6001 用户取消，6002 网络错误。
 */
public class AliPayUtils {

    public static final int PAY_SUCCESS = 9000;
    public static final int PAY_FAILED = 4000;

    private final Activity activity;
    private final PayListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AliPayUtils(Activity activity, PayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * @param orderInfo 服务端签名好的订单串
     */
    public void pay(final String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            // This is posted like every other result, so the callback never runs inside pay()
            // itself.
            deliver(PAY_FAILED, "order is empty");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = PAY_FAILED;
                String memo = "";
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    // A missing or non-numeric resultStatus makes parseInt throw, and the catch
                    // then leaves status at PAY_FAILED.
                    status = Integer.parseInt(result.get("resultStatus"));
                    memo = result.get("memo");
                } catch (Exception e) {
                    // The exception message may be null; it is turned into "" before delivery.
                    memo = e.getMessage();
                }
                deliver(status, memo == null ? "" : memo);
            }
        }, "AliPay").start();
    }

    private void deliver(final int status, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With a null listener, the result is simply dropped.
                if (listener != null) {
                    listener.onPayResult(status, msg);
                }
            }
        });
    }
}
