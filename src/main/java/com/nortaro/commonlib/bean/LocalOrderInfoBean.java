/*
 * Immutable holder of one purchase's order id, token, price in micros and currency code. Each is
 * kept as the string it was given, without checks, so any of them may be null.
 */
package com.nortaro.commonlib.bean;

/**
 * 本地保存的 Google Play 订单凭据，用于向服务端补单
 */
public class LocalOrderInfoBean {

    private final String mOrderId;
    private final String purchaseToken;
    /**
     * Price in micros as text, for example "1990000" for 1.99. Parse it to a long before doing
     * arithmetic.
     */
    private final String priceAmountMicros;
    private final String priceCurrencyCode;

    public LocalOrderInfoBean(String orderId, String purchaseToken, String priceAmountMicros, String priceCurrencyCode) {
        this.mOrderId = orderId;
        this.purchaseToken = purchaseToken;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    /**
     * Returns the order id passed to the constructor, unchanged.
     */
    public String getmOrderId() {
        return mOrderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
