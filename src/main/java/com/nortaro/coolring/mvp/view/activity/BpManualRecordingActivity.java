/*
 * Lets the user enter one blood-pressure reading by hand and save it. Picker dialogs fill shared
 * fields: year, month (kept 1-based) and day, the hour and minute held as string tags on tvTime,
 * and systolic and diastolic values where -1 means not yet chosen. Saving turns these into a
 * K6_DATA_TYPE_REAL_BP stamped in epoch seconds, hands it to BluetoothBloodPressure.process,
 * publishes it on MyLiveData, and closes the screen. The date dialog's cancel and back paths
 * restore the date fields captured when it opened, so only a confirm changes them.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleNewDialog;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.databinding.ActivityBpManualRecordBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.BpManualRecordingPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IBpMRecordView;
import com.nortaro.coolring.services.receivedata.BluetoothBloodPressure;
import com.nortaro.coolring.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BpManualRecordingActivity extends MultipleActivity<BpManualRecordingPresenter<IBpMRecordView>, IBpMRecordView>
        implements IBpMRecordView {

    /**
     * Created in createContentView; getTitleBarView and every click handler read it, so they
     * depend on that having run first.
     */
    private ActivityBpManualRecordBinding binding;
    private long startDate = System.currentTimeMillis();
    public int hour;
    public int minute;
    private int duration = 5;
    /**
     * -1 marks a value not yet picked; each sure handler enables the save button once neither
     * field is -1, and the pickers use -1 to choose their default position.
     */
    private int sbpValue = -1;
    private int dbpValue = -1;
    private CustomBottomSheetDialog dbpDialog, sbpDialog;
    private PlanPickerView dbpPpv, sbpPpv;
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private SelectDoubleNewDialog startDateDialog;
    private SelectDoubleNewDialog startTimeDialog;
    /**
     * month and day start at -1 so initData fills them from today only when unset; month counts
     * January as 1, and it is shifted back by one when the timestamp is built.
     */
    private int year, month = -1, day = -1;
    private boolean isFromHomeCard;
    /**
     * Lets the month picker's change listener ignore its first callback after showDateDialog
     * opens, so setting up the initial selection does not rebuild the day list.
     */
    private boolean isFirstLoad = true;

    @Override
    public final BasePresenter createPresenter() {
        return new BpManualRecordingPresenter<>(this);
    }

    @Override
    public final void readBundleArgs(Bundle bundle) {
        // A missing key reads as false, so the screen just closes after saving instead of opening
        // BloodPressureActivity.
        isFromHomeCard = bundle.getBoolean("isFromHomeCard", false);
    }

    @Override
    public final View getTitleBarView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // Returns 0 because the layout comes from the view binding in createContentView.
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
        binding = ActivityBpManualRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.manual_recording));


        // The date label starts as today in the app's date template and the time as the current
        // HH:mm.
        binding.tvDate.setText(TimeUtil.long2String(System.currentTimeMillis(), AppUtils.getTemplate(context)));
        binding.tvTime.setText(TimeUtil.long2String(System.currentTimeMillis(), "HH:mm"));
        int[] ints = TimeUtil.c2ymdhs(Calendar.getInstance());
        // The current hour and minute are stored unpadded as tag strings, e.g. 9:05 as "9" and
        // "5"; the time dialog and save read the time back from these tags, not from the label
        // text.
        binding.tvTime.setTag(R.id.tvTime_tag_hour, "" + ints[3]);
        binding.tvTime.setTag(R.id.tvTime_tag_minute, "" + ints[4]);
        int[] nowYmdhs = TimeUtil.c2ymdhs(Calendar.getInstance());
        year = nowYmdhs[0];
        // Only a still-unset month or day is taken from today; Calendar months count from 0, hence
        // the +1.
        month = month == -1 ? nowYmdhs[1] + 1 : month;
        day = day == -1 ? nowYmdhs[2] : day;
        String h = (String) binding.tvTime.getTag(R.id.tvTime_tag_hour);
        String m = (String) binding.tvTime.getTag(R.id.tvTime_tag_minute);
        // Falls back to the clock when a tag is empty; the tags were just set, so this yields the
        // current hour and minute.
        hour = TextUtils.isEmpty(h) ? ints[3] : Integer.parseInt(h);
        minute = TextUtils.isEmpty(m) ? ints[4] : Integer.parseInt(m);
        binding.rlDate.setOnClickListener(this);
        binding.rlTime.setOnClickListener(this);
        binding.rlSbpView.setOnClickListener(this);
        binding.rlDbpView.setOnClickListener(this);
        binding.btSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == com.nortaro.coolring.R.id.rl_date) {
            showDateDialog();
        } else if (id == com.nortaro.coolring.R.id.rl_time) {
            showStartTimeDialog();
        } else if (id == com.nortaro.coolring.R.id.rl_sbp_view) {
            showSbpDialog();
        } else if (id == com.nortaro.coolring.R.id.rl_dbp_view) {
            showDbpDialog();
        } else if (id == com.nortaro.coolring.R.id.bt_save) {
            // Rejects a diastolic value above the systolic one; equal values pass.
            if (dbpValue > sbpValue) {
                ToastUtil.showToast(R.string.bp_input_error_tip);
                return;
            }
            int[] ints = TimeUtil.c2ymdhs(Calendar.getInstance());
            String h = (String) binding.tvTime.getTag(R.id.tvTime_tag_hour);
            String m = (String) binding.tvTime.getTag(R.id.tvTime_tag_minute);
            // Reads the time again from the tags because the time dialog may have replaced them
            // with the picker's strings such as "08"; Integer.parseInt accepts either form.
            hour = TextUtils.isEmpty(h) ? ints[3] : Integer.parseInt(h);
            minute = TextUtils.isEmpty(m) ? ints[4] : Integer.parseInt(m);
            // month - 1 undoes the +1 applied when reading from Calendar, so a pick of 03/07 at
            // 14:05 becomes ymd2Date(year, 2, 7, 14, 5).
            long startDate = TimeUtil.ymd2Date(year, month - 1, day, hour, minute).getTime();
            ArrayList<K6_DATA_TYPE_REAL_BP> list = new ArrayList<>();
            K6_DATA_TYPE_REAL_BP K6_DATA_TYPE_REAL_BP = new K6_DATA_TYPE_REAL_BP();
            K6_DATA_TYPE_REAL_BP.setBp_sbp(sbpValue);
            K6_DATA_TYPE_REAL_BP.setBp_dbp(dbpValue);
            // The record holds seconds cast to int, so the millisecond timestamp is divided by
            // 1000.
            K6_DATA_TYPE_REAL_BP.setTime((int) (startDate / 1000));
            list.add(K6_DATA_TYPE_REAL_BP);
            // The reading is wrapped in a one-element list because BluetoothBloodPressure.process
            // takes a list.
            BluetoothBloodPressure.process(list);
            ToastUtil.showToast(WordUtil.getString(R.string.CE_SaveSuccess));
            // setValue notifies bpLiveData observers at once on this thread, while refreshData
            // below is posted and delivered later.
            MyLiveData.getInstance().bpLiveData.setValue(K6_DATA_TYPE_REAL_BP);

            // Only when opened from the home card does saving also open BloodPressureActivity; in
            // both cases this screen finishes.
            if (isFromHomeCard) {
                readyGo(BloodPressureActivity.class);
            }
            MyLiveData.getInstance().refreshData.postValue(true);
            finish();
        }

    }

    /**
     * Every opening resets year, month and day to today, and both picker lists are refilled from
     * scratch. Cancelling restores the values held before the opening.
     */
    private void showDateDialog() {
        // Re-armed on every opening so the listener again skips its first callback.
        isFirstLoad = true;
        //----------------选择日期--------------
        int[] ymdhs = TimeUtil.c2ymdhs(Calendar.getInstance());
        // Captured before the fields are reset to today so cancel and back can restore them.
        final int oldYear = year, oldMonth = month, oldDay = day;
        year = ymdhs[0];
        month = ymdhs[1] + 1;
        day = ymdhs[2];
        monthList.clear();
        dayList.clear();
        // A new dialog is built on every opening, unlike the time and pressure dialogs, which are
        // reused.
        startDateDialog = DialogHelper.showSelectDoubleNewDialog(context, WordUtil.getString(R.string.date), "");

        List<String> dayData = presenter.getDayData(TimeUtil.getMonthOfDay(year, month));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String today = TimeUtil.c2ymd(calendar)[2] < 10 ? ("0" + TimeUtil.c2ymd(calendar)[2]) : (TimeUtil.c2ymd(calendar)[2] + "");
        // When showing the current month the days are cut after today, so a future day cannot be
        // picked; on the 15th the list ends at "15". The match uses the zero-padded string built
        // just above.
        if (dayData.contains(today) && ((TimeUtil.c2ymd(calendar)[1]) + 1 == (month))) {
            dayData = dayData.subList(0, dayData.indexOf(today) + 1);
        }
        dayList.addAll(dayData);


        // Zero-padded, e.g. 3 becomes "03", since it is looked up by exact string in monthList.
        String nowMonth = month < 10 ? "0" + month : (month + "");
        monthList.addAll(presenter.monthList);
        PlanPickerView leftView = startDateDialog.getSelectViewLeft();
        // Wrapping is turned off on both wheels so scrolling stops at the ends of the lists.
        leftView.setWrapSelectorWheel(false);
        startDateDialog.getSelectViewRight().setWrapSelectorWheel(false);
        leftView.setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView picker, int oldVal, int newVal) {
                if (!isFirstLoad) {
                    //左边改变选择时候需要重新刷新右边的天数
                    int[] nowYmdhs = TimeUtil.c2ymdhs(Calendar.getInstance());
                    // A month numbered after the current one must lie in the previous year: in
                    // March, choosing "11" sets year to last year. month still holds the current
                    // month here because only confirm changes it.
                    year = Integer.parseInt(monthList.get(newVal)) > month ? (nowYmdhs[0] - 1) : nowYmdhs[0];
                    dayList.clear();
                    // The day list is rebuilt for the chosen month in the year derived above, then
                    // cut at today the same way as on opening.
                    List<String> dayData = presenter.getDayData(TimeUtil.getMonthOfDay(year, Integer.parseInt(monthList.get(newVal))));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    String today = TimeUtil.c2ymd(calendar)[2] < 10 ? ("0" + TimeUtil.c2ymd(calendar)[2]) : (TimeUtil.c2ymd(calendar)[2] + "");
                    String thisMonth = TimeUtil.c2ymd(calendar)[1] + 1 < 10 ? ("0" + (TimeUtil.c2ymd(calendar)[1] + 1)) : ((TimeUtil.c2ymd(calendar)[1] + 1) + "");
                    if (dayData.contains(today) && (thisMonth.equals(monthList.get(newVal)))) {
                        dayData = dayData.subList(0, dayData.indexOf(today) + 1);
                    }
                    dayList.addAll(dayData);
                    startDateDialog.refreshByNewDisplayedValues(dayList.toArray(new String[0]));
                    // The previously selected day stays selected when it exists in the new list;
                    // the lookup uses its zero-padded form.
                    startDateDialog.setRightData(dayList.toArray(new String[0]), dayList.indexOf(day < 10 ? ("0" + day + "") : (day + "")));
                }
                // Cleared after every callback, so only the first one is skipped.
                isFirstLoad = false;
            }
        });

        // The initial selection is the current month and today; if this fires the change listener,
        // isFirstLoad makes that call a no-op.
        startDateDialog.setLeftData(monthList.toArray(new String[0]), monthList.indexOf(nowMonth));
        startDateDialog.setRightData(dayList.toArray(new String[0]), dayList.indexOf(day < 10 ? ("0" + day) : (day + "")));
        startDateDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftData, String rightData) {
                // Cancel button: restores the date held before opening.
                year = oldYear;
                month = oldMonth;
                day = oldDay;
                startDateDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftData, String rightData) {
                // Confirm stores month and day; year keeps whatever the month listener derived,
                // and the label shows MM月DD日 in Chinese or MM/DD otherwise.
                month = Integer.parseInt(leftData);
                day = Integer.parseInt(rightData);
                binding.tvDate.setText(LanguageUtils.isChinese(context)? leftData + "月" + rightData + "日" : leftData + "/" + rightData);

            }
        });
        // The back key or an outside touch bypasses the cancel button, so it restores the same way.
        startDateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                year = oldYear;
                month = oldMonth;
                day = oldDay;
            }
        });
        startDateDialog.show();


    }

    private void showDbpDialog() {
        // Created once and reused; the picker values and listeners are set again on each opening.
        if (dbpDialog == null) {
            dbpDialog = DialogHelper.getBottomSheetDialog(context, com.nortaro.coolring.R.layout.bottom_dialog);
        }
        View customLayout = dbpDialog.getCustomLayout();
        dbpPpv = customLayout.findViewById(com.nortaro.coolring.R.id.npv_select_single);
        ((TextView) customLayout.findViewById(com.nortaro.coolring.R.id.tv_title)).setText(R.string.diastolic_blood_pressure);
        ((TextView) customLayout.findViewById(com.nortaro.coolring.R.id.tv_unit)).setText("mmHg");

        // With no value yet the wheel starts at position 58 of presenter.dbpList; otherwise it
        // finds the current value by its string form.
        dbpPpv.setDisplayedValuesAndPickedIndex(presenter.dbpList.toArray(new String[presenter.dbpList.size()]),
                dbpValue == -1 ?
                        50 + 8 : (presenter.dbpList.indexOf(dbpValue + ""))
                , true);
        dbpDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbpDialog.dismiss();
            }
        });
        dbpDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked string becomes the value, so the field is no longer -1 from here on.
                dbpValue = Integer.parseInt(dbpPpv.getContentByCurrValue());
                binding.tvDbp.setText(dbpValue + "mmHg");
                dbpDialog.dismiss();
                // Save becomes usable only once both readings have been chosen.
                if (sbpValue != -1 && dbpValue != -1) {
                    binding.btSave.setEnabled(true);
                }
            }
        });
        dbpDialog.show();
    }



    private void showSbpDialog() {
        if (sbpDialog == null) {
            sbpDialog = DialogHelper.getBottomSheetDialog(context, com.nortaro.coolring.R.layout.bottom_dialog);
        }
        View customLayout = sbpDialog.getCustomLayout();
        sbpPpv = customLayout.findViewById(com.nortaro.coolring.R.id.npv_select_single);
        ((TextView) customLayout.findViewById(com.nortaro.coolring.R.id.tv_title)).setText(R.string.systolic_blood_pressure);
        ((TextView) customLayout.findViewById(com.nortaro.coolring.R.id.tv_unit)).setText("mmHg");

        // Same scheme as the diastolic picker, with position 88 of presenter.sbpList as the
        // default.
        sbpPpv.setDisplayedValuesAndPickedIndex(presenter.sbpList.toArray(new String[presenter.sbpList.size()]),
                sbpValue == -1 ?
                        50 + 38 : (presenter.sbpList.indexOf(sbpValue + ""))
                , true);
        sbpDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbpDialog.dismiss();
            }
        });
        sbpDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the chosen systolic value and shows it with its unit.
                sbpValue = Integer.parseInt(sbpPpv.getContentByCurrValue());
                binding.tvSbp.setText(sbpValue + "mmHg");
                sbpDialog.dismiss();
                if (sbpValue != -1 && dbpValue != -1) {
                    binding.btSave.setEnabled(true);
                }
            }
        });
        sbpDialog.show();
    }




    private void showStartTimeDialog() {
        // Created on first use only; its lists and listeners are reset on every opening.
        if (startTimeDialog == null)
            startTimeDialog = DialogHelper.showSelectDoubleNewDialog(context, WordUtil.getString(R.string.Comment_Time), "");
        List<String> hourList = presenter.getHourData();
        List<String> minList = presenter.getMinData();


        int[] ints = TimeUtil.c2ymdhs(Calendar.getInstance());
        String h = (String) binding.tvTime.getTag(R.id.tvTime_tag_hour);
        String m = (String) binding.tvTime.getTag(R.id.tvTime_tag_minute);
        // Takes the current time from the tags, falling back to the clock when one is empty.
        hour = TextUtils.isEmpty(h) ? ints[3] : Integer.parseInt(h);
        minute = TextUtils.isEmpty(m) ? ints[4] : Integer.parseInt(m);
        // hour and minute are passed as list positions, so an hour of 9 selects the tenth entry of
        // the hour list.
        startTimeDialog.setLeftData(hourList.toArray(new String[0]), hour);
        startTimeDialog.setRightData(minList.toArray(new String[0]), minute);
        startTimeDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftData, String rightData) {
                startTimeDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftData, String rightData) {
                // Confirm writes the picked strings into the tags, which save reads back; cancel
                // leaves them as they were.
                binding.tvTime.setTag(R.id.tvTime_tag_hour, leftData);
                binding.tvTime.setTag(R.id.tvTime_tag_minute, rightData);
                binding.tvTime.setText(leftData + ":" + rightData);
            }
        });
        startTimeDialog.show();
    }


}
