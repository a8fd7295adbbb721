package com.nortaro.coolring.health;

import android.app.Activity;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.fgmodel.PressureDayModel;
import com.nortaro.coolring.mvp.view.activity.BloodOxygenActivity;
import com.nortaro.coolring.mvp.view.activity.BloodOxygenIntroductionActivity;
import com.nortaro.coolring.mvp.view.activity.HeartRateIntroductionVActivity;
import com.nortaro.coolring.mvp.view.activity.HeartRateVarActivity;
import com.nortaro.coolring.mvp.view.activity.PressureActivity;
import com.nortaro.coolring.mvp.view.activity.PressureIntroductionVActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.widget.BloodOxygenHomeItem;
import com.nortaro.coolring.widget.HeartRateVHomeItem;
import com.nortaro.coolring.widget.PressureHomeItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HRV, blood oxygen and stress cards, their day screens and intros. */
public class VitalsTest extends HealthTest {

    @Test
    public void hrvDayScreenShowsTheAgeBandValue() {
        ring.hrv(45, ago(2)).hrv(62, ago(1));
        paired();
        Activity hrv = fromCard(HeartRateVHomeItem.class);
        assertEquals(HeartRateVarActivity.class, hrv.getClass());
        // the app shows an HRV drawn from the wearer's age band: born 1990-06 by default, 26..45 years: 40..60 ms
        int shown = Integer.parseInt(text(hrv, R.id.tv_heart).trim());
        // This is a range check, not a match with 45 or 62; on failure, the message carries the
        // number shown.
        assertTrue(shown + " ms", shown >= 40 && shown <= 60);
        click(hrv, R.id.rl_understanding_heart_var);
        assertEquals(HeartRateIntroductionVActivity.class, next(hrv).getClass());
    }

    @Test
    public void bloodOxygenDayScreenShowsAverageMaxMin() {
        ring.spo2(94, ago(3)).spo2(99, ago(2)).spo2(96, ago(1));
        paired();
        Activity bo = fromCard(BloodOxygenHomeItem.class);
        assertEquals(BloodOxygenActivity.class, bo.getClass());
        // The average is (94 + 99 + 96) / 3 = 96.33, expected as 96; the maximum and minimum are
        // the 99 and the 94.
        assertEquals("96%", text(bo, R.id.tv_avg_bo));
        assertEquals("99%", text(bo, R.id.tv_max_bo));
        assertEquals("94%", text(bo, R.id.tv_min_bo));
        click(bo, R.id.rl_understanding_blood_oxygen);
        assertEquals(BloodOxygenIntroductionActivity.class, next(bo).getClass());
    }

    @Test
    public void bloodOxygenSpotMeasurementShowsTheRingsValue() {
        // Unlike the heart-rate spot test, the live value is set before pairing.
        ring.spo2(97);
        paired();
        // The card's check button opens the notes screen directly, with no day screen in between.
        Activity notes = fromCard(BloodOxygenHomeItem.class, R.id.tv_check);
        click(notes, R.id.bt_nextStep);
        Activity measuring = next(notes);
        assertEquals(RealMeasuringActivity.class, measuring.getClass());
        // The test allows 8 s for the measurement to finish before it reads the value and the
        // unit.
        idle(8000);
        assertEquals("97", text(measuring, R.id.tv_value));
        assertEquals("%", text(measuring, R.id.tv_value_unit));
    }

    @Test
    public void stressDayScreenSplitsTheDayIntoBands() {
        // stress is read from the HRV rows: under 30 relax, 30..59 normal, 60..79 medium
        ring.hrv(20, ago(4)).hrv(45, ago(3)).hrv(65, ago(2)).hrv(75, ago(1));
        paired();
        Activity stress = fromCard(PressureHomeItem.class);
        assertEquals(PressureActivity.class, stress.getClass());
        // Of the four readings, 20 is relax, 45 is normal, and 65 and 75 are medium: 1, 1 and 2 of
        // 4, giving 25%, 25% and 50%, with none high.
        assertEquals("25%", text(stress, R.id.tv_relax_pt));
        assertEquals("25%", text(stress, R.id.tv_normal_pt));
        assertEquals("50%", text(stress, R.id.tv_medium_pt));
        assertEquals("0%", text(stress, R.id.tv_high_pt));
        // The average is (20 + 45 + 65 + 75) / 4 = 51.25, expected as 51; the value and status
        // below match the latest reading, 75.
        assertEquals("51", text(stress, R.id.tv_avgPre));
        assertEquals("75", text(stress, R.id.tv_pressure_default));
        assertEquals("Medium", text(stress, R.id.tv_pressure_status_default));
        click(stress, R.id.rl_understanding_pressure);
        assertEquals(PressureIntroductionVActivity.class, next(stress).getClass());
    }

    /** The stress readings the ring synced for a day come back, oldest first, from the day's pressure model. */
    @Test
    public void pressureDayModelHandsOverTheDaysStressReadings() {
        ring.hrv(30, ago(3)).hrv(50, ago(2)).hrv(70, ago(1));
        paired();
        AtomicReference<Object> got = new AtomicReference<>();
        // The day is taken from the oldest reading's time, converted to milliseconds.
        new PressureDayModel(app).getPressureData(DateUtils.long2NoHMS(ago(3) * 1000), kept(got));
        // The model answers through the listener; idle() lets it deliver before got is read.
        idle();
        List<Integer> pressures = new ArrayList<>();
        // If a failure leaves a String or a code in got, the cast to List throws and the test
        // fails.
        for (Object row : (List<?>) got.get()) pressures.add(((HeartRVDataTb) row).getPressureNumber());
        // Each row's pressure number is expected to equal the HRV value the ring sent, in time
        // order.
        assertEquals(List.of(30, 50, 70), pressures);
    }

    /** A listener that keeps what it is handed, or "failure" */
    private static <T> OnLoadDataListener<T> kept(AtomicReference<Object> got) {
        // All three callbacks overwrite one shared reference: with the data on success, the string
        // "failure" on failure, or the entity's code on a code error; T is fixed by the caller's
        // target type.
        return new OnLoadDataListener<T>() {
            @Override public void onSuccess(T data) { got.set(data); }
            @Override public void onFailure() { got.set("failure"); }
            @Override public void onCodeError(BaseEntity<T> e) { got.set(e.getCode()); }
        };
    }
}
