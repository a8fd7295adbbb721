/*
 * Lets the user switch the device's automatic heart-rate and blood-oxygen measuring on and off,
 * and choose how often it measures. The presenter's mMutableLiveData reports the device's switch
 * state, and the observer copies it into the switches and the AUTOMATIC_DETECTION_KEY preference.
 * Each heart, oxygen or master switch change goes back through syncAutoHeartO2ToDevice with the
 * heart, oxygen and interval values read from the switches and CEBlueSharedPreference. The HRV and
 * pressure switches are only stored in SPUtils, under keys ending in the customer id, and pushed
 * with AppUtils.syncStatusConfig. The interval dialog is built on the first tap and reused
 * afterwards.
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

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.databinding.ActivityAutomatichearto2Binding;
import com.nortaro.coolring.mvp.presenter.AutomaticHeartMonitoringPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAutomaticHeartMonitoringView;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.widget.IosSwitchButton;

public class AutomaticHeartO2Activity extends MultipleActivity<AutomaticHeartMonitoringPresenter<IAutomaticHeartMonitoringView>,
        IAutomaticHeartMonitoringView> implements IAutomaticHeartMonitoringView {

    private ActivityAutomatichearto2Binding binding;
    //Automatic heart rate interval dialog
    private CustomBottomSheetDialog timeIntervalDialog;
    /**
     * Set together with timeIntervalDialog on the first showTimeDialog call and null until then.
     */
    private View timeCustomLayout;
    /**
     * The picker inside the interval dialog; the confirm handler reads the chosen interval from
     * it.
     */
    private PlanPickerView ppv;
    public static final int placeholderValue = 0;


    @Override
    public final int getLayoutId() {
        return placeholderValue;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public final View inflateView() {
        // Every later method reaches its views through binding, so this must run before initData,
        // getTitleView and onClick use it.
        binding = ActivityAutomatichearto2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new AutomaticHeartMonitoringPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.equipment_automatic_heart));
        // Formats the text with an empty string, so its placeholder shows nothing.
        binding.tvOxygenItem.setText(String.format(WordUtil.getString(com.nortaro.commonlib.R.string.previous_day_oxygen), ""));

        ((AutomaticHeartMonitoringPresenter) presenter).mMutableLiveData.observe(this, new Observer<K6_DATA_TYPE_HEART_AUTO_SWITCH>() {
            @Override
            public void onChanged(@Nullable K6_DATA_TYPE_HEART_AUTO_SWITCH data) {
                // A null value leaves every switch as it was.
                if (data == null) {
                    return;
                }
                //RATE
                if (data.getAutoHROnoff() == 1) {
                    // Only the value 1 opens a switch; any other value closes it.
                    binding.swHr.open();
                } else {
                    binding.swHr.close();
                }
                //OXYGEN
                if (data.getAutoO2noff() == 1) {
                    binding.swOxy.open();
                } else {
                    binding.swOxy.close();
                }
                //HRV and pressure
                if (Constants.IS_SHOW_ACTIVITY_UI) {
                    // The default is true, so an account with nothing stored sees HRV and pressure
                    // as on; the customer id in the key keeps a separate setting per account.
                    binding.swHrv.setOpen(SPUtils.getBoolean("AUTOMATIC_HRV_KEY" + CEBlueSharedPreference.getCustomerId(), true));
                    binding.swPre.setOpen(SPUtils.getBoolean("AUTOMATIC_PRE_KEY" + CEBlueSharedPreference.getCustomerId(), true));
                }

                // The master switch follows the device: it is on when either flag is 1. For
                // example, heart 0 and oxygen 1 still opens it and shows the detail rows.
                if (data.getAutoHROnoff() == 1 || data.getAutoO2noff() == 1) {
                    SPUtils.putBoolean("AUTOMATIC_DETECTION_KEY", true);
                    binding.swAuto.setOpen(true);
                    binding.llContentView.setVisibility(View.VISIBLE);
                } else {
                    SPUtils.putBoolean("AUTOMATIC_DETECTION_KEY", false);
                    binding.swAuto.setOpen(false);
                    binding.llContentView.setVisibility(View.GONE);
                }
            }
        });

        binding.swHr.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Only the heart flag changes here; oxygen comes from its switch and the interval
                // is the last one saved.
                int timeInterval = CEBlueSharedPreference.getAutoTimeInterval();
                ((AutomaticHeartMonitoringPresenter) presenter).syncAutoHeartO2ToDevice(checked, binding.swOxy.isOpen(), timeInterval);
            }
        });

        binding.swAuto.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Turning the master switch writes the same value to the HRV and pressure keys
                // before the status sync, so those switches follow it.
                SPUtils.putBoolean("AUTOMATIC_HRV_KEY" + CEBlueSharedPreference.getCustomerId(), checked);
                SPUtils.putBoolean("AUTOMATIC_PRE_KEY" + CEBlueSharedPreference.getCustomerId(), checked);
                AppUtils.syncStatusConfig();

                if (checked) {
                    SPUtils.putBoolean("AUTOMATIC_DETECTION_KEY", true);
                    binding.llContentView.setVisibility(View.VISIBLE);
                    // Heart is always sent as on, but oxygen is on only when IS_SHOW_ACTIVITY_UI
                    // is set, whatever the oxygen switch showed before.
                    int timeInterval = CEBlueSharedPreference.getAutoTimeInterval();
                    ((AutomaticHeartMonitoringPresenter) presenter).syncAutoHeartO2ToDevice(true, Constants.IS_SHOW_ACTIVITY_UI, timeInterval);
                } else {
                    SPUtils.putBoolean("AUTOMATIC_DETECTION_KEY", false);
                    binding.llContentView.setVisibility(View.GONE);
                    // Turning the master off sends both heart and oxygen as off, with the stored
                    // interval unchanged.
                    int timeInterval = CEBlueSharedPreference.getAutoTimeInterval();
                    ((AutomaticHeartMonitoringPresenter) presenter).syncAutoHeartO2ToDevice(false, false, timeInterval);
                }
            }
        });
        binding.swOxy.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // The mirror of the heart listener: only the oxygen flag changes, and heart comes
                // from its switch.
                int timeInterval = CEBlueSharedPreference.getAutoTimeInterval();
                ((AutomaticHeartMonitoringPresenter) presenter).syncAutoHeartO2ToDevice(binding.swHr.isOpen(), checked, timeInterval);

            }
        });
        binding.swHrv.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // HRV is not sent through the presenter; it is stored locally and then synced
                // through AppUtils.syncStatusConfig.
                SPUtils.putBoolean("AUTOMATIC_HRV_KEY" + CEBlueSharedPreference.getCustomerId(), checked);
                AppUtils.syncStatusConfig();
            }
        });
        binding.swPre.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                SPUtils.putBoolean("AUTOMATIC_PRE_KEY" + CEBlueSharedPreference.getCustomerId(), checked);
                AppUtils.syncStatusConfig();
            }
        });

        //A stored interval below 30 minutes is replaced by 60 minutes
        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 2000 ms after setup on the application handler. A stored 10 sends the
                // current switch states with 60, while 30 or more sends nothing. The stored
                // preference is not rewritten here.
                int timeInterval = CEBlueSharedPreference.getAutoTimeInterval();
                if (timeInterval < 30) {
                    ((AutomaticHeartMonitoringPresenter) presenter).syncAutoHeartO2ToDevice(binding.swHr.isOpen(),
                            binding.swOxy.isOpen(), 60);
                }
            }
        }, 2000);

        // The heart row is hidden when IS_24H_SLEEP_HEAR is set; the HRV and pressure rows show
        // only with IS_SHOW_ACTIVITY_UI.
        binding.llItemHr.setVisibility(Constants.IS_24H_SLEEP_HEAR ? View.GONE : View.VISIBLE);
        binding.llItemHrv.setVisibility(Constants.IS_SHOW_ACTIVITY_UI ? View.VISIBLE : View.GONE);
        binding.llItemPre.setVisibility(Constants.IS_SHOW_ACTIVITY_UI ? View.VISIBLE : View.GONE);

        // The activity itself handles this click in onClick.
        binding.rlTimeInterval.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every view; only the interval row opens the dialog.
        if (v.getId() == R.id.rl_time_interval) {
            showTimeDialog();
        }
    }

    //display the time choice dialog
    private void showTimeDialog() {
        // The dialog, picker and cancel handler are built only on the first call; later calls
        // reuse them.
        if (timeIntervalDialog == null) {
            timeIntervalDialog = DialogHelper.getBottomSheetDialog(selfContext, com.nortaro.coolring.R.layout.bottom_time);
            timeCustomLayout = timeIntervalDialog.getCustomLayout();
            ppv = timeCustomLayout.findViewById(com.nortaro.coolring.R.id.npv_select_single);
            // The picker lists the presenter's timeList strings, with index 6 picked at first.
            ppv.setDisplayedValuesAndPickedIndex((String[]) ((AutomaticHeartMonitoringPresenter) presenter).timeList.toArray(new String[((AutomaticHeartMonitoringPresenter) presenter).timeList.size()])
                    , 6, true);
            timeIntervalDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeIntervalDialog.dismiss();
                }
            });
        }
        // The confirm handler is set again on every show and replaces the previous one.
        timeIntervalDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeIntervalDialog.dismiss();
                // The picked text is stored as it is and then parsed with Integer.parseInt, so
                // every timeList entry must be a plain integer string or parseInt throws.
                String content = ppv.getContentByCurrValue();
                //save the chosen interval and send it to the device
                CEBlueSharedPreference.setAutoTimeInterval(content);
                ((AutomaticHeartMonitoringPresenter) presenter).syncAutoHeartO2ToDevice(binding.swHr.isOpen(),
                        binding.swOxy.isOpen(), Integer.parseInt(content));
            }
        });
        //select the saved interval in the picker
        int timeInterval = CEBlueSharedPreference.getAutoTimeInterval();
        // Selects the saved interval by its string form, so 60 looks up "60"; indexOf gives -1
        // when the value is not in timeList.
        ppv.setPickedIndexRelativeToRaw(((AutomaticHeartMonitoringPresenter) presenter).timeList.indexOf("" + timeInterval));
        timeIntervalDialog.show();
    }


}
