package com.nortaro.coolring.sport;

import android.app.Activity;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.SignedInTest;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.SetTargetActivity;
import com.nortaro.coolring.mvp.view.fragment.FitnessFragment;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Job 64: the fitness tab's set-target screen raises the step goal and lowers the calorie goal on the server. */
public class GoalTest extends SignedInTest {

    @Test
    public void newGoalReachesServer() {
        tab(2, FitnessFragment.class).getView().findViewById(R.id.tv_setTarget).performClick();
        idle();
        Activity target = next(main);
        assertEquals(SetTargetActivity.class, target.getClass());
        click(target, R.id.iv_add_steps);
        click(target, R.id.iv_reduce_calorie);
        click(target, R.id.btn_save);
        Map<String, Integer> goals = AppServer.store().goalsOf(Long.parseLong(SPUtils.getString("userId", "")));
        assertEquals(9000, (int) goals.get("goalStep"));
        assertEquals(250, (int) goals.get("goalCalorie"));
    }
}
