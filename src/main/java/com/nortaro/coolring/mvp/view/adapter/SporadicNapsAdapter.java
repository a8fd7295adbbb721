/*
 * Binds nap records whose start and end times are epoch milliseconds. Each row shows start and end
 * as HH:mm and the nap length as hours and minutes, hiding the hours field when it is zero.
 */
package com.nortaro.coolring.mvp.view.adapter;

import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.NapBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 散睡
 **/
public class SporadicNapsAdapter extends CommonAdapter<NapBean> {
    private FragmentActivity context;

    public SporadicNapsAdapter(FragmentActivity context) {
        super(R.layout.item_sporadic_naps);
        this.context = context;
    }
    @Override
    public final void convert(BaseViewHolder helper, NapBean item) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item.getStartTime());
        int[] startTime = TimeUtil.c2ymdhs(calendar);
        helper.setText(R.id.tv_start_time,String.format(Locale.CHINA, "%02d", startTime[3]) + ":" + String.format(Locale.CHINA, "%02d", startTime[4]));
        calendar.setTimeInMillis(item.getEndTime());
        int[] endTime = TimeUtil.c2ymdhs(calendar);
        helper.setText(R.id.tv_end_time, String.format(Locale.CHINA, "%02d", endTime[3]) + ":" + String.format(Locale.CHINA, "%02d", endTime[4]));
        // The duration is set as an instant and read in GMT so its hour and minute fields equal
        // the elapsed time; for example 5,400,000 ms gives 01 and 30. A length of 24 hours or more
        // spills into the day field, which is not shown.
        calendar.setTimeInMillis(item.getEndTime() - item.getStartTime());
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        int[] sleepTime = TimeUtil.c2ymdhs(calendar);

        helper.setText(R.id.tv_nap_h, String.format(Locale.CHINA, "%02d", sleepTime[3]));
        helper.setText(R.id.tv_nap_m,String.format(Locale.CHINA, "%02d", sleepTime[4]));
        // For a 45-minute nap the hour is 0, so the hour number and its unit are hidden and only
        // 45 shows.
        helper.setVisible(R.id.tv_nap_h,sleepTime[3] != 0);
        helper.setVisible(R.id.tv_h_unit, sleepTime[3] !=0);
    }
}
