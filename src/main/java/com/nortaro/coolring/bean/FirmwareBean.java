/*
 * Serializable record of a firmware update: new and old version strings plus the path of the
 * update file, set together by the constructor and changeable by setters.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class FirmwareBean implements Serializable {
    //设备固件版本
    private String newVersion,oldVersion;
    //更新的文件路径
    private String otaFilePath;

    /**
     * The path comes first, then the new version, then the old; both versions are strings, so
     * swapping them compiles without error.
     */
    public FirmwareBean(String otaFilePath, String newVersion, String oldVersion) {
        this.otaFilePath = otaFilePath;
        this.newVersion = newVersion;
        this.oldVersion = oldVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getOldVersion() {
        return oldVersion;
    }

    public String getOtaFilePath() {
        return otaFilePath;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public void setOtaFilePath(String otaFilePath) {
        this.otaFilePath = otaFilePath;
    }
}
