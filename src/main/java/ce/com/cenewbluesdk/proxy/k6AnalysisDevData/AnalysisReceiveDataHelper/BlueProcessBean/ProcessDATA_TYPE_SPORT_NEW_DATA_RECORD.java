/*
 * Decodes a sport history frame from the device into a flat list of K6_Mix_sport_Struct records
 * and forwards it as a message tagged RCVD_MIX_SPORT_RECORD_DATA. The raw bytes are logged to
 * DevSport.log before decoding, and the decoded list is logged after. sendResult casts its
 * argument back to the list and passes it to the proxy. processResult does nothing and reports
 * false.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteReader;
import ce.com.cenewbluesdk.uitl.Lg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 接收新的运动数据 K6
 */
public final class ProcessDATA_TYPE_SPORT_NEW_DATA_RECORD extends BaseK6AnalysiDevData<ArrayList<K6_Mix_sport_Struct>> {
    public ProcessDATA_TYPE_SPORT_NEW_DATA_RECORD(CEDevK6Proxy parent) {
        super(parent);
        setDataType(K6DataType.SPORT_NEW_DATA_RECORD);
        this.messageType = "RCVD_MIX_SPORT_RECORD_DATA";
    }

    @Override
    public boolean processResult(ArrayList<K6_Mix_sport_Struct> value) {
        return false;
    }

    @Override
    public ArrayList<K6_Mix_sport_Struct> realProcess(byte[] dataArr) {
        Lg.e_file("K6_Sport", "设备运动历史数据 =" + Arrays.toString(dataArr), "DevSport.log", true);
        // Byte 2 is the unsigned block count, and the blocks follow from byte 3, so a frame needs
        // at least 3 bytes.
        int count =dataArr[2] & 0xFF;
        byte[] newData = new byte[dataArr.length - 3];
        System.arraycopy(dataArr, 3, newData, 0, dataArr.length - 3);
        ByteReader reader = new ByteReader(newData);
        ArrayList<K6_Mix_sport_Struct> infoList = new ArrayList<K6_Mix_sport_Struct>();
        for (int i = 0; i < count; i++) {
            try {
                // Blocks share the body equally: 60 bytes with a count of 3 give 20 bytes each,
                // and any remainder is dropped. One block can yield several records, so all of
                // them are appended.
                List<K6_Mix_sport_Struct> k6_mix_sport_structs = K6_Mix_sport_Struct.parseRecord(reader.readBytes(newData.length / count));
                infoList.addAll(k6_mix_sport_structs);
            } catch (Exception err) {
                // A parse failure ends the loop, but the records already added are kept.
                break;
            }
        }
        Lg.e_file("K6_Sport", "设备运动历史数据 =" + infoList, "DevSport.log", true);
        return infoList;
    }

    @Override
    public final boolean sendResult(Object dataObj) {
        ArrayList<K6_Mix_sport_Struct> infoList = (ArrayList<K6_Mix_sport_Struct>) dataObj;
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(messageType, infoList));
        return false;
    }
}
