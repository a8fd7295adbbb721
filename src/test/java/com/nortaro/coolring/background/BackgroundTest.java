package com.nortaro.coolring.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.home.ScreenTest;
import com.nortaro.coolring.mvp.view.activity.CallNotificationActivity;
import com.nortaro.coolring.mvp.view.activity.SplashActivity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.services.BlueToothService;

import ce.com.cenewbluesdk.proxy.K6DataType;

import org.junit.Test;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Background work: services, receivers and the ring's requests, from the app's start with a bound ring. */
public class BackgroundTest extends ScreenTest {

    /** Signed in; the home page's pull reconnects the bound ring */
    private void start() {
        pull(home());
    }

    /** First byte of the last frame of a type the ring got */
    private int last(int type) {
        java.util.List<byte[]> got = ring.getReceived(type);
        return got.get(got.size() - 1)[0];
    }

    /** The app's start starts the ring service, which connects and stores the ring's heart rate. */
    @Test
    public void serviceStartsAndStoresRingHeartRate() {
        ring.heartRate(64);
        start();
        assertTrue(shadowOf(app).getAllStartedServices().stream().anyMatch(i -> i.getComponent().getClassName().equals(BlueToothService.class.getName())));
        assertTrue(ring.isConnected());
        long day = DateUtils.long2NoHMS(System.currentTimeMillis());
        boolean stored = false;
        for (HeartDataTb tb : DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(day, day + 86400000L))
            stored |= tb.getHeartNumber() == 64;
        assertTrue(stored);
    }

    /** Leaving the app, however briefly, tells the ring (data channel off); coming back turns it on and says the app is open. */
    @Test
    public void foregroundStateReachesRing() {
        start();
        int opened = ring.getReceived(K6DataType.APP_OPENING).size();
        screens.get(screens.size() - 1).pause().stop();
        idle();
        assertEquals(0, last(K6DataType.GS_DATA_SWITCH));
        screens.get(screens.size() - 1).start().resume();
        idle();
        assertEquals(1, last(K6DataType.GS_DATA_SWITCH));
        assertEquals(opened + 1, ring.getReceived(K6DataType.APP_OPENING).size());
        assertEquals(1, last(K6DataType.APP_OPENING));
    }

    /** With the call reminder switched on, a ringing phone sends the caller to the ring. */
    @Test
    public void incomingCallReachesRing() {
        start();
        Activity calls = launch(CallNotificationActivity.class);
        click(calls, R.id.sw_remind);
        idle(500);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000");
        idle(500);
        boolean sent = false;
        for (byte[] b : ring.getReceived(K6DataType.MESSAGE_NOTICE))
            sent |= new String(b, StandardCharsets.UTF_8).contains("13800138000");
        assertTrue(sent);
    }

    /** The ring's find-phone rings and vibrates the phone at full volume; its stop ends it. */
    @Test
    public void ringFindsPhone() {
        start();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ring.findPhone(true);
        idle(1000);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ring.findPhone(false);
        idle(1000);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** The screen coming on, with the app in front, tells the ring the app is open again. */
    @Test
    public void screenOnTellsRingAppIsOpen() {
        start();
        int before = ring.getReceived(K6DataType.APP_OPENING).size();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertEquals(before + 1, ring.getReceived(K6DataType.APP_OPENING).size());
    }

    /** A system language change restarts the app from the splash screen. */
    @Test
    public void localeChangeRestartsFromSplash() {
        start();
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        idle();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // ---------------- rules the background work rests on ----------------

    /** A ring that drops while it is finding the phone stops the ringing. */
    @Test
    public void findPhoneStopsWhenRingDrops() {
        start();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        ring.findPhone(true);
        idle(1000);
        assertTrue(shadowOf(vibrator).isVibrating());
        ring.turnOff();
        idle(1000);
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    /** A stop that comes before the ringing has begun leaves the phone quiet at its own volume. */
    @Test
    public void findPhoneStoppedBeforeRingingStaysQuiet() {
        start();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ring.findPhone(true);
        idle(100);
        ring.findPhone(false);
        idle(1000);
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** Answering an incoming call tells the ring it was answered; a call the user makes does not. */
    @Test
    public void onlyAnsweredIncomingCallCountsAsAnswered() {
        start();
        click(launch(CallNotificationActivity.class), R.id.sw_remind);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "10086");
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        idle();
        assertFalse(ring.getReceived(K6DataType.CALL_ALARM).stream().anyMatch(b -> b[0] == 1));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "10086");
        idle();
        assertTrue(ring.getReceived(K6DataType.CALL_ALARM).stream().anyMatch(b -> b[0] == 1));
    }
}
