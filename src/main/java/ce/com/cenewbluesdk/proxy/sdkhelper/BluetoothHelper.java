/*
 * Single entry object for the app. Each call fetches the current K6 proxy from BleFactory, and all
 * scanning goes through one shared K6BleScanner. initProxy and scanningDeviceInit hand a context
 * to BleFactory, and init and startScan read BleFactory.context back. The enableGsDataTrans flag
 * is kept here and sent during pairing sync, or at once by the setter when connected.
 */
package ce.com.cenewbluesdk.proxy.sdkhelper;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.ota.K6OtaTransfer;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.interfaces.IK6AnalysiDevRcvDataManager;
import ce.com.cenewbluesdk.proxy.interfaces.IK6SendDataManager;
import ce.com.cenewbluesdk.proxy.interfaces.OnBlueScanCompleteListener;
import ce.com.cenewbluesdk.proxy.interfaces.OnScanDevListener;
import ce.com.cenewbluesdk.scan.K6BleScanner;
import ce.com.cenewbluesdk.uitl.BtBondUtils;
import ce.com.cenewbluesdk.uitl.Lg;

/**
 * SDK 对 APP 的门面：扫描、连接、收发数据管理、命令发送（getSendBlueData）、OTA（getTransfer）。
 */
public class BluetoothHelper {
    private static final BluetoothHelper INSTANCE = new BluetoothHelper();

    private final K6BleScanner scanner = new K6BleScanner();
    /**
     * Defaults to true and is kept across disconnects, so the next pairing sync sends the last
     * chosen value.
     */
    private boolean enableGsDataTrans = true;

    public static BluetoothHelper getInstance() {
        return INSTANCE;
    }

    private BluetoothHelper() {
    }

    /**
     * Looked up on every call rather than cached, so each method uses whatever proxy BleFactory
     * holds at that moment.
     */
    private CEDevK6Proxy proxy() {
        return BleFactory.getInstance().getK6Proxy();
    }

    /** 准备 SDK 配置存储（需要 BleFactory.context 已设置） */
    public void init() {
        // Without a context set, this does nothing.
        if (BleFactory.context != null) {
            CEBlueSharedPreference.getInstance(BleFactory.context);
        }
    }

    /** 以 context 创建设备代理 */
    public void initProxy(Context context) {
        BleFactory.getInstance(context);
        CEBlueSharedPreference.getInstance(context);
        // Called only for what the call itself does; the returned proxy is discarded.
        proxy();
    }

    public void setHandler(Handler handler) {
        proxy().setAppHandler(handler);
    }

    public Handler getBlueHandler() {
        return proxy().getBlueHandler();
    }

    public IK6AnalysiDevRcvDataManager getRcvDataManager() {
        // The proxy itself is returned as the receive manager.
        return proxy();
    }

    public IK6SendDataManager getSendDataManager() {
        return proxy().getSendQueue();
    }

    public SendBlueToothData getSendBlueData() {
        return SendBlueToothData.getInstance();
    }

    public Persistent getPersistent() {
        return Persistent.getInstance();
    }

    public K6OtaTransfer getTransfer() {
        return proxy().getTransfer();
    }

    // ---------------- 扫描 ----------------

    public void scanningDeviceInit(Activity activity, OnScanDevListener listener) {
        BleFactory.getInstance(activity);
        // Only the listener is stored here; scanning begins later with startScan.
        scanner.setOnScanDevListener(listener);
    }

    public void setBlueScanComplete(OnBlueScanCompleteListener listener) {
        scanner.setOnBlueScanCompleteListener(listener);
    }

    public void startScan() {
        scanner.startScan(BleFactory.context);
    }

    public void stopScan() {
        scanner.stopScan();
    }

    // ---------------- 连接 ----------------

    public void connectDev(String address, String name) {
        // A null or empty address is ignored, and no callback follows.
        if (TextUtils.isEmpty(address)) return;
        Lg.e("connectDev " + address + " " + name);
        proxy().connect(address);
    }

    public void disConnect() {
        proxy().disConnect();
    }

    public boolean isConnectOk() {
        return proxy().isConnectOK();
    }

    /** 立即按保存的地址重连 */
    public void reConnectDirect() {
        proxy().reConnect();
    }

    /** 解除系统配对（手势用的经典蓝牙配对）；BLE 连接不受影响，解绑命令仍可发出 */
    public void removeBond(Context context, BluetoothDevice device) {
        // context is not used; a null device returns early.
        if (device == null) return;
        BtBondUtils.removeBond(device);
    }

    /** 连接建立后：同步时间，告知设备绑定完成（设备回应后 ProcessDATA_TYPE_PAIR_FINISH 再同步数据） */
    public void startPairSynData() {
        // Does nothing unless connected. The four commands go out in this order: time, app
        // opening, the GsDataTrans flag, then pair finish.
        if (!isConnectOk()) return;
        proxy().getSendHelper().sendTime(K6_CESyncTime.getCurrentTime());
        proxy().getSendHelper().sendAppOpening();
        proxy().getSendHelper().sendEnableGsDataTrans(enableGsDataTrans);
        proxy().getSendHelper().sendPairFinish();
    }

    public void setEnableGsDataTrans() {
        // Resends the stored flag unchanged.
        setEnableGsDataTrans(enableGsDataTrans);
    }

    public void setEnableGsDataTrans(boolean enable) {
        // The flag is stored even when disconnected; it then goes out only with a later
        // startPairSynData.
        enableGsDataTrans = enable;
        if (isConnectOk()) {
            proxy().getSendHelper().sendEnableGsDataTrans(enable);
        }
    }
}
