/*
 * Generic callback that takes one parsed value and returns a boolean.
 */
package ce.com.cenewbluesdk.proxy.interfaces;

/**
 * 某一消息键的数据结果回调（在蓝牙服务进程内，主线程）。
 */
public interface K6BleDataResult<T> {
    boolean bleDataResult(T data);
}
