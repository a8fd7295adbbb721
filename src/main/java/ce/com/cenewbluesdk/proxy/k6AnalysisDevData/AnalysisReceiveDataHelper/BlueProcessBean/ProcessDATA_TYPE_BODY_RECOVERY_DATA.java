/*
 * Parses a frame of body-recovery sport records into a list of K6_Mix_sport_Struct and posts it
 * under RCVD_BODY_RECOVERY_DATA. realProcess takes a record count from byte 2, cuts the bytes
 * after it into equal slices for parseRecover and logs the list, and sendData forwards the list.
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
 * 设备返回的 身体恢复 运动数据
 */
public final class ProcessDATA_TYPE_BODY_RECOVERY_DATA extends BaseK6AnalysiDevData<ArrayList<K6_Mix_sport_Struct>> {

    public ProcessDATA_TYPE_BODY_RECOVERY_DATA(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.BODY_RECOVERY);
        messageKey = "RCVD_BODY_RECOVERY_DATA";
    }

    @Override
    public ArrayList<K6_Mix_sport_Struct> realProcess(byte[] bufferReceiveHistory) {
        // The count is read unsigned, so it runs from 0 to 255, and the frame needs at least three
        // bytes because index 2 is read first.
        int mLength = bufferReceiveHistory[2] & 0xff;

        byte[] mContentBuf = new byte[bufferReceiveHistory.length - 3];
        System.arraycopy(bufferReceiveHistory, 3, mContentBuf, 0, bufferReceiveHistory.length - 3);

        ByteReader reader = new ByteReader(mContentBuf);
        ArrayList<K6_Mix_sport_Struct> mGridItems = new ArrayList<>();
        // Any exception ends parsing silently, and the records already added are kept.
        try {
            for (short i = 0; i < mLength; i++) {

                // Slice size rounds down, so 4 records in 42 bytes give 10-byte slices and 2 bytes
                // go unread; a count of 0 skips the loop, so no division by zero occurs.
                mGridItems.add(K6_Mix_sport_Struct.parseRecover(reader.readBytes(mContentBuf.length / mLength)));

            }

        } catch (Exception e) {

        }
        Logger.e("设备运动实时训练数据:", "设备运动实时训练数据：" + mGridItems);
        //存储日志
        String msg = "设备运动实时训练数据 =" + mGridItems;
        Lg.e_file("K6_Sport", msg, "DevSport.log", true);
        return mGridItems;
    }

    @Override
    public boolean processResult(ArrayList<K6_Mix_sport_Struct> mGridItems) {
        return false;
    }

    @Override
    public final boolean sendData(ArrayList<K6_Mix_sport_Struct> mGridItems) {
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(messageKey, (Serializable) mGridItems));
        return false;
    }
}
