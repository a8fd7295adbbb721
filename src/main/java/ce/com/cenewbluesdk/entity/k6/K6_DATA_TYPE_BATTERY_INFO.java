/*
 * Carries a watch battery reading, an int level and a charging flag, as a serializable BaseData.
 * The no-argument constructor leaves them at 0 and false until the setters fill them, and
 * toCEDevData returns null.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 手表的电量信息
 */
public class K6_DATA_TYPE_BATTERY_INFO extends BaseData implements Serializable {

    /**
     * Stored exactly as passed in, with no range check on the level.
     */
    private int battery ;
    private boolean chargerStatus ;

    public K6_DATA_TYPE_BATTERY_INFO(){
    }

    public K6_DATA_TYPE_BATTERY_INFO(int battery,boolean chargerStatus){
        this.battery = battery ;
        this.chargerStatus = chargerStatus ;
    }

    public int getBattery() {
        return battery;
    }

    public boolean isChargerStatus() {
        return chargerStatus;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setChargerStatus(boolean chargerStatus) {
        this.chargerStatus = chargerStatus;
    }

    @Override
    public CEDevData toCEDevData() {
        return null;
    }
}
