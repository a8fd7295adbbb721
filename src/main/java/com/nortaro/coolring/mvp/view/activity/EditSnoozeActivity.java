/*
 * Lets the user edit an existing nap entry, passed in as a NapBean, and save or delete it. Start
 * and end times live only as "HH:mm" text in two TextViews, with "- -" meaning no value. The two
 * picker dialogs write to those views, and setNapDuration then re-parses both to show the duration
 * and enable or disable the confirm button. Saving re-parses the text again through getStartTime
 * and getEndTime and hands the results to AddSnoozePresenter.editNapData. Deleting goes through a
 * confirmation dialog to delNapData, and all presenter calls use the bean's id.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleDialog;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.NapBean;
import com.nortaro.coolring.databinding.ActivityAddSnoozeBinding;
import com.nortaro.coolring.mvp.presenter.AddSnoozePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAddSnoozeView;
import com.nortaro.coolring.network.config.BaseEntity;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EditSnoozeActivity extends MultipleActivity<AddSnoozePresenter<IAddSnoozeView>, IAddSnoozeView> implements IAddSnoozeView {
    /**
     * Value returned by setNapDuration when the range check passes or is not reached; -1 is
     * returned when the duration is out of range.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Entry being edited; initViews and both presenter calls dereference it, so the "BEAN"
     * argument must be present.
     */
    private NapBean bean;
    /**
     * Picker dialogs are built lazily on first use and then reused, with their listeners replaced
     * on every show.
     */
    private SelectDoubleDialog startTimeDialog;
    private SelectDoubleDialog endTimeDialog;
    private CustomDialogV2 delDialog;
    private ActivityAddSnoozeBinding binding;

    @Override
    public final void readArguments(Bundle bundle) {
        bean= (NapBean) bundle.getSerializable("BEAN");
    }

    @Override
    public final View getTitleView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // No layout resource id is given; the content view is inflated through the view binding in
        // createContentView.
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this.activity;
    }

    @Override
    public Context getSelfContext() {
        return this.context;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new AddSnoozePresenter(this);
    }

    @Override
    public final View createContentView() {
        // The binding is assigned here, and getTitleView and initViews dereference it, so this
        // must run before them.
        binding = ActivityAddSnoozeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle(WordUtil.getString(R.string.edit_snooze));
        setRightTitle(0,0,WordUtil.getString(R.string.delete));
        // titleView may be null, so the right-title styling is applied only when it exists.
        if (titleView != null) {
            titleView.setTextColor(getResources().getColor(R.color.C138));
            titleView.setTextSize(15);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bean.getStartTime());
        // Elements 3 and 4 of the returned arrays are used as hour and minute, zero-padded, e.g. 9
        // and 5 become "09:05".
        int[] start = TimeUtil.c2ymdhs(calendar);
        calendar.setTimeInMillis(bean.getEndTime());
        int[] end = TimeUtil.c2ymdhs(calendar);
        binding.tvStartTime.setText(String.format(Locale.CHINA,"%02d",start[3])+":"+ String.format(Locale.CHINA,"%02d",start[4]));
        binding.tvEndTime.setText(String.format(Locale.CHINA,"%02d",end[3])+":"+ String.format(Locale.CHINA,"%02d",end[4]));
        // Runs once with the bean's times so the duration, tip and button state match the loaded
        // entry.
        setNapDuration();
        binding.startTimeView.setOnClickListener(this);
        binding.endTimeView.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
    }

    /**
     * Both times are parsed back from the TextViews and subtracted; the difference is divided by
     * 1000 before TimeUtil.s2hms, whose elements 0 and 1 are used as hours and minutes. Only
     * durations of 11 to 179 minutes pass. For example, 13:00 to 14:30 gives 1 and 30, so 90
     * minutes, which returns 0. 12:00 to 12:05 gives 5 minutes, which shows tip_3 and returns -1.
     * 09:00 to 12:30 gives 210 minutes, which shows tip_5.
     */
    private int setNapDuration(){
        if(!"- -".equals(binding.tvEndTime.getText())) {
            String etStr = binding.tvEndTime.getText().toString();
            long endTime=TimeUtil.hmToData(Integer.parseInt(etStr.split(":")[0]),Integer.parseInt(etStr.split(":")[1]));
            if(!"- -".equals(binding.tvStartTime.getText())) {
                String stStr = binding.tvStartTime.getText().toString();
                long startTime=TimeUtil.hmToData(Integer.parseInt(stStr.split(":")[0]),Integer.parseInt(stStr.split(":")[1]));
                long duration = endTime - startTime;
                int[] time = TimeUtil.s2hms((int) (duration / 1000));
                // The tip is hidden first, so the button is enabled here and only disabled again
                // below if the range check fails.
                binding.tvTimeTip.setVisibility(View.GONE);
                // An hour or minute part of zero hides both its number and its unit, so 0h 45m
                // shows only "45" and the minute unit.
                binding.tvNapH.setVisibility(time[0] > 0 ? View.VISIBLE : View.GONE);
                binding.tvHUnit.setVisibility(time[0] > 0 ? View.VISIBLE : View.GONE);
                binding.tvNapM.setVisibility(time[1] > 0 ? View.VISIBLE : View.GONE);
                binding.tvMUnit.setVisibility(time[1] > 0 ? View.VISIBLE : View.GONE);
                binding.tvNapH.setText(time[0] + "");
                binding.tvNapM.setText(time[1] + "");
                binding.btSure.setEnabled(binding.tvTimeTip.getVisibility()== View.GONE);
                if(!"- -".equals(binding.tvEndTime.getText())&&!"- -".equals(binding.tvStartTime.getText())){
                    if((time[0]*60+time[1])>=11&&(time[0]*60+time[1])<180) {
                        return DEFAULT_VALUE;
                    }else{
                        binding.tvTimeTip.setVisibility(View.VISIBLE);
                        // The message depends on the side of the range that was missed: 180
                        // minutes or more gives tip_5, and anything under 11 gives tip_3.
                        binding.tvTimeTip.setText((time[0]*60+time[1])>=180?R.string.add_snooze_time_tip_5:R.string.add_snooze_time_tip_3);
                        startShakeByView(binding.tvTimeTip);
                        binding.btSure.setEnabled(binding.tvTimeTip.getVisibility()== View.GONE);
                        return -1;
                    }
                }
            }else {
                binding.tvNapH.setVisibility(View.GONE);
                binding.tvHUnit.setVisibility(View.GONE);
                binding.btSure.setEnabled(binding.tvTimeTip.getVisibility()== View.GONE);
            }
        }else {
            binding.tvNapH.setVisibility(View.GONE);
            binding.tvHUnit.setVisibility(View.GONE);
            binding.btSure.setEnabled(binding.tvTimeTip.getVisibility()== View.GONE);
        }
        return DEFAULT_VALUE;
    }

    @Override
    public final void onRightClick(View view) {
        showDeleteDialog();
    }

    private void showDeleteDialog(){
        // The dialog is created once; the listeners below are set again on each show.
        if(delDialog==null){
            delDialog = DialogHelper.showDoubleDialog1(context,WordUtil.getString(R.string.prompt),WordUtil.getString(R.string.delete_or_not),WordUtil.getString(R.string.CE_Cancel),WordUtil.getString(R.string.Comment_sure));
        }

        delDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddSnoozePresenter)presenter).delNapData(bean.getId());
                delDialog.dismiss();
            }
        });
        delDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delDialog.dismiss();
            }
        });

        delDialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.start_time_view) {
            showStartTimeDialog();
        } else if (id == com.nortaro.coolring.R.id.end_time_view) {
            showEndTimeDialog();
        } else if (id == com.nortaro.coolring.R.id.bt_sure) {
            long startTime = getStartTime();
            long endTime = getEndTime();
            // getStartTime and getEndTime return 0 for a "- -" value, so a zero means a time was
            // never set.
            if(startTime==0||endTime==0){
                ToastUtil.show(WordUtil.getString(R.string.please_add_nap_time));
            }else {
                ((AddSnoozePresenter)presenter).editNapData(bean.getId(),startTime,endTime);
            }
        }
    }

    private void showEndTimeDialog() {
        if (endTimeDialog == null) {
            endTimeDialog = DialogHelper.showSelectDoubleDialog(context, WordUtil.getString(R.string.end_time_dialog), "");
        }
        // The picker opens on the time currently shown, or on the current clock time when the
        // field still reads "- -".
        List<String> hourData = presenter.getHourData();
        List<String> minData = presenter.getMinData();

        int hour;
        int min;
        if(!"- -".equals(binding.tvEndTime.getText())) {
            String etStr = binding.tvEndTime.getText().toString();
            hour = Integer.parseInt(etStr.split(":")[0]);
            min = Integer.parseInt(etStr.split(":")[1]);
        }else{
            int[] ints = TimeUtil.c2ymdhs(Calendar.getInstance());
            hour=ints[3];
            min=ints[4];
        }

        endTimeDialog.setLeftData(hourData.toArray(new String[]{}), hour);
        endTimeDialog.setRightData(minData.toArray(new String[]{}), min);
        // The first listener only dismisses. The second validates the choice before writing it to
        // the end-time view.
        endTimeDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftContent, String rightContent) {
                endTimeDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftContent, String rightContent) {
                // Only hours 9 through 21 are accepted; any other hour shows the generic tip and
                // leaves the shown time unchanged.
                if(Integer.parseInt(leftContent)>=9&&Integer.parseInt(leftContent)<22) {
                    if(!"- -".equals(binding.tvStartTime.getText())){
                        String stStr = binding.tvStartTime.getText().toString();
                        long startTime=TimeUtil.hmToData(Integer.parseInt(stStr.split(":")[0]),Integer.parseInt(stStr.split(":")[1]));
                        // An end before the current start is refused with tip_2. An end equal to
                        // the start is written, and setNapDuration then flags the 0 minutes with
                        // tip_3.
                        if(TimeUtil.hmToData(Integer.parseInt(leftContent), Integer.parseInt(rightContent)) < startTime){
                            binding.tvTimeTip.setText(WordUtil.getString(R.string.add_snooze_time_tip_2));
                            binding.tvTimeTip.setVisibility(View.VISIBLE);
                            startShakeByView(binding.tvTimeTip);
                            return;
                        }
                    }
                    binding.tvEndTime.setText(leftContent+":"+rightContent);
                    setNapDuration();
                }else {
                    binding.tvTimeTip.setText(WordUtil.getString(R.string.add_snooze_time_tip));
                    binding.tvTimeTip.setVisibility(View.VISIBLE);
                    startShakeByView(binding.tvTimeTip);
                }
            }
        });
        endTimeDialog.show();
    }

    private void showStartTimeDialog() {
        if (startTimeDialog == null) {
            startTimeDialog = DialogHelper.showSelectDoubleDialog(context, WordUtil.getString(R.string.starting_time_dialog), "");
        }
        List<String> hourData = presenter.getHourData();
        List<String> minData = presenter.getMinData();

        int hour;
        int min;
        if(!"- -".equals(binding.tvStartTime.getText())) {
            String stStr = binding.tvStartTime.getText().toString();
            hour = Integer.parseInt(stStr.split(":")[0]);
            min = Integer.parseInt(stStr.split(":")[1]);
        }else{
            int[] ints = TimeUtil.c2ymdhs(Calendar.getInstance());
            hour=ints[3];
            min=ints[4];
        }

        startTimeDialog.setLeftData(hourData.toArray(new String[]{}), hour);
        startTimeDialog.setRightData(minData.toArray(new String[]{}), min);
        // Mirrors the end-time dialog: the same 9 to 21 hour window applies, and a start later
        // than the shown end is refused with tip_1.
        startTimeDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftContent, String rightContent) {
                startTimeDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftContent, String rightContent) {
                if(Integer.parseInt(leftContent)>=9&&Integer.parseInt(leftContent)<22) {
                    if(!"- -".equals(binding.tvEndTime.getText())){
                        String etStr = binding.tvEndTime.getText().toString();
                        long endTime=TimeUtil.hmToData(Integer.parseInt(etStr.split(":")[0]),Integer.parseInt(etStr.split(":")[1]));
                        if(TimeUtil.hmToData(Integer.parseInt(leftContent), Integer.parseInt(rightContent)) > endTime){
                            binding.tvTimeTip.setText(WordUtil.getString(R.string.add_snooze_time_tip_1));
                            binding.tvTimeTip.setVisibility(View.VISIBLE);
                            startShakeByView(binding.tvTimeTip);
                            return;
                        }
                    }
                    binding.tvStartTime.setText(leftContent+":"+rightContent);
                    setNapDuration();
                }else {
                    binding.tvTimeTip.setText(WordUtil.getString(R.string.add_snooze_time_tip));
                    binding.tvTimeTip.setVisibility(View.VISIBLE);
                    startShakeByView(binding.tvTimeTip);
                }
            }
        });
        startTimeDialog.show();
    }

    /**
     * Converts the shown start text with TimeUtil.hmToData, or returns 0 when it reads "- -".
     */
    private long getStartTime(){
        if(!"- -".equals(binding.tvStartTime.getText())){
            String timeStr = binding.tvStartTime.getText().toString();
            int hour = Integer.parseInt(timeStr.split(":")[0]);
            int minute = Integer.parseInt(timeStr.split(":")[1]);
            return TimeUtil.hmToData(hour,minute);
        }
         return 0;
    }

    /**
     * Converts the shown end text with TimeUtil.hmToData, or returns 0 when it reads "- -".
     */
    private long getEndTime(){
        if(!"- -".equals(binding.tvEndTime.getText())){
            String timeStr = binding.tvEndTime.getText().toString();
            int hour = Integer.parseInt(timeStr.split(":")[0]);
            int minute = Integer.parseInt(timeStr.split(":")[1]);
            return TimeUtil.hmToData(hour,minute);
        }
        return 0;
    }

    @Override
    public void onCodeError(BaseEntity entity) {

    }

    /**
     * Moves the view between -10 and 10 on translationX over 500 ms. With a repeat count of 3 in
     * REVERSE mode it plays four passes, about 2 seconds in all.
     */
    private void startShakeByView(View view) {
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(view,"translationX",-10,10);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setRepeatCount(3);
        objectAnimator.start();
    }
}
