/*
 * Serializable configuration for one sport type. It holds a type code, chart switches, three lists
 * of named boolean flags, a K value, connection and source flags, and summary display switches.
 * Queries scan a flag list for an entry whose type string matches. hasConfig works on any list
 * passed in, while isDisplayBeanByType reads only historySummaryDisplay. A missing list or an
 * unmatched type counts as false, so callers may query before the lists are filled.
 * isDisplaySportData instead checks sportType against a fixed array of codes.
 */
package com.nortaro.coolring.bean;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

//gps运动配置
public class GpsSportTypeConfigItem implements Serializable {
    private int sportType;
    private ShowChartConfigBean ShowChartConfig;
    /**
     * Each list holds type/value pairs that are looked up by their type string. Lookups treat a
     * null list as containing no flags.
     */
    private List<HistorySummaryDisplayBean> historySummaryDisplay;
    private List<HistorySummaryDisplayBean> sensor; //传感器相关
    private List<HistorySummaryDisplayBean> testInterfaceDisplay;
    /**
     * Stored and returned unchanged; nothing in this class computes with it.
     */
    private double Kvalue;
    private boolean needConnectBand; //需要手环连接
    private boolean isFromDev; //来自设备

    /**
     * Stays null until set, and the getter returns it with no default.
     */
    private DisplayDataItemsBean displayDataItems;

    /**
     * Returns the value of the first entry whose type equals type, so later duplicates are never
     * reached. A null list, a null type or no match gives false. For
     * [{"pace",false},{"pace",true}], hasConfig("pace", list) returns false.
     */
    public static boolean hasConfig(String type, List<HistorySummaryDisplayBean> list) {
        if (list == null) {
            return false;
        }
        for (HistorySummaryDisplayBean bean : list) {
            // The null check on the entry's type is needed because equals is called on it, and
            // entries with a null type are skipped.
            if (bean.getType() != null && bean.getType().equals(type)) {
                return bean.isValue();
            }
        }
        return false;
    }

    public DisplayDataItemsBean getDisplayDataItems() {
        return displayDataItems;
    }

    public List<HistorySummaryDisplayBean> getHistorySummaryDisplay() {
        return historySummaryDisplay;
    }

    public double getKvalue() {
        return Kvalue;
    }

    public List<HistorySummaryDisplayBean> getSensor() {
        return sensor;
    }

    public ShowChartConfigBean getShowChartConfig() {
        return ShowChartConfig;
    }

    public int getSportType() {
        return sportType;
    }

    public List<HistorySummaryDisplayBean> getTestInterfaceDisplay() {
        return testInterfaceDisplay;
    }

    /**
     * Unlike hasConfig, a matching entry with value false does not end the scan, and the result is
     * true if any matching entry is true. For [{"pace",false},{"pace",true}] this returns true
     * where hasConfig returns false. Both guards return false before any scan.
     */
    public boolean isDisplayBeanByType(String type) {
        if (historySummaryDisplay == null) {
            return false;
        }
        if (type == null) {
            return false;
        }
        for (HistorySummaryDisplayBean bean : historySummaryDisplay) {
            // Writes one debug log line for every entry compared, on every call.
            Log.d("zhou", "bean type =" + bean.getType() + " type=" + type);
            // Calling equals on type, which was checked non-null above, lets entries with a null
            // type simply fail to match.
            if (type.equals(bean.getType()) && bean.isValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sport-type codes for which isDisplaySportData is true, holding only 1 here. Being a
     * non-transient instance field, Java serialization writes it with each object.
     */
    int[] showSportData = new int[]{1};

    /**
     * Linear membership test of sportType against showSportData. With {1}, sportType 1 gives true
     * and 2 gives false.
     */
    public boolean isDisplaySportData() {
        for (int i = 0; i < showSportData.length; i++) {
            if (sportType == showSportData[i]) {
                return true;
            }
        }
        return false;
    }

    public boolean isFromDev() {
        return isFromDev;
    }

    public boolean isNeedConnectBand() {
        return needConnectBand;
    }

    public void setDisplayDataItems(DisplayDataItemsBean displayDataItems) {
        this.displayDataItems = displayDataItems;
    }

    public void setFromDev(boolean fromDev) {
        this.isFromDev = fromDev;
    }

    public void setHistorySummaryDisplay(List<HistorySummaryDisplayBean> historySummaryDisplay) {
        this.historySummaryDisplay = historySummaryDisplay;
    }

    public void setKvalue(double kvalue) {
        Kvalue = kvalue;
    }

    public void setNeedConnectBand(boolean needConnectBand) {
        this.needConnectBand = needConnectBand;
    }

    public void setSensor(List<HistorySummaryDisplayBean> sensor) {
        this.sensor = sensor;
    }

    public void setShowChartConfig(ShowChartConfigBean showChartConfig) {
        ShowChartConfig = showChartConfig;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setTestInterfaceDisplay(List<HistorySummaryDisplayBean> testInterfaceDisplay) {
        this.testInterfaceDisplay = testInterfaceDisplay;
    }

    /**
     * Prints only sportType, the chart config and historySummaryDisplay. ShowChartConfigBean has
     * no toString of its own, so it prints as the default class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "GpsSportTypeConfigItem{" +
                "sportType=" + sportType +
                ", ShowChartConfig=" + ShowChartConfig +
                ", historySummaryDisplay=" + historySummaryDisplay +
                '}';
    }

    /**
     * Public mutable switches with no accessors, all false until assigned.
     */
    public static class ShowChartConfigBean implements Serializable {

        public boolean showAltitude;
        public boolean showCadence;
        public boolean showHeart;
        public boolean showMap;
        public boolean showPace;
        public boolean showStride;
    }

    /**
     * One type/flag pair. The type may be null, and both lookups above skip such entries.
     */
    public static class HistorySummaryDisplayBean implements Serializable {

        private String type;
        private boolean value;

        public String getType() {
            return type;
        }

        public boolean isValue() {
            return value;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(boolean value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "HistorySummaryDisplayBean{" +
                    "type='" + type + '\'' +
                    ", value=" + value +
                    '}';
        }
    }


    /**
     * Nine independent switches, all false until set. No method here reads them together or
     * derives one from another.
     */
    public static class DisplayDataItemsBean implements Serializable {

        private boolean displayAvgCadence; //平均步频
        private boolean displayAvgPace; //平均配速
        private boolean displayAvgSpeed; //平均速度
        private boolean displayConsumption; //消耗卡路里
        private boolean displayDetails; //细节
        private boolean displayDistance; //运动距离
        private boolean displaySteps; //总步数
        private boolean displayStrokeCount; //总划次
        private boolean displayTime; //运动时间

        public boolean isDisplayAvgCadence() {
            return displayAvgCadence;
        }

        public boolean isDisplayAvgPace() {
            return displayAvgPace;
        }

        public boolean isDisplayAvgSpeed() {
            return displayAvgSpeed;
        }

        public boolean isDisplayConsumption() {
            return displayConsumption;
        }

        public boolean isDisplayDetails() {
            return displayDetails;
        }

        public boolean isDisplayDistance() {
            return displayDistance;
        }

        public boolean isDisplaySteps() {
            return displaySteps;
        }

        public boolean isDisplayStrokeCount() {
            return displayStrokeCount;
        }

        public boolean isDisplayTime() {
            return displayTime;
        }

        public void setDisplayAvgCadence(boolean displayAvgCadence) {
            this.displayAvgCadence = displayAvgCadence;
        }

        public void setDisplayAvgPace(boolean displayAvgPace) {
            this.displayAvgPace = displayAvgPace;
        }

        public void setDisplayAvgSpeed(boolean displayAvgSpeed) {
            this.displayAvgSpeed = displayAvgSpeed;
        }

        public void setDisplayConsumption(boolean displayConsumption) {
            this.displayConsumption = displayConsumption;
        }

        public void setDisplayDetails(boolean displayDetails) {
            this.displayDetails = displayDetails;
        }

        public void setDisplayDistance(boolean displayDistance) {
            this.displayDistance = displayDistance;
        }

        public void setDisplaySteps(boolean displaySteps) {
            this.displaySteps = displaySteps;
        }

        public void setDisplayStrokeCount(boolean displayStrokeCount) {
            this.displayStrokeCount = displayStrokeCount;
        }

        public void setDisplayTime(boolean displayTime) {
            this.displayTime = displayTime;
        }

    }


}
