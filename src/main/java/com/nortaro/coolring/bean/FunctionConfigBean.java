/*
 * Holds one configuration entry, an int id plus key, value and description strings, with plain
 * accessors; it is not Serializable.
 */
package com.nortaro.coolring.bean;

import android.text.TextUtils;

public class FunctionConfigBean {
    private String configDesc,configKey,configValue;
    private int id;

    public String getConfigDesc() {
        return configDesc;
    }

    public String getConfigKey() {
        // Never returns null: a null or empty key becomes an empty string, so callers can compare
        // on it directly. Value and description have no such guard.
        if (TextUtils.isEmpty(configKey)){
            return "";
        }
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public int getId() {
        return id;
    }

    public void setConfigDesc(String configDesc) {
        this.configDesc = configDesc;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints the raw field, so a null key shows as null here even though getConfigKey returns
        // an empty string.
        return "ConfigBean{" +
                "id=" + id +
                ", configKey='" + configKey + '\'' +
                ", configValue='" + configValue + '\'' +
                ", configDesc='" + configDesc + '\'' +
                '}';
    }
}
