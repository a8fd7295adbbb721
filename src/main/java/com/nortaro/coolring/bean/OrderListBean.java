/*
 * Describes one order as a serializable record: identifiers, name, type, state, image address, and
 * a price kept as text beside a separate symbol field. createdAt and updatedAt are longs whose
 * unit the code does not fix. Every accessor passes its value through with no checks or defaults,
 * so any String field may be null.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class OrderListBean implements Serializable {

    private long createdAt;
    private String gamePriceSymbol;
    /**
     * Numeric id, stored separately from the textual orderNumber; nothing here links the two.
     */
    private int id;
    private String imgUrl;
    private String orderName;
    private String orderNumber;
    private String orderType;
    /**
     * Price is a String, so any arithmetic or sorting by amount needs parsing first; no format is
     * enforced here.
     */
    private String price;
    private String state;
    private long updatedAt;
    private String userId;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getGamePriceSymbol() {
        return gamePriceSymbol;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPrice() {
        return price;
    }

    public String getState() {
        return state;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setGamePriceSymbol(String gamePriceSymbol) {
        this.gamePriceSymbol = gamePriceSymbol;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
