/*
 * Updates the home screen's connection header whenever an integer connection state arrives, and on
 * a connect also refreshes data, resends the sport mode and picks between AI and local score
 * advice. State 0 shows the disconnected look, 1 and 3 show connected, and any other value shows
 * the connecting look with a spinner animation. Every branch then sets the check button's
 * visibility and recomputes the advice tip. The observer reads and clears flags held by the
 * fragment, so the order of states it sees changes what it shows.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_SEND_APP_SPORT_STRUCT;
import ce.com.cenewbluesdk.uitl.Lg;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.presenter.fgPresenter.HomePresenter;
import com.nortaro.coolring.mvp.view.activity.GpsSportActivity;
import com.nortaro.coolring.utils.AppUtils;

import java.util.Calendar;

class HomeFragment$1 implements Observer<Integer> {
    public final HomeFragment fragment;

    public HomeFragment$1(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Integer num) {
        HomeFragment fragment = this.fragment;
        // Starts as INVISIBLE (4); only state 1 switches it to VISIBLE (0) further down.
        int visibility = 4;
        // A 0 counts as disconnected only after the first-start-connect flag is cleared. While the
        // flag is still set, a 0 falls through to the final branch, which shows connecting and
        // clears the flag, so the next 0 shows disconnected.
        if (num.intValue() == 0 && !HomeFragment.getFirsStartConnect(fragment)) {
            HomeFragment.getHomeBinding(fragment).llDevInfo.setVisibility(8);
            HomeFragment.getHomeBinding(fragment).llPull.setVisibility(0);
            HomeFragment.getHomeBinding(fragment).llConnectState.setVisibility(8);
            HomeFragment.getHomeBinding(fragment).llDot.setVisibility(0);
            HomeFragment.getHomeBinding(fragment).llDot.setImageResource(R.mipmap.ic_reconnect);
            HomeFragment.getHomeBinding(fragment).tvStatus.setTextColor(fragment.getResources().getColor(R.color.C183));
            HomeFragment.getHomeBinding(fragment).tvStatus.setText(R.string.CE_Disconnected);
            fragment.onStopAnimator();
        } else if (num.intValue() == 1) {
            // On the first start, data sync runs 1000 ms later on the application handler instead
            // of inside this callback.
            if (HomeFragment.isFirstStart(fragment)) {
                MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HomeFragment.invokeDataSync(HomeFragment$1.this.fragment);
                    }
                }, 1000L);
            }
            HomeFragment.getHomeBinding(fragment).llPull.setVisibility(0);
            HomeFragment.getHomeBinding(fragment).llDevInfo.setVisibility(8);
            HomeFragment.getHomeBinding(fragment).llConnectState.setVisibility(8);
            HomeFragment.getHomeBinding(fragment).tvStatus.setText(R.string.CE_Connected);
            // A nonzero saved sport type is sent to the device again, with the other three fields
            // zero, but only when no GpsSportActivity is open.
            if (SPUtils.getInt("SPORT_TYPE", 0) != 0 && !ActivityManager.getAppManager().isHaveActivity(GpsSportActivity.class)) {
                K6BlueTools.sendAppSportCmd(new K6_SEND_APP_SPORT_STRUCT(SPUtils.getInt("SPORT_TYPE", 0), 0, 0, 0));
            }
            // Each card may be null when it has not been added, so each reload is guarded
            // separately and uses the current time.
            if (HomeFragment.getHrvCardView(fragment) != null) {
                HomeFragment.getHrvCardView(fragment).loadDayHeartRv(System.currentTimeMillis());
            }
            if (HomeFragment.getPreCardView(fragment) != null) {
                HomeFragment.getPreCardView(fragment).loadDayPressure(System.currentTimeMillis());
            }
            if (HomeFragment.getTempCardView(fragment) != null) {
                HomeFragment.getTempCardView(fragment).loadDayTempDate(System.currentTimeMillis());
            }
            if (HomeFragment.getBpCardView(fragment) != null) {
                HomeFragment.getBpCardView(fragment).loadDayBpDate(System.currentTimeMillis());
            }
            if (HomeFragment.getBsCardView(fragment) != null) {
                HomeFragment.getBsCardView(fragment).loadDayBsDate(System.currentTimeMillis());
            }
            // The AI and advice logic runs only when a device address is stored.
            if (!TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
                // The AI request flag is reset first, so the refresh below can request again.
                HomeFragment.clearRequestAi(fragment);
                // 9:00 today
                Calendar instance = Calendar.getInstance();
                // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, which gives
                // 09:00:00.000 today.
                instance.set(11, 9);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                // After 09:00 with the AI switch on, AI advice is refreshed. Otherwise the
                // recovery card is set to dp_290 high, the advice title is hidden with zero
                // height, and local advice is built from the presenter's totalScore.
                if (System.currentTimeMillis() > instance.getTimeInMillis() && AppUtils.getFunctionByKey("AiSuggestionSwitch", CEBlueSharedPreference.getCustomerId())) {
                    Lg.e_file_log("C_LOG", "AI 分析~3", "clog.log", true);
                    HomeFragment.invokeRefreshRequestAi(fragment);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) HomeFragment.getHomeBinding(fragment).rlRecovery.getLayoutParams();
                    layoutParams.height = (int) fragment.getResources().getDimension(R.dimen.dp_290);
                    HomeFragment.getHomeBinding(fragment).rlRecovery.setLayoutParams(layoutParams);
                    HomeFragment.getHomeBinding(fragment).tvTotalScoreAdviceTitle.setVisibility(4);
                    ViewGroup.LayoutParams layoutParams2 = HomeFragment.getHomeBinding(fragment).tvTotalScoreAdviceTitle.getLayoutParams();
                    layoutParams2.height = 0;
                    HomeFragment.getHomeBinding(fragment).tvTotalScoreAdviceTitle.setLayoutParams(layoutParams2);
                    HomeFragment.getHomeBinding(fragment).tvTotalScoreAdviceTitle.requestLayout();
                    HomeFragment.getHomeBinding(fragment).tvTotalScoreAdvice.setText(AppUtils.getTotalScoreAdvice(fragment.mActivity, ((HomePresenter) fragment.mPresenter).totalScore));
                }
            }
            HomeFragment.invokeCheckHasBloodSugar(fragment);
        } else if (num.intValue() == 3) {
            HomeFragment.getHomeBinding(fragment).llPull.setVisibility(0);
            HomeFragment.getHomeBinding(fragment).llDevInfo.setVisibility(8);
            HomeFragment.getHomeBinding(fragment).llConnectState.setVisibility(8);
            HomeFragment.getHomeBinding(fragment).tvStatus.setText(R.string.CE_Connected);
        } else {
            HomeFragment.getHomeBinding(fragment).llConnectState.setVisibility(8);
            HomeFragment.getHomeBinding(fragment).llDevInfo.setVisibility(8);
            HomeFragment.getHomeBinding(fragment).tvStatus.setText(R.string.CE_Connecting);
            HomeFragment.getHomeBinding(fragment).llPull.setVisibility(0);
            HomeFragment.getHomeBinding(fragment).tvStatus.setTextColor(fragment.getResources().getColor(R.color.white));
            HomeFragment.getHomeBinding(fragment).llDot.setImageResource(R.mipmap.ic_loading);
            fragment.onStartAnimator();
            // Clearing the flag here lets later 0 states take the disconnected branch.
            HomeFragment.clearFirsStartConnect(fragment);
        }
        if (num.intValue() == 1) {
            visibility = 0;
        }
        // This runs after every branch, so the check button is visible only in state 1.
        HomeFragment.invokeSetCheckButtonVisibility(visibility, fragment);
        HomeFragment.invokeSetAdviceTip(fragment);
    }
}
