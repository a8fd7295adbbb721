/*
 * Defines the app's single Room database: the annotation lists the entity classes stored in the
 * file and fixes the schema at version 10, while abstract getters hand out the DAO objects Room
 * generates for those tables. Callers get the shared instance through getInstance, which builds it
 * once from a file under the app's files directory and caches it in a static field that getVerSion
 * also reads. Each Migration constant holds the SQL that moves an existing file up by one version.
 * On open, Room chains the registered steps from the stored version up to 10, and drops and
 * recreates the tables when no chain covers the gap.
 */
package com.nortaro.coolring.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.nortaro.coolring.room.dao.AiAnalyzeDao;
import com.nortaro.coolring.room.dao.BloodOxygenDao;
import com.nortaro.coolring.room.dao.BloodOxygenDayDao;
import com.nortaro.coolring.room.dao.BloodPressureDao;
import com.nortaro.coolring.room.dao.BloodPressureDayDao;
import com.nortaro.coolring.room.dao.BloodSugarDao;
import com.nortaro.coolring.room.dao.BloodSugarDayDao;
import com.nortaro.coolring.room.dao.DevDaySportDao;
import com.nortaro.coolring.room.dao.DevSportDao;
import com.nortaro.coolring.room.dao.DevTrainSportDao;
import com.nortaro.coolring.room.dao.GpsMixSportDao;
import com.nortaro.coolring.room.dao.GpsPointDataDao;
import com.nortaro.coolring.room.dao.GpsStepInfoPointDao;
import com.nortaro.coolring.room.dao.HeartDataDao;
import com.nortaro.coolring.room.dao.HeartDayDataDao;
import com.nortaro.coolring.room.dao.HeartRVDataDao;
import com.nortaro.coolring.room.dao.HeartRVDayDataDao;
import com.nortaro.coolring.room.dao.SleepDataDao;
import com.nortaro.coolring.room.dao.TemperatureDao;
import com.nortaro.coolring.room.dao.TemperatureDayDao;
import com.nortaro.coolring.room.dao.UserInfoDataDao;
import com.nortaro.coolring.room.table.AiAnalyzeTb;
import com.nortaro.coolring.room.table.BloodOxygenDayTb;
import com.nortaro.coolring.room.table.BloodOxygenTb;
import com.nortaro.coolring.room.table.BloodPressureDayTb;
import com.nortaro.coolring.room.table.BloodPressureTb;
import com.nortaro.coolring.room.table.BloodSugarDayTb;
import com.nortaro.coolring.room.table.BloodSugarTb;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.DevSportTb;
import com.nortaro.coolring.room.table.DevTrainSportTb;
import com.nortaro.coolring.room.table.GpsPointTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.HeartDayDataTb;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.room.table.HeartRVDayDataTb;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.room.table.TemperatureDayDataTb;
import com.nortaro.coolring.room.table.UserInfoTb;

import java.io.File;

/**
 * With exportSchema = false no schema JSON is written at build time, so the CREATE TABLE text in
 * the migrations below is the only record of older layouts. After migrating, Room checks that each
 * table listed here matches its entity's columns, types and nullability, and a mismatch makes the
 * open fail. Raising version without adding a migration from the old number lets the destructive
 * fallback wipe stored data.
 */
@Database(entities = {
        HeartDataTb.class, HeartDayDataTb.class,
        BloodOxygenTb.class, BloodOxygenDayTb.class,
        SleepDataTb.class, DevSportTb.class,
        DevDaySportTb.class,
        DevMixSportTb.class, GpsPointTb.class,
        GpsStepInfoPointTb.class,
        SleepDayDataTb.class, UserInfoTb.class, HeartRVDataTb.class,
        HeartRVDayDataTb.class, TemperatureDataTb.class
        , TemperatureDayDataTb.class, BloodPressureTb.class
        , BloodPressureDayTb.class,
        BloodSugarTb.class, BloodSugarDayTb.class,
        DevTrainSportTb.class,
        AiAnalyzeTb.class

}, exportSchema = false, version = 10)
public abstract class MyDatabase extends RoomDatabase {

    // Room generates the implementation behind each abstract DAO getter, so adding a getter here
    // needs no hand-written class.
    public abstract UserInfoDataDao getUserInfoDao();

    public abstract HeartDataDao getHeartDataDao();

    public abstract HeartDayDataDao getHeartDayDataDao();

    public abstract HeartRVDataDao getHeartRVDataDao();

    public abstract HeartRVDayDataDao getHeartRVDayDataDao();

    public abstract TemperatureDao getTemperatureDao();

    public abstract TemperatureDayDao getTemperatureDayDao();

    // The SleepData and SleepDayData tables are altered by MIGRATION_1_2 and MIGRATION_4_5, and no
    // other migration touches them.
    public abstract SleepDataDao getSleepDataDao();

    public abstract BloodOxygenDao getBloodOxygenDao();

    public abstract BloodOxygenDayDao getBloodOxygenDayDao();

    /**
     * 获取设备详细运动
     *
     * @return
     */
    public abstract DevSportDao getDevSportDao();

    /**
     * 获取设备每日运动
     *
     * @return
     */
    public abstract DevDaySportDao getDevDaySportDao();

    /**
     * 获取gps混合运动详细数据
     *
     * @return
     */
    public abstract GpsMixSportDao getGpsMixSportDao();

    /**
     * 获取gps的每个详细数据
     *
     * @return
     */
    public abstract GpsPointDataDao getGpsPointDataDao();

    /**
     * 获取gps步数的每个详细数据
     *
     * @return
     */
    public abstract GpsStepInfoPointDao getGpsStepInfoPointDao();


    // The blood pressure tables appear in files upgraded through MIGRATION_6_7, and the blood
    // sugar tables through MIGRATION_7_8. Files created fresh at version 10 have both from the
    // start.
    public abstract BloodPressureDao getBloodPressureDao();

    public abstract BloodPressureDayDao getBloodPressureDayDao();

    public abstract BloodSugarDao getBloodSugarDao();

    public abstract BloodSugarDayDao getBloodSugarDayDao();


    /**
     * 训练步数
     *
     * @return
     */
    public abstract DevTrainSportDao getDevTrainSportDao();

    /**
     * AI分析结果
     *
     * @return
     */
    public abstract AiAnalyzeDao getAiAnalyzeDao();

    // Holds only the file name; getInstance prefixes it with the files directory plus a database
    // folder. The file therefore sits outside the default databases directory, and
    // Context.getDatabasePath with this name points elsewhere.
    private static final String DATABASE_NAME = "coolring.db";

    // Cached singleton, assigned only inside the synchronized getInstance. getVerSion dereferences
    // it directly, so getInstance must have run before that call.
    private static MyDatabase mInstance;

    // Synchronized on the class so two threads racing on first use cannot build two database
    // objects over the same file. Only the application context is passed to the builder, but the
    // files-dir path is taken from whichever context the first caller supplies.
    public static synchronized MyDatabase getInstance(Context context) {
        // Later calls skip the builder and return the first instance, so a context passed
        // afterwards has no effect. allowMainThreadQueries disables Room's check that would
        // otherwise throw when a DAO runs on the UI thread. The separate addMigrations calls all
        // add to one set, and Room looks steps up by start and end version rather than by call
        // order.
        if (mInstance == null) {
            // Older schema versions without a registered migration are rebuilt from scratch
            mInstance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, context.getFilesDir() + File.separator + "database" + File.separator + DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
                    .addMigrations(MIGRATION_7_8)
                    .addMigrations(MIGRATION_8_9)
                    .addMigrations(MIGRATION_9_10)
                    .fallbackToDestructiveMigration()
                    .build();
            mInstance.getOpenHelper();
        }
        return mInstance;
    }

    // Returns the schema version recorded in the open file as a decimal string, for example 10
    // once all migrations have run. It reads the static instance rather than this.
    // getReadableDatabase opens the file if needed, and that first open is also when pending
    // migrations execute.
    public String getVerSion() {
        return mInstance.getOpenHelper().getReadableDatabase().getVersion() + "";
    }

    // Upgrades a version 1 file to version 2 by adding movement counters to the two sleep tables.
    // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so DEFAULT 0 is
    // required. It is also the value every existing row receives.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE SleepData ADD COLUMN movementTimes INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE SleepDayData ADD COLUMN movementTimes INTEGER NOT NULL DEFAULT 0");
            // SQLite's ALTER TABLE adds one column per statement, so SleepDayData needs two
            // separate calls for its two new columns.
            database.execSQL("ALTER TABLE SleepDayData ADD COLUMN countMovementTimes INTEGER NOT NULL DEFAULT 0");
        }
    };


    // Creates the two heart-rate-variability tables introduced in version 3. IF NOT EXISTS means a
    // rerun does not fail. It also means a table that already exists with different columns is
    // left as it is, and Room's validation would then reject it.
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // These columns must agree with the matching entity, including the autoincrement _id
            // key and which columns are NOT NULL versus nullable TEXT. The heartRvRomNumber column
            // is absent here, so a version 3 file gains it only through MIGRATION_5_6.
            database.execSQL("CREATE TABLE IF NOT EXISTS HeartRvData (_id INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT NOT NULL," +
                            "userId TEXT," +
                            "devMac TEXT," +
                            "devId TEXT," +
                            "bleName TEXT," +
                            "customerId TEXT," +
                            "heartRVDay INTEGER NOT NULL," +
                            "startTime INTEGER NOT NULL," +
                            "endTime INTEGER NOT NULL," +
                            "heartRvNumber INTEGER NOT NULL," +
                            "type INTEGER NOT NULL," +
                            "pressureNumber INTEGER NOT NULL," +
                            "avgHeartRv INTEGER NOT NULL," +
                            "maxHeartRv INTEGER NOT NULL," +
                            "minHeartRv INTEGER NOT NULL," +
                            "avgPressure INTEGER NOT NULL," +
                            "maxPressure INTEGER NOT NULL," +
                            "minPressure INTEGER NOT NULL," +
                            "count INTEGER NOT NULL," +
                            "uploadTime INTEGER NOT NULL)"
            );

            // SQLite treats table and column names case-insensitively, so the HeartRVDayData
            // spelling here and HeartRvData above do not clash with other casings used elsewhere.
            database.execSQL("CREATE TABLE IF NOT EXISTS HeartRVDayData (_id INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT NOT NULL," +
                            "userId TEXT," +
                            "devMac TEXT," +
                            "devId TEXT," +
                            "bleName TEXT," +
                            "customerId TEXT," +
                            "heartRvDay INTEGER NOT NULL," +
                            "startTime INTEGER NOT NULL," +
                            "endTime INTEGER NOT NULL," +
                            "heartRvYear INTEGER NOT NULL," +
                            "heartRvMonth INTEGER NOT NULL," +
                            "avgHeartRv INTEGER NOT NULL," +
                            "maxHeartRv INTEGER NOT NULL," +
                            "minHeartRv INTEGER NOT NULL," +
                            "heartRvType INTEGER NOT NULL," +
                            "count INTEGER NOT NULL," +
                            "uploadTime INTEGER NOT NULL)"
            );
        }
    };

    // Adds the two temperature tables in version 4. Temperature figures are REAL, so they keep
    // fractional parts, while days, times and counts are INTEGER.
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The detail table carries min, max and average columns alongside the single reading,
            // plus count and endTime. All of these are NOT NULL with no default, so every insert
            // must supply them.
            database.execSQL("CREATE TABLE IF NOT EXISTS TemperatureData (_id INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT NOT NULL," +
                            "userId TEXT," +
                            "devMac TEXT," +
                            "devId TEXT," +
                            "bleName TEXT," +
                            "customerId TEXT," +
                            "measureDay INTEGER NOT NULL," +
                            "measureTime INTEGER NOT NULL," +
                            "tempYear INTEGER NOT NULL," +
                            "tempMonth INTEGER NOT NULL," +
                            "tempValue REAL NOT NULL," +
                            "fahrenheitValue REAL NOT NULL," +
                            "dataSource INTEGER NOT NULL," +
                            "tempAverage REAL NOT NULL," +
                            "fahrenheitAverage REAL NOT NULL," +
                            "minTempValue REAL NOT NULL," +
                            "maxTempValue REAL NOT NULL," +
                            "minFahrenheitValue REAL NOT NULL," +
                            "maxFahrenheitValue REAL NOT NULL," +
                            "count INTEGER NOT NULL," +
                            "endTime INTEGER NOT NULL," +
                            "uploadTime INTEGER NOT NULL)"
            );

            // The day table has no measureTime, dataSource, count or endTime columns, unlike the
            // detail table above.
            database.execSQL("CREATE TABLE IF NOT EXISTS TemperatureDayData (_id INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT NOT NULL," +
                            "userId TEXT," +
                            "devMac TEXT," +
                            "devId TEXT," +
                            "bleName TEXT," +
                            "customerId TEXT," +
                            "measureDay INTEGER NOT NULL," +
                            "tempValue REAL NOT NULL," +
                            "fahrenheitValue REAL NOT NULL," +
                            "tempYear INTEGER NOT NULL," +
                            "tempMonth INTEGER NOT NULL," +
                            "minTempValue REAL NOT NULL," +
                            "maxTempValue REAL NOT NULL," +
                            "minFahrenheitValue REAL NOT NULL," +
                            "maxFahrenheitValue REAL NOT NULL," +
                            "tempAverage REAL NOT NULL," +
                            "fahrenheitAverage REAL NOT NULL," +
                            "uploadTime INTEGER NOT NULL)"
            );
        }
    };

    // Adds a nullable TEXT column with no default, so SQLite fills SleepData rows written before
    // version 5 with NULL. Readers of sleepDetailOriginal must cope with null on those rows.
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE SleepData ADD COLUMN sleepDetailOriginal TEXT");
        }
    };

    // Alters the table that MIGRATION_2_3 creates, so it depends on that step having run. Room
    // applies steps in version order; for example, a version 2 file runs 2→3, 3→4, 4→5 and 5→6 in
    // turn.
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE HeartRvData ADD COLUMN heartRvRomNumber INTEGER NOT NULL " +
                    "DEFAULT 0");
        }
    };


    // Version 7 adds blood pressure detail and day tables. Pressures are stored as INTEGER, and
    // creationTime and uploadTime are NOT NULL in both tables.
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS BloodPressure (_id INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT NOT NULL," +
                            "userId TEXT," +
                            "devMac TEXT," +
                            "devId TEXT," +
                            "bleName TEXT," +
                            "customerId TEXT," +
                            "bpTime INTEGER NOT NULL," +
                            "diastolicPressure INTEGER NOT NULL," +
                            "systolicPressure INTEGER NOT NULL," +
                            "minDiastolicPressure INTEGER NOT NULL," +
                            "maxDiastolicPressure INTEGER NOT NULL," +
                            "avgDiastolicPressure INTEGER NOT NULL," +
                            "minSystolicPressure INTEGER NOT NULL," +
                            "maxSystolicPressure INTEGER NOT NULL," +
                            "avgSystolicPressure INTEGER NOT NULL," +
                            "creationTime INTEGER NOT NULL," +
                            "uploadTime INTEGER NOT NULL)"
            );

            // The day table drops bpTime, diastolicPressure and systolicPressure from the detail
            // layout. In their place it carries bpDay, bpYear and bpMonth alongside the min, max
            // and average pairs.
            database.execSQL("CREATE TABLE IF NOT EXISTS BloodPressureDay (_id INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT NOT NULL," +
                            "userId TEXT," +
                            "devMac TEXT," +
                            "devId TEXT," +
                            "bleName TEXT," +
                            "customerId TEXT," +
                            "bpDay INTEGER NOT NULL," +
                            "bpYear INTEGER NOT NULL," +
                            "bpMonth INTEGER NOT NULL," +
                            "minDiastolicPressure INTEGER NOT NULL," +
                            "maxDiastolicPressure INTEGER NOT NULL," +
                            "avgDiastolicPressure INTEGER NOT NULL," +
                            "minSystolicPressure INTEGER NOT NULL," +
                            "maxSystolicPressure INTEGER NOT NULL," +
                            "avgSystolicPressure INTEGER NOT NULL," +
                            "creationTime INTEGER NOT NULL," +
                            "uploadTime INTEGER NOT NULL)"
            );
        }
    };

    // Version 8 adds the blood sugar tables. bsValue, insulinUnit and the min, max and average
    // values are REAL. Apart from the five identity TEXT columns, only notes and the reserveStr
    // columns accept NULL.
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Unlike the earlier health tables, this table has no uploadTime column; each row ends
            // with creationTime.
            database.execSQL("CREATE TABLE IF NOT EXISTS BloodSugar (_id INTEGER PRIMARY KEY" +
                            " AUTOINCREMENT NOT NULL," +
                            "userId TEXT," +
                            "devMac TEXT," +
                            "devId TEXT," +
                            "bleName TEXT," +
                            "customerId TEXT," +
                            "bsTime INTEGER NOT NULL," +
                            "bsValue REAL NOT NULL," +
                            "currentStatus INTEGER NOT NULL," +
                            "drugStatus INTEGER NOT NULL," +
                            "insulinUnit REAL NOT NULL," +
                            "notes TEXT," +
                            "minBsValue REAL NOT NULL," +
                            "maxBsValue REAL NOT NULL," +
                            "avgBsValue REAL NOT NULL," +
                            "reserveInt_1 INTEGER NOT NULL," +
                            "reserveInt_2 INTEGER NOT NULL," +
                            "reserveInt_3 INTEGER NOT NULL," +
                            "reserveFloat_1 REAL NOT NULL," +
                            "reserveFloat_2 REAL NOT NULL," +
                            "reserveFloat_3 REAL NOT NULL," +
                            "reserveStr_1 TEXT ," +
                            "reserveStr_2 TEXT ," +
                            "reserveStr_3 TEXT ," +
                            "creationTime INTEGER NOT NULL)"
            );

            // The day table repeats the detail layout, with bsDay, bsYear and bsMonth in place of
            // bsTime.
            database.execSQL("CREATE TABLE IF NOT EXISTS BloodSugarDay (_id INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT NOT NULL," +
                            "userId TEXT," +
                            "devMac TEXT," +
                            "devId TEXT," +
                            "bleName TEXT," +
                            "customerId TEXT," +
                            "bsDay INTEGER NOT NULL," +
                            "bsYear INTEGER NOT NULL," +
                            "bsMonth INTEGER NOT NULL," +
                            "bsValue REAL NOT NULL," +
                            "currentStatus INTEGER NOT NULL," +
                            "drugStatus INTEGER NOT NULL," +
                            "insulinUnit REAL NOT NULL," +
                            "notes TEXT," +
                            "minBsValue REAL NOT NULL," +
                            "maxBsValue REAL NOT NULL," +
                            "avgBsValue REAL NOT NULL," +
                            "reserveInt_1 INTEGER NOT NULL," +
                            "reserveInt_2 INTEGER NOT NULL," +
                            "reserveInt_3 INTEGER NOT NULL," +
                            "reserveFloat_1 REAL NOT NULL," +
                            "reserveFloat_2 REAL NOT NULL," +
                            "reserveFloat_3 REAL NOT NULL," +
                            "reserveStr_1 TEXT ," +
                            "reserveStr_2 TEXT ," +
                            "reserveStr_3 TEXT ," +
                            "creationTime INTEGER NOT NULL)"
            );
        }
    };

    // Version 9 adds the DevTrain table. Its reserve integer and float columns are NOT NULL, its
    // reserve strings are nullable, and updateTime is the only trailing timestamp.
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS DevTrain (_id INTEGER PRIMARY KEY" +
                            " AUTOINCREMENT NOT NULL," +
                            "userId TEXT," +
                            "devMac TEXT," +
                            "devId TEXT," +
                            "bleName TEXT," +
                            "customerId TEXT," +
                            "recordTime INTEGER NOT NULL," +
                            "lamMinutes INTEGER NOT NULL," +
                            "hourlyActiveCount INTEGER NOT NULL," +
                            "lastActiveHour INTEGER NOT NULL," +
                            "trainingMinutes INTEGER NOT NULL," +
                            "reserveInt_1 INTEGER NOT NULL," +
                            "reserveInt_2 INTEGER NOT NULL," +
                            "reserveInt_3 INTEGER NOT NULL," +
                            "reserveFloat_1 REAL NOT NULL," +
                            "reserveFloat_2 REAL NOT NULL," +
                            "reserveFloat_3 REAL NOT NULL," +
                            "reserveStr_1 TEXT ," +
                            "reserveStr_2 TEXT ," +
                            "reserveStr_3 TEXT ," +
                            "updateTime INTEGER NOT NULL)"
            );

        }
    };

    // Version 10, the version declared in the annotation, adds the AiAnalyze table. Because this
    // is the last registered step, a file already at 10 runs no migration on open. A version 9
    // file runs only this step.
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // focus, aiContent, language and reserve_1 to reserve_4 are nullable TEXT. reserve_5
            // to reserve_8, createTime and updateTime are NOT NULL INTEGER with no default.
            database.execSQL("CREATE TABLE IF NOT EXISTS AiAnalyze (_id INTEGER PRIMARY KEY" +
                    " AUTOINCREMENT NOT NULL," +
                    "userId TEXT," +
                    "devMac TEXT," +
                    "devId TEXT," +
                    "bleName TEXT," +
                    "customerId TEXT," +
                    "focus TEXT," +
                    "aiContent TEXT," +

                    "language TEXT," +
                    "createTime INTEGER NOT NULL," +
                            "reserve_1 TEXT ," +
                    "reserve_2 TEXT ," +
                    "reserve_3 TEXT ," +
                    "reserve_4 TEXT ," +
                            "reserve_5 INTEGER NOT NULL," +
                            "reserve_6 INTEGER NOT NULL," +
                            "reserve_7 INTEGER NOT NULL," +
                    "reserve_8 INTEGER NOT NULL," +
                            "updateTime INTEGER NOT NULL)"
            );

        }
    };


    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE DevMixSport ADD COLUMN countDistance INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE DevMixSport ADD COLUMN countStep INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE DevMixSport ADD COLUMN countDuration INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE DevMixSport ADD COLUMN countCalorie INTEGER NOT NULL DEFAULT 0");

        }
    };

}
