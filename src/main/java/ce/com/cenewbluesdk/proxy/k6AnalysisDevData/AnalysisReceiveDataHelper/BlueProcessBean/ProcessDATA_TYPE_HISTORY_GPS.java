/*
 * Deprecated parser for history GPS frames. realProcess reads a record count from byte 2 and
 * checks that exactly that many fixed-size K6_GPS records follow a three-byte header. It then
 * slices each record into its own K6_GPS. No message name is set, and neither sendResult nor
 * processResult does anything with the list.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_GPS;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.util.ArrayList;

@Deprecated
public final class ProcessDATA_TYPE_HISTORY_GPS extends BaseK6AnalysiDevData<ArrayList<K6_GPS>> {
    @Override
    public boolean processResult(ArrayList<K6_GPS> data) {
        return  false;
    }

    @Override
    public ArrayList<K6_GPS> realProcess(byte[] msg) {
        CEDevK6Proxy.lge("DATA_TYPE_HISTORY_GPS");
        // The 0xFF mask reads the count as unsigned, from 0 to 255.
        int count = msg[2] & 0XFF;
        // With count 2 the frame must be exactly 3 + 2 × item size bytes long, and any other
        // length returns null. A 3-byte frame with count 0 yields an empty list.
        if (K6_GPS.getItemSize() * count != msg.length - 3) {
            return null;
        }
        ArrayList<K6_GPS> data = new ArrayList<K6_GPS>();
        int pos = 3;
        for (int i = 0; i < count; i++) {
            byte[] buff = new byte[K6_GPS.getItemSize()];
            // pos starts just past the header and advances by one item size per record, so the
            // loop reads records back to back.
            System.arraycopy(msg, pos, buff, 0, K6_GPS.getItemSize());
            data.add(new K6_GPS(buff));
            pos += K6_GPS.getItemSize();
        }
        return data;
    }

    public ProcessDATA_TYPE_HISTORY_GPS(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.HISTORY_GPS);
    }

    @Override
    public final boolean sendResult(Object data) {
        return false;
    }
}
