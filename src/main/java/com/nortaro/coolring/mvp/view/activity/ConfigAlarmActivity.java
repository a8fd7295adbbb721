/*
 * Creates or edits one alarm and hands the result back to the calling screen through setResult.
 * readIntentExtras supplies the edit flag, list position and alarm struct. initView gives the
 * struct to the presenter, whose name, repeat, hour and min fields then fill the name row, the
 * repeat summary and both pickers. Saving reads the pickers back into the presenter and writes
 * everything into presenter.alarmInfoStruct, while removing returns only a change flag and the
 * position. The repeat choice is an inline panel swapped with the main panel, and back press
 * closes that panel before the screen is left.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityConfigalarmBinding;
import com.nortaro.coolring.mvp.presenter.ConfigAlarmPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IConfigAlarmView;
import com.nortaro.coolring.widget.RemindRepeatDialog;

public class ConfigAlarmActivity extends MultipleActivity<ConfigAlarmPresenter<IConfigAlarmView>, IConfigAlarmView> implements IConfigAlarmView {
    private boolean isEdit = false;
    private CustomDialogV2 deleteDialog;
    private RemindRepeatDialog remindRepeatDialog;
    public static final int DEFAULT_VALUE = 0;
    private int position = -1;
    private K6_SendAlarmInfoStruct alarmInfoStruct;
    private ActivityConfigalarmBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new ConfigAlarmPresenter<>(this);
    }

    @Override
    public final void readIntentExtras(Bundle extras) {
        isEdit = extras.getBoolean("ISEDIT");
        // Bundle.getInt returns 0 when "POSITION" is missing, so the -1 start value only remains
        // if this method is never called.
        position = extras.getInt("POSITION");
        alarmInfoStruct = (K6_SendAlarmInfoStruct) extras.getSerializable("BEAN");
    }

    @Override
    public final View getRootView() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return baseActivity;
    }

    @Override
    public Context getSelfContext() {
        return activity;
    }

    @Override
    public final View createView() {
        binding = ActivityConfigalarmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must run before the lines below, since they read presenter fields built from
        // alarmInfoStruct, which readIntentExtras has to have set already.
        presenter.initAlarmData(alarmInfoStruct);
        // New alarms hide the remove button; the save button shows in both modes.
        if (!isEdit) {
            binding.btnRemove.setVisibility(View.GONE);
            binding.btnSave.setVisibility(View.VISIBLE);
        } else {
            binding.btnRemove.setVisibility(View.VISIBLE);
            binding.btnSave.setVisibility(View.VISIBLE);
        }
        binding.itvAlarmName.setInfoContent(presenter.name);
        binding.itvPeriod.setDefaultContent(presenter.byteToWeekString(presenter.repeat));
        initHourAndMin();
        setListener();
    }

    private void initHourAndMin() {
        // The lists start at "00", so the picked index is the hour itself, e.g. hour 8 selects
        // index 8. The minute picker below works the same way.
        binding.npvHour.setDisplayedValuesAndPickedIndex(presenter.dataHour.toArray(new String[presenter.dataHour.size()]), presenter.hour, true);
        binding.npvHour.setShowCount(5);
        binding.npvMin.setDisplayedValuesAndPickedIndex(presenter.dataMin.toArray(new String[presenter.dataMin.size()]), presenter.min, true);
        binding.npvMin.setShowCount(5);
    }

    private void setListener() {
        binding.itvPeriod.setOnClickListener(this);
        binding.itvAlarmName.setOnClickListener(this);
        binding.btnRemove.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivClick.setOnClickListener(this);
    }

    @Override
    public final void onRightClick(View view) {
        super.onRightClick(view);
        // The right-hand action saves only when editing an existing alarm; for a new alarm only
        // the save button saves it.
        if (!isEdit) return;
        saveAlarmClock();
    }

    private void saveAlarmClock() {
        // Picker contents are zero-padded strings such as "08", which parse to 8 before being
        // narrowed to bytes below.
        presenter.hour = Integer.parseInt(binding.npvHour.getContentByCurrValue());
        presenter.min = Integer.parseInt(binding.npvMin.getContentByCurrValue());
        Intent data = new Intent();
        presenter.alarmInfoStruct.setHour((byte) presenter.hour);
        presenter.alarmInfoStruct.setMin((byte) presenter.min);
        presenter.alarmInfoStruct.setWeek_repeat(presenter.repeat);
        // The name goes into a fixed 20-byte field in the platform default charset: a 5-byte name
        // is copied and followed by 15 zero bytes, while a 25-byte name keeps only its first 20
        // bytes.
        byte[] nameBytes = presenter.name.getBytes();
        byte[] fixedNameBytes = new byte[20];
        if (nameBytes.length > 20) {
            System.arraycopy(nameBytes, 0, fixedNameBytes, 0, 20);
        } else {
            System.arraycopy(nameBytes, 0, fixedNameBytes, 0, nameBytes.length);
        }
        presenter.alarmInfoStruct.setName(fixedNameBytes);
        data.putExtra("BEAN", presenter.alarmInfoStruct);
        data.putExtra("ISEDIT", isEdit);
        data.putExtra("POSITION", position);
        // Edits are tagged with FLAG_CHANGE 10005 for the caller; new alarms carry no flag and
        // instead get switch state 1 in the struct.
        if (isEdit) {
            data.putExtra("FLAG_CHANGE", 10005);
        } else {
            presenter.alarmInfoStruct.setSwitchState((byte) 1);
        }
        // The result has to be set before the activity finishes, or the caller would not receive
        // it.
        setResult(Activity.RESULT_OK, data);
        ActivityManager.getAppManager().finishActivity(ConfigAlarmActivity.class);
    }

    @Override
    public void onBackPressed() {
        // While the repeat panel is open, back acts as the panel's back button, committing the day
        // choice and returning to the main panel; otherwise it leaves the screen. The null check
        // covers the case where the panel was never opened.
        if (remindRepeatDialog == null || binding.llRepeatView.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            binding.llRepeatBack.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.itv_period) {
            showRemindRepeatDialog();
        } else if (id == com.nortaro.coolring.R.id.btn_remove) {
            showDeleteDialog();
        } else if (id == com.nortaro.coolring.R.id.btn_save) {
            saveAlarmClock();
        } else if (id == com.nortaro.coolring.R.id.iv_click || id == com.nortaro.coolring.R.id.iv_close) {
            finish();
        }
    }

    /**
     * 重复提醒
     */
    private void showRemindRepeatDialog() {
        // Swaps the main panel for the repeat panel and builds a new RemindRepeatDialog on each
        // open, wired to the layout's seven day checkboxes and preset to the current repeat value.
        binding.llAddView.setVisibility(View.GONE);
        binding.llRepeatView.setVisibility(View.VISIBLE);
        remindRepeatDialog = new RemindRepeatDialog(activity, false);
        remindRepeatDialog.setSun(binding.cbSunday);
        remindRepeatDialog.setMon(binding.cbMonday);
        remindRepeatDialog.setTue(binding.cbTuesday);
        remindRepeatDialog.setWed(binding.cbWednesday);
        remindRepeatDialog.setThu(binding.cbThursday);
        remindRepeatDialog.setFri(binding.cbFriday);
        remindRepeatDialog.setSat(binding.cbSaturday);
        remindRepeatDialog.setRepeat(presenter.repeat);
        binding.llRepeatBack.setOnClickListener(view -> {
            presenter.repeat = remindRepeatDialog.getRepeat();
            // A result of exactly 0x80, the top bit with none of the low seven bits, is replaced
            // by 0x7f, all seven low bits set; any other value is kept as returned.
            if ((presenter.repeat & 0xff) == 0x80) {
                presenter.repeat = 0x7f;
            }
            binding.itvPeriod.setDefaultContent(presenter.byteToWeekString(presenter.repeat));
            binding.llAddView.setVisibility(View.VISIBLE);
            binding.llRepeatView.setVisibility(View.GONE);
        });
    }

    private void showDeleteDialog() {
        // Built once and reused on later taps. Confirming returns FLAG_CHANGE 10006 with the
        // position and edit flag but no alarm struct, so only the position identifies the entry in
        // the result.
        if (deleteDialog == null) {
            deleteDialog = DialogHelper.showDoubleDialogV2(activity, WordUtil.getString(R.string.remove_alarm), WordUtil.getString(R.string.remove_alarm_info));
            deleteDialog.setOnLeftBtnListener(view -> deleteDialog.dismiss());
            deleteDialog.setOnRightBtnListener(view -> {
                deleteDialog.dismiss();
                Intent data = new Intent();
                data.putExtra("FLAG_CHANGE", 10006);
                data.putExtra("POSITION", position);
                data.putExtra("ISEDIT", isEdit);
                setResult(Activity.RESULT_OK, data);
                ActivityManager.getAppManager().finishActivity(ConfigAlarmActivity.class);
            });
        }
        deleteDialog.show();
    }
}
