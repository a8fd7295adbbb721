/*
 * Edits a reminder record held by the presenter as `sittingRemind`: its on/off flag, start and end
 * times, and repeat days, then sends it with `syncRemind`. `initView` copies the record into the
 * local `start_h`/`start_m`/`end_h`/`end_m` fields and the row labels, then wires the switch and
 * the four clickable views. `onClick` sends those views to picker dialogs. On confirm, each dialog
 * writes back to both the local fields and the presenter record. Changes reach `syncRemind` only
 * through the save button or by turning the switch off.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleNewDialog;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.databinding.ActivitySedentaryReminderBinding;
import com.nortaro.coolring.mvp.presenter.StatusReminderPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.BaseActivity;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;
import com.nortaro.coolring.widget.IosSwitchButton;
import com.nortaro.coolring.widget.RemindRepeatDialog;

public class SedentaryReminderActivity extends MultipleActivity<StatusReminderPresenter<IDefaultView>, IDefaultView> implements IDefaultView {

    private ActivitySedentaryReminderBinding binding;
    /**
     * Holds the repeat value that the repeat dialog edits. It is reloaded from the presenter each
     * time that dialog opens, so its initial value only matters before the first open.
     */
    private byte sittingRepeat = DEFAULT_VALUE;
    public static final int DEFAULT_VALUE = 0;
    /**
     * These fields mirror the record's start and end hours and minutes. The two time dialogs
     * compare against them, so each accepted pick must update them to keep the start-before-end
     * check current.
     */
    private int start_h;
    private int start_m;
    private int end_h;
    private int end_m;

    @Override
    public void onClick(View v) {
        // The superclass handles the click first. Ids not matched below then fall through with no
        // action.
        super.onClick(v);
        int viewId = v.getId();

        if (com.nortaro.coolring.R.id.cv_start_time == viewId) {
            showStartTimeDialog();
        } else if (com.nortaro.coolring.R.id.cv_end_time == viewId) {
            showEndTimeDialog();
        } else if (com.nortaro.coolring.R.id.cv_repeat == viewId) {
            showRemindRepeatDialog();
        } else if (com.nortaro.coolring.R.id.bt_save == viewId) {
            ((StatusReminderPresenter) presenter).syncRemind();

            // The toast is shown right after `syncRemind` returns, whatever the sync itself
            // produces.
            ToastUtil.show(R.string.CE_SaveSuccess);
        }
    }

    private void showStartTimeDialog() {
        SelectDoubleNewDialog dialog = DialogHelper.showSelectDoubleNewDialog(activity, WordUtil.getString(R.string.starting_time), "");
        // Wrapping is turned off so scrolling stops at the ends of the hour and minute lists
        // instead of jumping from the last value back to the first.
        dialog.getSelectViewLeft().setWrapSelectorWheel(false);
        dialog.getSelectViewRight().setWrapSelectorWheel(false);
        // The hour list holds zero-padded strings, so the current hour is padded before lookup.
        // For example, 7 becomes "07" and 15 stays "15".
        dialog.setLeftData((String[]) ((StatusReminderPresenter)presenter).getHourData().toArray(new String[]{}), ((StatusReminderPresenter)presenter).getHourData().indexOf(start_h < 10 ? "0" + start_h : start_h + ""));
        dialog.setRightData((String[]) ((StatusReminderPresenter)presenter).getMinData().toArray(new String[]{}), ((StatusReminderPresenter)presenter).getMinData().indexOf(start_m < 10 ? "0" + start_m : start_m + ""));
        dialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String text, String value) {
                // The left button only closes the dialog and discards the picked values.
                dialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String text, String value) {
                // `text` and `value` are the picked hour and minute strings. For example, "08" and
                // "30" parse to 8 and 30.
                int newStart_h = Integer.parseInt(text);
                int newStart_m = Integer.parseInt(value);
                // The start time must stay before the end time
                if ((newStart_h * 60 + newStart_m) >= (end_h * 60 + end_m)) {
                    // Times are compared as minutes since midnight. With the end at 18:00, a start
                    // of 18:00 gives 1080 >= 1080 and is rejected. Nothing is stored in that case.
                    ToastUtil.show(R.string.add_snooze_time_tip_1);
                    return;
                }
                // The local fields are updated before the presenter record, so the end-time dialog
                // validates against this new start.
                start_h = newStart_h;
                start_m = newStart_m;
                ((StatusReminderPresenter)presenter).sittingRemind.setStart_time_hour(Integer.parseInt(text));
                ((StatusReminderPresenter)presenter).sittingRemind.setStart_time_min(Integer.parseInt(value));
                // The label is built from the picker strings, so the zero padding from the lists
                // is kept.
                binding.cvStartTime.setDefaultContent(text + ":" + value);
            }
        });
        dialog.show();
    }

    private void showEndTimeDialog() {
        // Works like the start-time dialog, but edits the end fields and checks them against the
        // current start.
        SelectDoubleNewDialog dialog = DialogHelper.showSelectDoubleNewDialog(activity, WordUtil.getString(R.string.end_time), "");
        dialog.getSelectViewLeft().setWrapSelectorWheel(false);
        dialog.getSelectViewRight().setWrapSelectorWheel(false);
        dialog.setLeftData((String[]) ((StatusReminderPresenter)presenter).getHourData().toArray(new String[]{}), ((StatusReminderPresenter)presenter).getHourData().indexOf(end_h < 10 ? "0" + end_h : end_h + ""));
        dialog.setRightData((String[]) ((StatusReminderPresenter)presenter).getMinData().toArray(new String[]{}), ((StatusReminderPresenter)presenter).getMinData().indexOf(end_m < 10 ? "0" + end_m : end_m + ""));
        dialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String text, String value) {
                dialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String text, String value) {
                int newEnd_h = Integer.parseInt(text);
                int newEnd_m = Integer.parseInt(value);
                // The end time must stay after the start time
                if ((newEnd_h * 60 + newEnd_m) <= (start_h * 60 + start_m)) {
                    // With the start at 08:00 (480), an end of 08:00 is rejected because the
                    // values are equal, while 08:01 (481) is accepted. Since the comparison stays
                    // within one day, a range such as 22:00 to 06:00 cannot be entered.
                    ToastUtil.show(R.string.add_snooze_time_tip_2);
                    return;
                }
                end_h = newEnd_h;
                end_m = newEnd_m;
                ((StatusReminderPresenter)presenter).sittingRemind.setEnd_time_hour(Integer.parseInt(text));
                ((StatusReminderPresenter)presenter).sittingRemind.setEnd_time_min(Integer.parseInt(value));
                // The label uses the padded picker strings, matching the "HH:mm" form that
                // `initView` writes.
                binding.cvEndTime.setDefaultContent(text + ":" + value);
            }
        });
        dialog.show();
    }



    /**
     * Offers the presenter's time list in a single-column bottom-sheet picker. Confirming writes
     * the picked entry plus a minutes suffix into the repeat row label, without touching the
     * presenter record.
     */
    private void showTimeDialog() {
        final CustomBottomSheetDialog dialog = DialogHelper.getBottomSheetDialog(activity, com.nortaro.coolring.R.layout.bottom_time);
        PlanPickerView picker = (PlanPickerView) dialog.getCustomLayout().findViewById(com.nortaro.coolring.R.id.npv_select_single);
        // Index 6 is only a first selection. It is replaced further down by the position of the
        // stored auto time interval.
        picker.setDisplayedValuesAndPickedIndex((String[]) ((StatusReminderPresenter)presenter).getTimeList().toArray(new String[((StatusReminderPresenter)presenter).getTimeList().size()]), 6, true);
        dialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String result = picker.getContentByCurrValue();
                binding.cvRepeat.setDefaultContent(result + WordUtil.getString(R.string.Comment_Min2));
            }
        });
        int autoTimeInterval = CEBlueSharedPreference.getAutoTimeInterval();
        // The stored interval is an int, so it is turned into a string to match the list entries.
        picker.setPickedIndexRelativeToRaw(((StatusReminderPresenter)presenter).getTimeList().indexOf(autoTimeInterval + ""));
        dialog.show();
    }

    private void showRemindRepeatDialog() {
        // Reloads from the presenter so the dialog always opens with the value last committed to
        // the record.
        sittingRepeat = ((StatusReminderPresenter)presenter).sittingRemind.getRepeat();
        RemindRepeatDialog remindRepeatDialog = new RemindRepeatDialog(this, false);
        remindRepeatDialog.setRepeat(sittingRepeat);
        remindRepeatDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindRepeatDialog.dismiss();
            }
        });

        remindRepeatDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's value is shown through `byteToWeekString` and then stored in the
                // record. Cancelling skips both steps.
                sittingRepeat = remindRepeatDialog.getRepeat();
                binding.cvRepeat.setDefaultContent(((StatusReminderPresenter)presenter).byteToWeekString(sittingRepeat));
                remindRepeatDialog.dismiss();
                ((StatusReminderPresenter)presenter).sittingRemind.setRepeat(sittingRepeat);
            }
        });

        remindRepeatDialog.show();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new StatusReminderPresenter(this);
    }

    @Override
    public final View createContentView() {
        // The binding is created here. `getTitleBarView` and `initView` read it, so they rely on
        // this running first.
        binding = ActivitySedentaryReminderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final View getTitleBarView() {
        return binding.includeTitle.llMyTitle;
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
    public final int getLayoutId() {
        // Returns 0 because the screen's content comes from `createContentView` instead of a
        // layout id.
        return 0;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        BaseActivity.applyBottomInsets(binding.llRoot);

        setTitleText(WordUtil.getString(R.string.sedentary_reminder));
        // Only a flag of exactly 1 counts as on, and any other value shows the switch off.
        binding.swAll.setOpen(((StatusReminderPresenter)presenter).sittingRemind.getSwitch_flag() == 1);
        boolean enable = ((StatusReminderPresenter)presenter).sittingRemind.getSwitch_flag() == 1;
        start_h = ((StatusReminderPresenter)presenter).sittingRemind.getStart_time_hour();
        start_m = ((StatusReminderPresenter)presenter).sittingRemind.getStart_time_min();
        end_h = ((StatusReminderPresenter)presenter).sittingRemind.getEnd_time_hour();
        end_m = ((StatusReminderPresenter)presenter).sittingRemind.getEnd_time_min();

        binding.cvStartTime.setDefaultContent((start_h < 10 ? "0" + start_h : start_h + "") + ":" + (start_m < 10 ? "0" + start_m : start_m + ""));
        binding.cvEndTime.setDefaultContent((end_h < 10 ? "0" + end_h : end_h + "") + ":" + (end_m < 10 ? "0" + end_m : end_m + ""));
        // This placeholder is overwritten at once by the formatted repeat value below.
        binding.cvRepeat.setDefaultContent(WordUtil.getString(R.string.please_select));
        binding.cvRepeat.setDefaultContent(((StatusReminderPresenter)presenter).byteToWeekString(((StatusReminderPresenter)presenter).sittingRemind.getRepeat()));

        // When the reminder is off, the time rows are hidden and saving is disabled, so edits are
        // only possible while it is on.
        binding.llTimeSetting.setVisibility(enable ? View.VISIBLE : View.GONE);
        binding.btSave.setEnabled(enable);
        binding.swAll.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean open) {
                ((StatusReminderPresenter)presenter).sittingRemind.setSwitch_flag(open ? 1 : 0);
                binding.llTimeSetting.setVisibility(open ? View.VISIBLE : View.GONE);
                binding.btSave.setEnabled(open);
                // Turning the switch off syncs at once, because the save button has just been
                // disabled. Turning it on waits for an explicit save.
                if (!open) {
                    ((StatusReminderPresenter)presenter).syncRemind();
                }
            }
        });

        // All four views report to this activity's `onClick`, which dispatches on their ids.
        binding.cvStartTime.setOnClickListener(this);
        binding.cvEndTime.setOnClickListener(this);
        binding.cvRepeat.setOnClickListener(this);
        binding.btSave.setOnClickListener(this);
    }
}
