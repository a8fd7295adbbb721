/*
 * Loads one day of HeartRVDataTb pressure records and turns them into a bar chart and a pie
 * summary for an IPressureDayView. The public loadPressureData(long) queries the rows between that
 * day's start and 24 hours later, plus one per-day count row, inside the RXJavaUtils callback. It
 * stores the count row in countData and emits the list. onNext passes the list to the private
 * overload, which groups the rows into two-hour slots with pickHourlyPressure and lays them out as
 * HrvEntry bars in pressureEntrys. The overload then styles a BarData and sends it to the view,
 * after which the pie view receives countData and the list. A matching message in OnDataReceived
 * repeats the whole load for today.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import android.graphics.Color;
import android.os.Message;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.HrvEntry;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.mvp.model.fgmodel.PressureDayModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBasePressureDayModel;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IPressureDayView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodOxygenTb;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.widget.CustomizeBarDataSet;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter ties the presenter to a view implementing IPressureDayView, so viewRef.get()
 * can call upPressureBarUi and upPressurePieUi directly.
 */
public class PressureDayPresenter<T extends IPressureDayView> extends BaseFmBlueTooth<T> {

    /**
     * Four RGB colours in a different order from BAR_COLORS.
     */
    public static final int[] PIE_COLORS = {Color.rgb(168, 233, 42), Color.rgb(0, 204, 202), Color.rgb(250, 107, 37),
            Color.rgb(254, 172, 10)};
    /**
     * Applied to the bar data set in the private loadPressureData. MPAndroidChart picks a bar's
     * colour by entry index modulo the array length, so the bars cycle through these four colours
     * from x = 0.
     */
    public static final int[] BAR_COLORS = {Color.rgb(0, 204, 202), Color.rgb(168, 233, 42), Color.rgb(254, 172, 10),
            Color.rgb(250, 107, 37)};

    /**
     * Bar entries for the chart. They are cleared and refilled on each load and handed directly to
     * CustomizeBarDataSet, so the chart reads this list rather than a copy.
     */
    public List<BarEntry> pressureEntrys = new ArrayList<>();
    /**
     * X-axis label strings. Only the no-data branch fills this list, and every load clears it
     * first.
     */
    public List<String> timeStr = new ArrayList<>();

    /**
     * Identity table where timeArray[k] == k for k = 0..24. It is used as the hour value compared
     * against each slot's start hour and stored in filler entries.
     */
    private int[] timeArray = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};

    public IBasePressureDayModel pressureDayModel;

    /**
     * Per-day count row written by the background subscribe step and read in onNext. It only holds
     * a meaningful value after the matching subscribe has run, and it is shared across loads.
     */
    private HeartRVDataTb countData;

    /**
     * The view reference must be live at construction, because getSelfActivity() is called
     * immediately.
     */
    public PressureDayPresenter(T viewRefs) {
        super(viewRefs);
        // ViewModelProvider returns the same PressureDayModel instance for the same activity
        // owner, so every presenter created on one activity shares one model.
        // AndroidViewModelFactory builds it from the application instance.
        pressureDayModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(PressureDayModel.class);

    }


    /**
     * Entry point for showing a day. Any timestamp within the day is accepted; the query range is
     * built from dayStart, the value long2NoHMS returns.
     */
    public void loadPressureData(long day) {
        long dayStart = DateUtils.long2NoHMS(day);

        // The subscribe callback does the database reads and emits one list; onNext then updates
        // the UI. The first argument passed to backProcessor is null.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartRVDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartRVDataTb>> emitter) {
                // The upper bound is dayStart plus 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits
                // in an int before it is widened by the addition to a long.
                List<HeartRVDataTb> dayPressureList = DataManagerFactory.getInstance().getHeartRVDataManager().getPreDataList(dayStart, dayStart + (1000 * 60 * 60 * 24));
                HeartRVDataTb heartRVDataTb = DataManagerFactory.getInstance().getHeartRVDataManager().getPressureByDayCount(dayStart);
                // The count row is parked in a field rather than emitted, because the emitter
                // carries only the list. onNext reads it back.
                countData = heartRVDataTb;
                // A null query result becomes an empty list, so the chart code takes its no-data
                // branch instead of receiving null.
                emitter.onNext(dayPressureList == null ? new ArrayList<>() : dayPressureList);
            }

            @Override
            public void onNext(List<HeartRVDataTb> t) {
                // The bar chart is rebuilt before the pie is updated, and both receive the same
                // list t.
                loadPressureData(dayStart, t);
                if (viewRef != null) {
                    viewRef.get().upPressurePieUi(countData, t);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });


    }

    /**
     * Groups blood-oxygen rows into 13 two-hour slots keyed by getBoHour(). Slot index = hour / 2,
     * so hour 9 goes to slot 4 and hours 24 or 25 go to slot 12. Every slot starts as a
     * placeholder with today's day start and value 0.
     */
    private List<BloodOxygenTb> pickHourlyBloodOxygen(List<BloodOxygenTb> boEntryList) {
        List<BloodOxygenTb> bloodOxygenList = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            BloodOxygenTb bloodOxygenTb = new BloodOxygenTb();
            bloodOxygenTb.setTime(TimeUtil.getNowLongDayStart());
            bloodOxygenTb.setBoValue(0);
            bloodOxygenList.add(bloodOxygenTb);
        }

        for (int i = 0; i < boEntryList.size(); i++) {
            BloodOxygenTb bloodOxygenTb = boEntryList.get(i);
            // The lookup uses BloodOxygenTb.equals. A hit means the row replaces its slot only
            // when its value is higher than the matched entry's value; a miss replaces the slot
            // outright.
            int index = bloodOxygenList.indexOf(boEntryList.get(i));
            if (bloodOxygenTb.getBoHour() == 0 || bloodOxygenTb.getBoHour() == 1) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(0, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(0, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 2 || bloodOxygenTb.getBoHour() == 3) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(1, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(1, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 4 || bloodOxygenTb.getBoHour() == 5) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(2, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(2, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 6 || bloodOxygenTb.getBoHour() == 7) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(3, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(3, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 8 || bloodOxygenTb.getBoHour() == 9) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(4, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(4, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 10 || bloodOxygenTb.getBoHour() == 11) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(5, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(5, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 12 || bloodOxygenTb.getBoHour() == 13) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(6, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(6, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 14 || bloodOxygenTb.getBoHour() == 15) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(7, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(7, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 16 || bloodOxygenTb.getBoHour() == 17) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(8, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(8, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 18 || bloodOxygenTb.getBoHour() == 19) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(9, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(9, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 20 || bloodOxygenTb.getBoHour() == 21) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(10, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(10, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 22 || bloodOxygenTb.getBoHour() == 23) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(11, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(11, boEntryList.get(i));
                }
            } else if (bloodOxygenTb.getBoHour() == 24 || bloodOxygenTb.getBoHour() == 25) {
                if (index != -1) {
                    if (bloodOxygenList.get(index).getBoValue() < boEntryList.get(i).getBoValue()) {
                        bloodOxygenList.set(12, boEntryList.get(i));
                    }
                } else {
                    bloodOxygenList.set(12, boEntryList.get(i));
                }
            }

        }
        bloodOxygenList.get(0).setBoValue(25);
        bloodOxygenList.get(1).setBoValue(45);
        bloodOxygenList.get(2).setBoValue(75);
        bloodOxygenList.get(3).setBoValue(85);

        bloodOxygenList.get(4).setBoValue(16);
        bloodOxygenList.get(5).setBoValue(27);
        bloodOxygenList.get(6).setBoValue(27);
        bloodOxygenList.get(7).setBoValue(32);

        bloodOxygenList.get(8).setBoValue(69);
        bloodOxygenList.get(9).setBoValue(10);

        return bloodOxygenList;
    }

    /**
     * Builds the bar data for one day from the raw rows and pushes it to the view. dayStart is
     * used only to build the time labels for filler bars.
     */
    private void loadPressureData(long dayStart,  List<HeartRVDataTb> pressureList) {
        // pressureEntrys and timeStr are public and rebuilt from scratch on every call, so anything
        // holding them sees them emptied and refilled.
        if (pressureEntrys == null) pressureEntrys = new ArrayList<>();
        // Both lists are cleared before refilling, so repeated loads never accumulate bars or
        // labels.
        pressureEntrys.clear();
        timeStr.clear();
        if (pressureList != null && pressureList.size() > 0) {
            //某个时段内所有的压力值
            List<HeartRVDataTb> allPressureList = new ArrayList<>();
            allPressureList.addAll(pressureList);
            //按两小时一个时段筛选出每个时段的最大值，添加到柱状图中
            List<HeartRVDataTb> hourlyPressureList = null;

            // The result always holds 13 slots. Slots with no matching row keep pressure 0 and a
            // start time of today's day start, whichever day is being shown.
            hourlyPressureList = pickHourlyPressure(pressureList);

            // One fillerTb instance backs every filler entry added in this branch. Its timeStr
            // holds whatever label the last filler set, while each HrvEntry carries its own label
            // string.
            HeartRVDataTb fillerTb = new HeartRVDataTb();
            fillerTb.setStartTime(TimeUtil.getNowLongDayStart());
            fillerTb.setPressureNumber(0);

            // k runs over 25 x positions, 0 to 24, and is compared with the hour of each slot's
            // start time. A slot whose hour equals k becomes a bar at x = k; every other pairing
            // adds a zero-height filler at x = k unless an equal HrvEntry is already in pressureEntrys.
            for (int k = 0; k < 25; k++) {
                for (int i = 0; i < hourlyPressureList.size(); i++) {
                    // The slot's start hour, 0..23 for an "HH" pattern, is compared against x
                    // position k. A row starting at 09:40 gives 9 and matches at k = 9.
                    int sleepTime = Integer.parseInt(DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "HH"));
                    if (sleepTime == timeArray[k]) {
                        // This temporary entry exists only for the indexOf lookup against
                        // HrvEntry.equals; a fresh, equal-valued entry is what gets added.
                        HrvEntry hrvEntry = new HrvEntry(k, hourlyPressureList.get(i).getPressureNumber(), DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "MM\u6708dd\u65e5 HH:mm"), Integer.parseInt(DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "HH")), hourlyPressureList.get(i));

                        int index = pressureEntrys.indexOf(hrvEntry);
                        if (index == -1) {
                            // The slot row also receives its display label here, so the bar and
                            // its backing row show the same month, day, hour and minute text.
                            hourlyPressureList.get(i).setTimeStr(DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "MM\u6708dd\u65e5 HH:mm"));
                            pressureEntrys.add(new HrvEntry(k, hourlyPressureList.get(i).getPressureNumber(), DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "MM\u6708dd\u65e5 HH:mm"), Integer.parseInt(DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "HH")), hourlyPressureList.get(i)));
                        } else {
                            // An existing equal entry is replaced only when this slot's pressure
                            // is strictly higher. Equal or lower pressures leave the earlier bar
                            // in place.
                            if (((HrvEntry) pressureEntrys.get(index)).hrvBean.getPressureNumber() < hourlyPressureList.get(i).getPressureNumber()) {
                                hourlyPressureList.get(i).setTimeStr(DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "MM\u6708dd\u65e5 HH:mm"));
                                // When the bar just before the match already has pressure, the new
                                // value goes to the next position at x = k + 1 instead of
                                // overwriting. If that position does not exist yet, a filler is
                                // appended first so that set(index + 1) has a slot to replace.
                                if (((HrvEntry) pressureEntrys.get(index - 1)).hrvBean.getPressureNumber() > 0) {
                                    if ((pressureEntrys.size() - 1) < (index + 1)) {
                                        // The filler time is dayStart plus k hours: for k = 5 the
                                        // label reads 05:00 on that day.
                                        fillerTb.setTimeStr(DateUtils.formatDataTime(dayStart + k * 60 * 60 * 1000L, "MM\u6708dd\u65e5 HH:mm"));
                                        HrvEntry hrvEntry1 = new HrvEntry(k, 0, DateUtils.formatDataTime(dayStart + k * 60 * 60 * 1000L, "MM\u6708dd\u65e5 HH:mm"), timeArray[k], fillerTb);
                                        pressureEntrys.add(hrvEntry1);
                                    }
                                    pressureEntrys.set(index + 1, new HrvEntry(k + 1, hourlyPressureList.get(i).getPressureNumber(), DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "MM\u6708dd\u65e5 HH:mm"), Integer.parseInt(DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "HH")), hourlyPressureList.get(i)));
                                } else {
                                    // Otherwise the matched bar is overwritten in place at x = k
                                    // with the higher pressure.
                                    pressureEntrys.set(index, new HrvEntry(k, hourlyPressureList.get(i).getPressureNumber(), DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "MM\u6708dd\u65e5 HH:mm"), Integer.parseInt(DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "HH")), hourlyPressureList.get(i)));
                                }
                            }
                        }
                    } else {
                        // For a slot whose hour differs from k, the lookup entry carries hour
                        // timeArray[k] rather than the slot's hour.
                        HrvEntry hrvEntry = new HrvEntry(k, hourlyPressureList.get(i).getPressureNumber(), DateUtils.formatDataTime(hourlyPressureList.get(i).getStartTime(), "MM\u6708dd\u65e5 HH:mm"), timeArray[k], hourlyPressureList.get(i));
                        int index = pressureEntrys.indexOf(hrvEntry);
                        if (index == -1) {
                            // The filler label comes from the requested day, not the slot. For
                            // dayStart at midnight and k = 14, it shows 14:00 on that day.
                            fillerTb.setTimeStr(DateUtils.formatDataTime(dayStart + k * 60 * 60 * 1000L, "MM\u6708dd\u65e5 HH:mm"));
                            HrvEntry data = new HrvEntry(k, 0, DateUtils.formatDataTime(dayStart + k * 60 * 60 * 1000L, "MM\u6708dd\u65e5 HH:mm"), timeArray[k], fillerTb);
                            pressureEntrys.add(data);
                        }
                    }
                }
            }
        } else {
            // No-data branch: exactly 25 placeholder bars at x = 0..24, plus 25 axis labels in
            // timeStr.
            for (int i = 0; i < 25; i++) {
                HeartRVDataTb fillerTb = new HeartRVDataTb();
                // Each filler's start time is based on today's day start, stepped by i * 6 hours,
                // while its bar label at x = i uses dayStart plus i hours. For i = 3, that gives
                // start time today + 18 h, timeStr "18:00" and entry label "03:00".
                long day = TimeUtil.getNowLongDayStart();
                int k = i * 6;
                fillerTb.setStartTime(day + i * 6 * 60 * 60 * 1000L);
                fillerTb.setPressureNumber(90);
                // Values below 10 get a leading zero: k = 6 gives "06:00", while k = 12 gives
                // "12:00".
                if (k > 9) {
                    fillerTb.setTimeStr(k + ":00");
                    timeStr.add(k + ":00");
                } else {
                    fillerTb.setTimeStr("0" + k + ":00");
                    timeStr.add("0" + k + ":00");
                }
                // With no data, 25 bars of height 0 keep the x axis laid out. The 90 set on
                // fillerTb is not the bar value; the value passed here is 0.
                pressureEntrys.add(new HrvEntry(i, 0, DateUtils.formatDataTime(dayStart + i * 60 * 60 * 1000L, "HH:mm"), fillerTb));
            }
        }


        // A single data set wraps pressureEntrys. Because the list is not copied, the chart shows
        // the entries exactly as built above.
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        CustomizeBarDataSet bardataset = new CustomizeBarDataSet(pressureEntrys, "");

        dataSets.add(bardataset);
        BarData data = new BarData(dataSets);

        bardataset.setColors(BAR_COLORS);
        // The highlight colour is transparent with alpha 0 while highlighting stays enabled, so a
        // tap still selects a bar but draws no visible overlay.
        bardataset.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        bardataset.setHighLightAlpha(0);
        bardataset.setHighlightEnabled(true);
        data.setValueTextSize(10f);
        // Value labels are turned off, so the 10f text size has no visible effect unless drawing
        // values is enabled again.
        data.setDrawValues(false);
        // Bars take 0.8 of each x unit, leaving a 0.2 gap between neighbouring bars at consecutive
        // integer x positions.
        data.setBarWidth(0.8f);

        if (viewRef != null) {
            // The view receives the chart data together with the raw row list, not the two-hour
            // slots.
            viewRef.get().upPressureBarUi(data, pressureList);
        }


    }

    /**
     * Groups the day's rows into 13 two-hour slots by the start hour of each row. Slot index =
     * hour / 2, so a row at 17:05 gives hour 17 and lands in slot 8; only an hour of 24 or 25
     * reaches slot 12. Rows with any other hour are skipped.
     */
    private List<HeartRVDataTb> pickHourlyPressure(List<HeartRVDataTb> pressureList) {
        List<HeartRVDataTb> hourlyPressureList = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            HeartRVDataTb pressureTb = new HeartRVDataTb();
            // Placeholders are built first so that set(slot, ...) always has an index to replace.
            // A slot that no row reaches keeps pressure 0.
            pressureTb.setStartTime(TimeUtil.getNowLongDayStart());
            pressureTb.setPressureNumber(0);
            hourlyPressureList.add(pressureTb);
        }
        for (int i = 0; i < pressureList.size(); i++) {
            HeartRVDataTb pressureTb = pressureList.get(i);
            // The lookup relies on HeartRVDataTb.equals against the current slot list. On a hit,
            // the row replaces its slot only if its pressure beats the matched entry; on a miss,
            // it replaces the slot unconditionally, so among unmatched rows the later one in
            // pressureList wins.
            int index = hourlyPressureList.indexOf(pressureList.get(i));
            int sleepTime = Integer.parseInt(DateUtils.formatDataTime(pressureTb.getStartTime(), "HH"));
            if (sleepTime == 0 || sleepTime == 1) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(0, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(0, pressureList.get(i));
                }
            } else if (sleepTime == 2 || sleepTime == 3) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(1, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(1, pressureList.get(i));
                }
            } else if (sleepTime == 4 || sleepTime == 5) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(2, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(2, pressureList.get(i));
                }
            } else if (sleepTime == 6 || sleepTime == 7) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(3, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(3, pressureList.get(i));
                }
            } else if (sleepTime == 8 || sleepTime == 9) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(4, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(4, pressureList.get(i));
                }
            } else if (sleepTime == 10 || sleepTime == 11) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(5, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(5, pressureList.get(i));
                }
            } else if (sleepTime == 12 || sleepTime == 13) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(6, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(6, pressureList.get(i));
                }
            } else if (sleepTime == 14 || sleepTime == 15) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(7, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(7, pressureList.get(i));
                }
            } else if (sleepTime == 16 || sleepTime == 17) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(8, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(8, pressureList.get(i));
                }
            } else if (sleepTime == 18 || sleepTime == 19) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(9, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(9, pressureList.get(i));
                }
            } else if (sleepTime == 20 || sleepTime == 21) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(10, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(10, pressureList.get(i));
                }
            } else if (sleepTime == 22 || sleepTime == 23) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(11, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(11, pressureList.get(i));
                }
            } else if (sleepTime == 24 || sleepTime == 25) {
                if (index != -1) {
                    if (hourlyPressureList.get(index).getPressureNumber() < pressureList.get(i).getPressureNumber()) {
                        hourlyPressureList.set(12, pressureList.get(i));
                    }
                } else {
                    hourlyPressureList.set(12, pressureList.get(i));
                }
            }

        }

        return hourlyPressureList;
    }


    /**
     * 通知接收
     */
    @Override
    public void OnDataReceived(Message msg) {
        // The base class handles the message first; the reload below is an extra step on top of
        // it.
        super.OnDataReceived(msg);
        // Only this exact message code triggers a reload, and the reload always loads today
        // (getNowLongDayStart), regardless of which day the view is showing.
        if (msg.what == -157464393) {
            loadPressureData(TimeUtil.getNowLongDayStart());
        }
    }
}
