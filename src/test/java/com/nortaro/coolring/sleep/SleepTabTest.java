package com.nortaro.coolring.sleep;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.SleepCalendarActivity;
import com.nortaro.coolring.mvp.view.activity.SleepDetailActivity;
import com.nortaro.coolring.mvp.view.fragment.SleepWeekDetailFragment;

import org.junit.Test;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import static org.junit.Assert.assertEquals;

/** Nights from the ring on the sleep tab, in the detail's week page and marked on the sleep calendar. */
public class SleepTabTest extends SleepSyncTest {
    /** Last night: yesterday 19:30, 1 h light, 2 h deep, 30 min restless, 30 min light (4 h, to 23:30). */
    private View lastNight() {
        return sync(TimeUtil.getNowLongDayStart() / 1000 - 4 * 3600 - 1800, 3, 60, 2, 120, 5, 30, 3, 30);
    }

    @Test
    public void lastNightShowsStagesAndScore() {
        View tab = lastNight();
        assertEquals("4", text(tab, R.id.tv_h));
        assertEquals("0", text(tab, R.id.tv_m));
        assertEquals("2hm0", text(tab, R.id.tv_deep_h));
        assertEquals("1hm30", text(tab, R.id.tv_light_h));
        assertEquals("m30", text(tab, R.id.tv_rem_h));
        // 240 of 480 min (40) gives 20, 120 deep min of 120 (60) gives 60
        assertEquals("80", text(tab, R.id.tv_sleep_score));
        assertEquals(80, ((ProgressBar) tab.findViewById(R.id.pb_sleep_progress)).getProgress());
    }

    @Test
    public void statusShowsWhenLastNightEnded() {
        assertEquals(String.format(app.getString(R.string.today_update), "23:30"), text(lastNight(), R.id.tv_sleep_status));
    }

    @Test
    public void weekPageAveragesTwoNights() {
        // two sleep days of one week within the ring's 72 h: the day before yesterday and yesterday (nights 00:30 on),
        // or yesterday and today (from 20:30 the evening before) when the week began yesterday
        long y = TimeUtil.getNowLongDayStart() / 1000 - 86400, week = TimeEnum.WEEK.long2longStart(y * 1000) / 1000;
        boolean split = week == y;
        ring.sleepStages(split ? y + 1800 : y - 86400 + 1800, 3, 120, 2, 60);   // both nights in one sync
        sync(split ? y + 20 * 3600 + 1800 : y + 1800, 3, 180, 2, 120);
        tab.findViewById(R.id.rl_sleep_top).performClick();
        idle();
        FragmentActivity detail = (FragmentActivity) next(main);
        assertEquals(SleepDetailActivity.class, detail.getClass());
        View page = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments())
            if (f instanceof SleepWeekDetailFragment) page = f.getView();
        if (week * 1000 < TimeEnum.WEEK.long2longStart(System.currentTimeMillis())) {
            page.findViewById(R.id.ibt_calender_last).performClick();
            idle(1000);
        }
        // 3 h and 5 h: 4 h a night, 1 h 30 min of it deep
        assertEquals("4", text(page, R.id.tv_h));
        assertEquals("0", text(page, R.id.tv_m));
        assertEquals("1 " + app.getString(com.nortaro.commonlib.R.string.hours) + " 30 " + app.getString(com.nortaro.commonlib.R.string.min), text(page, R.id.tv_avg_deep_h));
    }

    @Test
    public void weekPageLeavesNapOutOfTheNight() {
        // yesterday 19:30: 1 h light + 1 h deep, 40 min awake, a 1 h nap; both end after 20:00, so in today's week
        long bed = TimeUtil.getNowLongDayStart() / 1000 - 4 * 3600 - 1800;
        ring.sleepStages(bed, 3, 60, 2, 60);
        sync(bed + 160 * 60, 3, 60).findViewById(R.id.rl_sleep_top).performClick();
        idle();
        View page = null;
        for (Fragment f : ((FragmentActivity) next(main)).getSupportFragmentManager().getFragments())
            if (f instanceof SleepWeekDetailFragment) page = f.getView();
        assertEquals("2", text(page, R.id.tv_h));
    }

    @Test
    public void calendarMarksDayWithSleep() {
        lastNight().findViewById(R.id.iv_sleep_calendar).performClick();
        idle();
        Activity calendar = next(main);
        assertEquals(SleepCalendarActivity.class, calendar.getClass());
        Calendar today = ((CalendarView) calendar.findViewById(R.id.calendarView)).getSelectedCalendar();
        assertEquals("sleep", today.getScheme());
        assertEquals(View.INVISIBLE, calendar.findViewById(R.id.ll_calender_next).getVisibility());  // no Next word on the current month
        calendar.findViewById(R.id.ibt_calender_last).performClick();
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.ll_calender_next).getVisibility());
    }
}
