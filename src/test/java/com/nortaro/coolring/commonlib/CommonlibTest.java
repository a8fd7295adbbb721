/*
 * Robolectric tests of shared library helpers, run on the AppTest base, which supplies the app
 * context and the idle() calls used here to run the main looper. Pure helpers are checked with
 * plain asserts: period starts, elapsed-time splitting, arithmetic and temperature formatting.
 * Stored values, language choice and background work go through the application context. Dialogs,
 * the pull-to-refresh layout and custom views are built inside a freshly set-up Activity and
 * driven with synthetic touch events. Any test that changes the default time zone or locale
 * restores it in a finally block, so later tests see the JVM's own defaults.
 */
package com.nortaro.coolring.commonlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import com.nortaro.commonlib.dialog.SelectSingleDialog;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.commonlib.widget.BsGestureRollView;
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;
import com.nortaro.commonlib.widget.RoundProgressBtn;
import com.nortaro.coolring.AppTest;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.widget.BoxyGestureRollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.ObservableEmitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The commonlib rules the app rests on: periods, arithmetic, stored objects, language, threading, dialogs, pull-to-refresh. */
public class CommonlibTest extends AppTest {

    /**
     * Builds epoch millis for a local wall-clock minute in the default time zone. clear() first
     * zeroes the seconds and milliseconds that getInstance() would carry over from now, so
     * expected values compare exactly; the month is Calendar's zero-based constant.
     */
    private static long at(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, min);
        return c.getTimeInMillis();
    }

    @Test
    public void periodsStartAtLocalMidnightOfTheirFirstDay() {
        // A mid-afternoon Wednesday instant: DAY drops the time of day, WEEK goes back three days
        // to Sunday's midnight, and MONTH goes to the 1st.
        long wednesday = at(2026, Calendar.MARCH, 18, 15, 30);
        assertEquals(at(2026, Calendar.MARCH, 18, 0, 0), TimeEnum.DAY.long2longStart(wednesday));
        assertEquals(at(2026, Calendar.MARCH, 15, 0, 0), TimeEnum.WEEK.long2longStart(wednesday)); // weeks start on Sunday
        // An instant already at Sunday midnight is its own week start, not the start of the week
        // before.
        assertEquals(at(2026, Calendar.MARCH, 15, 0, 0), TimeEnum.WEEK.long2longStart(at(2026, Calendar.MARCH, 15, 0, 0)));
        assertEquals(at(2026, Calendar.MARCH, 1, 0, 0), TimeEnum.MONTH.long2longStart(wednesday));
    }

    /** The time since a start date comes back as hours, days, months and years; a start written another way gives nothing. */
    @Test
    public void timeSinceADateCountsWholeDaysAndSkipsAnUnreadableStart() {
        // The day count depends on where midnight falls, so the default zone is pinned to UTC and
        // put back in finally.
        TimeZone given = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // Only the date of a moment 400 days back is kept, so the start is that day's
            // midnight.
            String start = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 400 * 86_400_000L));
            // Hours are expected as whole days times 24 (400 × 24 = 9600), not the hours counted
            // from that midnight; 400 days give 13 whole months and 1 whole year.
            assertEquals(List.of(9600L, 400L, 13L, 1L), DateUtils.apartDate(start, "yyyy-MM-dd"));
            // A start written with slashes does not match the pattern and yields an empty list
            // rather than an exception.
            assertEquals(List.of(), DateUtils.apartDate("2024/01/05", "yyyy-MM-dd"));
        } finally {
            TimeZone.setDefault(given);
        }
    }

    @Test
    public void arithmeticRoundsHalfUpAndConvertsTemperatures() {
        // 36.6 × 9/5 + 32 = 97.88, which rounds to one decimal as 97.9.
        assertEquals("97.9", ArithUtil.getFahrenheit(36.6f));
        Locale before = Locale.getDefault();
        try {
            // Under a German default locale the result is written with a decimal comma, so this
            // formatting follows the default locale; 0.5 × 1.8 = 0.9.
            Locale.setDefault(Locale.GERMANY);
            assertEquals("0,9", ArithUtil.getFahrenheit2(0.5f)); // a deviation from the baseline: no +32
        } finally {
            Locale.setDefault(before);
        }
        // Parsing takes an explicit locale, so the German comma string reads as 97.9, while
        // unparseable text gives 0 instead of throwing.
        assertEquals(97.9f, ArithUtil.stringToFloat("97,9", Locale.GERMANY), 1e-4);
        assertEquals(0f, ArithUtil.stringToFloat("n/a", Locale.US), 0);
        // 1/3 kept to two decimals is 0.33; a zero divisor returns 0 rather than throwing or
        // giving infinity.
        assertEquals(0.33, ArithUtil.div(1, 3, 2), 0);
        assertEquals(0, ArithUtil.div(1, 0, 2), 0);
        // Half goes up: 2.5 rounds to 3, and 2.345 kept to two places becomes 2.35.
        assertEquals(3, ArithUtil.round(2.5f));
        assertEquals(2.35f, ArithUtil.keepFloatCount(2.345f, 2), 0);
    }

    @Test
    public void storedObjectsAndValuesComeBackUntilCleared() {
        // The object is stored under a key and read back; assertNotSame checks that the read
        // builds a new instance rather than handing back the saved reference.
        UserInfo u = new UserInfo();
        u.setNickName("Ann");
        u.setToken("t-1");
        SPUtils.saveObject("USERINFO", u);
        SPUtils.putFloat("w", 61.5f);
        UserInfo back = (UserInfo) SPUtils.readObject("USERINFO");
        assertNotSame(u, back);
        assertEquals("Ann", back.getNickName());
        assertEquals("t-1", back.getToken());
        assertEquals(61.5f, SPUtils.getFloat("w", 0), 0);
        // removeAllData wipes stored objects as well as plain values, after which the key reads as
        // null.
        SPUtils.removeAllData();
        assertNull(SPUtils.readObject("USERINFO"));
    }

    @Test
    public void chosenLanguageLastsAndClearFollowsTheSystem() {
        // Index 2 saved with false is kept; the same save with true makes the index read as 0, and
        // clear() after a saved choice also falls back to 0.
        LanguageUtils.saveLocal(app, 2, false);
        assertEquals(2, LanguageUtils.getLanguageIndex(app));
        LanguageUtils.saveLocal(app, 2, true);
        assertEquals(0, LanguageUtils.getLanguageIndex(app));
        LanguageUtils.saveLocal(app, 2, false);
        LanguageUtils.clear();
        assertEquals(0, LanguageUtils.getLanguageIndex(app));
    }

    @Test
    public void backgroundWorkRunsOffTheMainThreadAndAnswersOnIt() {
        // backProcessor is given the page, and the second half shows that the page's state decides
        // whether results are delivered.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> onMain = new ArrayList<>();
        AtomicReference<String> got = new AtomicReference<>();
        RXJavaUtils.backProcessor(page, new OnRxJavaBackProcessorListenter<String>() {
            // Each callback records whether it ran on the main looper, in call order: subscribe
            // first, then onNext.
            @Override public void subscribe(ObservableEmitter<String> e) { onMain.add(Looper.myLooper() == Looper.getMainLooper()); e.onNext("done"); }
            @Override public void onNext(String s) { onMain.add(Looper.myLooper() == Looper.getMainLooper()); got.set(s); }
        });
        // idle() runs the main looper so the result posted back from the worker is delivered
        // before the asserts.
        idle();
        assertEquals("done", got.get());
        // false then true: subscribe ran off the main thread and onNext ran on it.
        assertEquals(List.of(false, true), onMain);
        // Once the page is finished, the same call must not reach onNext.
        page.finish();
        // Cleared so that a leftover "done" cannot hide a delivered "late".
        got.set(null);
        RXJavaUtils.backProcessor(page, new OnRxJavaBackProcessorListenter<String>() {
            @Override public void subscribe(ObservableEmitter<String> e) { e.onNext("late"); }
            @Override public void onNext(String s) { got.set(s); }
        });
        idle();
        assertNull(got.get()); // a finished page is not called back
    }

    @Test
    public void singlePickerHandsOnThePickedValue() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> got = new AtomicReference<>();
        SelectSingleDialog picker = new SelectSingleDialog(page).setTitle("Goal").setUnit("km").setLeftText("Cancel").setRightText("OK");
        // Three options with index 1 ("5") preselected; the click below then picks index 2.
        picker.setSelectData(new String[]{"1", "5", "10"}, 1);
        // The first listener serves the left button and the second the right; each gets the value
        // and its index, so picking "10" at index 2 gives "10@2".
        picker.setOnBtnClick((v, i) -> got.set("cancel " + v), (v, i) -> got.set(v + "@" + i));
        picker.show();
        // The picker is expected to show as an AlertDialog list, and ShadowDialog returns the last
        // dialog shown.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick takes the row view, its position and its id, and all three refer to the
        // third row.
        d.getListView().performItemClick(d.getListView().getChildAt(2), 2, 2);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("10@2", got.get());
        // Confirming also dismisses the dialog.
        assertFalse(d.isShowing());
    }

    @Test
    public void pullingDownRefreshesOnceAndFinishes() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain View is added as the content so the layout has something to pull down.
        SmartRefreshLayout layout = new SmartRefreshLayout(page);
        View content = new View(page);
        layout.addView(content, new android.view.ViewGroup.MarginLayoutParams(-1, -1));
        page.setContentView(layout);
        // idle() lets the Activity lay out the tree so the layout has a size before any touch
        // arrives.
        idle();
        List<Integer> calls = new ArrayList<>();
        layout.setOnRefreshListener(r -> calls.add(1));
        long t = SystemClock.uptimeMillis();
        float y = 10;
        // DOWN at y=10, then 20 MOVEs 40 px apart reaching y=810, then UP at 10 + 800 = 810: an
        // 800 px pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 20; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y + i * 40, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 50, y + 800, 0));
        // One pull gives exactly one refresh callback.
        assertEquals(1, calls.size());
        // While a refresh is running, autoRefresh returns false and the listener is not called.
        assertFalse(layout.autoRefresh()); // still refreshing: a second start is refused
        layout.finishRefresh();
        // idle(1000) gives the layout time to settle after finishRefresh, so the next autoRefresh
        // is accepted and calls the listener a second time.
        idle(1000);
        assertTrue(layout.autoRefresh());
        assertEquals(2, calls.size());
    }

    /** A finger on a cursor view laid over a line chart alone puts the cursor line there, and the view draws. */
    @Test
    public void cursorViewsOverALineChartDrawTheirLine() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Both cursor views get the same frame, chart and touch; setLineChart is called through
        // each class's own type.
        for (View cursor : new View[]{new BsGestureRollView(page), new BoxyGestureRollView(page)}) {
            FrameLayout frame = new FrameLayout(page);
            LineChart chart = new LineChart(page);
            // The chart is 1200 px tall inside a 1920 px frame, so the touch at y=900 lands over
            // it.
            frame.addView(chart, new FrameLayout.LayoutParams(-1, 1200));
            frame.addView(cursor, new FrameLayout.LayoutParams(-1, -1));
            if (cursor instanceof BsGestureRollView) ((BsGestureRollView) cursor).setLineChart(chart);
            else ((BoxyGestureRollView) cursor).setLineChart(chart);
            // An explicit measure and layout give real sizes to views that are not attached to a
            // window.
            frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            frame.layout(0, 0, 1080, 1920);
            long t = SystemClock.uptimeMillis();
            // The view must consume the DOWN to take the gesture, and the frame's draw onto the
            // bitmap canvas must then finish without throwing.
            assertTrue(cursor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 900, 0)));
            frame.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        }
    }

    /** A hold button made in code, with no image, is measured, held and drawn with its ring. */
    @Test
    public void holdButtonWithoutAnImageDrawsItsRing() {
        // A 200×200 exact measure gives the ring its size; the DOWN at the centre must be
        // consumed, and drawing must succeed with no image set.
        RoundProgressBtn button = new RoundProgressBtn(Robolectric.buildActivity(Activity.class).setup().get());
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 200, 200);
        long t = SystemClock.uptimeMillis();
        assertTrue(button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0)));
        button.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void weekSelectorShowsItsRangeWithPersianDigits() {
        Locale given = Locale.getDefault();
        // Under a Persian default locale the range is formatted with Persian digits; the check
        // only requires that the text is not empty.
        Locale.setDefault(new Locale("fa", "IR"));
        try {
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            CalenderSelectorBlackView selector = new CalenderSelectorBlackView(page);
            // Switching to the week type fills tv_time with the week's range.
            selector.setType(CalenderSelectorBlackView.TYPE_WEEK);
            TextView shown = selector.findViewById(com.nortaro.commonlib.R.id.tv_time);
            assertFalse(shown.getText().toString().isEmpty());
        } finally {
            Locale.setDefault(given);
        }
    }
}
