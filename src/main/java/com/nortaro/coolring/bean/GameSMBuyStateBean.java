/*
 * Serializable holder of a game's id, name, price text and currency symbol, plus a user id, a
 * state string and a VIP flag. Every accessor is a plain get or set except getGamePrice, which
 * normalizes the stored text to two decimals.
 */
package com.nortaro.coolring.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DecimalFormat;

public class GameSMBuyStateBean implements Serializable {
    private String gameID;//游戏id
    private String userId;//用户id
    private String gamePrice;
    /**
     * Starts as "1" rather than null, so getState returns "1" until setState is called.
     */
    private String state = "1";//状态
    private String gameName;//游戏名称
    private String symbol;//币符号
    private boolean isVip;

    public String getGameID() {
        return gameID;
    }

    public String getGameName() {
        return gameName;
    }

    /**
     * A null or empty price is replaced by "0.00" and kept in the field. "12.5" parses to 12.5 and
     * comes back as "12.50". Text that is not a number makes Float.parseFloat throw
     * NumberFormatException.
     */
    public String getGamePrice() {
        if (TextUtils.isEmpty(gamePrice))
            gamePrice = "0.00";
        // The pattern uses the default locale's decimal separator, so some locales get "12,50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(Float.parseFloat(gamePrice));
    }

    public String getState() {
        return state;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setGameID(String gameID) {
        this.gameID = gameID;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGamePrice(String gamePrice) {
        this.gamePrice = gamePrice;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
