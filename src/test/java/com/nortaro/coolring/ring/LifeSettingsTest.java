package com.nortaro.coolring.ring;

import android.app.Activity;

import com.nortaro.coolring.R;

import org.junit.Before;
import org.junit.Test;

import ce.com.cenewbluesdk.proxy.K6DataType;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Jobs 79, 80, 89-93: Life rows whose screens send a setting to the bound ring. */
public class LifeSettingsTest extends RingTest {

    @Before
    public void bound() {
        bindRing();
    }

    @Test
    public void findRingMakesItVibrate() {
        tapRowOnly(R.id.civ_find_device);
        assertEquals(1, ring.getVibrations());
    }

    @Test
    public void wearingHandReachesTheRing() {
        Activity wearing = tapRow(R.id.civ_wearing_settings);
        click(wearing, R.id.ll_right);
        click(wearing, R.id.bt_save);
        assertEquals(1, ring.getSetting(K6DataType.LEFT_RIGHT_HAND)[0]);
        assertEquals(1, com.nortaro.commonlib.utils.SPUtils.getInt("WEARING_METHOD", 0));
    }

    @Test
    public void timeFormatReachesTheRing() {
        Activity time = tapRow(R.id.civ_time_setting);
        int sent = ring.getReceived(K6DataType.TIME).size();
        click(time, R.id.tv_12_format);
        assertEquals(sent + 1, ring.getReceived(K6DataType.TIME).size());
        assertEquals(0, ring.getSetting(K6DataType.TIME)[6]);
    }

    @Test
    public void unitsReachTheRing() {
        Activity units = tapRow(R.id.civ_unit);
        click(units, R.id.tv_pound);   // nothing saved: an English user's mile and °F go with it, as the page shows
        assertArrayEquals(new byte[]{1, 1, 1}, ring.getSetting(K6DataType.UNIT_SETTING));
        click(units, R.id.tv_kilometre);
        click(units, R.id.tv_celsius);
        assertArrayEquals(new byte[]{1, 0, 0}, ring.getSetting(K6DataType.UNIT_SETTING));
    }

    @Test
    public void brightnessReachesTheRing() {
        Activity brightness = tapRow(R.id.civ_screen_brightness);
        click(brightness, R.id.ll_brightness_low);
        assertEquals(3, ring.getSetting(K6DataType.BRIGHTNESS)[0]);
        assertEquals(3, com.nortaro.commonlib.utils.SPUtils.getInt("BRIGHTNESS_LEVEL", 0));
    }

    @Test
    public void nightModeReachesTheRing() {
        Activity night = tapRow(R.id.civ_night_mode);
        click(night, R.id.sw_night_mode);
        assertArrayEquals(new byte[]{1, 22, 0, 7, 0}, java.util.Arrays.copyOf(ring.getSetting(K6DataType.NIGHT_MODE), 5));
    }

    @Test
    public void counterIsReadAndReset() {
        ring.counter(42);
        Activity counter = tapRow(R.id.civ_counter);
        assertEquals("42", text(counter, R.id.tv_count));
        click(counter, R.id.bt_zeroing_out);
        assertEquals("0", text(counter, R.id.tv_count));
    }
}
