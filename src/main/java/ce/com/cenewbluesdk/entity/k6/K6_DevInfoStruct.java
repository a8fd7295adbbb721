/*
 * Decodes the device information bytes. Customer id and device type are read through ByteUtil,
 * battery is read as an unsigned byte, and the software version is read as ASCII text.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 设备信息：客户号（2）、设备类型（2）、电量（1）、软件版本（16，ASCII，0 结尾）。
 */
public class K6_DevInfoStruct implements Serializable {
    public static final int VERSION_LEN = 16;
    private final int customer_id;
    private final int devType;
    private final int battery;
    private final String softwareVer;

    public K6_DevInfoStruct(byte[] bytes) {
        customer_id = ByteUtil.byte2ToInt(bytes, 0);
        devType = ByteUtil.byte2ToInt(bytes, 2);
        battery = bytes[4] & 0xFF;
        int len = 0;
        while (len < VERSION_LEN && 5 + len < bytes.length && bytes[5 + len] != 0) len++;
        softwareVer = new String(bytes, 5, len, StandardCharsets.US_ASCII);
    }

    public int getCustomer_id() { return customer_id; }
    public int getDevType() { return devType; }
    public int getBattery() { return battery; }
    public String getSoftwareVer() { return softwareVer; }

    @Override
    public String toString() {
        return "K6_DevInfoStruct{customer_id=" + customer_id + ", devType=" + devType + ", battery=" + battery
                + ", softwareVer='" + softwareVer + "'}";
    }
}
