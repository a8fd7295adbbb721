package com.nortaro.coolring.health;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.CheckDataActivity;
import com.nortaro.coolring.mvp.view.activity.TempIntroductionActivity;
import com.nortaro.coolring.mvp.view.activity.TemperatureActivityV2;
import com.nortaro.coolring.widget.TemperatureHomeItem;
import com.nortaro.coolring.widget.TemperatureHomeItemV2;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The temperature card and V2 day screen (deviation from the baseline), its intro. */
public class TemperatureTest extends HealthTest {

    @Test
    public void dayScreenShowsTheDeviationFromTheBaseline() {
        // three days with readings: the baseline is the mean from yesterday 20:00 to today 20:00, (36.4 + 36.8) / 2
        ring.temperature(36.0f, at(-2, 12, 0)).temperature(36.4f, at(-1, 21, 0)).temperature(36.8f, at(0, 0, 30));
        paired();
        Activity temp = fromCard(TemperatureHomeItemV2.class);
        assertEquals(TemperatureActivityV2.class, temp.getClass());
        assertEquals("+0.2", text(temp, R.id.tv_temp_value));
        assertEquals("ºC", text(temp, R.id.tv_temp_unit));
        assertEquals(temp.getString(com.nortaro.commonlib.R.string.fine), text(temp, R.id.tv_status));
        // day, week, month: the week and month pages (°F by default in English) convert the deviation, not a temperature
        assertEquals(Arrays.asList("+0.2", "+0.4", "+0.4"), all(temp, R.id.tv_temp_value));
        assertEquals(Arrays.asList("ºC", "ºF", "ºF"), all(temp, R.id.tv_temp_unit));
        click(temp, R.id.rl_understanding_temp);
        assertEquals(TempIntroductionActivity.class, next(temp).getClass());
    }

    @Test
    public void aRiseOfMoreThanOneDegreeAsksForCare() {
        ring.temperature(36.0f, at(-1, 21, 0)).temperature(36.0f, at(-1, 22, 0)).temperature(38.0f, at(0, 0, 30));
        paired();
        Activity temp = fromCard(TemperatureHomeItemV2.class);
        assertEquals("+1.3", text(temp, R.id.tv_temp_value));
        assertEquals(temp.getString(com.nortaro.commonlib.R.string.take_care), text(temp, R.id.tv_status));
    }

    @Test
    public void theHomeCardNamesTheStateOfItsDeviation() {
        ring.temperature(36.0f, at(-1, 21, 0)).temperature(36.0f, at(-1, 22, 0)).temperature(38.0f, at(0, 0, 30));
        paired();
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.setContentView(new TemperatureHomeItemV2(home));
        idle();
        assertEquals(home.getString(com.nortaro.commonlib.R.string.take_care), text(home, R.id.tv_status));
    }

    /** With the ring connected, the temperature card's measure button opens the check screen titled as temperature. */
    @Test
    public void theCardsMeasureButtonOpensATemperatureCheck() {
        paired();
        Activity check = fromCard(TemperatureHomeItem.class, R.id.tv_check);
        assertEquals(CheckDataActivity.class, check.getClass());
        assertEquals(check.getString(R.string.temperature_v2), text(check, R.id.tv_center));
    }

    /** Seconds of the day `days` from today at hh:mm */
    private static long at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }
}
