/*
 * Pairs a timestamp t with a type string as a serializable record; type may be null and is stored
 * as given.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class UpLoadSynSleepModel implements Serializable {
    private long t;
    private String type;

    public long getT() {
        return t;
    }

    public String getType() {
        return type;
    }

    public void setT(long t) {
        this.t = t;
    }

    public void setType(String type) {
        this.type = type;
    }
}
