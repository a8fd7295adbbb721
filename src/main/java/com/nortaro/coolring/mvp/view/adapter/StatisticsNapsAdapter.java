/*
 * Lists naps as one line each, giving start and end as month/day and hour:minute joined by a dash,
 * so a nap that crosses midnight still reads clearly.
 */
package com.nortaro.coolring.mvp.view.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.NapBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

/**
 * 散睡
 **/
public class StatisticsNapsAdapter extends CommonAdapter<NapBean> {
    private FragmentActivity context;

    public StatisticsNapsAdapter(FragmentActivity context) {
        super(R.layout.item_statistics_naps);
        this.context = context;
    }


    @Override
    public final void convert(BaseViewHolder helper, NapBean item) {
        String startTime = DateUtils.formatDataTime(item.getStartTime(),"MM/dd HH:mm" );
        String endTime = DateUtils.formatDataTime(item.getEndTime(),"MM/dd HH:mm" );
        helper.setText(R.id.tv_nap_duration, startTime + " - " + endTime);

    }
}
