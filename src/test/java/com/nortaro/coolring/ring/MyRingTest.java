/*
 * Works with the My ring screen opened from the Life device card after binding. The unbind test
 * confirms the dialog, then checks that the ring is unbound, the SDK's saved address is empty and
 * Life shows the no-device card. The update test checks that the OTA lookup went over HTTPS, then
 * collects OTA progress messages from the app's Bluetooth listener. It requires them to rise
 * strictly, end at 100 and leave the ring on the new firmware. The last test turns the ring off
 * before the update tap and expects nothing to start.
 */
package com.nortaro.coolring.ring;

import android.app.Activity;
import android.widget.ProgressBar;

import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.OtaUpgradeActivity;

import com.nortaro.coolring.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

import java.util.ArrayList;
import java.util.List;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_Action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My ring from the Life device card; unbind; the firmware update pushed to the ring. */
public class MyRingTest extends RingTest {

    @Test
    public void unbindClearsTheDevice() {
        bindRing();
        Activity myRing = tapRow(R.id.rl_connected);
        click(myRing, R.id.bt_unbind);
        // The dialog's right button confirms the unbind.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        idle();
        assertFalse(ring.isBound());
        assertEquals("", CEBlueSharedPreference.getDevAddress());
        // showLife repaints the device card so it reflects the unbind.
        showLife();
        assertEquals(android.view.View.VISIBLE, life.getView().findViewById(R.id.rl_noDev).getVisibility());
    }

    @Test
    public void firmwareUpdateIsPushedToTheRing() {
        bindRing();
        Activity myRing = tapRow(R.id.rl_connected);
        click(myRing, R.id.rl_check_update);
        Activity ota = next(myRing);
        assertEquals(OtaUpgradeActivity.class, ota.getClass());
        // Taken right after the update screen opens, so it is the OTA lookup that the check-update
        // tap sent.
        RecordedRequest info = AppServer.lastRequest();
        assertTrue(info.getRequestUrl().encodedPath().endsWith("/userWatch/findCoolRingOta"));
        assertEquals("https", info.getRequestUrl().scheme());
        // A handshake is recorded only for a TLS connection.
        assertNotNull(info.getHandshake());
        List<Integer> progress = new ArrayList<>();
        // Registered before the update tap so no progress message is missed; messages are matched
        // by what equal to the hashCode of the progress action.
        MyApplication.getInstance().addBlueListen(msg -> {
            if (msg.what == K6_Action.RCVD.RCVD_OTA_PROGRESS.hashCode()) progress.add(msg.arg1);
        });
        click(ota, R.id.ota_update_bt);
        idle(1000);
        assertTrue(progress.size() > 2);
        // Needs more than two reports, each strictly larger than the one before.
        for (int i = 1; i < progress.size(); i++) assertTrue(progress.get(i) > progress.get(i - 1));
        assertEquals(100, ((ProgressBar) ota.findViewById(R.id.ota_progressbar)).getProgress());
        assertEquals("2.1.0", ring.getFirmware());
    }

    @Test
    public void updateTappedWithTheRingGoneStartsNothing() {
        bindRing();
        Activity myRing = tapRow(R.id.rl_connected);
        click(myRing, R.id.rl_check_update);
        Activity ota = next(myRing);
        ring.turnOff();
        // The 1000 ms idle lets the app notice the lost link before the update button is tapped.
        idle(1000);
        click(ota, R.id.ota_update_bt);
        idle(1000);
        // The button is still visible and the progress bar hidden, so no update began.
        assertEquals(android.view.View.VISIBLE, ota.findViewById(R.id.ota_update_bt).getVisibility());
        assertEquals(android.view.View.GONE, ota.findViewById(R.id.ota_progressbar).getVisibility());
    }
}
