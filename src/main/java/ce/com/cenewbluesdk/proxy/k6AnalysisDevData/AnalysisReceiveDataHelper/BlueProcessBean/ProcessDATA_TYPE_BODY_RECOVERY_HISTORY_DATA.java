/*
 * Parses a frame of body-recovery history records into a list of K6_Mix_sport_Struct, tagged
 * BODY_RECOVERY_HISTORY but posted under the same RCVD_BODY_RECOVERY_DATA key as the live-data
 * handler, so receivers get both kinds through one key. realProcess slices the bytes after a
 * three-byte header into records, and sendData forwards the list.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteReader;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 设备返回的 身体恢复 运动历史数据 数据
 */
public final class ProcessDATA_TYPE_BODY_RECOVERY_HISTORY_DATA extends BaseK6AnalysiDevData<ArrayList<K6_Mix_sport_Struct>> {

    public ProcessDATA_TYPE_BODY_RECOVERY_HISTORY_DATA(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.BODY_RECOVERY_HISTORY);
        messageKey = "RCVD_BODY_RECOVERY_DATA";
    }

    @Override
    public ArrayList<K6_Mix_sport_Struct> realProcess(byte[] bufferReceiveHistory) {
        // Unsigned record count from byte 2, from 0 to 255.
        int mLength = bufferReceiveHistory[2] & 0xff;

        byte[] mContentBuf = new byte[bufferReceiveHistory.length - 3];
        System.arraycopy(bufferReceiveHistory, 3, mContentBuf, 0, bufferReceiveHistory.length - 3);

        ByteReader reader = new ByteReader(mContentBuf);
        ArrayList<K6_Mix_sport_Struct> mGridItems = new ArrayList<>();
        try {
            for (short i = 0; i < mLength; i++) {

                // Slice size is content length divided by count, rounded down, so 3 records in 31
                // content bytes give 10-byte slices and leave 1 byte unread; a count of 0 skips
                // both the loop and the division.
                mGridItems.add(K6_Mix_sport_Struct.parseRecover(reader.readBytes(mContentBuf.length / mLength)));

            }

        } catch (Exception e) {
            // On any parsing failure the records read so far are kept, and the log shows how many
            // of the expected count were parsed, such as 2/5.
            Logger.e("设备运动实时训练历史数据:", "解析中断, 已解析 " + mGridItems.size() + "/" + mLength + " 条: " + e);
        }
        Logger.e("设备运动实时训练历史数据:", "设备运动实时训练历史数据：" + mGridItems);
        //存储日志
        String msg = "设备运动实时训练历史数据 =" + mGridItems;
        Lg.e_file("K6_Sport", msg, "DevSport.log", true);
        return mGridItems;
    }

    @Override
    public boolean processResult(ArrayList<K6_Mix_sport_Struct> mGridItems) {
        return false;
    }

    @Override
    public final boolean sendData(ArrayList<K6_Mix_sport_Struct> mGridItems) {
        // ArrayList implements Serializable, so this cast always succeeds.
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(messageKey, (Serializable) mGridItems));
        return false;
    }
}
