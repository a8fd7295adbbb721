package com.nortaro.coolring.health;

import android.app.Activity;
import android.view.View;

import com.nortaro.coolring.R;
import com.nortaro.coolring.host.ring.RingStandIn;
import com.nortaro.coolring.mvp.view.activity.DetectionNoteActivity;
import com.nortaro.coolring.mvp.view.activity.HeartRateActivity;
import com.nortaro.coolring.mvp.view.activity.HeartRateIntroductionActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.widget.HearRateView;

import org.junit.Test;

import ce.com.cenewbluesdk.proxy.K6DataType;

import static org.junit.Assert.assertEquals;

/** The heart-rate card and day screen, its intro, and a spot measurement through the notes. */
public class HeartRateTest extends HealthTest {

    @Test
    public void dayScreenShowsTheSyncedDay() {
        // The readings are queued before paired(), so they arrive in the sync that pairing
        // triggers.
        ring.heartRate(60, ago(3)).heartRate(30, ago(2)).heartRate(91, ago(1));
        paired();
        Activity day = fromCard(HearRateView.class);
        assertEquals(HeartRateActivity.class, day.getClass());
        // 30 is below the valid 35..220 and left out: max 91, min 60, average (60 + 91) / 2
        assertEquals("91bpm", text(day, R.id.tv_maxHeart));
        assertEquals("60bpm", text(day, R.id.tv_minHeart));
        // (60 + 91) / 2 is 75.5, and the screen is expected to show 75, with the half dropped.
        assertEquals("75bpm", text(day, R.id.tv_avgHeart));
        assertEquals("91", text(day, R.id.tv_heart));
        click(day, R.id.rl_understanding_heart);
        assertEquals(HeartRateIntroductionActivity.class, next(day).getClass());
    }

    @Test
    public void spotMeasurementShowsTheRingsValue() {
        paired();
        // The value is given after pairing and with no time, and the measuring screen is expected
        // to show it.
        ring.heartRate(84);
        Activity measuring = measure();
        assertEquals(K6DataType.HEART_REAL, ring.getMeasuring());
        // The wait runs one interval past the ring's last live reading, plus 3 s, so every reading
        // is in before the result is checked.
        idle((RingStandIn.LIVE_READINGS + 1) * RingStandIn.LIVE_INTERVAL_MS + 3000);
        assertEquals(View.VISIBLE, measuring.findViewById(R.id.ll_testing_result).getVisibility());
        assertEquals("84", text(measuring, R.id.tv_value));
    }

    @Test
    public void spotMeasurementFailsWhenNoReadingComes() {
        paired();
        ring.noReading(true);
        Activity measuring = measure();
        // The fail panel must still be hidden at 49 s and shown by 51 s, which pins the
        // measurement's give-up point between the two.
        idle(49_000);
        assertEquals(View.GONE, measuring.findViewById(R.id.ll_testing_fail).getVisibility());
        idle(2_000);
        assertEquals(View.VISIBLE, measuring.findViewById(R.id.ll_testing_fail).getVisibility());
        assertEquals("", text(measuring, R.id.tv_value));
    }

    /** The day screen's "measure", its notes, "next": the measuring screen */
    private Activity measure() {
        Activity day = fromCard(HearRateView.class);
        click(day, R.id.tv_check);
        Activity notes = next(day);
        assertEquals(DetectionNoteActivity.class, notes.getClass());
        click(notes, R.id.bt_nextStep);
        Activity measuring = next(notes);
        assertEquals(RealMeasuringActivity.class, measuring.getClass());
        return measuring;
    }
}
