/*
 * Drives the fitness tab's sport grid through the phone checks and the count-down into the live
 * GPS workout, under English-in-China resource qualifiers. Helpers open the grid and pick a sport
 * (pick, choose), reach the live screen (run), then feed it GPS fixes (walk) and accelerometer
 * readings (move), and read today's saved workouts from the database (today). The tests cover live
 * time and distance through pause, resume and save, the record screen, the settings effects, the
 * permission and GPS gate, and auto pause. Tests that use the accelerometer register it before
 * run() so the workout can find it.
 */
package com.nortaro.coolring.sport;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.coolring.R;
import com.nortaro.coolring.databinding.ActivityGpsSportDetailBinding;
import com.nortaro.coolring.mvp.view.activity.CountBackWordsActivity;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.coolring.mvp.view.activity.GpsSportActivity;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.mvp.presenter.GpsSportPresenter;
import com.nortaro.coolring.mvp.view.activity.GpsSportDetailActivity;
import com.nortaro.coolring.mvp.view.activity.GpsSportSettingActivity;
import com.nortaro.coolring.utils.GpsSportHelper.CalorieUtil;
import com.nortaro.coolring.utils.GpsSportHelper.GSState;
import com.nortaro.coolring.utils.GpsSportHelper.GpsSportTypeConfigUtils;
import com.nortaro.coolring.utils.GpsSportHelper.StepSensorAcceleration;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.talsaro.v2.gps.map.gpsutils.HhMmSs;
import com.nortaro.coolring.mvp.view.activity.TypeExerciseActivity;
import com.nortaro.coolring.utils.voice.SportAudio;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ce.com.cenewbluesdk.uitl.TimeUtil;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sport type grid checks the phone and the ring, counts down and starts the live workout (in China: AMap). */
@Config(qualifiers = "en-rCN")
public class WorkoutTest extends SportTest {

    /** The type grid of the fitness tab; picks the sport at `position` and confirms. */
    private Activity pick(int position) {
        // fitness() reconnects the ring and waits, and tapping the type entry opens the grid.
        fitness().findViewById(R.id.ll_type_exercise).performClick();
        idle();
        Activity grid = next(main);
        assertEquals(TypeExerciseActivity.class, grid.getClass());
        choose(grid, position);
        return grid;
    }

    /**
     * Taps the grid cell at `position`, then confirms the dialog the tap opens.
     */
    private void choose(Activity grid, int position) {
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // A RecyclerView binds no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null and the click throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        idle();
    }

    /** An outdoor run started from the grid, on its live screen. */
    protected GpsSportActivity run() {
        // Location permission, GPS and the bound GpsSportService must be in place before the pick,
        // or the start checks stop it.
        phoneReady(true);
        // Position 0 is the outdoor run; the count-down screen comes first, and five idle seconds
        // let it finish and start the live screen.
        Activity count = next(pick(0));
        idle(5000);
        return (GpsSportActivity) next(count);
    }

    /** `n` fixes 0.0001 degrees (11.1 m) apart northward from `lat`, two seconds apart; returns the last latitude. */
    protected double walk(double lat, int n) {
        // The latitude grows after each fix, so after the loop it is one step past the last fix:
        // walk(39.9, 8) ends at 39.9008 and returns 39.9007.
        for (int i = 0; i < n; i++, lat += 0.0001) {
            fix(lat, 116.4);
            idle(2000);
        }
        return lat - 0.0001;
    }

    /** Today's saved workouts, oldest first. */
    protected static List<DevMixSportTb> today() {
        // From the start of today to 86400000 ms (24 hours) later.
        long day = TimeUtil.getNowLongDayStart();
        return DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(day, day + 86400000L);
    }

    /** Fixes add distance and time; a pause holds both; a long press on stop saves the run (speed and calories from its distance), lets go of the accelerometer and opens its record. */
    @Test
    public void liveRunPausesResumesAndIsSaved() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Sensor acc = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The number of runs already saved today, so the check after the save looks for exactly
        // one new row.
        int saved = today().size();
        GpsSportActivity sport = run();
        assertTrue(countsSteps(sensors, acc));
        View top = sport.findViewById(R.id.gps_sport_top_view);
        // Eight fixes make seven gaps of about 11.1 m, roughly 78 m.
        double lat = walk(39.9, 8);
        String time = ((TextView) top.findViewWithTag("time")).getText().toString(), dist = ((TextView) top.findViewWithTag("length")).getText().toString();
        click(sport, R.id.pause);
        // Fixes while paused, about 67 km away, must move neither the clock nor the distance.
        walk(40.5, 4);
        assertEquals(time, ((TextView) top.findViewWithTag("time")).getText().toString());
        assertEquals(dist, ((TextView) top.findViewWithTag("length")).getText().toString());
        click(sport, R.id.restart);
        // Resuming one step past the last counted fix; if the paused fixes at 40.5 were kept as
        // the reference, the run would gain a 67 km jump, which the 100 to 400 m bound below rules
        // out (about 15 gaps, around 167 m, are expected).
        walk(lat + 0.0001, 8);
        // Only ACTION_DOWN is sent, so the stop button stays held; 2.5 idle seconds let the long
        // press take effect before the final time and distance are read.
        sport.findViewById(R.id.stop).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(2500);
        time = ((TextView) top.findViewWithTag("time")).getText().toString();
        dist = ((TextView) top.findViewWithTag("length")).getText().toString();
        // Further time for the save and the record screen to open.
        idle(3500);
        List<DevMixSportTb> runs = today();
        assertEquals(saved + 1, runs.size());
        DevMixSportTb run = runs.get(runs.size() - 1);
        assertTrue(run.getDistance() > 100 && run.getDistance() < 400);
        // The total time is stored in seconds, so it is multiplied by 1000 for HhMmSs, and it must
        // equal the clock last shown.
        assertEquals(time, new HhMmSs(null, run.getTotalTime() * 1000).toString());
        assertEquals(dist, StringUtils.tranStr(UnitUtil.getDistance(run.getDistance())));
        // Speed is distance over total time, within 0.001.
        assertEquals(run.getDistance() / (float) run.getTotalTime(), run.getSpeed(), 0.001f);
        // Calories come from the distance and the k-value of sport type 5's sensor config,
        // truncated to int.
        assertEquals((int) CalorieUtil.distance2Calories(run.getDistance(), GpsSportTypeConfigUtils.getInstance(app).getSensorConfigs(5).getKvalue()), run.getCalorie());
        Activity record = next(sport);
        assertEquals(GpsSportDetailActivity.class, record.getClass());
        // Once the record is open, no step counter listens to the accelerometer any more.
        assertFalse(countsSteps(sensors, acc));
        assertEquals(app.getString(R.string.sport_type_run_outdoor), text(record, R.id.tv_sport_type));
        // The record's list is reached through its view binding field and measured and laid out as
        // in choose, so its first cell exists.
        RecyclerView board = ReflectionHelpers.<ActivityGpsSportDetailBinding>getField(record, "gpsSportDetailBinding").recyclerView;
        board.measure(0, 0);
        board.layout(0, 0, 1080, 4000);   // the distance cell: no unit saved, an English user's miles are so labelled
        assertEquals(app.getString(R.string.CE_unitMile), ((TextView) board.getChildAt(0).findViewById(R.id.tv_item_value_unit)).getText().toString());
    }

    /** Whether a step counter of the workout listens to the accelerometer. */
    private static boolean countsSteps(SensorManager sensors, Sensor acc) {
        // True when any registered listener is a StepSensorAcceleration listening to `acc`.
        return shadowOf(sensors).getListeners().stream().anyMatch(l -> l instanceof StepSensorAcceleration && shadowOf(sensors).hasListener(l, acc));
    }

    /** The workout's settings switch keep-screen-on, auto pause and voice, applied when the live screen comes back. */
    @Test
    public void settingsApplyToLiveRun() {
        GpsSportActivity sport = run();
        click(sport, R.id.setting);
        Activity settings = next(sport);
        assertEquals(GpsSportSettingActivity.class, settings.getClass());
        // The auto-pause flag is read before the toggle is clicked, so the expected state after
        // the click is its opposite.
        boolean auto = SPUtils.getBoolean("getGPSSettingAUTOpause", false);
        click(settings, R.id.creen_always_on);
        click(settings, R.id.pause_auto);
        click(settings, R.id.to_speech);   // voice off
        // The settings screen was started for a result; delivering RESULT_OK by hand is what makes
        // the live screen apply the new settings.
        shadowOf(sport).receiveResult(shadowOf(sport).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(!auto, ((GpsSportPresenter) sport.mPresenter).gpsSportModel.iGSState.hasSport(GSState.GSENSER_ACTION));
        // Keep-screen-on is checked against whatever the toggle stored, in either direction.
        assertEquals(SPUtils.getBoolean("getGPSSettingScreenOn", false), (sport.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        TextToSpeech tts = ReflectionHelpers.getField(SportAudio.instance(), "tts");
        // Without a successful init nothing is spoken, and the assertion below would pass for the
        // wrong reason.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);   // the speech engine is ready
        click(sport, R.id.pause);
        // With voice off, pausing must not speak the paused prompt.
        assertFalse(shadowOf(tts).getSpokenTextList().contains(app.getString(R.string.paused)));
    }

    /**
     * The plain path: phone ready, outdoor run picked, count-down screen, then after five seconds
     * the live workout.
     */
    @Test
    public void outdoorRunCountsDownToLiveWorkout() {
        phoneReady(true);
        Activity count = next(pick(0));
        assertEquals(CountBackWordsActivity.class, count.getClass());
        idle(5000);
        Activity sport = next(count);
        assertEquals(GpsSportActivity.class, sport.getClass());
    }

    /** The phone checks before the count-down: without location permission it asks for it, with GPS off it offers the location settings; neither counts down. */
    @Test
    public void runNeedsLocationPermissionAndGps() {
        // GPS stays off and the fine and coarse location permissions are denied, so both phone
        // checks fail.
        phoneReady(false);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity grid = pick(0);
        Intent asked = shadowOf(grid).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        assertTrue(Arrays.asList(asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // With permission granted but GPS still off, picking again shows the dialog that offers
        // the location settings.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        choose(grid, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(grid).getNextStartedActivity().getAction());
        // Only the settings were opened; no count-down started.
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    /** Auto pause (a workout setting): about 16 still seconds pause the run and hold its clock; strides resume it and count as steps. */
    @Test
    public void autoPausesWhenStillAndResumesOnMotion() {
        // Auto pause is stored as on before the run starts.
        SPUtils.putBoolean("getGPSSettingAUTOpause", true);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        GpsSportActivity sport = run();
        View top = sport.findViewById(R.id.gps_sport_top_view);
        // Eighteen seconds of readings flat at gravity, more than the roughly 16 still seconds
        // auto pause needs; the restart button showing means the run is paused.
        move(sensors, 18, 0);
        assertEquals(View.VISIBLE, sport.findViewById(R.id.restart).getVisibility());
        String held = ((TextView) top.findViewWithTag("time")).getText().toString();
        move(sensors, 4, 0);
        assertEquals(held, ((TextView) top.findViewWithTag("time")).getText().toString());
        // With swing 6 the readings alternate between 15.81 and 3.81 m/s2, three highs a second
        // and twelve in four seconds; the test asks only for more than five steps.
        move(sensors, 4, 6);
        idle(1000);
        assertEquals(View.GONE, sport.findViewById(R.id.restart).getVisibility());
        // The time text has a fixed width, so a string compare tells that the clock moved on.
        assertTrue(((TextView) top.findViewWithTag("time")).getText().toString().compareTo(held) > 0);
        assertTrue(((GpsSportPresenter) sport.mPresenter).gpsSportModel.devMixSportMutableLiveData.getValue().getCount() > 5);
    }

    /** `seconds` of timed accelerometer readings, six a second, swinging `swing` m/s2 around gravity. */
    private static void move(SensorManager sensors, int seconds, float swing) {
        // Each second sends six readings timestamped a sixth of a second apart, from the current
        // elapsed realtime onward.
        Sensor acc = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int s = 0; s < seconds; s++) {
            for (int i = 0; i < 6; i++) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[]{0, 0, 9.81f + (i % 2 == 0 ? swing : -swing)})
                        .setTimestamp(SystemClock.elapsedRealtimeNanos() + i * 1_000_000_000L / 6).build());
            }
            // Advancing the main looper one second moves the clock, so the next second's
            // timestamps come later and the workout's timers run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }
}
