/*
 * Fetches a temperature summary for a day, a week or a month through RXJavaUtils.backProcessor and
 * passes it to the view's updateUi. Each of the three loaders first normalises the timestamp to
 * the start of its period. Its subscribe callback wraps the single record from the temperature
 * manager in a one-element list. Its onNext then hands that list to the private loadDayTemp
 * overload, which reads only element 0. The presenter can also build a per-minute heart line chart
 * in the reused heartEntrys and dataSets fields, and it maps a float deviation to colour and
 * status resources using the same thresholds.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import android.annotation.SuppressLint;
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

public class TempCardViewPresenterV2<T extends ITempDayView> extends BaseFmBlueTooth<T> {
    /**
     * Cleared and refilled by setLineChartData with exactly 1441 entries, one per minute of the
     * day; it is public, so other code can read the last chart's points.
     */
    public List<Entry> heartEntrys = new ArrayList<>();
    /**
     * Holds at most one LineDataSet; it is cleared before each chart build so old lines are not
     * drawn again.
     */
    private List<ILineDataSet> dataSets = new ArrayList<>();

    // 根据时间戳加载当天体温数据
    @SuppressLint("CheckResult")
    public void loadDayTemp(long timer) {
        //将时间戳归零，不影响按天查询
        final long dayLong = DateUtils.long2NoHMS(timer);
        // subscribe emits the query result and onNext forwards it to the view, so the view is only
        // touched from the listener's callbacks.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
            @Override
            public void onNext(List<TemperatureDataTb> temperatureDataTbs) {
                loadDayTemp(temperatureDataTbs, dayLong);
            }

            @Override
            public void onError(Throwable t) {
                Log.e("TempCardViewPresenterV2", "loadDayTemp failed", t);
            }


            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {
                List<TemperatureDataTb> listTb = new ArrayList<>();
                // The list always has exactly one element, the record returned for the day start,
                // which the private loadDayTemp reads as list.get(0).
                listTb.add(DataManagerFactory.getInstance().getTemperatureManager().getTempByCount(dayLong));
                emitter.onNext(listTb);
            }
        });
    }

    /**
     * 加载体温数据
     *
     * @param list            体温数据
     * @param currentDateLong 起始时间戳
     */
    private void loadDayTemp(List<TemperatureDataTb> list, long currentDateLong) {
        ((ITempDayView) viewRef.get()).updateUi(list.get(0));
    }

    public TempCardViewPresenterV2(T view) {
        super(view);
    }


    /**
     * Each minute m from 0 to 1440 gets the heart number of the first record whose start time
     * equals currentDateLong + 60000*m exactly, or 0 if none matches. For example, a record at
     * start + 120,000 ms lands at m = 2, while one at start + 90,000 ms matches no minute and is
     * not plotted. The inner scan makes the cost 1441 times the record count.
     */
    private void setLineChartData(long currentDateLong, List<HeartDataTb> now_list) {

        if (heartEntrys == null) {
            heartEntrys = new ArrayList<>();
        }

        heartEntrys.clear();
        // 24*60+1 = 1441 iterations, so both midnight at the start and midnight at the end of the
        // day get a point.
        for (int m = 0; m < 24 * 60 + 1; m++) {
            boolean isIn = false;

            for (int i = 0; i < now_list.size(); i++) {
                if (now_list.get(i).getStartTime() == currentDateLong + (60000 * m)) {
                    heartEntrys.add(new HeartEntry(m, (float) now_list.get(i).getHeartNumber(), DateUtils.formatDataTime(now_list.get(i).getStartTime(), "HH:mm")));
                    isIn = true;
                    break;
                }
            }

            if (!isIn) {
                heartEntrys.add(new HeartEntry(m, 0, DateUtils.formatDataTime(currentDateLong + (60000 * m), "HH:mm")));
            }

        }
        if (dataSets == null) {
            dataSets = new ArrayList<>();
        }
        dataSets.clear();

        if (heartEntrys.size() > 0) {
            LineDataSet lineDataSet = new LineDataSet(heartEntrys, "");
            lineDataSet.setColors(new int[]{MyApplication.getInstance().getResources().getColor(R.color.C23)});
            // 设置点击时监线的颜色
            lineDataSet.setHighLightColor(MyApplication.getInstance().getResources().getColor(ThemeStyleUtils.getSureThemeStyle()));
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setCircleColor(Color.parseColor("#0A84FF"));
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setCircleRadius(1.2f);
            lineDataSet.setLineWidth(1);
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.fade_red));


            dataSets.add(lineDataSet);
        }

        LineData lineData = new LineData(dataSets);

        lineData.setValueTextSize(10);
        lineData.setDrawValues(false);

        // Only the reference field is checked; viewRef.get() is dereferenced directly after it.
        if (viewRef != null) {
            ((ITempDayView) viewRef.get()).invalidateLineChart(lineData, heartEntrys.size());
        }
    }

    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
    }

    /**
     * Values from -0.5 to 0.5 inclusive give C189, values with magnitude above 0.5 up to 1 give
     * C198, and anything else gives C199, including NaN. For example, 0.7 gives C198 and -1.2
     * gives C199. Exactly 0.5 is caught by the first branch.
     */
    public int getColorByValue(float i) {
        int color;
        if (-0.5 <= i && i <= 0.5) {
            color = R.color.C189;
        } else if ((-1 <= i && i < -0.5) || (0.5 <= i && i <= 1)) {
            color = R.color.C198;
        } else {
            color = R.color.C199;
        }
        return color;
    }

    /**
     * Uses the same thresholds as getColorByValue but returns a string resource id: 0.3 gives
     * fine, -0.8 gives normal, and 1.5 gives take_care.
     */
    public int getStateByValue(float i) {
        int color;
        if (-0.5 <= i && i <= 0.5) {
            color = R.string.fine;
        } else if ((-1 <= i && i < -0.5) || (0.5 <= i && i <= 1)) {
            color = R.string.normal;
        } else {
            color = R.string.take_care;
        }
        return color;
    }


    /**
     * Queries from the start of the month and sends the result through the same single-record
     * loadDayTemp path; errors are dropped here, so the view is simply not updated.
     */
    public void loadMonthTemp(long timer) {
        final long currentDateLong = TimeEnum.MONTH.long2longStart(timer);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
            @Override
            public void onNext(List<TemperatureDataTb> temperatureDataTbs) {
                loadDayTemp(temperatureDataTbs, currentDateLong);
            }

            @Override
            public void onError(Throwable t) {

            }


            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {
                List<TemperatureDataTb> listTb = new ArrayList<>();
                listTb.add(DataManagerFactory.getInstance().getTemperatureManager().getMonthTempByCount(currentDateLong));
                emitter.onNext(listTb);
            }
        });
    }

    /**
     * Same flow as loadMonthTemp but from the start of the week, using getWeekTempByCount; errors
     * are likewise not reported.
     */
    public void loadWeekTemp(long timer) {
        final long currentDateLong = TimeEnum.WEEK.long2longStart(timer);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
            @Override
            public void onNext(List<TemperatureDataTb> temperatureDataTbs) {
                loadDayTemp(temperatureDataTbs, currentDateLong);
            }

            @Override
            public void onError(Throwable t) {

            }


            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {
                List<TemperatureDataTb> listTb = new ArrayList<>();
                listTb.add(DataManagerFactory.getInstance().getTemperatureManager().getWeekTempByCount(currentDateLong));
                emitter.onNext(listTb);
            }
        });
    }

}
