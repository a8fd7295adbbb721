/*
 * Builds the notification or incoming-call push sent to the device. The constructor fixes the time
 * and notify type, setSendContext fills in the texts, and getBytes packs an 8-byte header followed
 * by the title and content, each cut to at most 96 UTF-8 bytes. toCEDevData wraps that
 * variable-length frame as one MESSAGE_NOTICE item.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 消息/来电推送：时间（4，秒）、通知类型（1，1 来电）、内容类型（1）、标题长度（1）、内容长度（1）、
 * 标题、内容（UTF-8，各不超过 TEXT_MAX 字节）。
 */
public class K6_MessageNoticeStruct extends BaseData implements Serializable {
    public static final int TEXT_MAX = 96;
    /** 通知类型：来电 */
    public static final byte NOTIFY_CALL = 1;

    /**
     * Held in milliseconds; getBytes divides by 1000 and writes seconds.
     */
    private final long time;
    private final byte notifyType;
    private byte contentType;
    private String title = "";
    private String content = "";

    public K6_MessageNoticeStruct(long time, byte notifyType) {
        this.time = time;
        this.notifyType = notifyType;
    }

    /**
     * @param content     消息内容（来电时为联系人）
     * @param contentType 内容类型
     * @param title       标题（推送时为应用包名）
     */
    public void setSendContext(String content, byte contentType, String title) {
        this.content = content == null ? "" : content;
        this.contentType = contentType;
        this.title = title == null ? "" : title;
    }

    public byte getNotifyType() { return notifyType; }
    public String getTitle() { return title; }
    public String getContent() { return content; }

    private static byte[] cut(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        if (b.length <= TEXT_MAX) return b;
        // Backs off from byte 96 while it is a UTF-8 continuation byte, so no character is split.
        // With 3-byte characters starting at offsets 0, 3 and so on, byte 96 starts a character
        // and 96 bytes are kept. If a character spans bytes 95 to 97, the text is cut to 95 bytes.
        int n = TEXT_MAX;
        while (n > 0 && (b[n] & 0xC0) == 0x80) n--;
        byte[] out = new byte[n];
        System.arraycopy(b, 0, out, 0, n);
        return out;
    }

    public byte[] getBytes() {
        byte[] t = cut(title);
        byte[] c = cut(content);
        byte[] b = new byte[8 + t.length + c.length];
        ByteUtil.putInt4(b, 0, (int) (time / 1000L));
        b[4] = notifyType;
        b[5] = contentType;
        // Both lengths fit in one byte because cut caps each at 96.
        b[6] = (byte) t.length;
        b[7] = (byte) c.length;
        System.arraycopy(t, 0, b, 8, t.length);
        System.arraycopy(c, 0, b, 8 + t.length, c.length);
        return b;
    }

    @Override
    public CEDevData toCEDevData() {
        byte[] b = getBytes();
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.MESSAGE_NOTICE);
        data.setData(b);
        data.setItemL(b.length);
        data.setItemNumber(1);
        return data;
    }
}
