package ce.com.cenewbluesdk.ota.ota_modea;

import ce.com.cenewbluesdk.uitl.Lg;

/**
 * OTA 过程日志，写入 appLog 目录的 Ota.log。
 */
public class OtaUtil {
    public static void otaLog(String msg) {
        Lg.e_file("OTA", msg, "Ota.log", true);
    }
}
