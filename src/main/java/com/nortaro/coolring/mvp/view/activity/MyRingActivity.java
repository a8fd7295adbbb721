/*
 * Shows details of the paired ring and lets the user act on it. initPageData fills in the name,
 * address and firmware version from CEBlueSharedPreference and binds a low-battery reminder switch
 * stored in SPUtils. onClick sends the clear-data, shutdown and unbind rows to confirmation
 * dialogs that are built once, kept in fields and reused; each confirm sends a command through
 * K6BlueTools and closes this activity. The update row asks the presenter for a server config
 * switch. Depending on that switch, it either shows a tip dialog first or opens the OTA screen
 * directly when the ring is connected.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.NoTitleCustomDialog;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.AppConfigData;
import com.nortaro.coolring.bean.UserConfigBean;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityMyRingBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.MyRingPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IMyRingView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.PointLog;
import com.nortaro.coolring.widget.IosSwitchButton;

public class MyRingActivity extends MultipleActivity<MyRingPresenter<IMyRingView>, IMyRingView> implements IMyRingView {
    /**
     * Bind status passed to the main model when the device is unbound.
     */
    public static final int DEFAULT_VALUE = 0;

    private ActivityMyRingBinding myRingBinding;

    /**
     * Read in initExtras. When true, unbinding also removes the Bluetooth bond for the stored
     * device address.
     */
    private boolean hasGesture;
    /**
     * Each dialog is created on first use and then reused, so its button listeners are attached
     * only once per activity.
     */
    private CustomDialogV2 shutdownDialog;
    private CustomDialogV2 removeDialog;
    private CustomDialogV2 clearDialog;

    @Override
    public final void initExtras(Bundle extras) {
        hasGesture = extras.getBoolean("hasGesture");
    }

    @Override
    public final View getRootView() {
        return myRingBinding.includeTitle.llMyTitle;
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
    public final View createContentView() {
        myRingBinding = ActivityMyRingBinding.inflate(getLayoutInflater());
        return myRingBinding.getRoot();
    }

    @Override
    public final BasePresenter createPresenter() {
        // presenter 通知目标view 对象
        return new MyRingPresenter<>(this);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.my_ring));
        // Reads myRingBinding, so createContentView must have run before initView.
        initPageData();
        // In right-to-left layouts, the three row arrows are replaced with mirrored icons.
        if (FontUtil.isRtl(mContext)) {
            myRingBinding.ivClearArrow.setImageResource(R.mipmap.icon_jt_rtl_right);
            myRingBinding.ivShutdownArrow.setImageResource(R.mipmap.icon_jt_rtl_right);
            myRingBinding.ivOtaArrow.setImageResource(R.mipmap.icon_jt_rtl_right);
        }

        // The low-battery switch is not listed here; its changes go through its own listener in
        // initPageData.
        myRingBinding.btUnbind.setOnClickListener(this);
        myRingBinding.rlCheckUpdate.setOnClickListener(this);
        myRingBinding.llClearData.setOnClickListener(this);
        myRingBinding.llShutdown.setOnClickListener(this);
        PointLog.logPoint("打开设备详情页---->");
    }

    private void initPageData() {
        // An unset preference reads as 1, so the reminder defaults to on; only the stored value 1
        // counts as on.
        int switchOn = SPUtils.getInt("LOW_BATTERY_REMINDER", 1);
        myRingBinding.swLowTip.setOpen(switchOn == 1 ? true : false);
        myRingBinding.tvDevName.setText(CEBlueSharedPreference.getDeviceName());
        myRingBinding.tvDevMac.setText(CEBlueSharedPreference.getDevAddress());
        // The update badge follows the global isNeedOta flag, which is checked again when the
        // update row is tapped.
        if (Constants.isNeedOta) {
            myRingBinding.ivOtaUpdateFlag.setVisibility(View.VISIBLE);
        } else {
            myRingBinding.ivOtaUpdateFlag.setVisibility(View.GONE);
        }

        String versionName = CEBlueSharedPreference.getSoftwareVersion();
        // 去掉第一个 '.' 及其后面紧跟的数字
        versionName = versionName.replaceFirst("\\.\\d+", "");
        // A stored version of 1.2.3 loses its first ".2" and is shown as V1.3; a version with no
        // dot is shown unchanged.
        myRingBinding.tvSoftwareVersion.setText("V" + versionName);

        myRingBinding.swLowTip.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                // Stored as 1 or 0 to match the default read in this method.
                int tip = isOpen ? 1 : 0;
                SPUtils.putInt("LOW_BATTERY_REMINDER", tip);
            }
        });
    }

    private void showDisConnectDialog() {
        // Built only on the first tap; later taps show the same dialog again.
        if (null == removeDialog) {
            removeDialog = DialogHelper.showDoubleDialogV2(mContext, getString(R.string.remove_device), getString(R.string.remove_device_for_app));
            removeDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeDialog.dismiss();
                }
            });
            removeDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 解绑操作
                    mPresenter.mainModel.bindWatchStatus(DEFAULT_VALUE);
                    // Before the ring is released, the connection error count and the stored AI
                    // request time and step are reset, and the phone and message push settings are
                    // set to "0".
                    MyApplication.getInstance().setConnectErrorCount(0);
                    SPUtils.putLong("PRE_REQUEST_AI_TIME", 0L);
                    SPUtils.put("PRE_REQUEST_AI_STEP", 0);
                    CEBlueSharedPreference.setAppDevicePushPhone("0");
                    CEBlueSharedPreference.setAppDevicePushMsg("0");
                    ToastUtil.showToast(WordUtil.getString(R.string.unbinding_successful));

                    // The bond is removed only when the page was opened with hasGesture true, and
                    // always before unbind is sent.
                    if (hasGesture) {
                        K6BlueTools.removeBond(CEBlueSharedPreference.getDevAddress());
                    }
                    K6BlueTools.unbind();
                    // The device address is read again here and posted, so observers of
                    // unbindHidLiveData learn which device was unbound.
                    MyLiveData.getInstance().unbindHidLiveData.postValue(CEBlueSharedPreference.getDevAddress());
                    AppUtils.disConnectDev();

                    removeDialog.dismiss();
                    // Once every unbind step has run, the page is finished by class through the
                    // app's activity manager.
                    ActivityManager.getAppManager().finishActivity(MyRingActivity.class);
                    PointLog.logPoint("解绑了设备---->");
                }
            });
        }
        removeDialog.show();
    }

    private void showClearDialog() {
        if (null == clearDialog) {
            clearDialog = DialogHelper.showDoubleDialogV2(mContext, getString(R.string.clear_data_tip), getString(R.string.clear_data_tip_stub));
            clearDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearDialog.dismiss();
                }
            });
            clearDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss, send the clear command, toast, then close the page, in that order.
                    clearDialog.dismiss();
                    K6BlueTools.clearData();
                    ToastUtil.showToast(WordUtil.getString(R.string.data_cleared));
                    ActivityManager.getAppManager().finishActivity(MyRingActivity.class);
                }
            });
        }
        clearDialog.show();
    }

    private void showShutdownDialog() {
        if (null == shutdownDialog) {
            shutdownDialog = DialogHelper.showDoubleDialogV2(mContext, getString(R.string.shutdown_dialog_tip), getString(R.string.shutdown_dialog_tip_stub));
            shutdownDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shutdownDialog.dismiss();
                }
            });
            shutdownDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shutdownDialog.dismiss();
                    // Same sequence as clearing data, but with the shutdown command.
                    K6BlueTools.shutDown();
                    ToastUtil.showToast(WordUtil.getString(R.string.turned_off));
                    ActivityManager.getAppManager().finishActivity(MyRingActivity.class);
                }
            });
        }
        shutdownDialog.show();
    }

    private void showOtaBatteryToast() {
        // Built fresh on each call, unlike the three cached dialogs; the same string is used for
        // both the title and the message.
        NoTitleCustomDialog dialog = DialogHelper.getNoTitleCustomDialog(mContext, WordUtil.getString(R.string.ota_update_tip), WordUtil.getString(R.string.ota_update_tip), "",
                WordUtil.getString(R.string.ok), 1);
        dialog.getLeftTv().setTextColor(mContext.getResources().getColor(R.color.C111));
        dialog.getRightTv().setTextColor(mContext.getResources().getColor(R.color.C111));
        dialog.goneLine();
        // Both buttons behave the same way: dismiss, then open the OTA screen if the ring is
        // connected, or show a disconnected toast otherwise.
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (K6BlueTools.isConnectOk()) {
                    readyGo(OtaUpgradeActivity.class);
                } else {
                    ToastUtil.show(R.string.CE_BLEDisConnect);
                }
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (K6BlueTools.isConnectOk()) {
                    readyGo(OtaUpgradeActivity.class);
                } else {
                    ToastUtil.show(R.string.CE_BLEDisConnect);
                }
            }
        });
        // Prevents a dialog from being shown on an activity that is already finishing.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }


    @Override
    public void onClick(View view) {
        // Passes the click to the base class first, then matches this page's row ids.
        super.onClick(view);
        int id = view.getId();
        if (id == com.nortaro.coolring.R.id.ll_clear_data) {
            showClearDialog();
        } else if (id == com.nortaro.coolring.R.id.ll_shutdown) {
            showShutdownDialog();
        } else if (id == com.nortaro.coolring.R.id.bt_unbind) {
            showDisConnectDialog();
        } else if (id == com.nortaro.coolring.R.id.rl_check_update) {
            // When no update is flagged, the row only shows a latest-version toast and the server
            // is not contacted.
            if (Constants.isNeedOta) {
                // 升级的服务器开关
                mPresenter.selectCutomerId("ChargingUpgradeSwitch", new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object t) {
                        // A null result does nothing: no dialog, no navigation and no toast.
                        if (null != t) {
                            UserConfigBean configBean = (UserConfigBean) t;
                            AppConfigData appConfigData = null;
                            if (null != configBean.getList() && !configBean.getList().isEmpty()) {
                                // Takes the first entry whose key is ChargingUpgradeSwitch; a null
                                // or empty list leaves appConfigData null.
                                for (int i = 0; i < configBean.getList().size(); i++) {
                                    AppConfigData configData = configBean.getList().get(i);
                                    if ("ChargingUpgradeSwitch".equals(configData.getConfigKey())) {
                                        appConfigData = configData;
                                        break;
                                    }
                                }
                            }
                            // Only the exact value "1" brings up the tip dialog. A missing entry
                            // or any other value, such as "0", goes straight to the connection
                            // check and the OTA screen.
                            if (null != appConfigData && "1".equals(appConfigData.getConfigValue())) {
                                showOtaBatteryToast();
                            } else {
                                if (K6BlueTools.isConnectOk()) {
                                    readyGo(OtaUpgradeActivity.class);
                                } else {
                                    ToastUtil.show(R.string.CE_BLEDisConnect);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCodeError(BaseEntity entity) {
                        // A server error code falls back to the same direct path as a switch that
                        // is off.
                        if (K6BlueTools.isConnectOk()) {
                            readyGo(OtaUpgradeActivity.class);
                        } else {
                            ToastUtil.show(R.string.CE_BLEDisConnect);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // A request failure also falls back to the direct OTA path, so the update
                        // stays reachable without the server switch.
                        if (K6BlueTools.isConnectOk()) {
                            readyGo(OtaUpgradeActivity.class);
                        } else {
                            ToastUtil.show(R.string.CE_BLEDisConnect);
                        }
                    }
                });
            } else {
                ToastUtil.show(R.string.CE_latest_version);
            }
        }
    }
}
