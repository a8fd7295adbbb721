/*
 * Home-screen card that shows today's latest pressure reading and opens the measurement or
 * pressure-detail screens. Construction inflates the card layout, binds its views in findView,
 * then calls loadDayPressure for the current time. loadDayPressure runs the day's query inside
 * subscribe and hands the resulting list to loadDayPressureView, which passes the last record, or
 * null, to upPressureText to fill the value, state, date and icon. Tapping the card opens
 * PressureActivity; the measure button first checks the connection, charging state and battery
 * level.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.view.activity.DetectionNoteActivity;
import com.nortaro.coolring.mvp.view.activity.PressureActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class PressureHomeItem extends LinearLayout implements View.OnClickListener{
    private View view;
    private TextView tv_measure;
    private TextView tv_heart_v_not_data;
    private TextView tvPressureValue;
    private TextView tvPressureState;
    private TextView tvTime;
    private ImageView iv_icon;
    private ImageView iv_detail;
    private Context context;
    public PressureHomeItem(Context context) {
        this(context, null);
        this.context=context;
    }

    public PressureHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;
        loadDayPressure(System.currentTimeMillis());
    }

    public PressureHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        // The layout is inflated with a null root, so it is attached only by addView below;
        // findView must run before anything reads the view fields, including the text updates from
        // loadDayPressure.
        view = View.inflate(getContext(), R.layout.view_home_pressure,null);
        findView();
        addView(view);
        loadDayPressure(System.currentTimeMillis());
        setOnClickListener(this);
    }

    private void findView() {
        tv_measure = view.findViewById(R.id.tv_measure);
        tvPressureValue = view.findViewById(R.id.tv_pressure_value);
        tvPressureState = view.findViewById(R.id.tv_pressure_state);
        tvTime = view.findViewById(R.id.tv_time);
        iv_icon= view.findViewById(R.id.iv_icon);
        iv_detail= view.findViewById(R.id.iv_detail);
        tv_heart_v_not_data= view.findViewById(R.id.tv_heart_v_not_data);
        // Guards run in order: connection, then charging, then battery. Only when all pass does a
        // measurement screen open; each other branch shows a toast or the unconnected-device
        // dialog instead.
        tv_measure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {


                if (K6BlueTools.isConnectOk()){
                    // battery_info may be null before any battery report arrives, and in that case
                    // the charging check is skipped.
                    if(AppUtils.battery_info!=null&&AppUtils.battery_info.isChargerStatus()){
                        ToastUtil.showToast(com.nortaro.commonlib.R.string.charging_cannot_used);
                        return ;
                    }
                    // The stored battery level is a string, so parseInt throws
                    // NumberFormatException if it is not numeric. Levels of 5 or below give the
                    // low-battery toast: a level of 5 is refused and 6 proceeds.
                    int batteryLevel=Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY());
                    if(batteryLevel>5){
                        // CHENCK_TIME_VIEW defaults to true, which opens DetectionNoteActivity;
                        // when it is false, RealMeasuringActivity opens directly. Either screen
                        // receives CHECKTYPE 3.
                        boolean viewType= SPUtils.getBoolean("CHENCK_TIME_VIEW",true);
                        Intent intent = new Intent(getContext(), viewType?DetectionNoteActivity.class:RealMeasuringActivity.class);
                        intent.putExtra("CHECKTYPE",3);
                        getContext().startActivity(intent);
                    }else{
                        ToastUtil.showToast(com.nortaro.commonlib.R.string.battery_low_tip);

                    }


                }else{
                    // The dialog uses the Context captured by the constructor rather than
                    // getContext().
                    AppUtils.showUnconnectedDevDialog(contextOf(PressureHomeItem.this));
                }
            }
        });
        if (FontUtil.isRtl(context)){
            iv_detail.setImageResource(com.nortaro.commonlib.R.mipmap.ic_more_rtl);
        }

    }
    /**
     * Gives the anonymous click listener access to the private context field of the enclosing
     * card.
     */
    public static Context contextOf(PressureHomeItem item){
        return item.context;
    }
    /**
     * Only the last element of the list is displayed; an empty list switches the card to its
     * no-data state.
     */
    private void loadDayPressureView(List<HeartRVDataTb> dataTbs , long startDayTime) {
        if(!dataTbs.isEmpty())
        {
            HeartRVDataTb heartRVDataTb = dataTbs.get(dataTbs.size() - 1);
            upPressureText(heartRVDataTb);
        }else {
            upPressureText(null);
        }
    }
    /**
     * A null record hides the value and state, shows today's date without a time and shows the
     * no-data label. A non-null record always shows the state text, but it shows the number only
     * when the record is from today.
     */
    private void upPressureText(HeartRVDataTb heartRVDataTb){
        if(heartRVDataTb==null){
            tvPressureValue.setVisibility(View.GONE);
            tvPressureState.setVisibility(View.GONE);
            tvPressureValue.setText("--");
            tvTime.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
            iv_icon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_pressure);
            tv_heart_v_not_data.setVisibility(View.VISIBLE);
        }else{
            // long2NoHMS cuts both timestamps down to the start of their day so they compare as
            // dates. A reading from yesterday at 23:50 therefore fails the match and falls to the
            // else branch, which shows today's date and the plain icon.
            long currentTime = DateUtils.long2NoHMS(System.currentTimeMillis());
            long time = DateUtils.long2NoHMS(heartRVDataTb.getStartTime());;
            tv_heart_v_not_data.setVisibility(View.GONE);

            tvPressureState.setVisibility(View.VISIBLE);
            tvPressureState.setText(AppUtils.getPressureStateStr(heartRVDataTb.getPressureNumber()));
            if(currentTime==time){
                tvPressureValue.setVisibility(View.VISIBLE);
                tvPressureValue.setText(heartRVDataTb.getPressureNumber()+"");
                tvTime.setText(DateUtils.formatDataTime(heartRVDataTb.getStartTime(), "dd/MM/yyyy HH:mm"));
                // The _ed icon marks that a reading exists for today; the else branch restores the
                // plain icon.
                iv_icon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_pressure_ed);
            }else{
                tvPressureValue.setVisibility(View.GONE);
                tvPressureValue.setText("--");
                tvTime.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
                iv_icon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_pressure);
            }
        }

    }




    /**
     * visibility goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    public void checkSetVisibility( int visibility){
        tv_measure.setVisibility(visibility);
    }


    /**
     * 加载一天 血压 数据
     */
    public void  loadDayPressure(long startDayTime){
        // The window starts at the start of startDayTime's day and spans 24*60*60*1000 =
        // 86,400,000 ms. A call made at 15:30 therefore queries from 00:00 that day to 00:00 the
        // next.
        long finalStartDayTime = DateUtils.long2NoHMS(startDayTime);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartRVDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartRVDataTb>> emitter) {
                List<HeartRVDataTb> preDataList = DataManagerFactory.getInstance().getHeartRVDataManager().getPreDataList(finalStartDayTime,finalStartDayTime+24*60*60*1000);
                // RxJava 2 rejects null in onNext, and loadDayPressureView calls isEmpty, so null
                // becomes an empty list.
                if(preDataList==null){
                    preDataList = new ArrayList<>();
                }
                emitter.onNext(preDataList);

            }
            // Errors are ignored, so the card keeps whatever it last displayed.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(List<HeartRVDataTb> dataTbs) {
                // Results arrive here and go straight to the view update; finalStartDayTime is
                // passed along with them.
                loadDayPressureView(dataTbs,finalStartDayTime);

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Tapping anywhere on the card outside the measure button opens the detail screen with the
        // stored context.
        Intent intent = new Intent(context, PressureActivity.class);
        context.startActivity(intent);
    }
}
