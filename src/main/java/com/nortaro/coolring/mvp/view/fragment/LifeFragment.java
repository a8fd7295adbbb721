/*
 * Drives the profile and ring-settings screen. It shows the signed-in user, the bound ring's name,
 * connection state and battery, and a list of feature rows. Each row's visibility comes from
 * device capability flags, remote config switches or local function flags. initData subscribes to
 * the shared MyLiveData streams so that Bluetooth status, battery, gesture, profile and
 * notification changes repaint the screen, and it routes every row's click to onClick. Remote
 * switches are read through presenter.selectCutomerld callbacks. resetLayout repaints the device
 * card from CEBlueSharedPreference and is reached from onResume, setUserVisibleHint, fixView and
 * the bind-status observer; the refreshStatus flag changes what it shows in the first seconds.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;

import com.hbzhou.open.flowcamera.util.DeviceUtil;
import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.CustomDialogV4;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.AppConfigData;
import com.nortaro.coolring.bean.UserConfigBean;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentLifeBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.LifePresenter;
import com.nortaro.coolring.mvp.view.activity.AutomaticHeartMonitoringActivity;
import com.nortaro.coolring.mvp.view.activity.AutomaticHeartO2Activity;
import com.nortaro.coolring.mvp.view.activity.CallNotificationActivity;
import com.nortaro.coolring.mvp.view.activity.CounterActivity;
import com.nortaro.coolring.mvp.view.activity.FamilyCareActivity;
import com.nortaro.coolring.mvp.view.activity.GestureConfigActivity;
import com.nortaro.coolring.mvp.view.activity.HomeMoreActivity;
import com.nortaro.coolring.mvp.view.activity.MessageNotificationActivity;
import com.nortaro.coolring.mvp.view.activity.MyOrderActivity;
import com.nortaro.coolring.mvp.view.activity.MyRingActivity;
import com.nortaro.coolring.mvp.view.activity.NightModeSetActivity;
import com.nortaro.coolring.mvp.view.activity.PersonalInfoActivity;
import com.nortaro.coolring.mvp.view.activity.ScreenBrightnessSetActivity;
import com.nortaro.coolring.mvp.view.activity.SetTargetActivityV2;
import com.nortaro.coolring.mvp.view.activity.StatusReminderActivity;
import com.nortaro.coolring.mvp.view.activity.TimeSettingActivity;
import com.nortaro.coolring.mvp.view.activity.UnitSettingActivity;
import com.nortaro.coolring.mvp.view.activity.UsingHelpActivity;
import com.nortaro.coolring.mvp.view.activity.WearingSettingsActivity;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ILifeView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.utils.AppUtils;
import com.tenmeter.smlibrary.utils.SMGameClient;

/**
 * Serves as the presenter's ILifeView, as the pull-to-refresh listener and as the single click
 * handler for every row.
 */
public class LifeFragment extends MultipleFragment<LifePresenter<ILifeView>, ILifeView> implements ILifeView, OnRefreshListener, View.OnClickListener {

    /**
     * Assigned in createView and used by almost every method. Apart from resetLayout, the methods
     * here assume createView has already run.
     */
    private FragmentLifeBinding binding;//布局类
    private CustomDialogV4 tipDialog;

    //实现创建P层
    @Override
    public final BaseFmPresenter createPresenter() {
        // Passing this gives the presenter the ILifeView callbacks of this fragment.
        return new LifePresenter<ILifeView>(this);
    }

    @Override
    public final View createView() {
        // Inflates with the fragment's own inflater and no parent; the returned root is handed to
        // the base class as the fragment's view.
        binding = FragmentLifeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * Keeps the restart-Bluetooth dialog so showRestartBluetoothDialog builds a new one only when
     * none is showing, and so the connected branch of the status observer can dismiss and clear
     * it.
     */
    private CustomDialogV2 belErrorDialog;
    private boolean isOpen = true;
    /**
     * Starts true and is cleared only inside the delayed gesture reset. After that runnable has
     * run, later connected statuses skip the reset.
     */
    private boolean specialOperations = true;//A8机型的手势重置只执行一次

    /**
     * 初始化数据及控件
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        // Fills the profile card before any observer is registered, so the card is populated even
        // if no user-info event arrives.
        setUserInfo();
        binding.refreshLayout.setOnRefreshListener(this);
        // LiveData delivers only while this fragment is at least started, sends the latest value
        // again on each activation and removes the observer on destroy. A status can therefore
        // repaint the card more than once.
        MyLiveData.getInstance().bindStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // The title is updated before the error checks, so even status 257 or 133
                // refreshes the device name.
                if (TextUtils.isEmpty(CEBlueSharedPreference.getDeviceName())) {
                    binding.tvDevName.setText(getString(R.string.my_ring));
                } else {
                    binding.tvDevName.setText(getString(R.string.my_ring) + " (" + CEBlueSharedPreference.getDeviceName() + ")");
                }
                // Statuses 257 and 133 return early: the dot, status text, divider and device card
                // keep their previous look, and neither the delayed key query nor resetLayout runs
                // for them.
                if (status == 257) {//蓝牙严重异常，提示重启蓝牙
                    showRestartBluetoothDialog();
                    return;
                } else if (status == 133) {
                    showRestartBluetoothTip();
                    return;
                }
                // The divider is visible only for status 1; any other value that gets past the
                // early returns hides it.
                binding.viewLine.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
                // Status 0 shows the reconnect icon with the disconnected text. Status 2 shows the
                // gray dot with the connecting text. Every other value left after 257 and 133 (1,
                // or for example 3) falls into the connected branch.
                if (status == 0) {
                    binding.llDot.setBackgroundResource(R.mipmap.ic_reconnect);
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.C183));
                    binding.tvStatus.setText(R.string.CE_Disconnected);
                } else if (status == 2) {
                    binding.llDot.setBackgroundResource(R.drawable.dot_gray);
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.C12));
                    binding.tvStatus.setText(R.string.CE_Connecting);
                } else {
                    // Closing and clearing the dialog lets a later 257 status build a new dialog
                    // in showRestartBluetoothDialog.
                    if (belErrorDialog != null) {
                        // Dismissing and nulling the dialog lets the next 257 status build a fresh
                        // dialog.
                        belErrorDialog.dismiss();
                        belErrorDialog = null;
                    }
                    binding.llDot.setBackgroundResource(R.drawable.dot_green);
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.C12));
                    binding.tvStatus.setText(R.string.CE_Connected);
                    //连接成功，检查各功能开关
                    checkCivPhotoOpen();
                    checkCivTimeFormat();
                    checkCivStateReminder();
                    checkNightMode();
                    checkScreenBrightness();
                    checkCivCounter();
                    checkSleepingHeartRateSwitch();
                    // The stored device type is passed through Integer.parseInt, so it must hold a
                    // decimal integer string; any other text throws NumberFormatException here.
                    GlideAppUtils.loadImage(getSelfActivity(), AppUtils.getDevTypeSrc(Integer.parseInt(CEBlueSharedPreference.getDeviceType()), CEBlueSharedPreference.getCustomerId()), binding.ivRing, R.mipmap.icon_ring2, R.mipmap.icon_ring2);
                    // Runs only when DeviceUtil.getDeviceModel() returns "A8" and the reset has
                    // not yet run. Two seconds later it stores 0 under GESTURE_CONTROL_KEY, sends
                    // a gesture config of 0 to the ring and blanks the gesture row, which is the
                    // same label gestureOptions(0) would give.
                    if ("A8".equals(DeviceUtil.getDeviceModel()) && specialOperations) {
                        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SPUtils.putInt("GESTURE_CONTROL_KEY", 0);
                                K6BlueTools.setK6_DATA_TYPE_GESTURE_CONFIG(new K6_DATA_TYPE_GESTURE_CONFIG(0));
                                specialOperations = false;
                                binding.civGesture.setDefaultContent("");
                            }
                        }, 2000);

                    }
                }

                // Every status that gets past the early returns queues its own 20-second key
                // query, including disconnected and connecting. Three status changes within 20
                // seconds therefore lead to three selectGetDataKey calls.
                MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //查询数据密钥
                        presenter.selectGetDataKey();
                    }
                }, 20000);//延时20秒
                // While refreshStatus is still false, resetLayout does not write a disconnected
                // label.
                resetLayout(refreshStatus);//整体的状态响应

            }
        });
        // While charging, the charging icon replaces the progress bar; otherwise the bar is shown.
        // Either way the percentage is applied. For example, battery 42 sets the bar to 42 and the
        // text to "42%".
        MyLiveData.getInstance().batteryLiveData.observe(this, new Observer<K6_DATA_TYPE_BATTERY_INFO>() {
            @Override
            public void onChanged(K6_DATA_TYPE_BATTERY_INFO infoObject) {
                if (infoObject.isChargerStatus()) {
                    binding.ivBatteryCharging.setVisibility(View.VISIBLE);
                    binding.batteryPb.setVisibility(View.GONE);
                } else {
                    binding.ivBatteryCharging.setVisibility(View.GONE);
                    binding.batteryPb.setVisibility(View.VISIBLE);
                }
                binding.batteryPb.setProgress(infoObject.getBattery());
                binding.tvElectrical.setText(infoObject.getBattery() + "%");
            }
        });
        // The emitted value is ignored. The row is painted from the persisted GESTURE_CONTROL_KEY
        // (default 0), so any positive stored value reads as open.
        MyLiveData.getInstance().gestureLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer gestureState) {
                gestureOptions(SPUtils.getInt("GESTURE_CONTROL_KEY", 0));
            }
        });
        // Any user-info emission reloads the profile card from the local database, not from the
        // emitted object.
        MyLiveData.getInstance().userInfo.observe(this, new Observer<UserInfoTb>() {
            @Override
            public void onChanged(UserInfoTb userInfoTb) {
                //更新信息
                setUserInfo();
            }
        });

        //取消绑定的广播
        MyLiveData.getInstance().unbindHidLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //消息通知
                int type = CEBlueSharedPreference.getAppDevicePushMsg();
                binding.civMsgNotification.setDefaultContent(type == 1 ? WordUtil.getString(R.string.open) : "");
                //来电提醒
                boolean statusCall = CEBlueSharedPreference.getAppDevicePushPhone() == 1;
                binding.civCallNotification.setDefaultContent(statusCall ? WordUtil.getString(R.string.open) : "");
            }
        });

        //消息通知
        int type = CEBlueSharedPreference.getAppDevicePushMsg();
        binding.civMsgNotification.setDefaultContent(type == 1 ? WordUtil.getString(R.string.open) : "");
        MyLiveData.getInstance().messageNotificationLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {//开启关闭
                binding.civMsgNotification.setDefaultContent(status ? WordUtil.getString(R.string.open) : "");
            }
        });
        //来电提醒
        boolean status = CEBlueSharedPreference.getAppDevicePushPhone() == 1;
        binding.civCallNotification.setDefaultContent(status ? WordUtil.getString(R.string.open) : "");
        MyLiveData.getInstance().callNotificationLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {//开启关闭
                if (status) {
                    binding.civCallNotification.setDefaultContent(WordUtil.getString(R.string.open));
                } else {
                    binding.civCallNotification.setDefaultContent("");
                }
            }
        });
        MyLiveData.getInstance().nightModeLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {//开启关闭
                // Converts the Boolean to 1 or 0 because handNightModeSwitch treats any positive
                // value as open.
                handNightModeSwitch(status?1:0);
            }
        });
        // Calling this during initData runs resetLayout at once with refreshStatus false. That
        // first paint also starts the five-second timer that later sets refreshStatus.
        setUserVisibleHint(true);
        // Only the photo switch is checked at start-up; the other remote switches wait for a
        // connected status or a pull-to-refresh.
        checkCivPhotoOpen();
        // All rows share onClick, which dispatches on the clicked view's id.
        binding.rlConnected.setOnClickListener(this);
        binding.civAutoHeartSet.setOnClickListener(this);
        binding.civGesture.setOnClickListener(this);
        binding.civWearingSettings.setOnClickListener(this);
        binding.civMsgNotification.setOnClickListener(this);
        binding.civCallNotification.setOnClickListener(this);
        binding.civPhoto.setOnClickListener(this);
        binding.pInfoView.rlInfoView.setOnClickListener(this);
        binding.civTarget.setOnClickListener(this);
        binding.civUnit.setOnClickListener(this);
        binding.civUseHelp.setOnClickListener(this);
        binding.civMyOrder.setOnClickListener(this);
        binding.civMore.setOnClickListener(this);
        binding.civFamilyCare.setOnClickListener(this);
        binding.civMsGames.setOnClickListener(this);
        binding.civFindDevice.setOnClickListener(this);
        binding.tvStatus.setOnClickListener(this);
        binding.civTimeSetting.setOnClickListener(this);
        binding.civStatusReminder.setOnClickListener(this);
        binding.civScreenBrightness.setOnClickListener(this);
        binding.civNightMode.setOnClickListener(this);
        binding.civCounter.setOnClickListener(this);
        //已连接时同步数据
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.requestDataSYNC();
        }
    }

    /**
     * False until five seconds after the first resetLayout call. While it is false, a stored
     * disconnected state leaves the status text as it was. Nothing in this class sets it back to
     * false.
     */
    private boolean refreshStatus;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //重连
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.requestDataSYNC();
        }
        // presenter.openScanBlueActivity runs on every pull, whether or not the ring is connected,
        // and before the direct reconnect below.
        presenter.openScanBlueActivity();
        // fixView re-enters onResume, which repaints the device card with the current
        // refreshStatus.
        fixView();
        K6BlueTools.reConnectDevDirect();
        checkCivPhotoOpen();
        checkCivTimeFormat();
        checkCivStateReminder();
        checkNightMode();
        checkScreenBrightness();
        checkCivCounter();
        // The family-care flag is re-read only here and in onStart.
        findCareStatus();
        setUserInfo();
        checkSleepingHeartRateSwitch();
        //查询数据密钥
        presenter.selectGetDataKey();
        binding.refreshLayout.finishRefresh();
    }

    /**
     * 检查夜间模式开关
     */
    private void checkNightMode() {
        // Without a presenter the row keeps its current visibility.
        if (presenter == null) {
            return;
        }
        // The first list entry whose key equals the switch name decides the row: value "0" shows
        // it, while any other value, a missing entry, a failure or a code error hides it. A null
        // result leaves visibility unchanged. For example, [{NightModeSwitch,"0"}] gives VISIBLE
        // and [{NightModeSwitch,"1"}] gives GONE.
        presenter.selectCutomerld("NightModeSwitch", new OnLoadDataListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    UserConfigBean bean = (UserConfigBean) obj;
                    AppConfigData recordBean = null;
                    if (bean.getList() != null && !bean.getList().isEmpty()) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            AppConfigData data = bean.getList().get(i);
                            if ("NightModeSwitch".equals(data.getConfigKey())) {
                                recordBean = data;
                                break;
                            }
                        }
                    }
                    if (recordBean != null && "0".equals(recordBean.getConfigValue())) {
                        binding.civNightMode.setVisibility(View.VISIBLE);
                    } else {
                        binding.civNightMode.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure() {
                binding.civNightMode.setVisibility(View.GONE);
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                binding.civNightMode.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 检查屏幕亮度开关
     */
    private void checkScreenBrightness() {
        if (presenter == null) {
            return;
        }
        // Same rule as the night-mode switch: only an entry with value "0" shows the brightness
        // row.
        presenter.selectCutomerld("ScreenBrightnessSwitch", new OnLoadDataListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    UserConfigBean bean = (UserConfigBean) obj;
                    AppConfigData recordBean = null;
                    if (bean.getList() != null && !bean.getList().isEmpty()) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            AppConfigData data = bean.getList().get(i);
                            if ("ScreenBrightnessSwitch".equals(data.getConfigKey())) {
                                recordBean = data;
                                break;
                            }
                        }
                    }
                    if (recordBean != null && "0".equals(recordBean.getConfigValue())) {
                        binding.civScreenBrightness.setVisibility(View.VISIBLE);
                    } else {
                        binding.civScreenBrightness.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure() {
                binding.civScreenBrightness.setVisibility(View.GONE);
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                binding.civScreenBrightness.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 检查计时器开关
     */
    private void checkCivCounter() {
        if (presenter == null) {
            return;
        }
        // Same "0 shows" rule. When the row is shown, a counter sync is also requested from the
        // ring, so the value is fetched only while the row can display it.
        presenter.selectCutomerld("CounterSwitch", new OnLoadDataListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    UserConfigBean bean = (UserConfigBean) obj;
                    AppConfigData recordBean = null;
                    if (bean.getList() != null && !bean.getList().isEmpty()) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            AppConfigData data = bean.getList().get(i);
                            if ("CounterSwitch".equals(data.getConfigKey())) {
                                recordBean = data;
                                break;
                            }
                        }
                    }
                    if (recordBean != null && "0".equals(recordBean.getConfigValue())) {
                        binding.civCounter.setVisibility(View.VISIBLE);
                        K6BlueTools.requestCounterSYNC();
                    } else {
                        binding.civCounter.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure() {
                binding.civCounter.setVisibility(View.GONE);
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                binding.civCounter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 检查状态提醒开关
     */
    private void checkCivStateReminder() {
        if (presenter == null) {
            return;
        }
        // Read from a local function table keyed by the stored customer id, so the result is
        // immediate and no callback is involved.
        boolean status = AppUtils.getFunctionByKey("FunctionReminderSwitch", CEBlueSharedPreference.getCustomerId());
        if (status) {
            binding.civStatusReminder.setVisibility(View.VISIBLE);
        } else {
            binding.civStatusReminder.setVisibility(View.GONE);
        }
    }

    /**
     * 检查时间格式的开关
     */
    private void checkCivTimeFormat() {
        if (presenter == null) {
            return;
        }
        // The opposite polarity from the switches above: only "1" shows the time row, matching the
        // in-line note that 1 means on and 0 means off.
        presenter.selectCutomerld("TimeformatSwitch", new OnLoadDataListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    UserConfigBean bean = (UserConfigBean) obj;
                    AppConfigData recordBean = null;
                    if (bean.getList() != null && !bean.getList().isEmpty()) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            AppConfigData data = bean.getList().get(i);
                            if ("TimeformatSwitch".equals(data.getConfigKey())) {
                                recordBean = data;
                                break;
                            }
                        }
                    }
                    //开关 状态 1开启 0 关闭
                    if (recordBean != null && "1".equals(recordBean.getConfigValue())) {
                        binding.civTimeSetting.setVisibility(View.VISIBLE);
                    } else {
                        binding.civTimeSetting.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure() {
                binding.civTimeSetting.setVisibility(View.GONE);
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                binding.civTimeSetting.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 检查拍照开关
     */
    private void checkCivPhotoOpen() {
        if (presenter == null) {
            return;
        }
        // Only an explicit "0" hides the photo row. A missing entry, any other value, a failure or
        // a code error all leave it visible, so the photo row defaults to shown while the other
        // remote switches default to hidden.
        presenter.selectCutomerld("GestureCameraSwitch", new OnLoadDataListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    UserConfigBean bean = (UserConfigBean) obj;
                    AppConfigData recordBean = null;
                    if (bean.getList() != null && !bean.getList().isEmpty()) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            AppConfigData data = bean.getList().get(i);
                            if ("GestureCameraSwitch".equals(data.getConfigKey())) {
                                recordBean = data;
                                break;
                            }
                        }
                    }
                    //开关 状态 1开启 0 关闭
                    //检查拍照功能开关
                    if (recordBean != null && "0".equals(recordBean.getConfigValue())) {
                        binding.civPhoto.setVisibility(View.GONE);
                    } else {
                        binding.civPhoto.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure() {
                binding.civPhoto.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                binding.civPhoto.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 检查游戏
     */
    private void checkCivGamesOpen() {
        // Reached only from functionControl when the ring reports game support.
        if (presenter == null) {
            return;
        }
        // An explicit "0" hides both the games and the order rows. Otherwise the games row is
        // shown and the mini-game client is initialised, and failures hide both rows.
        presenter.selectCutomerld("GestureGameSwitch", new OnLoadDataListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    UserConfigBean bean = (UserConfigBean) obj;
                    AppConfigData recordBean = null;
                    if (bean.getList() != null && !bean.getList().isEmpty()) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            AppConfigData data = bean.getList().get(i);
                            if ("GestureGameSwitch".equals(data.getConfigKey())) {
                                recordBean = data;
                                break;
                            }
                        }
                    }
                    //开关 状态 1开启 0 关闭
                    if (recordBean != null && "0".equals(recordBean.getConfigValue())) {
                        binding.civMsGames.setVisibility(View.GONE);
                        binding.civMyOrder.setVisibility(View.GONE);
                    } else {
                        binding.civMsGames.setVisibility(View.VISIBLE);
                        // The order row is hidden when the JaProductManual function flag is true
                        // for the stored customer id.
                        binding.civMyOrder.setVisibility(AppUtils.getFunctionByKey("JaProductManual", CEBlueSharedPreference.getCustomerId()) ? View.GONE : View.VISIBLE);
                        //初始化游戏
                        presenter.initSmGame();
                    }
                }
            }

            @Override
            public void onFailure() {
                binding.civMsGames.setVisibility(View.GONE);
                binding.civMyOrder.setVisibility(View.GONE);
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                binding.civMsGames.setVisibility(View.GONE);
                binding.civMyOrder.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 检查睡眠心率开关
     */
    private void checkSleepingHeartRateSwitch() {
        if (presenter == null) {
            return;
        }
        // Writes a process-wide flag in Constants instead of a view, so other screens that read
        // IS_24H_SLEEP_HEAR see the result. Only "1" sets it true. A failure or code error sets it
        // false, and a null result leaves it unchanged.
        presenter.selectCutomerld("SleepingHeartRateSwitch", new OnLoadDataListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    UserConfigBean bean = (UserConfigBean) obj;
                    AppConfigData recordBean = null;
                    if (bean.getList() != null && !bean.getList().isEmpty()) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            AppConfigData data = bean.getList().get(i);
                            if ("SleepingHeartRateSwitch".equals(data.getConfigKey())) {
                                recordBean = data;
                                break;
                            }
                        }
                    }
                    Constants.IS_24H_SLEEP_HEAR = recordBean != null && "1".equals(recordBean.getConfigValue());
                }
            }

            @Override
            public void onFailure() {
                Constants.IS_24H_SLEEP_HEAR = false;
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                Constants.IS_24H_SLEEP_HEAR = false;
            }
        });
    }

    /**
     * 查看关注状态
     */
    private void findCareStatus() {
        // Skips the network query while the family-care row is hidden.
        if (binding.civFamilyCare.getVisibility() == View.GONE) {
            return;
        }
        presenter.findCorrelationStatus(new OnLoadDataListener() {
            @Override
            public void onSuccess(Object obj) {
                // The result is cast to String. Any value other than "0", including null, shows
                // the update flag; a failure leaves the flag as it was.
                String status = (String) obj;
                binding.civFamilyCare.showUpdateFlag(!"0".equals(status));
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
            }
        });
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // An empty stored userId means no login: the card shows the default female icon and the
        // register/login text.
        if (!TextUtils.isEmpty(SPUtils.getString("userId", ""))) {
            String id = SPUtils.getString("userId", "");
            //从本地数据库读取用户信息
            UserInfoTb infoBean = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(id);
            userType = infoBean.getUserType();
            // Marks this user as past first login; for user id 123 the key is "first_login_123".
            SPUtils.putBoolean("first_login_" + infoBean.getUserId(), false);
            //用户头像
            GlideAppUtils.loadCircleImage(mContext, infoBean.getHeadIcon(), binding.pInfoView.ivHead, infoBean.getSex() == Constants.USERSEX.MALE ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female);
            //用户名称
            binding.pInfoView.tvName.setText(TextUtils.isEmpty(infoBean.getNickName()) ? WordUtil.getString(R.string.home_title_name) : infoBean.getNickName());
            binding.pInfoView.tvUserId.setText("ID: " + infoBean.getUserId());
        } else {
            binding.pInfoView.ivHead.setImageResource(R.mipmap.icon_female);
            binding.pInfoView.tvName.setText(R.string.register_login);
        }
    }

    @Override
    public void changeBleName() {
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDeviceName())) {
            binding.tvDevName.setText(WordUtil.getString(R.string.my_ring));
        } else {
            binding.tvDevName.setText(WordUtil.getString(R.string.my_ring) + " (" + CEBlueSharedPreference.getDeviceName() + ")");
        }
    }

    /**
     * 设备信息
     *
     * @param resetLayout 未连接时是否显示断开状态
     */
    private void resetLayout(boolean resetLayout) {
        // Guards against calls that arrive before createView has set the binding, such as an early
        // setUserVisibleHint.
        if (binding == null) {
            return;
        }
        // An empty stored device address means no ring is bound, so the empty-device panel
        // replaces the device card.
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
            binding.rlNoDev.setVisibility(View.VISIBLE);
            binding.rlDevInfo.setVisibility(View.GONE);
        } else {
            GlideAppUtils.loadImage(getSelfActivity(), AppUtils.getDevTypeSrc(Integer.parseInt(CEBlueSharedPreference.getDeviceType()), CEBlueSharedPreference.getCustomerId()), binding.ivRing, R.mipmap.icon_ring2, R.mipmap.icon_ring2);
            binding.rlNoDev.setVisibility(View.GONE);
            binding.rlDevInfo.setVisibility(View.VISIBLE);
            // Connection state comes from stored preferences: 1 paints connected and 2 paints
            // connecting. Any other value paints disconnected only when the resetLayout argument
            // is true, which makes a stale disconnect invisible during the first five seconds.
            if (CEBlueSharedPreference.getkey_connect_states() == 1) {// 已经链接
                binding.llDot.setBackgroundResource(R.drawable.dot_green);
                binding.tvStatus.setText(WordUtil.getString(R.string.CE_Connected));
                binding.tvStatus.setTextColor(getResources().getColor(R.color.C12));
            } else if (CEBlueSharedPreference.getkey_connect_states() == 2) {// 正在链接
                binding.tvStatus.setText(R.string.CE_Connecting);
                binding.llDot.setBackgroundResource(R.drawable.dot_gray);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.C12));
            } else if (resetLayout) {// 无链接
                binding.tvStatus.setText(WordUtil.getString(R.string.CE_Disconnected));
                binding.llDot.setBackgroundResource(R.mipmap.ic_reconnect);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.C183));
            }
        }
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDeviceName())) {
            binding.tvDevName.setText(getString(R.string.my_ring));
        } else {
            binding.tvDevName.setText(getString(R.string.my_ring) + " (" + CEBlueSharedPreference.getDeviceName() + ")");
        }
        // The percentage text is always updated but is visible only while connected.
        binding.tvElectrical.setText(CEBlueSharedPreference.getKEY_DEVICEBATTERY() + "%");
        if (CEBlueSharedPreference.getkey_connect_states() != 1) {
            binding.batteryPb.setVisibility(View.GONE);
            binding.tvElectrical.setVisibility(View.GONE);
            binding.ivBatteryCharging.setVisibility(View.GONE);
        } else {
            binding.tvElectrical.setVisibility(View.VISIBLE);
            // The stored battery string goes through Integer.parseInt and must be numeric here.
            binding.batteryPb.setProgress(Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()));
            // The bar is shown only when the charging icon is hidden, so the charging state set by
            // the battery observer wins.
            binding.batteryPb.setVisibility(binding.ivBatteryCharging.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        // For Arabic and Persian the mirrored battery frame is used and the 11 px padding moves to
        // the left side; other languages pad 11 px on the right.
        if ("ar".equals(LanguageUtils.getLanguage(mContext)) || "fa".equals(LanguageUtils.getLanguage(mContext))) {
            binding.batteryPb.setBackgroundResource(R.mipmap.ic_battery_left);
            binding.batteryPb.setPadding(11, 4, 4, 4);
        } else {
            binding.batteryPb.setBackgroundResource(R.mipmap.ic_battery);
            binding.batteryPb.setPadding(4, 4, 11, 4);
        }
        // Only right-to-left layouts swap in the mirrored arrows; left-to-right keeps the arrows
        // from the layout file.
        if (FontUtil.isRtl(mContext)) {
             binding.ivRight.setImageResource(R.mipmap.icon_jt_rtl_right);
             binding.pInfoView.ivArrow.setImageResource(R.mipmap.icon_jt_rtl_right);
        }
        // Each call queues another five-second runnable. All of them only set the flag to true, so
        // extra runs have no further effect.
        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshStatus = true;
            }
        }, 5000);


    }

    /**
     * 刷新界面
     */
    @Override
    public void fixView() {
        // Calls onResume directly, so the base-class onResume runs again and resetLayout repaints
        // the card.
        onResume();
    }

    @Override
    public void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL control) {
        // A null control is treated as a ring with no features: the gesture, games, order,
        // notification, call and wearing rows are hidden and O2Onoff becomes false.
        if (control != null && control.isHasGestureSupported()) {//手势控制
            binding.civGesture.setVisibility(View.VISIBLE);
        } else {
            binding.civGesture.setVisibility(View.GONE);
        }
        if (control != null && control.isHasGame()) {//游戏
            // The ring's game capability only makes the games row possible; the remote switch
            // checked in checkCivGamesOpen then decides.
            checkCivGamesOpen();
        } else {
            binding.civMsGames.setVisibility(View.GONE);
            binding.civMyOrder.setVisibility(View.GONE);
        }
        //血氧模式
        O2Onoff = control != null && control.isO2AutoSwitch();
        setAutoState();
        if (control != null && control.isHasNotifySupported()) {//消息通知开关
            binding.civMsgNotification.setVisibility(View.VISIBLE);
        } else {
            binding.civMsgNotification.setVisibility(View.GONE);
        }
        if (control != null && control.isHasIncomingCallSupported()) {//来电通知,来电提醒
            binding.civCallNotification.setVisibility(View.VISIBLE);
            // The phone-state listener starts only if READ_PHONE_STATE is already granted; no
            // permission request is made here.
            if (XXPermissions.isHasPermission(getSelfContext(), "android.permission.READ_PHONE_STATE")) {
                K6BlueTools.startPhoneStateListener();
            }
        } else {
            binding.civCallNotification.setVisibility(View.GONE);
        }
        // Stored for the gesture row, which passes it to GestureConfigActivity.
        isTouchScreen = control != null && control.isTouchScreen();
        //手腕方位检查
        binding.civWearingSettings.setVisibility(control != null && control.isHasLeftRightHandSupported() ? View.VISIBLE : View.GONE);
        //指定客户隐藏自动测量
        binding.civAutoHeartSet.setVisibility("838".equals(CEBlueSharedPreference.getCustomerId()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void handNightModeSwitch(int nightMode) {
        // Any positive value reads as open; zero or a negative value leaves the row text blank.
        binding.civNightMode.setDefaultContent(nightMode > 0 ? WordUtil.getString(R.string.open) : "");
    }


    private boolean isTouchScreen;

    @Override
    public void gestureOptions(int control) {
        // Same rule as night mode: a positive control value shows open.
        binding.civGesture.setDefaultContent(control > 0 ? WordUtil.getString(R.string.open) : "");
    }

    /**
     * Set by functionControl; defaults to false until the ring reports its function flags.
     */
    private boolean O2Onoff;

    // 设置lifeFragment设置栏的开启状态
    private void setAutoState() {
        // With O2 support the row reads open if either the heart-rate or the O2 auto switch is 1;
        // without it only the heart-rate switch counts. For heart-rate 0 and O2 1, the row shows
        // open when O2Onoff is true and is blank when it is false.
        if (O2Onoff) {
            if (presenter.getHeart_auto_switch().getAutoHROnoff() == 1 || presenter.getHeart_auto_switch().getAutoO2noff() == 1) {
                binding.civAutoHeartSet.setDefaultContent(WordUtil.getString(R.string.open));
            } else {
                binding.civAutoHeartSet.setDefaultContent("");
            }
        } else {
            if (presenter.getHeart_auto_switch().getAutoHROnoff() == 1) {
                binding.civAutoHeartSet.setDefaultContent(WordUtil.getString(R.string.open));
            } else {
                binding.civAutoHeartSet.setDefaultContent("");
            }
        }
    }

    /**
     * 用户类型
     */
    private int userType;

    @Override
    public void onStart() {
        // onStart re-reads the auto switches and the family-care flag, which picks up changes made
        // in activities opened from this screen.
        super.onStart();
        //检测自动测量开关
        setAutoState();
        findCareStatus();
        // Clears the flag that the games click sets just before launching the game list, so it is
        // false again once this fragment restarts.
        presenter.isStartGame = false;
        refreshSMUserInfo();
    }

    private void refreshSMUserInfo() {
        // The mini-game user info is refreshed only while the games row is visible.
        if (binding.civMsGames.getVisibility() == View.VISIBLE) {
            presenter.refreshSMUserInfo();
        }
    }

    /**
     * 监听Fragment的隐藏和显示状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible case repaints, passing the current refreshStatus.
        if (isVisibleToUser) {//Fragment显示的时候，刷新UI
            resetLayout(refreshStatus);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when this fragment is re-shown by a show or hide transaction; hiding does nothing.
        if (!hidden) {
            fixView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新设备信息
        resetLayout(refreshStatus);
    }

    @Override
    public void onClick(View v) {
        // View ids are compared against the app module's R, while strings and drawables come from
        // the common library's R. With a bound ring this opens the ring page and passes whether
        // the gesture row is visible; without one it goes to scanning.
        if (v.getId() == com.nortaro.coolring.R.id.rl_connected) {
            if (!TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
                Bundle objectMap = new Bundle();
                objectMap.putBoolean("hasGesture", binding.civGesture.getVisibility() == View.VISIBLE);
                openActivityWithBundle(MyRingActivity.class, objectMap);
            } else {//去扫描
                presenter.openScanBlueActivity();
            }
        } else if (v.getId() == com.nortaro.coolring.R.id.tv_status) {
            // Acts only when the status text equals the disconnected string. It then calls the
            // scan entry, disconnects and reconnects directly 500 ms later.
            if (binding.tvStatus.getText().toString().equals(WordUtil.getString(R.string.CE_Disconnected))) {
                //跳转到扫描连接界面
                presenter.openScanBlueActivity();
                K6BlueTools.disConnectDev("点击重新链接");
                MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        K6BlueTools.reConnectDevDirect();
                    }
                }, 500);
            }
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_autoHeartSet) {
            //血氧模式
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }
            openActivity(O2Onoff ? AutomaticHeartO2Activity.class : AutomaticHeartMonitoringActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_gesture) {
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }
            // The gesture row requires a connection and a ring that is not charging according to
            // AppUtils.battery_info. The stored battery must also be above 5: 5 shows the
            // low-battery toast, 6 opens the page.
            K6_DATA_TYPE_BATTERY_INFO infoObject = AppUtils.battery_info;
            if (infoObject != null && infoObject.isChargerStatus()) {
                ToastUtil.showToast(R.string.charging_cannot_used);
                return;
            }
            if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 5) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isTouchScreen", isTouchScreen);
                openActivityWithBundle(GestureConfigActivity.class, bundle);
            } else {
                ToastUtil.showToast(R.string.battery_low_tip);
            }
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_wearing_settings) {
            openActivity(WearingSettingsActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_photo) {
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }
            presenter.requestTakePhotoPermission();
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_find_device) {
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }
            // Shows the find-device loader and then sends the find command; both require a
            // connection.
            FitLoader.showStyleFindDevice(mContext);
            K6BlueTools.sendFindDevice();
        } else if (v.getId() == com.nortaro.coolring.R.id.p_info_view) {
            openActivity(PersonalInfoActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_target) {
            openActivity(SetTargetActivityV2.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_unit) {
            openActivity(UnitSettingActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_use_help) {
            openActivity(UsingHelpActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_my_order) {
            openActivity(MyOrderActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_more) {
            openActivity(HomeMoreActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_msg_notification) {
            openActivity(MessageNotificationActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_call_notification) {
            openActivity(CallNotificationActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_family_care) {
            // Guests are sent to login instead of the family-care page.
            if (AppUtils.isTourist()) {
                presenter.goToLogin(getSelfContext());
                return;
            }
            openActivity(FamilyCareActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_ms_games) {
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }
            // The games row uses the same connection, charging and battery-above-5 checks as the
            // gesture row.
            K6_DATA_TYPE_BATTERY_INFO infoObject = AppUtils.battery_info;
            if (infoObject != null && infoObject.isChargerStatus()) {
                ToastUtil.showToast(R.string.charging_cannot_used);
                return;
            }
            if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 5) {
                // isStartGame is set before the game list opens; onStart clears it again.
                presenter.isStartGame = true;
                SMGameClient.getInstance().startGameList(mActivity);
            } else {
                ToastUtil.showToast(R.string.battery_low_tip);
            }
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_time_setting) {
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }
            openActivity(TimeSettingActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_status_reminder) {
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }
            openActivity(StatusReminderActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_screen_brightness) {
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }
            openActivity(ScreenBrightnessSetActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_night_mode) {
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }
            openActivity(NightModeSetActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.civ_counter) {
            // The counter page opens with no connection check, unlike the other ring settings.
            openActivity(CounterActivity.class);
        }
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void showCounter(int count) {
        // Shows the count as plain decimal text, for example 7 as "7".
        binding.civCounter.setDefaultContent(count + "");
    }

    /*蓝牙连接异常时的提示弹窗*/
    private void showRestartBluetoothTip() {
        // Each call builds a new bottom sheet and keeps no reference to it, so only its OK button
        // or a touch outside closes it.
        CustomBottomSheetDialog bottomSheetDialog = DialogHelper.getBottomSheetDialog(mContext, R.layout.layout_view_help_tip);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.showBottomView(View.GONE);
        StateButton btn_ok = (StateButton) bottomSheetDialog.getCustomLayout().findViewById(R.id.bt_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /*严重的蓝牙异常时弹窗*/
    private void showRestartBluetoothDialog() {
        // A new dialog is built only when none exists or the previous one has been closed, which
        // prevents stacking on repeated 257 statuses.
        if (belErrorDialog == null || !belErrorDialog.isShowing()) {
            belErrorDialog = DialogHelper.showDoubleDialogV2(mContext, "", getString(R.string.restart_bluetooth_tip));
            belErrorDialog.getLeftTv().setText(R.string.CE_Cancel);
            belErrorDialog.getRightTv().setText(R.string.Comment_sure);
            belErrorDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check matters because the connected branch of the status observer
                    // may already have cleared belErrorDialog.
                    if (belErrorDialog != null) {
                        belErrorDialog.dismiss();
                    }
                }
            });
            belErrorDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming only turns Bluetooth off if it is currently on; nothing here
                    // turns it back on.
                    BluetoothAdapter bleAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bleAdapter.isEnabled()) {
                        bleAdapter.disable();
                    }
                    if (belErrorDialog != null) {
                        belErrorDialog.dismiss();
                    }
                }
            });
            belErrorDialog.show();
        }
    }
}
