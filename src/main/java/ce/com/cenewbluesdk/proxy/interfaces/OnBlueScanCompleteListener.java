/*
 * Takes no arguments, so a listener learns only that scanning stopped.
 */
package ce.com.cenewbluesdk.proxy.interfaces;

/**
 * 一次扫描到时结束时回调。
 */
public interface OnBlueScanCompleteListener {
    void onBlueScanComplete();
}
