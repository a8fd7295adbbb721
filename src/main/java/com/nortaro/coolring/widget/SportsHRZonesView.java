/*
 * Builds a five-band heart-rate zone summary for one sports session from a custom layout.
 * getHrZones loads the session's heart samples in the background, either from GPS step points or
 * from stored heart data, as chosen by the flag set through setNewModel. It counts how many
 * samples fall into each band, and in onNext shows each count as a two-part time string and as a
 * bar filled against the total number of samples. The five band counters are fields that subscribe
 * writes and onNext reads.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;
import com.nortaro.coolring.room.table.HeartDataTb;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates view_sports_heart_rate_zone as its single child and keeps a text view and a progress
 * bar for each of the five bands.
 */
public class SportsHRZonesView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View view;

    private TextView tv_limit_164_183_duration;
    private TextView tv_limit_146_163_duration;
    private TextView tv_limit_128_145_duration;
    private TextView tv_limit_109_127_duration;
    private TextView tv_limit_91_108_duration;

    private ProgressBar pb_164_183;
    private ProgressBar pb_146_163;
    private ProgressBar pb_128_145;
    private ProgressBar pb_109_127;
    private ProgressBar pb_91_108;

    /**
     * Read inside subscribe when the query runs, so setNewModel has to be called before getHrZones
     * for the choice to apply.
     */
    private boolean isNewModel;

    /**
     * Per-band sample counts; subscribe zeroes them on each load before counting, so a repeated
     * call does not add to the previous totals.
     */
    private int duration_164_183;
    private int duration_146_163;
    private int duration_128_145;
    private int duration_109_127;
    private int duration_91_108;


    public SportsHRZonesView(Context context) {
        this(context, null);
        this.context = context;
    }

    public SportsHRZonesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * The shorter constructors chain here, so inflation and view lookup happen once; findView runs
     * after addView so findViewById searches a tree that already holds the inflated layout.
     */
    public SportsHRZonesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = View.inflate(getContext(), R.layout.view_sports_heart_rate_zone, null);
        addView(view);
        findView();
    }

    private void findView() {
        tv_limit_164_183_duration = findViewById(R.id.tv_limit_164_183_duration);
        tv_limit_146_163_duration = findViewById(R.id.tv_limit_146_163_duration);
        tv_limit_128_145_duration = findViewById(R.id.tv_limit_128_145_duration);
        tv_limit_109_127_duration = findViewById(R.id.tv_limit_109_127_duration);
        tv_limit_91_108_duration = findViewById(R.id.tv_limit_91_108_duration);

        pb_164_183 = findViewById(R.id.pb_limit_164_183);
        pb_146_163 = findViewById(R.id.pb_limit_146_163);
        pb_128_145 = findViewById(R.id.pb_limit_128_145);
        pb_109_127 = findViewById(R.id.pb_limit_109_127);
        pb_91_108 = findViewById(R.id.pb_limit_91_108);
    }

    /**
     * Session start and end times bound the query; the counting runs in subscribe and the results
     * reach the widgets only through onNext.
     */
    public void getHrZones(final DevMixSportTb devMixSportTb) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartDataTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<HeartDataTb>> emitter) {

                List<HeartDataTb> heartDataTbList = new ArrayList<>();
                List<HeartDataTb> heartSamples = heartDataTbList;
                // GPS points are queried with the session bounds divided by 1000 and their times
                // multiplied by 1000, so the built samples share the session's time unit;
                // getReserveInt_3 supplies the heart value.
                if (isNewModel) {
                    List<GpsStepInfoPointTb> gpsStepInfoPointTbList = DataManagerFactory
                            .getInstance().getGpsStepInfoPointManager().getDataList(devMixSportTb.getStartTime() / 1000L, devMixSportTb.getEndTime() / 1000L, 3);
                    for (GpsStepInfoPointTb gpsStepInfoPointTb : gpsStepInfoPointTbList) {
                        HeartDataTb heartDataTb = new HeartDataTb();
                        heartDataTb.setStartTime(gpsStepInfoPointTb.getTime() * 1000L);
                        heartDataTb.setHeartNumber(gpsStepInfoPointTb.getReserveInt_3());
                        // Points whose value is zero or negative are dropped, so they add neither
                        // to any band nor to the total used as the bars' maximum.
                        if (gpsStepInfoPointTb.getReserveInt_3() > 0) {
                            heartDataTbList.add(heartDataTb);
                        }
                    }
                } else {
                    heartSamples = DataManagerFactory
                            .getInstance().getHeartDataManager().getHeartDataList(devMixSportTb.getStartTime(), devMixSportTb.getEndTime());
                }
                duration_164_183 = 0;
                duration_146_163 = 0;
                duration_128_145 = 0;
                duration_109_127 = 0;
                duration_91_108 = 0;
                // The else-if chain puts each sample in exactly one band, checked from the top
                // down; a value below 91 lands in none. For 170, 150, 100 and 80 the counts are 1,
                // 1, 0, 0 and 1 across the five bands.
                for (HeartDataTb heartDataTb : heartSamples) {
                    if (heartDataTb.getHeartNumber() >= 164) {
                        duration_164_183++;
                    } else if (heartDataTb.getHeartNumber() >= 146) {
                        duration_146_163++;
                    } else if (heartDataTb.getHeartNumber() >= 128) {
                        duration_128_145++;
                    } else if (heartDataTb.getHeartNumber() >= 109) {
                        duration_109_127++;
                    } else if (heartDataTb.getHeartNumber() >= 91) {
                        duration_91_108++;
                    }
                }

                emitter.onNext(heartSamples);
            }

            @Override
            public void onNext(List<HeartDataTb> heartDataTbList) {

                // Every bar's maximum is the total sample count, including samples outside the
                // bands, so in the four-sample example each filled band shows a quarter.
                pb_164_183.setMax(heartDataTbList.size());
                pb_146_163.setMax(heartDataTbList.size());
                pb_128_145.setMax(heartDataTbList.size());
                pb_109_127.setMax(heartDataTbList.size());
                pb_91_108.setMax(heartDataTbList.size());


                // TimeUtil splits the count into two parts, and each part is zero-padded below 10,
                // so {1, 5} shows as "01:05"; a zero count shows "00:00" no matter what the split
                // returns.
                int[] hourandmin = TimeUtil.getHourAndMin(duration_164_183);
                tv_limit_164_183_duration.setText(duration_164_183 == 0 ? "00:00" : (hourandmin[0] >= 10 ? hourandmin[0] : "0" + hourandmin[0]) + ":" + (hourandmin[1] >= 10 ? hourandmin[1] : "0" + hourandmin[1]));

                hourandmin = TimeUtil.getHourAndMin(duration_146_163);
                tv_limit_146_163_duration.setText(duration_146_163 == 0 ? "00:00" : (hourandmin[0] >= 10 ? hourandmin[0] : "0" + hourandmin[0]) + ":" + (hourandmin[1] >= 10 ? hourandmin[1] : "0" + hourandmin[1]));

                hourandmin = TimeUtil.getHourAndMin(duration_128_145);
                tv_limit_128_145_duration.setText(duration_128_145 == 0 ? "00:00" : (hourandmin[0] >= 10 ? hourandmin[0] : "0" + hourandmin[0]) + ":" + (hourandmin[1] >= 10 ? hourandmin[1] : "0" + hourandmin[1]));

                hourandmin = TimeUtil.getHourAndMin(duration_109_127);
                tv_limit_109_127_duration.setText(duration_109_127 == 0 ? "00:00" : (hourandmin[0] >= 10 ? hourandmin[0] : "0" + hourandmin[0]) + ":" + (hourandmin[1] >= 10 ? hourandmin[1] : "0" + hourandmin[1]));

                hourandmin = TimeUtil.getHourAndMin(duration_91_108);
                tv_limit_91_108_duration.setText(duration_91_108 == 0 ? "00:00" : (hourandmin[0] >= 10 ? hourandmin[0] : "0" + hourandmin[0]) + ":" + (hourandmin[1] >= 10 ? hourandmin[1] : "0" + hourandmin[1]));

                // Progress is the raw band count, measured against the maximums set above.
                pb_164_183.setProgress(duration_164_183);
                pb_146_163.setProgress(duration_146_163);
                pb_128_145.setProgress(duration_128_145);
                pb_109_127.setProgress(duration_109_127);
                pb_91_108.setProgress(duration_91_108);

            }

            // Errors are ignored, so a failed load leaves the widgets showing whatever they showed
            // before.
            @Override
            public void onError(Throwable e) {
            }
        });

    }


    /**
     * Chooses the sample source for the next getHrZones call.
     */
    public void setNewModel(boolean newModel) {
        isNewModel = newModel;
    }

    @Override
    public void onClick(View v) {

    }
}
