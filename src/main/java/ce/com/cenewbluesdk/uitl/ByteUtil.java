/*
 * Converts between ints and byte arrays: little-endian 2- and 4-byte readers and writers, one
 * big-endian writer and a hex dump. Readers check nothing beyond array bounds, so a short array
 * throws ArrayIndexOutOfBoundsException.
 */
package ce.com.cenewbluesdk.uitl;

/**
 * 字节工具。K6 协议的多字节数值为小端序（低字节在前），intToByte4BE 除外。
 */
public class ByteUtil {

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /** 取数组第一个字节的无符号值，空数组为 0 */
    public static int byteToInt(byte[] b) {
        return (b == null || b.length == 0) ? 0 : b[0] & 0xFF;
    }

    /** 2 字节小端，无符号 */
    public static int byte2ToInt(byte[] b) {
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8);
    }

    /** 2 字节小端，有符号 */
    public static int byte2ToInt2(byte[] b) {
        // The short cast sign-extends, so bytes FF FF give -1 here but 65535 from byte2ToInt.
        return (short) ((b[0] & 0xFF) | ((b[1] & 0xFF) << 8));
    }

    /** 4 字节小端 */
    public static int byte4ToInt(byte[] b) {
        // Example: bytes 01 02 00 00 give 0x0201 = 513. A last byte of 0x80 or more gives a
        // negative int.
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    public static int byte4ToInt(byte[] b, int offset) {
        return (b[offset] & 0xFF) | ((b[offset + 1] & 0xFF) << 8) | ((b[offset + 2] & 0xFF) << 16) | ((b[offset + 3] & 0xFF) << 24);
    }

    public static int byte2ToInt(byte[] b, int offset) {
        return (b[offset] & 0xFF) | ((b[offset + 1] & 0xFF) << 8);
    }

    public static byte[] int2byte2(int v) {
        // Keeps only the low 16 bits, low byte first. For example, 0x12345 becomes 45 23.
        return new byte[]{(byte) v, (byte) (v >> 8)};
    }

    public static byte[] int2byte4(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    /** 4 字节大端 */
    public static byte[] intToByte4BE(int v) {
        // Example: 0x01020304 gives 01 02 03 04, the reverse of what int2byte4 returns.
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    /**
     * Writes in place, low byte first, like int2byte2. dst must have room up to offset + 1.
     */
    public static void putInt2(byte[] dst, int offset, int v) {
        dst[offset] = (byte) v;
        dst[offset + 1] = (byte) (v >> 8);
    }

    public static void putInt4(byte[] dst, int offset, int v) {
        dst[offset] = (byte) v;
        dst[offset + 1] = (byte) (v >> 8);
        dst[offset + 2] = (byte) (v >> 16);
        dst[offset + 3] = (byte) (v >> 24);
    }

    public static String byte2hex(byte[] b) {
        if (b == null) return "null";
        StringBuilder sb = new StringBuilder(b.length * 3);
        for (byte x : b) {
            // Each byte becomes two uppercase hex digits and a space, and the trailing space is
            // trimmed. For example, {0x0A, -1} gives "0A FF", and an empty array gives "".
            sb.append(String.format("%02X ", x));
        }
        return sb.toString().trim();
    }
}
