/*
 * Checks the fitness tab of a returning user and the screens it opens: share, sport calendar,
 * month pop-up, record list and record detail. The `fitness()` and `text()` helpers come from
 * SportTest. `pulled` sets the simulated ring's step count, then pulls the tab down so the app
 * reconnects and syncs before the displayed totals are read. The record tests skip the ring. One
 * inserts a workout through the data manager before opening the list, and the other hands a record
 * straight to the detail screen as an intent extra.
 */
package com.nortaro.coolring.sport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.view.activity.GpsSportDetailActivity;
import com.nortaro.coolring.mvp.view.activity.ShareActivity;
import com.nortaro.coolring.mvp.view.activity.SportRecordActivity;
import com.nortaro.coolring.mvp.view.activity.SportsCalendarActivityNew;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevMixSportTb;

import com.nortaro.coolring.Finger;
import com.nortaro.coolring.R;

import org.junit.Test;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fitness tab of a returning user (a pull reconnects the ring and shows its day totals against the goals) and the screens it opens. */
public class FitnessTest extends SportTest {

    /** The fitness tab after a finger pull brought the ring's day totals. */
    private View pulled(int steps) {
        View fit = fitness();
        // The steps are set before the pull so that the sync picks them up.
        ring.steps(steps);
        Finger.pullDown(fit);
        // Two 3-second waits let the reconnect finish and then the sync and redraw.
        idle(3000);
        idle(3000);
        return fit;
    }

    @Test
    public void pullShowsRingStepsAgainstGoal() {
        View fit = pulled(6000);
        assertTrue(ring.isConnected());
        assertEquals("6000", text(fit, R.id.tv_steps));
        // The unit text is the steps string formatted with the stored target, trimmed and prefixed
        // with "/".
        assertEquals("/" + String.format(app.getString(R.string.steps), CEBlueSharedPreference.getTargetStep()).trim(), text(fit, R.id.tv_steps_unit));
        // These calorie and distance figures are the values the tab derives from 6000 steps.
        assertEquals("240", text(fit, R.id.tv_calories));
        assertEquals("2.6", text(fit, R.id.tv_distance));
    }

    /** Share renders today's figures and hands a screenshot to the system share sheet. */
    @Test
    public void shareSendsTodaysCard() {
        View fit = pulled(7000);
        fit.findViewById(R.id.iv_share).performClick();
        idle();
        Activity share = next(main);
        assertEquals(ShareActivity.class, share.getClass());
        // The share card carries the same step count the pull brought in.
        assertEquals("7000", text(share, R.id.tv_steps));
        idle(500);
        // The share screen starts a chooser that wraps an ACTION_SEND intent with an image stream
        // attached.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The sport calendar marks the ring's day and a tapped day is shown back on the fitness tab. */
    @Test
    public void calendarMarksRingDayAndPicksDay() {
        View fit = pulled(5000);
        fit.findViewById(R.id.iv_sports_calendar).performClick();
        idle();
        Activity calendar = next(main);
        assertEquals(SportsCalendarActivityNew.class, calendar.getClass());
        CalendarView top = calendar.findViewById(R.id.sport_calendarView);
        // The selected day carries three scheme marks once the ring's day is synced.
        assertEquals(3, top.getSelectedCalendar().getSchemes().size());
        View month = top.getMonthViewPager().getChildAt(0);
        // Clicking the month view picks a day, which closes the calendar.
        month.performClick();
        idle();
        assertTrue(calendar.isFinishing());
        // The picked day is published through the shared live data, and the fitness tab's calendar
        // selects the same time.
        assertEquals(MyLiveData.getInstance().sportsLiveData.getValue().longValue(), CalendarView.class.cast(fit.findViewById(R.id.sport_calendarView)).getSelectedCalendar().getTimeInMillis());
    }

    /** Tapping the date row and picking April in the month pop-up shows April's 30 days in the day strip. */
    @Test
    public void monthPickedInPopUpFillsDayStrip() {
        View fit = fitness();
        fit.findViewById(R.id.rl_date).performClick();
        idle();
        RecyclerView months = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerViewList);
        // The pop-up list is measured and laid out by hand, because view holders exist only for
        // laid-out rows.
        months.measure(0, 0);
        months.layout(0, 0, 360, 2000);
        // Position 3 is April when counting January as 0.
        months.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertEquals("April", text(fit, R.id.tv_month));
        assertEquals(30, ((RecyclerView) fit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The record list of the fitness tab totals this month's workouts and opens one. */
    @Test
    public void recordListTotalsMonthAndOpensRecord() {
        View fit = fitness();
        // A 30-minute workout ended half an hour ago, stored through the same manager the record
        // list reads.
        DevMixSportTb run = new DevMixSportTb();
        run.setUserId(CEBlueSharedPreference.getUserId());
        run.setSportType(5);
        run.setDataSources(1);
        run.setStartTime(System.currentTimeMillis() - 3600_000L);
        run.setEndTime(System.currentTimeMillis() - 1800_000L);
        // 1800 s matches the half hour between start and end.
        run.setTotalTime(1800);
        run.setDistance(5000);
        run.setSportMonth(DateUtils.getMonth(run.getStartTime()));
        run.setSportYear(DateUtils.getYear(run.getStartTime()));
        DataManagerFactory.getInstance().getGpsMixSportDataManager().handleBlueMixData(run);
        fit.findViewById(R.id.rl_sports_records).performClick();
        idle();
        Activity records = next(main);
        assertEquals(SportRecordActivity.class, records.getClass());
        // The expected total is queried from the store (page 0, up to 100 records), so other
        // workouts this month count too.
        int runs = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMonthMixSportByPage(run.getSportYear(), run.getSportMonth(), 0, 100).size();
        assertEquals(runs + "", text(records, R.id.tv_all_count));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Laid out by hand so the first row has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(GpsSportDetailActivity.class, next(records).getClass());
    }

    /** A record's detail shows each chart card (heart rate, zones, pace, cadence) once; cadence spans the whole run. */
    @Test
    public void recordDetailShowsEachChartOnceOverTheRun() {
        // The record is not stored; the detail screen gets it only through the "BEAN" extra.
        DevMixSportTb run = new DevMixSportTb();
        run.setSportType(5);
        run.setStartTime(System.currentTimeMillis() - 3600_000L);
        run.setEndTime(System.currentTimeMillis() - 1800_000L);
        Activity detail = launch(GpsSportDetailActivity.class, new Intent(app, GpsSportDetailActivity.class).putExtra("BEAN", run));
        ViewGroup charts = detail.findViewById(R.id.layout_container);
        // Four chart cards, each holding exactly one child.
        assertEquals(4, charts.getChildCount());
        for (int i = 0; i < charts.getChildCount(); i++) assertEquals(1, ((ViewGroup) charts.getChildAt(i)).getChildCount());
        // The x-axis maximum of 1800 equals the run's 30 minutes in seconds, taken from start and
        // end.
        assertEquals(1800, ((LineChart) charts.getChildAt(3).findViewById(R.id.cadence_lineChart)).getXAxis().mAxisMaximum, 0);
    }
}
