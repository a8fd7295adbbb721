/*
 * Describes a device rather than a reading: its name, MAC address, id and software version, all
 * held as strings, with no timestamp. It is a Serializable bean filled by setters or by the
 * four-argument constructor, and its getters return whatever was stored, including null.
 */
package com.nortaro.coolring.request.model;

import java.io.Serializable;

public class ReqDevInfoModel implements Serializable {

    /**
     * 设备名称
     */
    private String devName;
    /**
     * 设备mac地址
     */
    private String devMac;
    /**
     * 设备id
     */
    private String devId;
    /**
     * 软件版本
     */
    private String softwareVersion;


    public ReqDevInfoModel() {

    }

    /**
     * The name comes first, ahead of MAC and id, unlike the reading models where MAC leads. None
     * of the four strings is checked for null or empty.
     */
    public ReqDevInfoModel(String devName, String devMac, String devId, String softwareVersion) {
        this.devMac = devMac;
        this.devId = devId;
        this.devName = devName;
        this.softwareVersion = softwareVersion;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevMac() {
        return devMac;
    }

    public String getDevName() {
        return devName;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
}
