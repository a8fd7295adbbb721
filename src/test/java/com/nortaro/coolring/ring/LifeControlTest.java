package com.nortaro.coolring.ring;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.GestureControlDesActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.K6DataType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gesture control, message push and incoming-call reminder from the Life rows. */
public class LifeControlTest extends RingTest {

    @Before
    public void bound() {
        bindRing();
    }

    @Test
    public void gestureControlReachesTheRing() {
        Activity gesture = tapRow(R.id.civ_gesture);
        click(gesture, R.id.sw_gc);
        // The GESTURE setting's first byte becomes 1 once the switch is on.
        assertEquals(1, ring.getSetting(K6DataType.GESTURE)[0]);
        click(gesture, R.id.ll_gesture_des);
        assertEquals(GestureControlDesActivity.class, next(gesture).getClass());
    }

    @Test
    public void gestureControlIsRefusedOnALowBattery() {
        ring.battery(5, false);
        // The idle lets the battery report reach the app before the row is tapped.
        idle();
        tapRowOnly(R.id.civ_gesture);
        noNext(main);
        assertEquals(str(R.string.battery_low_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messagePushIsSwitchedOn() {
        Activity push = tapRow(R.id.civ_msg_notification);
        click(push, R.id.sw_remind);
        assertEquals(1, CEBlueSharedPreference.getAppDevicePushMsg());
    }

    @Test
    public void incomingCallReachesTheRing() {
        Activity calls = tapRow(R.id.civ_call_notification);
        click(calls, R.id.sw_remind);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow puts the phone in the ringing state with this number; with reminders on, the
        // app must forward it as a MESSAGE_NOTICE.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000");
        idle();
        List<byte[]> notices = ring.getReceived(K6DataType.MESSAGE_NOTICE);
        // Only the newest notice is checked, so notices sent earlier, such as during binding, do
        // not affect the result.
        assertTrue(new String(notices.get(notices.size() - 1), StandardCharsets.UTF_8).contains("13800138000"));
    }
}
