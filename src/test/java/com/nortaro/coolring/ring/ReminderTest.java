/*
 * Binds the ring before each test, opens the reminders hub from Life, and opens one reminder
 * screen from it with open(). Results from the alarm editor are passed back by hand through the
 * shadows: addAlarm and back hand the editor's result code and intent to the alarm list. Each test
 * then checks the bytes the ring received for that reminder type.
 */
package com.nortaro.coolring.ring;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.proxy.K6DataType;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The reminders hub (Life row) and the alarm, drink, medication and sedentary screens it opens. */
public class ReminderTest extends RingTest {
    /**
     * Opened in openHub; open() starts each reminder screen from it.
     */
    private Activity hub;

    @Before
    public void openHub() {
        bindRing();
        hub = tapRow(R.id.civ_status_reminder);
    }

    private Activity open(int row) {
        click(hub, row);
        return next(hub);
    }

    /** Add alarm -> pick the hour -> save; the result goes back to the list as Android would hand it */
    private void addAlarm(Activity alarms, int hour) {
        click(alarms, R.id.ll_add_time);
        // Peeked before next() takes the started activity, because receiveResult needs this
        // request intent to find the request code.
        Intent request = shadowOf(alarms).peekNextStartedActivity();
        Activity config = next(alarms);
        ((PlanPickerView) config.findViewById(R.id.npv_hour)).setPickedIndexRelativeToRaw(hour);
        // Saving sets the result code and intent that the next line hands back.
        click(config, R.id.btn_save);
        shadowOf(alarms).receiveResult(request, shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());
        idle();
    }

    private void sure() {
        // Confirms whatever the newest dialog currently shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
    }

    @Test
    public void alarmReachesTheRing() {
        Activity alarms = open(R.id.civ_alarm_reminder);
        addAlarm(alarms, 7);
        byte[] sent = ring.getSetting(K6DataType.ALARM);   // count, then each alarm: repeat, hour, min, on, name
        // One count byte followed by one alarm item.
        assertEquals(1 + K6_SendAlarmInfoStruct.getItemSize(), sent.length);
        // Bytes 0, 2 and 4 hold count, hour and on-switch: one alarm, at 7, switched on.
        assertArrayEquals(new byte[]{1, 7, 1}, new byte[]{sent[0], sent[2], sent[4]});
    }

    /** Taps the alarm's row in the list (one row per alarm) and starts the editor it asks for */
    private Activity openAlarm(Activity alarms, int row) {
        RecyclerView list = alarms.findViewById(R.id.recyclerView);
        // Every row must be laid out, otherwise getChildAt(row) could miss an alarm.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        list.getChildAt(row).findViewById(R.id.item_content).performClick();
        idle();
        return next(alarms);
    }

    /** The editor's result goes back to the list as Android would hand it */
    private void back(Activity alarms, Activity config) {
        // An intent naming the editor's class stands for the one that started it, so the list can
        // match the result.
        shadowOf(alarms).receiveResult(new Intent(alarms, config.getClass()), shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());
        idle();
    }

    @Test
    public void alarmIsEditedAndDeletedFromItsRow() {
        Activity alarms = open(R.id.civ_alarm_reminder);
        addAlarm(alarms, 7);
        Activity config = openAlarm(alarms, 0);
        ((PlanPickerView) config.findViewById(R.id.npv_hour)).setPickedIndexRelativeToRaw(9);
        click(config, R.id.btn_save);
        back(alarms, config);
        // Still one alarm, now at hour 9, so editing replaced the alarm instead of adding one.
        assertArrayEquals(new byte[]{1, 9}, new byte[]{ring.getSetting(K6DataType.ALARM)[0], ring.getSetting(K6DataType.ALARM)[2]});
        config = openAlarm(alarms, 0);
        click(config, R.id.btn_remove);
        // Confirms the delete in the dialog; afterwards the count byte is 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        idle();
        back(alarms, config);
        assertEquals(0, ring.getSetting(K6DataType.ALARM)[0]);
    }

    @Test
    public void alarmListAtTheMaximumRefusesAnother() {
        Activity alarms = open(R.id.civ_alarm_reminder);
        // Adds five alarms at hours 1 to 5; at five alarms the list refuses another.
        for (int h = 1; h <= 5; h++) addAlarm(alarms, h);
        assertEquals(5, ring.getSetting(K6DataType.ALARM)[0]);
        click(alarms, R.id.ll_add_time);
        // No screen is started and a toast is shown instead.
        assertNull(shadowOf(alarms).getNextStartedActivity());
        assertEquals(str(R.string.add_remind_info), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drinkReminderReachesTheRing() {
        Activity drink = open(R.id.civ_drink_water_reminder);
        click(drink, R.id.sw_all);
        click(drink, R.id.cv_frequency);   // every 60 min: the ring gets its index in the list, also after reopening
        ((PlanPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.npv_select_single)).setPickedIndexRelativeToRaw(1);
        // Accepts picker index 1 in the frequency dialog.
        sure();
        click(drink, R.id.bt_save);
        // Byte 0 is the switch and byte 5 the picker index, 1 for 60 min.
        assertEquals(1, ring.getSetting(K6DataType.DRINK_ALARM)[0]);
        assertEquals(1, ring.getSetting(K6DataType.DRINK_ALARM)[5]);
        // The screen is closed and opened again, so the stored index has to map back to 60 min on
        // display.
        drink.finish();
        drink = open(R.id.civ_drink_water_reminder);
        assertEquals(1, ring.getSetting(K6DataType.DRINK_ALARM)[5]);
        assertEquals("60 " + str(R.string.Comment_Min2), ((TextView) drink.findViewById(R.id.cv_frequency).findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void medicationReminderReachesTheRing() {
        Activity meds = open(R.id.civ_medication_reminder);
        click(meds, R.id.sw_all);
        click(meds, R.id.bt_save);
        // The first save is refused with a toast while no start date is chosen.
        assertEquals(str(R.string.please_select_date), ShadowToast.getTextOfLatestToast());
        click(meds, R.id.cv_start_date);
        // Each sure() accepts the value that dialog has preselected.
        sure();
        click(meds, R.id.cv_med_days);
        sure();
        click(meds, R.id.rl_add_time);
        sure();
        click(meds, R.id.bt_save);
        byte[] sent = ring.getSetting(K6DataType.DRUG_ALARM);
        // With one time added the data is eight bytes long; bytes 6 and 7 come out as 8 and 0.
        assertEquals(8, sent.length);
        assertEquals(1, sent[0]);
        assertArrayEquals(new byte[]{8, 0}, new byte[]{sent[6], sent[7]});
    }

    @Test
    public void sedentaryReminderReachesTheRing() {
        Activity sedentary = open(R.id.civ_sedentary_reminder);
        click(sedentary, R.id.sw_all);
        click(sedentary, R.id.bt_save);
        // The first byte is 1 once the switch is on.
        assertEquals(1, ring.getSetting(K6DataType.SITTING_REMIND)[0]);
    }
}
