/*
 * Fills the dashboard grid of a GPS workout detail page, one cell per GpsDashboardItemBean, with a
 * label and a value plus unit. Each bean only chooses the metric; every value is read from the
 * single DevMixSportTb given at construction. The length unit comes from a stored setting read
 * once in the constructor. Average cadence is computed at bind time, either from stored step
 * points or from the count and duration, depending on the flag set by setNewModel.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.gms.internal.play_billing.AppHelpers;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.GpsDashboardItemBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;
import com.nortaro.coolring.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 提供给gps详细运动页面 dashboard的adapter
 */
public class GpsDetailDashboardAdapter extends CommonAdapter<GpsDashboardItemBean> {
    private Context mContext;
    /**
     * Read once in the constructor, so a change of unit setting shows only in a newly created
     * adapter.
     */
    private int unit;// 0:公里 1:迈
    /**
     * Defaults to false; cadence results depend on it, so setNewModel has to run before the
     * cadence cell is bound.
     */
    private boolean isNewModel;
    /**
     * Shared source for every cell; beans carry only the metric type.
     */
    private DevMixSportTb devMixSportTb;
    /**
     * Equals the highest type constant below, which runs from 1 to 8.
     */
    public static final int DEFAULT_ITEM_COUNT = 8;//默认条目数量
    public static final int DEFAULT_ITEM_DISTANCE_TYPE =1;//距离
    public static final int DEFAULT_ITEM_TIME_TYPE =2;//时间
    public static final int DEFAULT_ITEM_CONSUMPTION_TYPE =3;//消耗
    public static final int DEFAULT_ITEM_STEPS_TYPE =4;//步数
    public static final int DEFAULT_ITEM_AVG_PACE_TYPE =5;//平均配速
    public static final int DEFAULT_ITEM_AVG_SPEED_TYPE =6;//平均速度
    public static final int DEFAULT_ITEM_AVG_CADENCE_TYPE =7;//平均频率
    public static final int DEFAULT_ITEM_STROKE_COUNT_TYPE =8;//划水次数


    public GpsDetailDashboardAdapter(Context mContext, DevMixSportTb devMixSportTb) {
        super(R.layout.item_dashboard_gps);
        this.mContext = mContext;
        this.devMixSportTb = devMixSportTb;
        unit = AppHelpers.unitSetting("YDUnitLengthKey"); // 0:公里 1:迈
    }

    @Override
    public final void convert(BaseViewHolder helper, GpsDashboardItemBean item) {
        // getItemType returns a string resource id for the label, or 0 for a type outside 1–8.
        int strId=  getItemType(item);
        helper.setText(R.id.tv_item_type,strId);
        switch (item.getItemDataType()) {
            case DEFAULT_ITEM_DISTANCE_TYPE:
                // 距离
                helper.setText(R.id.tv_item_value, "" + UnitUtil.getDistance(devMixSportTb.getDistance()));
                if (unit == 0) {
                    helper.setText(R.id.tv_item_value_unit, com.nortaro.commonlib.R.string.Comment_Kilometer);
                } else {
                    helper.setText(R.id.tv_item_value_unit, com.nortaro.commonlib.R.string.CE_unitMile);
                }
                break;
            case DEFAULT_ITEM_TIME_TYPE:
                // 时长
                helper.setText(R.id.tv_item_value, DateUtils.getSportFromTime(devMixSportTb.getTotalTime()));
                helper.setText(R.id.tv_item_value_unit, "");
                break;
            case DEFAULT_ITEM_CONSUMPTION_TYPE:
                //消耗
                helper.setText(R.id.tv_item_value, StringUtils.tranK_1f(devMixSportTb.getCalorie()));
                helper.setText(R.id.tv_item_value_unit, com.nortaro.commonlib.R.string.Comment_KCAL);
                break;
            case DEFAULT_ITEM_STEPS_TYPE:
                //步数
                helper.setText(R.id.tv_item_value, devMixSportTb.getCount() + "");
                // Formatting the steps string with 0 and removing every "0" leaves just the unit
                // words to show as the label.
                helper.setText(R.id.tv_item_value_unit, String.format(WordUtil.getString(com.nortaro.commonlib.R.string.steps), 0).replace("0", ""));
                break;
            case DEFAULT_ITEM_AVG_PACE_TYPE:
                // 平均配速
                helper.setText(R.id.tv_item_value, UnitUtil.km_h2Avgpace((float) (devMixSportTb.getSpeed() * 3.6)));
                String avgpace = "/" + WordUtil.getString(unit == 0 ? com.nortaro.commonlib.R.string.Comment_Kilometer : com.nortaro.commonlib.R.string.CE_unitMile);
                helper.setText(R.id.tv_item_value_unit, avgpace);
                break;
            case DEFAULT_ITEM_AVG_SPEED_TYPE:
                // 平均速度
                float distance = UnitUtil.getDistance(devMixSportTb.getDistance());
                // Total time is divided by 3600 to get hours; with distance 5.0 and 1800 the
                // result is 0.5 hours and 10.0 per hour, and a zero time shows 0.0 instead of
                // dividing.
                float totalTime = devMixSportTb.getTotalTime() / 3600f;
                float avgSpeed = totalTime > 0 ? distance / totalTime : 0f;
                DecimalFormat df = new DecimalFormat();
                // "#0.0" keeps one decimal and a leading zero, so a speed below one still shows as
                // for example "0.8".
                String style = "#0.0";// 定义要显示的数字的格式
                df.applyPattern(style);// 将格式应用于格式化器
                String average = df.format(avgSpeed);
                helper.setText(R.id.tv_item_value, average);
                String speedUnit =  WordUtil.getString(unit == 0 ? com.nortaro.commonlib.R.string.pace_km_1 : com.nortaro.commonlib.R.string.pace_mile);
                helper.setText(R.id.tv_item_value_unit, speedUnit);
                break;
            case DEFAULT_ITEM_AVG_CADENCE_TYPE:
                //平均频率
                int loadCadenceInfoPoints = loadCadenceInfoPoints(devMixSportTb);
                helper.setText(R.id.tv_item_value,  loadCadenceInfoPoints +"");
                // Same trick as the steps label: format with 0, then strip the zeros to keep only
                // the unit text.
                helper.setText(R.id.tv_item_value_unit, String.format(WordUtil.getString(com.nortaro.commonlib.R.string.step_frequency), 0).replace("0", ""));
                break;
            case DEFAULT_ITEM_STROKE_COUNT_TYPE:
                //划水次数
                helper.setText(R.id.tv_item_value, devMixSportTb.getCount() +"");
                helper.setText(R.id.tv_item_value_unit, com.nortaro.commonlib.R.string.x_times);
                break;
            default:
                break;
        }
    }
    /**
     * Maps each metric type to its label string resource; the chain checks the same eight
     * constants as the switch in convert.
     */
    private int getItemType(GpsDashboardItemBean item){
        if(item.getItemDataType()==DEFAULT_ITEM_DISTANCE_TYPE){
            return com.nortaro.commonlib.R.string.distance;
        }else if(item.getItemDataType()==DEFAULT_ITEM_TIME_TYPE){
            return com.nortaro.commonlib.R.string.take_time;
        }else if(item.getItemDataType()==DEFAULT_ITEM_CONSUMPTION_TYPE){
            return com.nortaro.commonlib.R.string.expend;
        }else if(item.getItemDataType()==DEFAULT_ITEM_STEPS_TYPE){
            return com.nortaro.commonlib.R.string.step;
        }else if(item.getItemDataType() == DEFAULT_ITEM_AVG_PACE_TYPE){
            return com.nortaro.commonlib.R.string.Comment_Avepace;
        }else if(item.getItemDataType() == DEFAULT_ITEM_AVG_SPEED_TYPE){
            return com.nortaro.commonlib.R.string.average_velocity;
        }else if(item.getItemDataType() == DEFAULT_ITEM_AVG_CADENCE_TYPE){
            return com.nortaro.commonlib.R.string.average_step_frequency;
        }else if(item.getItemDataType() == DEFAULT_ITEM_STROKE_COUNT_TYPE){
            return com.nortaro.commonlib.R.string.stroke_count;
        }
        return 0;
    }


    /**
     * Start and end times are divided by 1000 to query the step points in seconds; the last
     * argument is 3 only for the new model with no GPS, else 1. The old model averages each
     * point's cadence times 60, so points of 2.0 and 1.5 give (120 + 90) / 2 = 105, and no points
     * gives 0. The new model divides the count by the duration in minutes: 3000 over 1500 seconds
     * is 3000 / 25 = 120. If start and end fall in the same second, that float division yields
     * infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
     */
    public int loadCadenceInfoPoints(DevMixSportTb devMixSportTb) {
        // 获取频率
        List<GpsStepInfoPointTb> gpsStepInfoPointTbs = DataManagerFactory.getInstance().getGpsStepInfoPointManager()
                .getDataList(devMixSportTb.getStartTime() / 1000,
                        devMixSportTb.getEndTime() / 1000, (isNewModel && AppUtils.isNoGPS(devMixSportTb) ? 3 : 1));
        float cadenceSum = 0;
        if (!isNewModel) {
            for (GpsStepInfoPointTb tb : gpsStepInfoPointTbs) {
                cadenceSum += tb.getCadence() * 60f;
            }
            if (!gpsStepInfoPointTbs.isEmpty()) {
                cadenceSum = cadenceSum / gpsStepInfoPointTbs.size();
            }
        } else {
            // 新手环 总步数 / 分钟数
            cadenceSum = devMixSportTb.getCount() / ((devMixSportTb.getEndTime() / 1000 - devMixSportTb.getStartTime() / 1000) / 60f);
        }
        return (int) cadenceSum;
    }

    /**
     * Each metric type becomes its own view type, so rows are recycled only among cells of the
     * same metric.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemDataType();
    }

    /**
     * Read during binding, so call this before the list is shown or refresh afterwards.
     */
    public void setNewModel(boolean newModel) {
        isNewModel = newModel;
    }
}
