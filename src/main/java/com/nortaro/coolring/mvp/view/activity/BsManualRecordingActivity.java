/*
 * Lets the user enter one blood sugar reading by hand and save it. Picker dialogs fill the
 * screen's fields. The date dialog sets the year, month and day fields. The time dialog stores
 * hour and minute as string tags on the time label. The levels dialog sets the value and enables
 * the save button, and the medications sheet sets a list index. Option lists come from the
 * presenter. On save, all these fields become one K6_DATA_TYPE_REAL_BS record, which is passed to
 * BluetoothBloodSugar.process and published through MyLiveData before the screen closes.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BS;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleNewDialog;
import com.nortaro.commonlib.dialog.SelectDoubleUnitDialog;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.databinding.ActivityBsManualRecordBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.BsManualRecordingPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BsCurrentStatusAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IBsMRecordView;
import com.nortaro.coolring.services.receivedata.BluetoothBloodSugar;
import com.nortaro.coolring.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own view for the presenter and as the click listener for every tappable row, so all
 * row taps arrive in onClick.
 */
public class BsManualRecordingActivity extends MultipleActivity<BsManualRecordingPresenter<IBsMRecordView>, IBsMRecordView> implements IBsMRecordView {

    /**
     * Assigned in createContentView; getTitleLayout and initView both read it, so they rely on
     * that call having run first.
     */
    private ActivityBsManualRecordBinding binding;
    private SelectDoubleUnitDialog bslDialog;
    private SelectDoubleNewDialog startDateDialog;
    private SelectDoubleNewDialog startTimeDialog;
    /**
     * Parsed from the time label's two tags; refreshed in initView, each time the time dialog
     * opens and again on save.
     */
    public int selectedHour;
    public int selectedMinute;
    private long startDate = System.currentTimeMillis();//开始时间
    private int duration = 5;
    private BsCurrentStatusAdapter mAdapter;
    private int sbpValue = -1;
    private int dbpValue = -1;
    private CustomBottomSheetDialog medicationsDialog;
    /**
     * Position in the presenter's medications list last confirmed in the sheet; stays 0 until a
     * confirm and is saved as the drug status.
     */
    private int medicationsSelectIndex;
    /**
     * Last index chosen in the right column of the levels dialog, used to restore that column when
     * the left column moves off index 17.
     */
    public int rightPickedIndex;
    private boolean isFromHomeCard;
    /**
     * Backing lists for the date dialog's month and day columns, cleared and refilled on each
     * opening.
     */
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * month is 1-based; -1 in month or day means unset, and initView fills them only in that case,
     * while year is reset to the current year every time.
     */
    private int year;
    private int month = -1;
    private int day = -1;
    /**
     * Written to the record on save, so it stays 1.0f unless the levels dialog has been confirmed.
     */
    private float bsValue = 1.0f;
    private boolean firstShow = true;
    /**
     * While true, the date dialog's month listener ignores the event it receives and only clears
     * the flag.
     */
    private boolean isFirstLoad = true;

    @Override
    public final BasePresenter createPresenter() {
        // The presenter gets this activity as its view.
        return new BsManualRecordingPresenter<>(this);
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
        // The binding must exist before any other callback touches views.
        binding = ActivityBsManualRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final View getTitleLayout() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public final void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.manual_recording));
        // Date uses the app's template, time is always 24-hour HH:mm.
        binding.tvDate.setText(TimeUtil.long2String(System.currentTimeMillis(), AppUtils.getTemplate(context)));
        binding.tvTime.setText(TimeUtil.long2String(System.currentTimeMillis(), "HH:mm"));
        int[] currentCalendar = TimeUtil.c2ymdhs(Calendar.getInstance());
        // Tags hold the current hour and minute as unpadded strings, e.g. "9" and "5"; the time
        // dialog later overwrites them with picker strings such as "09", which Integer.parseInt
        // reads as 9 as well.
        binding.tvTime.setTag(1733094826, currentCalendar[3] + "");
        binding.tvTime.setTag(-1396518731, currentCalendar[4] + "");
        int[] arr = TimeUtil.c2ymdhs(Calendar.getInstance());
        year = arr[0];
        // Index 1 is raised by one here, and save subtracts one again before building the Date.
        month = month == -1 ? (arr[1] + 1) : month;
        day = day == -1 ? arr[2] : day;
        String selectHour = (String) binding.tvTime.getTag(1733094826);
        String selectMinute = (String) binding.tvTime.getTag(-1396518731);
        selectedHour = TextUtils.isEmpty(selectHour) ? currentCalendar[3] : Integer.parseInt(selectHour);
        selectedMinute = TextUtils.isEmpty(selectMinute) ? currentCalendar[4] : Integer.parseInt(selectMinute);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BsCurrentStatusAdapter(this);
        // Tapping an item sets the adapter's check index, which save stores as the current status.
        mAdapter.setList(((BsManualRecordingPresenter) presenter).getBsCurrentStatus());
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mAdapter.setCheckIndex(position);
            }
        });
        binding.rlDate.setOnClickListener(this);
        binding.rlTime.setOnClickListener(this);
        binding.rlBsLevelsView.setOnClickListener(this);
        binding.btSave.setOnClickListener(this);
        binding.rlMedications.setOnClickListener(this);
        binding.rlInsulin.setOnClickListener(this);
        binding.etComments.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断键盘是否显示
                Rect r = new Rect();
                binding.etComments.getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.etComments.getRootView().getHeight();
                double rate = 0.15d;
                int resultHeight = (int) (screenHeight * rate);
                // The keyboard counts as shown when the hidden part below the visible frame
                // exceeds 15% of the root height: with a root of 2000 px the limit is 300, so a
                // frame bottom at 1400 (600 hidden) shows the placeholder and scrolls down.
                if ((screenHeight - r.bottom) > resultHeight) {
                    binding.placeholderView.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.etComments.getLayoutParams();
                    binding.scrollView.scrollTo(0, 1000);
                } else {
                    binding.placeholderView.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.etComments.getLayoutParams();
                    binding.scrollView.scrollTo(0, layoutParams.height);
                }
            }
        });
    }

    @Override
    public final void readBundle(@NonNull Bundle bundle) {
        // Missing key means false, so save just finishes without opening BloodSugarActivity.
        isFromHomeCard = bundle.getBoolean("isFromHomeCard", false);
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, then the view id picks the dialog or the save path.
        super.onClick(view);
        if (view.getId() == com.nortaro.coolring.R.id.rl_date) {
            showDateDialog();
        } else if (view.getId() == com.nortaro.coolring.R.id.rl_time) {
            showStartTimeDialog();
        } else if (view.getId() == com.nortaro.coolring.R.id.rl_bs_levels_view) {
            showBsLevelsDialog();

        } else if (view.getId() == com.nortaro.coolring.R.id.rl_medications) {
            showMedicationsDialog();
        } else if (view.getId() == com.nortaro.coolring.R.id.rl_insulin) {

        } else if (view.getId() == com.nortaro.coolring.R.id.bt_save) {
            int[] arr = TimeUtil.c2ymdhs(Calendar.getInstance());
            //创建一个日历对象，个人手动最近的时间，只是用来在时间未进行选择的时候，提供默认值的，不要将这个arr认为是基数 ！
            String selectHour = (String) binding.tvTime.getTag(1733094826);
            String selectMinute = (String) binding.tvTime.getTag(-1396518731);
            selectedHour = TextUtils.isEmpty(selectHour) ? arr[3] : Integer.parseInt(selectHour);
            selectedMinute = TextUtils.isEmpty(selectMinute) ? arr[4] : Integer.parseInt(selectMinute);
            // month-1 turns the stored 1-based month back to the index ymd2Date receives; e.g.
            // month 3, day 7 and tags "08" and "30" give the 7th of March at 08:30 in the stored
            // year.
            Date date = TimeUtil.ymd2Date(year, month - 1, day, selectedHour, selectedMinute);
            long selectTime = date.getTime();
            ArrayList<K6_DATA_TYPE_REAL_BS> newArray = new ArrayList<>();
            K6_DATA_TYPE_REAL_BS bs = new K6_DATA_TYPE_REAL_BS();
            // Stored as whole seconds since the epoch, truncated to int.
            bs.setTime((int) (selectTime / 1000));
            bs.setBsValue(bsValue);
            // Status is the adapter's checked position and drug status the confirmed medications
            // index.
            bs.setCurrentStatus(mAdapter.getCheckIndex());
            bs.setDrugStatus(medicationsSelectIndex);
            // An empty or unparseable units field is stored as -0.0f; otherwise the text is parsed as a float.
            bs.setInsulinUnit(TextUtils.isEmpty(binding.etUnits.getText().toString()) ? -0.0f : parseUnits(binding.etUnits.getText().toString()));
            bs.setNotes(binding.etComments.getText().toString());
            newArray.add(bs);
            // The record goes through the same processing as readings received over Bluetooth,
            // wrapped in a one-element list.
            BluetoothBloodSugar.process(newArray);
            ToastUtil.showToast(WordUtil.getString(R.string.CE_SaveSuccess));
            // setValue delivers at once since clicks run on the main thread, while refreshData is
            // only queued with postValue.
            MyLiveData.getInstance().bsLiveData.setValue(bs);
            if (isFromHomeCard) {
                // Started before finish, so the new screen opens as this one closes.
                readyGo(BloodSugarActivity.class);
            }
            MyLiveData.getInstance().refreshData.postValue(true);
            finish();

        }

    }

    /**
     * Float.parseFloat ignores surrounding whitespace, so " 2.5 " gives 2.5f; text such as "abc"
     * throws and yields -0.0f.
     */
    private float parseUnits(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return -0.0f;
        }
    }

    private void showBsLevelsDialog() {
        // The dialog is built once and reused, but its lists and listeners are set again on every
        // opening.
        if (bslDialog == null) {
            bslDialog = DialogHelper.getSelectDoubleUnitDialog(context, WordUtil.getString(R.string.bs_levels), "");
        }
        List left = ((BsManualRecordingPresenter) presenter).getLeftData();
        List right = ((BsManualRecordingPresenter) presenter).getRightData();
        // Tags hold the whole and decimal strings last confirmed; with no tag the column starts at
        // index 0.
        Object oldLeftData = binding.tvBsValue.getTag(1733094826);
        Object oldRightData = binding.tvBsValue.getTag(-1396518731);
        bslDialog.setLeftData((String[]) left.toArray(new String[0]), oldLeftData == null ? 0 : left.indexOf((String) oldLeftData));
        bslDialog.setRightData((String[]) right.toArray(new String[0]), oldRightData == null ? 0 : right.indexOf((String) oldRightData));
        bslDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
                                    @Override
                                    public void onDialogBtnClick(String leftStr, String rightStr) {

                                    }
                                },

                new OnDoubleDialogClickListener() {
                    @Override
                    public void onDialogBtnClick(String leftStr, String rightStr) {
                        binding.tvBsValue.setTag(1733094826, leftStr);
                        binding.tvBsValue.setTag(-1396518731, rightStr);
                        // The two columns are joined as a decimal: "5" and "6" give 5.6f and the
                        // label "5.6mmol/L".
                        bsValue = Float.parseFloat(leftStr + "." + rightStr);
                        binding.tvBsValue.setText(leftStr + "." + rightStr + "mmol/L");
                        binding.btSave.setEnabled(true);
                    }
                });

        bslDialog.getSelectViewLeft().setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView picker, int oldVal, int newVal) {
                // At left index 17 the right column is cut to a single "0"; any other index
                // restores the full list at the last right index picked.
                if (newVal == 17) {
                    bslDialog.setRightData(new String[]{"0"}, 0);
                } else {
                    bslDialog.setRightData((String[]) right.toArray(new String[0]), rightPickedIndex);
                }
            }
        });
        bslDialog.getSelectViewRight().setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView picker, int oldVal, int newVal) {
                // Remembered so the left listener can restore this position.
                rightPickedIndex = newVal;
            }
        });
        bslDialog.show();
    }

    private void showDateDialog() {
        // Reset on each opening so the first month event of this dialog is skipped again.
        isFirstLoad = true;
        // Every opening starts from the year, month and day last confirmed.
        final int[] arr = TimeUtil.c2ymdhs(Calendar.getInstance());
        monthList.clear();
        dayList.clear();
        // Unlike the other dialogs this one is created anew on each call.
        startDateDialog = DialogHelper.showSelectDoubleNewDialog(context, WordUtil.getString(R.string.date), "");
        // Day strings for the stored year and month, as built by the presenter.
        List monthDays = ((BsManualRecordingPresenter) presenter).getDayData(TimeUtil.getMonthOfDay(year, month));
        Calendar setTime = Calendar.getInstance();
        setTime.setTimeInMillis(System.currentTimeMillis());
        //判断当前的月输出的最大天数
        String startDay;
        // Days below 10 get a leading zero to match the list entries, e.g. 5 becomes "05".
        if (TimeUtil.c2ymd(setTime)[2] < 10) {
            startDay = "0" + TimeUtil.c2ymd(setTime)[2];
        } else {
            startDay = TimeUtil.c2ymd(setTime)[2] + "";
        }
        // When the stored month is the current month, the list is cut just after today's entry so
        // future days cannot be picked.
        if (monthDays.contains(startDay) && TimeUtil.c2ymd(setTime)[1] + 1 == month) {
            int index = monthDays.indexOf(startDay);
            List newDayData = monthDays.subList(0, index + 1);
            monthDays = newDayData;
        }
        dayList.addAll(monthDays);
        // Zero-padded the same way so indexOf finds the stored month in monthList.
        String monthNumOfCurrentTime = month < 10 ? ("0" + month) : (month + "");
        monthList.addAll(((BsManualRecordingPresenter) presenter).monthList);
        PlanPickerView selectViewLeft = startDateDialog.getSelectViewLeft();
        selectViewLeft.setWrapSelectorWheel(false);
        startDateDialog.getSelectViewRight().setWrapSelectorWheel(false);
        selectViewLeft.setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView picker, int oldVal, int newVal) {
                // Later events rebuild the day column for the newly picked month.
                if (!isFirstLoad) {
                    final int[] arr = TimeUtil.c2ymdhs(Calendar.getInstance());
                    // A month number greater than the current month is taken as last year. Opened
                    // in March, picking "11" uses the previous year's November.
                    int pickedYear = Integer.parseInt(monthList.get(newVal)) > arr[1] + 1 ? arr[0] - 1 : arr[0];
                    dayList.clear();
                    //判断是否为当前月
                    List monthDays = ((BsManualRecordingPresenter) presenter).getDayData(TimeUtil.getMonthOfDay(pickedYear, Integer.parseInt(monthList.get(newVal))));
                    Calendar setTime = Calendar.getInstance();
                    setTime.setTimeInMillis(System.currentTimeMillis());
                    String monthNumOfCurrentTime;
                    String startDay;
                    if (TimeUtil.c2ymd(setTime)[2] < 10) {//判断当前的天数低于10，处理成09的样式，和selectDay的样式保持一致
                        startDay = "0" + TimeUtil.c2ymd(setTime)[2];
                    } else {
                        startDay = TimeUtil.c2ymd(setTime)[2] + "";
                    }
                    if (TimeUtil.c2ymd(setTime)[1] + 1 < 10) {//判断当前的月份低于10，处理成09的样式，和monthList的样式保持一致
                        monthNumOfCurrentTime = "0" + (TimeUtil.c2ymd(setTime)[1] + 1);
                    } else {
                        monthNumOfCurrentTime = (TimeUtil.c2ymd(setTime)[1] + 1) + "";
                    }
                    // Same cut as on opening: only the current month is trimmed to end at today.
                    if (monthDays.contains(startDay) && monthNumOfCurrentTime.equals(monthList.get(newVal))) {
                        //判断是否为当前天，取数组截取的值
                        int index = monthDays.indexOf(startDay);
                        monthDays = monthDays.subList(0, index + 1);
                    }
                    dayList.addAll(monthDays);
                    // After refreshing the day values, the previously stored day is reselected by
                    // its padded string.
                    startDateDialog.refreshByNewDisplayedValues(dayList.toArray(new String[0]));
                    String selectDay = day < 10 ? ("0" + day) : (day + "");
                    startDateDialog.setRightData(dayList.toArray(new String[0]), dayList.indexOf(selectDay));

                }
                isFirstLoad = false;

            }
        });
        //默认选中的月
        startDateDialog.setLeftData(monthList.toArray(new String[0]), monthList.indexOf(monthNumOfCurrentTime));
        // Stored day padded as in the list so the right column opens on it.
        String dayStr = day < 10 ? ("0" + day) : (day + "");
        startDateDialog.setRightData(dayList.toArray(new String[0]), dayList.indexOf(dayStr));
        startDateDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                startDateDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                // Year, month and day change only on confirm.
                month = Integer.parseInt(leftStr);
                // Uses the date captured at opening: a month later than that month means last
                // year.
                year = month > arr[1] + 1 ? arr[0] - 1 : arr[0];
                day = Integer.parseInt(rightStr);
                // Chinese shows the picked strings as "03月07日", other languages as "03/07".
                binding.tvDate.setText(LanguageUtils.isChinese(context) ? (leftStr + "月" + rightStr + "日") : (leftStr + "/" + rightStr));

            }
        });
        startDateDialog.show();
    }

    private void showStartTimeDialog() {
        // Built once and reused; lists and preselection are refreshed each time.
        if (startTimeDialog == null) {
            startTimeDialog = DialogHelper.showSelectDoubleNewDialog(context, WordUtil.getString(R.string.Comment_Time), "");
        }
        List hours = ((BsManualRecordingPresenter) presenter).getHourData();
        List mins = ((BsManualRecordingPresenter) presenter).getMinData();
        int[] arr = TimeUtil.c2ymdhs(Calendar.getInstance());
        String selectHour = (String) binding.tvTime.getTag(1733094826);
        String selectMinute = (String) binding.tvTime.getTag(-1396518731);
        selectedHour = TextUtils.isEmpty(selectHour) ? arr[3] : Integer.parseInt(selectHour);
        selectedMinute = TextUtils.isEmpty(selectMinute) ? arr[4] : Integer.parseInt(selectMinute);
        // The hour and minute values are passed straight in as picker indexes, so each list's
        // positions must line up with those numbers.
        startTimeDialog.setLeftData((String[]) hours.toArray(new String[0]), selectedHour);
        startTimeDialog.setRightData((String[]) mins.toArray(new String[0]), selectedMinute);
        startTimeDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                startTimeDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                // Picker strings go into the tags, where initView, this dialog and save read them
                // back.
                binding.tvTime.setTag(1733094826, leftStr);
                binding.tvTime.setTag(-1396518731, rightStr);
                binding.tvTime.setText(leftStr + ":" + rightStr);
            }
        });
        startTimeDialog.show();
    }

    private void showMedicationsDialog() {
        if (medicationsDialog == null) {
            // The sheet is inflated once from bottom_dialog and reused on later openings.
            medicationsDialog = DialogHelper.getBottomSheetDialog(context, com.nortaro.coolring.R.layout.bottom_dialog);
        }
        View view = medicationsDialog.getCustomLayout();
        PlanPickerView medicationsPicker = view.findViewById(com.nortaro.coolring.R.id.npv_select_single);
        ((TextView) view.findViewById(com.nortaro.coolring.R.id.tv_title)).setText(R.string.medications);
        ((TextView) view.findViewById(com.nortaro.coolring.R.id.tv_unit)).setText("");
        List leftData = ((BsManualRecordingPresenter) presenter).medications;
        // Opens on the last confirmed medication, index 0 the first time.
        medicationsPicker.setDisplayedValuesAndPickedIndex(((String[]) leftData.toArray(new String[leftData.size()])), medicationsSelectIndex, true);
        medicationsDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                medicationsDialog.dismiss();

            }
        });
        medicationsDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvMedicationsStatus.setText(medicationsPicker.getContentByCurrValue());
                // Only confirm stores the index; cancel keeps the previous choice.
                medicationsSelectIndex = medicationsPicker.getPrevPickedIndex();
                medicationsDialog.dismiss();
            }
        });
        medicationsDialog.show();
    }

}
