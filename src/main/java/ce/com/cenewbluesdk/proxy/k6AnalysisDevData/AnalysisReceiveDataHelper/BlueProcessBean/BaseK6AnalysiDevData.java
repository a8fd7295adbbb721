/*
 * Template for turning one device frame into a typed result and handing it on. process runs
 * realProcess, then processResult, and unless the result is null or processResult returns true, it
 * calls all four forwarding hooks in order. The base hooks do nothing, so each subclass overrides
 * only the one it uses. The key that names the result comes from whichever of four string fields a
 * subclass set.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.CEBluetoothProxyBase;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.Lg;

/**
 * 设备上报数据的解析器基类。子类在构造时设定数据类型与消息键，CEDevK6Proxy 按数据类型分发。
 * 处理流程（process）：realProcess 解析 → processResult（返回 true 表示已处理完，不再转发）→
 * forwardToApp / sendData / sendResult / sendMessage（子类重写其中之一，把结果发给 APP）。
 * 解析结果为 null 时不转发。
 */
public abstract class BaseK6AnalysiDevData<T> {
    protected CEDevK6Proxy proxy;
    protected CEBluetoothProxyBase bluetoothProxy;
    /** 消息键（不同子类用不同字段名） */
    protected String messageKey;
    protected String msgName;
    protected String msgType;
    protected String messageType;
    /**
     * Stays -1 until setDataType is called; the stored value is the one K6DataType.normalize
     * returns.
     */
    private int dataType = -1;

    public BaseK6AnalysiDevData(CEDevK6Proxy proxy) {
        this.proxy = proxy;
        this.bluetoothProxy = proxy;
    }

    public void setDataType(int dataType) {
        this.dataType = K6DataType.normalize(dataType);
    }

    public void setType(int type) {
        setDataType(type);
    }

    public int getDataType() {
        return dataType;
    }

    /** 本解析器的消息键 */
    public String getMessageKey() {
        // Fields are checked in a fixed order, so if a subclass sets two of them, messageKey wins
        // over msgName, and so on.
        if (messageKey != null) return messageKey;
        if (msgName != null) return msgName;
        if (msgType != null) return msgType;
        return messageType;
    }

    public abstract T realProcess(byte[] data);

    public T realProcess(CEDevData data) {
        return realProcess(data.getData());
    }

    public abstract boolean processResult(T result);

    public boolean forwardToApp(T result) {
        return false;
    }

    public boolean sendData(T result) {
        return false;
    }

    public boolean sendResult(Object result) {
        return false;
    }

    public boolean sendMessage(Object result) {
        return false;
    }

    /** 处理一帧，异常只记录日志 */
    public final void process(CEDevData data) {
        try {
            T result = realProcess(data);
            if (result == null || processResult(result)) {
                return;
            }
            // All four hooks run whatever each returns; their booleans are ignored here.
            forwardToApp(result);
            sendData(result);
            sendResult(result);
            sendMessage(result);
        } catch (RuntimeException e) {
            Lg.e_file("K6_PARSE", getClass().getSimpleName() + " 解析失败: " + e, "BleError.log", true);
        }
    }
}
