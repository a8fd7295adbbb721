/*
 * Runs one on-screen measurement with a ring device: it sends a sport command and a start command
 * through the presenter, then switches among four panels (testing, result, fail, cancel-confirm)
 * as the presenter reports back. The presenter's callbacks drive it: checkingUi arms a 50-second
 * failure timer, checkTesting arms a 3-second check, setCheckData passes in each reading, and
 * setSwitchStatus reports failure or completion. All of them share the static
 * Constants.hrIsTesting flag, which decides whether a reading is shown live or as the final
 * result. checkType, read from the launching bundle, picks the data source, icon and unit.
 * Destroying the activity sends the stop command and drops every pending timer.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.entity.k6.K6_SEND_APP_SPORT_STRUCT;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityRealMeasuringBinding;
import com.nortaro.coolring.mvp.presenter.CheckDataPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.BaseActivity;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ICheckDataView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.PointLog;

public class RealMeasuringActivity extends MultipleActivity<CheckDataPresenter<ICheckDataView>, ICheckDataView> implements ICheckDataView {
    private boolean isCheck;
    private int checkType;
    private ActivityRealMeasuringBinding checkDataBinding;
    /**
     * Records the last state passed to setSwitchStatus, starting at 1.
     */
    private int handsOffState = 1;
    /**
     * Wall-clock start of a retried measurement, in milliseconds; setCheckData holds back live
     * values until more than 10000 ms have passed since it. It is only set when the user taps
     * retry.
     */
    private long startMeasurementTime;
    /**
     * Failure timeout in milliseconds: 50 * 1000 = 50000, so the fail panel appears 50 seconds
     * after checkingUi unless the timeout is cancelled first.
     */
    private final int measurementOutTime= 50 * 1000;

    /**
     * Queues mTimeoutR on the main looper without clearing earlier callbacks;
     * endMeasurementTimeOut, checkTesting and onDestroy all remove it.
     */
    private void startMeasurementTimeOut() {
        timeOutHandler.postDelayed(mTimeoutR, measurementOutTime);
    }

    /**
     * Removes every pending callback on timeOutHandler, so it cancels both the 50-second timeout
     * and any 3-second check posted by checkTesting.
     */
    public void endMeasurementTimeOut() {
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Bound to the main looper so the timeout and check runnables can touch views directly.
     */
    private Handler timeOutHandler = new Handler(Looper.getMainLooper());
    private MeasurementTimeoutRunnable mTimeoutR = new MeasurementTimeoutRunnable();

    /**
     * Treats an expired measurement as a failure by calling setSwitchStatus(0), which shows the
     * fail panel.
     */
    private class MeasurementTimeoutRunnable implements Runnable {
        @Override
        public void run() {
            setSwitchStatus(0);
        }
    }

    @Override
    public void checkTesting() {
        // Clearing first keeps only one pending check, and each call restarts the 3-second wait;
        // it also drops the 50-second timeout armed by checkingUi.
        timeOutHandler.removeCallbacksAndMessages(null);
        timeOutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Acts only if nothing has already ended the run, and only when exactly one
                // reading has arrived; clearing the flag before setCheckData makes that call show
                // the result panel instead of a live value.
                if (Constants.hrIsTesting) {
                    // Type 1 uses the Bo list's value, and type 5 uses the Bp list's getBp_sbp and
                    // getBp_dbp pair. Types 2 and 3 take the latest heart RV record from the data
                    // manager, with the time of the last testing-list entry. Every other type uses
                    // the heart count of the last testing-list entry.
                    if (1 == checkType) {
                        if (presenter.getTestingBoList().size() == 1) {
                            Constants.hrIsTesting = false;
                            // The -1 fills the second value, which setCheckData reads only for
                            // type 5.
                            setCheckData(presenter.getTestingBoList().get(presenter.getTestingBoList().size() - 1).getValue(), -1, presenter.getTestingBoList().get(presenter.getTestingBoList().size() - 1).getTime());
                        }
                    } else if (5 == checkType) {
                        if (presenter.getTestingBpList().size() == 1) {
                            Constants.hrIsTesting = false;
                            setCheckData(presenter.getTestingBpList().get(presenter.getTestingBpList().size() - 1).getBp_sbp(), presenter.getTestingBpList().get(presenter.getTestingBpList().size() - 1).getBp_dbp(), presenter.getTestingBpList().get(presenter.getTestingBpList().size() - 1).getTime());
                        }
                    } else if (2 == checkType) {
                        if (presenter.getTestingList().size() == 1) {
                            Constants.hrIsTesting = false;
                            setCheckData(DataManagerFactory.getInstance().getHeartRVDataManager()
                                            .getHeartLastData().getHeartRvRomNumber(),
                                    -1,
                                    presenter.getTestingList().get(presenter.getTestingList().size() - 1).getTime());
                        }
                    } else if (3 == checkType) {
                        if (presenter.getTestingList().size() == 1) {
                            Constants.hrIsTesting = false;
                            setCheckData(DataManagerFactory.getInstance().getHeartRVDataManager()
                                            .getHeartLastData().getPressureNumber(),
                                    -1,
                                    presenter.getTestingList().get(presenter.getTestingList().size() - 1).getTime());
                        }
                    } else {
                        if (presenter.getTestingList().size() == 1) {
                            Constants.hrIsTesting = false;
                            setCheckData(presenter.getTestingList().get(presenter.getTestingList().size() - 1).getHeartNums(), -1, presenter.getTestingList().get(presenter.getTestingList().size() - 1).getTime());
                        }
                    }
                }
            }
        }, 3000);
    }

    @Override
    public void checkingUi() {
        // Arms the 50-second failure timer; a later checkTesting call cancels it again.
        startMeasurementTimeOut();
    }

    @Override
    public final void readCheckType(Bundle bundle) {
        // Bundle.getInt returns 0 when CHECKTYPE is missing, so an absent key falls into the type
        // 0 path.
        checkType = bundle.getInt("CHECKTYPE");
    }

    @Override
    public final View getToolbarView() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new CheckDataPresenter(this);
    }

    @Override
    public final View createContentView() {
        // The only place checkDataBinding is assigned; every other method reads views through it.
        checkDataBinding = ActivityRealMeasuringBinding.inflate(getLayoutInflater());
        return checkDataBinding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Types 0 and 2 swap in the heart-rate testing image; other types keep the layout's
        // default.
        if (checkType == 0 || checkType == 2) {
            checkDataBinding.ivHeartRate.setImageResource(R.mipmap.ic_hr_testing);
        }

        // Sends a sport command built from the stored SPORT_TYPE (0 if none is saved), with its
        // other three fields zero, before the start command.
        K6BlueTools.sendAppSportCmd(new K6_SEND_APP_SPORT_STRUCT(SPUtils.getInt("SPORT_TYPE", 0), 0, 0, 0));


        // Starts the measurement on the device; the matching stop is sendStartCmd(0, checkType) in
        // onDestroy.
        presenter.sendStartCmd(1, checkType);
        // All nine controls route to onClick in this activity.
        checkDataBinding.ivClose.setOnClickListener(this);
        checkDataBinding.ivClick.setOnClickListener(this);
        checkDataBinding.ivCloseFail.setOnClickListener(this);
        checkDataBinding.ivClickFail.setOnClickListener(this);
        checkDataBinding.btTestAgain.setOnClickListener(this);
        checkDataBinding.btnComplete.setOnClickListener(this);
        checkDataBinding.btnRetry.setOnClickListener(this);
        checkDataBinding.btCancel.setOnClickListener(this);
        checkDataBinding.btnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close icons open the cancel-confirm panel and hide the other three; no stop command is
        // sent and no timer is cleared, so the run continues underneath.
        if (id == com.nortaro.coolring.R.id.iv_close || id == com.nortaro.coolring.R.id.iv_click) {
            checkDataBinding.llTestingCancel.setVisibility(View.VISIBLE);
            checkDataBinding.llTesting.setVisibility(View.GONE);
            checkDataBinding.llTestingResult.setVisibility(View.GONE);
            checkDataBinding.llTestingFail.setVisibility(View.GONE);

        } else if (id == com.nortaro.coolring.R.id.iv_close_fail || id == com.nortaro.coolring.R.id.iv_click_fail || id == com.nortaro.coolring.R.id.btn_complete) {
            // Also closes DetectionNoteActivity through ActivityManager before finishing this
            // screen.
            ActivityManager.getAppManager().finishActivity(DetectionNoteActivity.class);
            finish();
        } else if (id == com.nortaro.coolring.R.id.bt_test_again || id == com.nortaro.coolring.R.id.btn_retry) {
            endMeasurementTimeOut();//取消倒计时
            // Without a connection the retry only shows a toast, and the timers stay cleared.
            if (K6BlueTools.isConnectOk()) {
                // Resetting the start time holds back live values for the first 10 seconds of the
                // new run; setting the shared flag makes incoming readings count as live again.
                startMeasurementTime = System.currentTimeMillis();
                Constants.hrIsTesting = true;
                checkDataBinding.llTesting.setVisibility(View.VISIBLE);
                // Hiding the result panel lets setCheckData accept readings again, since it
                // returns early while that panel is visible.
                checkDataBinding.llTestingResult.setVisibility(View.GONE);
                checkDataBinding.llTestingFail.setVisibility(View.GONE);

                checkDataBinding.llPpg.setVisibility(View.GONE);
                checkDataBinding.tvValue.setText("");
                checkDataBinding.tvValueUnit.setText("");
                presenter.sendStartCmd(1, checkType);
                PointLog.logPoint("点击测量---->" + checkType);
            } else {
                ToastUtil.showToast(R.string.please_connect_devi);
            }
        } else if (id == com.nortaro.coolring.R.id.bt_cancel) {
            // Finishing triggers onDestroy, which sends the stop command.
            finish();
        } else if (id == com.nortaro.coolring.R.id.btn_continue) {
            // Returns to the testing panel without resending the start command or rearming a
            // timer.
            checkDataBinding.llTesting.setVisibility(View.VISIBLE);
            checkDataBinding.llTestingCancel.setVisibility(View.GONE);
            checkDataBinding.llTestingResult.setVisibility(View.GONE);
            checkDataBinding.llTestingFail.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because checkDataBinding is only assigned in
        // createContentView, which has to have run by this point.
        BaseActivity.applyBottomInsets(checkDataBinding.rootView);
        // Keeps the display awake while measuring; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Stops the device measurement, then removes any pending timeout or 3-second check so
        // neither runs against a destroyed screen.
        presenter.sendStartCmd(0, checkType);
        endMeasurementTimeOut();
    }

    @Override
    public void updateHeartRateUi(HeartDataTb tb) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setCheckData(float value, float dbpValue, long time) {

        // Live phase: while the shared flag is set, the live panel replaces the status text, and
        // the reading is written only after more than 10000 ms since startMeasurementTime. Each
        // value is cast to int, which truncates: a type 5 reading of 121.6 and 79.2 shows as
        // 121/79.
        if (Constants.hrIsTesting) {
            checkDataBinding.llPpg.setVisibility(View.VISIBLE);
            checkDataBinding.tvTestStats.setVisibility(View.GONE);
            if (System.currentTimeMillis() - startMeasurementTime > 10000L){
                if (checkType == 5) {
                    checkDataBinding.tvPpgValue.setText((int) value + "/" + (int) dbpValue);
                } else {
                    checkDataBinding.tvPpgValue.setText((int) value + "");
                }
            }
        }

        // Once a result is on screen, later readings are ignored until a retry hides the panel.
        if (checkDataBinding.llTestingResult.getVisibility() == View.VISIBLE) {
            return;
        }

        // Each type branch follows one pattern: with the flag cleared it hides the other panels
        // and shows the result panel with that type's icon, value and unit; while still testing it
        // only sets the live unit.
        if (checkType == 0) {
            if (!Constants.hrIsTesting) {
                checkDataBinding.llTesting.setVisibility(View.GONE);
                checkDataBinding.llTestingResult.setVisibility(View.VISIBLE);
                checkDataBinding.llTestingFail.setVisibility(View.GONE);
                checkDataBinding.llTestingCancel.setVisibility(View.GONE);
                checkDataBinding.llPpg.setVisibility(View.GONE);
                checkDataBinding.tvTestStats.setVisibility(View.VISIBLE);
                checkDataBinding.ivCheckTypeLogo.setImageResource(R.mipmap.icon_hear_rate1);
                checkDataBinding.tvValue.setText((int) value + "");
                checkDataBinding.tvValueUnit.setText(R.string.times_minute);
            } else {
                checkDataBinding.tvPpgUnit.setText(R.string.times_minute);
            }

        } else if (checkType == 1) {
            if (!Constants.hrIsTesting) {
                checkDataBinding.llTesting.setVisibility(View.GONE);
                checkDataBinding.llTestingResult.setVisibility(View.VISIBLE);
                checkDataBinding.llTestingFail.setVisibility(View.GONE);
                checkDataBinding.llTestingCancel.setVisibility(View.GONE);
                checkDataBinding.llPpg.setVisibility(View.GONE);
                checkDataBinding.tvTestStats.setVisibility(View.VISIBLE);
                checkDataBinding.ivCheckTypeLogo.setImageResource(R.mipmap.icon_boxy);
                checkDataBinding.tvValue.setText((int) value + "");
                checkDataBinding.tvValueUnit.setText("%");
            } else {
                checkDataBinding.tvPpgUnit.setText("%");
            }

        } else if (checkType == 5) {
            if (!Constants.hrIsTesting) {
                checkDataBinding.llTesting.setVisibility(View.GONE);
                checkDataBinding.llTestingResult.setVisibility(View.VISIBLE);
                checkDataBinding.llTestingFail.setVisibility(View.GONE);
                checkDataBinding.llTestingCancel.setVisibility(View.GONE);
                checkDataBinding.llPpg.setVisibility(View.GONE);
                checkDataBinding.tvTestStats.setVisibility(View.VISIBLE);
                checkDataBinding.ivCheckTypeLogo.setImageResource(R.mipmap.icon_bp_check);
                checkDataBinding.tvValue.setText((int) value + "/" + (int) dbpValue);
                checkDataBinding.tvValueUnit.setText("mmHg");
            } else {
                checkDataBinding.tvPpgUnit.setText("mmHg");
            }

        } else if (checkType == 2) {
            if (!Constants.hrIsTesting) {
                checkDataBinding.llTesting.setVisibility(View.GONE);
                checkDataBinding.llTestingResult.setVisibility(View.VISIBLE);
                checkDataBinding.llTestingFail.setVisibility(View.GONE);
                checkDataBinding.llTestingCancel.setVisibility(View.GONE);
                checkDataBinding.llPpg.setVisibility(View.GONE);
                checkDataBinding.tvTestStats.setVisibility(View.VISIBLE);
                checkDataBinding.ivCheckTypeLogo.setImageResource(R.mipmap.icon_hear_rate_v);
                checkDataBinding.tvValue.setText((int) value + "");
                checkDataBinding.tvValueUnit.setText(R.string.millis);
            } else {
                checkDataBinding.tvPpgUnit.setText(R.string.millis);
            }

        } else if (checkType == 4) {
            // no result is shown for this type
        } else if (checkType == 3) {
            if (!Constants.hrIsTesting) {
                checkDataBinding.llTesting.setVisibility(View.GONE);
                checkDataBinding.llTestingResult.setVisibility(View.VISIBLE);
                checkDataBinding.llTestingFail.setVisibility(View.GONE);
                checkDataBinding.llTestingCancel.setVisibility(View.GONE);
                checkDataBinding.llPpg.setVisibility(View.GONE);
                checkDataBinding.tvTestStats.setVisibility(View.VISIBLE);
                checkDataBinding.ivCheckTypeLogo.setImageResource(R.mipmap.icon_pressure);
                checkDataBinding.tvValue.setText((int) value + "");
                // The unit slot holds the text AppUtils.getPressureStateStr returns for the
                // integer value rather than a fixed unit; the live branch below does the same.
                checkDataBinding.tvValueUnit.setText(AppUtils.getPressureStateStr((int) value));
            } else {
                checkDataBinding.tvPpgUnit.setText(AppUtils.getPressureStateStr((int) value));
            }

        }
    }

    @Override
    public Context getSelfContext() {
        return activity;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return baseActivity;
    }

    @Override
    public void setSwitchStatus(int state) {
        // State 0 means failure; any other state means the device finished, and the newest reading
        // becomes the result.
        handsOffState = state;
        if (state == 0) {
            // Shows the fail panel but leaves Constants.hrIsTesting and any pending timers
            // unchanged.
            checkDataBinding.llPpg.setVisibility(View.GONE);
            checkDataBinding.tvTestStats.setVisibility(View.VISIBLE);
            checkDataBinding.llTestingFail.setVisibility(View.VISIBLE);
            checkDataBinding.llTesting.setVisibility(View.GONE);
            checkDataBinding.llTestingResult.setVisibility(View.GONE);
            checkDataBinding.llTestingCancel.setVisibility(View.GONE);
        } else {
            // Unlike checkTesting, which needs exactly one reading, any non-empty list is enough
            // here and its last entry is used; with an empty list nothing on screen changes.
            if (1 == checkType) {
                if (!presenter.getTestingBoList().isEmpty()) {
                    Constants.hrIsTesting = false;
                    setCheckData(presenter.getTestingBoList().get(presenter.getTestingBoList().size() - 1).getValue(), -1, presenter.getTestingBoList().get(presenter.getTestingBoList().size() - 1).getTime());
                }
            } else if (5 == checkType) {
                if (!presenter.getTestingBpList().isEmpty()) {
                    Constants.hrIsTesting = false;
                    setCheckData(presenter.getTestingBpList().get(presenter.getTestingBpList().size() - 1).getBp_sbp(), presenter.getTestingBpList().get(presenter.getTestingBpList().size() - 1).getBp_dbp(), presenter.getTestingBpList().get(presenter.getTestingBpList().size() - 1).getTime());
                }
            } else if (2 == checkType) {
                if (!presenter.getTestingList().isEmpty()) {
                    Constants.hrIsTesting = false;
                    setCheckData(DataManagerFactory.getInstance().getHeartRVDataManager()
                                    .getHeartLastData().getHeartRvRomNumber(),
                            -1,
                            presenter.getTestingList().get(presenter.getTestingList().size() - 1).getTime());
                }
            } else if (3 == checkType) {
                if (!presenter.getTestingList().isEmpty()) {
                    Constants.hrIsTesting = false;
                    setCheckData(DataManagerFactory.getInstance().getHeartRVDataManager()
                                    .getHeartLastData().getPressureNumber(),
                            -1,
                            presenter.getTestingList().get(presenter.getTestingList().size() - 1).getTime());
                }
            } else {
                if (!presenter.getTestingList().isEmpty()) {
                    Constants.hrIsTesting = false;
                    setCheckData(presenter.getTestingList().get(presenter.getTestingList().size() - 1).getHeartNums(), -1, presenter.getTestingList().get(presenter.getTestingList().size() - 1).getTime());
                }
            }
        }
    }

}
