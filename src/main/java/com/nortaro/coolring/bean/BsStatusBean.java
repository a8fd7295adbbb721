package com.nortaro.coolring.bean;

/**
 * One blood-sugar measuring state (fasting, before meal ...) with its two icons. id is its
 * 1-based place in the bs_current_stats array.
 */
public class BsStatusBean {
    public int normalIcon;
    public int checkIcon;
    public int id;
    public String name;

    public BsStatusBean(int normalIcon, int checkIcon, int id, String name) {
        this.normalIcon = normalIcon;
        this.checkIcon = checkIcon;
        this.id = id;
        this.name = name;
    }
}
