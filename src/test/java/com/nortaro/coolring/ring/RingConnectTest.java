/*
 * Covers binding from the Life device card's scan, a dropped link and its reconnection, a retried
 * pair, and Life rows shown or hidden by the ring's function report. Waits are built from the
 * SDK's RECONNECT_DELAY_MS and RingStandIn.CONNECT_TIMEOUT_MS, so a reconnect attempt has run
 * before the card is read. Two tests check the opposite cases: commands with no bound ring, and
 * add device while notifications are denied.
 */
package com.nortaro.coolring.ring;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.nortaro.coolring.R;
import com.nortaro.coolring.host.ring.RingStandIn;
import com.nortaro.coolring.mvp.view.activity.SearchDevListActivity;

import org.junit.Test;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Life tab's device card, add device, scan and bind through the Bluetooth service; a dropped link. */
public class RingConnectTest extends RingTest {

    @Test
    public void a_scanBindsTheRingAndTheLifeCardShowsIt() {
        Activity search = bindRing();
        // bindRing returns the scan screen, which is finishing once the ring is bound.
        assertTrue(search.isFinishing());
        assertEquals(ring.getMac(), CEBlueSharedPreference.getDevAddress());
        // onResume is called directly so the card repaints with the new link state.
        life.onResume();
        assertEquals(str(R.string.CE_Connected), lifeText(R.id.tv_status));
        assertEquals(ring.getBattery() + "%", lifeText(R.id.tv_electrical));
    }

    @Test
    public void b_droppedLinkIsShownAndReconnected() {
        bindRing();
        ring.turnOff();
        // One reconnect delay plus one connect timeout plus a 1000 ms margin, so the failed
        // attempt is over before Disconnected is read.
        idle(CEDevK6Proxy.RECONNECT_DELAY_MS + RingStandIn.CONNECT_TIMEOUT_MS + 1000);
        showLife();
        assertEquals(str(R.string.CE_Disconnected), lifeText(R.id.tv_status));
        ring.powerOn();
        // Once the ring is on, one reconnect delay plus margin is enough time to reconnect.
        idle(CEDevK6Proxy.RECONNECT_DELAY_MS + 1000);
        assertTrue(ring.isConnected());
        showLife();
        assertEquals(str(R.string.CE_Connected), lifeText(R.id.tv_status));
    }

    @Test
    public void pairRetriedAfterTheTimeoutSavesTheRing() {
        openLife();
        Activity add = tapRow(R.id.rl_connected);
        click(add, R.id.bt_addDev);
        Activity search = next(add);
        // 3000 ms lets the scan list the ring before it is turned off.
        idle(3000);
        ring.turnOff();
        ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        idle(19000);   // the first connect fails; the ring is back before the 20 s pair timeout retries
        // Powered on at 19 s, before the pair timeout retries.
        ring.powerOn();
        idle(3000);
        assertTrue(ring.isConnected());
        assertEquals(ring.getMac(), CEBlueSharedPreference.getDevAddress());
        idle(20000);   // no further timeout drops the link
        assertTrue(ring.isConnected());
    }

    @Test
    public void tapOnDisconnectedReconnects() {
        bindRing();
        ring.turnOff();
        idle(CEDevK6Proxy.RECONNECT_DELAY_MS + RingStandIn.CONNECT_TIMEOUT_MS + 1000);
        showLife();
        ring.powerOn();
        // A tap on the Disconnected status starts a connect attempt.
        life.getView().findViewById(R.id.tv_status).performClick();
        idle(1500);
        assertTrue(ring.isConnected());
    }

    @Test
    public void rowsFollowTheRingsFunctionReport() {
        // Set before binding, with only the gesture bit on; for bit n the report is 2 to the power
        // n.
        ring.functions(1 << K6_DATA_TYPE_FUNCTION_CONTROL.BIT_GESTURE);
        bindRing();
        assertEquals(View.VISIBLE, life.getView().findViewById(R.id.civ_gesture).getVisibility());
        assertEquals(View.GONE, life.getView().findViewById(R.id.civ_msg_notification).getVisibility());
        assertEquals(View.GONE, life.getView().findViewById(R.id.civ_call_notification).getVisibility());
    }

    @Test
    public void commandsWaitForAConnection() {
        openLife();
        // No ring is bound, so the find tap makes no vibration and no connection is started.
        tapRowOnly(R.id.civ_find_device);
        assertEquals(0, ring.getVibrations());
        assertFalse(ring.isConnected());
    }

    /** Add device asks for notifications first; once the user allows them, the scan screen opens. */
    @Test
    public void addDeviceGoesOnWhenNotificationsAreAllowed() {
        openLife();
        // Denied first, so add device has to ask for the permission.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity add = tapRow(R.id.rl_connected);
        click(add, R.id.bt_addDev);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(add).getNextStartedActivity().getAction());
        // Uses the request code the activity actually asked with, so the reply below matches its
        // request.
        int request = shadowOf(add).getLastRequestedPermission().requestCode;
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The grant result is delivered by calling the activity's callback directly.
        add.onRequestPermissionsResult(request, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(SearchDevListActivity.class, next(add).getClass());
    }
}
