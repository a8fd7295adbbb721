/*
 * Runs a firmware upgrade as a state machine driven by device replies. otaUpgrade loads the whole
 * file into memory and announces its length, CRC and version. onOtaInfo sends packet 0 once the
 * device accepts, and each ACK_OK reply names the next packet to send. The callbacks share image,
 * packetCount, lastProgress and running, so otaUpgrade must run first. stop ends the run on
 * rejection, a device error, a failed write, a disconnect or a device progress of 100.
 */
package ce.com.cenewbluesdk.ota;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.ota.ota_modea.OtaUtil;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.proxy.K6PacketCodec;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 固件升级（BluetoothHelper.getTransfer）：
 * 1. 发 OTA_STATUS：文件长度（4）、CRC16（2）、版本长度（1）、新版本号（ASCII）；
 * 2. 设备回 OTA_STATUS：状态（1，0 可以开始，其它为拒绝原因，如电量低）；
 * 3. 逐包发 OTA_DATA：包序号（2）+ 最多 PACKET_SIZE 字节；设备每包回 OTA_DATA：1（1）+ 下一包序号（2），出错回 0；
 * 4. 设备回 OTA_PROGRESS：2（1）+ 进度百分比（1），100 表示升级完成。
 * 进度以 RCVD_OTA_PROGRESS_k6（arg1 = 百分比）发给 APP，发包阶段最多报 99，由设备确认 100。
 */
public class K6OtaTransfer {
    public static final int PACKET_SIZE = 200;
    public static final int ACK_OK = 1;
    public static final int ACK_PROGRESS = 2;

    private final CEDevK6Proxy proxy;
    private byte[] image;
    private int packetCount;
    /**
     * The value -1 means nothing has been reported yet, so the first report always goes out, even
     * if it is 0.
     */
    private int lastProgress = -1;
    private boolean running;

    public K6OtaTransfer(CEDevK6Proxy proxy) {
        this.proxy = proxy;
    }

    public boolean isRunning() {
        return running;
    }

    public void otaUpgrade(String path, String newVersion, String oldVersion) {
        try {
            image = readFile(path);
        } catch (IOException e) {
            OtaUtil.otaLog("读取升级文件失败：" + path + " " + e);
            return;
        }
        // Ceiling division: a 1001-byte image needs (1001 + 199) / 200 = 6 packets, and the last
        // one holds a single byte.
        packetCount = (image.length + PACKET_SIZE - 1) / PACKET_SIZE;
        running = true;
        lastProgress = -1;
        OtaUtil.otaLog("1开始升级 " + oldVersion + " -> " + newVersion + " size=" + image.length + " packets=" + packetCount);
        byte[] ver = (newVersion == null ? "" : newVersion).getBytes(StandardCharsets.US_ASCII);
        // The version is cut to 32 bytes before its length goes into the single length byte. A
        // null version sends length 0.
        int vlen = Math.min(ver.length, 32);
        byte[] b = new byte[7 + vlen];
        ByteUtil.putInt4(b, 0, image.length);
        ByteUtil.putInt2(b, 4, K6PacketCodec.crc16(image, 0, image.length));
        b[6] = (byte) vlen;
        System.arraycopy(ver, 0, b, 7, vlen);
        proxy.sendData(new CEDevData(CEDevData.CMD_DATA, K6DataType.OTA_STATUS, b));
    }

    private static byte[] readFile(String path) throws IOException {
        File f = new File(path);
        byte[] out = new byte[(int) f.length()];
        try (FileInputStream in = new FileInputStream(f)) {
            int off = 0;
            // A single read may return fewer bytes than asked, so the loop keeps filling until the
            // buffer is full or the stream ends; an early end leaves the remaining bytes as zeros.
            while (off < out.length) {
                int n = in.read(out, off, out.length - off);
                if (n < 0) break;
                off += n;
            }
        }
        return out;
    }

    /** 设备对开始升级的应答 */
    public void onOtaInfo(byte[] data) {
        if (!running) return;
        // An empty reply is treated as status -1. That status still reaches the app and then stops
        // the upgrade.
        int status = data.length > 0 ? data[0] & 0xFF : -1;
        OtaUtil.otaLog("2设备应答开始升级 status=" + status);
        proxy.sendMeg(proxy.createMessage(K6_Action.RCVD.RCVD_OTA_INFO, status));
        if (status == 0) {
            sendPacket(0);
        } else {
            stop();
        }
    }

    /** 设备的包应答或进度 */
    public void onOtaData(byte[] data) {
        if (data.length == 0) return;
        int kind = data[0] & 0xFF;
        if (kind == ACK_PROGRESS && data.length > 1) {
            report(data[1] & 0xFF);
            if ((data[1] & 0xFF) >= 100) stop();
        } else if (kind == ACK_OK && data.length > 2 && running) {
            int next = ByteUtil.byte2ToInt(data, 1);
            if (next < packetCount) {
                // Progress is the percentage of packets already acknowledged; for example, next =
                // 3 of 6 gives 50. It is capped at 99 so that only the device reports 100.
                report(Math.min(99, next * 100 / packetCount));
                sendPacket(next);
            } else {
                // Every packet has been sent; the transfer stays running until the device's final
                // progress reply arrives.
                report(99);
            }
        } else if (kind == 0) {
            OtaUtil.otaLog("设备报告升级出错");
            stop();
        }
    }

    public void onFrameSent(CEDevData data, boolean ok) {
        if (!ok && running) {
            OtaUtil.otaLog("升级数据发送失败");
            stop();
        }
    }

    public void onDisconnected() {
        if (running) {
            OtaUtil.otaLog("升级中连接断开");
            stop();
        }
    }

    private void sendPacket(int index) {
        int off = index * PACKET_SIZE;
        // The last packet is shorter: index 5 of a 1001-byte image gives offset 1000 and length 1,
        // so the payload is 3 bytes.
        int len = Math.min(PACKET_SIZE, image.length - off);
        byte[] b = new byte[2 + len];
        ByteUtil.putInt2(b, 0, index);
        System.arraycopy(image, off, b, 2, len);
        proxy.sendData(new CEDevData(CEDevData.CMD_DATA, K6DataType.OTA_DATA, b));
    }

    private void report(int progress) {
        // Repeated values are dropped, so the app sees each percentage only once per run.
        if (progress == lastProgress) return;
        lastProgress = progress;
        proxy.sendMeg(proxy.createMessage(K6_Action.RCVD.RCVD_OTA_PROGRESS, progress));
    }

    private void stop() {
        running = false;
        image = null;
    }
}
