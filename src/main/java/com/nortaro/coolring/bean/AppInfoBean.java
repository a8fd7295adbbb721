/*
 * Serializable data holder describing an app release: ids, name, text and numeric version, update
 * notes, OS, package name, icon and download links, plus status and update-flag ints. Every field
 * is private with a plain getter and setter and no validation, so unset ints read 0 and unset
 * strings read null.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class AppInfoBean implements Serializable {

    /**
     * versionValue and the version string are independent fields; nothing here keeps them in step,
     * so setting one leaves the other unchanged.
     */
    private int appId,status,updateFlag,versionValue;
    /**
     * No setter trims, checks or parses these strings, including the two URLs.
     */
    private String appName,version,updateContent,os,packageName,iconUrl,downloadUrl;

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getOs() {
        return os;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionValue() {
        return versionValue;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionValue(int versionValue) {
        this.versionValue = versionValue;
    }
}
