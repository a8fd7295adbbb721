/*
 * Loads one day's HeartRVDataTb records on a background thread, filters them to that day and sorts
 * them by start time, then reports the latest value and the max, average and min to the view. The
 * same filtered list is turned into line-chart points: one point per record for up to 24 records,
 * otherwise one median point per fixed-minute bucket. The points then pass through spike filters
 * and weighted smoothing before being wrapped in LineData. The fields heartEntrys and dataSets are
 * cleared and refilled on every load, so they always hold the most recently drawn curve.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import android.os.Message;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.HeartEntry;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IHeartRateDayView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.HeartRVDataTb;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HeartRateVarDayPresenter<T extends IHeartRateDayView>
        extends BaseFmBlueTooth<T> {

    /**
     * Holds the optimized points of the last drawn curve; it is public and is replaced in place by
     * setLineChartData.
     */
    public List<Entry> heartEntrys = new ArrayList<>();
    /**
     * Reused list that holds at most one data set, the single curve built in setLineChartData.
     */
    private List<ILineDataSet> dataSets = new ArrayList<>();

    public HeartRateVarDayPresenter(T baseView) {
        super(baseView);
    }

    /**
     * Added to every stored number before it is shown or plotted, so a stored 25 displays as 65;
     * it is also the fallback median for a bucket with no usable values.
     */
    public static final int DEFAULT_VALUE = 40;

    @Override
    public void OnDataReceived(Message msg) {
        // The base class handles the message first; only the one code checked below triggers a
        // reload of the current day.
        super.OnDataReceived(msg);
        int flag = msg.what;
        if(flag == -157464393) {
            long time = System.currentTimeMillis();
            loadDayHeart(time);
        }
    }

    public void loadDayHeart(long time) {
        long dayTime = DateUtils.long2NoHMS(time);
        // The query runs in subscribe and its result reaches handleDayHeart through onNext, so all
        // chart and statistics work happens in the callback.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartRVDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartRVDataTb>> emitter) {
                // The window is the half-open range from dayTime to dayTime plus 86,400,000 ms,
                // matching the range that filterAndSort keeps.
                List<HeartRVDataTb> list = DataManagerFactory.getInstance()
                        .getHeartRVDataManager()
                        .getHeartRVDataList(dayTime, dayTime + 24 * 60 * 60 * 1000);
                // A null result becomes an empty list, so onNext always receives a list and the
                // view is always updated.
                if(list == null) {
                    list = new ArrayList<>();
                }
                emitter.onNext(list);
            }

            @Override
            public void onNext(List<HeartRVDataTb> heartRvDataTbs) {
                handleDayHeart(heartRvDataTbs, dayTime);
            }

            // Errors are ignored, so a failed query leaves the view showing what it had before.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void handleDayHeart(List<HeartRVDataTb> list, long dayTime) {
        List<HeartRVDataTb> validList = filterAndSort(list, dayTime);

        // max starts at 0 and min is seeded from the first value; because negatives were already
        // filtered out, max 0 cannot hide a real value. For values 20, 35 and 28 this gives max
        // 35, min 20 and sum 83.
        int max = 0;
        int min = 0;
        int sum = 0;
        int count = 0;

        for(HeartRVDataTb item : validList) {
            int value = item.getHeartRvRomNumber();
            if(count == 0) {
                min = value;
            }
            if(value > max) {
                max = value;
            }
            if(value < min) {
                min = value;
            }
            sum += value;
            count++;
        }

        if(isBaseView()) {
            if(count > 0) {
                // The list is sorted by ascending start time, so the last element is the latest
                // reading; its shown value includes DEFAULT_VALUE.
                HeartRVDataTb latest = validList.get(validList.size() - 1);
                viewRef.get().showCurrentValue(
                        latest.getHeartRvRomNumber() + DEFAULT_VALUE,
                        formatHeartDate(latest.getStartTime())
                );
            } else {
                // With no readings for the day, 0 is shown together with the current time in the
                // same month-day hour:minute pattern.
                viewRef.get().showCurrentValue(
                        0,
                        DateUtils.getDataTimeFormatter(System.currentTimeMillis(), "MM月dd日 HH:mm")
                );
            }
        }

        // Unlike the current value and the chart, these statistics use the stored numbers without
        // DEFAULT_VALUE added.
        HeartDataTb data = new HeartDataTb();
        if(count == 0) {
            data.setMaxHeart(0);
            data.setAvgHeart(0);
            data.setMinHeart(0);
        } else if(count == 1) {
            data.setMaxHeart(max);
            data.setAvgHeart(max);
            data.setMinHeart(max);
        } else {
            data.setMaxHeart(max);
            // Integer division truncates, so the sum 83 over 3 readings gives an average of 27.
            data.setAvgHeart(sum / count);
            data.setMinHeart(min);
        }

        if(isBaseView()) {
            viewRef.get().updateUi(data);
        }

        // The chart is built from the same filtered and sorted list that the statistics used.
        setLineChartData(dayTime, validList);
    }

    private List<HeartRVDataTb> filterAndSort(List<HeartRVDataTb> list, long dayTime) {
        List<HeartRVDataTb> validList = new ArrayList<>();
        if(list == null || list.isEmpty()) {
            return validList;
        }
        long dayEnd = dayTime + 24 * 60 * 60 * 1000;
        for(HeartRVDataTb item : list) {
            if(item == null) {
                continue;
            }
            long startTime = item.getStartTime();
            int value = item.getHeartRvRomNumber();
            // Only records whose start time falls in the day's half-open window and whose value is
            // non-negative are kept; null items are skipped.
            if(startTime < dayTime || startTime >= dayEnd || value < 0) {
                continue;
            }
            validList.add(item);
        }
        // Collections.sort is stable, so records with equal start times keep their query order.
        Collections.sort(validList, new Comparator<HeartRVDataTb>() {
            @Override
            public int compare(HeartRVDataTb o1, HeartRVDataTb o2) {
                return Long.compare(o1.getStartTime(), o2.getStartTime());
            }
        });
        return validList;
    }

    private List<HeartEntry> buildRawEntries(long dayTime, List<HeartRVDataTb> list) {
        List<HeartEntry> entries = new ArrayList<>();
        for(HeartRVDataTb item : list) {
            // Converts the start time to a minute of the day, for example 08:30 becomes 510, and
            // clamps the result to 0 through 1439.
            int minuteOfDay = (int) ((item.getStartTime() - dayTime) / (60 * 1000));
            if(minuteOfDay < 0) {
                minuteOfDay = 0;
            } else if(minuteOfDay > 1439) {
                minuteOfDay = 1439;
            }
            entries.add(new HeartEntry(
                    minuteOfDay,
                    item.getHeartRvRomNumber() + DEFAULT_VALUE,
                    formatHeartDate(item.getStartTime())
            ));
        }
        return entries;
    }

    private List<HeartEntry> bucketHeartData(long dayTime, List<HeartRVDataTb> list, int bucketMinutes) {
        // Ceiling division gives 96 buckets for 15 minutes, 144 for 10, 288 for 5 and 480 for 3.
        int bucketCount = (1440 + bucketMinutes - 1) / bucketMinutes;
        List<List<HeartRVDataTb>> buckets = new ArrayList<>();
        for(int i = 0; i < bucketCount; i++) {
            buckets.add(new ArrayList<HeartRVDataTb>());
        }

        for(HeartRVDataTb item : list) {
            int minuteOfDay = (int) ((item.getStartTime() - dayTime) / (60 * 1000));
            if(minuteOfDay < 0 || minuteOfDay > 1439) {
                continue;
            }
            // Since minuteOfDay is at most 1439, the index always falls inside the bucket list;
            // with 15-minute buckets, minute 510 goes to bucket 34.
            int index = minuteOfDay / bucketMinutes;
            if(index < 0 || index >= buckets.size()) {
                continue;
            }
            buckets.get(index).add(item);
        }

        List<HeartEntry> entries = new ArrayList<>();
        for(List<HeartRVDataTb> bucket : buckets) {
            if(bucket == null || bucket.isEmpty()) {
                continue;
            }
            // Sorting puts the latest record last; that record supplies the point's x position and
            // label, not the bucket's start minute.
            Collections.sort(bucket, new Comparator<HeartRVDataTb>() {
                @Override
                public int compare(HeartRVDataTb o1, HeartRVDataTb o2) {
                    return Long.compare(o1.getStartTime(), o2.getStartTime());
                }
            });
            float medianValue = calculateMedianDisplayValue(bucket);
            HeartRVDataTb representative = bucket.get(bucket.size() - 1);
            int minuteOfDay = (int) ((representative.getStartTime() - dayTime) / (60 * 1000));
            if(minuteOfDay < 0) {
                minuteOfDay = 0;
            } else if(minuteOfDay > 1439) {
                minuteOfDay = 1439;
            }
            entries.add(new HeartEntry(
                    minuteOfDay,
                    medianValue,
                    formatHeartDate(representative.getStartTime())
            ));
        }
        return entries;
    }

    /**
     * Used only when there are more than 24 records: 300 or more gives 15 minutes, 180 to 299
     * gives 10, 90 to 179 gives 5 and 25 to 89 gives 3.
     */
    private int calculateBucketMinutes(int totalCount) {
        if(totalCount >= 300) {
            return 15;
        }
        if(totalCount >= 180) {
            return 10;
        }
        if(totalCount >= 90) {
            return 5;
        }
        return 3;
    }

    /**
     * Takes the median of the offset values; for an even count it averages the middle two, so 60,
     * 64, 70 and 72 give 67. Buckets from bucketHeartData are non-empty and hold only non-negative
     * values, so the DEFAULT_VALUE fallback is not reached from there.
     */
    private float calculateMedianDisplayValue(List<HeartRVDataTb> bucket) {
        List<Integer> values = new ArrayList<>();
        for(HeartRVDataTb item : bucket) {
            if(item.getHeartRvRomNumber() >= 0) {
                values.add(item.getHeartRvRomNumber() + DEFAULT_VALUE);
            }
        }
        if(values.isEmpty()) {
            return DEFAULT_VALUE;
        }
        Collections.sort(values);
        int size = values.size();
        int middle = size / 2;
        if(size % 2 == 0) {
            return (values.get(middle - 1) + values.get(middle)) / 2f;
        }
        return values.get(middle);
    }

    /**
     * An interior point that differs by at least 12 from both neighbours, while the neighbours lie
     * within 8 of each other, is replaced by the neighbours' mean; 60, 80, 62 becomes 60, 61, 62.
     * Neighbours are read from the input list, so one replacement never affects the next, and the
     * end points are copied unchanged.
     */
    private List<HeartEntry> filterSinglePointSpikes(List<HeartEntry> list) {
        List<HeartEntry> result = new ArrayList<>();
        if(list == null || list.isEmpty()) {
            return result;
        }
        result.add(copyHeartEntry(list.get(0), list.get(0).getY()));
        for(int i = 1; i < list.size() - 1; i++) {
            HeartEntry previous = list.get(i - 1);
            HeartEntry current = list.get(i);
            HeartEntry next = list.get(i + 1);
            float leftDiff = Math.abs(current.getY() - previous.getY());
            float rightDiff = Math.abs(current.getY() - next.getY());
            float neighborDiff = Math.abs(previous.getY() - next.getY());
            float newValue = current.getY();
            if(leftDiff >= 12f && rightDiff >= 12f && neighborDiff <= 8f) {
                newValue = (previous.getY() + next.getY()) / 2f;
            }
            result.add(copyHeartEntry(current, newValue));
        }
        result.add(copyHeartEntry(list.get(list.size() - 1), list.get(list.size() - 1).getY()));
        return result;
    }

    private List<HeartEntry> filterDoublePointSpikes(List<HeartEntry> list) {
        List<HeartEntry> result = copyHeartEntries(list);
        // The window reads from result, so an adjustment made to a pair can change the tests for
        // later windows; the bound keeps i + 2 inside the list.
        for(int i = 1; i < result.size() - 2; i++) {
            HeartEntry before = result.get(i - 1);
            HeartEntry first = result.get(i);
            HeartEntry second = result.get(i + 1);
            HeartEntry after = result.get(i + 2);
            float boundaryDiff = Math.abs(before.getY() - after.getY());
            float firstJump = Math.abs(first.getY() - before.getY());
            float secondJump = Math.abs(second.getY() - after.getY());
            // For 60, 75, 74, 62 the boundary difference is 2 and the jumps are 15 and 12, so the
            // base is 61 and each inner point moves at most 8: 75 becomes 67 and 74 becomes 66.
            if(boundaryDiff <= 8f && firstJump >= 10f && secondJump >= 10f) {
                float baseValue = (before.getY() + after.getY()) / 2f;
                result.set(i, copyHeartEntry(first, limitAdjust(first.getY(), baseValue, 8f)));
                result.set(i + 1, copyHeartEntry(second, limitAdjust(second.getY(), baseValue, 8f)));
            }
        }
        return result;
    }

    private List<HeartEntry> smoothWeighted3(List<HeartEntry> list) {
        List<HeartEntry> result = new ArrayList<>();
        if(list == null || list.isEmpty()) {
            return result;
        }
        result.add(copyHeartEntry(list.get(0), list.get(0).getY()));
        for(int i = 1; i < list.size() - 1; i++) {
            HeartEntry previous = list.get(i - 1);
            HeartEntry current = list.get(i);
            HeartEntry next = list.get(i + 1);
            // Weights 1, 2 and 1 over 4 use the unsmoothed input neighbours; for 60, 70 and 64 the
            // target is 66, which is within the cap of 5, so 66 is used.
            float smoothValue = (previous.getY() + current.getY() * 2f + next.getY()) / 4f;
            result.add(copyHeartEntry(current, limitAdjust(current.getY(), smoothValue, 5f)));
        }
        result.add(copyHeartEntry(list.get(list.size() - 1), list.get(list.size() - 1).getY()));
        return result;
    }

    private List<HeartEntry> smoothWeighted5(List<HeartEntry> list) {
        List<HeartEntry> result = copyHeartEntries(list);
        if(list == null || list.size() < 5) {
            return result;
        }
        // Weights 1, 2, 3, 2 and 1 over 9 read from the input list and write into the copy; the
        // first two and last two points stay unchanged, and each move is capped at 6.
        for(int i = 2; i < list.size() - 2; i++) {
            HeartEntry a = list.get(i - 2);
            HeartEntry b = list.get(i - 1);
            HeartEntry c = list.get(i);
            HeartEntry d = list.get(i + 1);
            HeartEntry e = list.get(i + 2);
            float smoothValue = (a.getY() * 1f
                    + b.getY() * 2f
                    + c.getY() * 3f
                    + d.getY() * 2f
                    + e.getY() * 1f) / 9f;
            result.set(i, copyHeartEntry(c, limitAdjust(c.getY(), smoothValue, 6f)));
        }
        return result;
    }

    /**
     * Moves currentValue toward targetValue by at most maxAdjust in either direction; a current
     * value of 75 with a target of 61 and a cap of 8 returns 67.
     */
    private float limitAdjust(float currentValue, float targetValue, float maxAdjust) {
        float diff = targetValue - currentValue;
        if(diff > maxAdjust) {
            return currentValue + maxAdjust;
        }
        if(diff < -maxAdjust) {
            return currentValue - maxAdjust;
        }
        return targetValue;
    }

    private List<HeartEntry> copyHeartEntries(List<HeartEntry> list) {
        List<HeartEntry> result = new ArrayList<>();
        if(list == null) {
            return result;
        }
        for(HeartEntry entry : list) {
            result.add(copyHeartEntry(entry, entry.getY()));
        }
        return result;
    }

    /**
     * Copies keep the x position and date label but take a new y value, so no pass ever changes an
     * entry it received.
     */
    private HeartEntry copyHeartEntry(HeartEntry source, float yValue) {
        return new HeartEntry(source.getX(), yValue, source.mHeartDate);
    }

    /**
     * Lists under 3 points are returned as they are. Every pass keeps the point count, so the size
     * tests act on the original count: double-spike filtering from 5 points, 5-point smoothing
     * from 7, 3-point smoothing at 5 or 6, and an extra 3-point pass from 18.
     */
    private List<HeartEntry> optimizeCurveEntries(List<HeartEntry> list) {
        if(list == null || list.size() < 3) {
            return list;
        }

        List<HeartEntry> result = filterSinglePointSpikes(copyHeartEntries(list));
        if(result.size() >= 5) {
            result = filterDoublePointSpikes(result);
        }
        if(result.size() >= 7) {
            result = smoothWeighted5(result);
        } else if(result.size() >= 5) {
            result = smoothWeighted3(result);
        }
        if(result.size() >= 18) {
            result = smoothWeighted3(result);
        }
        return result;
    }

    private LineDataSet createLineDataSetSmart(List<HeartEntry> list) {
        List<Entry> entries = new ArrayList<>();
        // HeartEntry points are added directly, so highlighted entries still carry their date
        // label.
        entries.addAll(list);

        LineDataSet dataSet = new LineDataSet(entries, "");

        // 设置线条颜色
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(MyApplication.getInstance().getResources().getColor(R.color.C23));

        dataSet.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C212));
        // 开启高亮显示
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setHighlightLineWidth(1f);

        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setLineWidth(2f);
        dataSet.setDrawFilled(false);

        // A single point has no line segment, so a circle is drawn to keep it visible.
        if(list.size() == 1) {
            dataSet.setDrawCircles(true);
            dataSet.setCircleColor(MyApplication.getInstance().getResources().getColor(R.color.C23));
            dataSet.setCircleRadius(3f);
        }

        return dataSet;
    }

    private String formatHeartDate(long timeStamp) {
        return DateUtils.getDataTimeFormatter(timeStamp, "MM月dd日 HH:mm");
    }

    //加载折线图
    private void setLineChartData(long dayTime, List<HeartRVDataTb> list){
        // 初始化数据容器
        if (heartEntrys == null) {
            heartEntrys = new ArrayList<>();
        }
        if (dataSets == null) {
            dataSets = new ArrayList<>();
        }

        // 清空原有数据
        heartEntrys.clear();
        dataSets.clear();

        // With no readings, an empty chart and an empty scatter list are sent so the view clears
        // the previous day.
        if(list == null || list.isEmpty()) {
            LineData lineData = new LineData(dataSets);
            lineData.setDrawValues(false);
            if(isBaseView()) {
                viewRef.get().invalidateLineChart(lineData, 0);
                viewRef.get().updateScatterPlot(new ArrayList<HeartRVDataTb>());
            }
            return;
        }

        int totalCount = list.size();

        // 生成曲线数据
        List<HeartEntry> smoothEntries = null;

        // Small sets are plotted one point per record; larger sets are bucketed to limit the
        // number of points.
        if(totalCount <= 24) {
            smoothEntries = buildRawEntries(dayTime, list);
        } else {
            int bucketMinutes = calculateBucketMinutes(totalCount);
            smoothEntries = bucketHeartData(dayTime, list, bucketMinutes);
        }

        // If bucketing yields nothing, the chart is cleared but the scatter plot still receives
        // the raw records.
        if(smoothEntries == null || smoothEntries.isEmpty()) {
            LineData lineData = new LineData(dataSets);
            lineData.setDrawValues(false);
            if(isBaseView()) {
                viewRef.get().invalidateLineChart(lineData, 0);
                viewRef.get().updateScatterPlot(list);
            }
            return;
        }

        smoothEntries = optimizeCurveEntries(smoothEntries);

        // 加入曲线数据
        heartEntrys.addAll(smoothEntries);

        // 构建曲线
        LineDataSet set1 = createLineDataSetSmart(smoothEntries);
        dataSets.add(set1);

        // 创建曲线对象
        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(false);
        lineData.setValueTextSize(10f);

        // 刷新UI
        if(isBaseView()) {
            // The chart gets the smoothed curve while the scatter plot gets the unsmoothed
            // filtered records.
            viewRef.get().invalidateLineChart(lineData, 0);
            viewRef.get().updateScatterPlot(list);
        }
    }
}
