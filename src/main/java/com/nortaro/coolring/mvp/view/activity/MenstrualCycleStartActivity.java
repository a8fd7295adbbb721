/*
 * Collects a first period's start date, its length in days and the average cycle length, and hands
 * them to the presenter when the start button is pressed. Each of the three rows opens a picker
 * whose confirm writes into one of the fields startDate, duration or cycle and updates the
 * matching label, so the button always sends whatever was last confirmed. The two day-count
 * pickers are bottom sheets built once and reused; the month/day dialog is rebuilt on every
 * opening. When the presenter reports a cycle state through refreshMcState, the screen opens the
 * calendar screen and finishes itself.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleNewDialog;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.databinding.ActivityMenstrualCycleStartBinding;
import com.nortaro.coolring.mvp.presenter.MenstrualCyclePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IMenstrualCycleView;
import com.nortaro.coolring.network.config.BaseEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MenstrualCycleStartActivity extends MultipleActivity<MenstrualCyclePresenter<IMenstrualCycleView>, IMenstrualCycleView> implements IMenstrualCycleView {
    private ActivityMenstrualCycleStartBinding binding;
    /**
     * Epoch millis of the chosen start day; it starts as the creation time and only the date
     * dialog's confirm listener changes it.
     */
    private long startDate = System.currentTimeMillis();
    /**
     * This default and the cycle default must stay in step with the literal "5" and "28" that
     * initView puts in the labels.
     */
    private int duration = 5;
    private int cycle = 28;

    private CustomBottomSheetDialog menstruationConDialog;
    private View menstruationConLayout;
    private PlanPickerView menstruationConPpv;

    private CustomBottomSheetDialog cycleDialog;
    private PlanPickerView cyclePpv;
    private View cycleLayout;

    private SelectDoubleNewDialog startTimeDialog;
    /**
     * From March onwards showStartTimeDialog replaces this field with a subList view over a local
     * copy of presenter.month, so it is not always the list created here.
     */
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * Set from the current date each time the date dialog opens; month is 1-based. Only year is
     * changed later, by the month listener, and the confirm listener reads it to build startDate.
     */
    private int year, month, day;
    /**
     * Lets the month listener ignore the first value-change callback after each opening; it is
     * reset in showStartTimeDialog and cleared at the end of every callback.
     */
    private boolean isFirstLoad = true;

    @Override
    public final BasePresenter createPresenter() {
        return new MenstrualCyclePresenter<IMenstrualCycleView>(this);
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
        // binding is created only here, and getTitleView and initView dereference it, so they
        // depend on this running first.
        binding = ActivityMenstrualCycleStartBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(WordUtil.getString(com.nortaro.commonlib.R.string.menstrual_cycle));

        // The label uses the same month/day form that the date dialog's confirm writes, such as
        // "03/15".
        binding.tvMcStartTime.setText(TimeUtil.long2String(System.currentTimeMillis(), "MM/dd"));
        binding.tvMcContinued.setText(String.format(getString(com.nortaro.commonlib.R.string.days), "5"));
        binding.tvMcAvg.setText(String.format(getString(com.nortaro.commonlib.R.string.days), "28"));

        binding.startDataView.setOnClickListener(this);
        binding.continuedDataView.setOnClickListener(this);
        binding.avgDataView.setOnClickListener(this);
        binding.btStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.start_data_view) {
            showStartTimeDialog();
        } else if (id == R.id.continued_data_view) {
            showMenstruationConDialog();
        } else if (id == R.id.avg_data_view) {
            showCycleDialog();
        } else if (id == R.id.bt_start) {
            // The three fields are sent exactly as they stand, defaults included; the outcome
            // comes back through refreshMcState.
            presenter.istCycleDataOne(startDate, duration, cycle);
        }
    }

    /**
     * 平均周期弹窗
     */
    private void showCycleDialog() {
        // Built only on the first call, so later openings reuse the same picker and it keeps its
        // last position.
        if (cycleDialog == null) {
            cycleDialog = DialogHelper.getBottomSheetDialog(context, R.layout.bottom_dialog);
            cycleLayout = cycleDialog.getCustomLayout();
            cyclePpv = cycleLayout.findViewById(R.id.npv_select_single);
            TextView title = cycleLayout.findViewById(R.id.tv_title);
            title.setText(com.nortaro.commonlib.R.string.averaging_period);
            // Index 11 of presenter.cycleDays is the entry picked initially.
            cyclePpv.setDisplayedValuesAndPickedIndex(
                    presenter.cycleDays.toArray(new String[presenter.cycleDays.size()]), 11, true);
            cycleDialog.setOnCancelClickListener(view -> cycleDialog.dismiss());
        }
        // The confirm listener is set again on every opening. It parses the picked text with
        // Integer.parseInt, so every cycleDays entry must be a plain integer string.
        cycleDialog.setOnSureClickListener(v -> {
            cycle = Integer.parseInt(cyclePpv.getContentByCurrValue());
            binding.tvMcAvg.setText(String.format(getString(com.nortaro.commonlib.R.string.days), cycle + ""));
            cycleDialog.dismiss();
        });
        cycleDialog.show();
    }

    /**
     * 经期持续弹窗
     */
    private void showMenstruationConDialog() {
        if (menstruationConDialog == null) {
            menstruationConDialog = DialogHelper.getBottomSheetDialog(context, R.layout.bottom_dialog);
            menstruationConLayout = menstruationConDialog.getCustomLayout();
            menstruationConPpv = menstruationConLayout.findViewById(R.id.npv_select_single);
            // Index 3 of presenter.durationDays is the entry picked initially.
            menstruationConPpv.setDisplayedValuesAndPickedIndex(
                    presenter.durationDays.toArray(new String[presenter.durationDays.size()]), 3, true);
            menstruationConDialog.setOnCancelClickListener(view -> menstruationConDialog.dismiss());
        }
        menstruationConDialog.setOnSureClickListener(v -> {
            duration = Integer.parseInt(menstruationConPpv.getContentByCurrValue());
            binding.tvMcContinued.setText(String.format(getString(com.nortaro.commonlib.R.string.days), duration + ""));
            menstruationConDialog.dismiss();
        });
        menstruationConDialog.show();
    }

    /**
     * 开始日期
     */
    private void showStartTimeDialog() {
        isFirstLoad = true;
        int[] ymdhs = TimeUtil.c2ymdhs(Calendar.getInstance());
        year = ymdhs[0];
        // c2ymdhs gives a 0-based month (the confirm path subtracts 1 again), so adding 1 turns it
        // into the 1-based, zero-padded form the month lists use.
        month = ymdhs[1] + 1;
        day = ymdhs[2];
        monthList.clear();
        dayList.clear();
        // A fresh dialog is created on every call; it is fed its month and day lists further down.
        startTimeDialog = DialogHelper.showSelectDoubleNewDialog(context, WordUtil.getString(com.nortaro.commonlib.R.string.start_menstruation), "");
        List<String> strings = presenter.getDayData(TimeUtil.getMonthOfDay(year, month));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String today;
        // Zero-pads today's day so it can match the day strings, e.g. 7 becomes "07".
        if (TimeUtil.c2ymd(calendar)[2] < 10) {
            today = "0" + TimeUtil.c2ymd(calendar)[2];
        } else {
            today = TimeUtil.c2ymd(calendar)[2] + "";
        }
        List<String> shownDays;
        // For the current month, the day list is cut just after today so future days can't be
        // picked; e.g. today "15" keeps "01" through "15".
        if (strings.contains(today) && (TimeUtil.c2ymd(calendar)[1] + 1) == month) {
            shownDays = strings.subList(0, strings.indexOf(today) + 1);
        } else {
            shownDays = strings;
        }
        dayList.addAll(shownDays);
        List<String> allMonths = new ArrayList<>();
        allMonths.addAll(presenter.month);
        String currentMonth = month + "";
        if (month < 10) {
            currentMonth = "0" + currentMonth;
        }
        // The month picker lists the current month and the two before it. In January and February
        // it wraps into last year: month 1 gives "11", "12", "01".
        if (month == 1) {
            monthList.add("11");
            monthList.add("12");
            monthList.add("01");
        } else if (month == 2) {
            monthList.add("12");
            monthList.add("01");
            monthList.add("02");
        } else {
            // For March onwards the range is sliced from presenter.month by its zero-padded names,
            // e.g. month 5 gives "03" to "05". This relies on presenter.month holding those
            // strings in ascending order.
            String firstMonth = (month - 2) + "";
            if (month - 2 < 10) {
                firstMonth = "0" + firstMonth;
            }
            String lastMonth = month + "";
            if (month < 10) {
                lastMonth = "0" + lastMonth;
            }
            monthList = allMonths.subList(allMonths.indexOf(firstMonth), allMonths.indexOf(lastMonth) + 1);
        }
        startTimeDialog.getSelectViewLeft().setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView view, int oldValue, int newValue) {
                if (!isFirstLoad) {
                    // Months of the previous year shown in January/February
                    if (month == 1) {
                        if (!monthList.get(newValue).equals("1")) {
                            year = TimeUtil.c2ymdhs(Calendar.getInstance())[0] - 1;
                        }
                    } else if (month == 2) {
                        if (monthList.get(newValue).equals("12")) {
                            year = TimeUtil.c2ymdhs(Calendar.getInstance())[0] - 1;
                        }
                    }
                    if ("01".equals(monthList.get(newValue)) || "02".equals(monthList.get(newValue))) {
                        year = TimeUtil.c2ymdhs(Calendar.getInstance())[0];
                    }
                    dayList.clear();
                    // Days are rebuilt for the picked month and the adjusted year, so the month
                    // length follows that year.
                    List<String> strings = presenter.getDayData(TimeUtil.getMonthOfDay(year, Integer.parseInt(monthList.get(newValue))));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    String today;
                    if (TimeUtil.c2ymd(calendar)[2] < 10) {
                        today = "0" + TimeUtil.c2ymd(calendar)[2];
                    } else {
                        today = TimeUtil.c2ymd(calendar)[2] + "";
                    }
                    String monthNew;
                    // Today's month, zero-padded, so the future-day cut below applies only when
                    // the picked month is the current one.
                    if (TimeUtil.c2ymd(calendar)[1] + 1 < 10) {
                        monthNew = "0" + (TimeUtil.c2ymd(calendar)[1] + 1);
                    } else {
                        monthNew = (TimeUtil.c2ymd(calendar)[1] + 1) + "";
                    }
                    List<String> shownDays;
                    if (strings.contains(today) && monthNew.equals(monthList.get(newValue))) {
                        shownDays = strings.subList(0, strings.indexOf(today) + 1);
                    } else {
                        shownDays = strings;
                    }
                    dayList.addAll(shownDays);
                    // Tries to keep the opening day (the day field, never changed by the picker)
                    // selected in the new list.
                    startTimeDialog.setRightData(dayList.toArray(new String[0]), dayList.indexOf(day < 10 ? ("0" + day) : (day + "")));
                    startTimeDialog.refreshByNewDisplayedValues(dayList.toArray(new String[0]));
                }
                isFirstLoad = false;
            }
        });

        // Both pickers start on today: the current month and today's day.
        startTimeDialog.setLeftData(monthList.toArray(new String[0]), monthList.indexOf(currentMonth));
        startTimeDialog.setRightData(dayList.toArray(new String[0]), dayList.indexOf(day < 10 ? ("0" + day) : (day + "")));
        startTimeDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftData, String rightData) {
                startTimeDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftData, String rightData) {
                binding.tvMcStartTime.setText(leftData + "/" + rightData);
                // The month is converted back to 0-based for ymd2Date. The year comes from the
                // month listener, so in January picking "12" gives last year's December.
                startDate = TimeUtil.ymd2Date(year, Integer.parseInt(leftData) - 1,
                        Integer.parseInt(rightData)).getTime();
            }
        });
        startTimeDialog.show();
    }

    @Override
    public void updateState(int state) {

    }

    @Override
    public void refreshMcState(MenstrualCycleBean data) {
        // On success the calendar screen is opened and this one finished, so going back does not
        // return to the setup form.
        readyGo(MenstrualCycleCalendarActivity.class);
        finish();
    }

    @Override
    public void onCodeError(BaseEntity data) {

    }
}
