/*
 * Edits a drink-water reminder held in the presenter's drinkRemind object: an on/off switch, a
 * start and end time, and an interval. initView copies drinkRemind into the widgets, and each
 * picker dialog writes the user's choice back into drinkRemind and into the
 * start_h/start_m/end_h/end_m fields, which the two time dialogs use to keep the start before the
 * end. The reminder reaches the device only through sysDrinkSettingToDev, which is called when the
 * switch turns off, when a stored interval above 1 is reset, and when Save is pressed. binding
 * stays null until getContentView runs, and both getTitleView and initView read it.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleNewDialog;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.databinding.ActivityDrinkWaterReminderBinding;
import com.nortaro.coolring.mvp.presenter.StatusReminderPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.BaseActivity;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;
import com.nortaro.coolring.widget.IosSwitchButton;

public class DrinkWaterReminderActivity extends MultipleActivity<StatusReminderPresenter<IDefaultView>, IDefaultView> implements IDefaultView {

    /**
     * Returned by getLayoutId, while the screen's content comes from the binding inflated in
     * getContentView.
     */
    public static final int ZERO = 0;

    private ActivityDrinkWaterReminderBinding binding;


    @Override
    public final int getLayoutId() {
        return ZERO;
    }

    @Override
    public final View getContentView() {
        binding = ActivityDrinkWaterReminderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The presenter gets this activity as its view; later code casts presenter back to
     * StatusReminderPresenter to reach drinkRemind and the list helpers.
     */
    @Override
    public final BasePresenter createPresenter() {
        return new StatusReminderPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return compatActivity;
    }

    @Override
    public Context getSelfContext() {
        return activity;
    }

    /**
     * Working copy of drinkRemind's start and end times, kept so each dialog can preselect the
     * current value and check the other bound; a dialog changes them only after its check passes.
     */
    private int start_h, start_m, end_h, end_m;

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.drink_water_reminder));

        BaseActivity.applyBottomInsets(binding.llRoot);
        // Only an onoff value of exactly 1 counts as on; any other value shows the screen as off.
        boolean isOn = ((StatusReminderPresenter) presenter).drinkRemind.getOnoff() == 1;
        binding.swAll.setOpen(isOn);
        binding.llTimeSetting.setVisibility(isOn ? View.VISIBLE : View.GONE);
        binding.btSave.setEnabled(isOn);
        // The switch writes onoff at once. Turning it off also pushes the settings to the device
        // immediately, while turning it on only shows the time settings and enables Save, leaving
        // the push to Save.
        binding.swAll.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                ((StatusReminderPresenter) presenter).drinkRemind.setOnoff(checked ? 1 : 0);
                binding.llTimeSetting.setVisibility(checked ? View.VISIBLE : View.GONE);
                binding.btSave.setEnabled(checked);
                if (!checked) {
                    ((StatusReminderPresenter) presenter).sysDrinkSettingToDev();
                }
            }
        });
        start_h = ((StatusReminderPresenter) presenter).drinkRemind.getStart_hour();
        start_m = ((StatusReminderPresenter) presenter).drinkRemind.getStart_min();
        end_h = ((StatusReminderPresenter) presenter).drinkRemind.getEnd_hour();
        end_m = ((StatusReminderPresenter) presenter).drinkRemind.getEnd_min();
        // Each part gets a leading zero below 10, so hour 7 and minute 5 show as "07:05" while 12
        // and 30 show as "12:30"; the dialogs build their preselected entries the same way.
        binding.cvStartTime.setDefaultContent((start_h < 10 ? ("0" + start_h) : ("" + start_h)) + ":" + (start_m < 10 ? ("0" + start_m) : ("" + start_m)));
        binding.cvEndTime.setDefaultContent((end_h < 10 ? ("0" + end_h) : ("" + end_h)) + ":" + (end_m < 10 ? ("0" + end_m) : ("" + end_m)));
        // A stored interval above 1 is forced to 1 and sent to the device as soon as the screen
        // opens, before the label shows it.
        if (((StatusReminderPresenter) presenter).drinkRemind.getInterval() > 1) {
            ((StatusReminderPresenter) presenter).drinkRemind.setInterval(1);
            ((StatusReminderPresenter) presenter).sysDrinkSettingToDev();
        }
        // The label is the display string for the stored interval followed by the minutes text;
        // the interval was already reduced to at most 1 above.
        binding.cvFrequency.setDefaultContent(K6_DATA_TYPE_DRINK_ALARM.getShowInterVal(((StatusReminderPresenter) presenter).drinkRemind.getInterval()) + " " + getString(R.string.Comment_Min2));
        binding.llTimeSetting.setVisibility(isOn ? View.VISIBLE : View.GONE);
        binding.btSave.setEnabled(isOn);
        binding.cvStartTime.setOnClickListener(this);
        binding.cvEndTime.setOnClickListener(this);
        binding.cvFrequency.setOnClickListener(this);
        binding.btSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.cv_start_time) {
            showStartTimeDialog();
        } else if (id == com.nortaro.coolring.R.id.cv_end_time) {
            showEndTimeDialog();
        } else if (id == com.nortaro.coolring.R.id.cv_frequency) {
            showTimeDialog();
        } else if (id == com.nortaro.coolring.R.id.bt_save) {
            ((StatusReminderPresenter) presenter).sysDrinkSettingToDev();
            ToastUtil.show(R.string.CE_SaveSuccess);
        }
    }

    private void showStartTimeDialog() {
        SelectDoubleNewDialog dialog = DialogHelper.showSelectDoubleNewDialog(activity, WordUtil.getString(R.string.starting_time), "");
        dialog.getSelectViewLeft().setWrapSelectorWheel(false);
        dialog.getSelectViewRight().setWrapSelectorWheel(false);
        // The preselected hour and minute are found by looking up the zero-padded field values in
        // the presenter's hour and minute lists.
        dialog.setLeftData((String[]) ((StatusReminderPresenter) presenter).getHourData().toArray(new String[0]), ((StatusReminderPresenter) presenter).getHourData().indexOf(start_h < 10 ? ("0" + start_h) : ("" + start_h)));
        dialog.setRightData((String[]) ((StatusReminderPresenter) presenter).getMinData().toArray(new String[0]), ((StatusReminderPresenter) presenter).getMinData().indexOf(start_m < 10 ? ("0" + start_m) : ("" + start_m)));
        // The first listener only dismisses the dialog; the second checks the chosen time and
        // stores it.
        dialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                dialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                // Both times are compared as minutes since midnight. With an end of 22:00 (1320),
                // picking 08:30 gives 510 and is accepted; picking 22:00 gives 1320, which the >=
                // check rejects, so equal times are refused and nothing is stored.
                int startTime = Integer.parseInt(leftStr) * 60 + Integer.parseInt(rightStr);
                int endTime = end_h * 60 + end_m;
                if (startTime >= endTime) {
                    ToastUtil.show(R.string.add_snooze_time_tip_1);
                    return;
                }
                // The fields change together with drinkRemind, so the next end-time dialog
                // validates against this new start.
                start_h = Integer.parseInt(leftStr);
                start_m = Integer.parseInt(rightStr);
                binding.cvStartTime.setDefaultContent(leftStr + ":" + rightStr);
                ((StatusReminderPresenter) presenter).drinkRemind.setStart_hour(Integer.parseInt(leftStr));
                ((StatusReminderPresenter) presenter).drinkRemind.setStart_min(Integer.parseInt(rightStr));
            }
        });
        dialog.show();
    }

    private void showEndTimeDialog() {
        SelectDoubleNewDialog dialog = DialogHelper.showSelectDoubleNewDialog(activity, WordUtil.getString(R.string.end_time), "");
        dialog.getSelectViewLeft().setWrapSelectorWheel(false);
        dialog.getSelectViewRight().setWrapSelectorWheel(false);
        dialog.setLeftData((String[]) ((StatusReminderPresenter) presenter).getHourData().toArray(new String[0]), ((StatusReminderPresenter) presenter).getHourData().indexOf(end_h < 10 ? ("0" + end_h) : ("" + end_h)));
        dialog.setRightData((String[]) ((StatusReminderPresenter) presenter).getMinData().toArray(new String[0]), ((StatusReminderPresenter) presenter).getMinData().indexOf(end_m < 10 ? ("0" + end_m) : ("" + end_m)));
        dialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                dialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                // Mirrors the start check: the end must be strictly later. With a start of 08:30
                // (510), an end of 08:30 is refused with its own tip, while 09:00 (540) is stored.
                int endTime = Integer.parseInt(leftStr) * 60 + Integer.parseInt(rightStr);
                int startTime = start_h * 60 + start_m;
                if (endTime <= startTime) {
                    ToastUtil.show(R.string.add_snooze_time_tip_2);
                    return;
                }
                // Updating the fields here lets a later start-time dialog compare against this new
                // end.
                end_h = Integer.parseInt(leftStr);
                end_m = Integer.parseInt(rightStr);
                binding.cvEndTime.setDefaultContent(leftStr + ":" + rightStr);
                ((StatusReminderPresenter) presenter).drinkRemind.setEnd_hour(Integer.parseInt(leftStr));
                ((StatusReminderPresenter) presenter).drinkRemind.setEnd_min(Integer.parseInt(rightStr));
            }
        });
        dialog.show();
    }

    /**
     * Shows a single-column bottom sheet for the reminder interval, using the presenter's time
     * list as the choices.
     */
    private void showTimeDialog() {
        CustomBottomSheetDialog dialog = DialogHelper.getBottomSheetDialog(activity, com.nortaro.coolring.R.layout.bottom_time);
        PlanPickerView picker = dialog.getCustomLayout().findViewById(com.nortaro.coolring.R.id.npv_select_single);

        // The stored interval is turned into its display string and looked up in the time list, so
        // the picker opens on the current choice.
        String interVal = K6_DATA_TYPE_DRINK_ALARM.getShowInterVal(((StatusReminderPresenter) presenter).drinkRemind.getInterval());
        int position = ((StatusReminderPresenter) presenter).getTimeList().indexOf(interVal);
        picker.setDisplayedValuesAndPickedIndex((String[]) ((StatusReminderPresenter) presenter).getTimeList().toArray(new String[0]), position, true);

        dialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The chosen display string updates the label and is turned back into the stored
                // interval value with getIntervalByShowStr; like the times, it reaches the device
                // only on Save.
                String s = picker.getContentByCurrValue();
                binding.cvFrequency.setDefaultContent(s + WordUtil.getString(R.string.Comment_Min2));
                ((StatusReminderPresenter) presenter).drinkRemind.setInterval(K6_DATA_TYPE_DRINK_ALARM.getIntervalByShowStr(s));
            }
        });
        picker.setPickedIndexRelativeToRaw(position);
        dialog.show();
    }

}
