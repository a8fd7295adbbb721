/*
 * Plain Serializable holder for the fields of a payment order, with one getter and one setter per
 * field and no logic of its own. Every field is a String and stays null until its setter runs.
 * Because it is Serializable, a whole order can travel in an Intent or Bundle extra.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

/**
 * Order created by the server for WeChat or Alipay. WeChat uses the PayReq fields; Alipay uses
 * only sign, which then holds the whole signed order string.
 */
public class OrderInfoBean implements Serializable {
    private String outTradeNo;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * Kept as a String like the other fields, so it is passed on as text with no number parsing.
     */
    private String timeStamp;
    private String sign;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
