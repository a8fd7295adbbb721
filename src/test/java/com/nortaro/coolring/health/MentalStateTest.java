/*
 * Walks the mental-state record flow for a signed-in guest. The card opens the day view, its
 * record button opens step one, and each step moves on through nextStep, which taps the next
 * button like a finger. Rows are chosen on the first two steps. A fresh card opened after saving
 * must show the chosen state. The second test checks that, with no row chosen, the next button
 * stays disabled and starts nothing.
 */
package com.nortaro.coolring.health;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.commonlib.R;
import com.nortaro.coolring.mvp.view.activity.MentalStateActivity;
import com.nortaro.coolring.mvp.view.activity.MentalStateRecordActivity;
import com.nortaro.coolring.mvp.view.activity.MentalStateRecordStep2Activity;
import com.nortaro.coolring.mvp.view.activity.MentalStateRecordStep3Activity;
import com.nortaro.coolring.mvp.view.activity.MentalStateRecordStep4Activity;
import com.nortaro.coolring.mvp.view.activity.UnderstandingMentalStateActivity;
import com.nortaro.coolring.widget.MentalStateHomeItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mental-state card and day view, a record in four steps, the intro. */
public class MentalStateTest extends HealthTest {

    @Test
    public void recordMadeInFourStepsShowsOnTheDay() {
        signedIn();
        Activity day = fromCard(MentalStateHomeItem.class);
        assertEquals(MentalStateActivity.class, day.getClass());
        click(day, com.nortaro.coolring.R.id.tv_record);
        Activity step1 = next(day);
        assertEquals(MentalStateRecordActivity.class, step1.getClass());
        row(step1, 0);                                 // current emotions
        Activity step2 = nextStep(step1, MentalStateRecordStep2Activity.class);
        row(step2, 1);                                 // a bit happy
        Activity step3 = nextStep(step2, MentalStateRecordStep3Activity.class);
        // No row is picked on step 3 before moving on.
        Activity step4 = nextStep(step3, MentalStateRecordStep4Activity.class);
        // The last step's button is clicked directly rather than tapped.
        click(step4, com.nortaro.coolring.R.id.bt_next);
        assertEquals(step4.getString(R.string.record_suc), ShadowToast.getTextOfLatestToast());
        // A new card is built after saving, so its day view must reflect the record just made.
        Activity shown = fromCard(MentalStateHomeItem.class);
        assertEquals(step4.getString(R.string.bit_happy), text(shown, com.nortaro.coolring.R.id.tv_status));
        click(shown, com.nortaro.coolring.R.id.rl_understanding_heart_v);
        assertEquals(UnderstandingMentalStateActivity.class, next(shown).getClass());
    }

    @Test
    public void nextWithNothingChosenStaysDisabled() {
        signedIn();
        Activity day = fromCard(MentalStateHomeItem.class);
        click(day, com.nortaro.coolring.R.id.tv_record);
        Activity step1 = next(day);
        while (shadowOf(step1).getNextStartedActivity() != null) ;  // what the sign-in started
        // A real touch is used here rather than performClick, because a disabled view absorbs a
        // touch without firing its listener, whereas performClick calls the listener even when the
        // view is disabled.
        tap(step1, com.nortaro.coolring.R.id.bt_next);
        assertFalse(step1.findViewById(com.nortaro.coolring.R.id.bt_next).isEnabled());
        assertNull(shadowOf(step1).getNextStartedActivity());
    }

    private void row(Activity a, int index) {
        RecyclerView list = a.findViewById(com.nortaro.coolring.R.id.rv_content);
        // getChildAt counts laid-out children, so the index matches the adapter position only
        // while the list is unscrolled.
        list.getChildAt(index).performClick();
        idle();
    }

    private Activity nextStep(Activity a, Class<?> type) {
        tap(a, com.nortaro.coolring.R.id.bt_next);
        // The started screen must be the expected step's class; otherwise the flow has skipped a
        // step or stalled.
        Activity step = next(a);
        assertEquals(type, step.getClass());
        return step;
    }
}
