/*
 * Home-screen card for today's emotional state. A tap on the record link opens
 * MentalStateRecordActivity, and a tap elsewhere on the card opens MentalStateActivity. Nothing is
 * loaded at construction; the caller supplies data through setStateValue, which shows either a
 * no-data label with today's date or the emotion name with its recording time.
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

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.mvp.view.activity.MentalStateActivity;
import com.nortaro.coolring.mvp.view.activity.MentalStateRecordActivity;
import com.nortaro.coolring.utils.AppUtils;

public class MentalStateHomeItem extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View view;
    private ImageView ivIcon;
    private ImageView ivDetail;
    private TextView tvStateName;
    private TextView tvStateTime;
    private TextView tvNotData;
    private TextView tv_record;

    public MentalStateHomeItem(Context context) {
        this(context, (AttributeSet) null);
        this.context = context;
    }

    public MentalStateHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MentalStateHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // As with the other home cards, the layout is inflated without a root and then added as
        // this LinearLayout's child after findView binds it.
        view = View.inflate(getContext(), R.layout.view_home_mental_state, null);
        findView();
        addView(view);
        setOnClickListener(this);
    }


    private void findView() {
        ivIcon = view.findViewById(R.id.iv_icon);
        ivDetail = view.findViewById(R.id.iv_detail);
        tvStateName = view.findViewById(R.id.tv_state_name);
        tvStateTime = view.findViewById(R.id.tv_time);
        tv_record = view.findViewById(R.id.tv_record);
        tvNotData = view.findViewById(R.id.tv_state_not_data);
        // The record link has its own listener, so its taps do not reach the card's onClick.
        tv_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MentalStateRecordActivity.class);
                getContext().startActivity(intent);
            }
        });
        if (FontUtil.isRtl(context)) {
            ivDetail.setImageResource(com.nortaro.commonlib.R.mipmap.ic_more_rtl);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, MentalStateActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置今日情绪状态
     */
    public void setStateValue(MentalHealthBean bean) {
        // There is no data when the bean is null, or when its recordType is 0 and its list is null
        // or empty. A bean with a non-zero recordType and an empty list is shown by its own
        // fields.
        if (bean == null || (bean.getRecordType() == 0 && (bean.getList() == null || bean.getList().isEmpty()))) {
            tvNotData.setVisibility(VISIBLE);
            tvStateName.setVisibility(GONE);
            ivIcon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_mental_state);
            tvStateTime.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
        } else {
            if (bean.getList() != null && !bean.getList().isEmpty()) {
                // When the bean carries a list, the list's first element is displayed instead of
                // the outer bean.
                bean = bean.getList().get(0);
            }

            //中文字体28sp，其他14sp
            tvStateName.setTextSize(BleSystemUtils.isChinese() ? 28 : 14);
            tvNotData.setVisibility(GONE);
            tvStateName.setVisibility(VISIBLE);
            tvStateName.setText(AppUtils.getNameByEmotions(bean.getUserEmotions()));
            ivIcon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_mental_state_ed);
            // A recording time of 0 is replaced by the current time, so the label shows now
            // instead of the epoch.
            tvStateTime.setText(DateUtils.formatDataTime(bean.getRecordingTime() == 0 ? System.currentTimeMillis() : bean.getRecordingTime(), "yyyy/MM/dd HH:mm"));
        }
    }


}
