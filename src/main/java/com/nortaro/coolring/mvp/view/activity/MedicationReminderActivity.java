/*
 * Edits one medication reminder kept in the presenter's medsStruct: an on/off switch, a start
 * date, a number of days and a list of daily times. initView inflates nothing itself but wires the
 * bound views, fills them from medsStruct through initPageData and attaches listeners. The date
 * and days pickers write straight into medsStruct, while time pickers only change the adapter's
 * list until Save copies it across and calls syncDrugAlarm. The fields year, month, day and
 * isFirstLoad are shared between showDateDialog and the listeners it creates.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.entity.k6.K6_Clock;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleNewDialog;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.databinding.ActivityMedicationReminderBinding;
import com.nortaro.coolring.mvp.presenter.StatusReminderPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.BaseActivity;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.MedicationTimeAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;
import com.nortaro.coolring.widget.IosSwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MedicationReminderActivity extends MultipleActivity<StatusReminderPresenter<IDefaultView>, IDefaultView> implements IDefaultView {
    private ActivityMedicationReminderBinding binding;

    private MedicationTimeAdapter adapter;
    /**
     * Set back to true each time the date dialog opens; the month picker listener uses it to skip
     * its first call and then clears it.
     */
    private boolean isFirstLoad = true;
    /**
     * month holds 1 to 12 once set and day the day of month; both start at -1 until a stored date
     * or the date dialog fills them.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Backing lists for the two date pickers; they are cleared and refilled every time
     * showDateDialog runs.
     */
    private final List<String> monthList = new ArrayList<>();
    private final List<String> dayList = new ArrayList<>();

    {
        month = -1;
        day = -1;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new StatusReminderPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // No layout resource is given; the view tree comes from the binding inflated in
        // createContentView.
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
    public final View createContentView() {
        // getTitleView and initView both read binding, which stays null until this assignment
        // runs.
        binding = ActivityMedicationReminderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        BaseActivity.applyBottomInsets(binding.llRoot);
        setTitle(WordUtil.getString(R.string.medication_reminder));
        binding.cvStartDate.setDefaultContent(WordUtil.getString(R.string.select_date));
        binding.cvMedDays.setDefaultContent(WordUtil.getString(R.string.choose));
        // The adapter must exist before initPageData, which hands it the stored clock list.
        adapter = new MedicationTimeAdapter(activity);
        binding.rvContent.setAdapter(adapter);
        initPageData();
        adapter.setListener(new MedicationTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a row opens the time dialog in edit mode for that index; -1 is reserved
                // for adding.
                showTimeDialog(false, position);
            }
        });
        binding.swAll.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean state) {
                // The switch writes 1 or 0 into medsStruct at once, and Save is enabled only while
                // it is on.
                presenter.medsStruct.setOnOff((byte) (state ? 1 : 0));
                binding.llTimeSetting.setVisibility(state ? View.VISIBLE : View.GONE);
                binding.rlAddTime.setVisibility(state ? View.VISIBLE : View.GONE);
                binding.btSave.setEnabled(state);
                // Turning off pushes the change to the device immediately, skipping the Save
                // checks; turning on waits for Save.
                if (!state) {
                    presenter.syncDrugAlarm();
                }

            }
        });
        binding.btSave.setOnClickListener(this);
        binding.cvStartDate.setOnClickListener(this);
        binding.cvMedDays.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
    }

    private void initPageData() {
        // Mirrors medsStruct into the views, so it has to run after the presenter and its
        // medsStruct are ready.
        binding.swAll.setOpen(presenter.medsStruct.getOnOff() == 1);
        binding.btSave.setEnabled(binding.swAll.isOpen());
        binding.llTimeSetting.setVisibility(binding.swAll.isOpen() ? View.VISIBLE : View.GONE);
        if (presenter.medsStruct.getStart_date() == 0) {
            binding.cvStartDate.setDefaultContent(WordUtil.getString(R.string.select_date));
        } else {
            Calendar calendar = Calendar.getInstance();
            // The stored start date is scaled by 1000 before use as Calendar millis, so it is kept
            // in seconds here.
            calendar.setTimeInMillis(presenter.medsStruct.getStart_date() * 1000L);
            int[] ymd = TimeUtil.c2ymdhs(calendar);
            // One is added to ymd[1] to get month; a raw 2 with day 15 shows as "3/15", or "3月15日"
            // for Chinese.
            month = ymd[1] + 1;
            day = ymd[2];
            binding.cvStartDate.setDefaultContent(LanguageUtils.isChinese(activity) ? month + "月" + day + "日" : month + "/" + day);
        }
        if (presenter.medsStruct.getNum_of_days() == 0) {
            binding.cvMedDays.setDefaultContent(WordUtil.getString(R.string.choose));
        } else {
            // The cast makes the count join as a number, so 7 becomes "7" followed by the day unit
            // string.
            binding.cvMedDays.setDefaultContent((int) presenter.medsStruct.getNum_of_days() + WordUtil.getString(R.string.day_1));
        }
        adapter.setList(presenter.medsStruct.getClocks());

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // View IDs come from the app module's R, while the imported R supplies strings from the
        // common library.
        if (id == com.nortaro.coolring.R.id.cv_start_date) {
            showDateDialog();
        } else if (id == com.nortaro.coolring.R.id.cv_med_days) {
            showIntervalDialog();
        } else if (id == com.nortaro.coolring.R.id.rl_add_time) {
            addClick();
        } else if (id == com.nortaro.coolring.R.id.bt_save) {
            // Save checks date, then days, then times; the first missing one shows its toast and
            // returns without syncing.
            if (presenter.medsStruct.getStart_date() == 0) {
                ToastUtil.show(R.string.please_select_date);
                return;
            }
            if (presenter.medsStruct.getNum_of_days() == 0) {
                ToastUtil.show(R.string.please_select_days);
                return;
            }
            // The adapter list is written into medsStruct before the empty check, so an empty list
            // is stored even when saving is refused.
            presenter.medsStruct.setClocks(adapter.getData());
            if (presenter.medsStruct.getClocks().isEmpty()) {
                ToastUtil.show(R.string.please_add_time);
                return;
            }
            // The success toast follows this call directly; nothing here checks an outcome from
            // syncDrugAlarm.
            presenter.syncDrugAlarm();
            ToastUtil.show(R.string.CE_SaveSuccess);

        }
    }

    private void addClick() {
        // Adding stops once five times are listed; editing existing rows is not limited.
        if (adapter.getData().size() < 5) {
            showTimeDialog(true, -1);
        } else {
            ToastUtil.show(WordUtil.getString(R.string.add_medication_times));
        }
    }

    private void showDateDialog() {
        // Reset so the listener ignores the call caused by the initial month selection below.
        isFirstLoad = true;
        // Seeds year, month and day from the stored start date, or from today when none is set.
        if (presenter.medsStruct.getStart_date() > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(presenter.medsStruct.getStart_date() * 1000L);
            int[] ymd = TimeUtil.c2ymdhs(calendar);
            year = ymd[0];
            month = ymd[1] + 1;
            day = ymd[2];
        } else {
            Calendar calendar = Calendar.getInstance();
            int[] ymd = TimeUtil.c2ymdhs(calendar);
            year = ymd[0];
            month = ymd[1] + 1;
            day = ymd[2];
        }
        monthList.clear();
        dayList.clear();
        final SelectDoubleNewDialog dialog = DialogHelper.showSelectDoubleNewDialog(activity, WordUtil.getString(R.string.start_date), "");
        // The day list is sized to the days in the seeded year and month, e.g. 30 entries for
        // April.
        dayList.addAll(presenter.getDayData(TimeUtil.getMonthOfDay(year, month)));
        // Padded to two digits, e.g. 3 becomes "03", because indexOf below needs an exact string
        // match in monthList.
        String defaultMonth = (month < 10 ? "0" : "") + month;
        monthList.addAll(presenter.getMonthData());
        PlanPickerView leftPlanPickerView = dialog.getSelectViewLeft();
        leftPlanPickerView.setWrapSelectorWheel(false);
        PlanPickerView rightPlanPickerView = dialog.getSelectViewRight();
        rightPlanPickerView.setWrapSelectorWheel(false);
        leftPlanPickerView.setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView picker, int oldVal, int newVal) {
                // The first call comes from the initial selection and must not reset the days
                if (!isFirstLoad) {
                    dayList.clear();
                    // The picked month string is parsed back, "03" to 3, and its day count is
                    // taken within the seeded year.
                    List<String> list = presenter.getDayData(TimeUtil.getMonthOfDay(year, Integer.parseInt(monthList.get(newVal))));
                    dayList.addAll(list);
                    dialog.refreshByNewDisplayedValues(dayList.toArray(new String[0]));
                    // The earlier day is reselected by its unpadded string; indexOf gives -1 when
                    // that day is absent, such as 31 after moving to a 30-day month.
                    dialog.setRightData(dayList.toArray(new String[0]), dayList.indexOf("" + day));
                }
                // Cleared on every call, so only the first change is skipped and later scrolls
                // rebuild the day list.
                isFirstLoad = false;
            }
        });
        dialog.setLeftData(monthList.toArray(new String[0]), monthList.indexOf(defaultMonth));
        // The day is matched unpadded, unlike the month in defaultMonth.
        dialog.setRightData(dayList.toArray(new String[0]), dayList.indexOf(day + ""));

        dialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftValue, String rightValue) {
                dialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftValue, String rightValue) {
                // Only month and day come from the pickers; year keeps the value seeded when the
                // dialog opened.
                month = Integer.parseInt(leftValue);
                day = Integer.parseInt(rightValue);
                binding.cvStartDate.setDefaultContent(LanguageUtils.isChinese(activity) ? leftValue + "月" + rightValue + "日" : leftValue + "/" + rightValue);
                // The converted value is narrowed to int before it is stored as the start date.
                presenter.medsStruct.setStart_date((int) DateUtils.toUtcMillis(year, month, day));
            }
        });
        dialog.show();
    }

    private void showIntervalDialog() {
        final CustomBottomSheetDialog dialog = DialogHelper.getBottomSheetDialog(activity, com.nortaro.coolring.R.layout.bottom_time);
        View view = dialog.getCustomLayout();
        TextView tvTitle = view.findViewById(com.nortaro.coolring.R.id.tv_time_title);
        tvTitle.setText(R.string.med_days);
        TextView unit = view.findViewById(com.nortaro.coolring.R.id.tv_unit);
        unit.setText(R.string.day_1);
        final PlanPickerView npvSelectSingle = view.findViewById(com.nortaro.coolring.R.id.npv_select_single);
        // The picker always opens at index 0, not at the count already stored.
        npvSelectSingle.setDisplayedValuesAndPickedIndex(presenter.getIntervalList().toArray(new String[presenter.getIntervalList().size()]), 0, true);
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
                String s = npvSelectSingle.getContentByCurrValue();
                binding.cvMedDays.setDefaultContent(s + WordUtil.getString(R.string.day_1));
                // The picked text is parsed and narrowed to a byte before storing.
                presenter.medsStruct.setNum_of_days((byte) Integer.parseInt(s));
            }
        });
        dialog.show();

    }

    private void showTimeDialog(final boolean isAdd, final int position) {
        String timeReminder = WordUtil.getString(R.string.add_time);
        if (position != -1) {
            // Edit mode titles the dialog with a 1-based row number, so position 0 shows the time
            // label plus "1".
            timeReminder = WordUtil.getString(R.string.Comment_Time) + (position + 1);
        }
        final SelectDoubleNewDialog dialog = DialogHelper.showSelectDoubleNewDialog(activity, timeReminder, "");
        PlanPickerView leftPlanPickerView = dialog.getSelectViewLeft();
        leftPlanPickerView.setWrapSelectorWheel(false);
        PlanPickerView rightPlanPickerView = dialog.getSelectViewRight();
        rightPlanPickerView.setWrapSelectorWheel(false);
        if (position != -1) {
            K6_Clock clock = adapter.getData().get(position);
            // Hour and minute bytes are read as unsigned ints and used directly as picker indexes,
            // so 07:30 selects index 7 and index 30.
            dialog.setLeftData(presenter.getHourData().toArray(new String[0]), ByteUtil.byteToInt(clock.getHour()));
            dialog.setRightData(presenter.getMinData().toArray(new String[0]), ByteUtil.byteToInt(clock.getMin()));
        } else {
            // A new time starts at hour index 8 and minute index 0.
            dialog.setLeftData(presenter.getHourData().toArray(new String[0]), 8);
            dialog.setRightData(presenter.getMinData().toArray(new String[0]), 0);
        }
        dialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftValue, String rightValue) {
                dialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftValue, String rightValue) {
                // Both picked strings are parsed and narrowed to bytes to build the clock.
                K6_Clock clock = new K6_Clock((byte) Integer.parseInt(leftValue), (byte) Integer.parseInt(rightValue));
                if (isAdd) {
                    // A time already in the list is refused with a toast; otherwise it is appended
                    // and the list redrawn.
                    if (adapter.isExist(adapter.getData(), clock) == -1) {
                        adapter.getData().add(clock);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(WordUtil.getString(R.string.medication_time_already_exists));
                    }
                } else {
                    if (adapter.isExist(adapter.getData(), clock) == -1) {
                        // Edit mode replaces the entry at the tapped position in place rather than
                        // appending.
                        adapter.getData().set(position, clock);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(WordUtil.getString(R.string.medication_time_already_exists));

                    }
                }

            }
        });
        dialog.show();
    }
}
