/*
 * Shows the reminder menu. initView gives each of the four rows its title and makes this activity
 * their click listener. onClick maps the clicked row's id to the settings activity that readyGo
 * opens. The presenter and content view come from the binding-based hooks this class overrides.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityStatusReminderBinding;
import com.nortaro.coolring.mvp.presenter.StatusReminderPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;

/**
 * 提醒入口：闹钟、喝水、吃药、久坐四项，各自进入对应的设置页
 */
public class StatusReminderActivity extends MultipleActivity<StatusReminderPresenter<IDefaultView>, IDefaultView> implements IDefaultView {

    private ActivityStatusReminderBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new StatusReminderPresenter<>(this);
    }

    @Override
    public final View createContentView() {
        binding = ActivityStatusReminderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final View getRootView() {
        // Hands the base class llRoot from the binding, while createContentView returns the
        // binding's root view.
        return binding.llRoot;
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
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The ids of these rows are checked in onClick, so a new row needs a title here, a
        // listener below and a branch there.
        binding.civAlarmReminder.setTitleContent(WordUtil.getString(R.string.alarm_reminder));
        binding.civDrinkWaterReminder.setTitleContent(WordUtil.getString(R.string.drink_water_reminder));
        binding.civMedicationReminder.setTitleContent(WordUtil.getString(R.string.medication_reminder));
        binding.civSedentaryReminder.setTitleContent(WordUtil.getString(R.string.sedentary_reminder));
        binding.civAlarmReminder.setOnClickListener(this);
        binding.civDrinkWaterReminder.setOnClickListener(this);
        binding.civMedicationReminder.setOnClickListener(this);
        binding.civSedentaryReminder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click; ids that match none of the four rows do
        // nothing more here.
        super.onClick(v);
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.civ_alarm_reminder) {
            readyGo(AlarmClockReminderActivity.class);
        } else if (id == com.nortaro.coolring.R.id.civ_drink_water_reminder) {
            readyGo(DrinkWaterReminderActivity.class);
        } else if (id == com.nortaro.coolring.R.id.civ_medication_reminder) {
            readyGo(MedicationReminderActivity.class);
        } else if (id == com.nortaro.coolring.R.id.civ_sedentary_reminder) {
            readyGo(SedentaryReminderActivity.class);
        }
    }
}
