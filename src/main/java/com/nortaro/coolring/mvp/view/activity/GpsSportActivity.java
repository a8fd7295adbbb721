/*
 * Runs a live GPS sport session and hands most of the work to GpsSportPresenter and its iGSState
 * object. On creation it either starts or restores the session data, then starts the presenter and
 * calls iGSState.onCreate. onStart starts GpsSportService and binds the presenter to it, and
 * onDestroy tears both down and unbinds the presenter's conn. Session data is cached in onStop and
 * before state is saved. The timer fragment is removed in onPause and put back by switchFragment
 * in onResume.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.GpsSportPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IGpsSportView;
import com.nortaro.coolring.services.GpsSportService;
import com.nortaro.coolring.services.MRManager;
import com.nortaro.coolring.utils.notification_helper.BaseClickBroadcast;
import com.talsaro.v2.gps.GPSMapInitUtils;

public class GpsSportActivity extends MultipleActivity<GpsSportPresenter<IGpsSportView>, IGpsSportView> implements IGpsSportView {
    public boolean isFirstLoading = true;
    /**
     * Fragment last passed to switchFragment; the next switch hides it before adding or showing
     * the new target.
     */
    private Fragment currentFragment;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as a service start this screen; the
     * sport type travels under the "BEAN" extra.
     */
    public static void startMyActivity(Context context, SportType sportBean) {
        Intent intent = new Intent(context, GpsSportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BEAN", sportBean);
        context.startActivity(intent);
    }

    /**
     * Carries only the "SPORT_ISRSTORE" extra and sets no new-task flag, so the caller is expected
     * to pass an Activity context.
     */
    public static void restoreMyActivity(Context context) {
        Intent intent = new Intent(context, GpsSportActivity.class);
        intent.putExtra("SPORT_ISRSTORE", true);
        context.startActivity(intent);
    }


    @Override
    public final void initMapSdk() {
        GPSMapInitUtils.init(MyApplication.getInstance().getMapType(), MyApplication.getInstance(), GpsSportActivity.class);
    }

    @Override
    public final View getTitleView() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_gpsport;
    }


    @Override
    public final BasePresenter createPresenter() {
        return new GpsSportPresenter<>(this);
    }

    @Override
    public final void onCreateActivity(@Nullable Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);

        // Without a presenter nothing below can run, so the activity is closed through
        // ActivityManager and creation stops.
        if (mPresenter == null) {
            ActivityManager.getAppManager().finishActivity(GpsSportActivity.class);
            return;
        }
        if (savedInstanceState == null) {//说明是启动的，则初始化运动数据
            ((GpsSportPresenter) mPresenter).initData(getIntent(), false);
        } else {//说明是恢复的，则恢复运动数据
            ((GpsSportPresenter) mPresenter).initData(getIntent(), true);
        }
        ((GpsSportPresenter) mPresenter).initGSState();

        ((GpsSportPresenter) mPresenter).start();
        // A null iGSState after start means no sport state was set up. If MainActivity is not
        // open, the app's launch intent is started so the app keeps an entry screen. This activity
        // then finishes before onCreate or subscription are reached.
        if (((GpsSportPresenter) mPresenter).iGSState == null) {
            if (!ActivityManager.getAppManager().isHaveActivity(MainActivity.class))
                startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
            GpsSportActivity.this.finish();
            return;
        }
        ((GpsSportPresenter) mPresenter).iGSState.onCreate();
        ((GpsSportPresenter) mPresenter).subscription();
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onStart() {
        super.onStart();
        // The service is started on every start, before the presenter binds to it; unbinding
        // happens only in onDestroy.
        GpsSportService.startService(2);
        ((GpsSportPresenter) mPresenter).bindGpsService(GpsSportActivity.this);
    }


    @Override
    public final void onStop() {
        super.onStop();
        ((GpsSportPresenter) mPresenter).cacheData();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes the map and timer fragments, but only those currently added; onResume adds the
        // timer fragment back.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (((GpsSportPresenter) mPresenter).getV2GpsSportDetailMapFragment().isAdded()) {
            transaction.remove(((GpsSportPresenter) mPresenter).getV2GpsSportDetailMapFragment());
        }
        if (((GpsSportPresenter) mPresenter).getV2GpsSportDetailTimerFragment().isAdded()) {
            transaction.remove(((GpsSportPresenter) mPresenter).getV2GpsSportDetailTimerFragment());
        }
        transaction.commit();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Teardown runs only when creation reached a non-null iGSState, which is the only path
            // that also called subscription. The try block keeps a failure here from escaping
            // onDestroy.
            if (mPresenter != null && ((GpsSportPresenter) mPresenter).iGSState != null) {
                ((GpsSportPresenter) mPresenter).onDestroy();
                ((GpsSportPresenter) mPresenter).iGSState.onDestroy();
                unbindService(((GpsSportPresenter) mPresenter).conn);
            }
            MyLiveData.getInstance().refreshRecordLiveData.postValue(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        // Each step is guarded because onCreateActivity can return before the presenter or
        // iGSState exists.
        if (mPresenter != null) {
            ((GpsSportPresenter) mPresenter).cacheData();
            if (((GpsSportPresenter) mPresenter).iGSState != null) {
                ((GpsSportPresenter) mPresenter).iGSState.stop();
            }
        }
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Left empty, so the back key does not close the sport screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Coming back from stopped runs MRManager's one-shot work, and reconnects directly when
        // K6BlueTools reports no working connection.
        MRManager.getInstance().doWorkOnce();
        if (!K6BlueTools.isConnectOk()) {
            K6BlueTools.reConnectDevDirect();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onPause removed the timer fragment, so switchFragment takes its add path here.
        // commitAllowingStateLoss lets the commit proceed even after state was saved.
        switchFragment(((GpsSportPresenter) mPresenter).getV2GpsSportDetailTimerFragment()).commitAllowingStateLoss();

        // Keep-screen-on follows the "getGPSSettingScreenOn" preference, which is off by default.
        // It is reapplied on each resume, so a changed setting takes effect.
        if (SPUtils.getBoolean("getGPSSettingScreenOn", false)) {
            // 常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // 不常亮
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    @Override
    public FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fragment_container, targetFragment, targetFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }

        currentFragment = targetFragment;
        return transaction;
    }

    /**
     * From Android 10 (API 29), background location is a separate permission. If it is missing, a
     * request with code 10 is issued and false is returned, and the outcome arrives later through
     * the permission result callback. Earlier versions have no such permission, so they return
     * true.
     */
    public boolean requestLocationBackgroundPermission() {
        Log.e("qob", "requestLocationPermission");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 10);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the name of the first receiver declared for this package whose superclass chain
     * contains BaseClickBroadcast, or null. Any exception, such as a receiver class that fails to
     * load, ends the whole scan with null.
     */
    public static String getReceiver(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            int flags = PackageManager.GET_RECEIVERS;
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, flags);
            ActivityInfo[] activityInfos = packageInfo.receivers;
            if (activityInfos != null && activityInfos.length > 0) {
                for (int i = 0; i < activityInfos.length; i++) {
                    String cls = activityInfos[i].name;
                    Class clazz = Class.forName(cls);
                    Class superClazz = clazz.getSuperclass();
                    // j counts the ancestors checked so far. The walk stops on a match, at
                    // java.lang.Object, or after 21 ancestors. Only superclasses are compared, so
                    // a receiver declared as BaseClickBroadcast itself is not matched.
                    int j = 1;
                    while (superClazz != null && !superClazz.getName().equals("java.lang.Object")) {
                        if (superClazz.getName().equals(BaseClickBroadcast.class.getName())) {
                            return cls;
                        } else {
                            if (j > 20) {
                                break;
                            }
                            superClazz = superClazz.getSuperclass();
                            j++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

}
