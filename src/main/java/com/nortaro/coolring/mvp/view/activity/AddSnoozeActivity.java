/*
 * Lets the user pick a nap start and end time from hour/minute wheel dialogs, checks them and
 * submits them to the presenter. The text "- -" in a time view counts as no time chosen.
 * Confirming a dialog checks the hour range and the order against the other time, writes "H:M"
 * into the view, and calls setNapDuration. That method redraws the duration and enables the
 * confirm button only while no tip is visible. getStartTime and getEndTime turn the view text back
 * into times for submission. Server errors from onCodeError appear in the same shaking tip view.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleDialog;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityAddSnoozeBinding;
import com.nortaro.coolring.mvp.presenter.AddSnoozePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAddSnoozeView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.config.ResponseCode;

import java.util.Calendar;
import java.util.List;

public class AddSnoozeActivity extends MultipleActivity<AddSnoozePresenter<IAddSnoozeView>, IAddSnoozeView> implements IAddSnoozeView {
    private ActivityAddSnoozeBinding binding;

    /**
     * Each dialog is created on first use and kept; every later show reloads its wheel data,
     * selection and button listeners.
     */
    private SelectDoubleDialog startTimeDialog,endTimeDialog;

    @Override
    public final BasePresenter createPresenter() {
        return new AddSnoozePresenter(this);
    }

    @Override
    public final void initData(Bundle arguments) {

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
        binding = ActivityAddSnoozeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.add_snooze));

        binding.startTimeView.setOnClickListener(this);
        binding.endTimeView.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);


    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case com.nortaro.coolring.R.id.start_time_view:
                showStartTimeDialog();
                break;
            case com.nortaro.coolring.R.id.end_time_view:
                showEndTimeDialog();
                break;
            case com.nortaro.coolring.R.id.bt_sure:
                long startTime = getStartTime();
                long endTime = getEndTime();
                // Either getter returns 0 when its view still shows "- -", so the request is sent
                // only when both times are set.
                if (startTime !=0&&endTime!=0){
                    presenter.addNapData(startTime, endTime);
                }else {
                    ToastUtil.show(WordUtil.getString(R.string.please_add_nap_time));
                }
                break;
        }
    }

    @Override
    public void onCodeError(BaseEntity obj) {
        binding.tvTimeTip.setVisibility(View.VISIBLE);
        // An overlap error gets the app's own localized text; any other code shows the server's
        // message as given.
        if (ResponseCode.NAP_TIME_OVERLAP.getValue() == obj.getCode()) {
            binding.tvTimeTip.setText(R.string.add_snooze_time_tip_4);
        } else {
            binding.tvTimeTip.setText(obj.getMsg());
        }
        startShakeByView(binding.tvTimeTip);
    }

    private long getEndTime() {
        long endTime = 0;
        if (!"- -".equals(binding.tvEndTime.getText())) {
            //结束时间
            String endTimeStr = binding.tvEndTime.getText().toString();
            // The text has the "H:M" form written by the dialogs; for example "13:05" splits into
            // hour 13 and minute 5.
            int hour = Integer.parseInt(endTimeStr.split(":")[0]);
            int minu = Integer.parseInt(endTimeStr.split(":")[1]);

            // hmToData turns the hour and minute into a time value that setNapDuration treats as
            // milliseconds when it divides by 1000.
            endTime = TimeUtil.hmToData(hour,minu);
        }
        return endTime;
    }

    private long getStartTime() {
        long startTime = 0;
        if (!"- -".equals(binding.tvStartTime.getText())) {
            //开始时间
            String startTimeStr = binding.tvStartTime.getText().toString();
            int hour = Integer.parseInt(startTimeStr.split(":")[0]);
            int minu = Integer.parseInt(startTimeStr.split(":")[1]);

            startTime = TimeUtil.hmToData(hour,minu);
        }
        return startTime;
    }

    /**
     * Shows the nap length and updates the confirm button. It returns -1 when the length is out of
     * range and 0 otherwise; the shown callers ignore the result.
     */
    private int setNapDuration() {
        if("- -".equals(binding.tvEndTime.getText())){
            binding.tvNapH.setVisibility(View.GONE);
            binding.tvHUnit.setVisibility(View.GONE);
            //没有选择结束时间
            binding.btSure.setEnabled(binding.tvTimeTip.getVisibility() == View.GONE);
            return 0;
        }

        long endTime = 0;
        if (!"- -".equals(binding.tvEndTime.getText())) {
            //结束时间
            String endTimeStr = binding.tvEndTime.getText().toString();
            int hour = Integer.parseInt(endTimeStr.split(":")[0]);
            int minu = Integer.parseInt(endTimeStr.split(":")[1]);

            endTime = TimeUtil.hmToData(hour,minu);
        }

        if ("- -".equals(binding.tvStartTime.getText())) {
            //没有选择开始时间
            binding.tvNapH.setVisibility(View.GONE);
            binding.tvHUnit.setVisibility(View.GONE);
            binding.btSure.setEnabled(binding.tvTimeTip.getVisibility() == View.GONE);
            return 0;
        }

        long startTime = 0;
        if (!"- -".equals(binding.tvStartTime.getText())) {
            //开始时间
            String startTimeStr = binding.tvStartTime.getText().toString();
            int hour = Integer.parseInt(startTimeStr.split(":")[0]);
            int minu = Integer.parseInt(startTimeStr.split(":")[1]);

            startTime = TimeUtil.hmToData(hour,minu);
        }
        // Example: 13:00 to 14:30 gives 5,400,000 ms, which is 5400 s; the code reads ts[0] as
        // hours (1) and ts[1] as minutes (30).
        long napTime = endTime - startTime;
        int[] ts = TimeUtil.s2hms((int) (napTime / 1000));

        // Clears any earlier tip once both times are set; the range check below may show it again.
        binding.tvTimeTip.setVisibility(View.GONE);
        //几小时几分钟
        binding.tvNapH.setVisibility(ts[0] > 0? View.VISIBLE:View.GONE);
        binding.tvHUnit.setVisibility(ts[0] > 0? View.VISIBLE:View.GONE);

        binding.tvNapM.setVisibility(ts[1] > 0? View.VISIBLE:View.GONE);
        binding.tvMUnit.setVisibility(ts[1] > 0? View.VISIBLE:View.GONE);

        binding.tvNapH.setText(ts[0]+"");
        binding.tvNapM.setText(ts[1]+"");

        // This enables the button before the range check, which can disable it again further down.
        binding.btSure.setEnabled(binding.tvTimeTip.getVisibility() == View.GONE);

        if (!"- -".equals(binding.tvEndTime.getText()) && !"- -".equals(binding.tvStartTime.getText())) {
            //小睡时间需大于10分钟 小于180分钟
            if (ts[0] * 60 + ts[1] < 11 || ts[0] * 60 + ts[1] >= 180){
                binding.tvTimeTip.setVisibility(View.VISIBLE);
                binding.tvTimeTip.setText(ts[0] * 60 + ts[1] >= 180 ? R.string.add_snooze_time_tip_5 : R.string.add_snooze_time_tip_3);
                startShakeByView(binding.tvTimeTip);
                binding.btSure.setEnabled(binding.tvTimeTip.getVisibility() == View.GONE);
                return  -1;
            }else {
                return  0;
            }
        }else {
            return  0;
        }
    }

    private void showEndTimeDialog() {
        if (endTimeDialog == null) {
            endTimeDialog = DialogHelper.showSelectDoubleDialog(
                    context, WordUtil.getString(R.string.end_time_dialog),"");
        }
        // The selected hour and minute numbers below are passed directly as the wheel positions in
        // these lists.
        List<String> hourData = presenter.getHourData();
        List<String> minData = presenter.getMinData();
        int selectedHour = 0, selectedMin = 0;

        if (!"- -".equals(binding.tvEndTime.getText())) {
            String startTime = binding.tvEndTime.getText().toString();
            selectedHour = Integer.parseInt(startTime.split(":")[0]);
            selectedMin = Integer.parseInt(startTime.split(":")[1]);
        } else {
            // With no end time set yet, the wheels open at the current time; entries 3 and 4 of
            // the array are used as hour and minute.
            int[] ary = TimeUtil.c2ymdhs(Calendar.getInstance());
            selectedHour = ary[3];
            selectedMin = ary[4];
        }

        endTimeDialog.setLeftData(hourData.toArray(new String[0]), selectedHour);
        endTimeDialog.setRightData(minData.toArray(new String[0]), selectedMin);
        // The first listener handles cancel and just dismisses the dialog; the second handles
        // confirm.
        endTimeDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                endTimeDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                // The hour must be from 9 to 21; the minute isn't checked, so 21:59 is accepted
                // and 22:00 is rejected.
                if (Integer.parseInt(leftStr) < 9 || Integer.parseInt(leftStr) >= 22) {
                    binding.tvTimeTip.setText(WordUtil.getString(R.string.add_snooze_time_tip));
                    binding.tvTimeTip.setVisibility(View.VISIBLE);
                    startShakeByView(binding.tvTimeTip);
                    return;
                }

                if (!"- -".equals(binding.tvStartTime.getText())) {
                    String startTime = binding.tvStartTime.getText().toString();
                    int hour = Integer.parseInt(startTime.split(":")[0]);
                    int minu = Integer.parseInt(startTime.split(":")[1]);

                    // An end earlier than the start is rejected. Equal times pass this check, but
                    // setNapDuration then flags them as under 11 minutes.
                    if (TimeUtil.hmToData(Integer.parseInt(leftStr), Integer.parseInt(rightStr)) < TimeUtil.hmToData(hour, minu)) {
                        binding.tvTimeTip.setText(WordUtil.getString(R.string.add_snooze_time_tip_2));
                        binding.tvTimeTip.setVisibility(View.VISIBLE);
                        startShakeByView(binding.tvTimeTip);
                        return;
                    }
                }

                // Written in the same "H:M" form that the getters and setNapDuration parse back
                // with split(":").
                binding.tvEndTime.setText(leftStr + ":" + rightStr);
                setNapDuration();
            }

        });
        endTimeDialog.show();
    }

    private void showStartTimeDialog() {
        if (startTimeDialog == null) {
            startTimeDialog = DialogHelper.showSelectDoubleDialog(
                    context, WordUtil.getString(R.string.starting_time_dialog),"");
        }
        List<String> hourData = presenter.getHourData();
        List<String> minData = presenter.getMinData();
        // Same flow as showEndTimeDialog, but the order check here compares the chosen start
        // against the end.
        int selectedHour = 0, selectedMin = 0;

        if (!"- -".equals(binding.tvStartTime.getText())) {
            String startTime = binding.tvStartTime.getText().toString();
            selectedHour = Integer.parseInt(startTime.split(":")[0]);
            selectedMin = Integer.parseInt(startTime.split(":")[1]);
        } else {
            int[] ary = TimeUtil.c2ymdhs(Calendar.getInstance());
            selectedHour = ary[3];
            selectedMin = ary[4];
        }

        startTimeDialog.setLeftData(hourData.toArray(new String[0]), selectedHour);
        startTimeDialog.setRightData(minData.toArray(new String[0]), selectedMin);

        startTimeDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                startTimeDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftStr, String rightStr) {
                if (Integer.parseInt(leftStr) < 9 || Integer.parseInt(leftStr) >= 22) {
                    binding.tvTimeTip.setText(WordUtil.getString(R.string.add_snooze_time_tip));
                    binding.tvTimeTip.setVisibility(View.VISIBLE);
                    startShakeByView(binding.tvTimeTip);
                    return;
                }

                if (!"- -".equals(binding.tvEndTime.getText())) {
                    String endTime = binding.tvEndTime.getText().toString();
                    int hour = Integer.parseInt(endTime.split(":")[0]);
                    int minu = Integer.parseInt(endTime.split(":")[1]);

                    // A start later than the chosen end is rejected with tip_1; an equal time
                    // passes and is caught by the duration check.
                    if (TimeUtil.hmToData(Integer.parseInt(leftStr), Integer.parseInt(rightStr)) > TimeUtil.hmToData(hour, minu)) {
                        binding.tvTimeTip.setText(WordUtil.getString(R.string.add_snooze_time_tip_1));
                        binding.tvTimeTip.setVisibility(View.VISIBLE);
                        startShakeByView(binding.tvTimeTip);
                        return;
                    }
                }

                // Stores the start time, then recomputes the duration and button state from both
                // views.
                binding.tvStartTime.setText(leftStr + ":" + rightStr);
                setNapDuration();
            }
        });
        startTimeDialog.show();
    }

    private void startShakeByView(View view) {
        // Moves the view between -10 and 10 px along x over 500 ms; REVERSE with 3 repeats gives
        // four back-and-forth passes, about 2 seconds in total.
        ObjectAnimator mAnimatorTranslateX = ObjectAnimator.ofFloat(view, "translationX", -10, 10);
        //动画时间
        mAnimatorTranslateX.setDuration(500);
        //重复模式
        mAnimatorTranslateX.setRepeatMode(ObjectAnimator.REVERSE);
        //重复次数--3次
        mAnimatorTranslateX.setRepeatCount(3);
        mAnimatorTranslateX.start();
    }
}
