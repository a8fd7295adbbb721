/*
 * Serializable holder pairing a previous and a current data string with an int type value, plus a
 * result string and an int code that only setters fill. The three-argument constructor sets the
 * inputs, leaving res null and code 0 until set; the no-argument constructor leaves every field at
 * its default.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class AiRemindBean implements Serializable {

    private String lastTimeData;
    private String thisTimeData,res;
    private int typeValue,code;

    public AiRemindBean(){

    }

    /**
     * The argument order is last, then this, then type, while the assignments run in a different
     * order, which has no effect.
     */
    public AiRemindBean(String lastTimeData, String thisTimeData, int typeValue) {
        this.lastTimeData = lastTimeData;
        this.typeValue = typeValue;
        this.thisTimeData = thisTimeData;
    }

    public int getCode() {
        return code;
    }

    public String getLastTimeData() {
        return lastTimeData;
    }

    public String getRes() {
        return res;
    }

    public String getThisTimeData() {
        return thisTimeData;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLastTimeData(String lastTimeData) {
        this.lastTimeData = lastTimeData;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public void setThisTimeData(String thisTimeData) {
        this.thisTimeData = thisTimeData;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }
}
