/*
 * Keeps one Alipay frame as a plain byte array; nothing here parses or encodes it.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/**
 * 支付宝原始数据，整帧保存。
 */
public class K6_DATA_TYPE_ALIPAY_RAW_DATA implements Serializable {
    private byte[] bytes = new byte[0];

    public K6_DATA_TYPE_ALIPAY_RAW_DATA() {
    }

    public byte[] getBytes() { return bytes; }

    /**
     * Null becomes an empty array, so getBytes never returns null.
     */
    public void setBytes(byte[] bytes) { this.bytes = bytes == null ? new byte[0] : bytes; }
}
