/*
 * Home card for blood sugar, built like the blood pressure card. The constructor inflates the
 * layout, binds the views and queries the current day's latest reading. That result passes through
 * applyBsView and loadDayBsView into setBsValue and setBsTime. Its button always opens manual
 * entry with no device checks, and tapping the card opens the blood sugar screen.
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

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.BloodSugarActivity;
import com.nortaro.coolring.mvp.view.activity.BsManualRecordingActivity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodSugarTb;

import io.reactivex.ObservableEmitter;

/**
 * 血糖
 */
public class BSHomeItem extends LinearLayout implements View.OnClickListener {
    /**
     * Inflated root that findView searches, so it is set before findView runs.
     */
    private View view;
    private TextView tvBsUnit, tv_view, tvBsValue, tv_bsTime, tv_bs_no_data;
    private ImageView iv_bs, ivDetail;
    private Context context;

    public BSHomeItem(Context context) {
        this(context, null);
        this.context = context;
    }

    public BSHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public BSHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = View.inflate(getContext(), R.layout.view_home_bs, null);
        findView();
        addView(view);
        // Called after findView because the result callback writes into the bound views.
        loadDayBsDate(System.currentTimeMillis());
        setOnClickListener(this);
    }

    private void findView() {
        tvBsValue = view.findViewById(R.id.tv_bs_value);
        tv_bs_no_data = view.findViewById(R.id.tv_bs_not_data);
        tv_bsTime = view.findViewById(R.id.tv_bsTime);
        tv_view = view.findViewById(R.id.tv_view);
        iv_bs = view.findViewById(R.id.iv_bs);
        ivDetail = view.findViewById(R.id.iv_detail);
        tvBsUnit = view.findViewById(R.id.tv_bs_unit);
        tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //血糖手动录入
                Intent intent = new Intent(getItemContext(BSHomeItem.this), BsManualRecordingActivity.class);
                intent.putExtra("isFromHomeCard",true);
                getItemContext(BSHomeItem.this).startActivity(intent);
            }
        });
        //RTL 适配
        if (FontUtil.isRtl(context)){
            ivDetail.setImageResource(com.nortaro.commonlib.R.mipmap.ic_more_rtl);
        }
    }

    public static Context getItemContext(BSHomeItem item) {
        // Context captured at construction, used by the anonymous listener to start activities.
        return item.context;
    }

    public static void applyBsView(BSHomeItem item, BloodSugarTb value) {
        item.loadDayBsView(value);
    }
//血糖数据视图来显示
    private void loadDayBsView(BloodSugarTb bloodSugarTb) {
        // A null record passes zero, which setBsValue renders as no data, plus today's date
        // without a time.
        if (bloodSugarTb != null) {
            setBsValue(bloodSugarTb.getBsValue());
            setBsTime(DateUtils.formatDataTime(bloodSugarTb.getBsTime(), "dd/MM/yyyy HH:mm"));
        } else {
            setBsValue(0);
            setBsTime(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
        }
    }

    //设置视图风格
    public void checkSetVisibility(int visibility) {
        // Affects only the manual-entry button.
        tv_view.setVisibility(visibility);
    }
//数据视图来显示
    public void loadDayBsDate(long time) {
        long finalStartTime = DateUtils.long2NoHMS(time);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<BloodSugarTb>() {
            @Override
            public void subscribe(ObservableEmitter<BloodSugarTb> subscriber) {
                // A missing record is replaced by a BloodSugarTb with bsTime 0 because RxJava does
                // not accept null items; onNext maps that time back to null.
                BloodSugarTb latestBs = DataManagerFactory.getInstance().getBloodSugarManager()
                        .getLastBsData(finalStartTime, 0L);
                if(latestBs == null){
                    latestBs = new BloodSugarTb();
                    latestBs.setBsTime(0L);
                }
                subscriber.onNext(latestBs);
            }

            @Override
            public void onNext(BloodSugarTb o) {
                // Only the time is checked, so any record with bsTime 0 is shown as no data.
                applyBsView(BSHomeItem.this, o.getBsTime() == 0L ? null : o);
            }

            // A failed query is ignored and the card keeps its previous content.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, BloodSugarActivity.class);
        context.startActivity(intent);
    }

    public void setBsTime(String time) {
        tv_bsTime.setText(time);
    }

    public void setBsValue(float bsValue) {
        // Zero and negative values count as no data; only positive values show a number and unit.
        if (bsValue > 0) {
            tv_bs_no_data.setVisibility(GONE);
            tvBsValue.setVisibility(VISIBLE);
            tvBsUnit.setVisibility(VISIBLE);
            // The shown number is whatever UnitUtil.mmToMg returns for the stored value, turned
            // into a string, and the unit text is fetched again from UnitUtil.getBsUnit each time
            // a reading is shown.
            tvBsValue.setText(UnitUtil.mmToMg(bsValue) + "");
            tvBsUnit.setText(UnitUtil.getBsUnit());
            iv_bs.setImageResource(com.nortaro.commonlib.R.mipmap.icon_bs);
        } else {
            tv_bs_no_data.setVisibility(VISIBLE);
            tvBsValue.setVisibility(GONE);
            tvBsUnit.setVisibility(GONE);
            iv_bs.setImageResource(com.nortaro.commonlib.R.mipmap.icon_bs_normal);
            // Set while hidden, so the placeholder stays out of sight unless the view is made
            // visible.
            tvBsValue.setText("--");
        }
    }
}
