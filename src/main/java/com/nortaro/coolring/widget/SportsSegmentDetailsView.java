/*
 * Compound layout that lists per-segment results of a sport session. getDetail reads the GPS step
 * points between the session's start and end times and splits them into 1000-unit bands of their
 * reserveInt_2 value. For each band that has points, it builds one summary point holding elapsed
 * time, reserveInt_2, the highest reserveInt_3 and a pace. It also stores the lowest and highest
 * pace on the adapter. The list is built in the backProcessor subscribe callback and delivered to
 * onNext, which fills the adapter and the record-count label.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.SportsSegmentDetailAdapter;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.manager.GpsStepInfoPointManager;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class SportsSegmentDetailsView extends LinearLayout implements View.OnClickListener {
    private View view;
    private Context context;

    private TextView tv_x_records;

    private RecyclerView recyclerView;

    private SportsSegmentDetailAdapter adapter;

    public SportsSegmentDetailsView(Context context) {
        this(context, null);
        this.context = context;
    }

    public SportsSegmentDetailsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public SportsSegmentDetailsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = View.inflate(getContext(), R.layout.view_sports_segment_details, null);

        addView(view);
        findView();

        // initData needs the recyclerView that findView looks up, so it has to run after findView.
        initData();
    }

    private void findView() {
        tv_x_records = findViewById(R.id.tv_x_records);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void initData() {
        // One adapter is created per view and reused by every getDetail call.
        adapter = new SportsSegmentDetailAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Each call queries the session again and replaces the adapter's whole list and pace range.
     */
    public void getDetail(DevMixSportTb devMixSportTb) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<GpsStepInfoPointTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<GpsStepInfoPointTb>> emitter) {
                //获取最大距离值
                GpsStepInfoPointManager infoPointManager = DataManagerFactory.getInstance().getGpsStepInfoPointManager();
                // Both session bounds are divided by 1000 before the query, and the final argument
                // 2 is passed as given.
                List<GpsStepInfoPointTb> gpsStepInfoPointTbs = infoPointManager.getDataList(devMixSportTb.getStartTime() / 1000, devMixSportTb.getEndTime() / 1000, 2);
                int maxStep = 0;
                // maxStep ends up as the largest reserveInt_2 in the session, or stays 0 if the
                // list is empty.
                for (GpsStepInfoPointTb gpsStepInfoPointTb : gpsStepInfoPointTbs) {
                    if (gpsStepInfoPointTb.getReserveInt_2() > maxStep) {
                        maxStep = gpsStepInfoPointTb.getReserveInt_2();
                    }
                }
                //计算一共多少公里
                int kmCount = 0;
                // The segment count rounds maxStep up to whole thousands with a floor of 1. For
                // example, 2500 gives 2.5, truncates to 2 and becomes 3 because of the remainder,
                // while exactly 3000 gives 3 and 0 gives 1.
                if (maxStep <= 1000) {
                    kmCount = 1;
                } else {
                    kmCount = (int) (1.0f * maxStep / 1000);
                    if (1.0f * maxStep / 1000 - kmCount != 0) {
                        kmCount += 1;
                    }
                }

                List<GpsStepInfoPointTb> result = new ArrayList<>();
                float maxPace = 0;
                float minPace = 0;
                for (int i = 0; i < kmCount; i++) {

                    GpsStepInfoPointTb segmentDatas = GpsStepInfoPointTb.getDefault();
                    // Fetches only the points whose band runs from i*1000 to (i+1)*1000. For i = 1
                    // that is 1000 to 2000.
                    List<GpsStepInfoPointTb> datas = DataManagerFactory.getInstance().getGpsStepInfoPointManager().getDataList(devMixSportTb.getStartTime() / 1000, devMixSportTb.getEndTime() / 1000, i * 1000, (i + 1) * 1000, 2);
                    for (GpsStepInfoPointTb stepInfoPointTb : datas) {
                        // Time is the first point's time minus the last point's, and reserveInt_2
                        // is taken from the first point. Both are rewritten with the same values
                        // on every pass, while reserveInt_3 keeps the band's maximum.
                        segmentDatas.setTime(datas.get(0).getTime() - datas.get(datas.size() - 1).getTime());
                        segmentDatas.setReserveInt_2(datas.get(0).getReserveInt_2());
                        if (stepInfoPointTb.getReserveInt_3() > segmentDatas.getReserveInt_3()) {
                            segmentDatas.setReserveInt_3(stepInfoPointTb.getReserveInt_3());
                        }
                    }

                    float time = segmentDatas.getTime();
                    // The distance is this band's reserveInt_2 minus that of the last kept
                    // segment, or 0 for the first one.
                    float distance = segmentDatas.getReserveInt_2() - (result.isEmpty() ? 0 : result.get(result.size() - 1).getReserveInt_2());
                    // Pace is time divided by distance, and 0 when the distance is 0. For example,
                    // 300 over 1000 gives 0.3.
                    segmentDatas.setPace(distance == 0 ? 0 : time / distance);
                    // A band with no points is dropped after its pace is worked out, so later
                    // segments still keep their own band index.
                    if (datas.isEmpty()) {
                        continue;
                    }
                    result.add(segmentDatas);
                    // A pace of 0 counts as "not yet set", so the next segment's pace replaces it.
                    if (minPace == 0) {
                        minPace = segmentDatas.getPace();
                    }
                    if (maxPace == 0) {
                        maxPace = segmentDatas.getPace();
                    }

                    if (segmentDatas.getPace() < minPace) {
                        minPace = segmentDatas.getPace();
                    }

                    if (segmentDatas.getPace() > maxPace) {
                        maxPace = segmentDatas.getPace();
                    }
                }

                // The pace range is stored on the adapter before the list is emitted, so it is
                // already in place when onNext sets the rows.
                adapter.setMaxPace(maxPace);
                adapter.setMinPace(minPace);
                emitter.onNext(result);
            }

            @Override
            public void onNext(List<GpsStepInfoPointTb> o) {
                adapter.setList(o);
                // The record count is the number of kept segments, which can be smaller than the
                // segment count because empty bands are skipped.
                tv_x_records.setText(String.format(WordUtil.getString(com.nortaro.commonlib.R.string.x_records), o.size()));

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
