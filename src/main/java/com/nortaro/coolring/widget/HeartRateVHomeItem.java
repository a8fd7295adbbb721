/*
 * Home-screen card that shows the latest heart rate variability record stored for today, with a
 * measure button that starts a measurement and a card tap that opens HeartRateVarActivity. The
 * constructor inflates the layout, binds the views in findView, attaches them, and then calls
 * loadDayHeartRv for the current time. loadDayHeartRv queries the stored records for a 24-hour
 * window through RXJavaUtils.backProcessor, and onNext passes the list to loadDayHeart and then to
 * upHeartText. upHeartText switches the card between a no-data state, a today state and an
 * earlier-day state. findView must run before any load, because upHeartText writes to the view
 * fields it assigns.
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
import helper.ListHelper;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.view.activity.DetectionNoteActivity;
import com.nortaro.coolring.mvp.view.activity.HeartRateVarActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.manager.HeartRVDataManager;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class HeartRateVHomeItem extends LinearLayout implements View.OnClickListener {

    private TextView tv_measure;
    private Context context;
    private View view;
    private ImageView iv_icon;
    private ImageView iv_detail;
    private TextView tv_heart_v, tv_time, tv_heart_v_unit, tv_heart_v_not_data;

    public HeartRateVHomeItem(Context context) {
        this(context, (AttributeSet) null);
        this.context = context;
    }

    public HeartRateVHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Order matters here: the views are inflated and bound first, then added, then loaded, so
     * upHeartText never sees unbound fields.
     */
    public HeartRateVHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is inflated with a null root, so the layout's root layout attributes are not
        // applied; addView below attaches it as this LinearLayout's child.
        view = View.inflate(getContext(), R.layout.view_home_heart_rate_v, null);
        findView();
        addView(view);
        // Loading at construction fills the card without any caller action; callers can call
        // loadDayHeartRv again to refresh it.
        loadDayHeartRv(System.currentTimeMillis());
        setOnClickListener(this);
    }


    private void findView() {
        iv_icon = view.findViewById(R.id.iv_icon);
        iv_detail = view.findViewById(R.id.iv_detail);
        tv_heart_v = (TextView) view.findViewById(R.id.tv_heart_v);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_heart_v_unit = (TextView) view.findViewById(R.id.tv_heart_v_unit);
        tv_heart_v_not_data = (TextView) view.findViewById(R.id.tv_heart_v_not_data);
        tv_measure = (TextView) view.findViewById(R.id.tv_measure);
        // The measure button checks three things in order: the device must be connected, it must
        // not be charging, and the stored battery level must be above 5.
        tv_measure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (K6BlueTools.isConnectOk()) {
                    if (AppUtils.battery_info != null && AppUtils.battery_info.isChargerStatus()) {
                        ToastUtil.showToast(com.nortaro.commonlib.R.string.charging_cannot_used);
                    } else if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 5) {
                        // When this flag has never been saved it defaults to true, so
                        // DetectionNoteActivity opens first; false opens RealMeasuringActivity
                        // directly. Both receive CHECKTYPE 2.
                        boolean chenckTime = SPUtils.getBoolean("CHENCK_TIME_VIEW", true);
                        Intent intent = new Intent(getContext(), chenckTime ? DetectionNoteActivity.class : RealMeasuringActivity.class);
                        intent.putExtra("CHECKTYPE", 2);
                        getContext().startActivity(intent);
                    } else {
                        ToastUtil.showToast(com.nortaro.commonlib.R.string.battery_low_tip);
                    }
                } else {
                    AppUtils.showUnconnectedDevDialog(context);
                }
            }
        });
        // In right-to-left layouts the detail arrow is swapped for the mirrored icon.
        if (FontUtil.isRtl(context)) {
            iv_detail.setImageResource(com.nortaro.commonlib.R.mipmap.ic_more_rtl);
        }
    }


    /**
     * An empty list is passed on as null, which gives the no-data state; otherwise the record
     * chosen by ListHelper.getFromEnd(1, list) is shown.
     */
    private void loadDayHeart(List<HeartRVDataTb> list, long finalStartDayTime) {
        if (!list.isEmpty()) {
            HeartRVDataTb heartRVDataTb = ListHelper.getFromEnd(1, list);
            upHeartText(heartRVDataTb);
        } else {
            upHeartText(null);
        }
    }

    /**
     * This method has three outcomes: null gives no data, a record from the current day shows its
     * value and time, and a record from an earlier day shows only today's date.
     */
    private void upHeartText(HeartRVDataTb heartRVDataTb) {
        // With no record, the value and unit are hidden, the no-data label is shown, and the time
        // line shows today's date without a clock time.
        if (heartRVDataTb == null) {
            tv_heart_v.setVisibility(View.GONE);
            tv_heart_v_unit.setVisibility(View.GONE);
            tv_heart_v.setText("--");
            tv_time.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
            iv_icon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_hr_v);
            tv_heart_v_not_data.setVisibility(View.VISIBLE);
            return;
        }
        // Both timestamps go through long2NoHMS before they are compared. For example, a record
        // from 23:50 yesterday gives a different value from now and falls to the else branch.
        long today = DateUtils.long2NoHMS(System.currentTimeMillis());
        long startTime = DateUtils.long2NoHMS(heartRVDataTb.getStartTime());//如果是今天的就赋值数值，否则就提示今天未测量
        // For any non-null record, the no-data label is hidden and the unit is shown, even in the
        // earlier-day branch where the number itself is hidden.
        tv_heart_v_not_data.setVisibility(View.GONE);
        tv_heart_v_unit.setVisibility(View.VISIBLE);
        tv_heart_v_unit.setText(WordUtil.getString(com.nortaro.commonlib.R.string.millis));
        if (today == startTime) {
            tv_heart_v.setVisibility(View.VISIBLE);
            tv_heart_v.setText(heartRVDataTb.getHeartRvRomNumber() + "");
            tv_time.setText(DateUtils.formatDataTime(heartRVDataTb.getStartTime(), "dd/MM/yyyy HH:mm"));
            iv_icon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_hr_v_ed);
        } else {
            tv_heart_v.setVisibility(View.GONE);
            tv_heart_v.setText("--");
            tv_time.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
            iv_icon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_hr_v);
        }

    }

    /**
     * This only toggles the measure button; the rest of the card stays visible.
     */
    public void checkSetVisibility(int visibility) {
        tv_measure.setVisibility(visibility);
    }

    public void loadDayHeartRv(long currentTimeMillis) {
        // The query window starts at long2NoHMS of the given time and ends 86,400,000 ms (24 * 60
        // * 60 * 1000) later.
        long finalStartDayTime = DateUtils.long2NoHMS(currentTimeMillis);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartRVDataTb>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<HeartRVDataTb> list) {
                loadDayHeart(list, finalStartDayTime);

            }

            @Override
            public void subscribe(ObservableEmitter<List<HeartRVDataTb>> observable) {
                HeartRVDataManager heartRVDataManager = DataManagerFactory.getInstance().getHeartRVDataManager();
                List<HeartRVDataTb> heartRVDataList = heartRVDataManager.getHeartRVDataList(finalStartDayTime, finalStartDayTime + 24 * 60 * 60 * 1000L);

                // A null result becomes an empty list, so the card still reaches the no-data state
                // instead of receiving null.
                if (heartRVDataList == null) {
                    heartRVDataList = new ArrayList<>();
                }
                observable.onNext(heartRVDataList);
            }
        });
    }

    /**
     * A tap anywhere on the card except the measure button, which has its own listener, opens the
     * heart rate variability screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, HeartRateVarActivity.class);
        context.startActivity(intent);
    }
}
