/*
 * Runs one on-demand measurement for the type read from the bundle key "CHECKTYPE" and shows its
 * result. initView sets the look for that type and clicks the start button by code, so measuring
 * begins as soon as the screen opens. onClick treats the start button's text as the state: start
 * or retry begins a measurement, Cancel asks to stop, and complete closes the screen. While a
 * measurement runs, checkingUi re-arms a 50-second timeout on a main-thread handler. setCheckData
 * shows the result and clears the timeout. setSwitchStatus(0) or the expired timeout shows the
 * failure view with a retry button. onDestroy sends the stop command and removes any pending
 * timeout.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityCheckDataBinding;
import com.nortaro.coolring.mvp.presenter.CheckDataPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ICheckDataView;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.utils.AppUtils;

public class CheckDataActivity extends MultipleActivity<CheckDataPresenter<ICheckDataView>, ICheckDataView> implements ICheckDataView {
    private ActivityCheckDataBinding checkDataBinding;
    // 0 heart rate, 1 blood oxygen, 2 HRV, 4 temperature, other pressure
    private int checkType;
    /**
     * True while a measurement started from this screen is running; checkingUi uses it to pick the
     * animated or the static icon.
     */
    private boolean isCheck;
    /**
     * Holds the last state given to setSwitchStatus and starts at 1; when it is 0, a Cancel tap
     * skips the confirmation dialog, and every Cancel tap resets it to 1.
     */
    private int handsOffState = 1;
    /**
     * The timeout in milliseconds (50 s), measured from the most recent checkingUi call.
     */
    private final int measurementOutTime = 50000;
    /**
     * Bound to the main looper so that the timeout runnable can update views directly.
     */
    private Handler timeOutHandler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks can cancel exactly this pending timeout.
     */
    private MeasurementTimeoutRunnable mTimeoutR = new MeasurementTimeoutRunnable();

    /**
     * Runs when no checkingUi call re-armed the timer within 50 s: it switches the screen to the
     * failure view and sends the device command with 0.
     */
    public class MeasurementTimeoutRunnable implements Runnable {
        private MeasurementTimeoutRunnable() {}

        @Override
        public void run() {
            setSwitchStatus(0);
            K6BlueTools.send_k6_data_type_real_hr(0);
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new CheckDataPresenter<>(this);
    }

    @Override
    public final void readCheckType(Bundle bundle) {
        // initView and all later branches read checkType, so it must be set before initView runs;
        // a missing key gives Bundle.getInt's default of 0, which means heart rate.
        checkType = bundle.getInt("CHECKTYPE");
    }

    @Override
    public final View getTitleView() {
        return checkDataBinding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public final View createView() {
        this.checkDataBinding = ActivityCheckDataBinding.inflate(getLayoutInflater());
        return checkDataBinding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets the title, colour and icons for the chosen type; only heart rate loads today's
        // stats and keeps the llHrData row visible.
        if (checkType == 0) {
            setTitleText(getString(R.string.watch_face_heart));
            checkDataBinding.tvTitle.setText(R.string.heart_rate_measurement);
            checkDataBinding.checkDataValueView.setColor(R.color.C62);
            checkDataBinding.ivType.setImageResource(R.mipmap.icon_heart_check_gif);
            checkDataBinding.ivCheckType.setImageResource(R.mipmap.icon_hear_rate1);
            ((CheckDataPresenter) mPresenter).loadDayHeart(System.currentTimeMillis());
        } else if (checkType == 1) {
            setTitleText(getString(R.string.blood_oxygen));
            checkDataBinding.tvTitle.setText(R.string.ox_measurement);
            checkDataBinding.checkDataValueView.setColor(R.color.C63);
            checkDataBinding.ivType.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setImageResource(R.mipmap.icon_bo_check);
            checkDataBinding.ivCheckType.setImageResource(R.mipmap.icon_boxy);
            checkDataBinding.llHrData.setVisibility(View.GONE);
        } else if (checkType == 2) {
            setTitleText(getString(R.string.heart_rate_v));
            checkDataBinding.tvTitle.setText(R.string.measurement);
            checkDataBinding.checkDataValueView.setColor(R.color.C62);
            checkDataBinding.ivType.setImageResource(R.mipmap.icon_heart_check_var);
            checkDataBinding.ivCheckType.setImageResource(R.mipmap.icon_hear_rate1);
            checkDataBinding.llHrData.setVisibility(View.GONE);
        } else if (checkType == 4) {
            setTitleText(getString(R.string.temperature_v2));
            checkDataBinding.tvTitle.setText(R.string.measurement);
            checkDataBinding.checkDataValueView.setColor(R.color.C185);
            checkDataBinding.ivType.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setImageResource(R.mipmap.icon_avg_temp);
            checkDataBinding.ivCheckType.setImageResource(R.mipmap.icon_home_temp);
            checkDataBinding.llHrData.setVisibility(View.GONE);
        } else {
            setTitleText(getString(R.string.pressure));
            checkDataBinding.tvTitle.setText(R.string.measurement);
            checkDataBinding.checkDataValueView.setColor(R.color.C148);
            checkDataBinding.ivType.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setImageResource(R.mipmap.icon_pre_check);
            checkDataBinding.ivCheckType.setImageResource(R.mipmap.icon_pressure);
            checkDataBinding.llHrData.setVisibility(View.GONE);
        }
        // On a non-Chinese system language, the value and unit text are reduced to sizes 20 and 9.
        if(!BleSystemUtils.isChinese()){
            checkDataBinding.tvValue.setTextSize(20);
            checkDataBinding.tvValueUnit.setTextSize(9);
        }

        // Start / complete / retry / cancel measurement
        checkDataBinding.btnStart.setOnClickListener(this);
        // Measure again
        checkDataBinding.btTestAgain.setOnClickListener(this);
        // Goes through onClick, so the measurement starts immediately; if the device is not
        // connected, the tap is ignored.
        checkDataBinding.btnStart.performClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The branches compare the button text with string resources, so that text is the
        // measurement state; changing those strings or setting the text elsewhere changes what a
        // tap does.
        if (v.getId() == com.nortaro.coolring.R.id.btn_start) {
            // Start / complete / retry
            if (K6BlueTools.isConnectOk()) {
                if (checkDataBinding.btnStart.getText().toString().equals(getString(R.string.start_measuring)) || checkDataBinding.btnStart.getText().toString().equals(getString(R.string.retry))) {
                    checkDataBinding.llFailView.setVisibility(View.GONE);
                    checkDataBinding.rlCheck.setVisibility(View.VISIBLE);
                    checkDataBinding.rlValue.setVisibility(View.GONE);
                    checkDataBinding.btnStart.setText(R.string.CE_Cancel);
                    // isCheck is set before the start command so that the next checkingUi call
                    // shows the animated icon.
                    isCheck = true;
                    ((CheckDataPresenter) mPresenter).sendStartCmd(1, checkType);
                    // Only heart rate and HRV switch to the animated ivType; the other types keep
                    // their static icon.
                    if (checkType == 0) {
                        checkDataBinding.ivType.setVisibility(View.VISIBLE);
                        checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
                        checkDataBinding.ivType.setImageResource(R.mipmap.icon_heart_check_gif);
                    } else if (checkType == 2) {
                        checkDataBinding.ivType.setVisibility(View.VISIBLE);
                        checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
                        checkDataBinding.ivType.setImageResource(R.mipmap.icon_heart_check_var);
                    }
                } else if (checkDataBinding.btnStart.getText().toString().equals(getString(R.string.CE_Cancel))) {
                    // Cancel measurement
                    if (handsOffState != 0) {
                        showCancelMeasDialog(mContext);
                    }
                    handsOffState = 1;
                } else if (checkDataBinding.btnStart.getText().toString().equals(getString(R.string.complete))) {
                    ActivityManager.getAppManager().finishActivity(CheckDataActivity.class);
                }
            }
        } else if (v.getId() == com.nortaro.coolring.R.id.bt_test_again) {
            // Measure again
            checkDataBinding.btTestAgain.setVisibility(View.GONE);
            // Unlike btn_start, this path resets the result view and sends the start command
            // without checking the connection.
            checkDataBinding.tvResultTip.setVisibility(View.GONE);
            checkDataBinding.rlCheck.setVisibility(View.VISIBLE);
            checkDataBinding.rlValue.setVisibility(View.GONE);
            checkDataBinding.tvTime.setVisibility(View.GONE);
            checkDataBinding.tvTitle.setVisibility(View.VISIBLE);
            checkDataBinding.tvContent.setVisibility(View.VISIBLE);
            checkDataBinding.btnStart.setText(R.string.CE_Cancel);
            isCheck = true;
            ((CheckDataPresenter) mPresenter).sendStartCmd(1, checkType);
            if (checkType == 0) {
                checkDataBinding.ivType.setVisibility(View.VISIBLE);
                checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
                checkDataBinding.ivType.setImageResource(R.mipmap.icon_heart_check_gif);
            } else if (checkType == 2) {
                checkDataBinding.ivType.setVisibility(View.VISIBLE);
                checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
                checkDataBinding.ivType.setImageResource(R.mipmap.icon_heart_check_var);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The stop command is sent even when no measurement is running; removing the timeout keeps
        // the runnable from touching views after the activity is destroyed.
        super.onDestroy();
        // Stop measuring
        ((CheckDataPresenter) mPresenter).sendStartCmd(0, checkType);
        endMeasurementTimeOut();
    }

    @Override
    public void checkingUi() {
        // Each call restarts the 50 s window, so the timeout fires only after 50 s with no
        // checkingUi call.
        startMeasurementTimeOut();
        // An already shown result is not replaced by the progress view.
        if (checkDataBinding.rlValue.getVisibility() == View.GONE) {
            checkDataBinding.rlCheck.setVisibility(View.VISIBLE);
        }

        if (isCheck) {
            checkDataBinding.ivHeartDong.setVisibility(View.VISIBLE);
            checkDataBinding.ivStatic.setVisibility(View.GONE);
        } else {
            checkDataBinding.ivHeartDong.setVisibility(View.GONE);
            checkDataBinding.ivStatic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCheckData(float value, float hrv, long time) {
        // Clearing the timeout first stops it from later covering the result with the failure
        // view.
        endMeasurementTimeOut();
        checkDataBinding.rlCheck.setVisibility(View.GONE);
        checkDataBinding.rlValue.setVisibility(View.VISIBLE);
        checkDataBinding.tvTime.setVisibility(View.VISIBLE);
        checkDataBinding.tvTitle.setVisibility(View.GONE);
        checkDataBinding.tvContent.setVisibility(View.GONE);
        checkDataBinding.tvResultTip.setVisibility(View.VISIBLE);
        checkDataBinding.btTestAgain.setVisibility(View.VISIBLE);
        // The button becomes complete, so the next tap on it closes the screen.
        checkDataBinding.btnStart.setText(R.string.complete);

        if (checkType == 0) {
            checkDataBinding.ivType.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setVisibility(View.VISIBLE);
            checkDataBinding.ivTypeStatic.setImageResource(R.mipmap.icon_heart_check);
            // The cast truncates the value: 72.9 is shown as "72 ".
            checkDataBinding.tvValue.setText((int) value + " ");
            checkDataBinding.tvValueUnit.setText(R.string.times_minute);
            checkDataBinding.tvValueInfo.setText(R.string.current_heart_rate);
            ((CheckDataPresenter) mPresenter).loadDayHeart(System.currentTimeMillis());
        } else if (checkType == 1) {
            // Only blood oxygen scales time by 1000 before formatting (90 becomes 90000); the
            // other types pass time to formatDataTime unchanged.
            time = time * 1000;
            checkDataBinding.tvValue.setText((int) value + " ");
            checkDataBinding.tvValueInfo.setText(R.string.current_blood_oxygen);
            checkDataBinding.tvValueUnit.setText("%");
        } else if (checkType == 2) {
            checkDataBinding.ivType.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setVisibility(View.VISIBLE);
            checkDataBinding.ivTypeStatic.setImageResource(R.mipmap.icon_heart_check_var);
            checkDataBinding.tvValue.setText((int) value + " ");
            checkDataBinding.tvValueUnit.setText(R.string.millis);
            checkDataBinding.tvValueInfo.setText(R.string.current_hrv);
        } else if (checkType == 4) {
            // Temperature keeps its fraction: 36.5 is shown as "36.5 ".
            checkDataBinding.tvValue.setText(value + " ");
            checkDataBinding.tvValueInfo.setText(R.string.current_temperature);
            checkDataBinding.tvValueUnit.setText("ºC");
        } else {
            checkDataBinding.tvValue.setText((int) value + " ");
            checkDataBinding.tvValueInfo.setText(R.string.current_pressure);
            // For pressure, the unit label is a state string that AppUtils derives from the
            // truncated value.
            checkDataBinding.tvValueUnit.setText(AppUtils.getPressureStateStr((int) value));
        }
        // The time, formatted as "yyyy-MM-dd HH:mm" with a leading space, is inserted into the
        // measuring_time format string.
        checkDataBinding.tvTime.setText(String.format(getString(R.string.measuring_time), " " + DateUtils.formatDataTime(time, "yyyy-MM-dd HH:mm")));
    }

    @Override
    public void setSwitchStatus(int state) {
        // Any state is stored, but only 0 changes the UI.
        this.handsOffState = state;
        if (state == 0) {
            // Measurement failed
            checkDataBinding.llFailView.setVisibility(View.VISIBLE);
            checkDataBinding.rlCheck.setVisibility(View.GONE);
            // The retry text makes the next btn_start tap start a new measurement.
            checkDataBinding.btnStart.setText(R.string.retry);
        }
    }

    @Override
    public void checkTesting() {

    }

    /**
     * Called from onDestroy, from setCheckData and from the cancel dialog's confirm button.
     */
    public void endMeasurementTimeOut() {
        timeOutHandler.removeCallbacks(mTimeoutR);
    }

    private void startMeasurementTimeOut() {
        // Removing before posting keeps at most one timeout pending.
        timeOutHandler.removeCallbacks(mTimeoutR);
        timeOutHandler.postDelayed(mTimeoutR, measurementOutTime);
    }

    /**
     * Each call builds a new dialog. The left button only dismisses it, so the measurement and its
     * timeout keep running. The right button stops the measurement and puts the screen back into
     * its start state.
     */
    public CustomDialogV2 showCancelMeasDialog(Context mContext) {
        CustomDialogV2 mDialog = DialogHelper.showDoubleDialog1(mContext, mContext.getString(R.string.cancel_meas), mContext.getString(R.string.cancel_meas_tip), mContext.getString(R.string.continue_measuring), mContext.getString(R.string.Comment_sure));
        mDialog.getLeftTv().setTextColor(mContext.getResources().getColor(R.color.C111));
        mDialog.getRightTv().setTextColor(mContext.getResources().getColor(R.color.C08));
        mDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                checkDataBinding.btnStart.setText(R.string.start_measuring);
                isCheck = false;
                ((CheckDataPresenter) mPresenter).sendStartCmd(0, checkType);
                // After the stop command, whose checkingUi call restarts the timeout.
                endMeasurementTimeOut();
                // Both heart rate and HRV revert to the icon_heart_check static image.
                if (checkType == 0 || checkType == 2) {
                    checkDataBinding.ivType.setVisibility(View.GONE);
                    checkDataBinding.ivTypeStatic.setVisibility(View.VISIBLE);
                    checkDataBinding.ivTypeStatic.setImageResource(R.mipmap.icon_heart_check);
                }
            }
        });
        mDialog.show();
        return mDialog;
    }

    @Override
    public void updateHeartRateUi(HeartDataTb todayHeartTb) {
        // A value of 0 is treated as no data and shown as "--"; the average and minimum below
        // follow the same rule.
        if (todayHeartTb.getMaxHeart() == 0) {
            checkDataBinding.tvMaxHr.setText("--");
        } else {
            checkDataBinding.tvMaxHr.setText("" + todayHeartTb.getMaxHeart());
        }

        if (todayHeartTb.getAvgHeart() == 0) {
            checkDataBinding.tvAvgHr.setText("--");
        } else {
            checkDataBinding.tvAvgHr.setText("" + todayHeartTb.getAvgHeart());
        }

        if (todayHeartTb.getMinHeart() == 0) {
            checkDataBinding.tvMinHr.setText("--");
        } else {
            checkDataBinding.tvMinHr.setText("" + todayHeartTb.getMinHeart());
        }
    }
}
