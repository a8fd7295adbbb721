package com.nortaro.coolring.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.EditHomeCardActivity;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.RecoveryReportActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.nortaro.coolring.mvp.view.fragment.HomeFragment;
import com.nortaro.coolring.mvp.view.fragment.SleepManagerFragment;
import com.nortaro.coolring.widget.BloodOxygenHomeItem;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home dashboard with a bound ring. */
public class HomeTest extends ScreenTest {

    @Test
    public void pullReconnectsAndShowsSyncedReading() {
        ring.turnOff();
        View home = home();
        ring.hrv(47).powerOn();
        pull(home);   // reconnects: the ring's records come in
        pull(home);   // the cards reload from what was stored
        assertTrue(ring.isConnected());
        assertEquals("47", ((TextView) home.findViewById(R.id.tv_pressure_value)).getText().toString());
    }

    /** A registered (e-mail) user's sync uploads today's heart rate from the ring to the server. */
    @Test
    public void emailUserUploadsTodaysHeartRate() {
        String email = "up" + System.nanoTime() + "@example.com";
        CEBlueSharedPreference.setDevAddress(ring.getMac());
        ring.heartRate(70);
        Activity welcome = launch(WelcomeActivity.class);
        click(welcome, R.id.ll_go_register);
        Activity reg = next(welcome);
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        ((TextView) reg.findViewById(R.id.et_login_email)).setText(email);
        click(reg, R.id.tv_smsverify);
        for (int i = 0; i < 40 && AppServer.lastCode(email) == null; i++) idle();
        ((TextView) reg.findViewById(R.id.et_smsverify)).setText(AppServer.lastCode(email));
        ((TextView) reg.findViewById(R.id.et_login_pwd)).setText("password1");
        ((TextView) reg.findViewById(R.id.et_login_pwd_again)).setText("password1");
        click(reg, R.id.bt_register);
        for (int i = 0; i < 40 && shadowOf(reg).peekNextStartedActivity() == null; i++) idle();
        Activity info = next(reg);
        click(info, R.id.bt_complete);
        main = (MainActivity) next(info);
        idle(3000);
        View home = main.fragmentList.get(0).getView();
        pull(home);   // reconnects: the ring's records come in
        long me = Long.parseLong(SPUtils.getString("userId", "0"));
        for (int i = 0; i < 4 && AppServer.store().heartToday(me) == null; i++) pull(home);   // connected: today's data goes up (at most one sync per 2 s)
        assertEquals(70, AppServer.store().heartToday(me)[0]);
    }

    @Test
    public void navigationIconOpensDrawerWithUser() {
        View home = home();
        home.findViewById(R.id.iv_navigation).performClick();
        frames(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START));
        assertTrue(((TextView) main.findViewById(R.id.tv_name)).getText().toString().startsWith("Guest"));
    }

    @Test
    public void editingCardsChangesHomeList() {
        View home = home();
        ViewGroup cards = home.findViewById(R.id.content_container);
        int before = cards.getChildCount();
        home.findViewById(R.id.tv_edit_card).performClick();
        Activity edit = next(main);
        assertEquals(EditHomeCardActivity.class, edit.getClass());
        idle(500);
        ((RecyclerView) edit.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.iv_icon).performClick();
        idle();
        click(edit, R.id.tv_rightadd);
        assertTrue(edit.isFinishing());
        assertEquals(before - 1, cards.getChildCount());
    }

    @Test
    public void recoveryPanelOpensReportWithLastNightsScore() {
        lastNightSlept();
        View home = home();
        pull(home);   // the night comes in
        pull(home);   // the score is worked out from it
        home.findViewById(R.id.rl_recovery).performClick();
        Activity report = next(main);
        idle(1000);
        assertEquals(RecoveryReportActivity.class, report.getClass());
        assertEquals("81", ((TextView) report.findViewById(R.id.tv_recovery_score)).getText().toString());
    }

    /** Rule (22): a card taken off and added back returns at the end of the home list, after the cards kept shown. */
    @Test
    @Config(qualifiers = "h1000dp")   // both lists on screen
    public void cardAddedBackGoesLast() {
        View home = home();
        ViewGroup cards = home.findViewById(R.id.content_container);
        int before = cards.getChildCount();
        Class<?> first = cards.getChildAt(0).getClass();
        home.findViewById(R.id.tv_edit_card).performClick();
        Activity edit = next(main);
        idle(500);
        ((RecyclerView) edit.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.iv_icon).performClick();
        idle(500);
        RecyclerView hidden = edit.findViewById(R.id.addRecyclerView);
        hidden.getChildAt(hidden.getChildCount() - 1).findViewById(R.id.iv_icon).performClick();   // the card just taken off
        idle(500);
        click(edit, R.id.tv_rightadd);
        assertEquals(before, cards.getChildCount());
        assertEquals(first, cards.getChildAt(before - 1).getClass());
    }

    /** A synced night gives a recovery score; after 09:00 home asks the server for advice, and a tap opens it. */
    @Test
    public void syncedNightBringsAiAdvice() {
        lastNightSlept();
        View home = home();
        pull(home);
        pull(home);
        idle(21000);   // without today's cached advice the request waits 20 s
        home.findViewById(R.id.tv_total_score_advice).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Sleep", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("Last night you slept 7h"));
    }

    /** With the partner whitelist flag on (nothing in the app sets it), a sync sends the profile and the ring to the partner. */
    @Test
    public void whitelistedSyncSendsProfileAndRingToPartner() {
        Constants.HE_GUANG_SHU_ZI_IS_WHITELIST = true;
        pull(home());
        Map<String, Map<String, Object>> sent = new HashMap<>();
        for (Map<String, Object> p : AppServer.store().partnerPushes()) sent.put((String) p.get("kind"), (Map<String, Object>) ((List<?>) p.get("data")).get(0));
        assertTrue(((String) sent.get("ring-data/1").get("nickName")).startsWith("Guest"));
        assertEquals(ring.getMac(), sent.get("ring-data/11").get("devMac"));
    }

    /** A ring's oxygen reading of this hour comes in on a pull; back on the home tab, the oxygen card's chart draws its column. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the chart's pixels are drawn
    @Config(qualifiers = "w600dp")   // wide enough for all 24 hour columns
    public void oxygenCardChartDrawsTodaysReading() {
        ring.customer(100, 1).spo2(97);   // customer 838 rings have no oxygen card on home
        View home = home();
        pull(home);   // reconnects: the ring's records come in
        tab(1, SleepManagerFragment.class);
        tab(0, HomeFragment.class);   // the home page shown again reloads the oxygen card
        ViewGroup cards = home.findViewById(R.id.content_container);
        View card = null;
        for (int i = 0; i < cards.getChildCount(); i++) if (cards.getChildAt(i) instanceof BloodOxygenHomeItem) card = cards.getChildAt(i);
        assertEquals("97", ((TextView) card.findViewById(R.id.tv_avgHeart)).getText().toString());
        View chart = card.findViewById(R.id.bloodOxygenView);
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        int reading = chart.getResources().getColor(R.color.C29), columns = 0;
        for (int x = 0; x < drawn.getWidth(); x++)
            for (int y = 0; y < drawn.getHeight(); y++) if (drawn.getPixel(x, y) == reading) columns++;
        assertTrue("no reading column drawn", columns > 0);
    }

    private final TimeZone zone = TimeZone.getDefault();

    /** The ring holds 7 h of sleep from 22:00 last night; the clock's zone is one where it is noon now (the advice waits for 09:00). */
    private void lastNightSlept() {
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * 3600000L - System.currentTimeMillis() % 86400000L), "Noon"));
        ring.sleep(TimeUtil.getNowLongDayStart() / 1000 - 2 * 3600, 300, 120);
    }

    @After
    public void restoreZoneAndFlag() {
        TimeZone.setDefault(zone);
        Constants.HE_GUANG_SHU_ZI_IS_WHITELIST = false;
    }
}
