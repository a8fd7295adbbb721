/*
 * Robolectric UI tests of the blood pressure screens, built on HealthTest helpers. Readings are
 * queued on the ring field and delivered after paired(), or entered in the manual form through
 * pick and manualEntry. fromCard opens a screen from its home card, click and tap press views,
 * next returns the activity that was started, and text reads a view's text. Assertions check shown
 * values, toasts, calendar schemes and history rows.
 */
package com.nortaro.coolring.health;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.dialog.SelectDoubleDialog;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.BPCalendarActivity;
import com.nortaro.coolring.mvp.view.activity.BPIntroductionActivity;
import com.nortaro.coolring.mvp.view.activity.BloodPressureActivity;
import com.nortaro.coolring.mvp.view.activity.BpHistoryActivity;
import com.nortaro.coolring.mvp.view.activity.BpManualRecordingActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.widget.BPHomeItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Blood pressure day/week/month, its calendar, manual entry, history and intro. */
public class BloodPressureTest extends HealthTest {

    @Test
    public void dayScreenShowsTheSyncedReadings() {
        // The later reading, 131/85, is shown as current; the averages (120 + 131) / 2 = 125.5 and
        // (80 + 85) / 2 = 82.5 show as 125 and 82, so halves are dropped.
        ring.bloodPressure(120, 80, ago(2)).bloodPressure(131, 85, ago(1));
        paired();
        Activity bp = fromCard(BPHomeItem.class);
        assertEquals(BloodPressureActivity.class, bp.getClass());
        assertEquals("131/85", text(bp, R.id.tv_bp));
        assertEquals("125", text(bp, R.id.tv_sbp_avg));
        assertEquals("82", text(bp, R.id.tv_dbp_avg));
        // The intro row opens BPIntroductionActivity.
        click(bp, R.id.rl_understanding_heart);
        assertEquals(BPIntroductionActivity.class, next(bp).getClass());
    }

    @Test
    public void calendarMarksTheDaysWithData() {
        Activity bp = fromCard(BPHomeItem.class);
        click(bp, R.id.tv_rightadd);
        Activity empty = next(bp);
        assertEquals(BPCalendarActivity.class, empty.getClass());
        // Before any reading, the selected day carries no scheme.
        assertEquals(null, ((CalendarView) empty.findViewById(R.id.calendarView)).getSelectedCalendar().getScheme());
        // After a reading is synced, reopening the calendar marks the day with the "bp" scheme.
        ring.bloodPressure(118, 76, ago(1));
        paired();
        click(bp, R.id.tv_rightadd);
        Activity marked = next(bp);
        assertEquals("bp", ((CalendarView) marked.findViewById(R.id.calendarView)).getSelectedCalendar().getScheme());
    }

    @Test
    public void manualEntryShowsInHistoryAndOnTheDay() {
        // manualEntry sets 132/86 through the pickers, and the save confirms with the success
        // toast.
        Activity entry = manualEntry(132, 86);
        tap(entry, R.id.bt_save);
        assertEquals(app.getString(R.string.CE_SaveSuccess), ShadowToast.getTextOfLatestToast());
        Activity bp = fromCard(BPHomeItem.class);
        // The manual reading shows on the day screen just as a synced reading does.
        assertEquals("132/86", text(bp, R.id.tv_bp));
        click(bp, R.id.tv_all);
        Activity history = next(bp);
        assertEquals(BpHistoryActivity.class, history.getClass());
        // 120..139 systolic reads "normal high"
        assertTrue(shows(history, "132") && shows(history, "86 mmHg") && shows(history, app.getString(com.nortaro.commonlib.R.string.normal_high)));
    }

    @Test
    public void aNormalReadingWithLowDiastolicReadsNormal() {
        // 110/60 must be classed as normal in the history.
        tap(manualEntry(110, 60), R.id.bt_save);
        Activity bp = fromCard(BPHomeItem.class);
        click(bp, R.id.tv_all);
        assertTrue(shows(next(bp), app.getString(com.nortaro.commonlib.R.string.normal)));
    }

    @Test
    public void diastolicAboveSystolicIsRefused() {
        // A diastolic of 100 above a systolic of 95 gets the input error toast and the form stays
        // open. Nothing is stored, so the day average still shows --.
        Activity entry = manualEntry(95, 100);
        tap(entry, R.id.bt_save);
        assertEquals(app.getString(R.string.bp_input_error_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
        assertEquals("--", text(fromCard(BPHomeItem.class), R.id.tv_sbp_avg));
    }

    @Test
    public void anUntouchedFormSavesNothing() {
        Activity bp = fromCard(BPHomeItem.class);
        click(bp, R.id.rl_manual_recording);
        Activity entry = next(bp);
        tap(entry, R.id.bt_save);
        // The save button stays disabled until a value is picked, so the tap neither saves nor
        // closes the form.
        assertFalse(entry.findViewById(R.id.bt_save).isEnabled());
        assertNotEquals(app.getString(R.string.CE_SaveSuccess), ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
    }

    @Test
    public void spotMeasurementShowsBothPressures() {
        // A reading queued without a time is what the spot measurement shows.
        ring.bloodPressure(127, 83);
        paired();
        Activity bp = fromCard(BPHomeItem.class);
        click(bp, R.id.tv_check);
        Activity notes = next(bp);
        click(notes, R.id.bt_nextStep);
        Activity measuring = next(notes);
        assertEquals(RealMeasuringActivity.class, measuring.getClass());
        // idle(8000) lets the measurement run through to its result.
        idle(8000);
        assertEquals("127/83", text(measuring, R.id.tv_value));
    }

    @Test
    public void aDatePickLeftByTheBackKeyKeepsTheConfirmedDate() {
        Activity entry = manualEntry(132, 86);
        click(entry, R.id.rl_date);
        SelectDoubleDialog date = (SelectDoubleDialog) ShadowDialog.getLatestDialog();
        date.getSelectViewLeft().setPickedIndexRelativeToRaw(10);   // last month
        date.getSelectViewRight().setPickedIndexRelativeToRaw(0);   // its 1st
        // Confirms the first day of last month.
        date.findViewById(R.id.tv_sure).performClick();
        click(entry, R.id.rl_date);
        ShadowDialog.getLatestDialog().cancel();                   // back key
        // The save uses the confirmed day a month back, so today's average stays --: leaving the
        // picker with the back key kept the confirmed date.
        tap(entry, R.id.bt_save);
        assertEquals(app.getString(R.string.CE_SaveSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals("--", text(fromCard(BPHomeItem.class), R.id.tv_sbp_avg));
    }

    @Test
    public void theHomeCardOfADayWithoutReadingsShowsOnlyTheDate() {
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.setContentView(new BPHomeItem(home));
        idle();
        // With no readings, the card still shows today's date as day/month/year.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(home, R.id.tv_boTime));
    }

    /** The day screen's "manual recording" with both pressures picked in their dialogs */
    private Activity manualEntry(int sbp, int dbp) {
        Activity bp = fromCard(BPHomeItem.class);
        click(bp, R.id.rl_manual_recording);
        Activity entry = next(bp);
        assertEquals(BpManualRecordingActivity.class, entry.getClass());
        // Picker index 0 stands for 30, so index = value − 30; for example, 132 is index 102.
        pick(entry, R.id.rl_sbp_view, sbp - 30);
        pick(entry, R.id.rl_dbp_view, dbp - 30);
        return entry;
    }

    /** Opens a picker dialog from its row, picks the index and confirms */
    void pick(Activity a, int row, int index) {
        // Clicking the row opens the picker dialog, which ShadowDialog then returns as the latest
        // dialog.
        click(a, row);
        Dialog d = ShadowDialog.getLatestDialog();
        ((PlanPickerView) d.findViewById(R.id.npv_select_single)).setPickedIndexRelativeToRaw(index);
        d.findViewById(R.id.tv_sure).performClick();
        // idle() lets the confirmed value reach the form before the next step.
        idle();
    }
}
