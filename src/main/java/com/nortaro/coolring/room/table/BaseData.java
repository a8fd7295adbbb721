package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Map;

public abstract class BaseData implements Serializable {
    @ColumnInfo(name = "userId")
    public String userId;
    @ColumnInfo(name = "customerId")
    public String customerId;
    /**
     * This is the one primary key. With autoGenerate, Room treats 0 as unset on insert, so new
     * objects must leave it at 0 to receive a fresh id. The typeAffinity setting pins the column
     * to INTEGER.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id", typeAffinity = ColumnInfo.INTEGER)
    public int _id;
    @ColumnInfo(name = "bleName")
    public String bleName;
    @ColumnInfo(name = "devId")
    public String devId;
    @ColumnInfo(name = "devMac")
    public String devMac;

    public String getBleName() {
        return bleName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevMac() {
        return devMac;
    }

    public String getUserId() {
        return userId;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Map<String, Object> toMap() {
        return null;
    }
}
