/*
 * Shows a recovery score that has been capped at 100: it stores the value in the presenter and
 * drives the score text, the gauges, the advice, the no-data message and the comparison with
 * yesterdayScore. Zero counts as no score, so the advice area collapses and a loading text is set.
 * Several visibilities depend on tvNoData, so it has to be set before they are worked out.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.presenter.fgPresenter.HomePresenter;
import com.nortaro.coolring.utils.AppUtils;

import java.util.Calendar;

class HomeFragment$15 implements Observer<Integer> {
    public final HomeFragment fragment;

    public HomeFragment$15(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer num) {
        // Values above 100 are capped, so 120 becomes 100. Lower values pass through unchanged.
        if (num.intValue() > 100) {
            num = 100;
        }
        ((HomePresenter) this.fragment.mPresenter).totalScore = num.intValue();
        StringBuilder sb = new StringBuilder();
        HomeFragment fragment = this.fragment;
        // A score of 0 is shown as "--" rather than a number.
        sb.append(num.intValue() == 0 ? "--" : Integer.valueOf(num.intValue()));
        HomeFragment.getHomeBinding(fragment).tvRecoveryScore.setText(sb.toString());
        // Integer division gives a tenth of the score, so 87 gives 8.
        HomeFragment.getHomeBinding(fragment).ssvSleep.setScore(num.intValue() / 10);
        HomeFragment.getHomeBinding(fragment).gaugeView.setScore(num.intValue());
        // 9:00 today
        Calendar instance = Calendar.getInstance();
        instance.set(11, 9);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        // Local advice text is used before 09:00, when IS_SHOW_AI is false, or when the AI switch
        // is off. Otherwise the advice text is left for the AI path to fill.
        if (System.currentTimeMillis() < instance.getTimeInMillis() || !Constants.IS_SHOW_AI || !AppUtils.getFunctionByKey("AiSuggestionSwitch", CEBlueSharedPreference.getCustomerId())) {
            HomeFragment.getHomeBinding(fragment).tvTotalScoreAdvice.setText(AppUtils.getTotalScoreAdvice(fragment.mActivity, num.intValue()));
            HomeFragment.getHomeBinding(fragment).tvTotalScoreAdviceTitle.setVisibility(4);
            ViewGroup.LayoutParams layoutParams = HomeFragment.getHomeBinding(fragment).tvTotalScoreAdviceTitle.getLayoutParams();
            layoutParams.height = 0;
            HomeFragment.getHomeBinding(fragment).tvTotalScoreAdviceTitle.setLayoutParams(layoutParams);
        }
        // The advice is hidden only when the score is 0 and the device is connected. When
        // disconnected, it stays visible even at 0.
        HomeFragment.getHomeBinding(fragment).tvTotalScoreAdvice.setVisibility((num.intValue() != 0 || !K6BlueTools.isConnectOk()) ? 0 : 8);
        int ratingVisibility = 8;
        // The no-data text is the exact opposite of the advice: it shows only for a score of 0
        // while connected. Its wording depends on whether a device address is stored.
        HomeFragment.getHomeBinding(fragment).tvNoData.setVisibility((num.intValue() != 0 || !K6BlueTools.isConnectOk()) ? 8 : 0);
        TextView textView = HomeFragment.getHomeBinding(fragment).tvNoData;
        boolean isEmpty = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress());
        textView.setText(isEmpty ? R.string.home_not_data_top_tip : R.string.no_data_available);
        // Shows the absolute difference from yesterdayScore. For today 72 and yesterday 80 it
        // shows "8" with the down icon, and a difference of 0 uses the up icon.
        HomeFragment.getHomeBinding(fragment).tvRatingDifferences.setText("" + Math.abs(num.intValue() - fragment.yesterdayScore));
        HomeFragment.getHomeBinding(fragment).ivDifference.setImageResource(num.intValue() - fragment.yesterdayScore < 0 ? R.mipmap.ic_difference_down : R.mipmap.ic_difference_up);
        // This reads the tvNoData visibility set a few lines above, so the arrow shows only with a
        // nonzero yesterdayScore, no no-data text and a live connection.
        HomeFragment.getHomeBinding(fragment).ivDifference.setVisibility(fragment.yesterdayScore != 0 && HomeFragment.getHomeBinding(fragment).tvNoData.getVisibility() != 0 && K6BlueTools.isConnectOk() ? 0 : 8);
        HomeFragment.getHomeBinding(fragment).placeholderView.setVisibility(fragment.yesterdayScore != 0 && K6BlueTools.isConnectOk() ? 0 : 8);
        // Uses INVISIBLE instead of GONE when hidden, so the result text keeps its space in the
        // layout.
        HomeFragment.getHomeBinding(fragment).tvScoreResult.setVisibility(HomeFragment.getHomeBinding(fragment).tvNoData.getVisibility() == 8 && num.intValue() > 0 ? 0 : 4);
        TextView textView2 = HomeFragment.getHomeBinding(fragment).tvRatingDifferences;
        if (fragment.yesterdayScore != 0 && HomeFragment.getHomeBinding(fragment).tvNoData.getVisibility() != 0 && K6BlueTools.isConnectOk()) {
            ratingVisibility = 0;
        }
        textView2.setVisibility(ratingVisibility);
        // A score of 0 resets the recovery card to dp_290 and hides the title with zero height.
        // The advice is given a loading text and then removed with GONE before the tip is
        // recomputed.
        if (num.intValue() == 0) {
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) HomeFragment.getHomeBinding(fragment).rlRecovery.getLayoutParams();
            layoutParams2.height = (int) fragment.getResources().getDimension(R.dimen.dp_290);
            HomeFragment.getHomeBinding(fragment).rlRecovery.setLayoutParams(layoutParams2);
            HomeFragment.getHomeBinding(fragment).tvTotalScoreAdviceTitle.setVisibility(4);
            ViewGroup.LayoutParams layoutParams3 = HomeFragment.getHomeBinding(fragment).tvTotalScoreAdviceTitle.getLayoutParams();
            layoutParams3.height = 0;
            HomeFragment.getHomeBinding(fragment).tvTotalScoreAdviceTitle.setLayoutParams(layoutParams3);
            HomeFragment.getHomeBinding(fragment).tvTotalScoreAdviceTitle.requestLayout();
            HomeFragment.getHomeBinding(fragment).tvTotalScoreAdvice.setText(R.string.loading_text);
            HomeFragment.getHomeBinding(fragment).tvTotalScoreAdvice.setVisibility(8);
            HomeFragment.invokeSetAdviceTip(fragment);
        }
    }
}
