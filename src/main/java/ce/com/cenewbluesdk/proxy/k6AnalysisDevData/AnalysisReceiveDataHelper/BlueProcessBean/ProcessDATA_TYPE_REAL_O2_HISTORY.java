/*
 * Decodes a payload of fixed-size blood-oxygen records into K6_DATA_TYPE_REAL_O2 objects and sends
 * a non-empty list through the proxy under the msgType tag. Each decoded record is logged together
 * with the device address read from CEBlueSharedPreference. realProcess produces the list,
 * sendData posts it, and processResult returns false.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * 实时血氧历史
 */

public final class ProcessDATA_TYPE_REAL_O2_HISTORY extends BaseK6AnalysiDevData<ArrayList<K6_DATA_TYPE_REAL_O2>> {


    public ProcessDATA_TYPE_REAL_O2_HISTORY(CEDevK6Proxy proxy) {
        super(proxy);
        setType(K6DataType.REAL_O2_HISTORY);
        msgType = "RCVD_DATA_TYPE_REAL_O2_HISTORY";
    }

    @Override
    public ArrayList<K6_DATA_TYPE_REAL_O2> realProcess(byte[] data) {
        ByteUtil.byte2ToInt(new byte[]{data[0],data[1]});
        // The record count is the unsigned byte at index 2, so a count of 0 yields an empty list
        // and 255 is the maximum.
        int item = data[2]& 0xff;
        Logger.i("接收到血氧数据o2", "自动血氧");
        ArrayList<K6_DATA_TYPE_REAL_O2> tmps = new ArrayList<>();
        int offset = 3;
        // The offset starts at 3 and advances by getItemSize() per record. A payload shorter than
        // 3 + item * getItemSize() makes arraycopy throw IndexOutOfBoundsException.
        for (int i = 0; i < item; i++) {
            byte[] itemBytes = new byte[K6_DATA_TYPE_REAL_O2.getItemSize()];
            System.arraycopy(data, offset, itemBytes, 0, K6_DATA_TYPE_REAL_O2.getItemSize());
            K6_DATA_TYPE_REAL_O2 e = new K6_DATA_TYPE_REAL_O2(itemBytes);
            Lg.e("接收到血氧数据o2:", "自动血氧(" + CEBlueSharedPreference.getDevAddress() + ")："+e.toString(), true);
            tmps.add(e);
            offset =  offset+ K6_DATA_TYPE_REAL_O2.getItemSize();
        }
        return tmps;
    }

    @Override
    public boolean processResult(ArrayList<K6_DATA_TYPE_REAL_O2> o2List) {
        return false;

    }

    @Override
    public final boolean sendData(ArrayList<K6_DATA_TYPE_REAL_O2> o2List) {
        // Nothing is sent for an empty list, and false is returned in both cases.
        if (o2List.size()>0) {
            proxy.sendMeg(proxy.createMessage(msgType,(Serializable)o2List));
        }
        return false;
    }
}
