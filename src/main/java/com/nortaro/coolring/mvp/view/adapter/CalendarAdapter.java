/*
 * Shows a strip of day cells, each with a weekday label and a day number. The cell whose position
 * equals checkPosition gets white weekday text, C205 day text and the c133 background; every other
 * cell gets C224 text on the c02 background.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.CalendarsBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

public class CalendarAdapter extends CommonAdapter<CalendarsBean> {
    /**
     * Until setCheckPosition is called, the highlighted cell is the one at zero-based index 30.
     */
    private int checkPosition = 30;
    private Context mContext;

    public CalendarAdapter(Context context) {
        super(R.layout.item_calendar);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CalendarsBean calendarBean) {
        // The weekday value is passed to WordUtil.getString to produce the label.
        holder.setText(R.id.tv_week_x, WordUtil.getString(calendarBean.getTv_week_x()));
        holder.setText(R.id.tv_dateDay, calendarBean.getDateDay());

        // Both branches set the colours and the background, so a recycled holder never keeps the
        // previous highlight.
        if (getItemPosition(calendarBean) == checkPosition) {
            holder.setTextColor(R.id.tv_week_x, mContext.getResources().getColor(com.nortaro.commonlib.R.color.white, null));
            holder.setTextColor(R.id.tv_dateDay, mContext.getResources().getColor(com.nortaro.commonlib.R.color.C205, null));
            holder.setBackgroundResource(R.id.tv_dateDay, com.nortaro.commonlib.R.drawable.bg_radius_16_c133);
        } else {
            holder.setTextColor(R.id.tv_week_x, mContext.getResources().getColor(com.nortaro.commonlib.R.color.C224, null));
            holder.setTextColor(R.id.tv_dateDay, mContext.getResources().getColor(com.nortaro.commonlib.R.color.C224, null));
            holder.setBackgroundResource(R.id.tv_dateDay, com.nortaro.commonlib.R.drawable.bg_radius_16_c02);
        }
    }

    public void setCheckPosition(int position) {
        checkPosition = position;

        // The whole list is rebound so that the previously highlighted cell returns to the normal
        // style.
        notifyDataSetChanged();
    }

}
