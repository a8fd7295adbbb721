/*
 * Runs the home screen: a header with the device's connection and sync state, the previous day's
 * sleep and calorie summary, a recovery or activity-score row with AI advice, and a list of health
 * cards. addCardView builds the cards from the default card list. functionControl and the check
 * methods then insert or remove cards at their list slots once device capabilities, server answers
 * and customer switches are known; the card fields and *Added flags record what is on screen.
 * Events arrive through MyLiveData observers registered in initView and through the IHomeView
 * methods, while HomePresenter is asked for reports, AI analysis and data sync. isFirstStart,
 * firsStartConnect and isRequestAi gate repeated syncs, the header's connecting state and AI
 * requests.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.AIAnalyzeDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.AiAnalyzeResBean;
import com.nortaro.coolring.bean.HomeItemBean;
import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.bean.ReportEntry;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentHomeBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.HomePresenter;
import com.nortaro.coolring.mvp.view.activity.AddDevInfoActivity;
import com.nortaro.coolring.mvp.view.activity.EditHomeCardActivity;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.RecoveryReportActivity;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IHomeView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.AiAnalyzeTb;
import com.nortaro.coolring.room.table.DevSportTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.SleepScoringRules;
import com.nortaro.coolring.widget.BPHomeItem;
import com.nortaro.coolring.widget.BSHomeItem;
import com.nortaro.coolring.widget.BloodOxygenHomeItem;
import com.nortaro.coolring.widget.HearRateView;
import com.nortaro.coolring.widget.HeartRateVHomeItem;
import com.nortaro.coolring.widget.MenstrualHomeItem;
import com.nortaro.coolring.widget.MentalStateHomeItem;
import com.nortaro.coolring.widget.PressureHomeItem;
import com.nortaro.coolring.widget.TemperatureHomeItemV2;

import java.util.List;

/**
 * Implements IHomeView so the presenter can push results back (capabilities, menstrual and
 * mental-state values, sync completion), OnRefreshListener for the header's pull-down, and
 * OnClickListener for the header and card-list buttons.
 */
public class HomeFragment extends MultipleFragment<HomePresenter<IHomeView>, IHomeView> implements IHomeView, OnRefreshListener, View.OnClickListener {
    /**
     * addCardView sets a flag to true only when it places the HRV, pressure, temperature, blood
     * pressure or blood sugar card, and resets all five before each rebuild. The capability checks
     * skip inserting a card whose flag is true. They also clear the flag when they remove that
     * card.
     */
    public boolean hrvAdded,pressureAdded,tempAdded,bpAdded,bsAdded;
    /**
     * Card views live in fields so that observers and capability checks can reload, move or remove
     * them after addCardView. Each stays null until its card is first created, which is why every
     * use is guarded by a null check.
     */
    private BSHomeItem bsCardView;
    private BPHomeItem bpCardView;
    private TemperatureHomeItemV2 tempCardView;
    private MentalStateHomeItem msCardView;
    private MenstrualHomeItem mCardView;
    private BloodOxygenHomeItem boCardView;
    private HearRateView hrCardView;
    private HeartRateVHomeItem hrvCardView;
    private PressureHomeItem preCardView;

    /**
     * Holds the last AI analysis shown, whether from the network or today's cache. It is passed to
     * RecoveryReportActivity, and the analysis dialog does nothing while it is null.
     */
    private AiAnalyzeResBean aiAnalyzeResBean;
    /**
     * True while an AI request is pending; refreshRequestAi returns at once while it is set, and
     * each of requestAi's three callbacks clears it again.
     */
    private boolean isRequestAi;
    public int yesterdayScore;

    /**
     * Holds the last capability packet received by functionControl. checkHasBloodPressure reads it
     * later, treating null as "device has no blood pressure".
     */
    private K6_DATA_TYPE_FUNCTION_CONTROL control;

    @Override
    public final BaseFmPresenter createPresenter() {
        return new HomePresenter<>(this);
    }

    @Override
    public final View getContentView() {
        // homeBinding is only assigned here, so the base class must call this before initView and
        // before anything else that touches the binding.
        homeBinding = FragmentHomeBinding.inflate(getLayoutInflater());
        return homeBinding.getRoot();
    }

    private FragmentHomeBinding homeBinding;

    @Override
    public final void initView(Bundle savedInstanceState) {
        //监听连接状态变化
        MyLiveData.getInstance().bindStatus.observe(this,bindStatusObserver);
        // Every observer is bound to this fragment as lifecycle owner. LiveData therefore delivers
        // only while the fragment is at least started, and removes the observers when the fragment
        // is destroyed.
        MyLiveData.getInstance().heartLiveData.observe(this, heartLiveDataObserver);
        MyLiveData.getInstance().heartRvLiveData.observe(this, heartRvLiveDataObserver);
        MyLiveData.getInstance().bloodOxygenLiveData.observe(this, bloodOxygenLiveDataObserver);
        MyLiveData.getInstance().bpLiveData.observe(this, bpLiveDataObserver);
        MyLiveData.getInstance().bsLiveData.observe(this, bsLiveDataObserver);
        MyLiveData.getInstance().editCardLiveData.observe(this, editCardLiveDataObserver);
        MyLiveData.getInstance().tempUnitLiveData.observe(this, tempCardUnitLiveDataObserver);
        MyLiveData.getInstance().bsUnitLiveData.observe(this, bsUnitLiveDataObserver);
        MyLiveData.getInstance().targetModifyLiveData.observe(this, targetModifyObserver);
        MyLiveData.getInstance().homeDataSyncLiveData.observe(this, homeDataSyncObserver);
        MyLiveData.getInstance().refreshData.observe(this, refreshDataObserver);
        MyLiveData.getInstance().refreshSleepData.observe(this, refreshSleepDataObserver);
        MyLiveData.getInstance().refreshScoreLiveData.observe(this, refreshScoreObserver);
        MyLiveData.getInstance().showScoreLiveData.observe(this, showScoreObserver);
        MyLiveData.getInstance().unbindHidLiveData.observe(this, unbignObserver);

        // A pull-down on the header calls onRefresh.
        homeBinding.refreshLayout.setOnRefreshListener(this);

        // Cards are built before checkHasBloodSugar runs, so bsAdded already reflects the layout
        // when the blood sugar answer arrives.
        addCardView();

        homeBinding.ivNavigation.setOnClickListener(this);
        homeBinding.tvAdd.setOnClickListener(this);
        homeBinding.rlRecovery.setOnClickListener(this);
        homeBinding.rlNoCard.setOnClickListener(this);
        homeBinding.tvEditCard.setOnClickListener(this);
        homeBinding.tvAppName.setOnClickListener(this);
        homeBinding.tvStatus.setOnClickListener(this);

        homeBinding.tvTotalScoreAdvice.setOnClickListener(this);

        checkHasBloodSugar();

        // The first sync is posted 2 s later. dataSyncRunnable syncs only while isFirstStart is
        // true. bindStatusObserver removes and reposts this same runnable, so at most one copy is
        // pending.
        MyApplication.getInstance().getHandler().postDelayed(dataSyncRunnable, 2000);
        // checkPageTopStyle returns early while no customer id is stored, leaving both top rows as
        // the layout defines them.
        checkPageTopStyle();
        // registerSportLive also shows the day's last stored sport record straight away, so the
        // activity row is filled before the first live update.
        registerSportLive();

    }

    /**
     * Holds the last tapHistorySize tap times in uptime milliseconds, oldest at index 0 and newest
     * at the end.
     */
    public long[] tapTimes;
    public final int tapHistorySize;
    public final long tapIntervalMillis;
    public HomeFragment() {
        // With seven slots and a 2000 ms window, seven taps on the app name within two seconds
        // toggle the keep-screen-on flag.
        tapHistorySize = 7;
        tapIntervalMillis = 2000;
        tapTimes = new long[tapHistorySize];

    }
    //连续快速点击切换屏幕常亮
    private void SetButton()
    {
        // Shifts every entry one slot left, dropping the oldest, and stores the new tap last.
        // Example: seventh tap at 5000 with the oldest at 3400; 3400 >= 3000, so the screen state
        // toggles. With the oldest at 2900 nothing happens. Once uptime exceeds 2000 ms, the zeros
        // of a fresh array never pass this test, so a full run of seven taps is needed.
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        if (tapTimes[0] >= SystemClock.uptimeMillis() - tapIntervalMillis) {
            // Emptying the history means the next toggle again needs seven new taps.
            tapTimes = new long[tapHistorySize];
            // The stored key holds the action for the next toggle. True adds FLAG_KEEP_SCREEN_ON
            // and stores false; false clears the flag and stores true. Because the default is
            // false, the first toggle clears the flag.
            boolean getGPSSettingScreenOn =SPUtils.getBoolean("getGPSSettingScreenOn",false );
            if(getGPSSettingScreenOn)
            {
                getSelfActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Toast.makeText(getSelfActivity(), "常亮屏幕已打开", Toast.LENGTH_SHORT).show();
                SPUtils.putBoolean("getGPSSettingScreenOn",false);
            }else
            {
                getSelfActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Toast.makeText(getSelfActivity(), "常亮屏幕已关闭", Toast.LENGTH_SHORT).show();
                SPUtils.putBoolean("getGPSSettingScreenOn",true);
            }
        }

    }

    /**
     * The five flags are reset because removeAllViews below drops every card, including those
     * inserted later by the capability checks.
     */
    private void addCardView() {
        hrvAdded=false;
        pressureAdded=false;
        tempAdded=false;
        bpAdded=false;
        bsAdded=false;
        homeBinding.contentContainer.removeAllViews();
        // The order of the default list decides the card order. Each bean's data type picks a
        // card, and isShow decides whether it appears.
        List<HomeItemBean> supportCardList = AppUtils.getDefaultCard();

        for (HomeItemBean bean : supportCardList) {
            // While no device address is stored, only heart rate (type 1) and blood oxygen (type
            // 2) get cards; the branches for types 3 to 6 add nothing.
            if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
                //未绑定设备
                if (bean.getItemDataType() ==1 && bean.isShow()) {
                    hrCardView = new HearRateView(getSelfActivity());
                    homeBinding.contentContainer.addView(hrCardView);
                } else if (bean.getItemDataType() == 2 && bean.isShow()) {
                    boCardView = new BloodOxygenHomeItem(getSelfActivity());
                    homeBinding.contentContainer.addView(boCardView);
                }
                else if (bean.getItemDataType() == 3 && bean.isShow() && Constants.hasHrvSupported) {

                }
                else if (bean.getItemDataType() == 4 && bean.isShow() && Constants.hasHrvSupported) {

                }
                else if (bean.getItemDataType() == 5 && bean.isShow()) {

                } else if (bean.getItemDataType() == 6) {
                    if (bean.isShow()) {

                    }
                }
            } else {
                //绑定设备后
                //心率
                if (bean.getItemDataType() ==1 && bean.isShow()) {
                    hrCardView = new HearRateView(getSelfActivity());
                    homeBinding.contentContainer.addView(hrCardView);
                }
                //血氧
                else if (bean.getItemDataType() == 2 && bean.isShow()) {
                    boCardView = new BloodOxygenHomeItem(getSelfActivity());
                    homeBinding.contentContainer.addView(boCardView);
                }
                //心率变异性
                else if (bean.getItemDataType() == 3 && bean.isShow() && Constants.hasHrvSupported) {
                    // Types 3 and 4 also need Constants.hasHrvSupported. If that is still false
                    // here, functionControl can insert both cards later at their list slots.
                    hrvCardView = new HeartRateVHomeItem(getSelfActivity());
                    homeBinding.contentContainer.addView(hrvCardView);
                    hrvAdded=true;
                }
                //压力
                else if (bean.getItemDataType() == 4 && bean.isShow() && Constants.hasHrvSupported) {
                    preCardView = new PressureHomeItem(getSelfActivity());
                    homeBinding.contentContainer.addView(preCardView);
                    pressureAdded=true;
                }
                //心理状态
                else if (bean.getItemDataType() == 5 && bean.isShow()) {
                    msCardView = new MentalStateHomeItem(getSelfActivity());
                    homeBinding.contentContainer.addView(msCardView);
                }
                //月经周期
                else if (bean.getItemDataType() == 6) {
                    if (bean.isShow()) {
                        mCardView = new MenstrualHomeItem(getSelfActivity());
                        homeBinding.contentContainer.addView(mCardView);
                    }
                }

                //体温
                else if (bean.getItemDataType() == 7 && bean.isShow()) {
                    tempCardView = new TemperatureHomeItemV2(getSelfActivity());
                    homeBinding.contentContainer.addView(tempCardView);
                    tempAdded=true;
                }
                //血压
                else if (bean.getItemDataType() == 8 && bean.isShow()) {
                    bpCardView = new BPHomeItem(getSelfActivity());
                    homeBinding.contentContainer.addView(bpCardView);
                    bpAdded=true;
                }
                //血糖
                else if (bean.getItemDataType() == 9 && bean.isShow()) {
                    bsAdded=true;
                    bsCardView=new BSHomeItem((getSelfActivity()));
                    homeBinding.contentContainer.addView(bsCardView);
                }
            }
        }

        //838定制
        if ("838".equals(CEBlueSharedPreference.getCustomerId())){
            for (HomeItemBean bean : supportCardList) {
                //心理状态
                if (bean.getItemDataType() == 1 && bean.isShow()) {
                    if (msCardView==null){
                        msCardView=new MentalStateHomeItem(getSelfActivity());
                    }
                    homeBinding.contentContainer.removeView(msCardView);
                    homeBinding.contentContainer.addView(msCardView);
                }
                //月经周期
                else if (bean.getItemDataType() == 2 && bean.isShow()) {
                    if (mCardView==null){
                        mCardView = new MenstrualHomeItem(getSelfActivity());
                    }
                    homeBinding.contentContainer.removeView(mCardView);
                    homeBinding.contentContainer.addView(mCardView);
                }
            }

        }
        // An empty container shows the no-card prompt and hides the edit link; any card reverses
        // both.
        homeBinding.rlNoCard.setVisibility(homeBinding.contentContainer.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        homeBinding.tvEditCard.setVisibility(homeBinding.contentContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks the presenter, then in the callback decides the blood pressure card. It uses
     * Constants.hasBPSupported as it stands when the callback runs, together with the last
     * capability packet. bpSupportedType becomes 0 when the device itself reports blood pressure
     * and 1 when only the other source does.
     */
    private void checkHasBloodPressure() {
        mPresenter.checkHasBloodPressure(new OnLoadDataListener() {
            @Override
            public void onSuccess(Object o) {
                if (Constants.hasBPSupported) {
                    Constants.bpSupportedType = (control != null && control.isHasBp()) ? 0 : 1;
                    // A probe bean that carries only data type 8 is used to find this card's slot
                    // in the default list.
                    List<HomeItemBean> supportCardList = AppUtils.getDefaultCard();
                    HomeItemBean bean = new HomeItemBean();
                    bean.setItemDataType(8);
                    if (!bpAdded && supportCardList.get(supportCardList.indexOf(bean)).isShow()) {
                        if (bpCardView==null) {
                            bpCardView = new BPHomeItem(getSelfContext());
                        }
                        homeBinding.contentContainer.removeView(bpCardView);

                        // The slot is used as an insert position only when the container already
                        // has at least that many children. Example: slot 7 with 5 children appends
                        // at the end; slot 3 with 5 children inserts at position 3.
                        if (homeBinding.contentContainer.getChildCount() < supportCardList.indexOf(bean)) {
                            homeBinding.contentContainer.addView(bpCardView);
                        } else {
                            homeBinding.contentContainer.addView(bpCardView, supportCardList.indexOf(bean));
                        }
                        bpCardView.setMeasureText();
                    }
                } else {
                    // Without earlier support, a capability packet that reports blood pressure
                    // enables the card by itself and sets the supported type to 0.
                    if (control != null && control.isHasBp()) {
                        Constants.hasBPSupported=true;
                        Constants.bpSupportedType = 0;
                        List<HomeItemBean> supportCardList = AppUtils.getDefaultCard();
                        HomeItemBean bean = new HomeItemBean();
                        bean.setItemDataType(8);
                        if (!bpAdded && supportCardList.get(supportCardList.indexOf(bean)).isShow()) {
                            if (bpCardView==null) {
                                bpCardView = new BPHomeItem(getSelfContext());
                            }
                            homeBinding.contentContainer.removeView(bpCardView);
                            if (homeBinding.contentContainer.getChildCount() < supportCardList.indexOf(bean)) {
                                homeBinding.contentContainer.addView(bpCardView);
                            } else {
                                homeBinding.contentContainer.addView(bpCardView, supportCardList.indexOf(bean));
                            }
                            bpCardView.setMeasureText();
                        }
                    } else {
                        // With neither source reporting blood pressure, the card is removed and
                        // its flag cleared, so a later positive answer can insert it again.
                        bpAdded = false;
                        if (bpCardView != null) {
                            homeBinding.contentContainer.removeView(bpCardView);
                            bpAdded = false;
                        }
                    }
                }
            }

            @Override
            public void onCodeError(BaseEntity entity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Follows the same pattern for blood sugar (type 9), gated only on Constants.hasBSSupported as
     * it stands when the presenter's callback runs.
     */
    private void checkHasBloodSugar() {
        mPresenter.checkHasBloodSugar(new OnLoadDataListener() {
            @Override
            public void onSuccess(Object o) {
                if (Constants.hasBSSupported) {
                    List<HomeItemBean> supportCardList = AppUtils.getDefaultCard();
                    HomeItemBean bean = new HomeItemBean();
                    bean.setItemDataType(9);
                    // If bsAdded is true, addCardView already placed the card, and nothing is
                    // moved.
                    if (!bsAdded&&supportCardList.get(supportCardList.indexOf(bean)).isShow()) {
                        if (bsCardView==null) {
                            bsCardView = new BSHomeItem(getSelfContext());
                        }
                        homeBinding.contentContainer.removeView(bsCardView);
                        if (homeBinding.contentContainer.getChildCount() < supportCardList.indexOf(bean)) {
                            homeBinding.contentContainer.addView(bsCardView);
                        } else {
                            homeBinding.contentContainer.addView(bsCardView, supportCardList.indexOf(bean));
                        }
                    }
                } else {
                    bsAdded = false;
                    if (bsCardView != null) {
                        homeBinding.contentContainer.removeView(bsCardView);
                        bsAdded = false;
                    }
                }
            }

            @Override
            public void onCodeError(BaseEntity entity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void checkMCSwitch() {
        // Returns before the presenter exists. For MenstrualCycleSwitch a true result disables the
        // card, so Constants.hasMCSupported is set to its inverse.
        if (mPresenter == null) {
            return;
        }
        boolean customerStates = AppUtils.getFunctionByKey("MenstrualCycleSwitch", CEBlueSharedPreference.getCustomerId());
        Constants.hasMCSupported = !customerStates;
        if (!customerStates) {
            List<HomeItemBean> supportCardList = AppUtils.getDefaultCard();
            HomeItemBean bean = new HomeItemBean();
            bean.setItemDataType(6);
            // If the user keeps the card shown, it is placed at its type 6 slot and the
            // presenter's selFirstState is called to load its state.
            if (supportCardList.get(supportCardList.indexOf(bean)).isShow()) {
                if (mCardView==null){
                    mCardView = new MenstrualHomeItem(getSelfActivity());
                }
                homeBinding.contentContainer.removeView(mCardView);
                if (homeBinding.contentContainer.getChildCount() < supportCardList.indexOf(bean)) {
                    homeBinding.contentContainer.addView(mCardView);
                } else {
                    homeBinding.contentContainer.addView(mCardView, supportCardList.indexOf(bean));
                }
                mPresenter.selFirstState();
            } else {
                // If the user hid the card, an instance is still created so the field is non-null,
                // and then it is taken out of the container.
                if (mCardView==null){
                    mCardView = new MenstrualHomeItem(getSelfActivity());
                }
                homeBinding.contentContainer.removeView(mCardView);
            }

        } else {
            if (mCardView != null) {
                homeBinding.contentContainer.removeView(mCardView);
            }
        }
        // Recomputed here because this method may have added or removed the only card.
        homeBinding.rlNoCard.setVisibility(homeBinding.contentContainer.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        homeBinding.tvEditCard.setVisibility(homeBinding.contentContainer.getChildCount() != 0 ? View.VISIBLE : View.GONE);
    }


    private void checkMSSwitch() {
        // Mirrors checkMCSwitch for the mental-state card (type 5), with the same inverted switch
        // sense. When shown, it also loads psychology data for the current time.
        if (mPresenter == null) {
            return;
        }
        boolean customerStates = AppUtils.getFunctionByKey("MentalStateSwitch", CEBlueSharedPreference.getCustomerId());
        Constants.hasMSSupported = !customerStates;
        if (!customerStates) {
            List<HomeItemBean> supportCardList = AppUtils.getDefaultCard();
            HomeItemBean bean = new HomeItemBean();
            bean.setItemDataType(5);
            if (supportCardList.get(supportCardList.indexOf(bean)).isShow()) {
                if (msCardView==null){
                    msCardView = new MentalStateHomeItem(getSelfActivity());
                }
                homeBinding.contentContainer.removeView(msCardView);
                if (homeBinding.contentContainer.getChildCount() < supportCardList.indexOf(bean)) {
                    homeBinding.contentContainer.addView(msCardView);
                } else {
                    homeBinding.contentContainer.addView(msCardView, supportCardList.indexOf(bean));
                }
                mPresenter.findPsychologyData(System.currentTimeMillis());
            } else {
                if (msCardView==null){
                    msCardView = new MentalStateHomeItem(getSelfActivity());
                }

                homeBinding.contentContainer.removeView(msCardView);
            }
        } else {
            if (msCardView != null) {
                homeBinding.contentContainer.removeView(msCardView);
            }
        }
        homeBinding.rlNoCard.setVisibility(homeBinding.contentContainer.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        homeBinding.tvEditCard.setVisibility(homeBinding.contentContainer.getChildCount() != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 主页顶部状态样式
     */
    private void checkPageTopStyle() {
        // Returns while the presenter is missing. The callback's type 0 shows the recovery row and
        // type 1 the activity-score row; any other value hides both.
        if (mPresenter == null) {
            return;
        }
        if (TextUtils.isEmpty(CEBlueSharedPreference.getCustomerId())) {
            //没有客户标识时不处理
            return;
        }
        mPresenter.checkPageTopStyle(new OnLoadDataListener<Integer>() {
            @Override
            public void onSuccess(Integer type) {
                // 控制本日恢复率是否显示
                homeBinding.rlRecovery.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                //控制首页顶部运动图样式
                homeBinding.rlActivityScore.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
                // setMppTitle shows the title only while a device address is stored.
                setMppTitle();
            }

            @Override
            public void onCodeError(BaseEntity entity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 页面重新显示时刷新卡片数据，未连接时重连设备
     */
    @Override
    public void onHiddenChanged(boolean isShow) {
        // The platform passes true when the fragment becomes hidden, so this body runs when it is
        // shown again. It reloads today's heart rate and oxygen, repeats onResume's reloads once
        // the binding exists, and reconnects if the link is down.
        if (!isShow) {
            if(hrCardView!=null) {
                hrCardView.loadDayHeart(System.currentTimeMillis());
            }
            if (boCardView!=null) {
                boCardView.loadDayBoDate(System.currentTimeMillis());
            }

            if(homeBinding!=null){
                onResume();
            }

            if (!K6BlueTools.isConnectOk()) {
                K6BlueTools.reConnectDevDirect();
            }
        }
    }

    @NonNull
    @Override
    public FragmentActivity getSelfActivity() {
        // Returns the base class's activity and context fields. Card views are built from these,
        // so they must be set before initView runs.
        return mActivity;
    }

    @NonNull
    @Override
    public Context getSelfContext() {
        return mContext;
    }

    /**
     * Receives the device capability packet. It stores the packet, updates the Constants flags,
     * and inserts or removes the HRV, pressure and temperature cards at their slots. It then
     * reruns the other checks, which can read the new packet.
     */
    @Override
    public void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL control) {
        this.control = control;
        Constants.hasGestureControlMusic = control.isHasGestureControlMusic();
        Constants.hasHrvSupported = control.isHasHrvSupported();
        Constants.hasTempSupported = control.isHasTemperature();
        if (control.isHasHrvSupported()) {
            Constants.hasHrvSupported = true;
            List<HomeItemBean> supportCardList = AppUtils.getDefaultCard();
            HomeItemBean bean = new HomeItemBean();
            bean.setItemDataType(3);
            // HRV (type 3) and pressure (type 4) share one probe bean, whose type is changed in
            // place before the pressure lookup.
            if (!hrvAdded&& supportCardList.get(supportCardList.indexOf(bean)).isShow()) {
                if (hrvCardView==null){
                    hrvCardView = new HeartRateVHomeItem(getSelfContext());
                }
                homeBinding.contentContainer.removeView(hrvCardView);
                if (homeBinding.contentContainer.getChildCount() < supportCardList.indexOf(bean)) {
                    homeBinding.contentContainer.addView(hrvCardView);
                } else {
                    homeBinding.contentContainer.addView(hrvCardView, supportCardList.indexOf(bean));
                }
            }
            bean.setItemDataType(4);
            if (!pressureAdded&& supportCardList.get(supportCardList.indexOf(bean)).isShow()) {
                if (preCardView==null) {
                    preCardView = new PressureHomeItem(getSelfContext());
                }
                homeBinding.contentContainer.removeView(preCardView);
                if (homeBinding.contentContainer.getChildCount() < supportCardList.indexOf(bean)) {
                    homeBinding.contentContainer.addView(preCardView);
                } else {
                    homeBinding.contentContainer.addView(preCardView, supportCardList.indexOf(bean));
                }
            }
        } else {
            // When the device lacks HRV, both cards are removed and their flags cleared, so a
            // later packet that reports support can insert them again.
            Constants.hasHrvSupported = false;
            if (hrvCardView != null) {
                homeBinding.contentContainer.removeView(hrvCardView);
                hrvAdded = false;
            }
            if (preCardView != null) {
                homeBinding.contentContainer.removeView(preCardView);
                pressureAdded = false;
            }
        }

        // The temperature card (type 7) follows the same insert-or-remove pattern as HRV.
        if (control.isHasTemperature()) {
            Constants.hasTempSupported = true;
            List<HomeItemBean> supportCardList = AppUtils.getDefaultCard();
            HomeItemBean bean = new HomeItemBean();
            bean.setItemDataType(7);
            if (!tempAdded&& supportCardList.get(supportCardList.indexOf(bean)).isShow()) {
                if (tempCardView==null){
                    tempCardView = new TemperatureHomeItemV2(getSelfContext());
                }
                homeBinding.contentContainer.removeView(tempCardView);
                if (homeBinding.contentContainer.getChildCount() < supportCardList.indexOf(bean)) {
                    homeBinding.contentContainer.addView(tempCardView);
                } else {
                    homeBinding.contentContainer.addView(tempCardView, supportCardList.indexOf(bean));
                }
            }
        } else {
            Constants.hasTempSupported = false;
            tempAdded = false;
            if (tempCardView != null) {
                homeBinding.contentContainer.removeView(tempCardView);
                tempAdded = false;
            }
        }

        // Runs after the control field is stored, because checkHasBloodPressure reads it.
        // setCheckButtonVisibility then shows the measure buttons on the four cards that have
        // them.
        checkPageTopStyle();
        checkHasBloodPressure();
        checkHasBloodSugar();
        checkMCSwitch();
        checkMSSwitch();
        setCheckButtonVisibility(View.VISIBLE);

        //838定制：隐藏心率和血氧卡片
        if ("838".equals(CEBlueSharedPreference.getCustomerId())) {
            if(hrCardView!=null){
                homeBinding.contentContainer.removeView(hrCardView);
            }

            if (boCardView!=null){
                homeBinding.contentContainer.removeView(boCardView);
            }
        }
    }

    @Override
    public void refreshMcState(MenstrualCycleBean bean) {
        // The bean is also stored as the card's view tag so it can be read back from the view. The
        // update is dropped while the menstrual card has never been created.
        if (mCardView != null) {
            mCardView.setTag(bean);
            mCardView.setStateValue(bean);
        }
    }

    @Override
    public void refreshData(MentalHealthBean bean) {
        // Mental-health results are dropped while the mental-state card has never been created.
        if (msCardView != null) {
            msCardView.setStateValue(bean);
        }
    }

    private Observer<Integer> bindStatusObserver=new Observer<Integer>() {
        @Override
        public void onChanged(Integer status) {
            // bindStatus carries 1 for bound and 0 for unbound.
            boolean aBoolean = status != null && status == 1;
            // The header is reset for both statuses before the binding-specific steps run.
            resetLayout();
            if (aBoolean) {
                // Binding a device sets isFirstStart so the reposted runnable syncs, and clears
                // firsStartConnect so resetLayout stops forcing the connecting state. requestAi
                // then asks for advice if a score is already held.
                isFirstStart = true;
                firsStartConnect = false;
                requestAi();
            } else {
                // Unbinding clears the pending AI flag, so a later bind can request again.
                isRequestAi = false;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the measure buttons show only while a
            // device is bound.
            setCheckButtonVisibility(aBoolean ? 0 : 8);

            // Any pending sync runnable is dropped first, so repeated bind events leave at most
            // one sync queued.
            MyApplication.getInstance().getHandler().removeCallbacks(dataSyncRunnable);
            if (aBoolean) {
                MyApplication.getInstance().getHandler().postDelayed(dataSyncRunnable, 2000);
            }
        }
    };

    /**
     * This and the other data observers ignore the value they receive and treat each event as a
     * signal to reload today's readings on the matching card. Cards that were never created are
     * skipped.
     */
    private Observer<Object> heartLiveDataObserver=new Observer<Object>() {
        @Override
        public void onChanged(Object heartRateBean) {
            if(hrCardView!=null) {
                hrCardView.loadDayHeart(System.currentTimeMillis());
            }
        }
    };


    private Observer<Object> heartRvLiveDataObserver=new Observer<Object>() {
        @Override
        public void onChanged(Object heartRateVDataBean) {
            if (hrvCardView != null) {
                hrvCardView.loadDayHeartRv(System.currentTimeMillis());
            }

        }
    };


    private Observer<Object> bloodOxygenLiveDataObserver=new Observer<Object>() {
        @Override
        public void onChanged(Object bloodOxygenHealthBean) {
            if (boCardView != null) {
                boCardView.loadDayBoDate(System.currentTimeMillis());
            }
        }
    };

    private Observer<Object> bpLiveDataObserver=new Observer<Object>() {
        @Override
        public void onChanged(Object bloodPressureBean) {
            if (bpCardView != null) {
                bpCardView.loadDayBpDate(System.currentTimeMillis());
            }
        }
    };

    private Observer<Object> bsLiveDataObserver=new Observer<Object>() {
        @Override
        public void onChanged(Object bloodSugarBean) {
            if (bsCardView != null) {
                bsCardView.loadDayBsDate(System.currentTimeMillis());
            }
        }
    };



    private Observer<List<HomeItemBean>> editCardLiveDataObserver=new Observer<List<HomeItemBean>>() {
        @Override
        public void onChanged(List<HomeItemBean> cards) {
            // A non-null card list from the edit screen triggers a full rebuild. The rebuild
            // resets the *Added flags and drops cards added by the capability checks until those
            // checks run again.
            if (cards != null) {
                addCardView();
            }
        }
    };

    private Observer<Integer> tempCardUnitLiveDataObserver=new Observer<Integer>() {
        @Override
        public void onChanged(Integer unit) {
            // A unit change reloads today's temperature, so the card redraws in the new unit.
            if (tempCardView!=null){
                tempCardView.loadDayTempDate(System.currentTimeMillis());
            }
        }
    };

    private Observer<Integer> bsUnitLiveDataObserver=new Observer<Integer>() {
        @Override
        public void onChanged(Integer unit) {
            // A blood sugar unit change likewise reloads today's values on that card.
            if (bsCardView != null) {
                bsCardView.loadDayBsDate(System.currentTimeMillis());
            }
        }
    };

    private Observer<Boolean> targetModifyObserver=new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean modified) {
            // The page-top style that checkPageTopStyle last stored: 1 activity score, 0 recovery.
            int targetType = Constants.IS_SHOW_ACTIVITY_UI ? 1 : 0;
            // Reloads the previous day's report so the summary reflects the changed target.
            mPresenter.loadDayBeforeReportData(new OnLoadDataListener<ReportEntry>() {
                @Override
                public void onSuccess(ReportEntry reportEntry) {
                    showScore(reportEntry);
                }

                @Override
                public void onCodeError(BaseEntity<ReportEntry> entity) {

                }

                @Override
                public void onFailure() {

                }
            });
            // 控制本日恢复率是否显示
            homeBinding.rlRecovery.setVisibility(targetType == 0 ? View.VISIBLE : View.GONE);
            //控制首页顶部运动图样式
            homeBinding.rlActivityScore.setVisibility(targetType == 1 ? View.VISIBLE : View.GONE);
            // With null data, setSportData only refreshes the time label, and only while the
            // activity row is visible.
            setSportData(null);
        }
    };

    private Observer<Boolean> homeDataSyncObserver=new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            // Syncs only on true; dataSync itself skips calls made within 2 s of the presenter's
            // last sync time.
            if (aBoolean) {
                dataSync();
            }
        }
    };

    private Observer<Boolean> refreshDataObserver=new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            // Only true triggers refreshData, which reloads the report and may start a sync.
            if(aBoolean) {
                refreshData();
            }
        }
    };

    /**
     * The value is ignored. It reloads the previous day's report and shows it, and
     * showScoreObserver calls it directly with true.
     */
    private Observer<Boolean> refreshSleepDataObserver=data->{
        mPresenter.loadDayBeforeReportData(new OnLoadDataListener<ReportEntry>() {
            @Override
            public void onSuccess(ReportEntry data) {
                showScore(data);
            }

            @Override
            public void onCodeError(BaseEntity<ReportEntry> entity) {

            }

            @Override
            public void onFailure() {

            }
        });
    };

    /**
     * The value is ignored. It waits for the report to load, then runs refreshRequestAi on the UI
     * thread; the loaded entry is not displayed here, and nothing runs once the fragment is
     * detached.
     */
    private Observer<Integer> refreshScoreObserver=data->{
        mPresenter.loadDayBeforeReportData(new OnLoadDataListener<ReportEntry>() {
            @Override
            public void onSuccess(ReportEntry reportEntry) {
                if (getActivity() != null ) {
                    getActivity().runOnUiThread(()->{
                        refreshRequestAi(false);
                    });
                }
            }

            @Override
            public void onCodeError(BaseEntity<ReportEntry> entity) {

            }

            @Override
            public void onFailure() {

            }
        });
    };

    // A new recovery score (capped at 100) is kept for the AI request and the advice; the report
    // then reloads, as a sleep refresh does, and shows it. A non-zero score refreshes the AI advice.
    private Observer<Integer> showScoreObserver=score -> {
        // Example: a score of 130 is stored as 100, and a score of 85 stays 85.
        mPresenter.totalScore = Math.min(score, 100);
        refreshSleepDataObserver.onChanged(true);
        if (mPresenter.totalScore != 0) {
            // Setting this value delivers it to refreshScoreObserver, which reloads the report and
            // then calls refreshRequestAi.
            MyLiveData.getInstance().refreshScoreLiveData.setValue(mPresenter.totalScore);
        }
    };

    private Observer<String> unbignObserver=new Observer<String>() {
        @Override
        public void onChanged(String mac) {
            // The MAC value is ignored. While attached, an unbind allows the next sync again and
            // onResume redraws the header and reloads the report.
            if (isAdded()) {
                isFirstStart=true;
                onResume();
            }
        }
    };

    /**
     * Allows dataSyncRunnable to start a sync. syncDataFinish sets it to false, and bind and
     * unbind events set it back to true.
     */
    private boolean isFirstStart = true;
    /**
     * While true, resetLayout shows "connecting" for any stored connect state other than 1.
     * bindStatusObserver clears it when a device is bound.
     */
    private boolean firsStartConnect = true;
    /**
     * Returns while a request is pending or while AiSuggestionSwitch is false; here true enables
     * the feature, the opposite sense to the menstrual and mental-state switches. With today's
     * cached analysis it shows loading text, then the cached focus and suggestion after 2 s.
     * Without a cache it shows progress text and calls requestAi after 20 s unless skipRequest is
     * true. The title is collapsed to height 0 meanwhile.
     */
    private void refreshRequestAi(boolean skipRequest) {
        if (isRequestAi || !AppUtils.getFunctionByKey("AiSuggestionSwitch", CEBlueSharedPreference.getCustomerId())) {
            return;
        }
        // Looks up the cached analysis for the current time; a hit decides both the placeholder
        // text and the delay.
        AiAnalyzeTb cached = DataManagerFactory.getInstance().getAiAnalyzeManager().queryAiAnalyzeContent(System.currentTimeMillis());
        //有本地缓存时2秒后展示缓存，否则20秒后重新请求
        homeBinding.tvTotalScoreAdvice.setText(cached != null ? R.string.loading_text : R.string.ai_analysis_progress);
        homeBinding.tvTotalScoreAdviceTitle.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams layoutParams = homeBinding.tvTotalScoreAdviceTitle.getLayoutParams();
        layoutParams.height = 0;
        homeBinding.tvTotalScoreAdviceTitle.setLayoutParams(layoutParams);
        homeBinding.tvTotalScoreAdviceTitle.requestLayout();

        // 缓存和初始化只请求一次
        isRequestAi = cached == null && !skipRequest;
        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cached != null) {
                    aiAnalyzeResBean = new AiAnalyzeResBean();
                    aiAnalyzeResBean.setFocus(cached.getFocus());
                    aiAnalyzeResBean.setSuggestion(cached.getAiContent());
                    // The recovery row and the title go back to WRAP_CONTENT because the title was
                    // collapsed to height 0 above.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeBinding.rlRecovery.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    homeBinding.rlRecovery.setLayoutParams(layoutParams);
                    homeBinding.tvTotalScoreAdviceTitle.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams2 = homeBinding.tvTotalScoreAdviceTitle.getLayoutParams();
                    layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    homeBinding.tvTotalScoreAdviceTitle.setLayoutParams(layoutParams2);
                    homeBinding.tvTotalScoreAdviceTitle.setText(aiAnalyzeResBean.getFocus());
                    homeBinding.tvTotalScoreAdviceTitle.requestLayout();
                    homeBinding.tvTotalScoreAdvice.setExpandableText(aiAnalyzeResBean.getSuggestion(), "  " + WordUtil.getString(R.string.more), R.color.C133, 5);
                    isRequestAi = false;
                } else {
                    if (!skipRequest) {
                        requestAi();
                    }
                }
            }
        }, cached != null ? 2000 : 20000);
    }


    /**
     * 活动打分
     */
    private void registerSportLive() {
        MyLiveData.getInstance().sportDataLiveData.observe(this, new Observer<DevSportTb>() {
            @Override
            public void onChanged(DevSportTb data) {
                setSportData(data);
            }
        });
        setSportData(DataManagerFactory.getInstance().getDevSportDataManager().getDayLastDevSport());
    }

    private void requestAi(){
        // Without a recovery score, no request is made and the advice text is left as it is.
        if (mPresenter.totalScore == 0) {
            return;
        }
        homeBinding.tvTotalScoreAdviceTitle.setVisibility(View.INVISIBLE);
        homeBinding.tvTotalScoreAdvice.setText(R.string.ai_analysis_progress);
        mPresenter.getAiAnalyze(new OnLoadDataListener<AiAnalyzeResBean>() {
            @Override
            public void onSuccess(AiAnalyzeResBean data) {
                isRequestAi = false;
                // A non-null result is shown, stored in the AI analysis table so refreshRequestAi
                // and the error path can find it later, and written to the log file.
                if (data != null) {
                    aiAnalyzeResBean = data;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeBinding.rlRecovery.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    homeBinding.rlRecovery.setLayoutParams(layoutParams);
                    homeBinding.tvTotalScoreAdviceTitle.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams2 = homeBinding.tvTotalScoreAdviceTitle.getLayoutParams();
                    layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    homeBinding.tvTotalScoreAdviceTitle.setLayoutParams(layoutParams2);
                    homeBinding.tvTotalScoreAdviceTitle.requestLayout();
                    homeBinding.tvTotalScoreAdviceTitle.setText(data.getFocus());
                    homeBinding.tvTotalScoreAdvice.setExpandableText(aiAnalyzeResBean.getSuggestion(), "  " + WordUtil.getString(R.string.more), R.color.C133, 5);
                    DataManagerFactory.getInstance().getAiAnalyzeManager().insertData(aiAnalyzeResBean);
                    Lg.e_file_log("C_LOG", "AI 分析r~" + data.getFocus() + "\n" + data.getSuggestion(), "clog.log", true);
                } else {
                    // When the result is null and both AI display and AiSuggestionSwitch are on,
                    // the progress text is left in place. Otherwise the score-based advice
                    // replaces it.
                    if (Constants.IS_SHOW_AI && AppUtils.getFunctionByKey("AiSuggestionSwitch", CEBlueSharedPreference.getCustomerId())) {
                        return;
                    }
                    homeBinding.tvTotalScoreAdvice.setText(AppUtils.getTotalScoreAdvice(mActivity, mPresenter.totalScore));
                }
            }

            @Override
            public void onCodeError(BaseEntity<AiAnalyzeResBean> entity) {
                // An error code falls back to today's cached analysis. Without one, it shows the
                // score-based advice and collapses the title to height 0.
                AiAnalyzeTb aiAnalyzeTb = DataManagerFactory.getInstance().getAiAnalyzeManager().queryAiAnalyzeContent(System.currentTimeMillis());
                if (aiAnalyzeTb != null) {
                    aiAnalyzeResBean = new AiAnalyzeResBean();
                    aiAnalyzeResBean.setFocus(aiAnalyzeTb.getFocus());
                    aiAnalyzeResBean.setSuggestion(aiAnalyzeTb.getAiContent());
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeBinding.rlRecovery.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    homeBinding.rlRecovery.setLayoutParams(layoutParams);
                    homeBinding.tvTotalScoreAdviceTitle.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams2 = homeBinding.tvTotalScoreAdviceTitle.getLayoutParams();
                    layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    homeBinding.tvTotalScoreAdviceTitle.setLayoutParams(layoutParams2);
                    homeBinding.tvTotalScoreAdviceTitle.requestLayout();
                    homeBinding.tvTotalScoreAdviceTitle.setText(aiAnalyzeTb.getFocus());
                    homeBinding.tvTotalScoreAdvice.setExpandableText(aiAnalyzeResBean.getSuggestion(), "  " + WordUtil.getString(R.string.more), R.color.C133, 5);
                } else {
                    homeBinding.tvTotalScoreAdvice.setText(AppUtils.getTotalScoreAdvice(mActivity, mPresenter.totalScore));
                    homeBinding.tvTotalScoreAdviceTitle.setVisibility(View.INVISIBLE);
                    ViewGroup.LayoutParams layoutParams = homeBinding.tvTotalScoreAdviceTitle.getLayoutParams();
                    layoutParams.height = 0;
                    homeBinding.tvTotalScoreAdviceTitle.setLayoutParams(layoutParams);
                }
                isRequestAi = false;
            }

            @Override
            public void onFailure() {
                // A failed request clears the pending flag and shows the score-based advice.
                isRequestAi = false;
                homeBinding.tvTotalScoreAdvice.setText(AppUtils.getTotalScoreAdvice(mActivity, mPresenter.totalScore));
            }
        });
    }

    private void resetLayout() {
        // Returns while detached, because the binding and resources are used. Without a device
        // address, the pull row and the no-device panel show.
        if (isAdded()) {
            if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
                homeBinding.llPull.setVisibility(View.VISIBLE);
                homeBinding.rlNoDev.setVisibility(View.VISIBLE);
                homeBinding.llConnectState.setVisibility(View.GONE);
                homeBinding.llDevInfo.setVisibility(View.GONE);
            } else {
                homeBinding.rlNoDev.setVisibility(View.GONE);
                homeBinding.llConnectState.setVisibility(View.GONE);
                homeBinding.llDevInfo.setVisibility(View.GONE);
                // Connect state 1 is checked first, so it shows only the pull row even while
                // firsStartConnect is true. State 2 or the first-start flag shows "connecting"
                // with a spinning icon. Any other state shows "disconnected", which the status
                // click handler uses as its cue to reconnect.
                if (CEBlueSharedPreference.getkey_connect_states() == 1) {
                    homeBinding.llConnectState.setVisibility(View.GONE);
                    homeBinding.llPull.setVisibility(View.VISIBLE);
                } else if (CEBlueSharedPreference.getkey_connect_states() == 2 || firsStartConnect) {
                    homeBinding.llPull.setVisibility(View.VISIBLE);
                    homeBinding.llDevInfo.setVisibility(View.GONE);
                    homeBinding.llConnectState.setVisibility(View.GONE);
                    homeBinding.tvStatus.setText(R.string.CE_Connecting);
                    homeBinding.llDot.setImageResource(R.mipmap.ic_loading);
                    homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.white));
                    onStartAnimator();
                } else {
                    homeBinding.llPull.setVisibility(View.VISIBLE);
                    homeBinding.llDevInfo.setVisibility(View.GONE);
                    homeBinding.tvStatus.setText(R.string.CE_Disconnected);
                    homeBinding.llDot.setImageResource(R.mipmap.ic_reconnect);
                    homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.C183));
                }
            }
            // In right-to-left layouts the arrow is swapped for its mirrored icon.
            if (FontUtil.isRtl(mContext)){
                homeBinding.ivArrow.setImageResource(R.mipmap.ic_more_rtl);
            }
        }
    }


    private void setMppTitle() {
        homeBinding.tvMppTitle.setVisibility(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置暂未同步的数据提示
     */
    private void setAdviceTip() {
        // The no-data tip hides while the advice text is visible. Its text depends on whether a
        // device address is stored.
        if (homeBinding.tvTotalScoreAdvice.getVisibility() == View.VISIBLE) {
            homeBinding.tvNoData.setVisibility(View.GONE);
        }
        homeBinding.tvNoData.setText(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? R.string.home_not_data_top_tip : R.string.no_data_available);
    }


    /**
     * 设置首页相关按钮状态
     */
    private void setCheckButtonVisibility(int visibility) {
        // Only the heart rate, blood oxygen, HRV and pressure cards have these buttons; the other
        // cards are untouched.
        if(hrCardView!=null) {
            hrCardView.checkSetVisibility(visibility);
        }
        if (boCardView!=null){
            boCardView.checkSetVisibility(visibility);
        }
        if (hrvCardView!=null){
            hrvCardView.checkSetVisibility(visibility);
        }
        if (preCardView!=null){
            preCardView.checkSetVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        // View ids come from the app's R class, while strings and images come from the common
        // library's R.
        int viewId = v.getId();
        if (viewId == com.nortaro.coolring.R.id.iv_navigation) {
            MyLiveData.getInstance().drawerLayoutLiveData.setValue(true);
        } else if (viewId == com.nortaro.coolring.R.id.tv_add) {
            openActivity(AddDevInfoActivity.class);
        } else if (viewId == com.nortaro.coolring.R.id.tv_total_score_advice) {
           showAIAnalyzeDialog();
        } else if (viewId == com.nortaro.coolring.R.id.rl_recovery) {
            Bundle bundle = new Bundle();
            // May pass a null bean if no analysis has arrived yet.
            bundle.putSerializable("BEAN", aiAnalyzeResBean);
            openActivityWithExtras(RecoveryReportActivity.class, bundle);
        } else if (viewId == com.nortaro.coolring.R.id.rl_no_card) {
            openActivity(EditHomeCardActivity.class);
        } else if (viewId == com.nortaro.coolring.R.id.tv_edit_card) {
            openActivity(EditHomeCardActivity.class);
        }

        else if (viewId == com.nortaro.coolring.R.id.tv_app_name) {
            //保持屏幕亮屏
            SetButton();
        } else if (viewId == com.nortaro.coolring.R.id.tv_status) {
                // Compares the displayed text with the disconnected string, so a tap reconnects
                // only in that state. The stored connect state is reset to "0" first.
                if(WordUtil.getString(R.string.CE_Disconnected).equals(homeBinding.tvStatus.getText().toString())){
                    CEBlueSharedPreference.set_key_connect_states("0");
                    K6BlueTools.reConnectDevDirect();
                }
        }
    }

    private Runnable dataSyncRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing once syncDataFinish has cleared isFirstStart, so a late post cannot
            // start a second sync.
            if (isFirstStart) {
                dataSync();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Also called directly from onHiddenChanged, onRefresh and the unbind observer. Each call
        // redraws the header and reloads the report, psychology data and the first menstrual
        // state.
        resetLayout();
        mPresenter.loadDayBeforeReportData(new OnLoadDataListener<ReportEntry>() {
            @Override
            public void onSuccess(ReportEntry reportEntry) {
                showScore(reportEntry);
            }

            @Override
            public void onCodeError(BaseEntity<ReportEntry> entity) {

            }

            @Override
            public void onFailure() {

            }
        });
        mPresenter.findPsychologyData(System.currentTimeMillis());
        mPresenter.selFirstState();
    }

    public void onStartAnimator() {
        homeBinding.llDot.animate().setInterpolator(null);
        final Drawable drawable = homeBinding.llDot.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        } else {
            // Without an animatable drawable, the icon turns 360 * 15 = 5400 degrees over 15 s,
            // one turn per second.
            homeBinding.llDot.animate().rotation(360 * 15).setDuration(15 * DateUtils.SECOND_IN_MILLIS);
        }
    }

    public void onStopAnimator() {
        final Drawable drawable = homeBinding.llDot.getDrawable();
        if (drawable instanceof Animatable) {
            if (((Animatable) drawable).isRunning()) {
                ((Animatable) drawable).stop();
            }
        } else {
            // Snaps the rotation back to 0 at once.
            homeBinding.llDot.animate().rotation(0).setDuration(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is rechecked at each start, since a device may have been bound or removed
        // while the fragment was stopped.
        setMppTitle();

    }

    private void setSportData(DevSportTb data) {
        // Nothing changes while the activity row is hidden. With null data, only the time label is
        // refreshed.
        if (homeBinding.rlActivityScore.getVisibility() == View.VISIBLE) {
            homeBinding.tvActivityScoreTime.setText(TimeUtil.long2String(System.currentTimeMillis(), "HH:mm"));
            if (data != null) {
                int activityScore = mPresenter.getActivityScore(data);
                // The presenter's score is capped for the label and progress ring, so 137 shows as
                // 100.
                activityScore = Math.min(activityScore, 100);
                homeBinding.tvActivityScoreValue.setText(activityScore + "");
                homeBinding.tvActivityState.setText(AppUtils.getActivityScoreLevel(mActivity, activityScore));
                homeBinding.pcvActivityScore.setProgress(activityScore);
                homeBinding.tvSteps.setText(data.getWalkSteps() + "");
                homeBinding.tvStepsUnit.setText("/" + String.format(WordUtil.getString(R.string.steps), CEBlueSharedPreference.getTargetStep()).trim());
                int step_length_unit;   // 英制
                // Without a saved choice, English locales default to 1 and others to 0. Any
                // non-zero value selects imperial units.
                int yd_unit = SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(MyApplication.getInstance()) ? 1 : 0);
                // 英制
                if (yd_unit != 0) {
                    step_length_unit = 1;
                } else {
                    step_length_unit = 0;
                }
                if (step_length_unit == 0) {
                    // Metric distance is divided by 1000 to two decimals against the km target, so
                    // 2500 shows as 2.5.
                    homeBinding.tvDistance.setText(ArithUtil.div(data.getDistance(), 1000f, 2) + "");
                    homeBinding.tvDistanceUnit.setText("/" + String.format(WordUtil.getString(R.string.km), ArithUtil.div(CEBlueSharedPreference.getTargetDistance(), 1000f, 2)));
                } else {
                    homeBinding.tvDistanceUnit.setText("/" + String.format(WordUtil.getString(R.string.mile), UnitUtil.getDistance(CEBlueSharedPreference.getTargetDistance())));
                    homeBinding.tvDistance.setText(UnitUtil.getDistance(data.getDistance()) + "");
                }

                // Calories are divided by 1000 before display against the kcal target.
                homeBinding.tvCalories.setText(data.getCalories() / 1000 + "");
                homeBinding.tvCaloriesUnit.setText("/" + String.format(WordUtil.getString(R.string.kcal), CEBlueSharedPreference.getTargetCalorie()));
            }
        }
    }

    private void showAIAnalyzeDialog() {
        // Returns until an analysis has been received or loaded from cache. Both dialog buttons
        // only dismiss it.
        if (aiAnalyzeResBean == null) {
            return;
        }
        final AIAnalyzeDialog dialog = DialogHelper.showAIAnalyzeDialog(mContext, aiAnalyzeResBean.getFocus(), aiAnalyzeResBean.getSuggestion());
        dialog.setOnLeftBtnListener(v -> {
            dialog.dismiss();
        });
        dialog.setOnRightBtnListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    private void refreshData() {
        mPresenter.loadDayBeforeReportData(new OnLoadDataListener<ReportEntry>() {
            @Override
            public void onSuccess(ReportEntry reportEntry) {
                showScore(reportEntry);
            }

            @Override
            public void onCodeError(BaseEntity<ReportEntry> entity) {

            }

            @Override
            public void onFailure() {

            }
        });

        long currentTimeMillis = System.currentTimeMillis();
        // Syncs only when more than 60 s have passed since the presenter's last sync time and
        // userType is not 0. Example: a sync 45 s ago skips this step.
        if (currentTimeMillis - mPresenter.dayaSyncTime > 60 * 1000) {
            if (mPresenter.userType == 0) {
                return;
            }
            mPresenter.dataSync();
        }
    }

    private void showScore(ReportEntry reportEntry) {
        // Returns once detached, because getString and the binding need an attached fragment.
        if (getActivity() == null) {
            return;
        }
        homeBinding.tvTime.setText(TimeUtil.long2String(System.currentTimeMillis(), "HH:mm"));
        if (reportEntry.getSleepData() != null) {
            int deepTime = reportEntry.getSleepData().getDeepTime();
            int lightTime = reportEntry.getSleepData().getLightTime();
            int moveTime = reportEntry.getSleepData().getMovementTimes();
            // Deep, light and movement time are summed, then split into hours and minutes for the
            // two labels. sleepAllTime is rebuilt in minutes from that pair.
            int allTime = deepTime + lightTime + moveTime;
            int[] hourAndMin = TimeUtil.getHourAndMin(allTime);
            int sleepAllTime = hourAndMin[0] * 60 + hourAndMin[1];
            int sleepHour = hourAndMin[0];
            String sleepHourS = getString(R.string.hours);
            int sleepMin = hourAndMin[1];
            String sleepMinS = getString(R.string.min);
            homeBinding.tvSleepH.setText(sleepHour + "");
            homeBinding.tvSleepM.setText(sleepMin + "");
            int[] deepHourAndMin = TimeUtil.getHourAndMin(reportEntry.getSleepData().getDeepTime());
            int deepAllTime = deepHourAndMin[0] * 60 + deepHourAndMin[1];
            // Example: 420 min of sleep gives 420 / 480 * 0.4 * 100 = 35, and 600 min would give
            // 50, capped at 40. For deep sleep, 90 min gives 90 / 120 * 0.6 * 100 = 45, and 150
            // min would give 75, capped at 60.
            int sleepDurationScore = Math.min((int) ((sleepAllTime / 480f) * 0.4f * 100), 40);
            int deepsDurationScore = Math.min((int) ((deepAllTime / 120f) * 0.6f * 100), 60);

            homeBinding.tvSleepTotalTimeTip.setVisibility(View.VISIBLE);
            // The start of the previous day's sleep, one day of 86400000 ms before today's. The
            // end date adds another day, truncated to whole seconds.
            long tmpDate = TimeUtil.getNowLongDaySleepTimeStart() - 86400000;
            String sDate = TimeUtil.long2String(tmpDate, "M/d");
            String eDate = TimeUtil.long2String(((tmpDate / 1000) + (24 * 60 * 60)) * 1000, "M/d");
            homeBinding.tvSleepM.setVisibility(View.VISIBLE);
            homeBinding.tvHUnit.setVisibility(View.VISIBLE);
            homeBinding.tvMUnit.setVisibility(View.VISIBLE);
        } else {
            // Without sleep data, "- -" replaces the hours, and the minutes and both unit labels
            // are hidden.
            homeBinding.tvSleepH.setText("- -");
            homeBinding.tvSleepM.setVisibility(View.GONE);
            homeBinding.tvHUnit.setVisibility(View.GONE);
            homeBinding.tvMUnit.setVisibility(View.GONE);
        }
        // A consumption of 0 is treated as no data: "- -" shows and the unit and date tip are
        // hidden.
        if(reportEntry.getActivityConsumption()==0){
            homeBinding.tvCalorie.setText("- -");
            homeBinding.tvCalorieUnit.setVisibility(View.GONE);
            homeBinding.tvCalorieTip.setVisibility(View.GONE);
        }
        else{
            homeBinding.tvCalorieUnit.setVisibility(View.VISIBLE);
            homeBinding.tvCalorieTip.setVisibility(View.VISIBLE);
            homeBinding.tvCalorie.setText(StringUtils.tranK2(reportEntry.getActivityConsumption()));
            // The tip shows the previous day's date as M/d.
            long tmpDate = TimeUtil.getNowLongDayStart() - 86400000;
            String eDate = TimeUtil.long2String(tmpDate, "M/d");
            homeBinding.tvCalorieTip.setText(eDate);
        }

    }

    @Override
    public void syncDataFinish() {
        // Shows "sync completed", then redraws the header 1 s later so the final connection state
        // replaces the sync row.
        homeBinding.tvStatus.setText(R.string.sync_completed);
        onStopAnimator();
        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetLayout();
            }
        }, 1000);
        // Stops dataSyncRunnable from starting another sync. It also re-enables the pull-down and
        // hides the "release to sync" hint.
        isFirstStart = false;
        homeBinding.refreshLayout.setEnableRefresh(true);
        homeBinding.tvReleaseSyncing.setVisibility(View.GONE);
    }

    //设备状态栏下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Shows the "release to sync" hint, which syncDataFinish hides again. It then reloads the
        // report and today's values on every created card.
        homeBinding.tvReleaseSyncing.setVisibility(View.VISIBLE);
        onResume();
        if (hrvCardView != null) {
            hrvCardView.loadDayHeartRv(System.currentTimeMillis());
        }
        //压力
        if (preCardView != null) {
            preCardView.loadDayPressure(System.currentTimeMillis());
        }
        //体温
        if (tempCardView != null) {
            tempCardView.loadDayTempDate(System.currentTimeMillis());
        }
        //血压
        if (bpCardView != null) {
            bpCardView.loadDayBpDate(System.currentTimeMillis());
        }
        //血糖
        if (bsCardView != null) {
            bsCardView.loadDayBsDate(System.currentTimeMillis());
        }
        // The capability checks, live data transfer and sync run only while the device is
        // connected.
        if (K6BlueTools.isConnectOk()) {
            checkHasBloodPressure();
            checkHasBloodSugar();
            checkMCSwitch();
            checkMSSwitch();
            checkPageTopStyle();
            K6BlueTools.setEnableGsDataTrans(true);
            dataSync();
        }
        // Casts the host to MainActivity, so this fragment must live in that activity or the cast
        // throws.
        SleepScoringRules.getRecoveryScore_yd(((MainActivity) mActivity).getNapAllTime(), this);
        SleepScoringRules.getRecoveryScore_td(((MainActivity) mActivity).getNapAllTime());
        K6BlueTools.reConnectDevDirect();
        mPresenter.syncAllData_to_hg();
        // Passes the highest id of the cached device image list, or 0 when none is loaded.
        mPresenter.getWatchListImg(MyApplication.getInstance().devImgList == null ? 0 : MyApplication.getInstance().devImgList.getMaxId());
        registerSportLive();
        // Ends the pull indicator at once. The loads and the sync started above finish later and
        // report back through their own callbacks.
        homeBinding.refreshLayout.finishRefresh();
    }

    private void dataSync() {
        // Skips calls within 2 s of the presenter's last sync time. Example: a call 1.5 s after it
        // returns without changing the header.
        if (System.currentTimeMillis() - mPresenter.dayaSyncTime < 2 * 1000) {
            return;
        }
        try {
            homeBinding.llPull.setVisibility(View.GONE);
            homeBinding.llConnectState.setVisibility(View.VISIBLE);
            homeBinding.tvStatus.setText(R.string.data_sync);
            homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.white));
            homeBinding.llDot.setImageResource(R.mipmap.ic_loading);
            onStartAnimator();
            // For userType 0 no device sync is started. The header shows the syncing state and
            // finishes by itself after 2 s.
            if (mPresenter.userType == 0) {
                MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        syncDataFinish();
                    }
                }, 2000);
                return;
            }
            mPresenter.dataSync();
        } catch (Throwable e) {

        }
    }

}
