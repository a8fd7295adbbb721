/*
 * Renders mental-health records as rows, each showing its recording time as "HH:mm", an icon
 * chosen from the user's emotion, and up to three text labels. AppUtils derives the labels from
 * the emotion, from the emotion combined with the mood, and from the effect.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.utils.AppUtils;

public class MentalStateListAdapter extends CommonAdapter<MentalHealthBean> {

    private Context context;

    public MentalStateListAdapter(Context context) {
        super(R.layout.item_mental_state_list);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder holder, MentalHealthBean item) {
        holder.setText(R.id.tv_state_time, TimeUtil.long2String(item.getRecordingTime(), "HH:mm"));
        holder.setImageResource(R.id.iv_state_icon, AppUtils.getStatusResource(item.getUserEmotions()));
        String emotionString = AppUtils.getNameByEmotions(item.getUserEmotions());
        String moodString = AppUtils.getNameByMood(context, item.getUserEmotions(), item.getMood());
        String effectString = AppUtils.getNameByEffect(context, item.getEffect());
        holder.setText(R.id.tv_state_first_level, emotionString);
        holder.setText(R.id.tv_state_sec_level, moodString);
        holder.setText(R.id.tv_state_stub, effectString);
        // A label is set to gone when its text is null or empty, so a record that has only an
        // emotion shows a single label instead of blank gaps.
        holder.setGone(R.id.tv_state_first_level, TextUtils.isEmpty(emotionString));
        holder.setGone(R.id.tv_state_sec_level, TextUtils.isEmpty(moodString));
        holder.setGone(R.id.tv_state_stub, TextUtils.isEmpty(effectString));
    }
}
