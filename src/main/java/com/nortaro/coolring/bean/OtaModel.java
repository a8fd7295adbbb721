/*
 * Holds the description of one package: a resource link, an image link, a version string with
 * numeric minimum and maximum bounds, and several flags. The fields are plain holders; nothing
 * here compares versions or checks that the minimum lies below the maximum, so callers must apply
 * those rules.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class OtaModel implements Serializable {

    /**
     * The getter and setter keep the spelling cutomerId, and the serialized form uses the field
     * name, so renaming it breaks data serialized earlier.
     */
    private int cutomerId;
    private int id;
    private String imageUrl;
    /**
     * isForce is an int, not a boolean; this class gives its values no meaning.
     */
    private int isForce;
    /**
     * The bounds are ints while versionValue is a String, so comparing versionValue against them
     * needs a parse first.
     */
    private int maxVersionValue;
    private int minVersionValue;
    private String resUrl;
    private String updateFlag;
    private String updateUI;
    private String version;
    private String versionValue;

    public int getCutomerId() {
        return cutomerId;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsForce() {
        return isForce;
    }

    public int getMaxVersionValue() {
        return maxVersionValue;
    }

    public int getMinVersionValue() {
        return minVersionValue;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public String getUpdateUI() {
        return updateUI;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionValue() {
        return versionValue;
    }

    public void setCutomerId(int cutomerId) {
        this.cutomerId = cutomerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setMaxVersionValue(int maxVersionValue) {
        this.maxVersionValue = maxVersionValue;
    }

    public void setMinVersionValue(int minVersionValue) {
        this.minVersionValue = minVersionValue;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public void setUpdateUI(String updateUI) {
        this.updateUI = updateUI;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionValue(String versionValue) {
        this.versionValue = versionValue;
    }
}
