package com.nortaro.coolring.sport;

import android.app.Activity;
import android.view.View;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.SignedInTest;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.SetTargetActivity;
import com.nortaro.coolring.mvp.view.fragment.FitnessFragment;

import org.junit.Test;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 64: the fitness tab's set-target screen raises the step goal and lowers the calorie goal on the server and the ring. */
public class GoalTest extends SignedInTest {

    @Test
    public void newGoalReachesServerAndRing() {
        CEBlueSharedPreference.setDevAddress(ring.getMac());
        View fit = tab(2, FitnessFragment.class).getView();
        idle(3000);
        fit.findViewById(R.id.tv_setTarget).performClick();
        Activity target = next(main);
        assertEquals(SetTargetActivity.class, target.getClass());
        click(target, R.id.iv_add_steps);
        click(target, R.id.iv_reduce_calorie);
        click(target, R.id.btn_save);
        Map<String, Integer> goals = AppServer.store().goalsOf(Long.parseLong(SPUtils.getString("userId", "")));
        assertEquals(9000, (int) goals.get("goalStep"));
        assertEquals(250, (int) goals.get("goalCalorie"));
        byte[] onRing = ring.getSetting(K6DataType.GOAL);
        assertEquals(9000, ByteUtil.byte4ToInt(onRing, 0));
        assertEquals(250, ByteUtil.byte4ToInt(onRing, 8));
        assertTrue(target.isFinishing());
    }
}
