/*
 * Converts a temperature payload into a list of K6_TempStruct values and sends a non-empty list to
 * the proxy under msgType. Parsing goes through the CEDevData overload of realProcess, which hands
 * the raw bytes to dealTemp. The byte[] overload returns null.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_TempStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * 实时运动体温
 */

public final class ProcessDATA_TYPE_REAL_TEMP extends BaseK6AnalysiDevData<ArrayList<K6_TempStruct>> {

    public ProcessDATA_TYPE_REAL_TEMP(CEDevK6Proxy proxy) {
        super(proxy);
        setType(K6DataType.REAL_TEMP);
        msgType = "RCVD_SPORT_TEMP_FOR_SHOW";
    }


    @Override
    public ArrayList<K6_TempStruct> realProcess(byte[] data) {
        return null;
    }

    @Override
    public ArrayList<K6_TempStruct> realProcess(CEDevData data) {
        return dealTemp(data, data.getDataType());
    }

    @Override
    public boolean processResult(ArrayList<K6_TempStruct> temps) {
        return false;
    }

    @Override
    public final boolean sendData(ArrayList<K6_TempStruct> temps) {
        if (temps.size()>0) {
            proxy.sendMeg(proxy.createMessage(msgType,(Serializable)temps));
        }
        return false;
    }


    /**
     * Drops the first three bytes and lets K6_TempStruct.parseFloat read the rest. A payload of
     * exactly 3 bytes yields null rather than an empty list. Fewer than three bytes makes the
     * array size negative, which throws.
     */
    private ArrayList<K6_TempStruct> dealTemp(CEDevData source, int type) {
        byte[] data = source.getData();
        // skip the 3-byte header
        byte[] values = new byte[data.length - 3];
        System.arraycopy(data, 3, values, 0, data.length - 3);
        ArrayList<K6_TempStruct> tempList = null;
        if (values.length > 0) {
            tempList = K6_TempStruct.parseFloat(values);
            Lg.e("体温数据:","手动体温测量："+tempList,true);
        }
        return tempList;
    }
}
