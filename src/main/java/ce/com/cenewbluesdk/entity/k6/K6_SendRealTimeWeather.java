/*
 * Packs the weather type and current temperature into one two-byte REAL_TIME_WEATHER data item.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

/**
 * 实时天气：天气类型（1）、当前温度（1，有符号，℃）。
 */
public class K6_SendRealTimeWeather extends BaseData implements Serializable {
    public int weatherType;
    public int temperature;

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.REAL_TIME_WEATHER);
        // Each int keeps only its low 8 bits, so a temperature of -5 goes out as 0xFB in two's
        // complement.
        data.setData(new byte[]{(byte) weatherType, (byte) temperature});
        data.setItemL(2);
        data.setItemNumber(1);
        return data;
    }
}
