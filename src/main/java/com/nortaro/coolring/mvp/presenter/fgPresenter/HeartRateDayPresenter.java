/*
 * Loads one day's heart-rate records on a background thread, keeps plausible readings inside that
 * day, and pushes the latest value, the max/average/min summary and a line chart to the view.
 * loadDayHeart queries the day and hands the list to handleDayHeart, which filters and sorts it,
 * computes the stats, then calls setLineChartData. That method plots up to 20 readings as they
 * are, or bins larger sets into per-bucket medians, then removes spikes and smooths before
 * building the chart data set. heartEntrys and dataSets are reused and cleared on every render,
 * and each view call is guarded by isBaseView.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import android.graphics.drawable.Drawable;
import android.os.Message;

import androidx.core.content.ContextCompat;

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

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description:当天心率fragment控制
 */

public class HeartRateDayPresenter<T extends IHeartRateDayView> extends BaseFmBlueTooth<T> {
    /**
     * Holds the chart points last drawn, after spike filtering and smoothing, so it always mirrors
     * the current chart and is emptied when a day has no data.
     */
    public List<Entry> heartEntrys = new ArrayList<>();
    /**
     * Cleared on every render, so it holds at most one line data set.
     */
    private List<ILineDataSet> dataSets = new ArrayList<>();
    /**
     * Inclusive bounds: readings below 35 or above 220 are dropped from the stats and the chart,
     * and checked again when taking bucket medians.
     */
    private static final int MIN_VALID_HEART = 35;
    private static final int MAX_VALID_HEART = 220;

    public HeartRateDayPresenter(T t) {
        super(t);
    }

    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        // reload today's heart data on these two events
        switch (msg.what) {
            case -910498633:
            case 1143804682:
                // loadDayHeart truncates this timestamp to the start of its day, so these events
                // always refresh today.
                loadDayHeart(System.currentTimeMillis());
                break;
        }
    }

    /**
     * Receives the list emitted by loadDayHeart; after filterAndSort every reading is in range,
     * inside the day and in ascending time order.
     */
    private void handleDayHeart(List<HeartDataTb> data, long startOfDay) {
        List<HeartDataTb> validData = filterAndSort(data, startOfDay);

        int maxHr = 0;
        int minHr = 0;
        int avgSum = 0;
        int validCount = 0;

        for (HeartDataTb item : validData) {
            int hr = item.getHeartNumber();

            // minHr starts at 0, so the first reading seeds it; maxHr can start at 0 because every
            // kept reading is at least 35.
            if (validCount == 0) {
                minHr = hr;
            }

            if (hr > maxHr) {
                maxHr = hr;
            }

            if (hr < minHr) {
                minHr = hr;
            }

            avgSum += hr;
            validCount++;
        }

        if (isBaseView()) {
            if (validCount > 0) {
                // The list is sorted ascending by start time, so the last element is the most
                // recent reading.
                HeartDataTb latest = validData.get(validData.size() - 1);
                ViewRef.get().showCurrentValue(
                        latest.getHeartNumber(),
                        formatHeartDate(latest.getStartTime())
                );
            } else {
                // With no valid readings the view gets 0 and the start-of-day time instead of a
                // reading time.
                ViewRef.get().showCurrentValue(
                        0,
                        DateUtils.formatDataTime(startOfDay, "HH:mm")
                );
            }
        }

        HeartDataTb result = new HeartDataTb();
        // The average uses integer division, which truncates: readings 70, 71 and 73 sum to 214,
        // and 214 / 3 gives 71. With no readings all three values are 0.
        if (validCount == 0) {
            result.setMaxHeart(0);
            result.setAvgHeart(0);
            result.setMinHeart(0);
        } else if (validCount == 1) {
            result.setMaxHeart(maxHr);
            result.setAvgHeart(maxHr);
            result.setMinHeart(maxHr);
        } else {
            result.setMaxHeart(maxHr);
            result.setAvgHeart(avgSum / validCount);
            result.setMinHeart(minHr);
        }

        if (isBaseView()) {
            ViewRef.get().updateUi(result);
        }

        // Called even when validData is empty so the chart is reset for a day without data.
        setLineChartData(startOfDay, validData);
    }

    /**
     * The query covers the half-open range from the start of the day to one day later. onError
     * does nothing, so a failed query leaves the view as it was.
     */
    public void loadDayHeart(long startTime) {
        long start = DateUtils.long2NoHMS(startTime);

        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartDataTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<HeartDataTb>> emitter) {
                List<HeartDataTb> data = DataManagerFactory.getInstance()
                        .getHeartDataManager()
                        .getHeartDataList(start, start + DateUtils.ONE_DAY_MS);

                // A null result becomes an empty list so onNext and handleDayHeart always receive
                // a list.
                if (data == null) {
                    data = new ArrayList<>();
                }

                emitter.onNext(data);
            }

            @Override
            public void onNext(List<HeartDataTb> data) {
                handleDayHeart(data, start);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Builds a new list, skipping null items, out-of-range heart values and times outside the
     * half-open day window, then sorts the kept items by ascending start time.
     */
    private List<HeartDataTb> filterAndSort(List<HeartDataTb> data, long startOfDay) {
        List<HeartDataTb> result = new ArrayList<>();

        if (data == null || data.isEmpty()) {
            return result;
        }

        long end = startOfDay + DateUtils.ONE_DAY_MS;

        for (HeartDataTb item : data) {
            if (item == null) {
                continue;
            }

            int hr = item.getHeartNumber();
            long time = item.getStartTime();

            if (hr < MIN_VALID_HEART || hr > MAX_VALID_HEART) {
                continue;
            }

            if (time < startOfDay || time >= end) {
                continue;
            }

            result.add(item);
        }

        Collections.sort(result, new Comparator<HeartDataTb>() {
            @Override
            public int compare(HeartDataTb o1, HeartDataTb o2) {
                return Long.compare(o1.getStartTime(), o2.getStartTime());
            }
        });

        return result;
    }

    private void setLineChartData(long startOfDay, List<HeartDataTb> sourceData) {
        if (heartEntrys == null) {
            heartEntrys = new ArrayList<>();
        }

        if (dataSets == null) {
            dataSets = new ArrayList<>();
        }

        // Clearing both lists keeps points from an earlier load out of the new chart.
        heartEntrys.clear();
        dataSets.clear();

        // An empty LineData is still sent so the chart is cleared rather than left showing the
        // previous day.
        if (sourceData == null || sourceData.isEmpty()) {
            LineData emptyData = new LineData(dataSets);
            emptyData.setDrawValues(false);

            if (isBaseView()) {
                ViewRef.get().invalidateLineChart(emptyData, 0);
            }
            return;
        }

        List<HeartEntry> chartList;

        // Up to 20 readings are plotted one point each, with x as the minute of the day.
        if (sourceData.size() <= 20) {
            chartList = new ArrayList<>();

            for (HeartDataTb tb : sourceData) {
                // Example: a reading 30,600,000 ms after the start of day gives 30600000 / 60000 =
                // minute 510; clamping keeps x inside 0 to 1439.
                int minuteOfDay = (int) ((tb.getStartTime() - startOfDay) / 60000L);

                if (minuteOfDay < 0) {
                    minuteOfDay = 0;
                }

                if (minuteOfDay > 1439) {
                    minuteOfDay = 1439;
                }

                chartList.add(new HeartEntry(
                        minuteOfDay,
                        tb.getHeartNumber(),
                        formatHeartDate(tb.getStartTime())
                ));
            }
        } else {
            // Above 20 readings, bucket width grows with the count so the chart keeps a bounded
            // number of points.
            int bucketMinutes = calculateBucketMinutes(sourceData.size());
            chartList = bucketHeartData(startOfDay, sourceData, bucketMinutes);
        }

        if (chartList == null || chartList.isEmpty()) {
            LineData emptyData = new LineData(dataSets);
            emptyData.setDrawValues(false);

            if (isBaseView()) {
                ViewRef.get().invalidateLineChart(emptyData, 0);
            }
            return;
        }

        // Spike filtering and smoothing run before heartEntrys is filled, so the stored points
        // match what is drawn.
        chartList = optimizeCurveEntries(chartList);

        heartEntrys.addAll(chartList);

        LineDataSet set = createLineDataSetSmart(chartList);
        dataSets.add(set);

        LineData lineData = new LineData(dataSets);
        lineData.setValueTextSize(10f);
        lineData.setDrawValues(false);

        if (isBaseView()) {
            ViewRef.get().invalidateLineChart(lineData, 0);
        }
    }

    /**
     * Ceiling division: 15-minute buckets give 96 buckets, 10-minute give 144 and 3-minute give
     * 480.
     */
    private List<HeartEntry> bucketHeartData(long startOfDay, List<HeartDataTb> sourceData, int bucketMinutes) {
        // number of buckets needed to cover the 1440 minutes of a day
        int bucketCount = (1440 + bucketMinutes - 1) / bucketMinutes;

        List<List<HeartDataTb>> buckets = new ArrayList<>();

        for (int i = 0; i < bucketCount; i++) {
            buckets.add(new ArrayList<HeartDataTb>());
        }

        for (HeartDataTb tb : sourceData) {
            int minuteOfDay = (int) ((tb.getStartTime() - startOfDay) / 60000L);

            if (minuteOfDay < 0 || minuteOfDay > 1439) {
                continue;
            }

            // Example: minute 510 with 15-minute buckets lands in bucket 510 / 15 = 34.
            int bucketIndex = minuteOfDay / bucketMinutes;

            if (bucketIndex >= 0 && bucketIndex < buckets.size()) {
                buckets.get(bucketIndex).add(tb);
            }
        }

        List<HeartEntry> chartList = new ArrayList<>();

        for (List<HeartDataTb> bucket : buckets) {
            if (bucket == null || bucket.isEmpty()) {
                continue;
            }

            // Sorting guarantees the last element of the bucket is its latest reading.
            Collections.sort(bucket, new Comparator<HeartDataTb>() {
                @Override
                public int compare(HeartDataTb o1, HeartDataTb o2) {
                    return Long.compare(o1.getStartTime(), o2.getStartTime());
                }
            });

            // Each non-empty bucket yields one point: the median heart rate, placed at the minute
            // and date label of the bucket's latest reading.
            int medianValue = calculateMedianHeart(bucket);

            HeartDataTb representative = bucket.get(bucket.size() - 1);
            int minuteOfDay = (int) ((representative.getStartTime() - startOfDay) / 60000L);

            if (minuteOfDay < 0) {
                minuteOfDay = 0;
            }

            if (minuteOfDay > 1439) {
                minuteOfDay = 1439;
            }

            chartList.add(new HeartEntry(
                    minuteOfDay,
                    medianValue,
                    formatHeartDate(representative.getStartTime())
            ));
        }

        return chartList;
    }

    /**
     * Returns 0 when no value is in range. For an even count it averages the two middle values
     * with truncation: 60, 64, 70, 72 gives (64 + 70) / 2 = 67.
     */
    private int calculateMedianHeart(List<HeartDataTb> bucket) {
        List<Integer> values = new ArrayList<>();

        for (HeartDataTb tb : bucket) {
            int hr = tb.getHeartNumber();

            if (hr < MIN_VALID_HEART || hr > MAX_VALID_HEART) {
                continue;
            }

            values.add(hr);
        }

        if (values.isEmpty()) {
            return 0;
        }

        Collections.sort(values);

        int size = values.size();
        int mid = size / 2;

        if (size % 2 == 0) {
            int left = values.get(mid - 1);
            int right = values.get(mid);
            return (left + right) / 2;
        } else {
            return values.get(mid);
        }
    }

    /**
     * Example: 200 readings fall in the 180 to 299 band and get 10-minute buckets, at most 144
     * points; 21 to 89 readings use 3-minute buckets.
     */
    private int calculateBucketMinutes(int count) {
        if (count >= 300) {
            return 15;
        } else if (count >= 180) {
            return 10;
        } else if (count >= 90) {
            return 5;
        } else {
            return 3;
        }
    }

    /**
     * Lists shorter than 3 are returned as they are, since both passes need a neighbour on each
     * side; weighted smoothing runs only when at least 6 points remain.
     */
    private List<HeartEntry> optimizeCurveEntries(List<HeartEntry> source) {
        if (source == null || source.size() < 3) {
            return source;
        }

        List<HeartEntry> step = filterSinglePointSpikes(source);

        if (step.size() >= 6) {
            step = smoothWeighted(step);
        }

        return step;
    }

    /**
     * First and last points are copied unchanged. Neighbours are read from the input, not from
     * corrected values. Example: 70, 95, 72 differs from both neighbours by 25 and 23, at least
     * 18, while the neighbours differ by 2, at most 12, so 95 becomes the median 72.
     */
    private List<HeartEntry> filterSinglePointSpikes(List<HeartEntry> source) {
        List<HeartEntry> result = new ArrayList<>();

        if (source == null || source.isEmpty()) {
            return result;
        }

        result.add(copyHeartEntry(source.get(0), source.get(0).getY()));

        for (int i = 1; i < source.size() - 1; i++) {
            HeartEntry prev = source.get(i - 1);
            HeartEntry curr = source.get(i);
            HeartEntry next = source.get(i + 1);

            float y = curr.getY();
            // a point far from both neighbours while the neighbours agree is treated as a spike
            boolean isSingleSpike =
                    Math.abs(y - prev.getY()) >= 18f
                            && Math.abs(y - next.getY()) >= 18f
                            && Math.abs(prev.getY() - next.getY()) <= 12f;

            if (isSingleSpike) {
                y = median3(prev.getY(), curr.getY(), next.getY());
            }

            result.add(copyHeartEntry(curr, y));
        }

        HeartEntry last = source.get(source.size() - 1);
        result.add(copyHeartEntry(last, last.getY()));
        return result;
    }


    /**
     * Applies a 1-2-1 weighted average to inner points, limited to 8 bpm of change. Example: 60,
     * 90, 62 gives (60 + 180 + 62) / 4 = 75.5, a drop of 14.5, so it is capped at 82. Endpoints
     * are kept.
     */
    private List<HeartEntry> smoothWeighted(List<HeartEntry> source) {
        List<HeartEntry> result = new ArrayList<>();

        if (source == null || source.isEmpty()) {
            return result;
        }

        result.add(copyHeartEntry(source.get(0), source.get(0).getY()));

        for (int i = 1; i < source.size() - 1; i++) {
            HeartEntry prev = source.get(i - 1);
            HeartEntry curr = source.get(i);
            HeartEntry next = source.get(i + 1);

            float smooth = (prev.getY() + curr.getY() * 2f + next.getY()) / 4f;

            if (smooth - curr.getY() > 8f) {
                smooth = curr.getY() + 8f;
            } else if (smooth - curr.getY() < -8f) {
                smooth = curr.getY() - 8f;
            }

            result.add(copyHeartEntry(curr, smooth));
        }

        HeartEntry last = source.get(source.size() - 1);
        result.add(copyHeartEntry(last, last.getY()));
        return result;
    }

    /**
     * Sum minus the largest and smallest leaves the middle value: 70 + 95 + 72 - 95 - 70 = 72.
     */
    private float median3(float a, float b, float c) {
        float max = Math.max(a, Math.max(b, c));
        float min = Math.min(a, Math.min(b, c));
        return a + b + c - max - min;
    }

    /**
     * Keeps the x position and date label, replacing only the y value.
     */
    private HeartEntry copyHeartEntry(HeartEntry source, float newY) {
        return new HeartEntry(source.getX(), newY, source.mHeartDate);
    }

    /**
     * Copies into a List<Entry> because the LineDataSet constructor takes that type, which a
     * List<? extends Entry> cannot be passed as.
     */
    private LineDataSet createLineDataSetSmart(List<? extends Entry> list) {
        List<Entry> entries = new ArrayList<>();

        for (Entry item : list) {
            entries.add(item);
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        int mainColor = MyApplication.getInstance().getResources().getColor(R.color.C212);
        dataSet.setColor(mainColor);
        dataSet.setHighLightColor(mainColor);

        dataSet.setHighlightEnabled(true);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setHighlightLineWidth(1f);

        dataSet.setMode(LineDataSet.Mode.LINEAR);

        dataSet.setDrawValues(false);

        // A single point draws no line segment, so circles are shown only then; otherwise the
        // radius is shrunk and circles are turned off.
        boolean isSinglePoint = list.size() <= 1;

        dataSet.setDrawCircles(isSinglePoint);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleColor(mainColor);
        dataSet.setCircleRadius(isSinglePoint ? 3f : 0.1f);

        dataSet.setLineWidth(1.5f);

        dataSet.setDrawFilled(true);

        Drawable drawable = ContextCompat.getDrawable(
                MyApplication.getInstance(),
                R.drawable.fade_red
        );

        // The fill drawable is applied only when the resource resolves; otherwise the data set's
        // default fill is used.
        if (drawable != null) {
            dataSet.setFillDrawable(drawable);
        }

        return dataSet;
    }

    /**
     * Produces the month, day and hour:minute label stored with each chart point and shown with
     * the current value.
     */
    private String formatHeartDate(long time) {
        return DateUtils.getDataTimeFormatter(time, "MM月dd日 HH:mm");
    }
}
