/*
 * Carries one K6 frame's header values and payload. The three-argument constructor derives the
 * item length and count from the payload.
 */
package ce.com.cenewbluesdk.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 一帧 K6 数据：命令（cmd）、数据类型、单条长度、条数与数据内容。
 * 编码与解码见 proxy.K6PacketCodec。
 */
public class CEDevData implements Serializable {
    /** 设置/数据帧 */
    public static final int CMD_DATA = 1;
    /** 请求帧：请求设备回送该数据类型 */
    public static final int CMD_REQUEST = 2;

    private int cmd;
    private int dataType;
    private int itemL;
    private int itemNumber;
    /**
     * Starts empty, and setData replaces null with an empty array, so getData never returns null.
     */
    private byte[] data = new byte[0];

    public CEDevData() {
    }

    /**
     * itemL and itemNumber stay 0 here, and the caller sets them together with the data.
     */
    public CEDevData(int cmd, int dataType) {
        this.cmd = cmd;
        this.dataType = dataType;
    }

    public CEDevData(int cmd, int dataType, byte[] data) {
        this(cmd, dataType);
        setData(data);
        // For an 8-byte payload this gives itemL 8 and itemNumber 1. A null or empty payload gives
        // 0 and 0.
        this.itemL = this.data.length;
        this.itemNumber = this.data.length > 0 ? 1 : 0;
    }

    public int getCmd() { return cmd; }
    public void setCmd(int cmd) { this.cmd = cmd; }

    public int getDataType() { return dataType; }
    public void setDataType(int dataType) { this.dataType = dataType; }

    public int getItemL() { return itemL; }
    public void setItemL(int itemL) { this.itemL = itemL; }

    public int getItemNumber() { return itemNumber; }
    public void setItemNumber(int itemNumber) { this.itemNumber = itemNumber; }

    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data == null ? new byte[0] : data; }

    @Override
    public String toString() {
        return "CEDevData{cmd=" + cmd + ", dataType=" + dataType + ", itemL=" + itemL
                + ", itemNumber=" + itemNumber + ", data=" + Arrays.toString(data) + '}';
    }
}
