/*
 * Splits a mixed-sport packet into equal-sized records, parses each with K6_Mix_sport_Struct.parse
 * and sends the resulting list to the app under messageKey. realProcess logs the raw bytes to
 * DevSport.log, reads the record count from byte 2 and treats everything after byte 2 as records.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.proxy.CEBluetoothProxyBase;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.ByteReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public final class ProcessDATA_TYPE_MIX_SPORT extends BaseK6AnalysiDevData<ArrayList<K6_Mix_sport_Struct>> {

    public ProcessDATA_TYPE_MIX_SPORT(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(K6DataType.MIX_SPORT);
        this.messageKey = "RCVD_MIX_SPORT_DATA_k6";
    }

    @Override
    public boolean processResult(ArrayList<K6_Mix_sport_Struct> sportInfos) {
        return false;
    }

    @Override
    public ArrayList<K6_Mix_sport_Struct> realProcess(byte[] data) {
        Lg.e_file("K6_Sport", "设备运动源数据 =" + Arrays.toString(data), "DevSport.log", true);
        // Byte 2 holds the record count, read unsigned so it ranges from 0 to 255; data must hold
        // at least three bytes for the copy below.
        int item_count = data[2] & 0xFF;
        byte[] temp = new byte[data.length - 3];
        System.arraycopy(data, 3, temp, 0, data.length - 3);
        ByteReader byteReader = new ByteReader(temp);
        ArrayList<K6_Mix_sport_Struct> oneSportInfos = null;
        try {
            oneSportInfos = new ArrayList<K6_Mix_sport_Struct>();

            for (short i = 0; i < item_count; i++) {

                // Each record's size is the body length divided by the count, rounded down: a
                // 41-byte body with a count of 4 gives four 10-byte records and leaves the last
                // byte unread. With a count of 0 the loop never runs and an empty list is
                // returned.
                byte[] items = byteReader.readBytes(temp.length / item_count);
                K6_Mix_sport_Struct item = K6_Mix_sport_Struct.parse(items);
                oneSportInfos.add(item);
            }
        } catch (Exception e) {
        }
        return oneSportInfos;
    }

    @Override
    public final boolean forwardToApp(ArrayList<K6_Mix_sport_Struct> sportInfos) {
        CEBluetoothProxyBase bluetoothProxy = this.proxy;
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(this.messageKey, (Serializable) sportInfos));
        return false;
    }
}
