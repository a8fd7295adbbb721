/*
 * Shows and edits the ring's automatic heart-rate monitoring: an on/off switch and a measuring
 * interval. The switch follows presenter.mMutableLiveData, opening when getAutoHROnoff() is 1. A
 * user toggle sends the new state to the device together with the interval stored in
 * CEBlueSharedPreference. Two seconds after setup, a stored interval below 30 is corrected on the
 * device. The interval dialog is built once, offers presenter.timeList and, on confirm, stores the
 * pick and syncs with monitoring switched on.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;

import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.databinding.ActivityAutomaticheartmonitoringBinding;
import com.nortaro.coolring.mvp.presenter.AutomaticHeartMonitoringPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAutomaticHeartMonitoringView;
import com.nortaro.coolring.widget.IosSwitchButton;

public class AutomaticHeartMonitoringActivity extends MultipleActivity<AutomaticHeartMonitoringPresenter<IAutomaticHeartMonitoringView>, IAutomaticHeartMonitoringView> implements IAutomaticHeartMonitoringView {

    private ActivityAutomaticheartmonitoringBinding binding;
    /**
     * Created lazily by the first showTimeDialog call and reused afterwards; timePickerView and
     * timeCustomLayout are filled in at the same moment.
     */
    private CustomBottomSheetDialog timeIntervalDialog;
    private PlanPickerView timePickerView;
    public final static int DEFAULT_VALUE = 0;
    private View timeCustomLayout;

    @Override
    public final BasePresenter createPresenter() {
        return new AutomaticHeartMonitoringPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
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
        binding = ActivityAutomaticheartmonitoringBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.equipment_automatic_heart));
        // Tied to this activity's lifecycle, so updates stop once it is destroyed; a null value
        // leaves the switch untouched.
        presenter.mMutableLiveData.observe(this, new Observer<K6_DATA_TYPE_HEART_AUTO_SWITCH>() {
            @Override
            public void onChanged(@Nullable K6_DATA_TYPE_HEART_AUTO_SWITCH bean) {
                if (bean == null) {
                    return;
                }
                // Only 1 means on; 0 or any other value closes the switch.
                if (bean.getAutoHROnoff() == 1) {
                    binding.swRemind.open();
                } else {
                    binding.swRemind.close();
                }
            }
        });
        binding.swRemind.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                // Reads the interval at the moment of the toggle, so a toggle sends the last value
                // saved by the dialog.
                int interval = CEBlueSharedPreference.getAutoTimeInterval();
                presenter.syncAutoHeartToDevice(isOpen, interval);
            }
        });
        // Runs two seconds after setup on the application's handler, reading the switch state at
        // that time rather than at setup.
        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An interval below 30 is replaced by 60 on the device
                if (CEBlueSharedPreference.getAutoTimeInterval() < 30) {
                    presenter.syncAutoHeartToDevice(binding.swRemind.isOpen(), 60);
                }
            }
        }, 2000);

        binding.rlTimeInterval.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_time_interval) {
            showTimeDialog();
        }
    }

    private void showTimeDialog() {
        // Picker values, the initial index and the cancel action are set only on first use; later
        // calls reuse the same dialog.
        if (timeIntervalDialog == null) {
            timeIntervalDialog = DialogHelper.getBottomSheetDialog(context, R.layout.bottom_time);
            timeCustomLayout = timeIntervalDialog.getCustomLayout();
            timePickerView = timeCustomLayout.findViewById(R.id.npv_select_single);
            timePickerView.setDisplayedValuesAndPickedIndex(presenter.timeList.toArray(new String[presenter.timeList.size()]), 6, true);
            timeIntervalDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeIntervalDialog.dismiss();
                }
            });
        }
        // The confirm action is set again on every call, replacing the previous listener.
        timeIntervalDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeIntervalDialog.dismiss();
                // The picked entry is saved as the new interval before the device sync.
                String s = timePickerView.getContentByCurrValue();
                CEBlueSharedPreference.setAutoTimeInterval(s);
                // Sends true whatever the switch shows, so confirming an interval also turns
                // monitoring on; Integer.parseInt needs the entry to be a plain number.
                presenter.syncAutoHeartToDevice(true, Integer.parseInt(s));
            }
        });
        int time = CEBlueSharedPreference.getAutoTimeInterval();
        // Matches the stored number as text, for example 60 becomes "60"; a value missing from
        // timeList gives index -1.
        timePickerView.setPickedIndexRelativeToRaw(presenter.timeList.indexOf(time + ""));
        timeIntervalDialog.show();
    }
}
