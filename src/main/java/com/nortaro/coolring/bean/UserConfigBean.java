/*
 * Holds a user id, two int values hrData and sleepData, and a list of further config entries.
 * Accessors pass values through unchanged; the list stays null until set, so callers should check
 * it before iterating.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;
import java.util.List;

public class UserConfigBean implements Serializable {
    private int userId;
    private int hrData;
    private int sleepData;
    private List<AppConfigData> list;

    public int getHrData() {
        return hrData;
    }

    public List<AppConfigData> getList() {
        return list;
    }

    public int getSleepData() {
        return sleepData;
    }

    public int getUserId() {
        return userId;
    }

    public void setHrData(int hrData) {
        this.hrData = hrData;
    }

    public void setList(List<AppConfigData> list) {
        this.list = list;
    }

    public void setSleepData(int sleepData) {
        this.sleepData = sleepData;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
