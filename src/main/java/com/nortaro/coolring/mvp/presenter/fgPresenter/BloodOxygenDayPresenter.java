/*
 * Loads one day of blood oxygen records through an activity-scoped model and turns them into a bar
 * chart for the day view. getBloodOxygenData remembers the day start and asks the model; success
 * passes the record list to loadBloodOxygenData, and both error callbacks pass null. That method
 * rebuilds the shared boEntrys list into hourly slots, zero-filling hours that have no record, or
 * builds a fixed 25-slot placeholder when nothing came back. It then hands the chart data and the
 * raw list to the view. A matching Bluetooth message triggers a reload for today.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import android.os.Message;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.BloodOxygenEntry;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.fgmodel.BloodOxygenDayModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseBloodOxygenDayModel;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IBloodOxygenDayView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.table.BloodOxygenTb;

import java.util.ArrayList;
import java.util.List;

public class BloodOxygenDayPresenter<T extends IBloodOxygenDayView> extends BaseFmBlueTooth<T> {

    /**
     * Reused across loads: cleared and refilled on every loadBloodOxygenData call, and it backs
     * the chart's data set directly.
     */
    public List<BarEntry> boEntrys = new ArrayList<>();
    /**
     * Axis labels, filled only by the no-data branch, so they stay empty after a load that had
     * records.
     */
    public List<String> timeStr = new ArrayList<>();
    public IBaseBloodOxygenDayModel bloodOxygenDayModel;
    private long dayStartTime;

    public BloodOxygenDayPresenter(T view) {
        super(view);
        // The model is scoped to the view's activity, so presenters under the same activity share
        // one model instance.
        bloodOxygenDayModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(BloodOxygenDayModel.class);

    }

    private String getTime(long time) {
        // Formats epoch millis as month, day, hour and minute, and is used for the per-record
        // labels.
        return DateUtils.getDataTimeFormatter(time, "MM月dd日 HH:mm");
    }

    private void loadBloodOxygenData(long startTime, List<BloodOxygenTb> list) {
        if (boEntrys == null) {
            boEntrys = new ArrayList<>();
        }
        // Clearing first makes each call replace the previous chart contents instead of appending
        // to them.
        boEntrys.clear();
        timeStr.clear();
        BloodOxygenEntry entryResult;
        if (list != null && list.size() > 0) {
            List<BloodOxygenTb> boList = new ArrayList<>();
            boList.addAll(list);
            BloodOxygenTb tb = new BloodOxygenTb();
            tb.setTime(TimeUtil.getNowLongDayStart());
            tb.setBoValue(0);
            int[] time = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
                    19, 20, 21, 22, 23, 24};
            // Slots 0 through 24 give 25 bars, and each slot's x value is its index i.
            for (int i = 0; i < time.length; i++) {
                for (int j = 0; j < list.size(); j++) { //如果有相同的小时
                    if (list.get(j).getBoHour() == time[i]) {
                        entryResult = new BloodOxygenEntry(i,
                                list.get(j).getBoValue(), getTime(list.get(j).getTime()),
                                list.get(j).getBoHour(), list.get(j));
                        // indexOf relies on BloodOxygenEntry.equals to decide whether this slot
                        // already holds an entry.
                        int entryIndex = boEntrys.indexOf(entryResult);
                        if (entryIndex == -1) {
                            list.get(j).setTimeStr(getTime(list.get(j).getTime()));
                            boEntrys.add(new BloodOxygenEntry(i,
                                    list.get(j).getBoValue(), getTime(list.get(j).getTime()),
                                    list.get(j).getBoHour(), list.get(j)));
                        } else {
                            // When the slot already has an entry, the record with the higher value
                            // replaces it, so several readings in one hour keep the largest.
                            if (((BloodOxygenEntry) boEntrys.get(entryIndex)).bloodOxygen.getBoValue() < list.get(j).getBoValue()) {
                                list.get(j).setTimeStr(getTime(list.get(j).getTime()));
                                boEntrys.set(entryIndex,
                                        new BloodOxygenEntry(i,
                                                list.get(j).getBoValue(), getTime(list.get(j).getTime()),
                                                list.get(j).getBoHour(), list.get(j)));
                            }
                        }
                    } else {
                        // entryResult serves only as the lookup key for the indexOf check below.
                        entryResult = new BloodOxygenEntry(i,
                                list.get(j).getBoValue(), getTime(list.get(j).getTime()),
                                time[i], list.get(j));
                        // A zero-value filler is added when this slot has no entry yet. Each
                        // filler gets its own tb for the slot's hour on the loaded day.
                        if (boEntrys.indexOf(entryResult) == -1) { //没有当前时间的数据

                            BloodOxygenTb fillerTb = new BloodOxygenTb();
                            // The filler time is the slot's hour on the loaded day: for i = 3 it
                            // is startTime + 10,800,000 ms, which is 03:00 when startTime is
                            // midnight.
                            fillerTb.setTime(startTime + i * 60 * 60 * 1000L);
                            fillerTb.setBoValue(0);
                            fillerTb.setTimeStr(getTime(startTime + i * 60 * 60 * 1000L));
                            boEntrys.add(new BloodOxygenEntry(i,
                                    0, getTime(startTime + i * 60 * 60 * 1000L),
                                    time[i], fillerTb));
                        }
                    }

                }

            }
        } else {
            // With no records, 25 zero-height entries are built so the chart still shows its full
            // axis.
            for (int i = 0; i < 25; i++) {
                BloodOxygenTb tb = new BloodOxygenTb();

                tb.setTime(TimeUtil.getNowLongDayStart() + i * 60 * 60 * 6 * 1000L);
                tb.setBoValue(90);
                // Labels step six hours at a time: i = 1 gives 6, padded to "06:00", while i = 2
                // gives 12, written as "12:00".
                if (i * 6 > 9) {
                    tb.setTimeStr((i * 6) + ":00");
                    timeStr.add((i * 6) + ":00");
                } else {
                    tb.setTimeStr("0" + (i * 6) + ":00");
                    timeStr.add("0" + (i * 6) + ":00");
                }
                boEntrys.add(new BloodOxygenEntry(i, 0, DateUtils.formatDataTime(startTime + i * 60 * 60 * 1000L, "HH:mm"), tb));
            }
        }

        List<IBarDataSet> sets = new ArrayList<>();
        // A single data set holds every slot, so all bars share one colour and style.
        BarDataSet set = new BarDataSet(boEntrys, "");
        sets.add(set);
        BarData data = new BarData(sets);
        set.setColor(MyApplication.getInstance().getResources().getColor(R.color.C106));
        set.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C106));
        data.setValueTextSize(10f);
        // Values are hidden above the bars, and a width of 0.25 leaves gaps between bars that sit
        // one x unit apart.
        data.setDrawValues(false);
        data.setBarWidth(0.25f);
        if (viewRef != null) {
            // The raw list is passed along unchanged, so the view receives null after a failed
            // load.
            viewRef.get().setBloodOxygenUi(data, list);
        }

    }


    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        // Only this message code triggers a reload, and it always reloads today rather than the
        // day last requested.
        if (msg.what == 1622038228) {
            // reload today's data
            getBloodOxygenData(TimeUtil.getNowLongDayStart());
        }
    }

    public void getBloodOxygenData(long startTime) {
        // Recorded before the asynchronous call so that it reflects the latest request.
        dayStartTime = startTime;
        bloodOxygenDayModel.getBloodOxygenData(startTime, new OnLoadDataListener<List<BloodOxygenTb>>() {
            @Override
            public void onSuccess(List<BloodOxygenTb> bloodOxygenTb) {
                loadBloodOxygenData(startTime, bloodOxygenTb);
            }

            @Override
            public void onCodeError(BaseEntity<List<BloodOxygenTb>> data) {
                // An error code and a failure both fall back to the placeholder chart.
                loadBloodOxygenData(startTime, null);
            }

            @Override
            public void onFailure() {
                loadBloodOxygenData(startTime, null);
            }
        });
    }
}
