package com.nortaro.coolring.bean;

import java.io.Serializable;

/**
 * Bind or unbind report of the ring. The status comes from the constructor; customer id (0), MAC and
 * software version (null) stay unset until the device info is known.
 */
public class BindStatusBean implements Serializable {
    private int status;
    private int customerId;
    private String macAddress;
    private String softVersion;

    public BindStatusBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }
}
