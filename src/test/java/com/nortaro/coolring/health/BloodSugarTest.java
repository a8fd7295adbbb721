/*
 * Robolectric tests of manual blood sugar entry, started from the home card's view button on the
 * HealthTest helpers. A two-column picker sets the whole part and the tenths. A successful save
 * shows a toast and goes on to the blood sugar screen, which leads to the history, the calendar
 * and the intro. The untouched form keeps its save button disabled, while a confirmed level saves
 * even with odd text in the units field.
 */
package com.nortaro.coolring.health;

import android.app.Activity;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.dialog.SelectDoubleDialog;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.BSCalendarActivity;
import com.nortaro.coolring.mvp.view.activity.BSIntroductionActivity;
import com.nortaro.coolring.mvp.view.activity.BloodSugarActivity;
import com.nortaro.coolring.mvp.view.activity.BsHistoryActivity;
import com.nortaro.coolring.mvp.view.activity.BsManualRecordingActivity;
import com.nortaro.coolring.widget.BSHomeItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Blood sugar (manual entry only): card, day screen, entry, history, calendar, intro. */
public class BloodSugarTest extends HealthTest {

    @Test
    public void manualEntryShowsOnTheDayInHistoryAndCalendar() {
        // With tv_view, fromCard opens the entry form directly instead of the day screen.
        Activity entry = fromCard(BSHomeItem.class, R.id.tv_view);
        assertEquals(BsManualRecordingActivity.class, entry.getClass());
        click(entry, R.id.rl_bs_levels_view);
        SelectDoubleDialog levels = (SelectDoubleDialog) ShadowDialog.getLatestDialog();
        levels.getSelectViewLeft().setPickedIndexRelativeToRaw(6);   // "7"
        levels.getSelectViewRight().setPickedIndexRelativeToRaw(4);  // "4"
        // Indexes 6 and 4 give a whole part of 7 and a tenth of 4: 7.4 mmol/L.
        levels.findViewById(R.id.tv_sure).performClick();
        ((TextView) entry.findViewById(R.id.et_comments)).setText("after lunch");
        tap(entry, R.id.bt_save);
        assertEquals(app.getString(R.string.CE_SaveSuccess), ShadowToast.getTextOfLatestToast());
        // from the home card the entry goes on to the blood sugar screen
        Activity bs = next(entry);
        assertEquals(BloodSugarActivity.class, bs.getClass());
        // tv_bs holds the number followed by a space, while tv_maxBs includes the unit.
        assertEquals("7.4 ", text(bs, R.id.tv_bs));
        assertEquals("7.4 mmol/L", text(bs, R.id.tv_maxBs));
        click(bs, R.id.tv_all);
        Activity history = next(bs);
        assertEquals(BsHistoryActivity.class, history.getClass());
        assertTrue(shows(history, "7.4"));
        // The calendar marks the entry day with the "bs" scheme.
        click(bs, R.id.tv_rightadd);
        Activity calendar = next(bs);
        assertEquals(BSCalendarActivity.class, calendar.getClass());
        assertEquals("bs", ((CalendarView) calendar.findViewById(R.id.calendarView)).getSelectedCalendar().getScheme());
        click(bs, R.id.rl_understanding_heart);
        assertEquals(BSIntroductionActivity.class, next(bs).getClass());
    }

    @Test
    public void anUntouchedFormSavesNothing() {
        Activity entry = fromCard(BSHomeItem.class, R.id.tv_view);
        tap(entry, R.id.bt_save);
        // The save button stays disabled until a level is confirmed, so the tap neither saves nor
        // closes the form.
        assertFalse(entry.findViewById(R.id.bt_save).isEnabled());
        assertNotEquals(app.getString(R.string.CE_SaveSuccess), ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
    }

    @Test
    public void aLoneDecimalPointInUnitsStillSaves() {
        Activity entry = fromCard(BSHomeItem.class, R.id.tv_view);
        click(entry, R.id.rl_bs_levels_view);
        // Confirming without moving either column still sets a level, which lets the save go
        // through.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ((TextView) entry.findViewById(R.id.et_units)).setText(".");
        // A units field holding only "." must not block the save.
        tap(entry, R.id.bt_save);
        assertEquals(app.getString(R.string.CE_SaveSuccess), ShadowToast.getTextOfLatestToast());
    }
}
