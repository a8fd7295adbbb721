/*
 * Hosts four tabbed pages in a ViewPager2 that cannot be swiped, plus a side drawer with the
 * user's header and the prompts for app and device firmware updates. initView runs setup in order:
 * the presenter prepares the fragments, which loadFragment installs as the pager adapter; tabs are
 * then mediated onto the pager, the music service is bound, and LiveData observers react to
 * language changes and drawer requests. A confirmed language change restarts the flow at
 * WelcomeActivity. Screen on/off broadcasts go to a receiver registered at runtime, which
 * onDestroy unregisters.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.UcropAppMaster;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.MobileDataUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.AppInfoBean;
import com.nortaro.coolring.databinding.ActivityMainBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.MainPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.BaseActivity;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.adapter.MainFragmentAdapter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.IMainView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.services.MusicService;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.MarketUtils;
import com.nortaro.coolring.utils.YDActiveNotificationReceiver;
import com.luck.picture.libs.app.PictureAppMaster;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivity extends MultipleActivity<MainPresenter<IMainView>, IMainView> implements IMainView {

    public static final int initialTabIndex = 0;

    /**
     * Kept so onResume can dismiss it unless Constants.isForcedUpdate is set, and so
     * showEquipmentUpgradeDialog does not create another while one is showing.
     */
    public CustomDialogV2 otaDialog;
    public List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set from the launching bundle by readLoginState; when true, initView calls
     * finishActivityNoByCls with MainActivity.
     */
    private boolean isWxFbLogin;
    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvUserId;
    private ActivityMainBinding mainBinding;
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Built once on the first update notice and reused; its text and button listeners are
     * refreshed each time it is shown.
     */
    private CustomDialogV2 appDialog;
    private MainFragmentAdapter mainFragmentAdapter;
    private int napAllTime;
    private LocaleChangeReceiver localeChangeReceiver;
    private YDActiveNotificationReceiver activeNtfReceiver;

    @Override
    public BasePresenter createPresenter() {
        return new MainPresenter<>(this);
    }

    @Override
    public void readLoginState(Bundle bundle) {
        // A missing key yields false, since Bundle.getBoolean defaults to false.
        isWxFbLogin = bundle.getBoolean("IS_WX_FB_LOGIN");
    }

    @Override
    public View getTitleView() {
        return mainBinding.rlTop;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public int getNapAllTime() {
        return napAllTime;
    }

    public void setNapAllTime(int napAllTime) {
        this.napAllTime = napAllTime;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return baseActivity;
    }

    @Override
    public Context getSelfContext() {
        return activity;
    }

    public View getTabView(int title, int res, int index) {
        View view = View.inflate(activity, R.layout.tab_item_view, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(WordUtil.getString(title));
        ImageView imageView = view.findViewById(R.id.imageview);
        imageView.setImageResource(res);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each tab takes a quarter of the screen width, matching the four tabs; on a 1080 px wide
        // device each tab view is 270 px.
        lp.width = MobileDataUtil.getDeviceWidth(activity) / 4;
        view.setLayoutParams(lp);
        textView.setTextColor(ContextCompat.getColorStateList(activity, R.color.tab_item_color));
        return view;
    }

    @Override
    public View createContentView() {
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mainBinding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Stores this activity in the static BleFactory.context before the Bluetooth helper is
        // initialised further down.
        BleFactory.context = activity;
        presenter.initFragment();
        // initTab needs the pager to have an adapter from loadFragment already, because
        // TabLayoutMediator.attach throws IllegalStateException if contentViewPager has none.
        initTab();
        startMusicService();
        presenter.checkAppVersion();
        Log.e("build variants", "true");

        // While STARTFOREGROUNDSERVICE is false, the foreground service is requested; only once it
        // is true does the application's init run here.
        if (!SPUtils.getBoolean("STARTFOREGROUNDSERVICE", false)) {
           requestForegroundService();
        } else {
            MyApplication.getInstance().init();
        }
        presenter.register(activity);
        try {
            CrashReport.initCrashReport(getApplicationContext(), "07d73d2321", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On true, the AI request timestamp is reset to 0, the picture and crop libraries get the
        // current language, any WelcomeActivity is finished and a new one started, and this
        // activity finishes. LiveData hands its last value to new observers, so false is posted
        // afterwards; left at true, a restarted MainActivity would see it again and restart in a
        // loop.
        MyLiveData.getInstance().changeLanguageLiveData.observe(this, ( it) -> {
            if (it) {
                SPUtils.putLong("PRE_REQUEST_AI_TIME", 0L);
                PictureAppMaster.getInstance().setCurrentLanguage(LanguageUtils.getLanguage(activity));
                UcropAppMaster.getInstance().setCurrentLanguage(LanguageUtils.getLanguage(activity));
                ActivityManager.getAppManager().finishActivity(WelcomeActivity.class);
                readyGo(WelcomeActivity.class, null);
                finish();

                MyLiveData.getInstance().changeLanguageLiveData.postValue(false);
            }
        });
        BluetoothHelper.getInstance().init();
        if (isWxFbLogin) {
            ActivityManager.getAppManager().finishActivityNoByCls(MainActivity.class);
        }
        presenter.syncUserInfo();
        presenter.requestPOST_NOTIFICATIONS();
        registerScreenReceiver();
        mIvHead = findViewById(com.nortaro.coolring.R.id.iv_head);
        mTvName = findViewById(com.nortaro.coolring.R.id.tv_name);
        mTvUserId = findViewById(com.nortaro.coolring.R.id.tv_user_id);
        // Home's navigation icon opens the drawer with the user's header
        MyLiveData.getInstance().drawerLayoutLiveData.observe(this, open -> {
            if (Boolean.TRUE.equals(open)) {
                setUserInfo();
                mainBinding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
                // Resetting to false keeps the stored true from reopening the drawer when the
                // observer is registered again.
                MyLiveData.getInstance().drawerLayoutLiveData.setValue(false);
            }
        });

        // Passes getMaxId of the cached device image list, or 0 when devImgList is null.
        presenter.getWatchListImg(MyApplication.getInstance().devImgList != null ? MyApplication.getInstance().devImgList.getMaxId() : 0);


    }

    private void initTab() {

        // Clears existing tabs so repeated calls start from none; attach below then builds the
        // tabs from the pager adapter and calls onConfigureTab for each position.
        mainBinding.tabLayout.removeAllTabs();
        mainBinding.tabLayout.setBackgroundColor(getResources().getColor(R.color.C20));
        setTab();
        new TabLayoutMediator(mainBinding.tabLayout, mainBinding.contentViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Only positions 0 to 3 get a custom view with label and selector icon; any
                // further page would keep a default tab.
                switch (position) {
                    case 0:
                        tab.setCustomView(getTabView(R.string.tab_home, R.drawable.selector_icon_tabbar_home,
                                position));
                        break;
                    case 1:
                        tab.setCustomView(getTabView(R.string.tab_sleep, R.drawable.selector_icon_tabbar_sleep,
                                position));
                        break;
                    case 2:
                        tab.setCustomView(getTabView(R.string.tab_fitness,
                                R.drawable.selector_icon_tabbar_fitness, position));
                        break;
                    case 3:
                        tab.setCustomView(getTabView(R.string.tab_life, R.drawable.selector_icon_tabbar_life,
                                position));
                        break;
                }

            }
        }).attach();

    }

    private void registerScreenReceiver() {

        activeNtfReceiver = new YDActiveNotificationReceiver();

        IntentFilter screenFilter = new IntentFilter();

        // Screen on and off broadcasts reach only receivers registered at runtime, like this one.
        screenFilter.addAction("android.intent.action.SCREEN_ON");

        screenFilter.addAction("android.intent.action.SCREEN_OFF");


        // RECEIVER_EXPORTED lets broadcasts from outside the app reach it; onDestroy unregisters
        // it if it was created.
        registerReceiver(activeNtfReceiver, screenFilter, Context.RECEIVER_EXPORTED);

    }

    private void setTab() {
        TabLayout.Tab tab = mainBinding.tabLayout.newTab();
        mainBinding.tabLayout.addTab(tab);
        TabLayout.Tab tab1 = mainBinding.tabLayout.newTab();
        mainBinding.tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = mainBinding.tabLayout.newTab();
        mainBinding.tabLayout.addTab(tab2);
        TabLayout.Tab tab3 = mainBinding.tabLayout.newTab();
        mainBinding.tabLayout.addTab(tab3);

        // With saving disabled, the pager keeps no page state of its own across recreation,
        // consistent with onSaveInstanceState clearing the bundle.
        mainBinding.contentViewPager.setSaveEnabled(false);
        mainBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Page index equals tab position, and false skips the smooth-scroll animation so
                // the page switches at once.
                switch (tab.getPosition()) {
                    case 0:
                        mainBinding.contentViewPager.setCurrentItem(0, false);
                        break;
                    case 1:
                        mainBinding.contentViewPager.setCurrentItem(1, false);
                        break;
                    case 2:
                        mainBinding.contentViewPager.setCurrentItem(2, false);
                        break;
                    case 3:
                        mainBinding.contentViewPager.setCurrentItem(3, false);
                        break;
                }
                ((MultipleFragment) mainFragmentAdapter.createFragment(tab.getPosition())).onHiddenChanged(false);
                //设置蓝牙应用是否在前台，1：是；0：否
                CEBlueSharedPreference.setAppFrontState("1");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void loadFragment(List<Fragment> fragments) {
        // The field is replaced even when the list is null or empty; in that case no adapter is
        // set and the pager stays empty.
        this.fragmentList = fragments;
        if (fragmentList == null || fragmentList.size() <= 0) {
            return;
        }
        mainBinding.contentViewPager.setOffscreenPageLimit(3);
        mainFragmentAdapter = new MainFragmentAdapter(this);
        mainFragmentAdapter.addFragment(fragmentList);
        // Overwrites the limit set just above so all pages stay created; four fragments give a
        // limit of 4.
        mainBinding.contentViewPager.setOffscreenPageLimit(fragmentList.size());
        mainBinding.contentViewPager.setAdapter(mainFragmentAdapter);
        mainBinding.contentViewPager.setCurrentItem(0);
        // Swiping is off, so pages change only through the tab listener added in setTab.
        mainBinding.contentViewPager.setUserInputEnabled(false);
        mainBinding.contentViewPager.setSaveEnabled(false);

    }

    @Override
    public void updateApp(AppInfoBean appInfoBean) {
        // The flag is cleared after the first dialog, so later calls show nothing until something
        // sets AppUtils.isShowUpdateApp again.
        if (AppUtils.isShowUpdateApp) {
            showUpdateAppDialog(appInfoBean);
            AppUtils.isShowUpdateApp = false;
        }
    }


    private void setUserInfo() {
        // With no stored userId, the header falls back to the default icon and the register/login
        // prompt.
        if (!TextUtils.isEmpty(SPUtils.getString("userId", ""))) {
            String userId = SPUtils.getString("userId", "");

            UserInfoTb userInfoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
            // Sets the key first_login_<id> to false, such as first_login_42 for user 42, each
            // time the drawer header is filled.
            SPUtils.putBoolean("first_login_" + userInfoTb.getUserId(), false);
            GlideAppUtils.loadCircleImage(activity, userInfoTb.getHeadIcon(), mIvHead, userInfoTb.getSex() == Constants.USERSEX.MALE ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female);
            // An empty nickname shows the app name instead; tourists see getUserIdOrUniqueId
            // rather than the stored row's user id.
            mTvName.setText(TextUtils.isEmpty(userInfoTb.getNickName()) ? getString(com.nortaro.coolring.R.string.app_name) : userInfoTb.getNickName());
            if (AppUtils.isTourist()) {
                mTvUserId.setText("ID: " + AppUtils.getUserIdOrUniqueId());
            } else {
                mTvUserId.setText("ID: " + userInfoTb.getUserId());
            }
        } else {
            mIvHead.setImageResource(R.mipmap.icon_female);
            mTvName.setText(R.string.register_login);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mainBinding must already be inflated by createContentView here, since it is dereferenced
        // right after super.onCreate.
        BaseActivity.applyBottomInsets(mainBinding.drawerLayout);
        presenter.getAllConfigurations("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the presenter's register from initView; the screen receiver is unregistered only
        // if registerScreenReceiver created it.
        presenter.unRegister(activity);
        if (activeNtfReceiver != null) {
            unregisterReceiver(activeNtfReceiver);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored language configuration every time the activity resumes.
        LanguageUtils.updateConfiguration(MyApplication.getInstance());
        // Unless the update is forced, a showing OTA dialog is dismissed on resume.
        if (!Constants.isForcedUpdate) {
            if (otaDialog != null && otaDialog.isShowing()) {
                otaDialog.dismiss();
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything the base classes saved, so nothing, including
        // fragment state, is handed back on recreation.
        outState.clear();
    }

    private void showUpdateAppDialog(AppInfoBean appInfoBean) {
        if (appInfoBean == null) {
            return;
        }
        if (appDialog == null) {
            appDialog = DialogHelper.showDoubleDialog1(activity,
                    WordUtil.getString(R.string.found_new_version),
                    String.format(WordUtil.getString(R.string.upgrade_content), appInfoBean.getVersion()),
                    WordUtil.getString(R.string.not_update),
                    WordUtil.getString(R.string.update_now));

        }
        // If the dialog is already up, nothing changes. Otherwise its content is rewritten with
        // the new version, so version 2.1 fills the upgrade_content format, and the right button
        // dismisses it and opens the app market.
        if (!appDialog.isShowing()) {
            appDialog.setContent(String.format(WordUtil.getString(R.string.upgrade_content), appInfoBean.getVersion()));
            appDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appDialog.dismiss();
                    MarketUtils.getTools().startMarket(activity);
                }
            });
            appDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appDialog.dismiss();
                }

            });
            appDialog.show();
        }

    }


    @Override
    public void showEquipmentUpgradeDialog(String softwareVer) {
        // The version is stored even when no dialog appears; a dialog is created only if none is
        // showing and a device address is saved.
        SPUtils.putString("SOFTWAREVER", softwareVer);
        if (otaDialog == null || !otaDialog.isShowing()) {
            if (!TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
                otaDialog = AppUtils.showOtaUpgradeDialog(this);
            }
        }

    }

    /**
     * Hands the service binder to MyApplication once binding completes; nothing is cleared on
     * disconnect.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            MusicService.MusicServiceBinder mMusicServiceBinder = (MusicService.MusicServiceBinder) binder;
            MyApplication.getInstance().setServiceBinder(mMusicServiceBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private void startMusicService() {
        Intent intent = new Intent(MainActivity.this, MusicService.class);
        // BIND_AUTO_CREATE creates the service if it is not running while this connection stays
        // bound.
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
    }

    public class LocaleChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a system locale change, resets the AI request timestamp and records the current
            // system language. It then starts SplashActivity in a fresh, cleared task and kills
            // the process so the app starts again under the new locale.
            if (Objects.equals(intent.getAction(), Intent.ACTION_LOCALE_CHANGED)) {
                SPUtils.putLong("PRE_REQUEST_AI_TIME", 0L);
                Intent restartIntent = new Intent(context, SplashActivity.class);
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                BaseApplication.systemLanguage = BleSystemUtils.getSystemLanguageStr();
                context.startActivity(restartIntent);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }
}
