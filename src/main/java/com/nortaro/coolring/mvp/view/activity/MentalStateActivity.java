/*
 * Shows the mental-state record for one day, picked with a calendar selector whose changes call
 * presenter.findPsychologyData. The presenter answers through refreshData, which switches between
 * an empty state and a detailed state and passes the entry list to the adapter. The chosen day is
 * kept in selectedTime so onResume can reload the same day after returning from the record screen.
 * Two more controls open the explanation screen and the record screen.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.databinding.ActivityMentalStateBinding;
import com.nortaro.coolring.mvp.presenter.MentalStatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.MentalStateListAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IMentalStateView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.Calendar;
import java.util.List;

public class MentalStateActivity extends MultipleActivity<MentalStatePresenter<IMentalStateView>, IMentalStateView> implements IMentalStateView {
    private ActivityMentalStateBinding binding;
    private MentalStateListAdapter adapter;
    /**
     * 0 means no day has been chosen yet, and onResume then falls back to the current time.
     */
    private long selectedTime;

    @Override
    public final BasePresenter createPresenter() {
        return new MentalStatePresenter<IMentalStateView>(this);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

    }

    @Override
    public final View getTitleView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        binding = ActivityMentalStateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(WordUtil.getString(R.string.mental_state));

        AppUtils.toggleEllipsize(context,
                binding.tvCollapsible,
                2,
                WordUtil.getString(R.string.mental_state_tip_1),
                "  " + WordUtil.getString(R.string.see_more) + " >",
                R.color.C183);

        adapter = new MentalStateListAdapter(activity);
        binding.rvContent.setAdapter(adapter);

        // Next is hidden at first; the listener below makes it visible only when the reported day
        // is not today.
        binding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
        binding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int type, long currentTime, long last) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Midnight of today in millis. The equality check below therefore works only if
                // the selector reports day-start times.
                long startTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1], TimeUtil.c2ymd(calendar)[2]).getTime();
                if (currentTime == startTime) {
                    binding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
                } else {
                    binding.includeCalender.csvCalender.setNextVisibility(View.VISIBLE);
                }
                selectedTime = currentTime;
                // The result arrives asynchronously through refreshData.
                presenter.findPsychologyData(currentTime);
            }
        });
        binding.rlUnderstandingHeartV.setOnClickListener(view -> readyGo(UnderstandingMentalStateActivity.class));
        binding.tvRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.nortaro.coolring.R.id.tv_record) {
            readyGo(MentalStateRecordActivity.class);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads for the selected day (the current time until one is chosen) on every return, e.g.
        // after MentalStateRecordActivity, so a new record appears.
        presenter.findPsychologyData(selectedTime != 0 ? selectedTime : System.currentTimeMillis());
    }

    @Override
    public void refreshData(MentalHealthBean mentalHealthBean) {
        // A null result leaves every view as it was.
        if (mentalHealthBean != null) {
            int recordType = mentalHealthBean.getRecordType();
            // Record type 0 with no entries counts as nothing recorded: the empty view and the
            // not-recorded status are shown, and the background comes from an empty emotion
            // string.
            if (recordType == 0 && (mentalHealthBean.getList() == null || mentalHealthBean.getList().isEmpty())) {
                binding.contentViewRoot.setBackgroundResource(AppUtils.getStatusResourceContentBg(""));
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.contentView.setVisibility(View.GONE);
                binding.tvStatusNot.setVisibility(View.VISIBLE);
                binding.tvStatus.setVisibility(View.GONE);
                binding.tvRecordTime.setVisibility(View.GONE);

            } else {
                MentalHealthBean mentalHealthBeanChild = null;
                // The first list entry, or the bean itself when there are no entries, supplies the
                // status text and the HH:mm time.
                if (mentalHealthBean.getList() != null && !mentalHealthBean.getList().isEmpty()) {
                    mentalHealthBeanChild = mentalHealthBean.getList().get(0);
                } else {
                    mentalHealthBeanChild = mentalHealthBean;
                }
                // With record type 0 but a non-empty list, the empty view still shows while status
                // and time come from the first entry.
                binding.emptyView.setVisibility(recordType == 0 ? View.VISIBLE : View.GONE);
                binding.contentView.setVisibility(recordType == 0 ? View.GONE : View.VISIBLE);
                binding.tvStatusNot.setVisibility(View.GONE);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvRecordTime.setVisibility(View.VISIBLE);
                binding.tvStatus.setText(AppUtils.getNameByEmotions(mentalHealthBeanChild.getUserEmotions()));
                binding.tvRecordTime.setText(TimeUtil.long2String(mentalHealthBeanChild.getRecordingTime(), "HH:mm"));
                List<MentalHealthBean> step1Data = AppUtils.getStep1Data();

                // A probe bean carrying only the state id is looked up with indexOf, so the match
                // depends on MentalHealthBean.equals. If nothing matches, the title keeps its
                // previous text.
                MentalHealthBean mentalHealthBeanChildTitle = new MentalHealthBean();
                mentalHealthBeanChildTitle.setStateId(mentalHealthBean.getRecordType());
                int i = step1Data.indexOf(mentalHealthBeanChildTitle);
                if (i != -1) {
                    binding.tvStateTitle.setText(step1Data.get(i).getName());
                }
                // The detail fields use the top-level bean, not the child chosen above.
                binding.contentViewRoot.setBackgroundResource(AppUtils.getStatusResourceContentBg(mentalHealthBean.getUserEmotions()));
                binding.ivStateIcon.setImageResource(AppUtils.getStatusResource(mentalHealthBean.getUserEmotions()));
                binding.tvStateMood.setText(AppUtils.getNameByEmotions(mentalHealthBean.getUserEmotions()));
                binding.tvStateMoodStub.setText(AppUtils.getNameByMood(activity, mentalHealthBean.getUserEmotions(), mentalHealthBean.getMood()));
                binding.tvStateMoodStub2.setText(AppUtils.getNameByEffect(activity, mentalHealthBean.getEffect()));
            }
            // Reached in both branches, so the adapter is given the list even when it is null or
            // empty.
            adapter.setList(mentalHealthBean.getList());
        }

    }

}
