/*
 * Reads a byte array front to back through one cursor. It returns raw slices, unsigned single
 * bytes, or little-endian 2- and 4-byte values decoded by ByteUtil.
 */
package ce.com.cenewbluesdk.uitl;

/**
 * 顺序读取字节数组；读超出末尾时抛 IndexOutOfBoundsException。
 */
public class ByteReader {
    private final byte[] data;
    private int pos;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public byte[] readBytes(int len) {
        // The check runs before the copy, so a failed read leaves the position unchanged. A length
        // of 0 returns an empty array.
        if (len < 0 || pos + len > data.length) {
            throw new IndexOutOfBoundsException("read " + len + " at " + pos + " of " + data.length);
        }
        byte[] out = new byte[len];
        System.arraycopy(data, pos, out, 0, len);
        pos += len;
        return out;
    }

    public int readByte() {
        return readBytes(1)[0] & 0xFF;
    }

    public int readShort() {
        // Unsigned, 0 to 65535. readInt instead returns a negative value when the top bit is set.
        return ByteUtil.byte2ToInt(readBytes(2));
    }

    public int readInt() {
        return ByteUtil.byte4ToInt(readBytes(4));
    }

    public int remaining() {
        return data.length - pos;
    }
}
