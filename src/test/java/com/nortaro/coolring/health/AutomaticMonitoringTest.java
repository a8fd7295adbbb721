package com.nortaro.coolring.health;

import android.app.Activity;

import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.AutomaticHeartMonitoringActivity;
import com.nortaro.coolring.mvp.view.activity.AutomaticHeartO2Activity;
import com.nortaro.coolring.widget.IosSwitchButton;

import org.junit.Test;

import ce.com.cenewbluesdk.proxy.K6DataType;

import static org.junit.Assert.assertArrayEquals;

/** Automatic monitoring switches (opened from the Life tab) sent to the ring. */
public class AutomaticMonitoringTest extends HealthTest {

    @Test
    public void heartRateSwitchGoesToTheRingWithTheInterval() {
        paired();
        Activity auto = launch(AutomaticHeartMonitoringActivity.class);
        idle(2500);
        boolean on = ((IosSwitchButton) auto.findViewById(R.id.sw_remind)).isOpen();
        click(auto, R.id.sw_remind);
        assertArrayEquals(new byte[]{(byte) (on ? 0 : 1), setting()[1], 30}, setting());   // the stored 30 minutes
    }

    @Test
    public void masterSwitchTurnsHeartRateAndOxygenOffTogether() {
        paired();
        Activity auto = launch(AutomaticHeartO2Activity.class);
        idle(2500);
        IosSwitchButton master = auto.findViewById(R.id.sw_auto);
        if (!master.isOpen()) click(auto, R.id.sw_auto);
        // on: heart rate on, oxygen as the activity UI flag says (off on this ring)
        assertArrayEquals(new byte[]{1, 0, 30}, setting());
        click(auto, R.id.sw_auto);
        assertArrayEquals(new byte[]{0, 0, 30}, setting());
    }

    private byte[] setting() {
        return ring.getSetting(K6DataType.HEART_AUTO_SWITCH);
    }
}
