/*
 * Loads one temperature summary for a day, week or month from the local temperature manager and
 * shows it through the view's updateUi. Each public loader moves the time to the period's start
 * and queries on a background thread. It then wraps the single result in a list, and onNext passes
 * the first element on. A matching message in OnDataReceived reloads today's figure.
 * setLineChartData separately builds a minute-by-minute heart-rate line for a day and hands the
 * chart data and point count to the view.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import android.graphics.Color;
import android.os.Message;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.HeartEntry;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ITempDayView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.utils.ThemeStyleUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class TempCardViewPresenter<T extends ITempDayView> extends BaseFmBlueTooth<T> {

    /**
     * Chart points rebuilt by each setLineChartData call; after a run it holds one entry per
     * minute slot, 1441 in all.
     */
    public List<Entry> heartEntrys = new ArrayList<>();
    /**
     * Line data sets reused between chart builds. They are cleared before each build, so only the
     * latest set is shown.
     */
    private List<ILineDataSet> dataSets = new ArrayList<>();
    public TempCardViewPresenter(T view) {
        super(view);

    }

    public void loadDayTemp(long dayTime) {
        // The time is cut to the start of its day before querying, so any moment in a day gives
        // the same result.
        long dateTime = DateUtils.long2NoHMS(dayTime);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
            @Override
            public void onNext(List<TemperatureDataTb> temperatureDataTbs) {
                loadDayTemp(temperatureDataTbs, dateTime);
            }

            @Override
            public void onError(Throwable e) {
                // Only the day loader logs failures; the week and month loaders ignore theirs.
                Log.e("TempCardViewPresenter", "loadDayTemp failed", e);
            }

            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {
                List<TemperatureDataTb> temperatureDataTbs = new ArrayList<>();
                TemperatureDataTb temperatureDataTb = DataManagerFactory.getInstance().getTemperatureManager().getTempByCount(dateTime);
                // The manager's result is added as returned, so updateUi gets exactly that object,
                // null included.
                temperatureDataTbs.add(temperatureDataTb);
                emitter.onNext(temperatureDataTbs);
            }
        });
    }

    public void loadMonthTemp(long dayTime) {
        // Same shape as the day loader, starting from the month start given by TimeEnum.MONTH and
        // querying getMonthTempByCount.
        long dateTime = TimeEnum.MONTH.long2longStart(dayTime);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
            @Override
            public void onNext(List<TemperatureDataTb> temperatureDataTbs) {
                loadDayTemp(temperatureDataTbs, dateTime);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {
                List<TemperatureDataTb> temperatureDataTbs = new ArrayList<>();
                TemperatureDataTb temperatureDataTb = DataManagerFactory.getInstance().getTemperatureManager().getMonthTempByCount(dateTime);
                temperatureDataTbs.add(temperatureDataTb);
                emitter.onNext(temperatureDataTbs);
            }
        });
    }

    public void loadWeekTemp(long dayTime) {
        // Same again for the week, from TimeEnum.WEEK's start with getWeekTempByCount.
        long dateTime = TimeEnum.WEEK.long2longStart(dayTime);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
            @Override
            public void onNext(List<TemperatureDataTb> temperatureDataTbs) {
                loadDayTemp(temperatureDataTbs, dateTime);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {
                List<TemperatureDataTb> temperatureDataTbs = new ArrayList<>();
                TemperatureDataTb temperatureDataTb = DataManagerFactory.getInstance().getTemperatureManager().getWeekTempByCount(dateTime);
                temperatureDataTbs.add(temperatureDataTb);
                emitter.onNext(temperatureDataTbs);
            }
        });
    }

    /**
     * Each loader puts exactly one record in the list, so only index 0 is read.
     */
    private void loadDayTemp(List<TemperatureDataTb> temperatureDataTbs, long longDay) {
        viewRef.get().updateUi(temperatureDataTbs.get(0));
    }

    @Override
    public void OnDataReceived(Message msg) {
        // super runs first, and then only the one message code checked below reloads the day
        // containing the current time.
        super.OnDataReceived(msg);
        //收到该消息时重新加载当天温度
        if (msg.what == -145984621) {
            loadDayTemp(System.currentTimeMillis());
        }
    }

    private void setLineChartData(long longDay, List<HeartDataTb> heartDataTbList) {
        if (heartEntrys == null) {
            heartEntrys = new ArrayList<>();
        }
        heartEntrys.clear();
        // Slots 0 to 1440 are minute offsets from longDay, so the last slot lands exactly 24 hours
        // later. For each slot the rows are scanned for an exact startTime match, and the first
        // match gives the heart value. Slot 90 with no match becomes a zero point labelled 01:30
        // when longDay is midnight.
        for (int i = 0; i < 1441; i++) {
            boolean isEntry = false;
            for (int j = 0; j < heartDataTbList.size(); j++) {
                // Matching is exact to the millisecond, so a row whose start is not a whole number
                // of minutes from longDay never appears.
                if (heartDataTbList.get(j).getStartTime() == longDay + (60 * 1000 * i)) {
                    isEntry = true;
                    heartEntrys.add(new HeartEntry(i, heartDataTbList.get(j).getHeartNumber(), DateUtils.formatDataTime(heartDataTbList.get(j).getStartTime(), "HH:mm")));
                    break;
                }
            }
            if (!isEntry) {
                heartEntrys.add(new HeartEntry(i, 0f, DateUtils.formatDataTime(longDay + (60 * 1000 * i), "HH:mm")));
            }
        }

        if (dataSets == null) {
            dataSets = new ArrayList<>();
        }
        dataSets.clear();

        if (heartEntrys.size() > 0) {
            LineDataSet lineDataSet = new LineDataSet(heartEntrys, "");
            // The line colour comes from the C23 resource, and the highlight colour from the
            // current theme.
            lineDataSet.setColors(MyApplication.getInstance().getResources().getColor(R.color.C23));
            lineDataSet.setHighLightColor(MyApplication.getInstance().getResources().getColor(ThemeStyleUtils.getSureThemeStyle()));
            lineDataSet.setHighlightEnabled(true);

            // Cubic Bezier mode draws a smoothed curve between the points.
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            //设置图表折线背景
            lineDataSet.setDrawFilled(true);
            //设置折线原始数据点颜色
            lineDataSet.setCircleColor(Color.parseColor("#0A84FF"));
            //设置折线原始数据点半径大小
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setCircleRadius(1.2f);

            lineDataSet.setLineWidth(1f);
            //为折线背景设置背景图片
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.fade_red));

            //添加到图表的样式数据
            dataSets.add(lineDataSet);
        }

        //构建LineData对象，并设置具体字体样式等
        LineData lineData_Bracelet = new LineData(dataSets);
        //设置数值字体大小
        lineData_Bracelet.setValueTextSize(10f);
        //不绘制数值
        lineData_Bracelet.setDrawValues(false);

        if (viewRef != null) {
            // The view receives the chart data with the point count, which is 1441 after the loop
            // above.
            viewRef.get().invalidateLineChart(lineData_Bracelet, heartEntrys.size());
        }
    }
}
