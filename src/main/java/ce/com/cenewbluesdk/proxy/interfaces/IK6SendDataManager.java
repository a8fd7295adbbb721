/*
 * Queues outgoing device frames and reports how many are still waiting.
 */
package ce.com.cenewbluesdk.proxy.interfaces;

import ce.com.cenewbluesdk.entity.CEDevData;

/**
 * 发送数据管理：排队发送 K6 数据帧。
 */
public interface IK6SendDataManager {
    void sendData(CEDevData data);

    /** 等待发送的帧数（含正在发送的） */
    int pendingCount();
}
