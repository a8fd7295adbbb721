/*
 * Builds the data for a sport-session detail screen from stored records whose times fall between
 * the session's start and end, converted from milliseconds to seconds. setMisSportData runs the
 * pace chart pass and then the GPS track pass. loadPaceInfoPoints sets isNewModel, fills the
 * cached list if it is empty, sizes the x axis with setLineConfig and has setPaceDatas turn
 * records into entries and statistics. setLineData then wraps those entries in chart data. Results
 * are published through mPaceConfig, which reuses one LineConfig object across calls, and
 * pointData, which holds the map points.
 */
package com.nortaro.coolring.mvp.presenter;

import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.uitl.Lg;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.GpsStepInfoPointEntry;
import com.nortaro.coolring.bean.LineConfig;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IGpsSportDetailView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.GpsPointTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;
import com.nortaro.coolring.utils.AppUtils;
import com.talsaro.v2.gps.map.loc.PointData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GpsSportDetailPresenter<T extends IGpsSportDetailView> extends BaseBlueTooth<T> {
    // 配速 数据
    public MutableLiveData<LineConfig> mPaceConfig = new MutableLiveData<>();
    /**
     * Filled with setValue, so by LiveData's rules loadGpsPoints and setMisSportData must run on
     * the main thread; mPaceConfig uses postValue instead.
     */
    public MutableLiveData<List<PointData>> pointData = new MutableLiveData<>();
    /**
     * Cached pace records. If this already holds items when loadPaceInfoPoints runs, the database
     * query is skipped and the held records are charted again.
     */
    public List<GpsStepInfoPointTb> list;
    public GpsSportDetailPresenter(T view) {
        super(view);
    }

    /**
     * Maps each stored row to its point one-to-one, keeping the query order.
     */
    private List<PointData> Gpspoit2PointData(List<GpsPointTb> list){
        List<PointData> pointDataList = new ArrayList<>();
        for (GpsPointTb gpsPointTb : list){
            pointDataList.add(gpsPointTb.getGpsPoint());
        }
        return pointDataList;
    }

    /**
     * Set by loadPaceInfoPoints when type-3 records exist for the session, and read by
     * setPaceDatas to choose how values are derived.
     */
    public boolean isNewModel;
    private void loadGpsPoints(DevMixSportTb devMixSportTb){
        List<GpsPointTb> points = DataManagerFactory.getInstance().getGpsPointDataManager().getGpsPoints(devMixSportTb.getStartTime() / 1000, devMixSportTb.getEndTime() / 1000);
        pointData.setValue(Gpspoit2PointData(points));
    }

    public static String getPaceStrBySpeed(float speed) {
        // 获取配速的格式化字符串
        int s = UnitUtil.m_s2pace(speed);
        // A zero result yields an empty label rather than a formatted pace.
        if(s == 0){
            return  "";
        }else{
            return UnitUtil.getPaceByTime(s);
        }
    }

    /**
     * 为曲线添加数据
     *
     * @param yVals1
     */
    private void setLineData(ArrayList<Entry> yVals1, LineConfig lineConfig) {

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        // With no entries the LineData is built with zero data sets, and below it is not stored.
        if (yVals1.size() > 0) {
            LineDataSet set1 = new LineDataSet(yVals1, "");
            set1.setColors(new int[]{MyApplication.getInstance().getResources().getColor(lineConfig.linecolor)});
            set1.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            set1.setDrawCircles(false);//不绘制节点
            set1.setDrawFilled(true);//开启填充
            set1.setFillDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), lineConfig.fade_shape));//填充背景
            dataSets.add(set1); // add the datasets
        }
        Log.d("zhou", "datasets = " + dataSets.size() + "yVals1" + yVals1.size());
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);
        // Only non-empty input replaces mLineData. setPaceDatas always passes at least a
        // placeholder, so on that path it is always replaced.
        if (yVals1.size() != 0) {
            lineConfig.mLineData = data;
        }
    }

    /**
     * Requires fade_shape and linecolor to be set before setLineData resolves them as resources;
     * the lines below set them in that order.
     */
    private void setPaceDatas(DevMixSportTb devMixSportTb, List<GpsStepInfoPointTb> list, LineConfig<GpsStepInfoPointTb> lineConfig){
        if (list == null)
            return;
        // minSpace tracks the smallest non-zero value and stays 0 if every value is 0.
        float minSpace = 0;
        float avgSpeed = 0;
        float maxSpeed = 0;
        float minSpeed = 0;
        float avgCadence = 0;
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        String formatStr = "HH:mm";
        DateFormat dateFormat = new SimpleDateFormat(formatStr);
        // minSpeed starts from the first record's pace in both branches, so it is at most that
        // pace.
        if (list.size() > 0)
            minSpeed = list.get(0).getPace();
        if(isNewModel && AppUtils.isNoGPS(devMixSportTb)){
            GpsStepInfoPointTb lastTb = null;
            for (GpsStepInfoPointTb spt : list){
                // The first record only becomes the reference. Its difference to itself is 0, so
                // it adds no entry.
                if(lastTb == null){
                    lastTb = spt;
                }
                // Only records more than 60 s after the last accepted one produce an entry.
                // Records inside that window are skipped without moving lastTb.
                if(spt.getTime() - lastTb.getTime() > 60 ){
                    // Rates per minute from counter differences: reserveInt_2 going 100 to 130
                    // over 90 s gives 30 / 1.5 = 20.
                    float cal = (spt.getReserveInt_2() - lastTb.getReserveInt_2()) / ((spt.getTime() - lastTb.getTime()) * 1.0f / 60);
                    float cadence = (spt.getReserveInt_1() - lastTb.getReserveInt_1()) / ((spt.getTime() - lastTb.getTime()) * 1.0f / 60);
                    String ss = dateFormat.format(new Date(spt.getTime() * 1000L));
                    // x is seconds since the session start, because startTime is whole-second
                    // milliseconds divided back to seconds.
                    yVals1.add(new GpsStepInfoPointEntry(spt.getTime() - lineConfig.startTime / 1000 ,cal,ss,1));
                    avgSpeed = avgSpeed + cal;
                    avgCadence = avgCadence + cadence;
                    if (cal > maxSpeed)
                        maxSpeed = cal;
                    if (cal < minSpeed)
                        minSpeed = cal;
                    lastTb = spt;
                    if (cal == 0)//当前配速为0跳过更新最小值
                        continue;
                    if (cal < minSpace || minSpace == 0)
                        minSpace = cal;
                }
            }
        }else{
            for (GpsStepInfoPointTb spt : list) {
                float speed = spt.getPace();
                // Cadence is scaled by 60 here, as in loadCadenceInfoPoints.
                float cadence  = spt.getCadence()*60;
                String ss = dateFormat.format(new Date(spt.getTime() * 1000L));
                yVals1.add(new GpsStepInfoPointEntry(spt.getTime() - lineConfig.startTime / 1000 ,speed,ss,1));
                avgSpeed = avgSpeed + speed;
                avgCadence = avgCadence + cadence;
                if (speed > maxSpeed)
                    maxSpeed = speed;
                if (speed < minSpeed)
                    minSpeed = speed;
                if (speed == 0)//当前配速为0跳过更新最小值
                    continue;
                if (speed < minSpace || minSpace == 0)
                    minSpace = speed;

            }
        }

        // Averages are taken over entries, not raw records, so in the first branch skipped records
        // do not count.
        if (yVals1.size() != 0) {
            avgSpeed = avgSpeed / yVals1.size();
            avgCadence = avgCadence / yVals1.size();
        }

        // An empty series gets a single (0, 0) placeholder so the chart still has data. The
        // averages are already 0 by then, and yVals1size reports 1.
        if (yVals1.size() == 0) {
            yVals1.add(new GpsStepInfoPointEntry(0f, 0f,"",1));
            lineConfig.isEmpty = true;
        } else {
            lineConfig.isEmpty = false;
        }
        lineConfig.fade_shape = R.drawable.fade_pace;
        lineConfig.linecolor = R.color.C302;
        setLineData(yVals1, lineConfig);
        // Max is truncated and raised by one for headroom, for example 7.6 becomes 8. A zero max
        // leaves the previous maxValue in place.
        if(maxSpeed != 0){
            lineConfig.maxValue = (long) maxSpeed + 1;//多加一个值，这样可以往上拉高一点。
        }
        lineConfig.minValue = (long) minSpeed;
        lineConfig.minSpace = minSpace;
        lineConfig.avgValue = (long) avgSpeed;
        lineConfig.avgCadence = (long) avgCadence;
        lineConfig.yVals1size = yVals1.size();
        // Y-axis labels are formatted through getPaceStrBySpeed, so values that give 0 show as
        // blank labels.
        lineConfig.mIAxisValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Log.d("zhou","value = " + value);
                return getPaceStrBySpeed(value);
            }
        };
    }

    public int loadCadenceInfoPoints(DevMixSportTb devMixSportTb) {
        // 拿到所有的记录
        List<GpsStepInfoPointTb> stepInfoPoints = DataManagerFactory.getInstance().getGpsStepInfoPointManager().getDataList(devMixSportTb.getStartTime() / 1000,
                devMixSportTb.getEndTime() / 1000,1);
        float totalCadence = 0;
        for (GpsStepInfoPointTb step :stepInfoPoints){
            totalCadence  += (step.getCadence()*60);
        }
        // The average of cadence times 60 over type-1 records, or 0 when there are none. The cast
        // truncates the fraction.
        return (int) (stepInfoPoints.size() == 0 ? totalCadence : (totalCadence / stepInfoPoints.size()));
    }

    public void loadPaceInfoPoints(DevMixSportTb devMixSportTb) {
        if(devMixSportTb == null){
            return;
        }
        DataManagerFactory managerFactory = DataManagerFactory.getInstance();
        List<GpsStepInfoPointTb> stepPoints3 = managerFactory.getGpsStepInfoPointManager().getDataList2(devMixSportTb.getStartTime() / 1000,
                devMixSportTb.getEndTime() / 1000, 3);
        // A query of type-3 records only decides the mode; its rows are not charted.
        isNewModel = !stepPoints3.isEmpty();
        if(list == null || list.isEmpty()){
            // Type 3 is charted when the new model applies and AppUtils.isNoGPS holds; otherwise
            // type 2 is charted.
            list = managerFactory.getGpsStepInfoPointManager().getDataList(devMixSportTb.getStartTime() / 1000,
                    devMixSportTb.getEndTime() / 1000, isNewModel && AppUtils.isNoGPS(devMixSportTb) ? 3 : 2);
        }

        LineConfig<GpsStepInfoPointTb> lineConfig;
        // Reusing the posted object keeps fields that this pass does not overwrite, such as
        // maxValue when the max is 0.
        if (mPaceConfig.getValue() == null)
            lineConfig = new LineConfig<GpsStepInfoPointTb>();
        else
            lineConfig = mPaceConfig.getValue();
        // Truncates to whole seconds in milliseconds, for example 1234567 becomes 1234000.
        lineConfig.startTime = devMixSportTb.getStartTime() / 1000 * 1000;
        lineConfig.endTime = devMixSportTb.getEndTime() / 1000 * 1000;
        setLineConfig(devMixSportTb.getStartTime() / 1000 * 1000, devMixSportTb.getEndTime() / 1000 * 1000, lineConfig);//设置横坐标范围和labelNum
        setPaceDatas(devMixSportTb,list, lineConfig);
        lineConfig.spaceBottom = 50;
        lineConfig.spaceTop = 50;
        lineConfig.labelCount = 5;//设置label个数
        // postValue is used here, so the pace pass may run off the main thread.
        mPaceConfig.postValue(lineConfig);
        Lg.e("原始配速信息:" + list);
        Lg.e("配速lineConfig信息:" + lineConfig);
    }


    /**
     * 设置历史数据曲线横坐标的起始，终止点时间，labelnum
     *
     * @param mStartTs
     * @param mEndTs
     * @param lineConfig
     */
    public void setLineConfig(long mStartTs, long mEndTs, LineConfig lineConfig) {

        mStartTs = mStartTs / 1000;//毫秒到秒
        mEndTs = mEndTs / 1000;//毫秒到秒
        // The session length in whole seconds. The int cast assumes it fits an int.
        int totalSec = (int) (mEndTs - mStartTs);
        int totalMin = totalSec / 60;
        int realMin = totalMin + 1;

        int realMax = realMin;
        int labelNum = 0;
        // Short sessions get one extra minute and one label per minute: 300 s gives totalMin 5,
        // realMin 6, realMax 7, labelNum 7 and an axis of 0 to 360 s.
        if (totalSec <= 6 * 60) {
            realMax = realMin + 1;
            labelNum = realMax;
        } else {
            // The branch with the smaller remainder is chosen: realMin 17 has remainders 2 and 5,
            // so it takes multiples of 6, giving realMax 18, labelNum 7 and an axis maximum of
            // 1020 s.
            if (realMin % 5 > realMin % 6) {//取向上最接近的整5/6
                realMax = ((realMin / 5) + 1) * 5;
                labelNum = 6;
            } else {
                realMax = ((realMin / 6) + 1) * 6;
                labelNum = 7;
            }
        }

        lineConfig.axisMinimum = 0;
        // The axis ends one minute below realMax, given in seconds.
        lineConfig.axisMaxmum = (realMax - 1) * 60;
        lineConfig.labelNum = labelNum;
    }

    public void setMisSportData(DevMixSportTb tb){
        // The pace pass runs before the GPS track is loaded.
        loadPaceInfoPoints(tb);
        loadGpsPoints(tb);
    }
}
