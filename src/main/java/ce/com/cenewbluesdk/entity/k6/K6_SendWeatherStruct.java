/*
 * Serializes a forecast as a 5-byte header (time and item count) followed by one 4-byte record for
 * each K6WeatherInfoItem, in list order. toCEDevData wraps this as a WEATHER frame whose item
 * length and item number describe the records, not the header.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 天气预报：时间（4，秒）、条数（1），每条：天气类型（1）、最低温（1）、最高温（1）、保留（1）。
 */
public class K6_SendWeatherStruct extends BaseData implements Serializable {
    private final int time;
    private final ArrayList<K6WeatherInfoItem> items;

    public K6_SendWeatherStruct(int time, ArrayList<K6WeatherInfoItem> items) {
        this.time = time;
        // A null list becomes an empty one, which gives a 5-byte payload with count 0 and item
        // number 0.
        this.items = items == null ? new ArrayList<K6WeatherInfoItem>() : items;
    }

    public byte[] getBytes() {
        // The size is the header plus the records; for example, three items give 5 + 3 * 4 = 17
        // bytes.
        byte[] b = new byte[5 + items.size() * K6WeatherInfoItem.SIZE];
        ByteUtil.putInt4(b, 0, time);
        // Only the low 8 bits of the list size are written here.
        b[4] = (byte) items.size();
        int pos = 5;
        for (K6WeatherInfoItem item : items) {
            b[pos++] = (byte) item.weatherType;
            b[pos++] = (byte) item.lowTemperature;
            b[pos++] = (byte) item.highTemperature;
            b[pos++] = (byte) item.reserved;
        }
        return b;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.WEATHER);
        data.setData(getBytes());
        data.setItemL(K6WeatherInfoItem.SIZE);
        data.setItemNumber(items.size());
        return data;
    }

    /**
     * Holds one forecast entry. SIZE must match the four bytes the loop in getBytes writes for
     * each item.
     */
    public static class K6WeatherInfoItem implements Serializable {
        public static final int SIZE = 4;
        public final int weatherType;
        public final int lowTemperature;
        public final int highTemperature;
        public final int reserved;

        public K6WeatherInfoItem(int weatherType, int lowTemperature, int highTemperature, int reserved) {
            this.weatherType = weatherType;
            this.lowTemperature = lowTemperature;
            this.highTemperature = highTemperature;
            this.reserved = reserved;
        }
    }
}
