/*
 * Turns an automatic temperature packet from the device into a list of temperature records and
 * hands a non-empty list to the app. The CEDevData overload of realProcess does the work through
 * dealHeart, which logs the raw bytes to temp.log, drops a three-byte header and parses the rest
 * with K6_TempStruct.parseFloat. The byte-array overload returns null. forwardToApp then sends the
 * list under messageKey through the proxy.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_TempStruct;
import ce.com.cenewbluesdk.proxy.CEBluetoothProxyBase;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public final class ProcessDATA_TYPE_HISTORY_REAL_TEMP extends BaseK6AnalysiDevData<ArrayList<K6_TempStruct>> {

    public ProcessDATA_TYPE_HISTORY_REAL_TEMP(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(K6DataType.HISTORY_REAL_TEMP);
        this.messageKey = "RCVD_SPORT_TEMP_FOR_SHOW";
    }

    @Override
    public boolean processResult(ArrayList<K6_TempStruct> temps) {
        return false;
    }

    @Override
    public ArrayList<K6_TempStruct> realProcess(byte[] data) {
        return null;
    }

    @Override
    public ArrayList<K6_TempStruct> realProcess(CEDevData devData) {
        return this.dealHeart(devData, devData.getDataType());
    }

    private ArrayList<K6_TempStruct> dealHeart(CEDevData ceDevData, int type) {
        byte[] data = ceDevData.getData();
        Lg.e_file("接收到自动温度数据:", "自动温度原始数据：" + Arrays.toString(data), "temp.log", true);
        // The first three bytes are a header and are skipped, so data must hold at least three
        // bytes; a 10-byte packet leaves a 7-byte body.
        byte[] body = new byte[data.length - 3];
        System.arraycopy(data, 3, body, 0, data.length - 3);

        // A packet of exactly three bytes gives an empty body, and the method returns null rather
        // than an empty list.
        if (body.length > 0) {
            ArrayList<K6_TempStruct> temps = K6_TempStruct.parseFloat(body);
            Lg.e_file("温度数据:", "自动温度测量：自动温度测量(" + CEBlueSharedPreference.getDevAddress() + ")：" + temps, "temp.log", true);
            return temps;
        } else {
            return null;
        }
    }

    @Override
    public final boolean forwardToApp(ArrayList<K6_TempStruct> temps) {
        // Only a list with at least one record is sent; an empty list produces no message.
        if (temps.size() > 0) {
            CEBluetoothProxyBase bluetoothProxy = this.proxy;
            bluetoothProxy.sendMeg(bluetoothProxy.createMessage(this.messageKey, (Serializable) temps));
        }
        return false;
    }

}
