/*
 * Exercises the two step-goal screens through the app's own UI for a signed-in user. The first
 * test records the stored step and calorie goals, presses add-steps and reduce-calorie once each,
 * and checks where each value's size span begins. It then saves and reads the new goals back from
 * the server store, the ring's GOAL setting bytes and the SDK preference. The second test picks a
 * step goal on the life tab's picker screen and checks that the preference and the fitness tab
 * both show it.
 */
package com.nortaro.coolring.sport;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.mvp.view.activity.SetTargetActivityV2;
import com.nortaro.coolring.mvp.view.fragment.LifeFragment;
import org.robolectric.shadows.ShadowDialog;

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

/** The fitness tab's set-target screen raises the step goal and lowers the calorie goal on the server and the ring. */
public class GoalTest extends SignedInTest {

    @Test
    public void newGoalReachesServerAndRing() {
        // With the ring's address stored before the tab opens, the app reconnects to the ring by
        // itself; the three-second idle gives that time to happen.
        CEBlueSharedPreference.setDevAddress(ring.getMac());
        View fit = tab(2, FitnessFragment.class).getView();
        idle(3000);
        // The baseline is read after the wait, so every expectation below is relative to it: with
        // 8000 stored, one add press is expected to give 9000 and one reduce press to take 50 off
        // the calories.
        int step = CEBlueSharedPreference.getTargetStep(), kcal = CEBlueSharedPreference.getTargetCalorie();
        fit.findViewById(R.id.tv_setTarget).performClick();
        Activity target = next(main);
        assertEquals(SetTargetActivity.class, target.getClass());
        click(target, R.id.iv_add_steps);
        click(target, R.id.iv_reduce_calorie);
        for (int id : new int[]{R.id.tv_steps, R.id.tv_distance, R.id.tv_calories}) {  // the whole number large, the unit small
            Spanned shown = (Spanned) ((TextView) target.findViewById(id)).getText();
            // The failure message is the shown text; the first AbsoluteSizeSpan must start at the
            // first space, so in "9000 km" both are at index 4; a view with no such span fails on
            // the [0] index.
            assertEquals(shown.toString(), shown.toString().indexOf(' '), shown.getSpanStart(shown.getSpans(0, shown.length(), AbsoluteSizeSpan.class)[0]));
        }
        click(target, R.id.btn_save);
        // Goals on the server are keyed by the user id kept in preferences; an empty id would make
        // parseLong throw, so this needs the signed-in state.
        Map<String, Integer> goals = AppServer.store().goalsOf(Long.parseLong(SPUtils.getString("userId", "")));
        assertEquals(step + 1000, (int) goals.get("goalStep"));
        assertEquals(kcal - 50, (int) goals.get("goalCalorie"));
        // The ring's GOAL setting holds the step goal as four bytes at offset 0 and the calorie
        // goal at offset 8.
        byte[] onRing = ring.getSetting(K6DataType.GOAL);
        assertEquals(step + 1000, ByteUtil.byte4ToInt(onRing, 0));
        assertEquals(kcal - 50, ByteUtil.byte4ToInt(onRing, 8));
        assertEquals(step + 1000, CEBlueSharedPreference.getTargetStep());
        // Saving also closes the set-target screen.
        assertTrue(target.isFinishing());
    }

    /** The life tab's picker version sets the step goal, and the fitness tab shows it. */
    @Test
    public void lifeTabPickerSetsStepGoal() {
        // The fitness view is taken before switching tabs so its step label can be checked after
        // the goal changes.
        View fit = tab(2, FitnessFragment.class).getView();
        tab(3, LifeFragment.class).getView().findViewById(R.id.civ_target).performClick();
        idle();
        Activity target = next(main);
        assertEquals(SetTargetActivityV2.class, target.getClass());
        // The goal lands in the picker's 2000-based range and differs from the current one: with
        // 8000 stored it is 2000 + 7000 % 49000 = 9000.
        int goal = 2000 + (CEBlueSharedPreference.getTargetStep() - 1000) % 49000;
        click(target, R.id.cv_step);
        // The step row opens its picker in a bottom sheet, the latest dialog shown; the index set
        // on it is (goal - 2000) / 1000, so 9000 picks index 7.
        CustomBottomSheetDialog d = (CustomBottomSheetDialog) ShadowDialog.getLatestDialog();
        ((PlanPickerView) d.getCustomLayout().findViewById(R.id.npv_select_single)).setPickedIndexRelativeToRaw((goal - 2000) / 1000);
        // Confirming applies the picked value; the idle lets the change reach the preference and
        // the fitness tab.
        d.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals(goal, CEBlueSharedPreference.getTargetStep());
        assertTrue(((TextView) fit.findViewById(R.id.tv_steps_unit)).getText().toString().contains(goal + ""));
    }
}
