package com.nortaro.coolring.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.nortaro.coolring.Finger;
import com.nortaro.coolring.R;
import com.nortaro.coolring.SignedInTest;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Signed-in tests whose screens end with the test, as the system ends them: stale LiveData observers would answer in the next test. */
public abstract class ScreenTest extends SignedInTest {
    protected final List<ActivityController<?>> screens = new ArrayList<>();

    @Override
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        idle();
        return c.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    /** Signed in with a ring bound earlier; returns the home page. */
    protected View home() {
        CEBlueSharedPreference.setDevAddress(ring.getMac());
        signIn();
        idle(3000);
        return main.fragmentList.get(0).getView();
    }

    /** Pulls the home page down with a finger: it reconnects the ring and reloads the cards. */
    protected void pull(View home) {
        Finger.pullDown(home.findViewById(R.id.refreshLayout));
        idle(3000);
        idle(3000);
    }

    /** Draws a few frames of the screen, as the system does (animations such as the drawer's settle while drawing). */
    protected void frames(Activity activity) {
        Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 5; i++) {
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
            idle(100);
        }
    }
}
