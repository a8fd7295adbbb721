/*
 * Lets the user turn a night mode on or off and pick its start and end times, keeping the screen,
 * the presenter's k6DataTypeNightMode model and the device in step. initView wires the switch and
 * the two time rows, then initPageData copies the model into the switch, the row visibility and
 * the start_h/start_m/end_h/end_m fields. Each time row opens a two-column hour/minute dialog
 * preset from the model. Confirming checks the new time against the other end's fields, then
 * writes the fields, the label and the model and calls setNightModeToDev. The switch writes onoff,
 * pushes the model to the device and posts the new state to MyLiveData.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleDialog;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.databinding.ActivityNightModeSetBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.ScreenNightModePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;
import com.nortaro.coolring.widget.IosSwitchButton;

import java.util.List;

public class NightModeSetActivity extends MultipleActivity<ScreenNightModePresenter<IDefaultView>, IDefaultView> implements IDefaultView {


    /**
     * 布局绑定对象
     */
    private ActivityNightModeSetBinding binding;

    /**
     * Start and end of the window as last loaded or confirmed. The confirm handlers check against
     * these fields, not against the model, so every accepted confirm must update them to keep the
     * other dialog's check current.
     */
    private int start_h;
    private int start_m;
    private int end_h;
    private int end_m;
    /**
     * Each flag is set true when its dialog opens, so the first left-column change callback after
     * that is ignored; later callbacks rebuild the minute column.
     */
    public boolean skipStartValueChange = true;
    public boolean skipEndValueChange = true;

    @Override
    public final View createContentView() {
        binding = ActivityNightModeSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.night_mode));
        // Turning the switch on shows the line and both time rows and hides the subtitle, and
        // turning it off does the reverse. It then stores 1 or 0 as onoff, sends the model to the
        // device and posts the state to MyLiveData.
        binding.swNightMode.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                binding.lineView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                binding.rlStartTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                binding.rlEndTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                binding.itemSubTitle.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
                presenter.k6DataTypeNightMode.setOnoff(isChecked ? 1 : 0);
                presenter.setNightModeToDev();
                MyLiveData.getInstance().nightModeLiveData.postValue(isChecked);
            }
        });
        binding.rlStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartTimeDialog();
            }
        });
        binding.rlEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEndTimeDialog();
            }
        });
        initPageData();
    }

    private void initPageData() {
        // Visibility here mirrors the switch listener: onoff == 1 counts as on, and any other
        // value counts as off.
        binding.swNightMode.setOpen(presenter.k6DataTypeNightMode.getOnoff() == 1);
        binding.lineView.setVisibility(presenter.k6DataTypeNightMode.getOnoff() == 1 ? View.VISIBLE : View.GONE);
        binding.rlStartTime.setVisibility(presenter.k6DataTypeNightMode.getOnoff() == 1 ? View.VISIBLE : View.GONE);
        binding.rlEndTime.setVisibility(presenter.k6DataTypeNightMode.getOnoff() == 1 ? View.VISIBLE : View.GONE);
        binding.itemSubTitle.setVisibility(presenter.k6DataTypeNightMode.getOnoff() == 1 ? View.GONE : View.VISIBLE);
        start_h = presenter.k6DataTypeNightMode.getStart_hour();
        start_m = presenter.k6DataTypeNightMode.getStart_min();
        // Pads single digits with a leading zero, so hour 7 and minute 5 show as "07:05", while 21
        // and 30 show as "21:30".
        String hour1 = start_h < 10 ? "0".concat(String.valueOf(start_h)) : String.valueOf(start_h);
        String min1 = start_m < 10 ? "0".concat(String.valueOf(start_m)) : String.valueOf(start_m);
        binding.tvStartValue.setText(hour1.concat(":").concat(min1));
        end_h = presenter.k6DataTypeNightMode.getEnd_hour();
        end_m = presenter.k6DataTypeNightMode.getEnd_min();
        String hour2 = end_h < 10 ? "0".concat(String.valueOf(end_h)) : String.valueOf(end_h);
        String min2 = end_m < 10 ? "0".concat(String.valueOf(end_m)) : String.valueOf(end_m);
        binding.tvEndValue.setText(hour2.concat(":").concat(min2));
    }

    private void showEndTimeDialog() {
        // Reset so that the first left-column callback after opening is skipped and does not
        // overwrite the minute column prepared below.
        skipEndValueChange = true;
        SelectDoubleDialog selectDoubleDialog = DialogHelper.showSelectDoubleDialog(context, WordUtil.getString(R.string.end_time_dialog), "");
        List<String> hourData = presenter.getHourData();
        List<String> minData = presenter.getMinData();
        // The dialog is preset from the model, while the check on confirm uses the start_h/start_m
        // fields.
        int end_hour = presenter.k6DataTypeNightMode.getEnd_hour();
        int end_min = presenter.k6DataTypeNightMode.getEnd_min();
        selectDoubleDialog.getSelectViewLeft().setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView view, int oldVal, int newVal) {
                if (skipEndValueChange) {
                    skipEndValueChange = false;
                } else {
                    // When the left picker reports 8, the minute column is cut to the single entry
                    // "00". Otherwise the full list returns with the stored end minute selected,
                    // looked up in its padded form, such as "05".
                    if (newVal == 8) {
                        selectDoubleDialog.setRightData(new String[]{"00"}, 0);
                    } else {
                        selectDoubleDialog.setRightData(minData.toArray(new String[0]), minData.indexOf(end_min < 10 ? "0" + end_min : end_min + ""));
                    }
                }
            }
        });
        // Stored values are padded the same way as the picker entries, so hour 7 is looked up as
        // "07"; a value not in the list gives -1 from indexOf.
        selectDoubleDialog.setLeftData(hourData.toArray(new String[0]), hourData.indexOf(end_hour < 10 ? "0" + end_hour : end_hour + ""));
        // Applies the same rule as the listener to the starting selection: a stored end hour of 8
        // opens with only "00" for minutes.
        if (end_hour == 8) {
            selectDoubleDialog.setRightData(new String[]{"00"}, 0);
        } else {
            selectDoubleDialog.setRightData(minData.toArray(new String[0]), minData.indexOf(end_min < 10 ? "0" + end_min : end_min + ""));
        }
        // The first listener only dismisses the dialog; the second checks the chosen time and
        // saves it.
        selectDoubleDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String hourText, String minuteText) {
                selectDoubleDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String hourText, String minuteText) {
                int hour = Integer.parseInt(hourText);
                int min = Integer.parseInt(minuteText);
                // Times are compared as minutes since midnight, and 24 hours are added to
                // whichever side the 21:00 rule treats as the next day; equal times are rejected.
                // Start 22:30 with end 07:00: (7+24)*60 = 1860 exceeds 22*60+30 = 1350, so the
                // time is accepted. Start 20:00 with end 06:00: 360 <= 1200, so the tip is shown
                // and nothing is saved.
                if (hour < 21) {   //设置了结束时间小于晚上9点
                    if (start_h < 21) {   //开始时间小于晚上9点
                        if (hour * 60 + min <= start_h * 60 + start_m) {
                            ToastUtil.show(R.string.add_snooze_time_tip_2);
                            return;
                        }
                    } else {
                        if ((hour + 24) * 60 + min <= start_h * 60 + start_m) {  //结束时间+24
                            ToastUtil.show(R.string.add_snooze_time_tip_2);
                            return;
                        }
                    }
                } else {
                    if (start_h < 21) {   //开始时间小于晚上9点
                        if (hour * 60 + min <= (start_h + 24) * 60 + start_m) {
                            ToastUtil.show(R.string.add_snooze_time_tip_2);
                            return;
                        }
                    } else {
                        if (hour * 60 + min <= start_h * 60 + start_m) {
                            ToastUtil.show(R.string.add_snooze_time_tip_2);
                            return;
                        }
                    }
                }
                // The fields are updated before the model and the device push, so a later
                // start-time check compares against this new end.
                end_h = hour;
                end_m = min;
                binding.tvEndValue.setText(hourText.concat(":").concat(minuteText));
                presenter.k6DataTypeNightMode.setEnd_hour(Integer.parseInt(hourText));
                presenter.k6DataTypeNightMode.setEnd_min(Integer.parseInt(minuteText));
                presenter.setNightModeToDev();
            }
        });
        selectDoubleDialog.show();
    }

    private void showStartTimeDialog() {
        // Applies the same skip rule as the end dialog, using its own flag.
        skipStartValueChange = true;
        SelectDoubleDialog selectDoubleDialog = DialogHelper.showSelectDoubleDialog(context, WordUtil.getString(R.string.starting_time_dialog), "");
        List<String> hourData = presenter.getHourData();
        List<String> minData = presenter.getMinData();
        int start_hour = presenter.k6DataTypeNightMode.getStart_hour();
        int start_min = presenter.k6DataTypeNightMode.getStart_min();
        selectDoubleDialog.getSelectViewLeft().setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView view, int oldVal, int newVal) {
                if (skipStartValueChange) {
                    skipStartValueChange = false;
                } else {
                    // Mirrors the end dialog: at 8 the minute column is limited to "00", otherwise
                    // it is full with the stored start minute selected.
                    if (newVal == 8) {  //早上8点
                        selectDoubleDialog.setRightData(new String[]{"00"}, 0);
                    } else {
                        selectDoubleDialog.setRightData(minData.toArray(new String[0]), minData.indexOf(start_min < 10 ? "0" + start_min : start_min + ""));
                    }
                }
            }
        });
        selectDoubleDialog.setLeftData(hourData.toArray(new String[0]), hourData.indexOf(start_hour < 10 ? "0" + start_hour : start_hour + ""));
        if (start_hour == 8) {  //早上8点
            selectDoubleDialog.setRightData(new String[]{"00"}, 0);
        } else {
            selectDoubleDialog.setRightData(minData.toArray(new String[0]), minData.indexOf(start_min < 10 ? "0" + start_min : start_min + ""));
        }
        selectDoubleDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String hourText, String minuteText) {
                selectDoubleDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {

            @Override
            public void onDialogBtnClick(String hourText, String minuteText) {
                int hour = Integer.parseInt(hourText);
                int min = Integer.parseInt(minuteText);
                // Here an end hour of 21 or later counts as evening, matching the end dialog.
                if (hour < 21) {  //设置开始时间小于晚上9点
                    // A start before 21 with an end at 21 or later is compared as if the start
                    // were on the next day. Start 07:00 against end 23:00 gives (7+24)*60 = 1860
                    // >= 1380, so it is rejected.
                    if (end_h >= 21) {   //结束时间晚于晚上9点
                        if ((hour + 24) * 60 + min >= end_h * 60 + end_m) {
                            ToastUtil.show(R.string.add_snooze_time_tip_1);
                            return;
                        }
                    } else {
                        // When both hours are before 21, the start must be strictly earlier: start
                        // 06:00 against end 07:00 passes because 360 < 420.
                        if (hour * 60 + min >= end_h * 60 + end_m) {
                            ToastUtil.show(R.string.add_snooze_time_tip_1);
                            return;
                        }
                    }
                } else {
                    // A start at 21 or later with an end hour below 21 is never checked. For
                    // example, 22:00 to 07:00 is accepted.
                    if (end_h >= 21) {
                        // When both hours are 21 or later, the same strict order applies: start
                        // 22:00 against end 23:00 passes because 1320 < 1380.
                        if (hour * 60 + min >= end_h * 60 + end_m) {
                            ToastUtil.show(R.string.add_snooze_time_tip_1);
                            return;
                        }
                    }
                }
                // The fields are updated first so that the end dialog's next check uses this
                // start, and then the model is written and sent to the device.
                start_h = hour;
                start_m = min;
                binding.tvStartValue.setText(hourText.concat(":").concat(minuteText));
                presenter.k6DataTypeNightMode.setStart_hour(Integer.parseInt(hourText));
                presenter.k6DataTypeNightMode.setStart_min(Integer.parseInt(minuteText));
                presenter.setNightModeToDev();
            }
        });
        selectDoubleDialog.show();

    }

    @Override
    public final BasePresenter createPresenter() {
        return new ScreenNightModePresenter<>(this);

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
    public final int getLayoutId() {
        return 0;
    }

}
