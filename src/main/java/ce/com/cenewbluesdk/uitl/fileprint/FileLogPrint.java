/*
 * Appends each test packet as one uppercase hex line to that day's file. Nothing is written until
 * the SDK context exists.
 */
package ce.com.cenewbluesdk.uitl.fileprint;

import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;

/**
 * 设备测试数据打印到 dLog 目录的 BlueTest.log。
 */
public class FileLogPrint {
    public static void PrintBlueTestData(byte[] data) {
        Lg.e_file_log("BlueTest", ByteUtil.byte2hex(data), "BlueTest.log", true);
    }
}
