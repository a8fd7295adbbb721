/*
 * Lets callers attach or detach a result listener under a message key string.
 */
package ce.com.cenewbluesdk.proxy.interfaces;

/**
 * 接收数据管理：按消息键登记结果监听。解析器产生的每个消息先交给该键的监听，再发给应用的 Handler。
 */
public interface IK6AnalysiDevRcvDataManager {
    void addBleDataResultListener(String key, K6BleDataResult<?> listener);

    void removeBleDataResultListener(String key, K6BleDataResult<?> listener);
}
