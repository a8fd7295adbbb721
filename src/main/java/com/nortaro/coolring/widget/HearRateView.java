/*
 * Shows a home-screen heart-rate card: it inflates its layout, loads today's heart records and
 * shows the latest reading when it falls on today, or a no-data state otherwise.
 * loadDayHeart(long) runs the day query through RXJavaUtils.backProcessor and hands the list to
 * the private loadDayHeart overload, which computes sum and maximum and passes them to upHeartText
 * for the text, time and icon. The check button opens a measuring screen only when the ring is
 * connected, not charging and above 5 battery, and tapping anywhere else on the card opens
 * HeartRateActivity. The chart set-up and per-minute chart filling are separate steps that fill
 * mLineChart, heartEntrys and dataSets.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.HeartEntry;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.view.activity.DetectionNoteActivity;
import com.nortaro.coolring.mvp.view.activity.HeartRateActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class HearRateView extends LinearLayout implements View.OnClickListener {
    private LineChart mLineChart;
    /**
     * Text views for the measure button, the value, its unit, the no-data label and the reading's
     * date and time; all are bound in findViews.
     */
    private TextView tv_check, tv_avgHeart, tv_avgHeart_unit, tv_avgHeart_no_data, tv_time;

    private ImageView iv_hear, iv_detail;

    /**
     * Per-minute chart points built by setLineChartData, with one entry per minute of the day and
     * 0 for minutes with no record.
     */
    private List<Entry> heartEntrys = new ArrayList<>();
    private List<ILineDataSet> dataSets = new ArrayList<>();

    /**
     * Kept so the click handlers and the RTL check can use the context passed to the constructor.
     */
    private Context context;



    public HearRateView(Context context) {
        this(context, null);
        this.context = context;
    }

    public HearRateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Every constructor ends here: the layout is added as a child, views are bound, today's data
     * is requested at once, and the whole card becomes clickable with this as its listener.
     */
    public HearRateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_home_hear_rate, null));
        findViews();
        loadDayHeart(System.currentTimeMillis());
        setOnClickListener(this);

    }

    private void findViews() {
        mLineChart = (LineChart) findViewById(R.id.lineChart);
        tv_avgHeart = findViewById(R.id.tv_avgHeart);
        tv_avgHeart_unit = findViewById(R.id.tv_avgHeart_unit);
        tv_avgHeart_no_data = findViewById(R.id.tv_avgHeart_not_data);
        iv_hear = findViewById(R.id.iv_hear);
        iv_detail = findViewById(R.id.iv_detail);
        tv_time = findViewById(R.id.tv_time);
        tv_check = findViewById(R.id.tv_check);

        // Measuring needs a connected ring; the charging and battery checks below each return
        // early with a toast, and only an unconnected ring reaches the dialog at the end.
        tv_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(K6BlueTools.isConnectOk()){

                    K6_DATA_TYPE_BATTERY_INFO battery_info =  AppUtils.battery_info;

                    if(battery_info!=null&&battery_info.isChargerStatus()){//正在充电时不可测量
                        ToastUtil.showToast(com.nortaro.commonlib.R.string.charging_cannot_used);
                        return;
                    }

                    // The battery level is stored as a string, so it is parsed here; a level of 5
                    // or below cancels the measurement with a low-battery toast.
                    if(Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY())> 5){
                        //显示检测时的检测项说明
                        boolean showTime = SPUtils.getBoolean("CHENCK_TIME_VIEW", true);
                        // The saved flag defaults to true, so the explanation screen comes first
                        // unless the flag has been stored as false, in which case the real
                        // measuring screen opens directly.
                        Class<?> cls = showTime ? DetectionNoteActivity.class : RealMeasuringActivity.class;
                        Intent intent = new Intent(getContext(), cls);
                        intent.putExtra("CHECKTYPE", 0);
                        getContext().startActivity(intent);

                    }else{  //电量不高于5  取消本次测量
                        ToastUtil.showToast(com.nortaro.commonlib.R.string.battery_low_tip);
                        return;
                    }

                    return;
                }
                AppUtils.showUnconnectedDevDialog(context);

            }
        });

        // For right-to-left layouts the arrow icon is swapped for its mirrored version.
        if (FontUtil.isRtl(context)) {
            iv_detail.setImageResource(com.nortaro.commonlib.R.mipmap.ic_more_rtl);
        }
    }


    /**
     * Sets up a draggable chart with zoom turned off, no right axis and no description, a 24-hour
     * x axis and a fixed 10 to 220 y axis with hidden labels.
     */
    private void initLineChar() {
        mLineChart.setDrawGridBackground(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleMinima(1f, 0f);

        mLineChart.setScaleEnabled(false);
        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(false);
        mLineChart.setAutoScaleMinMaxEnabled(false);

        mLineChart.setPinchZoom(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.setBorderColor(Color.parseColor("#00000000"));
        mLineChart.setDrawBorders(false);
        mLineChart.getViewPortHandler().setMaximumScaleX(4);//x轴放大的最大倍数
        mLineChart.getDescription().setEnabled(false);

        Legend legend = mLineChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);

        legend.setEnabled(true);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C10));
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        //x轴坐标数量
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values at or below 0 give "00" and values at or above 1440 give "23:59"; this
                // catches the axis ends before the switch runs.
                if (value <= 0 || value >= 1440) {
                    if (value <= 0) {
                        return "00";
                    } else {
                        return "23:59";
                    }
                }
                // The value is truncated, so only values whose integer part is one of the listed
                // multiples of 200 get a label; for example 400.7 gives 400 and the label "07",
                // while 450 gives an empty string.
                int index = (int) value;
                String xLabel = "";
                switch (index) {
                    case 0:
                        xLabel = "00";
                        break;
                    case 200:
                        xLabel = "03";
                        break;
                    case 400:
                        xLabel = "07";
                        break;
                    case 600:
                        xLabel = "12";
                        break;
                    case 800:
                        xLabel = "15";
                        break;
                    case 1000:
                        xLabel = "18";
                        break;
                    case 1200:
                        xLabel = "21";
                        break;
                    case 1400:
                        xLabel = "24";
                        break;
                }
                return xLabel;
            }
        });
        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setAxisLineColor(0x00FFFFFF);
        axisLeft.setGridColor(-13355980);
        axisLeft.enableGridDashedLine(5, 5, 0f);
        axisLeft.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C09));
        // The fixed range 10 to 220 keeps the line scale the same from day to day instead of
        // fitting it to the data.
        axisLeft.setAxisMinimum(10f);
        axisLeft.setDrawLabels(false);
        axisLeft.setAxisMaximum(220);
        //设置底部和顶部空余空间
        axisLeft.setSpaceBottom(0);
        axisLeft.setSpaceTop(40);

        axisLeft.setLabelCount(5);
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return ((int) value) + "";
            }
        });
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null) {
                    try {
                        // The cast expects HeartEntry points, which is what setLineChartData
                        // creates; any exception from the cast or the handler is caught and
                        // printed so a tap cannot crash the view.
                        showCurrentValue((int) e.getY(), ((HeartEntry) e).mHeartDate);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    private void showCurrentValue(int heartValue, String heartDate) {
    }

    /**
     * Replaces the chart data, scrolls so the given x value is in view, then redraws.
     */
    private void invalidateLineChart(LineData data, int xAxis) {
        mLineChart.setData(data);
        mLineChart.moveViewToX(xAxis);
        mLineChart.invalidate();
    }

    public void loadDayHeart(long startTime) {
        // The query window starts at the value long2NoHMS returns and spans 60*60*24*1000 =
        // 86,400,000 ms, i.e. 24 hours.
        final long finalStartDayTime = DateUtils.long2NoHMS(startTime);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartDataTb>> e) {
                List<HeartDataTb> dataTbList = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(finalStartDayTime, finalStartDayTime + 60 * 60 * 24 * 1000);
                // A null result becomes an empty list, so onNext always gets a list and the
                // no-data branch handles an empty day.
                if (dataTbList == null) {
                    dataTbList = new ArrayList<>();
                }
                e.onNext(dataTbList);
            }

            @Override
            public void onNext(List<HeartDataTb> dataTbList) {
                loadDayHeart(dataTbList, finalStartDayTime);
            }

            // Errors are ignored, so a failed query leaves the card as it was.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void loadDayHeart(List<HeartDataTb> dataTbList, long timeStart) {
        // Sums and finds the maximum of the heart numbers, then uses the last record in list order
        // as the reading to show.
        int heartSum = 0;
        int maxHeart = 0;
        for (HeartDataTb heartData : dataTbList) {
            heartData.setStartTime(heartData.getStartTime());
            if (maxHeart < heartData.getHeartNumber()) {
                maxHeart = heartData.getHeartNumber();
            }
            heartSum += heartData.getHeartNumber();
        }
        // An empty list or a sum of 0 selects the no-data state; otherwise the average is integer
        // division, e.g. 70, 80 and 91 give 241 / 3 = 80.
        if (heartSum > 0 && dataTbList.size() > 0) {
            upHeartText(heartSum / dataTbList.size(), maxHeart, dataTbList.get(dataTbList.size() - 1));
        } else {
            upHeartText(0, 0, null);
        }
    }

    /**
     * A null record, or one whose day differs from today's per long2NoHMS, shows the no-data label
     * with today's date; otherwise the record's own heart number is shown with its date and time
     * and the filled heart icon.
     */
    private void upHeartText(int avgHeart, int maxHeart, HeartDataTb tb) {
        if (tb == null) {
            tv_avgHeart.setVisibility(GONE);
            tv_avgHeart_unit.setVisibility(GONE);
            tv_avgHeart_no_data.setVisibility(VISIBLE);
            tv_avgHeart.setText("--");
            tv_avgHeart_unit.setText("-- bpm");
            tv_time.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
            iv_hear.setImageResource(com.nortaro.commonlib.R.mipmap.icon_hear_rate);
        } else {
            if (DateUtils.long2NoHMS(System.currentTimeMillis()) == DateUtils.long2NoHMS(tb.getStartTime())) {
                tv_avgHeart.setVisibility(VISIBLE);
                tv_avgHeart_unit.setVisibility(VISIBLE);
                tv_avgHeart_no_data.setVisibility(GONE);
                // The record's heart number is shown here; avgHeart and maxHeart do not change any
                // view in this method.
                tv_avgHeart.setText("" + tb.getHeartNumber());
                tv_avgHeart_unit.setText("bpm");
                tv_time.setText(DateUtils.formatDataTime(tb.getStartTime(), "dd/MM/yyyy HH:mm"));
                iv_hear.setImageResource(com.nortaro.commonlib.R.mipmap.icon_hear_rate1);
            } else {
                tv_avgHeart.setVisibility(GONE);
                tv_avgHeart_unit.setVisibility(GONE);
                tv_avgHeart_no_data.setVisibility(VISIBLE);
                tv_avgHeart.setText("--");
                tv_avgHeart_unit.setText("-- bpm");
                tv_time.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
                iv_hear.setImageResource(com.nortaro.commonlib.R.mipmap.icon_hear_rate);
            }
        }
    }

    /**
     * Builds 1440 points, one for each minute after startTime; a record fills minute i only when
     * its start time equals startTime + i*60,000 exactly, e.g. a record 90 minutes after startTime
     * fills point 90, and an unmatched minute gets 0.
     */
    private void setLineChartData(long startTime, List<HeartDataTb> dataTbList) {
        if (heartEntrys == null) {
            heartEntrys = new ArrayList<>();
        }
        heartEntrys.clear();
        for (int i = 0; i < 1440; i++) {
            boolean hasSave = false;
            // Each of the 1440 minutes scans the whole list, and the first matching record wins,
            // so a duplicate start time is ignored.
            for (int j = 0; j < dataTbList.size(); j++) {
                if (dataTbList.get(j).getStartTime() == startTime + i * 60 * 1000) {
                    hasSave = true;
                    heartEntrys.add(new HeartEntry(i, (float) dataTbList.get(j).getHeartNumber(), DateUtils.formatDataTime(dataTbList.get(j).getStartTime(), "HH")));
                    break;
                }
            }
            if (!hasSave) {
                heartEntrys.add(new HeartEntry(i, 0f, DateUtils.formatDataTime(startTime + i * 60 * 1000, "HH")));
            }
        }
        if (dataSets == null) {
            dataSets = new ArrayList<>();
        }
        dataSets.clear();
        // After the loop the list always holds 1440 points, so one styled data set is added: a
        // smooth curve with no circles, no highlighting, and a gradient fill under the line.
        if (heartEntrys.size() > 0) {
            LineDataSet set1 = null;
            set1 = new LineDataSet(heartEntrys, "");

            //折线的颜色
            set1.setColors(new int[]{MyApplication.getInstance().getResources().getColor(com.nortaro.commonlib.R.color.C23)});

            //设置点高亮模式
            set1.setHighlightEnabled(false);
            //设置线的模式
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            //设置线下面的空间是否要颜色填充
            set1.setDrawFilled(true);

            //不绘制数据点圆圈
            set1.setDrawCircles(false);

            //渐变
            Drawable drawable = ContextCompat.getDrawable(MyApplication.getInstance(), com.nortaro.commonlib.R.drawable.fade_red);
            set1.setFillDrawable(drawable);
            dataSets.add(set1);
        }
        com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(dataSets);
        data.setValueTextSize(10);
        data.setDrawValues(false);
        // Passing the point count (1440) scrolls the view to the end of the day.
        invalidateLineChart(data, heartEntrys.size());
    }

    /**
     * Lets the hosting screen show or hide the measure button.
     */
    public void checkSetVisibility(int visibility){
        tv_check.setVisibility(visibility);
    }

    /**
     * A tap on the card outside the check button opens the heart-rate detail screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, HeartRateActivity.class);
        context.startActivity(intent);
    }


}
