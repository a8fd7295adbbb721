/*
 * Turns a BLE scan result into a device descriptor with the manufacturer-data key, battery level
 * and status, a three-character version string, a device type and a four-digit hex name. The
 * static parse method accepts only records whose first service UUID matches a fixed value and that
 * carry exactly one manufacturer-data entry. It reads fields from that entry and from the raw
 * advertisement bytes, picking a layout by whether the entry is 22 bytes long. If reading fails it
 * retries with a second layout; if that also fails, it logs the payload and still returns an
 * object with whatever fields were filled.
 */
package ce.com.cenewbluesdk.scan;

import android.bluetooth.le.ScanRecord;
import android.os.ParcelUuid;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Serializable value object whose pid and name are fixed at construction while the other fields
 * stay mutable.
 */
public class K6ManufacturerInfo implements Serializable {
    public final int pid;
    public int battery;
    public int batterStatus;
    public int devType;
    public String versionInfo;
    public final String name;

    /**
     * name : 广播名
     */
    public K6ManufacturerInfo(int pid, String name) {
        // The short constructor leaves versionInfo null and battery, batterStatus and devType at
        // zero.
        this.pid = pid;
        this.name = name;
    }
    public K6ManufacturerInfo(int pid, String name,String versionInfo,int battery,int batterStatus,int devType) {
        this.pid = pid;
        this.name = name;
        this.versionInfo = versionInfo;
        this.battery = battery;
        this.batterStatus = batterStatus;
        this.devType = devType;
    }

    /**
     * Returns null only when the UUID or manufacturer-data check fails; past that check it returns
     * a non-null object even if field decoding throws.
     */
    @Nullable
    public static K6ManufacturerInfo parse(@Nullable List<ParcelUuid> uuids, ScanRecord record,String scanName,String scanMac) {
        SparseArray<byte[]> manufacturerData = record.getManufacturerSpecificData();
        // Only the first UUID is compared, so a matching UUID in any later position is rejected.
        if(uuids == null || uuids.isEmpty() || !"0000f618-0000-1000-8000-00805f9b34fb".equals(uuids.get(0).toString()) || manufacturerData.size() != 1) {
            return null;
        }
        // The manufacturer-data key serves both as pid and as the source of battery data: byte 1
        // of its int2byte2 form becomes battery and byte 0 becomes the status.
        int pid = manufacturerData.keyAt(0);
        byte[] bytes = ByteUtil.int2byte2(pid);
        int battery = (bytes[1] & 0xff);
        int batteryStatus = (bytes[0] & 0xff);
        byte[] srcBytes = manufacturerData.get(pid);

        byte[] scanBytes = record.getBytes();
        byte[] rawTypeBytes = new byte[2];
        String versionInfo = "";
        byte[] additionalLengthBytes = new byte[2];
        System.arraycopy(scanBytes, 12, additionalLengthBytes, 0, 1);
        int additionalLength = ByteUtil.byte2ToInt(additionalLengthBytes);
        int devType = 0;
        String name = "";
        try {
            /**
             * 获取版本号
             */
            if (srcBytes.length == 22) {
                String str = new String(srcBytes, "UTF-8");
                byte[] versionBytes = new byte[3];
                byte[] typeBytes = new byte[2];
                // In the 22-byte layout the version is the characters at offsets 11 to 13 and the
                // type is the characters at offsets 15 and 16.
                System.arraycopy(srcBytes, 11, versionBytes, 0, 3);
                System.arraycopy(srcBytes, 15, typeBytes, 0, 2);
                versionInfo = new String(versionBytes, "UTF-8");
                // Underscores are stripped so that a one-digit type padded with '_' still parses;
                // any other non-numeric text throws and sends control to the fallback.
                devType = Integer.parseInt(new String(typeBytes, "UTF-8").replace("_",""));

            }else {
                byte[] versionBytes = new byte[3];
                System.arraycopy(srcBytes, 11, versionBytes, 0, 3);
                versionInfo = new String(versionBytes, "UTF-8");
                // 获取设备类型
                int startIndex=13;
                // Scans the raw record from index 10 for the first 0x19 byte and reads the two
                // bytes after it as the type; with no match, offset 13 is kept and bytes 14 and 15
                // are read.
                for (int i = 10 ; i < scanBytes.length; i++) {
                    if (scanBytes[i] == 0x19) {
                        startIndex = i;
                        break;
                    }
                }
                byte[] type_bs = new byte[2];
                System.arraycopy(scanBytes, startIndex + 1, type_bs, 0, 2);
                devType = ByteUtil.byte2ToInt(type_bs);
            }

            // 名称为前两个字节的十六进制，补足4位
            byte[] nameBytes = new byte[2];
            System.arraycopy(srcBytes, 0, nameBytes, 0, 2);
            // Example: if the hex string is "a3", the loop adds two leading zeros to give "00a3",
            // which is returned as "00A3".
            name = Integer.toHexString(ByteUtil.byte2ToInt(nameBytes));
            if (name.length() < 4) {
                StringBuilder builder = new StringBuilder(name);
                for (int length = name.length(); length < 4; length++) {
                    builder.insert(0, "0");
                    name = builder.toString();
                }
            }
            // A successful parse returns here, so the final return is reached only after an
            // exception.
            return new K6ManufacturerInfo(pid, name.toUpperCase(),versionInfo,battery,batteryStatus,devType);

        } catch (Exception e) {
            // 按另一种格式重新解析
            try {
                // name is assigned only after the type is read, so a failure while reading the
                // version or type leaves it empty in the result built below.
                if (srcBytes.length != 22) {
                    byte[] versionBytes = new byte[3];
                    System.arraycopy(srcBytes, 11, versionBytes, 0, 3);
                    versionInfo = new String(versionBytes, "UTF-8");
                    int startIndex = 13;
                    for (int i = 10; i < scanBytes.length; i++) {
                        if (scanBytes[i] == 0x19) {
                            startIndex = i;
                            break;
                        }
                    }
                    System.arraycopy(scanBytes, startIndex + 1, rawTypeBytes, 0, 2);
                    devType = ByteUtil.byte2ToInt(rawTypeBytes);
                } else {
                    byte[] versionBytes = new byte[3];
                    // The 22-byte fallback reads a single type character at offset 15 instead of
                    // two.
                    byte[] typeBytes = new byte[1];
                    System.arraycopy(srcBytes, 11, versionBytes, 0, 3);
                    System.arraycopy(srcBytes, 15, typeBytes, 0, 1);
                    versionInfo = new String(versionBytes, "UTF-8");
                    devType = Integer.parseInt(new String(typeBytes, "UTF-8"));
                }
            } catch (Exception e1) {
                Lg.e_file_log("C_LOG(FFFFFFFFFFFF_M)","srcBytes="+Arrays.toString(srcBytes),"clog.log",true);
                Lg.e_file_log("C_LOG(FFFFFFFFFFFF_M)","scanName="+scanName+" scanMac="+scanMac,"clog.log",true);
            }

        }

        // versionInfo and devType keep whatever was set before the failure, otherwise "" and 0.
        return new K6ManufacturerInfo(pid, name.toUpperCase(),versionInfo,battery,batteryStatus,devType);

    }


}
