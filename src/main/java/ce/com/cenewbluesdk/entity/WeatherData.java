/*
 * Stores one day's weather code and its low and high temperatures as set in the constructor,
 * without checking that low ≤ high.
 */
package ce.com.cenewbluesdk.entity;

import java.io.Serializable;

/**
 * 一天的天气：类型与最低/最高温度（℃）。
 */
public class WeatherData implements Serializable {
    private int weatherType;
    private int lowTemperature;
    private int highTemperature;

    public WeatherData(int weatherType, int lowTemperature, int highTemperature) {
        this.weatherType = weatherType;
        this.lowTemperature = lowTemperature;
        this.highTemperature = highTemperature;
    }

    public int getWeatherType() { return weatherType; }
    public int getLowTemperature() { return lowTemperature; }
    public int getHighTemperature() { return highTemperature; }
}
