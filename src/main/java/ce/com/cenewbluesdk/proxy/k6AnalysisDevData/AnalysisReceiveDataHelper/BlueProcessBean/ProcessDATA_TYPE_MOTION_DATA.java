/*
 * Reads a motion packet of three two-byte values into a k6_DATA_TYPE_MOTION_DATA and sends it to
 * the app under messageKey. realProcess fills the speed and the X and Y distances from bytes 0 to
 * 5 in that order. forwardToApp sends the object, and processResult takes no action.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.k6_DATA_TYPE_MOTION_DATA;
import ce.com.cenewbluesdk.proxy.CEBluetoothProxyBase;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

public class ProcessDATA_TYPE_MOTION_DATA extends BaseK6AnalysiDevData<k6_DATA_TYPE_MOTION_DATA> {

    public ProcessDATA_TYPE_MOTION_DATA(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(K6DataType.MOTION_DATA);
        this.messageKey = "RCVD_DATA_TYPE_MOTION_DATA";
    }

    @Override
    public final boolean forwardToApp(k6_DATA_TYPE_MOTION_DATA motionData) {
        CEBluetoothProxyBase bluetoothProxy = this.proxy;
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(this.messageKey, motionData));
        return false;
    }

    @Override
    public final boolean processResult(k6_DATA_TYPE_MOTION_DATA motionData) {
        return false;
    }

    @Override
    public final k6_DATA_TYPE_MOTION_DATA realProcess(byte[] data) {
        k6_DATA_TYPE_MOTION_DATA motionData = new k6_DATA_TYPE_MOTION_DATA();
        // Each value is built from two adjacent bytes by ByteUtil.byte2ToInt2, so the packet needs
        // at least six bytes: bytes 0-1 give the speed, 2-3 the X distance and 4-5 the Y distance.
        motionData.setSpeed_Throw(ByteUtil.byte2ToInt2(new byte[]{data[0], data[1]}));
        motionData.setX_Move_Distance(ByteUtil.byte2ToInt2(new byte[]{data[2], data[3]}));
        motionData.setY_Move_Distance(ByteUtil.byte2ToInt2(new byte[]{data[4], data[5]}));
        return motionData;
    }
}
