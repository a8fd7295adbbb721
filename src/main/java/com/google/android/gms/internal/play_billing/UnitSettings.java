package com.google.android.gms.internal.play_billing;

import com.nortaro.commonlib.utils.SPUtils;

/**
 * Reads the stored unit settings.
 */
public final class UnitSettings {
    private UnitSettings() {
    }

    /** The stored unit setting, e.g. "YDUnitTemperatureKey": 0 Celsius, 1 Fahrenheit (0 when not saved). */
    public static int getInt(String key) {
        return SPUtils.getInt(key, 0);
    }
}
