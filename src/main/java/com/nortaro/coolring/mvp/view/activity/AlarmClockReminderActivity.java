/*
 * Shows the device alarms held in presenter.getAlarmData() and keeps that list, the adapter and
 * the device in step. Tapping an item or the add controls opens ConfigAlarmActivity with request
 * code 10007, passing "ISEDIT" and, for edits, the position and alarm. The returned alarm is then
 * appended, replaced or removed. Afterwards the list is re-sorted with presenter.comparator,
 * rebound to the RecyclerView and pushed with presenter.syncAlarm. Deletes and switch toggles made
 * inside the adapter sync through the IAlarmItemEventCallBack methods, and pressing back syncs
 * once more.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityAlarmclockBinding;
import com.nortaro.coolring.mvp.presenter.AlarmClockPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.AlarmAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IAlarmClockView;
import com.nortaro.coolring.mvp.view.viewInterface.IAlarmItemEventCallBack;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class AlarmClockReminderActivity extends MultipleActivity<AlarmClockPresenter<IAlarmClockView>, IAlarmClockView> implements IAlarmClockView, IAlarmItemEventCallBack, OnItemClickListener {

    private ActivityAlarmclockBinding binding;
    /**
     * Built in initRecyclerView from the presenter's alarm list; every later change calls setList
     * on it and reattaches it to the RecyclerView.
     */
    private AlarmAdapter alarmAdapter;

    @Override
    public final BasePresenter createPresenter() {
        return new AlarmClockPresenter<>(this);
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
        binding = ActivityAlarmclockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.alarm_reminder));
        initRecyclerView();
        binding.llAddTime.setOnClickListener(this);
    }

    private void initRecyclerView() {
        alarmAdapter = new AlarmAdapter(this);
        alarmAdapter.setOnItemClickListener(this);
        alarmAdapter.setList(presenter.getAlarmData());
        binding.recyclerView.setAdapter(alarmAdapter);
        // This adapter-specific listener is the one that opens the editor; the BaseQuickAdapter
        // listener registered above goes to the empty onItemClick.
        alarmAdapter.setListener(new AlarmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", position);
                bundle.putBoolean("ISEDIT", true);
                // Passes the tapped alarm together with its index, so the editor can hand back the
                // position this screen later uses in remove or set.
                bundle.putSerializable("BEAN", (Serializable) alarmAdapter.getData().get(position));
                readyGoForResult(ConfigAlarmActivity.class, 10007, bundle);

            }
        });
    }

    @Override
    public final void onRightViewClick(View v) {
        super.onRightViewClick(v);
        addAlarmClick();
    }

    private void addAlarmClick() {
        // Adding is capped at five alarms: with five already present only the toast appears. Edits
        // are not limited.
        if (presenter.getAlarmData().size() < 5) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ISEDIT", false);
            readyGoForResult(ConfigAlarmActivity.class, 10007, bundle);
        } else {
            ToastUtil.show(WordUtil.getString(R.string.add_remind_info));
        }
    }

    @Override
    public void alarmItemDeleteOnClick() {
        // After a delete the adapter's data is treated as the current list: the presenter list is
        // cleared and refilled from it, then sent to the device.
        presenter.getAlarmData().clear();
        presenter.getAlarmData().addAll(this.alarmAdapter.getData());
        presenter.syncAlarm();
    }

    @Override
    public void alarmItemOnClick(int position, K6_SendAlarmInfoStruct alarmInfoStruct, Boolean isChecked) {
    }

    @Override
    public void alarmItemOnSwitchButtonChanged() {
        // A switch toggle only needs a resync; the list itself is not rebuilt here.
        presenter.syncAlarm();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for every result; only 10007 with RESULT_OK is handled further.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10007 && resultCode == RESULT_OK) {
            // "ISEDIT" echoes the flag this screen sent, telling an add result apart from an edit
            // result.
            boolean isEdit = data.getBooleanExtra("ISEDIT", false);
            K6_SendAlarmInfoStruct alarmInfoStruct = (K6_SendAlarmInfoStruct) data.getSerializableExtra("BEAN");
            if (!isEdit) {
                // A matching alarm replaces the entry at its index. This case re-sorts, refreshes
                // the adapter and calls syncAlarm itself before the early return.
                int isExist = presenter.isExist(presenter.getAlarmData(), alarmInfoStruct);
                // isExist holds the index of a matching alarm, or -1 when there is none.
                if (isExist != -1) {
                    ToastUtil.show(WordUtil.getString(R.string.alarm_clock_already_exists));
                    presenter.getAlarmData().set(isExist, alarmInfoStruct);
                    Collections.sort(presenter.getAlarmData(), presenter.comparator);
                    alarmAdapter.setList(presenter.getAlarmData());
                    binding.recyclerView.setAdapter(alarmAdapter);
                    presenter.syncAlarm();
                    return;
                }
                // A new alarm is appended and then sorted, so its final index depends on the
                // comparator, not on the order it was added.
                presenter.getAlarmData().add(alarmInfoStruct);
                Collections.sort(presenter.getAlarmData(), presenter.comparator);
                alarmAdapter.setList(presenter.getAlarmData());
                binding.recyclerView.setAdapter(alarmAdapter);
            } else {
                // A missing "FLAG_CHANGE" defaults to 10008, which falls to the final branch and
                // replaces the alarm in place.
                int flag_change = data.getIntExtra("FLAG_CHANGE", 10008);
                int position = data.getIntExtra("POSITION", -1);
                // 10006 only removes the alarm at the returned position; nothing is inserted.
                if (flag_change == 10006) {
                    if (position != -1) {
                        try {
                            // An out-of-range position throws here; the exception is printed and
                            // the list stays unchanged.
                            presenter.getAlarmData().remove(position);
                            alarmAdapter.setList(presenter.getAlarmData());
                            binding.recyclerView.setAdapter(alarmAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else if (flag_change == 10005) {
                    // 10005 removes the old entry and then adds the returned alarm. The add at 349
                    // runs even if the removal failed or no position was sent.
                    if (position != -1) {
                        try {
                            presenter.getAlarmData().remove(position);
                            alarmAdapter.setList(presenter.getAlarmData());
                            binding.recyclerView.setAdapter(alarmAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // For example, editing the alarm at index 2 removes it, appends the new one
                    // and re-sorts, so it may move to a different index.
                    presenter.getAlarmData().add(alarmInfoStruct);
                    Collections.sort(presenter.getAlarmData(), presenter.comparator);
                    alarmAdapter.setList(presenter.getAlarmData());
                    binding.recyclerView.setAdapter(alarmAdapter);
                } else {
                    // The in-place replace needs both a valid position and a returned alarm;
                    // without either the list stays as it is, but it is still synced below.
                    if (position != -1 && alarmInfoStruct != null) {
                        presenter.getAlarmData().set(position, alarmInfoStruct);
                        Collections.sort(presenter.getAlarmData(), presenter.comparator);
                        alarmAdapter.setList(presenter.getAlarmData());
                        binding.recyclerView.setAdapter(alarmAdapter);
                    }
                }
            }

            // Reached for every handled 10007 result except the duplicate-add case above, which
            // syncs itself.
            presenter.syncAlarm();

        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.nortaro.coolring.R.id.ll_add_time) {
            addAlarmClick();
        }
    }

    @Override
    public void updateAlarm(List<K6_SendAlarmInfoStruct> list) {
        // Displays the list the presenter passes in without copying it into getAlarmData().
        alarmAdapter.setList(list);
        binding.recyclerView.setAdapter(alarmAdapter);
    }

    @Override
    public void onBackPressed() {
        // Leaving with back pushes the current list to the device once more, on top of the syncs
        // made after each change.
        super.onBackPressed();
        presenter.syncAlarm();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
