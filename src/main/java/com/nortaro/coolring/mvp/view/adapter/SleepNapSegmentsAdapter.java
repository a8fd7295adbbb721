/*
 * Lists sleep segments as start and end clock times and highlights one row, the one at checkIndex,
 * with a distinct background. Callers move the highlight through setCheckIndex, which rebinds
 * every row so the old highlight is cleared and the new one drawn.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.room.table.SleepDataTb;

public class SleepNapSegmentsAdapter extends CommonAdapter<SleepDataTb> {
    private Context context;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * selection, and an index outside the list highlights no row.
     */
    private int checkIndex =0;

    public SleepNapSegmentsAdapter(FragmentActivity context) {
        super(R.layout.item_sleep_nap_segments);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, SleepDataTb item) {
        int position = getItemPosition(item);
        // Start and end times are stored in seconds, so they are scaled by 1000 to milliseconds
        // before formatting as HH:mm.
        helper.setText(R.id.tv_start_time, DateUtils.formatLongTime(item.getStartTime() * 1000L,"HH:mm"));
        helper.setText(R.id.tv_end_time,DateUtils.formatLongTime(item.getEndTime() * 1000L,"HH:mm"));

        if (position == checkIndex) {
            helper.setBackgroundResource(R.id.ll_nap_duration_view, com.nortaro.commonlib.R.drawable.bg_radius_19_c123);
        }else {
            helper.setBackgroundResource(R.id.ll_nap_duration_view, com.nortaro.commonlib.R.drawable.bg_un_select_c37_19);
        }
    }
    public void setCheckIndex(int index) {
        this.checkIndex = index;
        notifyDataSetChanged();
    }
}
