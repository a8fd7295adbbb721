package com.nortaro.coolring.ring;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.coolring.AppTest;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.nortaro.coolring.mvp.view.fragment.LifeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ring tests start from the program's start: welcome as a guest, the main screen's Life tab, the ring bound from there. */
public abstract class RingTest extends AppTest {
    protected MainActivity main;
    protected LifeFragment life;

    /** Welcome -> guest -> profile -> main screen; the Life tab's fragment */
    protected LifeFragment openLife() {
        Activity welcome = launch(WelcomeActivity.class);
        ((CheckBox) welcome.findViewById(R.id.cb_agree)).setChecked(true);
        click(welcome, R.id.bt_skip);
        Activity profile = next(welcome);
        click(profile, R.id.bt_complete);
        main = (MainActivity) next(profile);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof LifeFragment) life = (LifeFragment) f;
        return life;
    }

    /** Life's device card (no device) -> add device -> scan -> tap the ring: bound and connected */
    protected Activity bindRing() {
        if (life == null) openLife();
        Activity add = tapRow(R.id.rl_connected);
        click(add, R.id.bt_addDev);
        Activity search = next(add);
        idle(3000);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertEquals(ring.getName(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_devName)).getText().toString());
        list.getChildAt(0).performClick();
        idle(3000);
        assertTrue(ring.isBound() && ring.isConnected());
        return search;
    }

    /** Taps a row of the Life tab and starts the screen it opens */
    protected Activity tapRow(int id) {
        life.getView().findViewById(id).performClick();
        idle();
        return next(main);
    }

    protected Activity tapRowOnly(int id) {
        life.getView().findViewById(id).performClick();
        idle(1000);
        return main;
    }

    /** The user picks the Life tab (it repaints the device card) */
    protected void showLife() {
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(0).select();
        tabs.getTabAt(3).select();
        idle();
    }

    /** Text of a view of the Life tab */
    protected String lifeText(int id) {
        return ((TextView) life.getView().findViewById(id)).getText().toString();
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String str(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    protected void noNext(Activity a) {
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
