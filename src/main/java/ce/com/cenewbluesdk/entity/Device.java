/*
 * Immutable pair of a device address and a type string, serializable for passing between
 * components.
 */
package ce.com.cenewbluesdk.entity;

import java.io.Serializable;

/**
 * 要连接的设备：地址与类型/名称，经 Messenger 传给蓝牙服务。
 */
public class Device implements Serializable {
    private final String address;
    private final String type;

    public Device(String address, String type) {
        this.address = address;
        this.type = type;
    }

    public String getAddress() { return address; }
    public String getType() { return type; }
}
