package com.nortaro.coolring.sport;

import android.view.View;

import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.coolring.R;

import org.junit.Test;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 63: a returning user's ring is reconnected by a pull on the fitness tab, and its day totals show against the goals. */
public class FitnessTest extends SportTest {

    @Test
    public void pullShowsRingStepsAgainstGoal() {
        View fit = fitness();
        ring.steps(6000);
        ((SmartRefreshLayout) fit.findViewById(R.id.refreshLayout)).autoRefresh();
        idle(3000);
        idle(3000);
        assertTrue(ring.isConnected());
        assertEquals("6000", text(fit, R.id.tv_steps));
        assertEquals("/" + String.format(app.getString(R.string.steps), CEBlueSharedPreference.getTargetStep()).trim(), text(fit, R.id.tv_steps_unit));
        assertEquals("240", text(fit, R.id.tv_calories));
        assertEquals("2.6", text(fit, R.id.tv_distance));
    }
}
