/*
 * Binds the ring before each test, opens one Life row's screen, changes one setting, and checks
 * the bytes the ring last got for that data type. Some tests also check the value kept in SPUtils.
 * tap() sends a real down and up touch at the view's centre instead of performClick, so the touch
 * lands on whatever the window shows at that point.
 */
package com.nortaro.coolring.ring;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.R;

import org.junit.Before;
import org.junit.Test;

import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.proxy.sdkhelper.SendBlueToothData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Life rows whose screens send a setting to the bound ring. */
public class LifeSettingsTest extends RingTest {

    @Before
    public void bound() {
        bindRing();
    }

    @Test
    public void findRingMakesItVibrate() {
        tapRowOnly(R.id.civ_find_device);
        // tapRowOnly idles 1000 ms without starting a screen; exactly one vibration is expected.
        assertEquals(1, ring.getVibrations());
    }

    @Test
    public void wearingHandReachesTheRing() {
        Activity wearing = tapRow(R.id.civ_wearing_settings);
        click(wearing, R.id.ll_right);
        click(wearing, R.id.bt_save);
        // The right hand is stored as 1 both on the ring and in SPUtils.
        assertEquals(1, ring.getSetting(K6DataType.LEFT_RIGHT_HAND)[0]);
        assertEquals(1, com.nortaro.commonlib.utils.SPUtils.getInt("WEARING_METHOD", 0));
    }

    @Test
    public void timeFormatReachesTheRing() {
        Activity time = tapRow(R.id.civ_time_setting);
        // Counted before the tap so that TIME data sent while binding is ignored; the tap must add
        // exactly one more.
        int sent = ring.getReceived(K6DataType.TIME).size();
        click(time, R.id.tv_12_format);
        assertEquals(sent + 1, ring.getReceived(K6DataType.TIME).size());
        // After choosing 12-hour format, byte 6 of the TIME data is 0.
        assertEquals(0, ring.getSetting(K6DataType.TIME)[6]);
    }

    /** A finger taps the middle of the view, where the screen shows it */
    private void tap(Activity a, int id) {
        View v = a.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // getLocationInWindow gives the view's top-left corner in the window; adding half its size
        // gives the centre, e.g. a view at (100, 200) sized 80x40 is tapped at (140, 220).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events go to the decor view with the same point, 50 ms apart, so the window's own
        // hit-testing chooses the view that gets the tap.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void unitsTappedWhereTheirBoxesAreReachTheRing() {
        Activity units = tapRow(R.id.civ_unit);
        tap(units, R.id.cb_pound);   // nothing saved: an English user's mile and °F go with it, as the page shows
        // After only the pound box is tapped, all three unit bytes are 1.
        assertArrayEquals(new byte[]{1, 1, 1}, ring.getSetting(K6DataType.UNIT_SETTING));
        tap(units, R.id.iv_kilometre);
        tap(units, R.id.cb_celsius);
        assertTrue(((CheckBox) units.findViewById(R.id.iv_kilometre)).isChecked());
        assertFalse(((CheckBox) units.findViewById(R.id.iv_mile)).isChecked());
        // SPUtils order is length, weight, temperature: km 0, pound 1, Celsius 0. A -1 would mean
        // the key was never saved.
        assertArrayEquals(new int[]{0, 1, 0}, new int[]{SPUtils.getInt("YDUnitLengthKey", -1), SPUtils.getInt("YDUNITWEIGHTKEY", -1), SPUtils.getInt("YDUnitTemperatureKey", -1)});
        // The ring's order differs from SPUtils: pound 1, km 0, Celsius 0.
        assertArrayEquals(new byte[]{1, 0, 0}, ring.getSetting(K6DataType.UNIT_SETTING));   // weight, length, temperature
    }

    @Test
    public void brightnessReachesTheRing() {
        Activity brightness = tapRow(R.id.civ_screen_brightness);
        click(brightness, R.id.ll_brightness_low);
        // Low brightness is sent and stored as 3.
        assertEquals(3, ring.getSetting(K6DataType.BRIGHTNESS)[0]);
        assertEquals(3, com.nortaro.commonlib.utils.SPUtils.getInt("BRIGHTNESS_LEVEL", 0));
    }

    @Test
    public void nightModeReachesTheRing() {
        Activity night = tapRow(R.id.civ_night_mode);
        click(night, R.id.sw_night_mode);
        // Only the first five bytes are compared; any bytes after them are not checked.
        assertArrayEquals(new byte[]{1, 22, 0, 7, 0}, java.util.Arrays.copyOf(ring.getSetting(K6DataType.NIGHT_MODE), 5));
    }

    /** The ring reports a drink reminder every 90 min (beyond the 30/60 the screen offers); opening the screen shows 60 min, as the ring is then sent. */
    @Test
    public void drinkIntervalBeyondThePickerShowsWhatTheRingIsSent() {
        // Sent through the SDK before the screen opens, so the ring already holds a value the
        // screen's picker does not offer.
        SendBlueToothData.getInstance().sendDrinkRemind(8, 0, 20, 0, 2, 1);   // set earlier: the ring keeps it and reports it back
        idle();
        Activity hub = tapRow(R.id.civ_status_reminder);
        click(hub, R.id.civ_drink_water_reminder);
        Activity drink = next(hub);
        // Opening the screen sends the ring picker index 1 in byte 5.
        assertEquals(1, ring.getSetting(K6DataType.DRINK_ALARM)[5]);
        assertEquals("60 " + str(R.string.Comment_Min2), ((TextView) drink.findViewById(R.id.cv_frequency).findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void counterIsReadAndReset() {
        // Set on the ring before the screen opens; the screen reads it when it opens.
        ring.counter(42);
        Activity counter = tapRow(R.id.civ_counter);
        assertEquals("42", text(counter, R.id.tv_count));
        click(counter, R.id.bt_zeroing_out);
        assertEquals("0", text(counter, R.id.tv_count));
    }
}
