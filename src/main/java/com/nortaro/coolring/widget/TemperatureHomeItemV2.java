/*
 * Home-screen card showing how far one day's average temperature sits from a baseline. The
 * constructor inflates the layout, binds its views and starts loadDayTempDate for the current
 * time. That method works out the difference inside an RxJava subscribe callback and emits it as a
 * TemperatureDataTb. onNext hands it to loadDayTempView, which fills the card through setTempValue
 * and setTime. Tapping the card or its check label opens TemperatureActivityV2.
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

import ce.com.cenewbluesdk.entity.k6.K6_TempStruct;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.google.android.gms.internal.play_billing.AppHelpers;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.TemperatureActivityV2;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;

public class TemperatureHomeItemV2 extends LinearLayout implements View.OnClickListener {

    private View view;
    private Context context;
    private TextView tv_tempValue;
    private TextView tv_tempUnit;
    private TextView tv_tempTime;
    private TextView tv_status;
    private ImageView iv_hear;
    private TextView tv_check;
    private ImageView ivDetail;
    /**
     * Baseline for the day being loaded, written inside the subscribe callback of loadDayTempDate.
     */
    private float TEMP_BASE;
    public TemperatureHomeItemV2(Context context) {
        this(context, null);
        this.context = context;

    }

    public TemperatureHomeItemV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Only this constructor does the setup; the other two chain into it. findView needs view
     * already inflated, and the initial load comes last, once every TextView it writes is bound.
     */
    public TemperatureHomeItemV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = View.inflate(getContext(), R.layout.view_home_temperature_v2, null);
        findView();
        addView(view);
        setOnClickListener(this);
        loadDayTempDate(System.currentTimeMillis());
    }
    //寻找view
    private void findView() {
        tv_tempValue = view.findViewById(R.id.tv_tempValue);
        tv_tempUnit = view.findViewById(R.id.tv_temp_unit);
        tv_tempTime = view.findViewById(R.id.tv_tempTime);
        tv_status = view.findViewById(R.id.tv_status);
        tv_check = view.findViewById(R.id.tv_check);
        iv_hear = view.findViewById(R.id.iv_hear);
        ivDetail = view.findViewById(R.id.iv_detail);
        tv_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TemperatureActivityV2.class);
                context.startActivity(intent);
            }
        });
        // Under right-to-left layout the detail arrow is swapped for its mirrored icon.
        if (FontUtil.isRtl(context)) {
            ivDetail.setImageResource(com.nortaro.commonlib.R.mipmap.ic_more_rtl);
        }

    }
    /**
     * 加载首页显示效果
     */
    private void loadDayTempView(TemperatureDataTb temp) {
        // A null record still renders, as value 0 with today's date.
        if (temp != null) {
            setTempValue(temp.getTempValue());
            setTime(DateUtils.formatDataTime(temp.getMeasureTime(),"dd/MM/yyyy"));
        } else {
            setTempValue(0);
            setTime(DateUtils.formatDataTime(System.currentTimeMillis(),"dd/MM/yyyy"));
        }
    }

    /**
     * 解析一段固定的温度样例数据并打印日志
     */
    public static ArrayList<K6_TempStruct> parseFloat(){

        // The first three bytes are skipped and the remaining 24 (27 minus 3) go to
        // K6_TempStruct.parseFloat, so the copy ends exactly at the array's end.
        byte[] src = new byte[]{0x03, 0x00, 0x03, (byte) 0xE8, 0x2D, 0x19, 0x67, 0x15
                , 0x01, 0x00, 0x00,(byte) 0x40
                , 0x30, 0x19, 0x67, 0x2B
                , 0x01, 0x00, 0x00,(byte)  0x98
                , 0x32, 0x19, 0x67, 0x40
                , 0x01, 0x00, 0x00 };
        byte[] data = new byte[24];
        System.arraycopy(src, 3, data, 0, 24);

        ArrayList<K6_TempStruct> value = K6_TempStruct.parseFloat(data);
        Lg.e("温度数据:", "自动温度测量：" + value, true);
        return value;
    }

    /**
     * |value| up to 0.5 gives fine, up to 1 gives normal, beyond that take_care. For example 0.3
     * gives fine, -0.8 normal and 1.2 take_care, and exactly 0.5 passes the first test. The -999
     * value never reaches here, because setTempValue returns first.
     */
    public int getStateByValue(float value){
        if (-0.5 <= value && value<= 0.5){
            return com.nortaro.commonlib.R.string.fine;
        }else if (-1 <= value && value < -0.5 || (0.5 <= value && value <= 1)){
            return com.nortaro.commonlib.R.string.normal;
        }else {
            return com.nortaro.commonlib.R.string.take_care;
        }
    }
    /**
     * 加载指定某一天的数据，计算当日平均温度与基线的差值
     */
    public float loadDayTempDate(long date) {
        final long temp = TimeUtil.getNowLongDaySleepTimeStart(date);
        // The window is the calendar day holding date: dateStart plus 86,400,000 ms (24 hours).
        final long dateStart = TimeUtil.getNowLongDayStart(date);
        final long dataEnd = dateStart + 60 * 60 * 24 * 1000;

        // The record reaches the card only through onNext. onError is empty, so a failed load
        // leaves the card as it was.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<TemperatureDataTb>() {
            @Override
            public void onNext(TemperatureDataTb tb) {
                loadDayTempView(tb);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void subscribe(ObservableEmitter<TemperatureDataTb> emitter) {
                TEMP_BASE = AppUtils.getTempBaseLine(date);
                float aver = DataManagerFactory.getInstance().getTemperatureManager().getTempAverage(dateStart, dataEnd);
                // A stored baseline of 0 is replaced by the day's average, so the shown difference
                // becomes 0 unless the average is 0 too.
                if (TEMP_BASE == 0) {
                    TEMP_BASE = aver;
                }

                TemperatureDataTb itemTb = new TemperatureDataTb();
                itemTb.setMeasureTime(date);
                itemTb.setMeasureDay(date);
                // 基线值为999时，直接用平均值减去基线值
                if (TEMP_BASE == 999) {
                    itemTb.setTempValue(aver - TEMP_BASE);// 显示差值
                } else {
                    // An average of 0 yields -999, which setTempValue shows as dashes. Any other
                    // difference is multiplied by 10, rounded and divided by 10, keeping one
                    // decimal: 0.46 becomes 4.6, rounds to 5 and ends as 0.5.
                    itemTb.setTempValue(aver == 0 ? -999 : Math.round((AppUtils.float_to_1(aver) - AppUtils.float_to_1(TEMP_BASE)) * 10) / 10.f);// 显示差值
                }
                emitter.onNext(itemTb);

            }
        });

        // The returned 0 does not carry the computed difference.
        return 0;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, TemperatureActivityV2.class);
        context.startActivity(intent);
    }

    /**
     * 设置数据
     */
    public void setTempValue(float tempValue) {
        // Unit setting 0 shows the value as is with the C sign. Any other value converts through
        // ArithUtil.getFahrenheit2 and shows the F sign.
        int unit = AppHelpers.unitSetting("YDUnitTemperatureKey");
        // -999 from loadDayTempDate shows dashes, hides the status, clears the unit and uses the
        // normal icon.
        if (tempValue == -999) {
            tv_tempValue.setText("--");
            tv_status.setVisibility(View.GONE);
            tv_tempUnit.setText("");
            iv_hear.setImageResource(com.nortaro.commonlib.R.mipmap.icon_home_temp_normal);
            return;
        }
        iv_hear.setImageResource(com.nortaro.commonlib.R.mipmap.icon_home_temp);
        if (unit == 0) {
            tv_tempValue.setText("" + tempValue);
        } else {
            tv_tempValue.setText(ArithUtil.getFahrenheit2(tempValue));
        }
        // The status is judged on the value passed in, whichever unit is displayed.
        tv_status.setText(getStateByValue(tempValue));
        tv_status.setVisibility(View.VISIBLE);
        tv_tempUnit.setText(unit == 0 ? "\u00baC" : "\u00baF");
    }

    /**
     * 设置测量时间
     */
    public void setTime(String time) {
        tv_tempTime.setText(time);
    }
}
