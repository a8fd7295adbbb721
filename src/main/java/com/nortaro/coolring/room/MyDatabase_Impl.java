/*
 * Room drives this database through init, which builds the SQLite open helper around
 * MyDatabaseOpenHelperDelegate, and through createInvalidationTracker, which names the 22 tables
 * that change observers may watch. Two public fields hide RoomDatabase fields of the same name.
 * The delegate works with these copies, and init and internalInitInvalidationTracker pass values
 * between each pair. Every DAO getter builds its DAO on first use and locks on this object to do
 * so. clearAllTables empties all 22 tables in one transaction and then compacts the file.
 */
package com.nortaro.coolring.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.nortaro.coolring.room.dao.UserInfoDataDao;
import com.nortaro.coolring.room.dao.UserInfoDataDao_Impl;
import com.nortaro.coolring.room.dao.HeartDataDao;
import com.nortaro.coolring.room.dao.HeartDataDao_Impl;
import com.nortaro.coolring.room.dao.HeartDayDataDao;
import com.nortaro.coolring.room.dao.HeartDayDataDao_Impl;
import com.nortaro.coolring.room.dao.HeartRVDataDao;
import com.nortaro.coolring.room.dao.HeartRVDataDao_Impl;
import com.nortaro.coolring.room.dao.HeartRVDayDataDao;
import com.nortaro.coolring.room.dao.HeartRVDayDataDao_Impl;
import com.nortaro.coolring.room.dao.TemperatureDao;
import com.nortaro.coolring.room.dao.TemperatureDao_Impl;
import com.nortaro.coolring.room.dao.TemperatureDayDao;
import com.nortaro.coolring.room.dao.TemperatureDayDao_Impl;
import com.nortaro.coolring.room.dao.SleepDataDao;
import com.nortaro.coolring.room.dao.SleepDataDao_Impl;
import com.nortaro.coolring.room.dao.BloodOxygenDao;
import com.nortaro.coolring.room.dao.BloodOxygenDao_Impl;
import com.nortaro.coolring.room.dao.BloodOxygenDayDao;
import com.nortaro.coolring.room.dao.BloodOxygenDayDao_Impl;
import com.nortaro.coolring.room.dao.DevSportDao;
import com.nortaro.coolring.room.dao.DevSportDao_Impl;
import com.nortaro.coolring.room.dao.DevDaySportDao;
import com.nortaro.coolring.room.dao.DevDaySportDao_Impl;
import com.nortaro.coolring.room.dao.GpsMixSportDao;
import com.nortaro.coolring.room.dao.GpsMixSportDao_Impl;
import com.nortaro.coolring.room.dao.GpsPointDataDao;
import com.nortaro.coolring.room.dao.GpsPointDataDao_Impl;
import com.nortaro.coolring.room.dao.GpsStepInfoPointDao;
import com.nortaro.coolring.room.dao.GpsStepInfoPointDao_Impl;
import com.nortaro.coolring.room.dao.BloodPressureDao;
import com.nortaro.coolring.room.dao.BloodPressureDao_Impl;
import com.nortaro.coolring.room.dao.BloodPressureDayDao;
import com.nortaro.coolring.room.dao.BloodPressureDayDao_Impl;
import com.nortaro.coolring.room.dao.BloodSugarDao;
import com.nortaro.coolring.room.dao.BloodSugarDao_Impl;
import com.nortaro.coolring.room.dao.BloodSugarDayDao;
import com.nortaro.coolring.room.dao.BloodSugarDayDao_Impl;
import com.nortaro.coolring.room.dao.DevTrainSportDao;
import com.nortaro.coolring.room.dao.DevTrainSportDao_Impl;
import com.nortaro.coolring.room.dao.AiAnalyzeDao;
import com.nortaro.coolring.room.dao.AiAnalyzeDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete MyDatabase that Room.databaseBuilder loads by name. The schema side (create, drop,
 * validate) lives in MyDatabaseOpenHelperDelegate; this class wires it into the open helper,
 * lists the tables for the invalidation tracker and hands out one lazily built DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
    /**
     * Schema version of the tables the delegate creates; it must match @Database(version).
     */
    static final int version = 10;

    /**
     * Room's callback list, republished after init so that MyDatabaseOpenHelperDelegate, which is
     * not nested in this class, can read it.
     */
    public List<? extends RoomDatabase.Callback> mCallbacks;

    /**
     * The open connection as the delegate last stored it; handed on to Room's own field in
     * internalInitInvalidationTracker.
     */
    public volatile SupportSQLiteDatabase mDatabase;

    // Each DAO field stays null until its getter first runs and is never reassigned after that.
    // Being volatile lets the getter's unlocked read see a fully built instance.
    private volatile UserInfoDataDao _userInfoDataDao;

    private volatile HeartDataDao _heartDataDao;

    private volatile HeartDayDataDao _heartDayDataDao;

    private volatile HeartRVDataDao _heartRVDataDao;

    private volatile HeartRVDayDataDao _heartRVDayDataDao;

    private volatile TemperatureDao _temperatureDao;

    private volatile TemperatureDayDao _temperatureDayDao;

    private volatile SleepDataDao _sleepDataDao;

    private volatile BloodOxygenDao _bloodOxygenDao;

    private volatile BloodOxygenDayDao _bloodOxygenDayDao;

    private volatile DevSportDao _devSportDao;

    private volatile DevDaySportDao _devDaySportDao;

    private volatile GpsMixSportDao _gpsMixSportDao;

    private volatile GpsPointDataDao _gpsPointDataDao;

    private volatile GpsStepInfoPointDao _gpsStepInfoPointDao;

    private volatile BloodPressureDao _bloodPressureDao;

    private volatile BloodPressureDayDao _bloodPressureDayDao;

    private volatile BloodSugarDao _bloodSugarDao;

    private volatile BloodSugarDayDao _bloodSugarDayDao;

    private volatile DevTrainSportDao _devTrainSportDao;

    private volatile AiAnalyzeDao _aiAnalyzeDao;

    @Override
    public void init(@NonNull DatabaseConfiguration configuration) {
        // super.init sets Room's callback list and builds the open helper through
        // createOpenHelper, so the copy below must come after it.
        super.init(configuration);
        // The field declared here hides RoomDatabase's mCallbacks, so without this copy the
        // delegate would read null.
        this.mCallbacks = super.mCallbacks;
    }

    /**
     * Called by the delegate's onOpen right after it stored the connection: the connection goes
     * to Room's field first, then the tracker sets up its triggers table on it.
     */
    @Override
    public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
        // super.mDatabase is Room's field, while the unqualified mDatabase in this class is the
        // hiding field that the delegate writes.
        super.mDatabase = db;
        super.internalInitInvalidationTracker(db);
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The identity hash is the one createAllTables writes into room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
                new MyDatabaseOpenHelperDelegate(this), "9af667ad066734f897077c155f9dc638", "9af667ad066734f897077c155f9dc638");
        // A null config.name opens an in-memory database; otherwise the name is the database
        // file's name.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        // The factory comes from the builder, so the type of the returned helper depends on the
        // app's configuration, while the RoomOpenHelper callback stays the same.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning there are no FTS shadow tables and no views, so only the 22
        // table names below are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers may only name tables from this list, and the tracker rejects an unknown name.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "HeartData", "HeartDayData", "BloodOxygen", "BloodOxygenDay", "SleepData", "DevSport",
                "DevDaySport", "DevMixSport", "GpsPoint", "GpsStepInfoPoint", "SleepDayData", "UserInfo",
                "HeartRvData", "HeartRVDayData", "TemperatureData", "TemperatureDayData", "BloodPressure", "BloodPressureDay",
                "BloodSugar", "BloodSugarDay", "DevTrain", "AiAnalyze");
    }

    @Override
    public void clearAllTables() {
        // This throws when run on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is opened through RoomDatabase rather than on _db, so Room's own
            // bookkeeping, including syncing the tracker's triggers, applies.
            super.beginTransaction();
            // Foreign-key checks wait until commit, so the order of the DELETEs below cannot fail
            // on references between these tables.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // There is one DELETE for each tracked table, in the same 22-table order as
            // createInvalidationTracker.
            _db.execSQL("DELETE FROM `HeartData`");
            _db.execSQL("DELETE FROM `HeartDayData`");
            _db.execSQL("DELETE FROM `BloodOxygen`");
            _db.execSQL("DELETE FROM `BloodOxygenDay`");
            _db.execSQL("DELETE FROM `SleepData`");
            _db.execSQL("DELETE FROM `DevSport`");
            _db.execSQL("DELETE FROM `DevDaySport`");
            _db.execSQL("DELETE FROM `DevMixSport`");
            _db.execSQL("DELETE FROM `GpsPoint`");
            _db.execSQL("DELETE FROM `GpsStepInfoPoint`");
            _db.execSQL("DELETE FROM `SleepDayData`");
            _db.execSQL("DELETE FROM `UserInfo`");
            _db.execSQL("DELETE FROM `HeartRvData`");
            _db.execSQL("DELETE FROM `HeartRVDayData`");
            _db.execSQL("DELETE FROM `TemperatureData`");
            _db.execSQL("DELETE FROM `TemperatureDayData`");
            _db.execSQL("DELETE FROM `BloodPressure`");
            _db.execSQL("DELETE FROM `BloodPressureDay`");
            _db.execSQL("DELETE FROM `BloodSugar`");
            _db.execSQL("DELETE FROM `BloodSugarDay`");
            _db.execSQL("DELETE FROM `DevTrain`");
            _db.execSQL("DELETE FROM `AiAnalyze`");
            // This line is reached only when all 22 deletes succeed. An exception skips it, and
            // endTransaction then rolls everything back.
            super.setTransactionSuccessful();
        } finally {
            // The finally block also runs after a rollback, so the checkpoint and VACUUM below run
            // either way. Ending the transaction through RoomDatabase also lets the tracker notice
            // the deleted rows.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
            // transaction, as when clearAllTables is called from runInTransaction, the nested
            // endTransaction above leaves it open and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * No DAO uses a type converter.
     */
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room compares this map with the converters given to its builder. Each of the 21 DAO
        // classes lists none, so none is required, and a converter added on the builder would be
        // reported as unexpected.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserInfoDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HeartDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HeartDayDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HeartRVDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HeartRVDayDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TemperatureDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TemperatureDayDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SleepDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BloodOxygenDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BloodOxygenDayDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DevSportDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DevDaySportDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(GpsMixSportDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(GpsPointDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(GpsStepInfoPointDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BloodPressureDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BloodPressureDayDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BloodSugarDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BloodSugarDayDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DevTrainSportDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AiAnalyzeDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are needed, so Room asks the builder for none.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // A new empty list is returned on every call, so upgrades between versions get no auto
        // migrations from this class.
        return new ArrayList<Migration>();
    }

    // This getter uses lazy creation with double-checked locking. The unlocked read serves every
    // call after the first, and a null result takes the lock on this database.
    @Override
    public UserInfoDataDao getUserInfoDao() {
        if (_userInfoDataDao != null) {
            return _userInfoDataDao;
        } else {
            // Two threads that both saw null queue here. The second check makes the later thread
            // return the instance the first one built.
            synchronized (this) {
                if (_userInfoDataDao == null) {
                    // The DAO is built once and receives this database as its only constructor
                    // argument.
                    _userInfoDataDao = new UserInfoDataDao_Impl(this);
                }
                // Returning inside the lock gives the value just checked, not a later read.
                return _userInfoDataDao;
            }
        }
    }

    // This uses the same lazy scheme as getUserInfoDao, with its own field but the same lock, so
    // first calls to different getters wait on one another.
    @Override
    public HeartDataDao getHeartDataDao() {
        if (_heartDataDao != null) {
            return _heartDataDao;
        } else {
            synchronized (this) {
                if (_heartDataDao == null) {
                    _heartDataDao = new HeartDataDao_Impl(this);
                }
                return _heartDataDao;
            }
        }
    }

    // Every call after the first returns the same HeartDayDataDao_Impl, because no getter ever
    // clears its field.
    @Override
    public HeartDayDataDao getHeartDayDataDao() {
        if (_heartDayDataDao != null) {
            return _heartDayDataDao;
        } else {
            synchronized (this) {
                if (_heartDayDataDao == null) {
                    _heartDayDataDao = new HeartDayDataDao_Impl(this);
                }
                return _heartDayDataDao;
            }
        }
    }

    // The first call builds the DAO under the shared lock, and later calls skip the lock.
    @Override
    public HeartRVDataDao getHeartRVDataDao() {
        if (_heartRVDataDao != null) {
            return _heartRVDataDao;
        } else {
            synchronized (this) {
                if (_heartRVDataDao == null) {
                    _heartRVDataDao = new HeartRVDataDao_Impl(this);
                }
                return _heartRVDataDao;
            }
        }
    }

    @Override
    public HeartRVDayDataDao getHeartRVDayDataDao() {
        if (_heartRVDayDataDao != null) {
            return _heartRVDayDataDao;
        } else {
            synchronized (this) {
                if (_heartRVDayDataDao == null) {
                    _heartRVDayDataDao = new HeartRVDayDataDao_Impl(this);
                }
                return _heartRVDayDataDao;
            }
        }
    }

    // Once the DAO exists, the volatile read below is the only cost of a call.
    @Override
    public TemperatureDao getTemperatureDao() {
        if (_temperatureDao != null) {
            return _temperatureDao;
        } else {
            synchronized (this) {
                if (_temperatureDao == null) {
                    _temperatureDao = new TemperatureDao_Impl(this);
                }
                return _temperatureDao;
            }
        }
    }

    @Override
    public TemperatureDayDao getTemperatureDayDao() {
        if (_temperatureDayDao != null) {
            return _temperatureDayDao;
        } else {
            synchronized (this) {
                if (_temperatureDayDao == null) {
                    _temperatureDayDao = new TemperatureDayDao_Impl(this);
                }
                return _temperatureDayDao;
            }
        }
    }

    // If the constructor throws, the field stays null and the next call tries again.
    @Override
    public SleepDataDao getSleepDataDao() {
        if (_sleepDataDao != null) {
            return _sleepDataDao;
        } else {
            synchronized (this) {
                if (_sleepDataDao == null) {
                    _sleepDataDao = new SleepDataDao_Impl(this);
                }
                return _sleepDataDao;
            }
        }
    }

    @Override
    public BloodOxygenDao getBloodOxygenDao() {
        if (_bloodOxygenDao != null) {
            return _bloodOxygenDao;
        } else {
            synchronized (this) {
                if (_bloodOxygenDao == null) {
                    _bloodOxygenDao = new BloodOxygenDao_Impl(this);
                }
                return _bloodOxygenDao;
            }
        }
    }

    @Override
    public BloodOxygenDayDao getBloodOxygenDayDao() {
        if (_bloodOxygenDayDao != null) {
            return _bloodOxygenDayDao;
        } else {
            synchronized (this) {
                if (_bloodOxygenDayDao == null) {
                    _bloodOxygenDayDao = new BloodOxygenDayDao_Impl(this);
                }
                return _bloodOxygenDayDao;
            }
        }
    }

    // A single instance is kept for the whole life of this database object.
    @Override
    public DevSportDao getDevSportDao() {
        if (_devSportDao != null) {
            return _devSportDao;
        } else {
            synchronized (this) {
                if (_devSportDao == null) {
                    _devSportDao = new DevSportDao_Impl(this);
                }
                return _devSportDao;
            }
        }
    }

    @Override
    public DevDaySportDao getDevDaySportDao() {
        if (_devDaySportDao != null) {
            return _devDaySportDao;
        } else {
            synchronized (this) {
                if (_devDaySportDao == null) {
                    _devDaySportDao = new DevDaySportDao_Impl(this);
                }
                return _devDaySportDao;
            }
        }
    }

    // The instance built here is GpsMixSportDao_Impl, which queries the DevMixSport table.
    @Override
    public GpsMixSportDao getGpsMixSportDao() {
        if (_gpsMixSportDao != null) {
            return _gpsMixSportDao;
        } else {
            synchronized (this) {
                if (_gpsMixSportDao == null) {
                    _gpsMixSportDao = new GpsMixSportDao_Impl(this);
                }
                return _gpsMixSportDao;
            }
        }
    }

    @Override
    public GpsPointDataDao getGpsPointDataDao() {
        if (_gpsPointDataDao != null) {
            return _gpsPointDataDao;
        } else {
            synchronized (this) {
                if (_gpsPointDataDao == null) {
                    _gpsPointDataDao = new GpsPointDataDao_Impl(this);
                }
                return _gpsPointDataDao;
            }
        }
    }

    // A normal return is never null: either the field was set before, or it is set inside the
    // lock.
    @Override
    public GpsStepInfoPointDao getGpsStepInfoPointDao() {
        if (_gpsStepInfoPointDao != null) {
            return _gpsStepInfoPointDao;
        } else {
            synchronized (this) {
                if (_gpsStepInfoPointDao == null) {
                    _gpsStepInfoPointDao = new GpsStepInfoPointDao_Impl(this);
                }
                return _gpsStepInfoPointDao;
            }
        }
    }

    @Override
    public BloodPressureDao getBloodPressureDao() {
        if (_bloodPressureDao != null) {
            return _bloodPressureDao;
        } else {
            synchronized (this) {
                if (_bloodPressureDao == null) {
                    _bloodPressureDao = new BloodPressureDao_Impl(this);
                }
                return _bloodPressureDao;
            }
        }
    }

    @Override
    public BloodPressureDayDao getBloodPressureDayDao() {
        if (_bloodPressureDayDao != null) {
            return _bloodPressureDayDao;
        } else {
            synchronized (this) {
                if (_bloodPressureDayDao == null) {
                    _bloodPressureDayDao = new BloodPressureDayDao_Impl(this);
                }
                return _bloodPressureDayDao;
            }
        }
    }

    // The lock is held only while the field is still null, so readers never block once the DAO
    // exists.
    @Override
    public BloodSugarDao getBloodSugarDao() {
        if (_bloodSugarDao != null) {
            return _bloodSugarDao;
        } else {
            synchronized (this) {
                if (_bloodSugarDao == null) {
                    _bloodSugarDao = new BloodSugarDao_Impl(this);
                }
                return _bloodSugarDao;
            }
        }
    }

    @Override
    public BloodSugarDayDao getBloodSugarDayDao() {
        if (_bloodSugarDayDao != null) {
            return _bloodSugarDayDao;
        } else {
            synchronized (this) {
                if (_bloodSugarDayDao == null) {
                    _bloodSugarDayDao = new BloodSugarDayDao_Impl(this);
                }
                return _bloodSugarDayDao;
            }
        }
    }

    @Override
    public DevTrainSportDao getDevTrainSportDao() {
        if (_devTrainSportDao != null) {
            return _devTrainSportDao;
        } else {
            synchronized (this) {
                if (_devTrainSportDao == null) {
                    _devTrainSportDao = new DevTrainSportDao_Impl(this);
                }
                return _devTrainSportDao;
            }
        }
    }

    // Like the other getters, this one takes the lock on this only on its first call or during a
    // race for it.
    @Override
    public AiAnalyzeDao getAiAnalyzeDao() {
        if (_aiAnalyzeDao != null) {
            return _aiAnalyzeDao;
        } else {
            synchronized (this) {
                if (_aiAnalyzeDao == null) {
                    _aiAnalyzeDao = new AiAnalyzeDao_Impl(this);
                }
                return _aiAnalyzeDao;
            }
        }
    }
}
