/*
 * Home card for blood pressure. The three-argument constructor inflates the layout, binds the
 * child views and queries the current day's latest reading. The result flows through onNext,
 * applyBpView and loadDayBpView into setBpValue and setBpTime. The button's action depends on
 * Constants.bpSupportedType: 0 runs a device measurement after connection, charging and battery
 * checks, and any other value opens manual entry. Tapping the card itself opens the blood pressure
 * screen, using the stored context field.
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

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.view.activity.BloodPressureActivity;
import com.nortaro.coolring.mvp.view.activity.BpManualRecordingActivity;
import com.nortaro.coolring.mvp.view.activity.DetectionNoteActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodPressureTb;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.ObservableEmitter;

//测量数据视图布局
public class BPHomeItem extends LinearLayout implements View.OnClickListener {
    /**
     * Inflated root that findView searches for every child, so it must be assigned before findView
     * runs.
     */
    private View view;
    //测量显示数据类
    private TextView tv_measure;
    private TextView tv_avgHeart;
    private TextView tv_avgHeart_no_data;
    private TextView tv_boTime;
    private TextView tv_boxyUnit;
    private ImageView iv_hear, ivDetail;
    /**
     * Set by each constructor; the one- and two-argument forms chain into the three-argument one,
     * which already assigns it before their own line repeats it.
     */
    private Context context;

    public BPHomeItem(Context context) {
        this(context, null);
        this.context = context;
    }

    public BPHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public BPHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = View.inflate(getContext(), R.layout.view_home_bp, null);
        findView();
        addView(view);
        // Runs after findView so the views that the query callback writes into are already bound,
        // and passes the current time so the card opens on today.
        loadDayBpDate(System.currentTimeMillis());
        setOnClickListener(this);
    }

    private void findView() {
        tv_avgHeart = view.findViewById(R.id.tv_avgHeart);
        tv_avgHeart_no_data = view.findViewById(R.id.tv_avgHeart_not_data);
        tv_boTime = view.findViewById(R.id.tv_boTime);
        tv_measure = view.findViewById(R.id.tv_check);
        iv_hear = view.findViewById(R.id.iv_hear);
        ivDetail = view.findViewById(R.id.iv_detail);
        tv_boxyUnit = view.findViewById(R.id.tv_boxy_unit);
        tv_measure.setText(Constants.bpSupportedType == 0 ?
                com.nortaro.commonlib.R.string.measure_immediately :
                com.nortaro.commonlib.R.string.manual_recording);
        tv_measure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action reads bpSupportedType at click time, but the label is only set in
                // findView and setMeasureText, so call setMeasureText after changing the type to
                // keep them matching.
                if (Constants.bpSupportedType == 0){
                    if (K6BlueTools.isConnectOk()){
                        K6_DATA_TYPE_BATTERY_INFO battery= AppUtils.battery_info;
                        // A null battery_info skips the charging check and falls through to the
                        // stored battery level.
                        if(battery!=null && battery.isChargerStatus()){
                            ToastUtil.showToast(com.nortaro.commonlib.R.string.charging_cannot_used);
                        }else {
                            // The stored battery level is parsed as an integer and must be above
                            // 5: a stored "5" shows the low-battery toast, "6" proceeds.
                            if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY())>5){
                                // True is passed as the fallback, so an unset key opens
                                // DetectionNoteActivity; only a stored false goes straight to
                                // RealMeasuringActivity.
                                boolean isShowView=SPUtils.getBoolean("CHENCK_TIME_VIEW",true);
                                Intent intent=new Intent(getContext(),isShowView? DetectionNoteActivity.class: RealMeasuringActivity.class);
                                // The blood pressure card passes 5 here; the blood oxygen card
                                // passes 1 to the same activities.
                                intent.putExtra("CHECKTYPE",5);
                                getContext().startActivity(intent);
                            }
                            else {
                                ToastUtil.showToast(com.nortaro.commonlib.R.string.battery_low_tip);
                            }
                        }
                    }else {
                        AppUtils.showUnconnectedDevDialog(getItemContext(BPHomeItem.this));
                    }
                }
                else {
                    //手动录入血压
                    Intent intent=new Intent(getItemContext(BPHomeItem.this), BpManualRecordingActivity.class);
                    intent.putExtra("isFromHomeCard",true);
                    getItemContext(BPHomeItem.this).startActivity(intent);
                }
            }
        });
        //RTL 适配
        if (FontUtil.isRtl(context)){
            ivDetail.setImageResource(com.nortaro.commonlib.R.mipmap.ic_more_rtl);
        }
    }

    /**
     * Returns the context captured at construction; the anonymous click listener uses it to reach
     * the enclosing card's context.
     */
    public static Context getItemContext(BPHomeItem item) {
        return item.context;
    }

    //数据视图显示
    public static void applyBpView(BPHomeItem item, BloodPressureTb value) {
        item.loadDayBpView(value);
    }
//数据视图显示
    private void loadDayBpView(BloodPressureTb bloodPressureTb) {
        // Null means no reading: 0/0 drives setBpValue into its no-data state and the time line
        // shows only today's date, while a record such as 120/80 shows its own date with hours and
        // minutes.
        if (bloodPressureTb != null) {
            setBpValue(bloodPressureTb.getSystolicPressure(),bloodPressureTb.getDiastolicPressure());
            setBpTime(DateUtils.formatDataTime(bloodPressureTb.getBpTime(), "dd/MM/yyyy HH:mm"));
        } else {
            setBpValue(0,0);
            setBpTime(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
        }
    }
//设置视图风格
    public void checkSetVisibility(int visibility) {
        // Changes only the measure or record button; the card and its data stay visible.
        tv_measure.setVisibility(visibility);
    }

    /**
     * The given time is cut to the start of its day before the query. If there is no record, a new
     * BloodPressureTb with a zero time is emitted, because RxJava rejects a null onNext value, and
     * onNext shows it as no data.
     */
    public void loadDayBpDate(long time) {
        long finalStartTime = DateUtils.long2NoHMS(time);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<BloodPressureTb>() {
            @Override
            public void subscribe(ObservableEmitter<BloodPressureTb> subscriber) {
                BloodPressureTb latestBp = DataManagerFactory.getInstance().getBloodPressureManager()
                        .getLastBpData(finalStartTime, 0L);
                if(latestBp == null){
                    latestBp = new BloodPressureTb();
                    latestBp.setBpTime(0L);
                }
                subscriber.onNext(latestBp);
            }

            @Override
            public void onNext(BloodPressureTb o) {
                // Only bpTime is checked, so any emitted record whose time is 0 takes the no-data
                // branch of loadDayBpView.
                applyBpView(BPHomeItem.this, o.getBpTime() == 0L ? null : o);
            }

            // Errors are swallowed, so a failed query leaves the card showing whatever it
            // displayed before.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, BloodPressureActivity.class);
        context.startActivity(intent);
    }

    public void setBpTime(String time) {
        tv_boTime.setText(time);
    }

    public void setBpValue(int systolicPressure,int diastolicPressure) {
        // Both values must be positive to count as a reading: 120/0 or 0/0 shows the no-data text
        // and the _normal icon, and hides the unit.
        if (systolicPressure > 0 && diastolicPressure>0) {
            tv_avgHeart_no_data.setVisibility(GONE);
            tv_avgHeart.setVisibility(VISIBLE);
            tv_boxyUnit.setVisibility(VISIBLE);
            tv_avgHeart.setText(systolicPressure + "/" + diastolicPressure);
            iv_hear.setImageResource(com.nortaro.commonlib.R.mipmap.icon_bp);
        } else {
            tv_avgHeart_no_data.setVisibility(VISIBLE);
            tv_avgHeart.setVisibility(GONE);
            tv_boxyUnit.setVisibility(GONE);
            iv_hear.setImageResource(com.nortaro.commonlib.R.mipmap.icon_bp_normal);
            // The placeholder is written while the value view is hidden, so it shows only if
            // something makes that view visible again.
            tv_avgHeart.setText("--");
        }
    }

    //按钮文字
    public void setMeasureText() {
        // Call after Constants.bpSupportedType changes; findView sets the same label only once at
        // construction.
        tv_measure.setText(Constants.bpSupportedType == 0 ?
        com.nortaro.commonlib.R.string.measure_immediately :
        com.nortaro.commonlib.R.string.manual_recording);
    }
}
