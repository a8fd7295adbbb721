/*
 * Robolectric tests of the app's Room database and the data managers that store what arrives from
 * the ring. Before each test, reflection clears the static database singleton and the manager
 * fields inside DataManagerFactory, then the database is reopened, so each test writes to a file
 * in its own files directory. The device address and user id are written to the ring preferences
 * before any data is processed. Ring records enter through BluetoothHeartData and
 * BluetoothSleepData and are read back through the managers. The migration tests reshape the file
 * into an older schema, stamp its version and reopen it so Room migrates it.
 */
package com.nortaro.coolring.data;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.AppTest;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.manager.HeartDataManager;
import com.nortaro.coolring.room.table.HeartDayDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;
import com.nortaro.coolring.room.manager.SleepDataManager;
import com.nortaro.coolring.services.BluetoothSleepData;
import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_Sleep;
import com.nortaro.coolring.services.receivedata.BluetoothHeartData;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Room database (MyDatabase_Impl on the given delegate and DAOs) and the managers the ring's data reaches. */
public class DatabaseTest extends AppTest {
    /**
     * Device address written to the ring preferences before every test.
     */
    private static final String MAC = "D2:4E:6F:10:20:30";

    @Before
    public void freshDatabase() throws Exception {
        reopen(); // each test has a new files dir: the singleton must not keep the last test's file
        // The address and user id are in place before any ring data is processed.
        CEBlueSharedPreference.setDevAddress(MAC);
        CEBlueSharedPreference.setUserId("42");
    }

    /**
     * Closes the open instance and nulls the private static mInstance so getInstance builds a new
     * one. It also nulls every non-static field of the factory singleton, so its managers are
     * rebuilt on the new database; static fields, which include the factory's own instance, are
     * left alone.
     */
    private static MyDatabase reopen() throws Exception {
        Field f = MyDatabase.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        MyDatabase old = (MyDatabase) f.get(null);
        if (old != null) old.close();
        f.set(null, null);
        for (Field m : DataManagerFactory.class.getDeclaredFields()) { // managers keep the database they were built with
            if (java.lang.reflect.Modifier.isStatic(m.getModifiers())) continue;
            m.setAccessible(true);
            m.set(DataManagerFactory.getInstance(), null);
        }
        // The new instance is returned so tests can inspect it directly.
        return MyDatabase.getInstance(com.nortaro.coolring.MyApplication.getInstance());
    }

    /**
     * Lists table names from sqlite_master; try-with-resources closes the cursor.
     */
    private static Set<String> tables(SupportSQLiteDatabase db) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        return names;
    }

    @Test
    public void freshInstallOpensAtVersion10WithEveryTable() throws Exception {
        MyDatabase db = reopen();
        // getVerSion reports the schema version as a string.
        assertEquals("10", db.getVerSion());
        // SQLite's sqlite_sequence and Android's android_metadata may or may not be present, so
        // the total below subtracts each one only if it exists.
        Set<String> names = tables(db.getOpenHelper().getReadableDatabase());
        assertTrue(names.containsAll(Arrays.asList("HeartData", "HeartDayData", "SleepData", "SleepDayData", "HeartRvData",
                "BloodSugar", "AiAnalyze", "UserInfo", "GpsPoint", "room_master_table")));
        // the delegate's 22 tables and Room's own
        assertEquals(23, names.size() - (names.contains("sqlite_sequence") ? 1 : 0) - (names.contains("android_metadata") ? 1 : 0));
    }

    @Test
    public void heartRecordsFromTheRingGiveTheDaysAverageMinAndMax() {
        // Today's midnight minus one day is the start of yesterday, so all readings fall within
        // one complete past day.
        long day = DateUtils.long2NoHMS(System.currentTimeMillis()) - 86_400_000L;
        ArrayList<K6_HeartStruct> list = new ArrayList<>();
        int[] bpm = {60, 72, 90};
        // Readings at 08:00, 09:00 and 10:00 of that day, at 60, 72 and 90 bpm.
        for (int i = 0; i < bpm.length; i++) list.add(new K6_HeartStruct(day + 3_600_000L * (8 + i), bpm[i]));
        BluetoothHeartData.process(list, 1);
        BluetoothHeartData.process(new ArrayList<>(list.subList(2, 3)), 1); // the same record again is no new row
        HeartDataManager hearts = DataManagerFactory.getInstance().getHeartDataManager();
        // The day's range holds three rows: the repeated record added none.
        assertEquals(3, hearts.getHeartDataList(day, day + 86_400_000L).size());
        List<HeartDayDataTb> days = hearts.getHeartDayAll();
        assertEquals(1, days.size());
        // The average is (60 + 72 + 90) / 3 = 74.
        assertEquals(74, days.get(0).getAvgHeart());
        assertEquals(60, days.get(0).getMinHeart());
        assertEquals(90, days.get(0).getMaxHeart());
        // The latest reading is the 10:00 one, at 90 bpm.
        assertEquals(90, hearts.getHeartLastData().getHeartNumber());
    }

    @Test
    public void aNightFromTheRingIsStoredOnceWithItsDaySummary() {
        int bed = (int) ((DateUtils.long2NoHMS(System.currentTimeMillis()) - 3_600_000L) / 1000); // 23:00 yesterday
        // State changes at 0, 1800, 5400 and 9000 seconds after bedtime, giving intervals of 30,
        // 60 and 60 minutes, 150 in all.
        ArrayList<K6_Sleep> states = new ArrayList<>(Arrays.asList(new K6_Sleep(1, bed), new K6_Sleep(2, bed + 1800),
                new K6_Sleep(3, bed + 5400), new K6_Sleep(4, bed + 9000)));
        for (int i = 0; i < 2; i++) { // the same night sent twice
            K6_sleepData night = new K6_sleepData();
            // processOld turns the state list into the entries a night carries, and process then
            // stores that night.
            night.getK6SleepData().addAll(BluetoothSleepData.processOld(states));
            BluetoothSleepData.process(night);
        }
        SleepDataManager sleep = DataManagerFactory.getInstance().getSleepDataManager();
        // The night sent twice is stored once, with 60 minutes deep and 90 light.
        assertEquals(1, sleep.getSleepDataAll().size());
        assertEquals(60, sleep.getSleepDataAll().get(0).getDeepTime());
        assertEquals(90, sleep.getSleepDataAll().get(0).getLightTime());
        List<SleepDayDataTb> days = sleep.getSleepDayDataAll();
        assertEquals(1, days.size());
        assertEquals(60, days.get(0).getDeepTime());
        // 150 = 60 deep + 90 light, matching the span from the first change to the last.
        assertEquals(150, days.get(0).getSleepTime());
    }

    @Test
    public void version5FileMigratesKeepingItsRows() throws Exception {
        // A heart row written at version 10 has to survive the reshape and the migration.
        ArrayList<K6_HeartStruct> list = new ArrayList<>();
        list.add(new K6_HeartStruct(System.currentTimeMillis() - 3_600_000L, 65));
        BluetoothHeartData.process(list, 1);
        // Raw access to the open file, used to turn it back into an older schema.
        SupportSQLiteDatabase raw = MyDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
        for (String t : new String[]{"HeartRvData", "BloodPressure", "BloodPressureDay", "BloodSugar", "BloodSugarDay", "DevTrain", "AiAnalyze"}) {
            raw.execSQL("DROP TABLE " + t); // 5 -> 6 and later add them or their columns
        }
        MyDatabase.MIGRATION_2_3.migrate(raw); // HeartRvData as it was before 5 -> 6
        // Stamping version 5 makes the reopened Room run every migration from 5 up to 10 on this
        // file.
        raw.setVersion(5);
        MyDatabase db = reopen();
        assertEquals("10", db.getVerSion());
        // The 65 bpm row written before the reshape is still there.
        assertEquals(65, DataManagerFactory.getInstance().getHeartDataManager().getHeartLastData().getHeartNumber());
    }

    @Test
    public void version9FileMigratesKeepingItsRows() throws Exception {
        ArrayList<K6_HeartStruct> list = new ArrayList<>();
        list.add(new K6_HeartStruct(System.currentTimeMillis() - 3_600_000L, 65));
        BluetoothHeartData.process(list, 1);
        SupportSQLiteDatabase raw = MyDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
        raw.execSQL("DROP TABLE AiAnalyze"); // 9 -> 10 adds it
        // With version 9 stamped, only the step to 10 runs, and it must recreate AiAnalyze.
        raw.setVersion(9);
        MyDatabase db = reopen();
        assertEquals("10", db.getVerSion());
        assertTrue(tables(db.getOpenHelper().getReadableDatabase()).contains("AiAnalyze"));
        assertEquals(65, DataManagerFactory.getInstance().getHeartDataManager().getHeartLastData().getHeartNumber());
    }
}
