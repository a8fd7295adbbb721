/*
 * Describes one membership offer as a serializable bean with an int id, several text fields and
 * one double, each reached only through its getter and setter.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class VipCardBean implements Serializable {
    /**
     * The price fields are Strings while preferentialNumber is a double. Nothing in the class
     * parses or formats between them, so callers must keep the text and the number in step
     * themselves.
     */
    private String gamePriceAll;

    private String gamePriceNumber;

    /**
     * Stays 0 until setId is called, so this class alone cannot tell an id of 0 from an unset id.
     */
    private int id;

    private String memberType;

    private String preferentialAll;

    private double preferentialNumber;

    private String preferentialStrAll;

    private String vipDay;

    public String getGamePriceAll() {
        return this.gamePriceAll;
    }

    public String getGamePriceNumber() {
        return this.gamePriceNumber;
    }

    public int getId() {
        return this.id;
    }

    public String getMemberType() {
        return this.memberType;
    }

    public String getPreferentialAll() {
        return this.preferentialAll;
    }

    public double getPreferentialNumber() {
        return this.preferentialNumber;
    }

    public String getPreferentialStrAll() {
        return this.preferentialStrAll;
    }

    public String getVipDay() {
        return this.vipDay;
    }

    public void setGamePriceAll(String gamePriceAll) {
        this.gamePriceAll = gamePriceAll;
    }

    public void setGamePriceNumber(String gamePriceNumber) {
        this.gamePriceNumber = gamePriceNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setPreferentialAll(String preferentialAll) {
        this.preferentialAll = preferentialAll;
    }

    public void setPreferentialNumber(double preferentialNumber) {
        this.preferentialNumber = preferentialNumber;
    }

    public void setPreferentialStrAll(String preferentialStrAll) {
        this.preferentialStrAll = preferentialStrAll;
    }

    public void setVipDay(String vipDay) {
        this.vipDay = vipDay;
    }
}
