package com.nortaro.coolring.bean;

import java.io.Serializable;

/**
 * One per-customer switch from the config list, e.g. configKey "NightModeSwitch" with configValue
 * "0". Callers compare the value as text.
 */
public class AppConfigData implements Serializable {
    private String configKey;
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
