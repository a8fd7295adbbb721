/*
 * Packs the daily goals into the 16-byte GOAL data command: three 4-byte values followed by two
 * 2-byte values, all written through ByteUtil at fixed offsets. Values come only from the
 * constructor or the setters; there is no byte-array parser here.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;

/**
 * 每日目标：步数（4）、距离米（4）、卡路里（4）、睡眠分钟（2）、运动分钟（2）。
 */
public class K6_SendGoal extends BaseData implements Serializable {
    private int targetStep;
    private int targetDistance;
    private int targetCalories;
    private int targetSleep;
    private int targetDuration;

    public K6_SendGoal(int targetStep, int targetDistance, int targetCalories, int targetSleep, int targetDuration) {
        this.targetStep = targetStep;
        this.targetDistance = targetDistance;
        this.targetCalories = targetCalories;
        this.targetSleep = targetSleep;
        this.targetDuration = targetDuration;
    }

    public int getTargetStep() { return targetStep; }
    public void setTargetStep(int targetStep) { this.targetStep = targetStep; }
    public int getTargetDistance() { return targetDistance; }
    public void setTargetDistance(int targetDistance) { this.targetDistance = targetDistance; }
    public int getTargetCalories() { return targetCalories; }
    public void setTargetCalories(int targetCalories) { this.targetCalories = targetCalories; }
    public int getTargetSleep() { return targetSleep; }
    public int getTargetDuration() { return targetDuration; }

    public static int getItemSize() { return 16; }

    public byte[] getBytes() {
        byte[] b = new byte[getItemSize()];
        // Offsets are step 0, distance 4, calories 8, sleep 12 and duration 14; 4+4+4+2+2 gives
        // the 16 bytes of getItemSize.
        ByteUtil.putInt4(b, 0, targetStep);
        ByteUtil.putInt4(b, 4, targetDistance);
        ByteUtil.putInt4(b, 8, targetCalories);
        // Sleep and duration get two bytes each, so they must fit a two-byte field; a value such
        // as 480 minutes does.
        ByteUtil.putInt2(b, 12, targetSleep);
        ByteUtil.putInt2(b, 14, targetDuration);
        return b;
    }

    @Override
    public CEDevData toCEDevData() {
        // There is one goal record per command, so the item length is 16 and the item count is 1.
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.GOAL);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
