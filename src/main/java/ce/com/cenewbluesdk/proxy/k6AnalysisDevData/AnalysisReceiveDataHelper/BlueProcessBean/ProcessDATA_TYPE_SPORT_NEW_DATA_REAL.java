/*
 * Decodes a real-time sport frame from the device into a list of K6_Mix_sport_Struct records and
 * forwards that list as a message tagged RCVD_MIX_SPORT_DATA_k6. realProcess builds the list and
 * logs it to the console and DevSport.log. sendResult casts its argument back to that list type
 * and hands it to the proxy. processResult does nothing and reports false.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteReader;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import java.util.ArrayList;

/**
 * 接收新的运动数据 K6
 */
public final class ProcessDATA_TYPE_SPORT_NEW_DATA_REAL extends BaseK6AnalysiDevData<ArrayList<K6_Mix_sport_Struct>> {
    public ProcessDATA_TYPE_SPORT_NEW_DATA_REAL(CEDevK6Proxy parent) {
        super(parent);
        setDataType(K6DataType.SPORT_NEW_DATA_REAL);
        this.messageType = "RCVD_MIX_SPORT_DATA_k6";
    }

    @Override
    public boolean processResult(ArrayList<K6_Mix_sport_Struct> value) {
        return false;
    }

    @Override
    public ArrayList<K6_Mix_sport_Struct> realProcess(byte[] dataArr) {
        // Byte 2 holds the record count as an unsigned value from 0 to 255, and the records start
        // at byte 3, so the frame must be at least 3 bytes long.
        int count = dataArr[2] & 0xFF;
        byte[] newData = new byte[dataArr.length - 3];
        System.arraycopy(dataArr, 3, newData, 0, dataArr.length - 3);
        ByteReader reader = new ByteReader(newData);
        ArrayList<K6_Mix_sport_Struct> infoList = new ArrayList<K6_Mix_sport_Struct>();
        for (int i = 0; i < count; i++) {
            try {
                // Each record gets an equal slice of newData.length / count bytes: 40 body bytes
                // with a count of 2 give two 20-byte records, and any remainder is never read. A
                // count of 0 skips the loop, so the division never runs on zero.
                K6_Mix_sport_Struct info = K6_Mix_sport_Struct.parse(reader.readBytes(newData.length / count));
                infoList.add(info);
            } catch (Exception err) {
                // A failed parse stops the loop, and the records parsed before it are still
                // returned.
                break;
            }
        }
        Logger.e("设备运动实时数据:", "设备运动实时数据：" + infoList);

        Lg.e_file("K6_Sport", "设备运动实时数据 =" + infoList, "DevSport.log", true);
        return infoList;
    }

    @Override
    public final boolean sendResult(Object dataObj) {
        ArrayList<K6_Mix_sport_Struct> infoList = (ArrayList<K6_Mix_sport_Struct>) dataObj;
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(messageType, infoList));
        return false;
    }
}
