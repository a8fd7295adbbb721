/*
 * Drives the main screen. It hands the four tab fragments to the view, and when device info
 * arrives it saves the info and asks the model about a firmware update; the upgrade dialog appears
 * once the shared update flag turns true. It also checks for app updates, syncs the signed-in
 * user's data, asks for the notification permission, and caches device images and function
 * settings in MyApplication. register must run before the update flag can reach the view, and
 * unRegister undoes the locale receiver. In the callbacks shown, view calls are guarded by
 * isBaseView.
 */
package com.nortaro.coolring.mvp.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.AppInfoBean;
import com.nortaro.coolring.bean.DevListImgListBean;
import com.nortaro.coolring.bean.FunctionConfigBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.interfaces.OnRequestPermissionsListener;
import com.nortaro.coolring.mvp.model.MainModel;
import com.nortaro.coolring.mvp.model.UserInfoModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseMainModel;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.fragment.FitnessFragment;
import com.nortaro.coolring.mvp.view.fragment.HomeFragment;
import com.nortaro.coolring.mvp.view.fragment.LifeFragment;
import com.nortaro.coolring.mvp.view.fragment.SleepManagerFragment;
import com.nortaro.coolring.mvp.view.viewInterface.IMainView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页presenter：四个Tab页面、App升级检查、固件升级提示、系统语言变化监听及启动时的配置同步。
 */
public class MainPresenter<T extends IMainView> extends BaseBlueTooth<T> {

    /**
     * Taken from the activity's ViewModelProvider, so other code using that activity gets the same
     * MainModel instance, and it outlives configuration changes.
     */
    private final MainModel mainModel;
    /**
     * Non-null only while registered: register checks it to avoid a second registration, and
     * unRegister resets it.
     */
    private MainActivity.LocaleChangeReceiver localeChangeReceiver;
    /**
     * 最近一次收到的设备软件版本，固件升级提示时使用
     */
    private String softwareVer;

    public MainPresenter(T view) {
        super(view);
        // Needs a live activity from the view at construction time.
        mainModel = new ViewModelProvider(view.getSelfActivity()).get(MainModel.class);
    }

    /**
     * 设备信息到达后保存，并查询是否有固件升级
     */
    @Override
    public void OnDataReceived(Message msg) {
        // The base handler runs first, so its processing happens before the device-info branch.
        super.OnDataReceived(msg);
        // device info received
        if (msg.what == -166844377) {
            K6_DevInfoStruct devInfo = (K6_DevInfoStruct) msg.getData().getSerializable("data");
            // The view may be gone by the time the message arrives, so nothing is saved or
            // requested without it.
            if (devInfo != null && isBaseView()) {
                SPUtils.saveObject("SOFT_WARE_DEVINFO", devInfo);
                // Kept for the update-flag observer in register, which shows no dialog while this
                // is empty.
                softwareVer = devInfo.getSoftwareVer();
                mainModel.reqOtaUpdateInfo(viewRef.get().getSelfContext(), devInfo);
            }
        }
    }

    /**
     * 0 首页、1 睡眠、2 运动、3 生活
     */
    public void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new SleepManagerFragment());
        fragments.add(new FitnessFragment());
        fragments.add(new LifeFragment());
        viewRef.get().loadFragment(fragments);
    }

    /**
     * 服务端标记有新版本时通知页面弹出升级框
     */
    public void checkAppVersion() {
        mainModel.checkAppVersion(viewRef.get().getSelfActivity(), new OnLoadDataListener<AppInfoBean>() {
            @Override
            public void onSuccess(AppInfoBean bean) {
                // Only an update flag of exactly 1 shows the dialog; a null bean, any other flag
                // or a detached view does nothing, and failures are ignored.
                if (isBaseView() && bean != null && bean.getUpdateFlag() == 1) {
                    viewRef.get().updateApp(bean);
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onCodeError(BaseEntity<AppInfoBean> entity) {
            }
        });
    }

    /**
     * 注册系统语言变化广播，并监听固件升级标记
     */
    public void register(Context context) {
        // Only a MainActivity can create the inner LocaleChangeReceiver, and the null check stops
        // a second registration on repeat calls.
        if (context instanceof MainActivity && localeChangeReceiver == null) {
            localeChangeReceiver = ((MainActivity) context).new LocaleChangeReceiver();
            // RECEIVER_NOT_EXPORTED still lets the system's locale broadcast through while
            // refusing broadcasts from other apps.
            ContextCompat.registerReceiver(context, localeChangeReceiver,
                    new IntentFilter(Intent.ACTION_LOCALE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        if (context instanceof LifecycleOwner) {
            // Tied to the activity's lifecycle, so the observer stops with it. LiveData also
            // delivers the current value when the owner becomes active, so a flag set earlier
            // still arrives.
            IBaseMainModel.showEquipUpdateDot.observe((LifecycleOwner) context, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean needOta) {
                    // If the flag turns true before any device info has set softwareVer, that
                    // change shows no dialog.
                    if (Boolean.TRUE.equals(needOta) && isBaseView() && !TextUtils.isEmpty(softwareVer)) {
                        viewRef.get().showEquipmentUpgradeDialog(softwareVer);
                    }
                }
            });
        }
    }

    public void unRegister(Context context) {
        if (localeChangeReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is printed here instead of crashing the app.
                context.unregisterReceiver(localeChangeReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Reset so a later register call can register a new receiver.
            localeChangeReceiver = null;
        }
    }

    /**
     * 已登录的正式用户：从服务端刷新用户信息到本地，并同步用户配置
     */
    public void syncUserInfo() {
        String userId = SPUtils.getString("userId", "");
        // Skips guests, logged-out users, an empty stored userId and a detached view.
        if (TextUtils.isEmpty(userId) || !AppUtils.isLogin() || AppUtils.isTourist() || !isBaseView()) {
            return;
        }
        UserInfoModel userInfoModel = new ViewModelProvider(viewRef.get().getSelfActivity()).get(UserInfoModel.class);
        // The listener ignores every outcome, and getUserConfig below starts at once without
        // waiting for this call.
        userInfoModel.getUserInfo(userId, new OnLoadDataListener<UserInfoTb>() {
            @Override
            public void onSuccess(UserInfoTb data) {
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onCodeError(BaseEntity<UserInfoTb> entity) {
            }
        });
        mainModel.getUserConfig();
    }

    /**
     * Android 13及以上申请通知权限（蓝牙服务的常驻通知、提醒通知需要）
     */
    public void requestPOST_NOTIFICATIONS() {
        // Below Android 13 there is no runtime notification permission, so there is nothing to ask
        // for.
        if (!isBaseView() || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (XXPermissions.isHasPermission(viewRef.get().getSelfContext(), Manifest.permission.POST_NOTIFICATIONS)) {
            return;
        }
        // Whether the permission is granted or denied, nothing further happens here.
        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, new OnRequestPermissionsListener() {
            @Override
            public void permissionGranted() {
            }

            @Override
            public void permissionDenied() {
            }
        });
    }

    /**
     * 设备图片列表，state为0时缓存到MyApplication
     */
    public void getWatchListImg(int maxId) {
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getWatchListImg(maxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<DevListImgListBean>(null, false) {
                    @Override
                    public void onSuccess(DevListImgListBean bean) {
                        // Only a state of 0 replaces the cached list; any other reply leaves the
                        // earlier cache as it was.
                        if (bean != null && bean.getState() == 0) {
                            MyApplication.getInstance().devImgList = bean;
                        }
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }

    /**
     * 按配置id获取全部功能配置，保存到MyApplication.functionList（AppUtils.getFunctionByKey读取）
     */
    public void getAllConfigurations(String typeId) {
        // Uses a different base URL from getWatchListImg, passed to RetrofitFactory.getInstence.
        RetrofitFactory.getInstence("http://health-service.example:9000/api/").API(HttpInterface.class)
                .selectKeyAll(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<List<FunctionConfigBean>>(null, false) {
                    @Override
                    public void onSuccess(List<FunctionConfigBean> list) {
                        // Replaces the whole cached list; errors and failures leave the previous
                        // list in place.
                        MyApplication.getInstance().functionList = list;
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }
}
