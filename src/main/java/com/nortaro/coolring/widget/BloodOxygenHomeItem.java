/*
 * Home card for blood oxygen. It queries a list of the day's readings, hands the whole list to the
 * BloodOxygenView chart, and shows the last entry as the main value only if that entry falls on
 * the current day. The constructor inflates and binds the layout and starts that query, whose
 * result reaches loadDayBoView through applyBoView. The check button starts a device measurement
 * after connection, charging and battery checks. Tapping the card opens the blood oxygen screen.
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
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.view.activity.BloodOxygenActivity;
import com.nortaro.coolring.mvp.view.activity.DetectionNoteActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodOxygenTb;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧
 */
public class BloodOxygenHomeItem extends LinearLayout implements View.OnClickListener{
    private View view;
    //设置文字内容
    private TextView tv_check, tv_avgHeart, tv_avgHeart_no_data, tv_boTime, tv_boxyUnit;
    /**
     * Bound in findView(); each load hands it the day's hourly readings.
     */
    private BloodOxygenView bloodOxygenView;
    private ImageView iv_hear, iv_detail;
    /**
     * Set by every constructor and used by the listeners and static helpers to start activities.
     */
    private Context context;
    public BloodOxygenHomeItem(Context context) {
        this(context, null);
        this.context = context;
    }

    public BloodOxygenHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public BloodOxygenHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = View.inflate(getContext(), R.layout.view_home_bloodoxygen, null);
        findView();
        addView(view);
        // Runs after findView so the chart and text views exist when the result arrives.
        loadDayBoDate(System.currentTimeMillis());
        setOnClickListener(this);
    }

    private void findView() {
        bloodOxygenView = view.findViewById(R.id.bloodOxygenView);
        tv_avgHeart = view.findViewById(R.id.tv_avgHeart);
        tv_avgHeart_no_data = view.findViewById(R.id.tv_avgHeart_not_data);
        tv_boTime = view.findViewById(R.id.tv_boTime);
        tv_check = view.findViewById(R.id.tv_check);
        iv_hear = view.findViewById(R.id.iv_hear);
        iv_detail = view.findViewById(R.id.iv_detail);
        tv_boxyUnit = view.findViewById(R.id.tv_boxy_unit);
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (K6BlueTools.isConnectOk()){
                    K6_DATA_TYPE_BATTERY_INFO battery= AppUtils.battery_info;
                    // Without battery info the charging check is skipped and only the stored level
                    // is tested.
                    if(battery!=null && battery.isChargerStatus()){
                        ToastUtil.showToast(com.nortaro.commonlib.R.string.charging_cannot_used);
                    }else {
                        // The stored level must parse to more than 5, so 5 shows the low-battery
                        // toast and 6 continues.
                        if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY())>5){
                            // An unset key falls back to true and opens DetectionNoteActivity; a
                            // stored false goes straight to RealMeasuringActivity.
                            boolean isShowView=SPUtils.getBoolean("CHENCK_TIME_VIEW",true);
                            Intent intent=new Intent(getContext(),isShowView? DetectionNoteActivity.class: RealMeasuringActivity.class);
                            // 1 is this card's measurement type; the blood pressure card sends 5.
                            intent.putExtra("CHECKTYPE",1);
                            getContext().startActivity(intent);
                        }
                        else {
                            ToastUtil.showToast(com.nortaro.commonlib.R.string.battery_low_tip);
                        }
                    }
                }else {
                    //设备未连接处理
                    AppUtils.showUnconnectedDevDialog(getItemContext(BloodOxygenHomeItem.this));
                }
            }
        });
        //RTL 适配
        if (FontUtil.isRtl(context)){
            iv_detail.setImageResource(com.nortaro.commonlib.R.mipmap.ic_more_rtl);
        }
    }

    public static Context getItemContext(BloodOxygenHomeItem item) {
        return item.context;
    }

    public static void applyBoView(BloodOxygenHomeItem item, List<BloodOxygenTb> value) {
        item.loadDayBoView(value);
    }
//数据视图显示
    private void loadDayBoView(List<BloodOxygenTb> value) {
        // The chart always gets the list first, an empty one included, before the main value is
        // decided.
        bloodOxygenView.loadData(value);
        if (value != null && value.size()>0) {
            // The last list entry is taken as the latest reading and compared with now by day
            // start. If that entry is from yesterday, the chart still draws the list, but the
            // value shows no data and today's date without a time.
            if(DateUtils.long2NoHMS(System.currentTimeMillis())
                    == DateUtils.long2NoHMS(value.get(value.size() -1).getTime())){
                setBoValue(value.get(value.size() -1).getBoValue());
                setBoTime(DateUtils.formatDataTime(value.get(value.size() -1).getTime(), "dd/MM/yyyy HH:mm"));
            }else {
                setBoValue(0);
                setBoTime(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
            }
        } else {
            setBoValue(0);
            setBoTime(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
        }
    }
//设置视图风格
    public void checkSetVisibility(int visibility) {
        tv_check.setVisibility(visibility);
    }
//数据视图来显示
    public void loadDayBoDate(long time) {
        long finalStartTime = DateUtils.long2NoHMS(time);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodOxygenTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodOxygenTb>> subscriber) {
                List<BloodOxygenTb> boList = DataManagerFactory.getInstance().getBloodOxygenManager()
                        .getBoByHourCount(finalStartTime);
                // A null result becomes an empty list because RxJava does not accept null items,
                // and loadDayBoView treats an empty list as no data.
                subscriber.onNext(boList == null ? new ArrayList<>() : boList);
            }

            @Override
            public void onNext(List<BloodOxygenTb> o) {
                applyBoView(BloodOxygenHomeItem.this, o);

            }

            // Errors are dropped; the chart and value keep their previous state.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, BloodOxygenActivity.class);
        context.startActivity(intent);
    }

    public void setBoTime(String time) {
        tv_boTime.setText(time);
    }

    public void setBoValue(int boValue) {
        // Only positive values count; zero shows the no-data text and the _normal icon, and hides
        // the unit.
        if (boValue > 0 ) {
            tv_avgHeart_no_data.setVisibility(GONE);
            tv_avgHeart.setVisibility(VISIBLE);
            tv_boxyUnit.setVisibility(VISIBLE);
            tv_avgHeart.setText(boValue + "");
            iv_hear.setImageResource(com.nortaro.commonlib.R.mipmap.icon_boxy);
        } else {
            tv_avgHeart_no_data.setVisibility(VISIBLE);
            tv_avgHeart.setVisibility(GONE);
            tv_boxyUnit.setVisibility(GONE);
            iv_hear.setImageResource(com.nortaro.commonlib.R.mipmap.icon_boxy_normal);
            // Written while the view is hidden, so it is not seen unless the view becomes visible.
            tv_avgHeart.setText("--%");
        }
    }
}
