/*
 * Loads the GPS sport type configuration list once, by parsing with Gson the text
 * JsonUtils.parseJson returns for gps_sport_type_config.json, and answers lookups by sport type.
 * Every lookup returns the first matching entry in list order, or null when configs is null.
 */
package com.nortaro.coolring.utils.GpsSportHelper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nortaro.commonlib.utils.JsonUtils;
import com.nortaro.coolring.bean.GpsSportTypeConfigItem;

import java.util.ArrayList;

public class GpsSportTypeConfigUtils {
    public static GpsSportTypeConfigUtils instance;

    private GpsSportTypeConfigUtils(Context context) {
        String json = JsonUtils.parseJson(context, "gps_sport_type_config.json");
        configs = new Gson().fromJson(json, new TypeToken<ArrayList<GpsSportTypeConfigItem>>() {
        }.getType());
    }

    /**
     * Created lazily; the Context is used only on the first call, and later calls ignore the one
     * passed.
     */
    public static GpsSportTypeConfigUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GpsSportTypeConfigUtils(context);
        }
        return instance;
    }

    ArrayList<GpsSportTypeConfigItem> configs;

    /**
     * @param sportType sportTypeConfig 为0时这里不生效
     * @param sportTypeConfig 为0时返回来自设备的配置
     */
    public GpsSportTypeConfigItem getConfigs(int sportType, int sportTypeConfig) {
        if (configs == null) {
            return null;
        }
        for (GpsSportTypeConfigItem config : configs) {
            // With sportTypeConfig 0, the first entry flagged fromDev wins and sportType is
            // ignored; any other value matches on sportType alone.
            if (sportTypeConfig == 0) {
                if (config.isFromDev()) {
                    return config;
                }
            } else {
                if (config.getSportType() == sportType) {
                    return config;
                }
            }
        }
        return null;
    }

    public GpsSportTypeConfigItem getSensorConfigs(int sportType) {
        if (configs == null) {
            return null;
        }
        for (GpsSportTypeConfigItem config : configs) {
            if (config.getSportType() == sportType) {
                return config;
            }
        }
        // When no entry matches, the third entry in file order is returned, provided the list has
        // at least three entries.
        if(configs.size()>2){
            return configs.get(2);
        }
        return null;
    }

    public GpsSportTypeConfigItem getTestInterfaceDisplay(int sportType) {
        if (configs == null) {
            return null;
        }
        for (GpsSportTypeConfigItem config : configs) {
            if (config.getSportType() == sportType) {
                return config;
            }
        }
        // Same fallback to the third entry as getSensorConfigs.
        if(configs.size()>2){
            return configs.get(2);
        }
        return null;
    }

}
