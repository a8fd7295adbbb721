/*
 * Splits a test frame into fixed 20-byte blocks and prints each one through FileLogPrint. Nothing
 * is forwarded, because sendResult and processResult both return false without acting. realProcess
 * always returns true.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.fileprint.FileLogPrint;

/**
 * 消息接收 测试
 *
 */
@Deprecated
public final class ProcessDATA_TYPE_TEST_DEBUG extends BaseK6AnalysiDevData {
    public ProcessDATA_TYPE_TEST_DEBUG(CEDevK6Proxy parent) {
        super(parent);
        setDataType(K6DataType.TEST_DEBUG);
    }

    @Override
    public final boolean sendResult(Object dataObj) {
        return false;
    }

    @Override
    public boolean processResult(Object parsedData) {
        return false;
    }

    @Override
    public Object realProcess(byte[] dataArr) {
        CEDevK6Proxy.lge("dealDATA_TYPE_TEST_DEBUG");
        byte[] block = new byte[20];
        // Byte 2 gives the unsigned block count. Blocks start at byte 3 and advance 20 bytes each,
        // so a count of 2 reads bytes 3–22, then 23–42, and needs a frame of at least 43 bytes.
        int count = dataArr[2] & 0xFF;
        short length = 3;
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < 20; j++) {
                System.arraycopy(dataArr, length, block, 0, 20);
            }
            length = (short) (length + 20);
            // The single block buffer is overwritten on every pass, so it must be printed before
            // the next copy.
            FileLogPrint.PrintBlueTestData(block);
        }
        return true;
    }
}
