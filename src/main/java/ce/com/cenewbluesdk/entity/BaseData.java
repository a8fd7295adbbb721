/*
 * Subclasses such as K6_CESyncTime wrap their encoded bytes in a CEDevData.
 */
package ce.com.cenewbluesdk.entity;

import java.io.Serializable;

/**
 * 可发送给设备的数据：toCEDevData 生成带数据类型的 K6 数据包内容。
 */
public abstract class BaseData implements Serializable {
    public abstract CEDevData toCEDevData();
}
