/*
 * Handles the hardware-info frame. realProcess decodes it into a K6_DATA_TYPE_HARDWARE_INFO.
 * processResult stores its screen width, height and RGB value in CEBlueSharedPreference.
 * sendResult forwards the same object to the proxy under RCVD_DATA_TYPE_HARDWARE_INFO.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import android.util.Log;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HARDWARE_INFO;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 * k6 屏幕信息
 */
public class ProcessDATA_TYPE_HARDWARE_INFO extends BaseK6AnalysiDevData<K6_DATA_TYPE_HARDWARE_INFO> {

    public ProcessDATA_TYPE_HARDWARE_INFO(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.HARDWARE_INFO);
        msgName = "RCVD_DATA_TYPE_HARDWARE_INFO";
    }

    @Override
    public final boolean sendResult(Object data) {
        K6_DATA_TYPE_HARDWARE_INFO data_type_hardware_info  = (K6_DATA_TYPE_HARDWARE_INFO) data;
        proxy.sendMeg(proxy.createMessage(msgName, data_type_hardware_info));
        return false;
    }

    @Override
    public final boolean processResult(K6_DATA_TYPE_HARDWARE_INFO data) {
        K6_DATA_TYPE_HARDWARE_INFO data_type_hardware_info = data;
        Log.e("HardwareInfo", "设置硬件信息");
        // Each number is saved as its decimal text; a width of 240 is stored as "240", so readers
        // must parse it back.
        CEBlueSharedPreference.setScreenWidth(data_type_hardware_info.getWidth()+"");
        CEBlueSharedPreference.setScreenHigh(data_type_hardware_info.getHeight()+"");
        CEBlueSharedPreference.setScreenRGB(data_type_hardware_info.getRGB()+"");
        return false;
    }

    @Override
    public final K6_DATA_TYPE_HARDWARE_INFO realProcess(byte[] msg) {
        return new K6_DATA_TYPE_HARDWARE_INFO(msg);
    }
}
