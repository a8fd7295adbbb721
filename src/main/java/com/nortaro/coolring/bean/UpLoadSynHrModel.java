/*
 * Pairs a timestamp t with an hr reading as a serializable record, with no validation on either
 * value.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class UpLoadSynHrModel implements Serializable {

    private long t;
    private int hr;

    public int getHr() {
        return hr;
    }

    public long getT() {
        return t;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public void setT(long t) {
        this.t = t;
    }
}
