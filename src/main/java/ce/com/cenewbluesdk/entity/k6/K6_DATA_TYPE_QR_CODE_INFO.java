package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/**
 * 设备中的二维码信息（暂不解析内容）。
 */
public class K6_DATA_TYPE_QR_CODE_INFO implements Serializable {
}
