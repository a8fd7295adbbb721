/*
 * Mutable holder for three motion-game values, filled through setters, with no byte decoding of
 * its own.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/**
 * 加速度传感器动作数据（体感游戏）：投掷速度、X/Y 方向位移。
 */
public class k6_DATA_TYPE_MOTION_DATA implements Serializable {
    /**
     * All three fields stay zero after the no-argument constructor until they are set.
     */
    private int speed_Throw;
    private int x_Move_Distance;
    private int y_Move_Distance;

    public k6_DATA_TYPE_MOTION_DATA() {
    }

    public int getSpeed_Throw() { return speed_Throw; }
    public void setSpeed_Throw(int v) { speed_Throw = v; }
    public int getX_Move_Distance() { return x_Move_Distance; }
    public void setX_Move_Distance(int v) { x_Move_Distance = v; }
    public int getY_Move_Distance() { return y_Move_Distance; }
    public void setY_Move_Distance(int v) { y_Move_Distance = v; }
}
