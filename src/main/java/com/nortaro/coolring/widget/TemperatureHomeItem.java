/*
 * Shows the latest stored temperature reading as a home-screen card. The constructor inflates
 * view_home_temperature, wires the views and starts loadDayTempDate, which reads the newest record
 * off the main thread and hands it to loadDayTempView for display. Tapping the card opens
 * TemperatureActivity. The check button opens CheckDataActivity with CHECKTYPE 4 when K6BlueTools
 * reports a connection, or shows the unconnected-device dialog when it does not.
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

import com.google.android.gms.internal.play_billing.AppHelpers;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.view.activity.CheckDataActivity;
import com.nortaro.coolring.mvp.view.activity.TemperatureActivity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.ObservableEmitter;

/**
 * @describe 体温首页卡片
 */

public class TemperatureHomeItem extends LinearLayout implements View.OnClickListener {
    private TextView tv_tempValue,tv_temp_no_data,tv_tempTime;
    private TextView tv_check;
    private ImageView iv_hear;
    private Context context;
    private View view;

    public TemperatureHomeItem(Context context) {
        this(context,null);
        this.context = context;
    }

    public TemperatureHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * All setup happens here, and the other constructors delegate to it, so the views and the data
     * load exist before any setter can run.
     */
    public TemperatureHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without a parent and then attached with addView, so the layout's root becomes a
        // child of this LinearLayout.
        view = View.inflate(getContext(), R.layout.view_home_temperature, null);
        findView();
        addView(view);
        setOnClickListener(this);

        loadDayTempDate();
    }

    private void findView() {
        tv_tempValue = view.findViewById(R.id.tv_tempValue);
        tv_temp_no_data = view.findViewById(R.id.tv_temp_not_data);
        tv_tempTime = view.findViewById(R.id.tv_tempTime);
        tv_check = view.findViewById(R.id.tv_check);
        iv_hear = view.findViewById(R.id.iv_hear);
        tv_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断设备是否连接
                if (K6BlueTools.isConnectOk()) {
                    Intent intent = new Intent(getContext(), CheckDataActivity.class);
                    intent.putExtra("CHECKTYPE", 4);
                    getContext().startActivity(intent);
                } else {
                    AppUtils.showUnconnectedDevDialog(context);
                }

            }
        });

    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, TemperatureActivity.class);
        context.startActivity(intent);
    }

    /**
     * A unit setting of 1 means Fahrenheit, converted through ArithUtil; any other setting shows
     * Celsius via tranStr_1f. Zero or negative values count as missing and show the placeholder
     * with the unit.
     */
    public void setTempValue(float tempValue) {
        int temperatureUnit = AppHelpers.unitSetting("YDUnitTemperatureKey");
        String unit = (temperatureUnit == 1) ? "ºF" : "ºC";
        if (tempValue>0){
            String temperature = (temperatureUnit == 1) ? ArithUtil.getFahrenheit(tempValue) : StringUtils.tranStr_1f(tempValue);
            tv_temp_no_data.setVisibility(GONE);
            tv_tempValue.setText(temperature + unit);
            iv_hear.setImageResource(com.nortaro.commonlib.R.mipmap.icon_home_temp);
        }else {
            tv_tempValue.setVisibility(VISIBLE);
            tv_temp_no_data.setVisibility(GONE);
            iv_hear.setImageResource(com.nortaro.commonlib.R.mipmap.icon_home_temp_normal);
            tv_tempValue.setText("- - " + unit);
        }

    }

    public void setTime(String time) {
        tv_tempTime.setText(time);
    }

    public void loadDayTempDate(){
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<TemperatureDataTb>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void subscribe(ObservableEmitter<TemperatureDataTb> e) {
                // When no record exists, a blank one stamped with the current time is emitted
                // instead, so onNext still gets a record and the time line shows the present
                // moment.
                TemperatureDataTb tem=DataManagerFactory.getInstance().getTemperatureManager().getLastTempData();
                if (tem==null) {
                    tem = new TemperatureDataTb();
                    tem.setMeasureTime(System.currentTimeMillis());
                }
                e.onNext(tem);
            }

            @Override
            public void onNext(TemperatureDataTb temperatureDataTb) {
                loadDayTempView(temperatureDataTb);
            }
        });
    }

    /**
     * The null branch shows the same no-data state: the placeholder value and the current time
     * formatted as yyyy/MM/dd HH:mm.
     */
    private void loadDayTempView(TemperatureDataTb tem) {
        if (tem!=null) {
            setTempValue(tem.getTempValue());
            setTime(DateUtils.formatDataTime(tem.getMeasureTime(), "yyyy/MM/dd HH:mm"));
        }else {
            setTempValue(0);
            setTime(DateUtils.formatDataTime(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        }
    }

}
