/*
 * Pairs a timestamp t with a spo reading as a serializable record; values pass through unchanged
 * with no range check.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class UpLoadSynBoxyModel implements Serializable {

    private long t;
    private int spo;

    public int getSpo() {
        return spo;
    }

    public long getT() {
        return t;
    }

    public void setSpo(int spo) {
        this.spo = spo;
    }

    public void setT(long t) {
        this.t = t;
    }
}
