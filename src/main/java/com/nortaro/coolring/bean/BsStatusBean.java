package com.nortaro.coolring.bean;

/**
 * One blood-sugar measuring state (fasting, before meal ...) with its two icons. type is the
 * index the record stores.
 */
public class BsStatusBean {
    public int normalIcon;
    public int checkIcon;
    public int type;
    public String name;

    public BsStatusBean(int normalIcon, int checkIcon, int type, String name) {
        this.normalIcon = normalIcon;
        this.checkIcon = checkIcon;
        this.type = type;
        this.name = name;
    }
}
