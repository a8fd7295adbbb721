/*
 * Checks the cycle feature for a signed-in guest. setUp() accepts the start screen's defaults and
 * lands on the calendar, and scheme() scrolls that calendar to a day offset from today and reads
 * the day's mark. The default time zone is moved to UTC+8 for the whole class and put back
 * afterwards. Because of that, both the app and the Calendar in scheme() count days in that zone.
 */
package com.nortaro.coolring.health;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.nortaro.coolring.widget.IosSwitchButton;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.MenstrualCycleCalendarActivity;
import com.nortaro.coolring.mvp.view.activity.MenstrualCycleSettingActivity;
import com.nortaro.coolring.mvp.view.activity.MenstrualCycleStartActivity;
import com.nortaro.coolring.mvp.view.activity.UnderstandingMenstrualCycleActivity;
import com.nortaro.coolring.widget.MenstrualHomeItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cycle card, setup, calendar with predictions, marking a day, reminders, intro; east of UTC (UTC+8). */
public class MenstrualTest extends HealthTest {
    private static TimeZone zone;

    @BeforeClass
    public static void eastOfUtc() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void setupPredictsTheNextPeriodAndFertileDays() {
        CalendarView days = setUp();
        assertTrue(scheme(days, 0).startsWith("经期"));          // the period starts today, 5 days
        // Day 6 falls after the five period days (0 to 4) and before the fertile window, which
        // starts at day 9 (14 − 5), so it carries no mark.
        assertNull(scheme(days, 6));
        Spanned count = (Spanned) ((TextView) ((Activity) days.getContext()).findViewById(R.id.tv_predict_day)).getText();
        // This picks the first AbsoluteSizeSpan and reads the text it covers; if there is no such
        // span, indexing [0] throws and the test fails.
        assertEquals("3", count.subSequence(count.getSpanStart(count.getSpans(0, count.length(), AbsoluteSizeSpan.class)[0]),
                count.getSpanEnd(count.getSpans(0, count.length(), AbsoluteSizeSpan.class)[0])).toString()); // 3 days to the fertile window: the count is enlarged
        // By that rule the window runs from day 9 to day 18, so day 10 falls inside it.
        assertTrue(scheme(days, 10).contains("易孕期"));          // fertile: 5 days before ovulation to 4 after
        assertTrue(scheme(days, 14).contains("排卵日"));          // ovulation 14 days before the next period
        assertEquals("预测经期", scheme(days, 28));               // next period after the 28-day cycle
        // The predicted period covers days 28 to 32 (five days from 28), so day 33 is unmarked.
        assertNull(scheme(days, 33));
    }

    @Test
    public void unmarkingThePeriodsFirstDayMovesThePrediction() {
        CalendarView days = setUp();
        Activity calendar = (Activity) days.getContext();
        // This is called only for its side effect of scrolling to and selecting today, the day the
        // start-day switch below acts on.
        scheme(days, 0);
        click(calendar, R.id.sw_start_day);
        idle();
        assertNull(scheme(days, 0));
        // With today unmarked, the prediction no longer falls on day 28; it is now expected on day
        // 33.
        assertEquals("预测经期", scheme(days, 33));
    }

    @Test
    public void remindersAndIntroFromTheCalendar() {
        Activity calendar = (Activity) setUp().getContext();
        click(calendar, R.id.tv_rightadd);
        Activity settings = next(calendar);
        assertEquals(MenstrualCycleSettingActivity.class, settings.getClass());
        click(settings, R.id.tv_all_on);
        assertTrue(((IosSwitchButton) settings.findViewById(R.id.sw_start_menstruation)).isOpen());
        // After "all on", the same button's text reads the all-off string.
        assertEquals(settings.getString(com.nortaro.commonlib.R.string.all_off), text(settings, R.id.tv_all_on));
        // The calendar is still alive behind the settings screen, so its intro row is clicked
        // there directly.
        click(calendar, R.id.rl_understanding_mc);
        assertEquals(UnderstandingMenstrualCycleActivity.class, next(calendar).getClass());
    }

    /** Signed in, the card (not set up: no cycle on it), the defaults (today, 5 days, 28-day cycle), "start": the calendar's days */
    private CalendarView setUp() {
        signedIn();
        Activity start = fromCard(MenstrualHomeItem.class);
        assertEquals(MenstrualCycleStartActivity.class, start.getClass());
        click(start, R.id.bt_start);
        Activity calendar = next(start);
        assertEquals(MenstrualCycleCalendarActivity.class, calendar.getClass());
        return calendar.findViewById(R.id.calendarView);
    }

    /** The mark of the day `days` from today */
    private String scheme(CalendarView view, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Calendar months are 0-based while this call takes 1-based months, hence the + 1; false
        // turns off smooth scrolling.
        view.scrollToCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), false);
        idle();
        // An unmarked day has no scheme, so this returns null, which the assertNull checks rely
        // on.
        return view.getSelectedCalendar().getScheme();
    }
}
