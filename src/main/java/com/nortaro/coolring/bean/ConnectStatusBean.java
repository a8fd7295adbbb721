/*
 * Serializable snapshot of a device connection: a numeric status, device name, devMac, and a
 * display name derived from the status through localized strings.
 */
package com.nortaro.coolring.bean;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.io.Serializable;

public class ConnectStatusBean implements Serializable {

    private int status;
    private String devName;
    private String statusName;

    public String getDevMac() {
        return devMac;
    }

    private String devMac;

    public String getDevName() {
        return devName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Derives the display name from the status: 1 connected, 2 connecting, 0 disconnected.
     */
    public String getStatusName() {
        // Each call recomputes statusName and stores it; for any status other than 0, 1 or 2 the
        // previous stored or set value is returned unchanged, which may be null.
        if (status == 1) {
            statusName = WordUtil.getString(R.string.CE_Connected);
        } else if (status == 2) {
            statusName = WordUtil.getString(R.string.CE_Connecting);
        } else if (status == 0) {
            statusName = WordUtil.getString(R.string.CE_Disconnected);
        }
        return statusName;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A value set here lasts only until getStatusName runs with status 0, 1 or 2, which overwrites
     * it.
     */
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Reads the field directly, so it shows whatever was last computed or set rather than a fresh
     * mapping of status.
     */
    @Override
    public String toString() {
        return "ConnectStatusBean{" +
                "status=" + status +
                ", devName='" + devName + '\'' +
                ", statusName='" + statusName + '\'' +
                ", devMac='" + devMac + '\'' +
                '}';
    }


}
