/*
 * Presenter for a fragment view that takes device messages from the Bluetooth base class, saves
 * the reported device settings to SPUtils storage and forwards some of them to the attached
 * ILifeView. onViewAttached fills the permission array that openScanBlueActivity checks, and
 * openScanBlueActivity then runs a chain of Bluetooth, location and paired-address checks before
 * asking the view to refresh. initSmGame sets up the SMGameClient singleton and registers
 * callbacks that switch the device G-sensor and record a role index. OnDataReceived later uses
 * that role index when it passes incoming motion data to the game. Other methods handle the camera
 * permission, a login prompt and a server status query.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BRIGHTNESS_LEVEL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_COUNTER;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRUG_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_LEFT_RIGHT_HAND;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_NIGHT_MODEL;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.entity.k6.k6_DATA_TYPE_MOTION_DATA;
import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.Logger;

import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomAuditingTipDialog;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemGpsUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.interfaces.OnRequestPermissionsListener;
import com.nortaro.coolring.mvp.view.activity.AddDevInfoActivity;
import com.nortaro.coolring.mvp.view.activity.LoginActivity;
import com.nortaro.coolring.mvp.view.activity.SMGameDetailActivity;
import com.nortaro.coolring.mvp.view.activity.SMGameVipActivity;
import com.nortaro.coolring.mvp.view.activity.SmartTakePhotoActivity;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ILifeView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.utils.AppUtils;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.listener.IGameGSensor;
import com.tenmeter.smlibrary.listener.IGameListItemClickListener;
import com.tenmeter.smlibrary.listener.IVipPayClickListener;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.xuexiang.xui.utils.DensityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LifePresenter<T extends ILifeView> extends BaseFmBlueTooth<T> {

    /**
     * Latest motion sample from the device. Each motion message overwrites it, and only that same
     * branch reads it.
     */
    private k6_DATA_TYPE_MOTION_DATA dataTypeMotionData;

    /**
     * Role index last passed to openGSensor or closeGSensor by the game client. It starts at 0 and
     * is used as the player id when motion data is forwarded.
     */
    private int roleId;

    /**
     * Loads the saved auto heart-rate switch. When nothing has been stored it falls back to a
     * default built with (0, 0, 30).
     */
    public LifePresenter(T mView) {
        super(mView);
        heart_auto_switch = (K6_DATA_TYPE_HEART_AUTO_SWITCH) SPUtils.readObject("EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH");
        if (heart_auto_switch == null)
            heart_auto_switch = new K6_DATA_TYPE_HEART_AUTO_SWITCH(0, 0, 30);
    }

    /**
     * Cached copy of the stored auto heart-rate switch. OnDataReceived saves new values to storage
     * without touching this field, so it can be stale until getHeart_auto_switch reloads it.
     */
    private K6_DATA_TYPE_HEART_AUTO_SWITCH heart_auto_switch;

    /**
     * Sends the request on the IO scheduler and delivers callbacks on the main thread. The
     * listener may be null, in which case results are dropped, apart from the message toast that
     * onCodeError shows.
     */
    public void findCorrelationStatus(OnLoadDataListener listener) {
        RetrofitFactory.getInstence().API(HttpInterface.class).findCorrelationStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, true) {
                    @Override
                    public void onFailure(Throwable e, boolean netWork) {
                        if (listener != null)
                            listener.onFailure();
                    }

                    @Override
                    public void onCodeError(BaseEntity bean) {
                        // A server-side error code shows the server's message and then reaches the
                        // listener as a plain failure with no detail.
                        ToastUtil.show(bean.getMsg());
                        if (listener != null)
                            listener.onFailure();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (listener != null)
                            listener.onSuccess(o);
                    }
                });
    }

    /**
     * Picks the runtime permissions needed for device scanning. Android 12 (API 31) and above also
     * need Bluetooth scan and connect, while older versions need only location.
     * openScanBlueActivity and its callback read this array.
     */
    @Override
    public final void onViewAttached() {
        // 所需的定位和蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    "android.permission.BLUETOOTH_SCAN",
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
        }
    }


    /**
     * The base class handles the message first, then this method branches on msg.what. Each data
     * branch reads the payload stored under the "data" key of the bundle and either saves it under
     * a fixed SPUtils key, forwards it to the view, or both. View calls are guarded by isBaseView,
     * so settings that are saved here are still saved while no view is attached.
     */
    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        //功能开启状态返回
        if (msg.what == -1817426170) {
            K6_DATA_TYPE_FUNCTION_CONTROL function_control = (K6_DATA_TYPE_FUNCTION_CONTROL) msg.getData().getSerializable("data");
            if (isBaseView()) {
                mView.get().functionControl(function_control);
            }
        }
        // 配置了手势
        else if (msg.what == 921945136) {
            K6_DATA_TYPE_GESTURE_CONFIG dataBean = (K6_DATA_TYPE_GESTURE_CONFIG) msg.getData().getSerializable("data");
            // The gesture type is saved before the view check, so it is kept even when the view is
            // detached.
            SPUtils.putInt("GESTURE_CONTROL_KEY", dataBean.getControlType());
            if (isBaseView()) {
                mView.get().gestureOptions(dataBean.getControlType());
            }
        }

        // 加速度传感器数据
        else if (msg.what == 1066921315) {
            // Each sample goes straight to the game client for the role that the G-sensor
            // callbacks in initSmGame last recorded.
            dataTypeMotionData = (k6_DATA_TYPE_MOTION_DATA) msg.getData().getSerializable("data");
            SMGameClient.getInstance().movePlayer(roleId, dataTypeMotionData.getX_Move_Distance(), dataTypeMotionData.getY_Move_Distance(), dataTypeMotionData.getSpeed_Throw());
        }

        //设备是否连接
        else if (msg.what == -362897480) {
            // Connection toasts appear only while a caller has set isStartGame. An arg1 of 1 shows
            // the connected text, and any other value shows not connected.
            if (isStartGame) {
                if (msg.arg1 == 1) {
                    ToastUtil.show(R.string.CE_Connected);
                } else ToastUtil.show(R.string.device_not_connected);
            }

        }

        // 自动检测心率开关
        else if (msg.what == -476028345) {
            K6_DATA_TYPE_HEART_AUTO_SWITCH dataBean = (K6_DATA_TYPE_HEART_AUTO_SWITCH) msg.getData().getSerializable("data");
            // Saved to storage only. getHeart_auto_switch returns it on its next call.
            SPUtils.saveObject("EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH", dataBean);
        }

        //戴手圈的方式
        else if (msg.what == -1814304547) {
            K6_DATA_TYPE_LEFT_RIGHT_HAND dataBean = (K6_DATA_TYPE_LEFT_RIGHT_HAND) msg.getData().getSerializable("data");
            SPUtils.putInt("WEARING_METHOD", dataBean.getControlType());
        } else if (msg.what == 253148978) {
            K6_SittingRemind dataBean = (K6_SittingRemind) msg.getData().getSerializable("data");
            SPUtils.saveObject("SITTING_REMIND", dataBean);
        }

        // 喝水提醒
        else if (msg.what == -859077178) {
            K6_DATA_TYPE_DRINK_ALARM model = (K6_DATA_TYPE_DRINK_ALARM) msg.getData().getSerializable("data");
            SPUtils.saveObject("EQUIPMENT_DRINK_REMIND", model);
        }
        // 闹钟数据
        else if (msg.what == -548758119) {
            ArrayList datas = (ArrayList) msg.getData().getSerializable("data");
            SPUtils.saveObject("ALARM", datas);
        }

        // 亮度
        else if (msg.what == -92564134) {
            K6_DATA_TYPE_BRIGHTNESS_LEVEL model = (K6_DATA_TYPE_BRIGHTNESS_LEVEL) msg.getData().getSerializable("data");
            // A null payload is skipped, so the previously stored level stays.
            if (model != null) {
                SPUtils.putInt("BRIGHTNESS_LEVEL", model.getLevel());
            }
        }

        // 吃药提醒
        else if (msg.what == -1406998730) {
            K6_DATA_TYPE_DRUG_ALARM model = (K6_DATA_TYPE_DRUG_ALARM) msg.getData().getSerializable("data");
            if (model != null) {
                SPUtils.saveObject("EQUIPMENT_DRUG_REMIND", model);
            }
        }

        //夜间模式
        else if (msg.what == 1980845038) {
            K6_DATA_TYPE_NIGHT_MODEL model = (K6_DATA_TYPE_NIGHT_MODEL) msg.getData().getSerializable("data");
            // The model is saved even when null, but the view is notified only for a non-null
            // model.
            SPUtils.saveObject("NIGHT_MODE", model);
            if (isBaseView() && model != null)
                mView.get().handNightModeSwitch(model.getOnoff());
        }else if (msg.what == -1322481089) {
            if (isBaseView())
                mView.get().changeBleName();
        }
        // This is a separate if rather than part of the chain above. Since msg.what equals at most
        // one of these values, the outcome is the same.
        if (msg.what == 1678477816) {
            K6_DATA_TYPE_COUNTER counter = (K6_DATA_TYPE_COUNTER) msg.getData().getSerializable("data");
            if (isBaseView() && counter != null)
                mView.get().showCounter(counter.getCounter_num());
        }
    }


    /**
     * Dialog shown alongside the system permission request. The permission callbacks and the
     * dialog's own buttons can each dismiss it.
     */
    private CustomAuditingTipDialog reviewDialog;

    /**
     * Both buttons only dismiss the dialog. It shows text and takes no action of its own.
     */
    private void showReviewDialog() {
        String content = mView.get().getSelfActivity().getString(R.string.auditing_tip_3);
        String rightTitle = mView.get().getSelfActivity().getString(R.string.auditing_tip_4);
        reviewDialog = DialogHelper.showDoubleTipDialog(mView.get().getSelfActivity(), content, rightTitle);
        reviewDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reviewDialog != null) reviewDialog.dismiss();
            }
        });
        reviewDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reviewDialog != null) reviewDialog.dismiss();
            }
        });
        reviewDialog.show();
    }

    /**
     * If all permissions are already held, the method goes straight to the service checks.
     * Otherwise it starts the request and shows the review dialog next to it. The grant callback
     * checks the whole array again and continues only when every permission is held, so a partial
     * grant just closes the dialog.
     */
    public void openScanBlueActivity() {
        if (XXPermissions.isHasPermission(mView.get().getSelfContext(), permissions)) {
            openBleAndLocService();
        } else {
            requestPermissions(permissions, new OnRequestPermissionsListener() {
                @Override
                public void permissionGranted() {
                    // 再次检测一下权限状态
                    if (XXPermissions.isHasPermission(mView.get().getSelfContext(), permissions)) {
                        openBleAndLocService();
                    }
                    if (reviewDialog != null) reviewDialog.dismiss();
                }

                @Override
                public void permissionDenied() {
                    if (reviewDialog != null) reviewDialog.dismiss();
                }
            });
            showReviewDialog();
        }
    }

    /**
     * Handles one missing prerequisite per call, in a fixed order. Bluetooth off asks to enable it
     * with request code 10001; location off shows the GPS dialog; an empty saved device address
     * opens AddDevInfoActivity. Only when all checks pass is the view told to fixView. This method
     * does not retry on its own after a prerequisite is met.
     */
    private void openBleAndLocService() {
        // 检测并打开蓝牙
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mView.get().getSelfActivity().startActivityForResult(enableBtIntent, 10001);
        }
        // 检测定位是否开启
        else if (!SystemGpsUtils.isGpsOpen(MyApplication.getInstance())) {
            SystemGpsUtils.showOpenLocDialog(mView.get().getSelfContext(), R.string.open_gps_switch);
        }

        else if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()))
            readyGo(AddDevInfoActivity.class);

        else if (mView != null)
            mView.get().fixView();
    }

    /**
     * Reads storage again on every call, so values saved by OnDataReceived are returned. Uses the
     * same default as the constructor when nothing is stored.
     */
    public K6_DATA_TYPE_HEART_AUTO_SWITCH getHeart_auto_switch() {
        heart_auto_switch = (K6_DATA_TYPE_HEART_AUTO_SWITCH) SPUtils.readObject("EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH");
        if (heart_auto_switch == null)
            heart_auto_switch = new K6_DATA_TYPE_HEART_AUTO_SWITCH(0, 0, 30);
        return heart_auto_switch;
    }

    /**
     * Takes user info from AppUtils rather than from the stored copy or database row that
     * initSmGame uses.
     */
    public void refreshSMUserInfo() {
        UserInfo userInfo = AppUtils.getUserInfo();
        SMGameClient.getInstance().refreshUserInfo(AppUtils.getUserIdOrUniqueId(), userInfo.getNickName(), userInfo.getHeadIcon());
    }

    /**
     * Public flag set by callers. While it is true, connection-state messages show a toast.
     */
    public boolean isStartGame;

    /**
     * Prefers the serialized user info in storage and falls back to the database row for the
     * stored userId, copying its nickname into both nickname and user name. It then initialises
     * the game client, sets the user and language, and registers the VIP, G-sensor and game-list
     * callbacks.
     */
    public void initSmGame() {
        String loginName = SPUtils.getString("userId", "");
        UserInfo userInfo = (UserInfo) SPUtils.readObject("USERINFO");
        if (userInfo == null) {
            UserInfoTb userInfoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(loginName);
            userInfo = new UserInfo();
            userInfo.setNickName(userInfoTb.getNickName());
            userInfo.setUserName(userInfoTb.getNickName());
            userInfo.setHeadIcon(userInfoTb.getHeadIcon());
        }
        SMGameClient.init(MyApplication.getInstance(), "YOUR_SM_GAME_APP_KEY", "YOUR_SM_GAME_APP_SECRET");
        SMGameClient.getInstance().setUserInfo(AppUtils.getUserIdOrUniqueId(), userInfo.getNickName(), userInfo.getHeadIcon());
        // Language status values 1 and 10 select "zh"; every other value falls back to "en".
        if (BleSystemUtils.getSystemLanguageStatus() == 10 || BleSystemUtils.getSystemLanguageStatus() == 1) {
            SMGameClient.getInstance().setLanguage("zh");//根据语言包回传对应标识
        } else SMGameClient.getInstance().setLanguage("en");
        SMGameClient.getInstance().setIVipPayClickListener(new IVipPayClickListener() {
            @Override //vip支付回调
            public void startVipPay(Activity activity) {
                readyGo(SMGameVipActivity.class);
            }
        });

        // openGSensor and closeGSensor both record the role index for later motion forwarding,
        // then switch the device sensor on with 1 or off with 0. closeGame turns the sensor off
        // without changing the role.
        SMGameClient.getInstance().setGameGSensorListener(new IGameGSensor() {
            @Override
            public void closeGSensor(int roleIndex) {
                roleId = roleIndex;
                K6BlueTools.switchGSensor(0);
            }

            @Override
            public void closeGame() {
                K6BlueTools.switchGSensor(0);
            }

            @Override
            public void jsVirtualKeys(int index) {
                Logger.i("jsVirtualKeys=" + index);
            }

            @Override
            public void openGSensor(int roleIndex) {
                roleId = roleIndex;
                K6BlueTools.switchGSensor(1);
            }
        });

        SMGameClient.getInstance().setGameListItemClickListener(new IGameListItemClickListener() {
            @Override
            public void gameItemClick(Activity context, SMGameInfo gameInfo) {
                // The selected game reaches the detail screen under the "BEAN" key.
                Bundle bundle = new Bundle();
                bundle.putParcelable("BEAN", gameInfo);
                readyGo(SMGameDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Opens the camera screen directly when the permission is held. Otherwise it requests the
     * permission, and on denial sends the user to this app's system details page, where it can be
     * granted by hand.
     */
    public void requestTakePhotoPermission() {
        if (!XXPermissions.isHasPermission(mView.get().getSelfContext(), Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, new OnRequestPermissionsListener() {
                @Override
                public void permissionGranted() {
                    readyGo(SmartTakePhotoActivity.class);
                }

                @Override
                public void permissionDenied() {
                    //权限被拒绝时跳转到应用详情设置页面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", mView.get().getSelfContext().getPackageName(), null));
                    mView.get().getSelfContext().startActivity(intent);
                }
            });
        } else {
            readyGo(SmartTakePhotoActivity.class);
        }
    }

    /**
     * Builds and shows a two-button prompt with an empty title. It restyles the right button and
     * message text and sets the content area to the dp_40 height. Ignore only dismisses. Go to
     * login dismisses and starts LoginActivity from the application context, which needs
     * FLAG_ACTIVITY_NEW_TASK because that context is not an activity. The dialog is returned so
     * the caller can keep it or dismiss it.
     */
    public CustomDialogV2 goToLogin(Context context) {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, "", WordUtil.getString(R.string.to_log_use_function));
        dialog.getRightTv().setTextColor(context.getResources().getColor(R.color.C111));
        dialog.getRightTv().setText(WordUtil.getString(R.string.go_to_login));
        dialog.getLeftTv().setText(WordUtil.getString(R.string.ignore));
        dialog.getTvContent().setTextColor(context.getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog.getLl_content().getLayoutParams();
        params.height = context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        dialog.getLl_content().setLayoutParams(params);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) dialog.dismiss();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//FLAG_ACTIVITY_NEW_TASK
                intent.setClass(MyApplication.getInstance(), LoginActivity.class);
                MyApplication.getInstance().startActivity(intent);
            }
        });
        dialog.show();
        return dialog;
    }

}
