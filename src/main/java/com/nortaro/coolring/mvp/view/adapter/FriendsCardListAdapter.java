/*
 * Renders a day's health summary as a mixed list of cards, picking one of five layouts from each
 * FriendsCardBean's item type. The type decides which fields are read: restore score, steps and
 * distance, heart rate, blood oxygen, or sleep. After the type-specific part, every card also
 * shows or hides its date line. Item types outside 0–4 bind no card fields but still get the date
 * handling.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.widget.ProgressBar;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CircleView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.FriendsCardBean;
import com.nortaro.coolring.utils.AppUtils;

import java.util.List;

public class FriendsCardListAdapter extends BaseMultiItemQuickAdapter<FriendsCardBean, BaseViewHolder> {

    public FriendsCardListAdapter(List<FriendsCardBean> data) {
        super(data);
        // The keys 0–4 registered here must match the cases in convert; an unregistered type has
        // no layout to inflate.
        addItemType(0, R.layout.item_score_card);
        addItemType(1, R.layout.item_act_card);
        addItemType(2, R.layout.item_hr_card);
        addItemType(3, R.layout.item_boxy_card);
        addItemType(4, R.layout.item_sleep_card);
    }

    @Override
    public final void convert(BaseViewHolder helper, FriendsCardBean item) {
        switch (item.getItemType()) {
            case 0:
                // 总分
                CircleView cvTotalScore = helper.getView(R.id.cv_total_score);
                cvTotalScore.setDataType(4);
                cvTotalScore.setProgress(item.getRestoreScore());
                // The ring gets the raw score, but the number shown is capped at 100, so a score
                // of 120 displays as "100".
                helper.setText(R.id.tv_total_score, "" + Math.min(item.getRestoreScore(), 100));
                helper.setText(R.id.tv_score_status, AppUtils.getRatingLevel(getContext(), item.getRestoreScore()));
                helper.setText(R.id.tv_score_tip, AppUtils.getTotalScoreAdvice(getContext(), item.getRestoreScore()));
                // 表情包
                helper.setImageResource(R.id.iv_emote, AppUtils.getRatingSrc(item.getRestoreScore()));
                break;
            case 1:
                // 计步卡片
                helper.setText(R.id.tv_steps, String.format(WordUtil.getString(com.nortaro.commonlib.R.string.steps), item.getSteps()));
                // Distance is divided by 1000 and kept to two decimals through ArithUtil.div
                // before filling the km2 format; 2340 becomes 2.34.
                helper.setText(R.id.tv_distance, String.format(WordUtil.getString(com.nortaro.commonlib.R.string.km2), ArithUtil.div(item.getDistance(), 1000f, 2)));
                // Consumption is divided by 1000 and truncated to an int, so 45678 shows as 45 in
                // the kcal format.
                helper.setText(R.id.tv_cal, String.format(WordUtil.getString(com.nortaro.commonlib.R.string.kcal), (int) (item.getConsume() / 1000f)));
                break;
            case 2:
                // Each of the three heart-rate values gets the same times-per-minute label after a
                // space.
                helper.setText(R.id.tv_min_hr, item.getHrMin() + " " + WordUtil.getString(com.nortaro.commonlib.R.string.times_minute));
                helper.setText(R.id.tv_avg_hr, item.getHrAverage() + " " + WordUtil.getString(com.nortaro.commonlib.R.string.times_minute));
                helper.setText(R.id.tv_max_hr, item.getHrMax() + " " + WordUtil.getString(com.nortaro.commonlib.R.string.times_minute));
                break;
            case 3:
                // 血氧
                helper.setText(R.id.tv_min_bo, item.getSpoMin() + " %");
                helper.setText(R.id.tv_avg_bo, item.getSpoAverage() + " %");
                helper.setText(R.id.tv_max_bo, item.getSpoMax() + " %");
                break;
            case 4:
                // 睡眠
                String sleepTime = TimeUtil.m2hm(item.getSleepTotal())[0] + " " + WordUtil.getString(com.nortaro.commonlib.R.string.hours)
                        + " " + TimeUtil.m2hm(item.getSleepTotal())[1] + " " + WordUtil.getString(com.nortaro.commonlib.R.string.min);
                helper.setText(R.id.tv_sleep_duration, sleepTime);
                helper.setText(R.id.tv_sleep_state, AppUtils.getRatingLevel(getContext(), item.getSleepScore()));
                ProgressBar pbSleepProgress = helper.getView(R.id.pb_sleep_progress);
                // The sleep score is capped at 100 before it sets the bar's progress.
                pbSleepProgress.setProgress(Math.min(item.getSleepScore(), 100));
                break;
        }

        // 卡片日期
        if(item.isShowDate()){
            helper.setVisible(R.id.tv_time, true);
            // The date is formatted from the item's timestamp as year-month-day only.
            helper.setText(R.id.tv_time, TimeUtil.long2String(item.getDateTime(), "yyyy-MM-dd"));
        }else {
            helper.setGone(R.id.tv_time, true);
        }

    }
}
