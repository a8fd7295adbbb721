package com.nortaro.coolring.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.EditHomeCardActivity;
import com.nortaro.coolring.mvp.view.activity.RecoveryReportActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 16, 17, 22, 23: the home dashboard with a bound ring. */
public class HomeTest extends ScreenTest {

    /** Signed in with a ring bound earlier: the app reconnects to it on its own. */
    private View home() {
        CEBlueSharedPreference.setDevAddress(ring.getMac());
        signIn();
        idle(3000);
        return main.fragmentList.get(0).getView();
    }

    /** Pulls the home page: it reconnects the ring and reloads the cards. */
    private void pull(View home) {
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        idle(3000);
        idle(3000);
    }

    @Test
    public void pullReconnectsAndShowsSyncedReading() {
        ring.turnOff();
        View home = home();
        ring.hrv(47).powerOn();
        pull(home);
        assertTrue(ring.isConnected());
        assertEquals("47", ((TextView) home.findViewById(R.id.tv_pressure_value)).getText().toString());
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
        click(edit, R.id.tv_right);
        assertTrue(edit.isFinishing());
        assertEquals(before - 1, cards.getChildCount());
    }

    @Test
    public void recoveryPanelOpensReport() {
        View home = home();
        pull(home);
        home.findViewById(R.id.rl_recovery).performClick();
        Activity report = next(main);
        idle(1000);
        assertEquals(RecoveryReportActivity.class, report.getClass());
        assertEquals("- -", ((TextView) report.findViewById(R.id.tv_recovery_score)).getText().toString());
    }
}
