package com.nortaro.commonlib.pay;

/**
 * Callers implement this to receive a payment's result code and message.
 */
public interface PayListener {
    /**
     * 支付结果回调
     * @param resultType 支付结果类型
     * @param msg 提示信息
     */
    void onPayResult(int resultType,String msg);
}
