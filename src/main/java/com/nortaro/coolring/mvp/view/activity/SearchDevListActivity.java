/*
 * Runs the screen that scans for nearby BLE devices, lists them and connects to the one the user
 * taps. The SDK scan listener registered in initScanDevice hands each found device to the
 * main-looper handler as message 1000. The handler skips duplicates, keeps the list sorted
 * strongest signal first and pushes it to the adapter; pull-to-refresh and the stop button start
 * or stop scanning, and the scan-complete listener sets the final status text. A tap goes through
 * bindWatch, which stops the scan, stores name and type, calls connectDev and arms a 20-second
 * timeout; pairFinish cancels it and saves the address, while a timeout disconnects and calls
 * bindWatch again. On Android 12 and later the first scan waits until the exact-alarm dialog is
 * handled.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.MyBleDevice;
import ce.com.cenewbluesdk.proxy.interfaces.OnBlueScanCompleteListener;
import ce.com.cenewbluesdk.proxy.interfaces.OnScanDevListener;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.scan.K6ManufacturerInfo;
import ce.com.cenewbluesdk.uitl.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.CustomDialog;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivitySearchDevBinding;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.SearchDevPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.DeviceAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.ISearchDevView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.thirdparty.XiaoKunApi;
import com.nortaro.coolring.thirdparty.XiaoKunImplement;
import com.nortaro.coolring.utils.AppUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class SearchDevListActivity extends MultipleActivity<SearchDevPresenter<ISearchDevView>, ISearchDevView> implements ISearchDevView, OnRefreshListener, OnItemClickListener {

    /**
     * Null until createContentView inflates it; every view access in this class goes through it.
     */
    private ActivitySearchDevBinding searchDevBinding;
    /**
     * Pair timeout in milliseconds (20000 = 20 s), posted by startPairTimeOut.
     */
    private final static int pairOutTime = 20000;
    /**
     * Tracks whether a scan is running as far as this screen knows; the stop button uses it to
     * choose between stopping and restarting.
     */
    private boolean isScan;
    /**
     * Backing list for the adapter, emptied on every startScan; duplicate checks rely on
     * MyBleDevice equality through contains.
     */
    private List<MyBleDevice> mDeviceList = new ArrayList<>();
    private DeviceAdapter deviceAdapter;
    /**
     * Raised when the handler adds at least one scanned device; the scan-complete listener uses it
     * to pick "no device found" or "search complete".
     */
    private boolean isHaveBT = false;
    /**
     * Device picked in bindWatch; pairFinish reads it to save address, name and id.
     */
    private MyBleDevice connectDevice;
    /**
     * Set by the timeout runnable and cleared by startPairTimeOut; while set, pairFinish updates
     * the UI but saves nothing.
     */
    private boolean isPairTimeOut = false;
    /**
     * Last tapped row, kept so the timeout runnable can retry the same entry.
     */
    private int position;
    /**
     * Orders by descending RSSI: for -50 and -70, -50 > -70 returns -1, so the stronger -50 comes
     * first; equal values return 0 and keep their order because Collections.sort is stable.
     */
    public final Comparator rssiComparator = new Comparator<MyBleDevice>() {
        @Override
        public int compare(MyBleDevice myBleDev, MyBleDevice tarMyBleDev) {
            if (myBleDev.getRssi() == tarMyBleDev.getRssi()) {
                return 0;
            } else if (myBleDev.getRssi() > tarMyBleDev.getRssi()) {
                return -1;
            }
            return 1;
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
                // Only message code 1000 is sent, from onFindDevList; any other code is ignored.
                if (msg.what == 1000) {
                    try {
                        final MyBleDevice dev = (MyBleDevice) msg.obj;
                        // A device already in the list is skipped; each new one re-sorts the whole
                        // list and resets the adapter data.
                        if (!mDeviceList.contains(dev)) {
                            mDeviceList.add(dev);
                            Collections.sort(mDeviceList, rssiComparator);
                            deviceAdapter.setList(mDeviceList);
                            searchDevBinding.llDevList.setVisibility(View.VISIBLE);
                            isHaveBT = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
        }
    };
    /**
     * Carries only the pair-timeout runnable; endPairTimeOut and startPairTimeOut remove it from
     * here.
     */
    private Handler timeOutHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks matches exactly the runnable that was posted.
     */
    private PairTimeoutRunnable pairTimeoutR = new PairTimeoutRunnable();
    private CustomDialogV2 exactAlarmsDialog;
    /**
     * Set when the exact-alarm settings screen is opened; onResume uses it to start the first scan
     * once permission is granted, then clears it.
     */
    private boolean isExactAlarmsRequested = false;

    /**
     * Wires the adapter and refresh listener; autoRefresh triggers onRefresh, which starts the
     * scan, and on Android 12+ without exact-alarm permission the dialog comes first.
     */
    private void initRecyclerView() {

        deviceAdapter = new DeviceAdapter();
        searchDevBinding.recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(this);
        searchDevBinding.refreshLayout.setOnRefreshListener(this);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) getSelfContext().getSystemService(Context.ALARM_SERVICE);
            if (!alarmManager.canScheduleExactAlarms()) {
                showExactAlarmsDialog();
            }else {
                searchDevBinding.refreshLayout.autoRefresh();
            }
        }else {
            searchDevBinding.refreshLayout.autoRefresh();
        }


    }

    /**
     * 添加已经配对正连接的设备
     */
    private void addSysBle() {
        // Adds bonded system devices to the list, sorted like scan results.
        BluetoothAdapter bluetoothAdapterS = BluetoothAdapter.getDefaultAdapter();
        // Without BLUETOOTH_CONNECT granted, nothing is added.
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.BLUETOOTH_CONNECT)== PackageManager.PERMISSION_GRANTED) {
            Set<BluetoothDevice> devices = bluetoothAdapterS.getBondedDevices();
            for (BluetoothDevice btdev : devices) {
                final MyBleDevice dev = new MyBleDevice(btdev, new K6ManufacturerInfo(0xFFFF, btdev.getAddress()), btdev.getName(), btdev.getAddress(), btdev.getBondState());
                if (!mDeviceList.contains(dev)) {
                    mDeviceList.add(dev);
                    Collections.sort(mDeviceList, rssiComparator);
                    deviceAdapter.setList(mDeviceList);
                }
            }
        }
    }

    /**
     * Starts connecting to the device at the given row; both branches run the same connect
     * sequence.
     */
    private void bindWatch(int position){
        // An index past the end returns quietly, for example when a new scan has emptied the list
        // before the timeout retry runs.
        if(position>=deviceAdapter.getData().size()){
            return;
        }
        connectDevice = deviceAdapter.getData().get(position);
        // When the device's version info enables the XiaoKun function, the connect runs only in
        // onSuccess of the phone-bind check; onFailure and onCodeError do nothing, so the list
        // stays on screen.
        if(AppUtils.getFunctionByKey(XiaoKunApi.XIAO_KUN_KEY,connectDevice.getmK6ManufacturerInfo().versionInfo)){
            XiaoKunImplement.checkBindPhone(context, connectDevice.getmBluetoothDevice().getAddress(), new OnLoadDataListener() {
                @Override
                public void onSuccess(Object data) {
                    BluetoothHelper.getInstance().stopScan();
                    searchDevBinding.llDevList.setVisibility(View.GONE);
                    searchDevBinding.rlRotateload.setVisibility(View.VISIBLE);
                    searchDevBinding.progressBar.setVisibility(View.VISIBLE);
                    searchDevBinding.tvProgress.setText(getResources().getString(R.string.CE_Connecting) + "...");
                    searchDevBinding.cvSwitch.setVisibility(View.VISIBLE);
                    // Cancels any pending timeout before connecting; startPairTimeOut then arms a
                    // fresh one, so at most one timer is pending.
                    endPairTimeOut();
                    Logger.i("bind","开始绑定");
                    setContentStart();
                    // With an empty address a toast is shown and no connect or timer is started.
                    if (!TextUtils.isEmpty(connectDevice.getmBluetoothDevice().getAddress())) {
                        // Name and type are stored before connecting; the address is saved only in
                        // pairFinish.
                        CEBlueSharedPreference.setDeviceName(connectDevice.getName());
                        CEBlueSharedPreference.setDeviceType(connectDevice.getmK6ManufacturerInfo().devType + "");
                        K6BlueTools.connectDev(connectDevice.getmBluetoothDevice().getAddress(), connectDevice.getName());
                        startPairTimeOut();
                    } else {
                        ToastUtil.showToast(context, "address is null");
                    }
                }

                @Override
                public void onFailure() {

                }

                @Override
                public void onCodeError(BaseEntity entity) {

                }
            });
        }else {
            BluetoothHelper.getInstance().stopScan();
            searchDevBinding.llDevList.setVisibility(View.GONE);
            searchDevBinding.rlRotateload.setVisibility(View.VISIBLE);
            searchDevBinding.progressBar.setVisibility(View.VISIBLE);
            searchDevBinding.tvProgress.setText(getResources().getString(R.string.CE_Connecting) + "...");
            searchDevBinding.cvSwitch.setVisibility(View.VISIBLE);
            endPairTimeOut();
            Logger.i("bind","开始绑定");
            setContentStart();
            if (!TextUtils.isEmpty(connectDevice.getmBluetoothDevice().getAddress())) {
                CEBlueSharedPreference.setDeviceName(connectDevice.getName());
                CEBlueSharedPreference.setDeviceType(connectDevice.getmK6ManufacturerInfo().devType + "");
                K6BlueTools.connectDev(connectDevice.getmBluetoothDevice().getAddress(), connectDevice.getName());
                startPairTimeOut();
            } else {
                ToastUtil.showToast(context, "address is null");
            }
        }

    }
    /**
     * The UI always switches to connected, but device details are saved only if no timeout has
     * fired since the last connect attempt.
     */
    @Override
    public void pairFinish() {
        searchDevBinding.cvSwitch.setVisibility(View.GONE);
        setConnected();
        if (!isPairTimeOut) {
            endPairTimeOut();
            if (connectDevice != null && connectDevice.getmBluetoothDevice() != null) {
                CEBlueSharedPreference.setDevAddress(connectDevice.getmBluetoothDevice().getAddress());
                CEBlueSharedPreference.setLastConnectDevMac(connectDevice.getmBluetoothDevice().getAddress());
                CEBlueSharedPreference.setDeviceName(connectDevice.getName());
                CEBlueSharedPreference.setDeviceId(connectDevice.getmK6ManufacturerInfo().name);
            }
        }
    }

    private void setConnected() {
        searchDevBinding.pbConnected.setVisibility(View.GONE);
        searchDevBinding.ivConnected.setVisibility(View.VISIBLE);
    }

    /**
     * After 2000 ms swaps the binding spinner for the finished icon; this is time-based and does
     * not wait for any pairing result.
     */
    private void setBindingState() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchDevBinding.pbBinding.setVisibility(View.GONE);
                searchDevBinding.ivBindingFinish.setVisibility(View.VISIBLE);
            }
        }, 2000);
    }

    /**
     * Shows the chosen device's name and address and resets the connected and binding indicators
     * to in-progress.
     */
    private void setContentStart() {
        searchDevBinding.tvDevName.setText(connectDevice.getName());
        searchDevBinding.tvDevNo.setText(connectDevice.getmBluetoothDevice().getAddress());
        searchDevBinding.pbConnected.setVisibility(View.VISIBLE);
        searchDevBinding.ivConnected.setVisibility(View.GONE);
        setBindingState();
    }


    @Override
    public final BasePresenter createPresenter() {
        return new SearchDevPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return searchDevBinding.includeTitle.llMyTitle;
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
        // View binding inflated here; its root becomes the activity content.
        searchDevBinding = ActivitySearchDevBinding.inflate(getLayoutInflater());
        return searchDevBinding.getRoot();
    }


    /**
     * initScanDevice must run before initRecyclerView, because autoRefresh there may start a scan
     * that needs the listeners already registered.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.add_device));
        initScanDevice();
        initRecyclerView();
        // Until the STARTFOREGROUNDSERVICE flag is true, the foreground service is requested at
        // startup.
        if (!SPUtils.getBoolean("STARTFOREGROUNDSERVICE", false)) {
            requestForegroundService();
        }
        searchDevBinding.btStop.setOnClickListener(this);
        searchDevBinding.tvViewHelp.setOnClickListener(this);
        // Passes the cached image list's max id, or 0 when no list is cached.
        presenter.getWatchListImg(MyApplication.getInstance().devImgList == null ? 0 : MyApplication.getInstance().devImgList.getMaxId());

    }



    /**
     * bt_stop toggles scanning using isScan; tv_view_help opens a bottom sheet that closes on its
     * OK button or an outside touch.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.bt_stop) {
                if (isScan) {
                    isScan = false;
                    BluetoothHelper.getInstance().stopScan();
                    searchDevBinding.progressBar.setVisibility(View.GONE);
                    searchDevBinding.tvProgress.setText(R.string.search_complete);
                    searchDevBinding.btStop.setText(R.string.research);
                } else {
                    startScan();
                    isScan = true;
                    searchDevBinding.progressBar.setVisibility(View.VISIBLE);
                    searchDevBinding.tvProgress.setText(R.string.searching_devices);
                    searchDevBinding.btStop.setText(R.string.stop);
                }
        } else if (id == com.nortaro.coolring.R.id.tv_view_help) {
                CustomBottomSheetDialog bottom = DialogHelper.getBottomSheetDialog(context,R.layout.layout_view_help_tip);
                bottom.setCanceledOnTouchOutside(true);
                bottom.showBottomView(View.GONE);
                StateButton btOk = bottom.getCustomLayout().findViewById(R.id.bt_ok);
                btOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottom.dismiss();
                    }
                });
                bottom.show();
        }
    }

    /**
     * Stops the timer and scan; if no device address was ever saved, any half-made connection is
     * dropped.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        endPairTimeOut();
        BluetoothHelper.getInstance().stopScan();
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
            K6BlueTools.disConnectDev("Address is null onDestroy");
        }
    }

    public void endPairTimeOut() {
        timeOutHandler.removeCallbacks(pairTimeoutR);
    }

    /**
     * Removes a pending timeout first so restarts never stack timers, and clears the timeout flag
     * for this attempt.
     */
    private void startPairTimeOut() {
        timeOutHandler.removeCallbacks(pairTimeoutR);
        isPairTimeOut = false;
        timeOutHandler.postDelayed(pairTimeoutR, pairOutTime);
    }

    /**
     * If the foreground-service flag is not yet set, the tap only requests the service and does
     * not bind; the position is still kept for later.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        this.position = position;
        if (!SPUtils.getBoolean("STARTFOREGROUNDSERVICE", false)) {
            requestForegroundService();
        } else {
            bindWatch(position);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context,SearchDevListActivity.class));
    }

    /**
     * Stops the old scan and disconnects before clearing the list, so the new scan starts from an
     * empty list.
     */
    private void startScan() {
        searchDevBinding.llDevList.setVisibility(View.VISIBLE);
        isHaveBT = false;
        BluetoothHelper.getInstance().stopScan();
        K6BlueTools.disConnectDev("startScan");
        mDeviceList.clear();
        deviceAdapter.setList(mDeviceList);
        BluetoothHelper.getInstance().startScan();
    }

    /**
     * 初始化蓝牙搜索信息
     */
    private void initScanDevice() {
        // Drops any existing connection before the scan listeners are registered.
        K6BlueTools.disConnectDev("initScanDevice");
        BluetoothHelper.getInstance().scanningDeviceInit(this, new OnScanDevListener() {
            @Override
            public void onFindDev(ScanResult bleDevice) {

            }

            @Override
            public void onFindDevList(ScanResult sr, List<MyBleDevice> devList, MyBleDevice bleDevice) {
                // The device goes to mHandler instead of touching views here, so list and UI
                // updates run on the main thread.
                Message msg = Message.obtain();
                msg.what = 1000;
                msg.obj = bleDevice;
                mHandler.sendMessage(msg);
            }
        });

        //蓝牙搜索完成监听
        BluetoothHelper.getInstance().setBlueScanComplete(new OnBlueScanCompleteListener() {
            @Override
            public void onBlueScanComplete() {
                BluetoothHelper.getInstance().stopScan();
                isScan = false;
                if (!isHaveBT) {
                    searchDevBinding.llDevList.setVisibility(View.VISIBLE);
                    searchDevBinding.progressBar.setVisibility(View.GONE);
                    searchDevBinding.btStop.setText(R.string.research);
                    searchDevBinding.tvProgress.setText(R.string.no_device_found);
                } else {
                    searchDevBinding.progressBar.setVisibility(View.GONE);
                    searchDevBinding.tvProgress.setText(R.string.search_complete);
                    searchDevBinding.btStop.setText(R.string.research);
                }
            }
        });
    }

    /**
     * Starts the deferred scan only after the settings screen was opened from the dialog and
     * permission is now granted; if still denied, the flag stays and the next resume checks again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) getSelfContext().getSystemService(Context.ALARM_SERVICE);
            if (isExactAlarmsRequested && alarmManager.canScheduleExactAlarms()) {
                isExactAlarmsRequested = false;
                searchDevBinding.refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Starts a fresh scan and resets the status area; finishRefresh ends the pull indicator at
     * once, and scan progress is shown by the screen's own progress bar.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        startScan();
        isScan = true;
        searchDevBinding.rlRotateload.setVisibility(View.GONE);
        searchDevBinding.tvProgress.setText(getResources().getString(R.string.CE_Searching));
        searchDevBinding.progressBar.setVisibility(View.VISIBLE);
        searchDevBinding.cvSwitch.setVisibility(View.VISIBLE);
        searchDevBinding.btStop.setText(R.string.stop);
        refreshLayout.finishRefresh();
    }


    /**
     * Fires 20 s after a connect starts without pairFinish; it disconnects and calls bindWatch
     * again, which re-arms the timer, so retries repeat every 20 s until pairFinish or onDestroy
     * removes it.
     */
    public class PairTimeoutRunnable implements Runnable {
        @Override
        public void run() {
            K6BlueTools.disConnectDev("PairTimeout");
            searchDevBinding.rlRotateload.setVisibility(View.GONE);
            // The flag is raised before the retry, which clears it once its connect has started,
            // and pairFinish checks it before saving the device.
            isPairTimeOut = true;
            bindWatch(position);

        }
    }

    /**
     * 配对超时提示
     */
    private void showPairTimeOutDialog() {
        final CustomDialog dialog = DialogHelper.showInfoDialog(context, WordUtil.getString(R.string.CE_TimeOut), WordUtil.getString(R.string.CE_TimeOutInfo));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityManager.getAppManager().finishActivity();
                SearchDevListActivity.start(SearchDevListActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * The dialog is built once and reused, and both button listeners are set again on each call.
     */
    private void showExactAlarmsDialog(){
        if (exactAlarmsDialog == null) {
            exactAlarmsDialog = DialogHelper.showDoubleDialog1(context, WordUtil.getString(R.string.warm_reminder), WordUtil.getString(R.string.enable_alarm_permission), WordUtil.getString(R.string.CE_Cancel), WordUtil.getString(R.string.Comment_sure));

        }
        exactAlarmsDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the exact-alarm settings page only while permission is still missing, and
                // marks the request so onResume can begin scanning afterwards.
                exactAlarmsDialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    AlarmManager alarmManager = (AlarmManager) getSelfContext().getSystemService(Context.ALARM_SERVICE);
                    if (!alarmManager.canScheduleExactAlarms()) {
                        // A package: URI points the settings page at this app.
                        Uri uri = Uri.parse("package:" + getSelfContext().getPackageName());

                        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, uri);
                        isExactAlarmsRequested = true;

                        getSelfContext().startActivity(intent);
                    }
                }

            }
        });
        exactAlarmsDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining still starts the scan, just without the alarm permission.
                exactAlarmsDialog.dismiss();
                searchDevBinding.refreshLayout.autoRefresh();

            }
        });
        exactAlarmsDialog.show();

    }
}
