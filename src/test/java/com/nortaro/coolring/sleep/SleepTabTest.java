package com.nortaro.coolring.sleep;

import android.view.View;
import android.widget.TextView;

import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.coolring.R;
import com.nortaro.coolring.SignedInTest;
import com.nortaro.coolring.host.ring.RingStandIn;
import com.nortaro.coolring.mvp.view.fragment.SleepManagerFragment;

import org.junit.Test;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import static org.junit.Assert.assertEquals;

/** Job 55: last night's sleep from the ring shows on the sleep tab after a pull to sync. */
public class SleepTabTest extends SignedInTest {

    /** A returning user's app (ring address stored) on the sleep tab; the ring holds `night` and a pull syncs it. */
    protected View syncedSleepTab(long bedtimeSec, int... stageMinutes) {
        CEBlueSharedPreference.setDevAddress(RingStandIn.DEFAULT_MAC);
        ring.sleepStages(bedtimeSec, stageMinutes);
        View tab = tab(1, SleepManagerFragment.class).getView();
        idle(3000);
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        idle(3000);
        idle(3000);
        return tab;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void lastNightShowsStagesAndScore() {
        // yesterday 21:00, 1 h light, 2 h deep, 30 min restless, 30 min light: 4 h to 01:00
        long bed = TimeUtil.getNowLongDayStart() / 1000 - 3 * 3600;
        View tab = syncedSleepTab(bed, 3, 60, 2, 120, 5, 30, 3, 30);
        assertEquals("4", text(tab, R.id.tv_h));
        assertEquals("0", text(tab, R.id.tv_m));
        assertEquals("2hm0", text(tab, R.id.tv_deep_h));
        assertEquals("1hm30", text(tab, R.id.tv_light_h));
        assertEquals("m30", text(tab, R.id.tv_rem_h));
        // 240 of 480 min (40) gives 20, 120 deep min of 120 (60) gives 60
        assertEquals("80", text(tab, R.id.tv_sleep_score));
    }
}
