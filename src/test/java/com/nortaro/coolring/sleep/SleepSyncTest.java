package com.nortaro.coolring.sleep;

import android.view.View;
import android.widget.TextView;

import com.nortaro.coolring.Finger;
import com.nortaro.coolring.R;
import com.nortaro.coolring.SignedInTest;
import com.nortaro.coolring.host.ring.RingStandIn;
import com.nortaro.coolring.mvp.view.fragment.SleepManagerFragment;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

/** The sleep tab of a returning user's app, fed with nights the ring syncs. */
public abstract class SleepSyncTest extends SignedInTest {
    protected View tab;

    /**
     * The ring holds a night; on the first call the app of a returning user (ring address stored) starts on the sleep
     * tab, later the ring is switched off and on again. A finger pull on the tab reconnects, syncs and shows the night.
     */
    protected View sync(long bedtimeSec, int... stageMinutes) {
        if (tab == null) {
            CEBlueSharedPreference.setDevAddress(RingStandIn.DEFAULT_MAC);
            ring.sleepStages(bedtimeSec, stageMinutes);
            tab = tab(1, SleepManagerFragment.class).getView();
        } else {
            ring.turnOff();
            idle(3000);
            ring.sleepStages(bedtimeSec, stageMinutes).powerOn();
        }
        idle(3000);
        Finger.pullDown(tab);
        idle(3000);
        idle(3000);
        return tab;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
