package com.nortaro.coolring.health;

import android.app.Activity;
import java.lang.reflect.Field;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.coolring.AppTest;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.host.ring.RingStandIn;
import com.nortaro.coolring.room.MyDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.BleFactory;

/** Steps the health tests share: a paired ring that syncs, a home card to tap, what a screen shows. */
abstract class HealthTest extends AppTest {

    @Before
    public void emptyDatabase() {
        MyDatabase.getInstance(app).clearAllTables();
    }

    /** The app's start as MainActivity makes it, then the ring connected as the device list connects it; the ring then sends its records. */
    void paired() {
        MyApplication.getInstance().init();
        idle();
        CEBlueSharedPreference.setDeviceName(ring.getName());
        K6BlueTools.connectDev(ring.getMac(), ring.getName());
        idle(3000);
    }

    /** A guest sign-in from the welcome screen, terms agreed: the account and token the server screens use */
    void signedIn() {
        Activity welcome = launch(WelcomeActivity.class);
        ((CheckBox) welcome.findViewById(R.id.cb_agree)).setChecked(true);
        click(welcome, R.id.bt_skip);
    }

    /** A home card of the given type on a screen, tapped: the screen it opens */
    Activity fromCard(Class<? extends View> type) {
        return fromCard(type, View.NO_ID);
    }

    /** A home card of the given type on a screen, its button (or, NO_ID, the card) tapped: the screen it opens */
    Activity fromCard(Class<? extends View> type, int button) {
        try {
            Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            View card = type.getConstructor(Context.class).newInstance(host);
            host.setContentView(card);
            idle();
            (button == View.NO_ID ? card : card.findViewById(button)).performClick();
            idle();
            return next(host);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A reading taken `min` minutes ago */
    static long ago(int min) {
        return RingStandIn.nowSec() - min * 60L;
    }

    /** Some visible text on the screen reads `s` */
    static boolean shows(Activity a, String s) {
        return shows(a.getWindow().getDecorView(), s);
    }

    private static boolean shows(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    /** The texts of every view with this id, in screen order (the pages of a pager) */
    static java.util.List<String> all(Activity a, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        all(a.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void all(View v, int id, java.util.List<String> out) {
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** A finger's tap on the view, as a person makes it: a disabled view takes it without a click */
    void tap(Activity a, int id) {
        View v = a.findViewById(id);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
