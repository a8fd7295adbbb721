/*
 * Lets the user set the screen brightness level and a night-mode on/off switch with a start and
 * end time, and sends each change to the device. The presenter's k6DataTypeNightMode model holds
 * the night-mode state. initPageData loads that model into the views and into the
 * startHour/startMinute/endHour/endMinute fields. Each time dialog checks its pick against the
 * other time's fields before writing the model and calling setNightModeToDev. Brightness bypasses
 * the presenter: setLevel calls K6BlueTools and stores the level in SPUtils under
 * BRIGHTNESS_LEVEL.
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
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityScreenDiaplaySetBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.ScreenNightModePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;
import com.nortaro.coolring.widget.IosSwitchButton;

import java.util.List;

/**
 * The activity is its own IDefaultView; mPresenter is cast to ScreenNightModePresenter wherever
 * the night-mode model, the hour and minute lists or setNightModeToDev are needed.
 */
public class ScreenDisplaySetActivity extends MultipleActivity<ScreenNightModePresenter<IDefaultView>, IDefaultView>
        implements IDefaultView{
    // Set when the end-time dialog opens; its next hour-picker value change is then ignored
    public boolean startTimeSkipFirst = true;
    /**
     * showEndTimeDialog sets this back to true each time it opens, and its hour listener clears it
     * on the first change it receives, so only that first change leaves the minute column alone.
     */
    public boolean endTimeSkipFirst = true;

    /**
     * Assigned in createContentView; getTitleView, initView and every dialog read it, so
     * createContentView must run before them.
     */
    private ActivityScreenDiaplaySetBinding binding;
    @Override
    public final BasePresenter createPresenter() {
        return new ScreenNightModePresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return this.binding.titleLayout.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // Returns 0 while the content view is built by createContentView from the inflated
        // binding.
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this.mActivity;
    }

    @Override
    public Context getSelfContext() {
        return this.mContext;
    }

    @Override
     public final View createContentView() {
        this.binding = ActivityScreenDiaplaySetBinding.inflate(this.getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String title = WordUtil.getString(R.string.screen_brightness);
        this.setTitleText(title);
        this.binding.swNightMode.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Both time rows follow the switch. The model's onoff flag becomes 1 or 0, and the
                // whole model, times included, is sent to the device.
                ScreenDisplaySetActivity.this.binding.rlStartTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                ScreenDisplaySetActivity.this.binding.rlEndTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                ((ScreenNightModePresenter)ScreenDisplaySetActivity.this.mPresenter).k6DataTypeNightMode.setOnoff(isChecked ? 1 : 0);
                ((ScreenNightModePresenter)ScreenDisplaySetActivity.this.mPresenter).setNightModeToDev();
                // postValue makes the new switch state visible to observers of the shared
                // nightModeLiveData.
                MyLiveData.getInstance().nightModeLiveData.postValue(isChecked);
            }
        });
        this.binding.rlStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenDisplaySetActivity.this.showStartTimeDialog();
            }
        });
        this.binding.rlEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenDisplaySetActivity.this.showEndTimeDialog();
            }
        });
        // Brightness buttons map to levels in reverse order: low is 3, middle is 2, high is 1.
        this.binding.llBrightnessLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenDisplaySetActivity.this.setLevel(3);
            }
        });
        this.binding.llBrightnessMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenDisplaySetActivity.this.setLevel(2);
            }
        });
        this.binding.llBrightnessHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenDisplaySetActivity.this.setLevel(1);
            }
        });
        // Runs after the listeners are attached, so setOpen on the switch may reach the listener
        // above.
        this.initPageData();
    }
    /**
     * Copies of the model's times, used to compare against while the other dialog is open; each
     * pair is updated only when a pick passes validation.
     */
    private int startHour;
    private int startMinute ;
    private int endHour  ;
    private int endMinute ;
    private final void initPageData() {
        binding.swNightMode.setOpen(((ScreenNightModePresenter) mPresenter).k6DataTypeNightMode.getOnoff() == 1);
        // With no stored value the level defaults to 1, which selects the high icon.
        int level = SPUtils.getInt("BRIGHTNESS_LEVEL", 1);
        this.binding.ivLow.setSelected(level == 3);
        this.binding.ivMiddle.setSelected(level == 2);
        this.binding.ivHigh.setSelected(level == 1);
        this.binding.rlStartTime.setVisibility(((ScreenNightModePresenter) mPresenter).k6DataTypeNightMode.getOnoff() == 1 ? View.VISIBLE : View.GONE);
        this.binding.rlEndTime.setVisibility(((ScreenNightModePresenter) mPresenter).k6DataTypeNightMode.getOnoff() == 1 ? View.VISIBLE : View.GONE);
        startHour = ((ScreenNightModePresenter) mPresenter).k6DataTypeNightMode.getStart_hour();
        startMinute = ((ScreenNightModePresenter) mPresenter).k6DataTypeNightMode.getStart_min();
        String empty = "";
        // Pads single-digit values to two digits, e.g. startHour 7 and startMinute 5 show as
        // "07:05"; appending the empty string turns 15 into "15".
        String startHourStr = startHour < 10 ? "0" + startHour : startHour + empty;
        String startMinStr = (startMinute < 10 ? "0" + startMinute : startMinute + empty);
        binding.tvStartValue.setText(startHourStr + ":" + startMinStr);

        endHour = ((ScreenNightModePresenter) mPresenter).k6DataTypeNightMode.getEnd_hour();
         endMinute = ((ScreenNightModePresenter) mPresenter).k6DataTypeNightMode.getEnd_min();

        String endHourStr = endHour < 10 ? "0" + endHour : endHour + empty;
        String endMinStr = (endMinute < 10 ? "0" + endMinute : endMinute + empty);
        binding.tvEndValue.setText(endHourStr + ":" + endMinStr);
    }

    /**
     * Updates the three icons so exactly the matching one is selected, for levels 1 to 3.
     */
    private final void setLevel(int level) {
        this.binding.ivLow.setSelected(level == 3);
        this.binding.ivMiddle.setSelected(level == 2);
        this.binding.ivHigh.setSelected(level == 1);
        // The level goes to the device first and is then persisted, so initPageData shows it on
        // the next visit.
        K6BlueTools.setBrightnessLevel(level);
        SPUtils.putInt("BRIGHTNESS_LEVEL", level);
    }

    private void showEndTimeDialog() {
        endTimeSkipFirst = true;
        SelectDoubleDialog selDiaglog = DialogHelper.showSelectDoubleDialog(this.mContext, WordUtil.getString(R.string.end_time_dialog), "");

        // The presenter supplies both picker lists as zero-padded strings; the selection index is
        // found by building the same padded text.
        List hourData = ((ScreenNightModePresenter) this.mPresenter).getHourData();
        List minData = ((ScreenNightModePresenter) this.mPresenter).getMinData();
        int dialogEndHour = ((ScreenNightModePresenter) this.mPresenter).k6DataTypeNightMode.getEnd_hour();
        int endMin = ((ScreenNightModePresenter) this.mPresenter).k6DataTypeNightMode.getEnd_min();


        // Here the hour listener is attached before setLeftData, so the skip flag covers the first
        // change reported after the columns are filled.
        selDiaglog.getSelectViewLeft().setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView picker, int oldVal, int newVal) {
                if (ScreenDisplaySetActivity.this.endTimeSkipFirst) {
                    ScreenDisplaySetActivity.this.endTimeSkipFirst = false;
                } else {
                    // Hour 8 only offers minute 00
                    if (newVal == 8) {
                        selDiaglog.setRightData(new String[]{"00"}, 0);
                    } else {
                        // On any hour other than 8 the full minute list returns, selected at the
                        // stored end minute rather than the minute currently picked.
                        selDiaglog.setRightData((String[]) minData.toArray(new String[0]), minData.indexOf(endMin < 10 ? "0" + endMin : "" + endMin));
                    }
                }
            }
        });
        // For example, a stored end hour of 6 is looked up as "06"; a value missing from the list
        // gives index -1.
        selDiaglog.setLeftData((String[]) hourData.toArray(new String[0]), hourData.indexOf(dialogEndHour < 10 ? "0" + dialogEndHour : "" + dialogEndHour));
        // The minute column is first built for the stored hour, using the same hour-8 rule as the
        // listener.
        if (dialogEndHour == 8) {
            selDiaglog.setRightData(new String[]{"00"}, 0);
        } else {
            selDiaglog.setRightData((String[]) minData.toArray(new String[0]), minData.indexOf(endMin < 10 ? "0" + endMin : "" + endMin));
        }


        selDiaglog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String hourText, String minuteText) {
                selDiaglog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String hourText, String minuteText) {
                // The picker texts are parsed back to numbers, e.g. "06" becomes 6.
                int hour = Integer.parseInt(hourText);
                int min = Integer.parseInt(minuteText);
                // Hours from 21 upward count as the evening before hours below 21, which are
                // shifted by 24 hours when the two sides differ. The end must come strictly after
                // the start, or the tip_2 toast is shown and nothing is saved.
                if (hour < 21) {
                    if (startHour < 21) {
                        if (hour * 60 + min <= startHour * 60 + startMinute) {
                            ToastUtil.show(R.string.add_snooze_time_tip_2);
                            return;
                        }
                    } else {
                        // For example, start 22:00 and end 06:30: (6+24)*60+30 = 1830 is greater
                        // than 1320, so the pick is accepted.
                        if ((hour + 24) * 60 + min <= startHour * 60 + startMinute) {
                            ToastUtil.show(R.string.add_snooze_time_tip_2);
                            return;
                        }
                    }
                } else {
                    if (startHour < 21) {
                        // The start is pushed a day later here, e.g. start 07:00 against end 22:00
                        // compares 1320 with 1860, and the pick is rejected.
                        if (hour * 60 + min <= (startHour + 24) * 60 + startMinute) {
                            ToastUtil.show(R.string.add_snooze_time_tip_2);
                            return;
                        }
                    } else {
                        // Both times are in the evening, so end 21:30 against start 22:00 compares
                        // 1290 with 1320 and is rejected.
                        if (hour * 60 + min <= startHour * 60 + startMinute) {
                            ToastUtil.show(R.string.add_snooze_time_tip_2);
                            return;
                        }
                    }
                }
                // The fields are updated before the model so the start dialog validates against
                // this new end.
                endHour = hour;
                endMinute = min;
                binding.tvEndValue.setText(hourText + ":" + minuteText);
                ((ScreenNightModePresenter) mPresenter).k6DataTypeNightMode.setEnd_hour(Integer.parseInt(hourText));
                ((ScreenNightModePresenter) mPresenter).k6DataTypeNightMode.setEnd_min(Integer.parseInt(minuteText));
                ((ScreenNightModePresenter) mPresenter).setNightModeToDev();
            }
        });
        selDiaglog.show();
    }

    private void showStartTimeDialog() {
        // The start flag is cleared here, so the listener registered below reacts to every hour
        // change, including the first one.
        startTimeSkipFirst = false;
        SelectDoubleDialog selDiaglog = DialogHelper.showSelectDoubleDialog(this.mContext, WordUtil.getString(R.string.starting_time_dialog), "");
        List hourData = ((ScreenNightModePresenter) this.mPresenter).getHourData();
        List minData = ((ScreenNightModePresenter) this.mPresenter).getMinData();
        int dialogStartHour = ((ScreenNightModePresenter) this.mPresenter).k6DataTypeNightMode.getStart_hour();
        int startMin = ((ScreenNightModePresenter) this.mPresenter).k6DataTypeNightMode.getStart_min();

        // The columns are filled before the listener is attached, so filling them does not reach
        // it.
        selDiaglog.setLeftData((String[]) hourData.toArray(new String[0]), hourData.indexOf(dialogStartHour < 10 ? "0" + dialogStartHour : "" + dialogStartHour));
        if (dialogStartHour == 8) {
            selDiaglog.setRightData(new String[]{"00"}, 0);
        } else {
            selDiaglog.setRightData((String[]) minData.toArray(new String[0]), minData.indexOf(startMin < 10 ? "0" + startMin : "" + startMin));
        }
        selDiaglog.getSelectViewLeft().setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView picker, int oldVal, int newVal) {
                if (ScreenDisplaySetActivity.this.startTimeSkipFirst) {
                    ScreenDisplaySetActivity.this.startTimeSkipFirst = false;
                } else {
                    // Hour 8 only offers minute 00
                    if (newVal == 8) {
                        selDiaglog.setRightData(new String[]{"00"}, 0);
                    } else {
                        // The minute column is rebuilt selected at the stored start minute, not
                        // the one currently picked.
                        selDiaglog.setRightData((String[]) minData.toArray(new String[0]), minData.indexOf(startMin < 10 ? "0" + startMin : "" + startMin));
                    }
                }
            }
        });
        selDiaglog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String hourText, String minuteText) {
                selDiaglog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String hourText, String minuteText) {

                int hour = Integer.parseInt(hourText);
                int min = Integer.parseInt(minuteText);

                // This mirrors the end check. The start must come strictly before the end, with
                // hours below 21 shifted by 24 hours when the end is in the evening. For example,
                // start 06:00 against end 22:00 compares 1800 with 1320, so the pick is rejected
                // with tip_1.
                if (hour < 21) {
                    if (endHour >= 21) {
                        if ((hour + 24) * 60 + min >= endHour * 60 + endMinute) {
                            ToastUtil.show(R.string.add_snooze_time_tip_1);
                            return;
                        }
                    } else {
                        if (hour * 60 + min >= endHour * 60 + endMinute) {
                            ToastUtil.show(R.string.add_snooze_time_tip_1);
                            return;
                        }
                    }
                } else {
                    // An evening start with an end below 21, e.g. 22:00 to 06:00, is accepted
                    // without any comparison.
                    if (endHour >= 21) {
                        if (hour * 60 + min >= endHour * 60 + endMinute) {
                            ToastUtil.show(R.string.add_snooze_time_tip_1);
                            return;
                        }
                    }
                }
                // Kept in step with the model so the next end-time check uses this start.
                startHour = hour;
                startMinute = min;
                binding.tvStartValue.setText(hourText + ":" + minuteText);
                ((ScreenNightModePresenter) mPresenter).k6DataTypeNightMode.setStart_hour(Integer.parseInt(hourText));
                ((ScreenNightModePresenter) mPresenter).k6DataTypeNightMode.setStart_min(Integer.parseInt(minuteText));
                ((ScreenNightModePresenter) mPresenter).setNightModeToDev();
            }
        });
        selDiaglog.show();
    }

}
