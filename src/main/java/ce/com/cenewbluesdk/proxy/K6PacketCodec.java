/*
 * Turns CEDevData into the frame layout described below, cuts frames into write-sized pieces, and
 * rebuilds frames from those pieces on the receiving side. encode and split serve the sending
 * path; Assembler keeps leftover bytes between feed calls, resynchronises on MAGIC, waits for a
 * whole frame, checks the CRC and turns it back into CEDevData. The UUIDs name the GATT service
 * and characteristics the frames travel through.
 */
package ce.com.cenewbluesdk.proxy;

import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * K6 帧的编码、分包与重组。手机与设备两个方向使用同一格式（设备替身也用本类）。
 * <pre>
 * 偏移  长度  内容
 * 0     1     MAGIC 0xCE
 * 1     1     cmd（CEDevData.CMD_DATA / CMD_REQUEST）
 * 2     2     dataType（小端）
 * 4     2     itemL 单条长度（小端）
 * 6     2     itemNumber 条数（小端）
 * 8     2     payload 长度 N（小端）
 * 10    N     payload
 * 10+N  2     CRC-16/CCITT（多项式 0x1021，初值 0xFFFF），覆盖第 1 字节至 payload 末尾，小端
 * </pre>
 * 一帧按 GATT 写入/通知的大小切成若干片依次传输，接收端用 Assembler 按字节流拼回整帧。
 */
public final class K6PacketCodec {
    private K6PacketCodec() {
    }

    /** 设备广播与 GATT 服务 */
    public static final UUID SERVICE_UUID = UUID.fromString("0000f618-0000-1000-8000-00805f9b34fb");
    /** 手机写入命令的特征 */
    public static final UUID WRITE_UUID = UUID.fromString("0000f619-0000-1000-8000-00805f9b34fb");
    /** 设备通知数据的特征 */
    public static final UUID NOTIFY_UUID = UUID.fromString("0000f61a-0000-1000-8000-00805f9b34fb");
    /** 通知开关描述符（Client Characteristic Configuration） */
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final int MAGIC = 0xCE;
    public static final int HEADER_LEN = 10;
    public static final int CRC_LEN = 2;
    /**
     * Largest length the 2-byte length field can carry, 65535.
     */
    public static final int MAX_PAYLOAD = 0xFFFF;
    /** 默认 ATT MTU 23 时每片最多 20 字节 */
    public static final int DEFAULT_CHUNK = 20;

    /**
     * Header fields are written by put16 and truncated to 16 bits; cmd keeps only its low byte. An
     * empty payload gives a 12-byte frame.
     */
    public static byte[] encode(CEDevData data) {
        byte[] payload = data.getData();
        if (payload.length > MAX_PAYLOAD) {
            throw new IllegalArgumentException("payload too long: " + payload.length);
        }
        byte[] frame = new byte[HEADER_LEN + payload.length + CRC_LEN];
        frame[0] = (byte) MAGIC;
        frame[1] = (byte) data.getCmd();
        put16(frame, 2, data.getDataType());
        put16(frame, 4, data.getItemL());
        put16(frame, 6, data.getItemNumber());
        put16(frame, 8, payload.length);
        System.arraycopy(payload, 0, frame, HEADER_LEN, payload.length);
        // The CRC skips MAGIC at offset 0 and covers 9 + N bytes, from cmd to the payload's end;
        // Assembler recomputes it over the same range.
        put16(frame, HEADER_LEN + payload.length, crc16(frame, 1, HEADER_LEN - 1 + payload.length));
        return frame;
    }

    /** 把一帧切成每片不超过 chunkSize 字节 */
    public static List<byte[]> split(byte[] frame, int chunkSize) {
        // Each piece is a copy. A 25-byte frame with chunkSize 20 gives pieces of 20 and 5 bytes;
        // a chunkSize below 1 is treated as 1.
        List<byte[]> out = new ArrayList<>();
        int size = Math.max(1, chunkSize);
        for (int pos = 0; pos < frame.length; pos += size) {
            int len = Math.min(size, frame.length - pos);
            byte[] piece = new byte[len];
            System.arraycopy(frame, pos, piece, 0, len);
            out.add(piece);
        }
        return out;
    }

    /**
     * Processes each byte most significant bit first; an empty range returns the initial 0xFFFF.
     */
    public static int crc16(byte[] b, int offset, int len) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + len; i++) {
            crc ^= (b[i] & 0xFF) << 8;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) : (crc << 1);
                // Drops the bit shifted out above 16 bits.
                crc &= 0xFFFF;
            }
        }
        return crc;
    }

    /**
     * Low byte first; bits above 16 are discarded.
     */
    private static void put16(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }

    private static int get16(byte[] b, int off) {
        // Masks each byte to stop sign extension, giving 0 to 65535.
        return (b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8);
    }

    /**
     * 字节流重组：feed 收到的分片，返回其中已完整的帧。
     * 非 MAGIC 开头的字节与校验失败的帧被丢弃（从下一个 MAGIC 处重新同步）。
     */
    public static class Assembler {
        /**
         * Holds bytes not yet consumed, such as a partial frame, across feed calls.
         */
        private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        private int dropped;

        /**
         * A null chunk only rescans what is already buffered; frames come back in arrival order.
         */
        public synchronized List<CEDevData> feed(byte[] chunk) {
            List<CEDevData> frames = new ArrayList<>();
            if (chunk != null) buf.write(chunk, 0, chunk.length);
            byte[] b = buf.toByteArray();
            int pos = 0;
            while (pos < b.length) {
                if ((b[pos] & 0xFF) != MAGIC) {
                    pos++;
                    dropped++;
                    continue;
                }
                // Header incomplete: stop and keep the bytes from this MAGIC for the next feed.
                if (b.length - pos < HEADER_LEN) break;
                int len = get16(b, pos + 8);
                int total = HEADER_LEN + len + CRC_LEN;
                // Until all 12 + N bytes are buffered the frame waits.
                if (b.length - pos < total) break;
                int crc = get16(b, pos + HEADER_LEN + len);
                // On a CRC mismatch only this MAGIC byte is skipped, so a MAGIC inside the bad
                // frame can start the next attempt.
                if (crc != crc16(b, pos + 1, HEADER_LEN - 1 + len)) {
                    pos++;
                    dropped++;
                    continue;
                }
                // cmd is read unsigned and dataType as 16 bits, so types come back as 0 to 65535
                // without sign extension.
                CEDevData d = new CEDevData(b[pos + 1] & 0xFF, get16(b, pos + 2));
                d.setItemL(get16(b, pos + 4));
                d.setItemNumber(get16(b, pos + 6));
                byte[] payload = new byte[len];
                System.arraycopy(b, pos + HEADER_LEN, payload, 0, len);
                d.setData(payload);
                frames.add(d);
                pos += total;
            }
            // Parsed and skipped bytes are discarded; whatever starts at pos is kept.
            buf.reset();
            buf.write(b, pos, b.length - pos);
            return frames;
        }

        /**
         * Discards buffered bytes but leaves the dropped count as it is.
         */
        public synchronized void reset() {
            buf.reset();
        }

        /** 因不同步或校验失败丢弃的字节数 */
        public int getDropped() {
            return dropped;
        }
    }
}
