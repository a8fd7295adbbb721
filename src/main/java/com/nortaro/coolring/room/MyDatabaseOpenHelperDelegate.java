/*
 * Describes a 22-table Room schema at version 10 and hands it to Room's RoomOpenHelper through the
 * Delegate hooks. For a new file RoomOpenHelper runs createAllTables and then onCreate. On an
 * upgrade it runs onPreMigrate, the migrations, onValidateSchema and onPostMigrate, or
 * dropAllTables and then createAllTables when it rebuilds destructively; onOpen runs on every
 * open. The CREATE statements, the expected TableInfo maps and the DROP statements name the same
 * 22 tables in the same order, so a change to one table has to be made in all three places. The
 * only shared state is the outer MyDatabase_Impl: each lifecycle event goes to its mCallbacks
 * list, and onOpen sets its mDatabase field.
 */
package com.nortaro.coolring.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.internal.play_billing.AppHelpers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Extends RoomOpenHelper.Delegate so RoomOpenHelper can create, drop, check and open this schema
 * without knowing its tables. Each hook receives the SupportSQLiteDatabase connection it should
 * act on. The delegate keeps no connection of its own; onOpen only passes one on to outerDatabase.
 */
class MyDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * The database instance this delegate serves. onCreate, dropAllTables and onOpen read its
     * mCallbacks list, and onOpen writes its mDatabase field. Being final, it is set once in the
     * constructor and never replaced.
     */
    public final MyDatabase_Impl outerDatabase;

    /**
     * Binds the delegate to one MyDatabase_Impl and checks nothing. A null argument would only
     * surface when a hook first dereferences outerDatabase.
     */
    public MyDatabaseOpenHelperDelegate(
            MyDatabase_Impl myDatabaseImpl) {
        // Passes 10 as the Delegate's schema version, the number the open helper compares with the
        // version stored in the file to choose between create, upgrade and a plain open. When the
        // tables below change, this value, the CREATE SQL, the validation maps and the identity
        // hash in createAllTables move together.
        super(10);
        this.outerDatabase = myDatabaseImpl;
    }

    /**
     * Runs after createAllTables has built the tables of a brand-new file. It touches no tables or
     * rows. It only passes the event on: each registered RoomDatabase.Callback gets onCreate with
     * the same connection, in list order.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // unused read of MyDatabase_Impl's static field
        int version = MyDatabase_Impl.version;
        MyDatabase_Impl roomDatabase = this.outerDatabase;
        // The null check lets a database built without any callbacks skip the loop instead of
        // failing on size().
        List list = roomDatabase.mCallbacks;
        if (list != null) {
            // The count is taken once before looping, so callbacks are expected not to add or
            // remove entries while the loop runs; an entry appended mid-loop would not be reached.
            int size = list.size();
            // Elements are fetched by index and cast because the list is raw. Every element must
            // be a RoomDatabase.Callback or the cast throws ClassCastException.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) roomDatabase.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    /**
     * First step of an upgrade, called before any Migration runs against the file.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // DBUtil finds Room's FTS content-sync triggers by name in sqlite_master and drops them,
        // so migrations can reshape tables without those triggers firing. createAllTables defines
        // no FTS table of its own.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Left empty: nothing runs after a validated upgrade in this schema.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * Reads each of the 22 tables from the file with TableInfo.read and compares it with the shape
     * built here, in the same order as createAllTables. On the first table that differs it returns
     * isValid false, with a message naming that table, its entity class and both descriptions.
     * Only when all 22 match does the last branch return isValid true with a null message.
     * RoomOpenHelper turns an invalid result into an IllegalStateException, so a migration that
     * leaves any column with the wrong type, nullability or key position stops the database from
     * opening.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The initial capacity equals HeartData's column count, 17: sixteen put here plus endTime
        // below. HashMap rounds 17 up to 32 slots with a resize threshold of 24, so every column
        // fits without rehashing. Column order in the map plays no part in the comparison; only
        // the names and their attributes do.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(17);
        // The arguments are name, declared type, notNull, primary-key position, default value and
        // createdFrom. Position 1 marks _id as the first and only key column, matching INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL in createAllTables. Every other column gets 0,
        // meaning it is not part of the key.
        hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        // TEXT columns are expected nullable because their CREATE statement gives them no NOT
        // NULL. If a migration declared userId NOT NULL, the read column would report notNull true
        // and HeartData would fail here.
        hashMap.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // Numeric columns are expected NOT NULL. A column added by a migration with a plain ALTER
        // TABLE ADD COLUMN and no NOT NULL would read back with notNull false and fail the
        // comparison.
        hashMap.put("heartDay", new TableInfo.Column("heartDay", "INTEGER", true, 0, null, 1));
        hashMap.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        hashMap.put("heartNumber", new TableInfo.Column("heartNumber", "INTEGER", true, 0, null, 1));
        hashMap.put("sustainTime", new TableInfo.Column("sustainTime", "INTEGER", true, 0, null, 1));
        hashMap.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap.put("avgHeart", new TableInfo.Column("avgHeart", "INTEGER", true, 0, null, 1));
        hashMap.put("maxHeart", new TableInfo.Column("maxHeart", "INTEGER", true, 0, null, 1));
        hashMap.put("minHeart", new TableInfo.Column("minHeart", "INTEGER", true, 0, null, 1));
        hashMap.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        // The four TableInfo arguments are table name, columns, foreign keys and indices. The last
        // column, endTime, is not put directly; it is passed with the map to
        // AppHelpers.putColumnAndNewForeignKeys, whose return value fills the foreign-key
        // argument. The map reaches both calls as the same object, so whatever that helper stores
        // in it is visible to this TableInfo. The empty HashSet means no indices are expected.
        TableInfo tableInfo = new TableInfo("HeartData", hashMap,
                AppHelpers.putColumnAndNewForeignKeys(hashMap, "endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "HeartData");
        // A mismatch ends validation here, so later tables are not read and only the first
        // difference is reported. Fixing HeartData can therefore expose a difference further down
        // the list.
        if (!tableInfo.equals(read)) {
            // The label names the table and, in parentheses, its entity class. It is passed with
            // the expected and found TableInfo objects and two separators to
            // AppHelpers.validationMessage, whose result becomes the failure text.
            return new RoomOpenHelper.ValidationResult(false,
                    AppHelpers.validationMessage("HeartData(com.nortaro.coolring.room.table.HeartDataTb).\n Expected:\n", tableInfo, "\n Found:\n", read));
        }
        // HeartDayData also has 17 columns: sixteen put here plus uploadTime. The capacity and
        // slot arithmetic are the same as for HeartData.
        HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(17);
        hashMap2.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap2.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap2.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap2.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap2.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap2.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // The shared names heartDay, startTime, avgHeart, maxHeart, minHeart and count are checked
        // separately in each table's map. Changing one in this entity leaves HeartData's check
        // untouched.
        hashMap2.put("heartDay", new TableInfo.Column("heartDay", "INTEGER", true, 0, null, 1));
        hashMap2.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        hashMap2.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        hashMap2.put("heartYear", new TableInfo.Column("heartYear", "INTEGER", true, 0, null, 1));
        hashMap2.put("heartMonth", new TableInfo.Column("heartMonth", "INTEGER", true, 0, null, 1));
        hashMap2.put("avgHeart", new TableInfo.Column("avgHeart", "INTEGER", true, 0, null, 1));
        hashMap2.put("maxHeart", new TableInfo.Column("maxHeart", "INTEGER", true, 0, null, 1));
        hashMap2.put("minHeart", new TableInfo.Column("minHeart", "INTEGER", true, 0, null, 1));
        hashMap2.put("heartType", new TableInfo.Column("heartType", "INTEGER", true, 0, null, 1));
        hashMap2.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        // uploadTime goes through the helper because it is the last column of the HeartDayData
        // CREATE statement. In all 22 blocks, the column passed to the helper is the one that
        // statement lists last.
        TableInfo tableInfo2 = new TableInfo("HeartDayData", hashMap2,
                AppHelpers.putColumnAndNewForeignKeys(hashMap2, "uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "HeartDayData");
        // A failure on HeartDayData returns before BloodOxygen is read, just as a HeartData
        // failure returned before this table.
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("HeartDayData(com.nortaro.coolring.room.table.HeartDayDataTb).\n Expected:\n", tableInfo2, "\n Found:\n", read2));
        }
        // BloodOxygen has 16 columns: fifteen put plus maxBo. The argument is only a sizing hint:
        // 16 slots at the 0.75 load factor let the map enlarge itself past 12 entries, which
        // affects allocation and nothing else.
        HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(16);
        hashMap3.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap3.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap3.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap3.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap3.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap3.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // boDate, boHourTime, boHour and time are INTEGER NOT NULL. SQLite cannot change a
        // column's type in place, so giving any of them another type means a migration that
        // rebuilds the table to match this map.
        hashMap3.put("boDate", new TableInfo.Column("boDate", "INTEGER", true, 0, null, 1));
        hashMap3.put("boHourTime", new TableInfo.Column("boHourTime", "INTEGER", true, 0, null, 1));
        hashMap3.put("boHour", new TableInfo.Column("boHour", "INTEGER", true, 0, null, 1));
        hashMap3.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        hashMap3.put("boValue", new TableInfo.Column("boValue", "INTEGER", true, 0, null, 1));
        hashMap3.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        hashMap3.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1));
        hashMap3.put("boAverage", new TableInfo.Column("boAverage", "INTEGER", true, 0, null, 1));
        hashMap3.put("minBo", new TableInfo.Column("minBo", "INTEGER", true, 0, null, 1));
        // maxBo is routed through the helper because it is the last BloodOxygen column; minBo and
        // boAverage just above are put directly.
        TableInfo tableInfo3 = new TableInfo("BloodOxygen", hashMap3,
                AppHelpers.putColumnAndNewForeignKeys(hashMap3, "maxBo", new TableInfo.Column("maxBo", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        // A table missing from the file reads back with no columns. That can never equal the
        // 16-column expectation, so an absent table shows up as a mismatch message rather than an
        // exception.
        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "BloodOxygen");
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("BloodOxygen(com.nortaro.coolring.room.table.BloodOxygenTb).\n Expected:\n", tableInfo3, "\n Found:\n", read3));
        }
        // BloodOxygenDay has 14 columns: thirteen put plus creationTime. Here creationTime goes
        // through the helper, while BloodOxygen put it directly; only its last position in the
        // CREATE statement decides this.
        HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(14);
        hashMap4.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap4.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap4.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap4.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap4.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap4.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // boDay, boYear and boMonth are separate NOT NULL integers. Each is checked on its own,
        // with no combined date column.
        hashMap4.put("boDay", new TableInfo.Column("boDay", "INTEGER", true, 0, null, 1));
        hashMap4.put("boYear", new TableInfo.Column("boYear", "INTEGER", true, 0, null, 1));
        hashMap4.put("boMonth", new TableInfo.Column("boMonth", "INTEGER", true, 0, null, 1));
        hashMap4.put("minBoValue", new TableInfo.Column("minBoValue", "INTEGER", true, 0, null, 1));
        hashMap4.put("maxBoValue", new TableInfo.Column("maxBoValue", "INTEGER", true, 0, null, 1));
        hashMap4.put("avgBoValue", new TableInfo.Column("avgBoValue", "INTEGER", true, 0, null, 1));
        hashMap4.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo4 = new TableInfo("BloodOxygenDay", hashMap4,
                AppHelpers.putColumnAndNewForeignKeys(hashMap4, "creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "BloodOxygenDay");
        // Fails on BloodOxygenDay alone; the four tables before it have already matched when this
        // runs.
        if (!tableInfo4.equals(read4)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("BloodOxygenDay(com.nortaro.coolring.room.table.BloodOxygenDayTb).\n Expected:\n", tableInfo4, "\n Found:\n", read4));
        }
        // SleepData has 17 columns: sixteen put plus sleepDetailOriginal, so the capacity again
        // lands on 32 slots.
        HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(17);
        hashMap5.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap5.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap5.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap5.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap5.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap5.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        hashMap5.put("sleepDay", new TableInfo.Column("sleepDay", "INTEGER", true, 0, null, 1));
        hashMap5.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        hashMap5.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        hashMap5.put("sleepTime", new TableInfo.Column("sleepTime", "INTEGER", true, 0, null, 1));
        hashMap5.put("deepTime", new TableInfo.Column("deepTime", "INTEGER", true, 0, null, 1));
        hashMap5.put("lightTime", new TableInfo.Column("lightTime", "INTEGER", true, 0, null, 1));
        // sleepDetail is the only TEXT column after the five shared ones and stays nullable like
        // them. revivetimes and movementTimes are NOT NULL integers.
        hashMap5.put("sleepDetail", new TableInfo.Column("sleepDetail", "TEXT", false, 0, null, 1));
        hashMap5.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        hashMap5.put("revivetimes", new TableInfo.Column("revivetimes", "INTEGER", true, 0, null, 1));
        hashMap5.put("movementTimes", new TableInfo.Column("movementTimes", "INTEGER", true, 0, null, 1));
        // sleepDetailOriginal is nullable TEXT, with notNull false. The helper receives whatever
        // nullability its Column carries, so the last column need not be a NOT NULL number.
        TableInfo tableInfo5 = new TableInfo("SleepData", hashMap5,
                AppHelpers.putColumnAndNewForeignKeys(hashMap5, "sleepDetailOriginal", new TableInfo.Column("sleepDetailOriginal", "TEXT", false, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "SleepData");
        // A SleepData mismatch names SleepDataTb in the message; only the table name string
        // affects matching.
        if (!tableInfo5.equals(read5)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("SleepData(com.nortaro.coolring.room.table.SleepDataTb).\n Expected:\n", tableInfo5, "\n Found:\n", read5));
        }
        // DevSport is the smallest table, with 13 columns: twelve put plus uploadTime. A capacity
        // of 13 rounds up to 16 slots.
        HashMap<String, TableInfo.Column> hashMap6 = new HashMap<>(13);
        hashMap6.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap6.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap6.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap6.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap6.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap6.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // startTime, walkSteps, distance, calories, duration and devTime are all INTEGER NOT NULL.
        // distance here is an integer, and each table's map sets its own type for it.
        hashMap6.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        hashMap6.put("walkSteps", new TableInfo.Column("walkSteps", "INTEGER", true, 0, null, 1));
        hashMap6.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
        hashMap6.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, 1));
        hashMap6.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        hashMap6.put("devTime", new TableInfo.Column("devTime", "INTEGER", true, 0, null, 1));
        // uploadTime is last in the DevSport CREATE statement and so goes through the helper, as
        // in HeartDayData.
        TableInfo tableInfo6 = new TableInfo("DevSport", hashMap6,
                AppHelpers.putColumnAndNewForeignKeys(hashMap6, "uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        // Read by the exact name DevSport. The similar DevDaySport and DevMixSport are separate
        // tables with separate checks.
        TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "DevSport");
        if (!tableInfo6.equals(read6)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("DevSport(com.nortaro.coolring.room.table.DevSportTb).\n Expected:\n", tableInfo6, "\n Found:\n", read6));
        }
        // DevDaySport has 19 columns: eighteen put plus uploadTime.
        HashMap<String, TableInfo.Column> hashMap7 = new HashMap<>(19);
        hashMap7.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap7.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap7.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap7.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap7.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap7.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // sportDay is nullable TEXT, while sportDayTime, sportMonth and sportYear are NOT NULL
        // integers. Storing the day as text here and as an integer in other tables passes, because
        // each map only checks its own table.
        hashMap7.put("sportDay", new TableInfo.Column("sportDay", "TEXT", false, 0, null, 1));
        hashMap7.put("sportDayTime", new TableInfo.Column("sportDayTime", "INTEGER", true, 0, null, 1));
        hashMap7.put("sportMonth", new TableInfo.Column("sportMonth", "INTEGER", true, 0, null, 1));
        hashMap7.put("sportYear", new TableInfo.Column("sportYear", "INTEGER", true, 0, null, 1));
        hashMap7.put("walkSteps", new TableInfo.Column("walkSteps", "INTEGER", true, 0, null, 1));
        hashMap7.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
        hashMap7.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, 1));
        hashMap7.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        // The count-prefixed totals sit in the same row as the per-day walkSteps, distance,
        // calories and duration. The map checks only that each exists as a NOT NULL integer.
        hashMap7.put("countSteps", new TableInfo.Column("countSteps", "INTEGER", true, 0, null, 1));
        hashMap7.put("countDistance", new TableInfo.Column("countDistance", "INTEGER", true, 0, null, 1));
        hashMap7.put("countCalories", new TableInfo.Column("countCalories", "INTEGER", true, 0, null, 1));
        hashMap7.put("countDuration", new TableInfo.Column("countDuration", "INTEGER", true, 0, null, 1));
        // uploadTime is again the helper column, being last in the DevDaySport CREATE statement.
        TableInfo tableInfo7 = new TableInfo("DevDaySport", hashMap7,
                AppHelpers.putColumnAndNewForeignKeys(hashMap7, "uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "DevDaySport");
        if (!tableInfo7.equals(read7)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("DevDaySport(com.nortaro.coolring.room.table.DevDaySportTb).\n Expected:\n", tableInfo7, "\n Found:\n", read7));
        }
        // DevMixSport is the widest table, with 34 columns: thirty-three put plus sportYear. A
        // capacity of 34 becomes 64 slots with a threshold of 48.
        HashMap<String, TableInfo.Column> hashMap8 = new HashMap<>(34);
        hashMap8.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap8.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap8.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap8.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap8.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap8.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        hashMap8.put("sportType", new TableInfo.Column("sportType", "INTEGER", true, 0, null, 1));
        hashMap8.put("sportDate", new TableInfo.Column("sportDate", "INTEGER", true, 0, null, 1));
        hashMap8.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        hashMap8.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        hashMap8.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, 1));
        hashMap8.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0, null, 1));
        hashMap8.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        hashMap8.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
        // speed, maxHeart, maxSpeed and the reserveFloat columns are REAL. maxHeart is REAL here
        // while avgHeart is INTEGER, and the read table has to keep exactly that split to match.
        hashMap8.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        hashMap8.put("avgHeart", new TableInfo.Column("avgHeart", "INTEGER", true, 0, null, 1));
        hashMap8.put("maxHeart", new TableInfo.Column("maxHeart", "REAL", true, 0, null, 1));
        hashMap8.put("maxSpeed", new TableInfo.Column("maxSpeed", "REAL", true, 0, null, 1));
        hashMap8.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        hashMap8.put("dataSources", new TableInfo.Column("dataSources", "INTEGER", true, 0, null, 1));
        // The reserveInt and reserveFloat columns are NOT NULL numbers like the rest. SQLite only
        // accepts ALTER TABLE ADD COLUMN with NOT NULL if a non-null DEFAULT is given, so a
        // migration adding such a column needs one.
        hashMap8.put("reserveInt_1", new TableInfo.Column("reserveInt_1", "INTEGER", true, 0, null, 1));
        hashMap8.put("reserveInt_2", new TableInfo.Column("reserveInt_2", "INTEGER", true, 0, null, 1));
        hashMap8.put("reserveInt_3", new TableInfo.Column("reserveInt_3", "INTEGER", true, 0, null, 1));
        hashMap8.put("reserveFloat_1", new TableInfo.Column("reserveFloat_1", "REAL", true, 0, null, 1));
        hashMap8.put("reserveFloat_2", new TableInfo.Column("reserveFloat_2", "REAL", true, 0, null, 1));
        hashMap8.put("reserveFloat_3", new TableInfo.Column("reserveFloat_3", "REAL", true, 0, null, 1));
        hashMap8.put("countDistance", new TableInfo.Column("countDistance", "INTEGER", true, 0, null, 1));
        // This table uses countStep and countCalorie, while DevDaySport uses countSteps and
        // countCalories. Names are compared exactly, so each map keeps its own spelling.
        hashMap8.put("countStep", new TableInfo.Column("countStep", "INTEGER", true, 0, null, 1));
        hashMap8.put("countDuration", new TableInfo.Column("countDuration", "INTEGER", true, 0, null, 1));
        hashMap8.put("countCalorie", new TableInfo.Column("countCalorie", "INTEGER", true, 0, null, 1));
        hashMap8.put("countSport", new TableInfo.Column("countSport", "INTEGER", true, 0, null, 1));
        hashMap8.put("countDay", new TableInfo.Column("countDay", "INTEGER", true, 0, null, 1));
        hashMap8.put("sportMonth", new TableInfo.Column("sportMonth", "INTEGER", true, 0, null, 1));
        // sportYear is last in the DevMixSport CREATE statement, so it goes through the helper
        // while sportMonth is put directly.
        TableInfo tableInfo8 = new TableInfo("DevMixSport", hashMap8,
                AppHelpers.putColumnAndNewForeignKeys(hashMap8, "sportYear", new TableInfo.Column("sportYear", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "DevMixSport");
        if (!tableInfo8.equals(read8)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("DevMixSport(com.nortaro.coolring.room.table.DevMixSportTb).\n Expected:\n", tableInfo8, "\n Found:\n", read8));
        }
        // GpsPoint has 14 columns: thirteen put plus accuracy.
        HashMap<String, TableInfo.Column> hashMap9 = new HashMap<>(14);
        hashMap9.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap9.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap9.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap9.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap9.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap9.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        hashMap9.put("curTime", new TableInfo.Column("curTime", "INTEGER", true, 0, null, 1));
        // latitude, longitude, speed, altitude and accuracy are REAL NOT NULL, so a point without
        // a fix still needs a number stored in each; heart is an integer.
        hashMap9.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        hashMap9.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        hashMap9.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        hashMap9.put("heart", new TableInfo.Column("heart", "INTEGER", true, 0, null, 1));
        hashMap9.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        hashMap9.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, 1));
        // accuracy is REAL, showing that the helper column can carry any of the declared types.
        TableInfo tableInfo9 = new TableInfo("GpsPoint", hashMap9,
                AppHelpers.putColumnAndNewForeignKeys(hashMap9, "accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "GpsPoint");
        if (!tableInfo9.equals(read9)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("GpsPoint(com.nortaro.coolring.room.table.GpsPointTb).\n Expected:\n", tableInfo9, "\n Found:\n", read9));
        }
        // GpsStepInfoPoint has 18 columns: seventeen put plus reserveFloat_3. The capacity rounds
        // up to 32 slots.
        HashMap<String, TableInfo.Column> hashMap10 = new HashMap<>(18);
        hashMap10.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap10.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap10.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap10.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap10.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap10.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // time and type are plain words used as column names. The CREATE statements quote every
        // name in backticks, so such names are accepted by SQLite.
        hashMap10.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        hashMap10.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap10.put("cadence", new TableInfo.Column("cadence", "REAL", true, 0, null, 1));
        hashMap10.put("pace", new TableInfo.Column("pace", "REAL", true, 0, null, 1));
        hashMap10.put("stride", new TableInfo.Column("stride", "REAL", true, 0, null, 1));
        hashMap10.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        hashMap10.put("reserveInt_1", new TableInfo.Column("reserveInt_1", "INTEGER", true, 0, null, 1));
        hashMap10.put("reserveInt_2", new TableInfo.Column("reserveInt_2", "INTEGER", true, 0, null, 1));
        hashMap10.put("reserveInt_3", new TableInfo.Column("reserveInt_3", "INTEGER", true, 0, null, 1));
        hashMap10.put("reserveFloat_1", new TableInfo.Column("reserveFloat_1", "REAL", true, 0, null, 1));
        hashMap10.put("reserveFloat_2", new TableInfo.Column("reserveFloat_2", "REAL", true, 0, null, 1));
        // reserveFloat_3 closes the CREATE column list here, so the helper receives it instead of
        // a timestamp column.
        TableInfo tableInfo10 = new TableInfo("GpsStepInfoPoint", hashMap10,
                AppHelpers.putColumnAndNewForeignKeys(hashMap10, "reserveFloat_3", new TableInfo.Column("reserveFloat_3", "REAL", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "GpsStepInfoPoint");
        if (!tableInfo10.equals(read10)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("GpsStepInfoPoint(com.nortaro.coolring.room.table.GpsStepInfoPointTb).\n Expected:\n", tableInfo10, "\n Found:\n", read10));
        }
        // SleepDayData has 25 columns: twenty-four put plus countMovementTimes.
        HashMap<String, TableInfo.Column> hashMap11 = new HashMap<>(25);
        hashMap11.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap11.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap11.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap11.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap11.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap11.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        hashMap11.put("sleepDay", new TableInfo.Column("sleepDay", "INTEGER", true, 0, null, 1));
        hashMap11.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        hashMap11.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        hashMap11.put("sleepTime", new TableInfo.Column("sleepTime", "INTEGER", true, 0, null, 1));
        hashMap11.put("deepTime", new TableInfo.Column("deepTime", "INTEGER", true, 0, null, 1));
        hashMap11.put("lightTime", new TableInfo.Column("lightTime", "INTEGER", true, 0, null, 1));
        // wakeupTime is a NOT NULL integer here but does not appear in SleepData. The two sleep
        // tables differ in their column sets, not only in granularity.
        hashMap11.put("wakeupTime", new TableInfo.Column("wakeupTime", "INTEGER", true, 0, null, 1));
        hashMap11.put("revivetimes", new TableInfo.Column("revivetimes", "INTEGER", true, 0, null, 1));
        hashMap11.put("sleepDetail", new TableInfo.Column("sleepDetail", "TEXT", false, 0, null, 1));
        hashMap11.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        hashMap11.put("sleepYear", new TableInfo.Column("sleepYear", "INTEGER", true, 0, null, 1));
        hashMap11.put("sleepMonth", new TableInfo.Column("sleepMonth", "INTEGER", true, 0, null, 1));
        hashMap11.put("movementTimes", new TableInfo.Column("movementTimes", "INTEGER", true, 0, null, 1));
        // The six count-prefixed columns pair one for one with sleepTime, deepTime, lightTime,
        // wakeupTime, revivetimes and movementTimes. The map checks only that each exists as a NOT
        // NULL integer, not any relation between the pairs.
        hashMap11.put("countSleepTime", new TableInfo.Column("countSleepTime", "INTEGER", true, 0, null, 1));
        hashMap11.put("countDeepTime", new TableInfo.Column("countDeepTime", "INTEGER", true, 0, null, 1));
        hashMap11.put("countLightTime", new TableInfo.Column("countLightTime", "INTEGER", true, 0, null, 1));
        hashMap11.put("countWakeupTime", new TableInfo.Column("countWakeupTime", "INTEGER", true, 0, null, 1));
        hashMap11.put("countRevivetimes", new TableInfo.Column("countRevivetimes", "INTEGER", true, 0, null, 1));
        // countMovementTimes is the last column in the SleepDayData CREATE statement and goes
        // through the helper.
        TableInfo tableInfo11 = new TableInfo("SleepDayData", hashMap11,
                AppHelpers.putColumnAndNewForeignKeys(hashMap11, "countMovementTimes", new TableInfo.Column("countMovementTimes", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read11 = TableInfo.read(supportSQLiteDatabase, "SleepDayData");
        if (!tableInfo11.equals(read11)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("SleepDayData(com.nortaro.coolring.room.table.SleepDayDataTb).\n Expected:\n", tableInfo11, "\n Found:\n", read11));
        }
        // UserInfo has 27 columns: twenty-six put plus reserve_8.
        HashMap<String, TableInfo.Column> hashMap12 = new HashMap<>(27);
        hashMap12.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap12.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap12.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap12.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap12.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap12.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // email, headIcon and nickName are nullable TEXT, like every TEXT column in this schema.
        // sex, birthYear, height and weight are NOT NULL integers.
        hashMap12.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        hashMap12.put("headIcon", new TableInfo.Column("headIcon", "TEXT", false, 0, null, 1));
        hashMap12.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        hashMap12.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
        hashMap12.put("birthYear", new TableInfo.Column("birthYear", "INTEGER", true, 0, null, 1));
        hashMap12.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        hashMap12.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        hashMap12.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        hashMap12.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, 1));
        hashMap12.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        hashMap12.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, 1));
        hashMap12.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        hashMap12.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1));
        // reserve_1 to reserve_4 are nullable TEXT and reserve_5 to reserve_8 are NOT NULL
        // INTEGER. Each numbered slot's type and nullability is fixed by this map, so giving a
        // slot another type needs a table rebuild.
        hashMap12.put("reserve_1", new TableInfo.Column("reserve_1", "TEXT", false, 0, null, 1));
        hashMap12.put("reserve_2", new TableInfo.Column("reserve_2", "TEXT", false, 0, null, 1));
        hashMap12.put("reserve_3", new TableInfo.Column("reserve_3", "TEXT", false, 0, null, 1));
        hashMap12.put("reserve_4", new TableInfo.Column("reserve_4", "TEXT", false, 0, null, 1));
        hashMap12.put("reserve_5", new TableInfo.Column("reserve_5", "INTEGER", true, 0, null, 1));
        hashMap12.put("reserve_6", new TableInfo.Column("reserve_6", "INTEGER", true, 0, null, 1));
        hashMap12.put("reserve_7", new TableInfo.Column("reserve_7", "INTEGER", true, 0, null, 1));
        // reserve_8 is last in the UserInfo CREATE statement and so goes through the helper.
        TableInfo tableInfo12 = new TableInfo("UserInfo", hashMap12,
                AppHelpers.putColumnAndNewForeignKeys(hashMap12, "reserve_8", new TableInfo.Column("reserve_8", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read12 = TableInfo.read(supportSQLiteDatabase, "UserInfo");
        // If UserInfo differs, the message names UserInfoTb and the tables after it are not
        // examined.
        if (!tableInfo12.equals(read12)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("UserInfo(com.nortaro.coolring.room.table.UserInfoTb).\n Expected:\n", tableInfo12, "\n Found:\n", read12));
        }
        // HeartRvData has 21 columns: twenty put plus minPressure.
        HashMap<String, TableInfo.Column> hashMap13 = new HashMap<>(21);
        hashMap13.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap13.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap13.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap13.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap13.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap13.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // heartRVDay is spelled with upper-case RV here, unlike heartRvDay in HeartRVDayData. Map
        // keys are compared as exact strings, so each map keeps its own spelling.
        hashMap13.put("heartRVDay", new TableInfo.Column("heartRVDay", "INTEGER", true, 0, null, 1));
        hashMap13.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        hashMap13.put("heartRvNumber", new TableInfo.Column("heartRvNumber", "INTEGER", true, 0, null, 1));
        hashMap13.put("heartRvRomNumber", new TableInfo.Column("heartRvRomNumber", "INTEGER", true, 0, null, 1));
        hashMap13.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        hashMap13.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        // pressureNumber and the avg, max and min pressure columns live in this table next to the
        // heartRv columns, all as NOT NULL integers.
        hashMap13.put("pressureNumber", new TableInfo.Column("pressureNumber", "INTEGER", true, 0, null, 1));
        hashMap13.put("avgHeartRv", new TableInfo.Column("avgHeartRv", "INTEGER", true, 0, null, 1));
        hashMap13.put("maxHeartRv", new TableInfo.Column("maxHeartRv", "INTEGER", true, 0, null, 1));
        hashMap13.put("minHeartRv", new TableInfo.Column("minHeartRv", "INTEGER", true, 0, null, 1));
        hashMap13.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        hashMap13.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        hashMap13.put("avgPressure", new TableInfo.Column("avgPressure", "INTEGER", true, 0, null, 1));
        hashMap13.put("maxPressure", new TableInfo.Column("maxPressure", "INTEGER", true, 0, null, 1));
        // The table name HeartRvData differs in case from HeartRVDayData. The same string has to
        // be used here, in read, in CREATE and in DROP.
        TableInfo tableInfo13 = new TableInfo("HeartRvData", hashMap13,
                AppHelpers.putColumnAndNewForeignKeys(hashMap13, "minPressure", new TableInfo.Column("minPressure", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        // Read by the exact name HeartRvData; the failure label below names the entity class
        // HeartRVDataTb.
        TableInfo read13 = TableInfo.read(supportSQLiteDatabase, "HeartRvData");
        if (!tableInfo13.equals(read13)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("HeartRvData(com.nortaro.coolring.room.table.HeartRVDataTb).\n Expected:\n", tableInfo13, "\n Found:\n", read13));
        }
        // HeartRVDayData has 17 columns: sixteen put plus uploadTime.
        HashMap<String, TableInfo.Column> hashMap14 = new HashMap<>(17);
        hashMap14.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap14.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap14.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap14.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap14.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap14.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // heartRvDay, heartRvYear and heartRvMonth use mixed-case Rv, while the table name itself
        // uses RV.
        hashMap14.put("heartRvDay", new TableInfo.Column("heartRvDay", "INTEGER", true, 0, null, 1));
        hashMap14.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        hashMap14.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        hashMap14.put("heartRvYear", new TableInfo.Column("heartRvYear", "INTEGER", true, 0, null, 1));
        hashMap14.put("heartRvMonth", new TableInfo.Column("heartRvMonth", "INTEGER", true, 0, null, 1));
        hashMap14.put("avgHeartRv", new TableInfo.Column("avgHeartRv", "INTEGER", true, 0, null, 1));
        hashMap14.put("maxHeartRv", new TableInfo.Column("maxHeartRv", "INTEGER", true, 0, null, 1));
        hashMap14.put("minHeartRv", new TableInfo.Column("minHeartRv", "INTEGER", true, 0, null, 1));
        hashMap14.put("heartRvType", new TableInfo.Column("heartRvType", "INTEGER", true, 0, null, 1));
        hashMap14.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        // uploadTime is last in this table's CREATE statement and goes through the helper.
        TableInfo tableInfo14 = new TableInfo("HeartRVDayData", hashMap14,
                AppHelpers.putColumnAndNewForeignKeys(hashMap14, "uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        // Read by the exact name HeartRVDayData, matching its CREATE and DROP statements.
        TableInfo read14 = TableInfo.read(supportSQLiteDatabase, "HeartRVDayData");
        if (!tableInfo14.equals(read14)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("HeartRVDayData(com.nortaro.coolring.room.table.HeartRVDayDataTb).\n Expected:\n", tableInfo14, "\n Found:\n", read14));
        }
        // TemperatureData has 22 columns: twenty-one put plus endTime. A capacity of 22 rounds up
        // to 32 slots with a threshold of 24.
        HashMap<String, TableInfo.Column> hashMap15 = new HashMap<>(22);
        hashMap15.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap15.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap15.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap15.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap15.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap15.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        hashMap15.put("measureDay", new TableInfo.Column("measureDay", "INTEGER", true, 0, null, 1));
        hashMap15.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, 1));
        hashMap15.put("tempYear", new TableInfo.Column("tempYear", "INTEGER", true, 0, null, 1));
        hashMap15.put("tempMonth", new TableInfo.Column("tempMonth", "INTEGER", true, 0, null, 1));
        // tempValue and fahrenheitValue are both REAL NOT NULL. Validation checks only their
        // declared type and nullability, not their values.
        hashMap15.put("tempValue", new TableInfo.Column("tempValue", "REAL", true, 0, null, 1));
        hashMap15.put("fahrenheitValue", new TableInfo.Column("fahrenheitValue", "REAL", true, 0, null, 1));
        // dataSource is singular here, while DevMixSport has dataSources. They are separate names
        // in separate maps.
        hashMap15.put("dataSource", new TableInfo.Column("dataSource", "INTEGER", true, 0, null, 1));
        hashMap15.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        hashMap15.put("tempAverage", new TableInfo.Column("tempAverage", "REAL", true, 0, null, 1));
        hashMap15.put("fahrenheitAverage", new TableInfo.Column("fahrenheitAverage", "REAL", true, 0, null, 1));
        hashMap15.put("minTempValue", new TableInfo.Column("minTempValue", "REAL", true, 0, null, 1));
        hashMap15.put("maxTempValue", new TableInfo.Column("maxTempValue", "REAL", true, 0, null, 1));
        hashMap15.put("minFahrenheitValue", new TableInfo.Column("minFahrenheitValue", "REAL", true, 0, null, 1));
        hashMap15.put("maxFahrenheitValue", new TableInfo.Column("maxFahrenheitValue", "REAL", true, 0, null, 1));
        hashMap15.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        // endTime is last in the TemperatureData CREATE statement, as it is in HeartData, and goes
        // through the helper.
        TableInfo tableInfo15 = new TableInfo("TemperatureData", hashMap15,
                AppHelpers.putColumnAndNewForeignKeys(hashMap15, "endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read15 = TableInfo.read(supportSQLiteDatabase, "TemperatureData");
        // The tables from HeartData to TemperatureDayData are checked in turn, so a fault here
        // leaves the blood tables, DevTrain and AiAnalyze unchecked.
        if (!tableInfo15.equals(read15)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("TemperatureData(com.nortaro.coolring.room.table.TemperatureDataTb).\n Expected:\n", tableInfo15, "\n Found:\n", read15));
        }
        // TemperatureDayData has 18 columns: seventeen put plus fahrenheitAverage.
        HashMap<String, TableInfo.Column> hashMap16 = new HashMap<>(18);
        hashMap16.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap16.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap16.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap16.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap16.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap16.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        hashMap16.put("measureDay", new TableInfo.Column("measureDay", "INTEGER", true, 0, null, 1));
        hashMap16.put("tempYear", new TableInfo.Column("tempYear", "INTEGER", true, 0, null, 1));
        hashMap16.put("tempMonth", new TableInfo.Column("tempMonth", "INTEGER", true, 0, null, 1));
        hashMap16.put("tempValue", new TableInfo.Column("tempValue", "REAL", true, 0, null, 1));
        hashMap16.put("fahrenheitValue", new TableInfo.Column("fahrenheitValue", "REAL", true, 0, null, 1));
        hashMap16.put("minTempValue", new TableInfo.Column("minTempValue", "REAL", true, 0, null, 1));
        hashMap16.put("maxTempValue", new TableInfo.Column("maxTempValue", "REAL", true, 0, null, 1));
        hashMap16.put("minFahrenheitValue", new TableInfo.Column("minFahrenheitValue", "REAL", true, 0, null, 1));
        hashMap16.put("maxFahrenheitValue", new TableInfo.Column("maxFahrenheitValue", "REAL", true, 0, null, 1));
        hashMap16.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        hashMap16.put("tempAverage", new TableInfo.Column("tempAverage", "REAL", true, 0, null, 1));
        // fahrenheitAverage is REAL and is the last column in this table's CREATE statement, so
        // the helper receives it.
        TableInfo tableInfo16 = new TableInfo("TemperatureDayData", hashMap16,
                AppHelpers.putColumnAndNewForeignKeys(hashMap16, "fahrenheitAverage", new TableInfo.Column("fahrenheitAverage", "REAL", true, 0, null, 1), 0),
                new HashSet(0));
        // Read by the exact name TemperatureDayData.
        TableInfo read16 = TableInfo.read(supportSQLiteDatabase, "TemperatureDayData");
        if (!tableInfo16.equals(read16)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("TemperatureDayData(com.nortaro.coolring.room.table.TemperatureDayDataTb).\n Expected:\n", tableInfo16, "\n Found:\n", read16));
        }
        // BloodPressure has 17 columns: sixteen put plus avgSystolicPressure.
        HashMap<String, TableInfo.Column> hashMap17 = new HashMap<>(17);
        hashMap17.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap17.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap17.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap17.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap17.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap17.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // bpTime, diastolicPressure and systolicPressure are NOT NULL integers. Each row carries
        // both single readings and the min, max and average columns.
        hashMap17.put("bpTime", new TableInfo.Column("bpTime", "INTEGER", true, 0, null, 1));
        hashMap17.put("diastolicPressure", new TableInfo.Column("diastolicPressure", "INTEGER", true, 0, null, 1));
        hashMap17.put("systolicPressure", new TableInfo.Column("systolicPressure", "INTEGER", true, 0, null, 1));
        hashMap17.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        hashMap17.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1));
        hashMap17.put("minDiastolicPressure", new TableInfo.Column("minDiastolicPressure", "INTEGER", true, 0, null, 1));
        hashMap17.put("maxDiastolicPressure", new TableInfo.Column("maxDiastolicPressure", "INTEGER", true, 0, null, 1));
        hashMap17.put("avgDiastolicPressure", new TableInfo.Column("avgDiastolicPressure", "INTEGER", true, 0, null, 1));
        hashMap17.put("minSystolicPressure", new TableInfo.Column("minSystolicPressure", "INTEGER", true, 0, null, 1));
        hashMap17.put("maxSystolicPressure", new TableInfo.Column("maxSystolicPressure", "INTEGER", true, 0, null, 1));
        // avgSystolicPressure is the helper column, since the BloodPressure CREATE statement ends
        // with it.
        TableInfo tableInfo17 = new TableInfo("BloodPressure", hashMap17,
                AppHelpers.putColumnAndNewForeignKeys(hashMap17, "avgSystolicPressure", new TableInfo.Column("avgSystolicPressure", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read17 = TableInfo.read(supportSQLiteDatabase, "BloodPressure");
        // A BloodPressure mismatch is reported with the entity class BloodPressureTb.
        if (!tableInfo17.equals(read17)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("BloodPressure(com.nortaro.coolring.room.table.BloodPressureTb).\n Expected:\n", tableInfo17, "\n Found:\n", read17));
        }
        // BloodPressureDay has 17 columns: sixteen put plus creationTime.
        HashMap<String, TableInfo.Column> hashMap18 = new HashMap<>(17);
        hashMap18.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap18.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap18.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap18.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap18.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap18.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // bpDay, bpYear and bpMonth are separate NOT NULL integers, as in the other day tables.
        hashMap18.put("bpDay", new TableInfo.Column("bpDay", "INTEGER", true, 0, null, 1));
        hashMap18.put("bpYear", new TableInfo.Column("bpYear", "INTEGER", true, 0, null, 1));
        hashMap18.put("bpMonth", new TableInfo.Column("bpMonth", "INTEGER", true, 0, null, 1));
        hashMap18.put("minDiastolicPressure", new TableInfo.Column("minDiastolicPressure", "INTEGER", true, 0, null, 1));
        hashMap18.put("maxDiastolicPressure", new TableInfo.Column("maxDiastolicPressure", "INTEGER", true, 0, null, 1));
        hashMap18.put("avgDiastolicPressure", new TableInfo.Column("avgDiastolicPressure", "INTEGER", true, 0, null, 1));
        hashMap18.put("minSystolicPressure", new TableInfo.Column("minSystolicPressure", "INTEGER", true, 0, null, 1));
        hashMap18.put("maxSystolicPressure", new TableInfo.Column("maxSystolicPressure", "INTEGER", true, 0, null, 1));
        hashMap18.put("avgSystolicPressure", new TableInfo.Column("avgSystolicPressure", "INTEGER", true, 0, null, 1));
        hashMap18.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, 1));
        // creationTime is last in this CREATE statement and so goes through the helper, unlike
        // BloodPressure, where it is put directly.
        TableInfo tableInfo18 = new TableInfo("BloodPressureDay", hashMap18,
                AppHelpers.putColumnAndNewForeignKeys(hashMap18, "creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read18 = TableInfo.read(supportSQLiteDatabase, "BloodPressureDay");
        // A BloodPressureDay mismatch stops validation before the blood sugar tables.
        if (!tableInfo18.equals(read18)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("BloodPressureDay(com.nortaro.coolring.room.table.BloodPressureDayTb).\n Expected:\n", tableInfo18, "\n Found:\n", read18));
        }
        // BloodSugar has 25 columns: twenty-four put plus creationTime. A capacity of 25 rounds up
        // to 32 slots.
        HashMap<String, TableInfo.Column> hashMap19 = new HashMap<>(25);
        hashMap19.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap19.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap19.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap19.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap19.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap19.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        hashMap19.put("bsTime", new TableInfo.Column("bsTime", "INTEGER", true, 0, null, 1));
        hashMap19.put("bsValue", new TableInfo.Column("bsValue", "REAL", true, 0, null, 1));
        hashMap19.put("currentStatus", new TableInfo.Column("currentStatus", "INTEGER", true, 0, null, 1));
        hashMap19.put("drugStatus", new TableInfo.Column("drugStatus", "INTEGER", true, 0, null, 1));
        hashMap19.put("insulinUnit", new TableInfo.Column("insulinUnit", "REAL", true, 0, null, 1));
        // notes is nullable TEXT, placed among NOT NULL numeric columns. Column order does not
        // matter to the map.
        hashMap19.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        hashMap19.put("minBsValue", new TableInfo.Column("minBsValue", "REAL", true, 0, null, 1));
        hashMap19.put("maxBsValue", new TableInfo.Column("maxBsValue", "REAL", true, 0, null, 1));
        hashMap19.put("avgBsValue", new TableInfo.Column("avgBsValue", "REAL", true, 0, null, 1));
        hashMap19.put("reserveInt_1", new TableInfo.Column("reserveInt_1", "INTEGER", true, 0, null, 1));
        hashMap19.put("reserveInt_2", new TableInfo.Column("reserveInt_2", "INTEGER", true, 0, null, 1));
        hashMap19.put("reserveInt_3", new TableInfo.Column("reserveInt_3", "INTEGER", true, 0, null, 1));
        hashMap19.put("reserveFloat_1", new TableInfo.Column("reserveFloat_1", "REAL", true, 0, null, 1));
        hashMap19.put("reserveFloat_2", new TableInfo.Column("reserveFloat_2", "REAL", true, 0, null, 1));
        hashMap19.put("reserveFloat_3", new TableInfo.Column("reserveFloat_3", "REAL", true, 0, null, 1));
        // reserveStr_1 to reserveStr_3 are nullable TEXT, while the reserveInt and reserveFloat
        // slots above are NOT NULL numbers.
        hashMap19.put("reserveStr_1", new TableInfo.Column("reserveStr_1", "TEXT", false, 0, null, 1));
        hashMap19.put("reserveStr_2", new TableInfo.Column("reserveStr_2", "TEXT", false, 0, null, 1));
        hashMap19.put("reserveStr_3", new TableInfo.Column("reserveStr_3", "TEXT", false, 0, null, 1));
        // creationTime is last in the BloodSugar CREATE statement and goes through the helper.
        TableInfo tableInfo19 = new TableInfo("BloodSugar", hashMap19,
                AppHelpers.putColumnAndNewForeignKeys(hashMap19, "creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read19 = TableInfo.read(supportSQLiteDatabase, "BloodSugar");
        // Read by the exact name BloodSugar; BloodSugarDay is a separate table checked next.
        if (!tableInfo19.equals(read19)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("BloodSugar(com.nortaro.coolring.room.table.BloodSugarTb).\n Expected:\n", tableInfo19, "\n Found:\n", read19));
        }
        // BloodSugarDay has 27 columns: twenty-six put plus creationTime.
        HashMap<String, TableInfo.Column> hashMap20 = new HashMap<>(27);
        hashMap20.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap20.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap20.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap20.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap20.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap20.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // BloodSugarDay keeps every column of BloodSugar except bsTime and adds bsDay, bsYear and
        // bsMonth. That accounts for 27 columns against 25.
        hashMap20.put("bsDay", new TableInfo.Column("bsDay", "INTEGER", true, 0, null, 1));
        hashMap20.put("bsYear", new TableInfo.Column("bsYear", "INTEGER", true, 0, null, 1));
        hashMap20.put("bsMonth", new TableInfo.Column("bsMonth", "INTEGER", true, 0, null, 1));
        hashMap20.put("bsValue", new TableInfo.Column("bsValue", "REAL", true, 0, null, 1));
        hashMap20.put("currentStatus", new TableInfo.Column("currentStatus", "INTEGER", true, 0, null, 1));
        hashMap20.put("drugStatus", new TableInfo.Column("drugStatus", "INTEGER", true, 0, null, 1));
        hashMap20.put("insulinUnit", new TableInfo.Column("insulinUnit", "REAL", true, 0, null, 1));
        hashMap20.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        hashMap20.put("minBsValue", new TableInfo.Column("minBsValue", "REAL", true, 0, null, 1));
        hashMap20.put("maxBsValue", new TableInfo.Column("maxBsValue", "REAL", true, 0, null, 1));
        hashMap20.put("avgBsValue", new TableInfo.Column("avgBsValue", "REAL", true, 0, null, 1));
        hashMap20.put("reserveInt_1", new TableInfo.Column("reserveInt_1", "INTEGER", true, 0, null, 1));
        hashMap20.put("reserveInt_2", new TableInfo.Column("reserveInt_2", "INTEGER", true, 0, null, 1));
        hashMap20.put("reserveInt_3", new TableInfo.Column("reserveInt_3", "INTEGER", true, 0, null, 1));
        hashMap20.put("reserveFloat_1", new TableInfo.Column("reserveFloat_1", "REAL", true, 0, null, 1));
        hashMap20.put("reserveFloat_2", new TableInfo.Column("reserveFloat_2", "REAL", true, 0, null, 1));
        hashMap20.put("reserveFloat_3", new TableInfo.Column("reserveFloat_3", "REAL", true, 0, null, 1));
        hashMap20.put("reserveStr_1", new TableInfo.Column("reserveStr_1", "TEXT", false, 0, null, 1));
        hashMap20.put("reserveStr_2", new TableInfo.Column("reserveStr_2", "TEXT", false, 0, null, 1));
        hashMap20.put("reserveStr_3", new TableInfo.Column("reserveStr_3", "TEXT", false, 0, null, 1));
        // creationTime is again the helper column, last in the BloodSugarDay CREATE statement.
        TableInfo tableInfo20 = new TableInfo("BloodSugarDay", hashMap20,
                AppHelpers.putColumnAndNewForeignKeys(hashMap20, "creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read20 = TableInfo.read(supportSQLiteDatabase, "BloodSugarDay");
        // A BloodSugarDay mismatch is reported with the entity class BloodSugarDayTb.
        if (!tableInfo20.equals(read20)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("BloodSugarDay(com.nortaro.coolring.room.table.BloodSugarDayTb).\n Expected:\n", tableInfo20, "\n Found:\n", read20));
        }
        // DevTrain has 21 columns: twenty put plus reserveStr_3.
        HashMap<String, TableInfo.Column> hashMap21 = new HashMap<>(21);
        hashMap21.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap21.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap21.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap21.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap21.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap21.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        hashMap21.put("recordTime", new TableInfo.Column("recordTime", "INTEGER", true, 0, null, 1));
        // lamMinutes, hourlyActiveCount, lastActiveHour, trainingMinutes and updateTime are NOT
        // NULL integers. This table has updateTime and no uploadTime.
        hashMap21.put("lamMinutes", new TableInfo.Column("lamMinutes", "INTEGER", true, 0, null, 1));
        hashMap21.put("hourlyActiveCount", new TableInfo.Column("hourlyActiveCount", "INTEGER", true, 0, null, 1));
        hashMap21.put("lastActiveHour", new TableInfo.Column("lastActiveHour", "INTEGER", true, 0, null, 1));
        hashMap21.put("trainingMinutes", new TableInfo.Column("trainingMinutes", "INTEGER", true, 0, null, 1));
        hashMap21.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        hashMap21.put("reserveInt_1", new TableInfo.Column("reserveInt_1", "INTEGER", true, 0, null, 1));
        hashMap21.put("reserveInt_2", new TableInfo.Column("reserveInt_2", "INTEGER", true, 0, null, 1));
        hashMap21.put("reserveInt_3", new TableInfo.Column("reserveInt_3", "INTEGER", true, 0, null, 1));
        hashMap21.put("reserveFloat_1", new TableInfo.Column("reserveFloat_1", "REAL", true, 0, null, 1));
        hashMap21.put("reserveFloat_2", new TableInfo.Column("reserveFloat_2", "REAL", true, 0, null, 1));
        hashMap21.put("reserveFloat_3", new TableInfo.Column("reserveFloat_3", "REAL", true, 0, null, 1));
        hashMap21.put("reserveStr_1", new TableInfo.Column("reserveStr_1", "TEXT", false, 0, null, 1));
        hashMap21.put("reserveStr_2", new TableInfo.Column("reserveStr_2", "TEXT", false, 0, null, 1));
        // reserveStr_3 is nullable TEXT and last in the DevTrain CREATE statement, so it goes
        // through the helper.
        TableInfo tableInfo21 = new TableInfo("DevTrain", hashMap21,
                AppHelpers.putColumnAndNewForeignKeys(hashMap21, "reserveStr_3", new TableInfo.Column("reserveStr_3", "TEXT", false, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read21 = TableInfo.read(supportSQLiteDatabase, "DevTrain");
        // The label names the entity class DevTrainSportTb while the table is DevTrain. Only the
        // table name string affects matching; the class name is just text in the message.
        if (!tableInfo21.equals(read21)) {
            return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("DevTrain(com.nortaro.coolring.room.table.DevTrainSportTb).\n Expected:\n", tableInfo21, "\n Found:\n", read21));
        }
        // AiAnalyze has 19 columns: eighteen put plus reserve_8.
        HashMap<String, TableInfo.Column> hashMap22 = new HashMap<>(19);
        hashMap22.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap22.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        hashMap22.put("devMac", new TableInfo.Column("devMac", "TEXT", false, 0, null, 1));
        hashMap22.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, 1));
        hashMap22.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap22.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, 1));
        // focus, aiContent and language are nullable TEXT. createTime and updateTime are NOT NULL
        // integers.
        hashMap22.put("focus", new TableInfo.Column("focus", "TEXT", false, 0, null, 1));
        hashMap22.put("aiContent", new TableInfo.Column("aiContent", "TEXT", false, 0, null, 1));
        hashMap22.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        hashMap22.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        hashMap22.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        hashMap22.put("reserve_1", new TableInfo.Column("reserve_1", "TEXT", false, 0, null, 1));
        hashMap22.put("reserve_2", new TableInfo.Column("reserve_2", "TEXT", false, 0, null, 1));
        hashMap22.put("reserve_3", new TableInfo.Column("reserve_3", "TEXT", false, 0, null, 1));
        hashMap22.put("reserve_4", new TableInfo.Column("reserve_4", "TEXT", false, 0, null, 1));
        hashMap22.put("reserve_5", new TableInfo.Column("reserve_5", "INTEGER", true, 0, null, 1));
        hashMap22.put("reserve_6", new TableInfo.Column("reserve_6", "INTEGER", true, 0, null, 1));
        hashMap22.put("reserve_7", new TableInfo.Column("reserve_7", "INTEGER", true, 0, null, 1));
        // reserve_8 is last in the AiAnalyze CREATE statement and goes through the helper, the
        // same reserve layout as UserInfo.
        TableInfo tableInfo22 = new TableInfo("AiAnalyze", hashMap22,
                AppHelpers.putColumnAndNewForeignKeys(hashMap22, "reserve_8", new TableInfo.Column("reserve_8", "INTEGER", true, 0, null, 1), 0),
                new HashSet(0));
        TableInfo read22 = TableInfo.read(supportSQLiteDatabase, "AiAnalyze");
        // The last table inverts the test: reaching a match here means all 22 tables matched, so
        // it returns the valid result with no message.
        if (tableInfo22.equals(read22)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // Reached only when AiAnalyze alone differs, after the other 21 tables have matched.
        return new RoomOpenHelper.ValidationResult(false, AppHelpers.validationMessage("AiAnalyze(com.nortaro.coolring.room.table.AiAnalyzeTb).\n Expected:\n", tableInfo22, "\n Found:\n", read22));
    }

    /**
     * Used when Room rebuilds the file destructively. It drops all 22 entity tables, then tells
     * each callback through onDestructiveMigration. room_master_table is not dropped;
     * createAllTables overwrites its row afterwards.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF EXISTS lets this run against a file that lacks some of the tables without throwing.
        // The CREATE statements declare no REFERENCES clauses, so the drop order has no effect.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `HeartData`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `HeartDayData`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `BloodOxygen`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `BloodOxygenDay`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SleepData`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `DevSport`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `DevDaySport`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `DevMixSport`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `GpsPoint`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `GpsStepInfoPoint`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SleepDayData`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `HeartRvData`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `HeartRVDayData`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TemperatureData`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TemperatureDayData`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `BloodPressure`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `BloodPressureDay`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `BloodSugar`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `BloodSugarDay`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `DevTrain`");
        // AiAnalyze is dropped last, completing the same order used in createAllTables and
        // onValidateSchema.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AiAnalyze`");
        // unused read of MyDatabase_Impl's static field
        int version = MyDatabase_Impl.version;
        // Callbacks run only after all 22 drops, so each one sees a file with none of these
        // tables.
        MyDatabase_Impl roomDatabase = this.outerDatabase;
        // The same null check as onCreate lets a database without callbacks skip notification.
        List list = roomDatabase.mCallbacks;
        if (list != null) {
            int size = list.size();
            // The size is fixed before looping, as in onCreate, and each element is cast to
            // RoomDatabase.Callback.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) roomDatabase.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Builds the schema for a new file or after dropAllTables. CREATE TABLE IF NOT EXISTS skips
     * any table already present without looking at its columns; onValidateSchema catches such
     * differences. Each statement must agree column for column with its map there: NOT NULL on
     * every numeric column and none on TEXT columns.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Every table's _id is INTEGER PRIMARY KEY AUTOINCREMENT. SQLite tracks the highest id in
        // sqlite_sequence and does not hand out the id of a deleted row again.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `HeartData` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `heartDay` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `heartNumber` INTEGER NOT NULL, `sustainTime` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `avgHeart` INTEGER NOT NULL, `maxHeart` INTEGER NOT NULL, `minHeart` INTEGER NOT NULL, `count` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `HeartDayData` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `heartDay` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `heartYear` INTEGER NOT NULL, `heartMonth` INTEGER NOT NULL, `avgHeart` INTEGER NOT NULL, `maxHeart` INTEGER NOT NULL, `minHeart` INTEGER NOT NULL, `heartType` INTEGER NOT NULL, `count` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `BloodOxygen` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `boDate` INTEGER NOT NULL, `boHourTime` INTEGER NOT NULL, `boHour` INTEGER NOT NULL, `time` INTEGER NOT NULL, `boValue` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `boAverage` INTEGER NOT NULL, `minBo` INTEGER NOT NULL, `maxBo` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `BloodOxygenDay` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `boDay` INTEGER NOT NULL, `boYear` INTEGER NOT NULL, `boMonth` INTEGER NOT NULL, `minBoValue` INTEGER NOT NULL, `maxBoValue` INTEGER NOT NULL, `avgBoValue` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SleepData` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `sleepDay` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `sleepTime` INTEGER NOT NULL, `deepTime` INTEGER NOT NULL, `lightTime` INTEGER NOT NULL, `sleepDetail` TEXT, `uploadTime` INTEGER NOT NULL, `revivetimes` INTEGER NOT NULL, `movementTimes` INTEGER NOT NULL, `sleepDetailOriginal` TEXT)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `DevSport` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `startTime` INTEGER NOT NULL, `walkSteps` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `devTime` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL)");
        // sportDay is declared as TEXT with no NOT NULL, which is why its Column in
        // onValidateSchema has notNull false.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `DevDaySport` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `sportDay` TEXT, `sportDayTime` INTEGER NOT NULL, `sportMonth` INTEGER NOT NULL, `sportYear` INTEGER NOT NULL, `walkSteps` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `countSteps` INTEGER NOT NULL, `countDistance` INTEGER NOT NULL, `countCalories` INTEGER NOT NULL, `countDuration` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL)");
        // This is the widest statement, at 34 columns. maxHeart is declared REAL, and its
        // validation entry says the same.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `DevMixSport` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `sportType` INTEGER NOT NULL, `sportDate` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `count` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `speed` REAL NOT NULL, `avgHeart` INTEGER NOT NULL, `maxHeart` REAL NOT NULL, `maxSpeed` REAL NOT NULL, `uploadTime` INTEGER NOT NULL, `dataSources` INTEGER NOT NULL, `reserveInt_1` INTEGER NOT NULL, `reserveInt_2` INTEGER NOT NULL, `reserveInt_3` INTEGER NOT NULL, `reserveFloat_1` REAL NOT NULL, `reserveFloat_2` REAL NOT NULL, `reserveFloat_3` REAL NOT NULL, `countDistance` INTEGER NOT NULL, `countStep` INTEGER NOT NULL, `countDuration` INTEGER NOT NULL, `countCalorie` INTEGER NOT NULL, `countSport` INTEGER NOT NULL, `countDay` INTEGER NOT NULL, `sportMonth` INTEGER NOT NULL, `sportYear` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `GpsPoint` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `curTime` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `heart` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `altitude` REAL NOT NULL, `accuracy` REAL NOT NULL)");
        // time and type are quoted in backticks like every other name, so SQLite accepts them as
        // column names.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `GpsStepInfoPoint` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cadence` REAL NOT NULL, `pace` REAL NOT NULL, `stride` REAL NOT NULL, `uploadTime` INTEGER NOT NULL, `reserveInt_1` INTEGER NOT NULL, `reserveInt_2` INTEGER NOT NULL, `reserveInt_3` INTEGER NOT NULL, `reserveFloat_1` REAL NOT NULL, `reserveFloat_2` REAL NOT NULL, `reserveFloat_3` REAL NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SleepDayData` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `sleepDay` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `sleepTime` INTEGER NOT NULL, `deepTime` INTEGER NOT NULL, `lightTime` INTEGER NOT NULL, `wakeupTime` INTEGER NOT NULL, `revivetimes` INTEGER NOT NULL, `sleepDetail` TEXT, `uploadTime` INTEGER NOT NULL, `sleepYear` INTEGER NOT NULL, `sleepMonth` INTEGER NOT NULL, `movementTimes` INTEGER NOT NULL, `countSleepTime` INTEGER NOT NULL, `countDeepTime` INTEGER NOT NULL, `countLightTime` INTEGER NOT NULL, `countWakeupTime` INTEGER NOT NULL, `countRevivetimes` INTEGER NOT NULL, `countMovementTimes` INTEGER NOT NULL)");
        // The reserve_1 to reserve_4 slots are declared as bare TEXT and reserve_5 to reserve_8 as
        // INTEGER NOT NULL, matching their Column entries.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `email` TEXT, `headIcon` TEXT, `nickName` TEXT, `sex` INTEGER NOT NULL, `birthYear` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `token` TEXT, `userType` INTEGER NOT NULL, `account` TEXT, `accountType` TEXT, `password` TEXT, `creationTime` INTEGER NOT NULL, `reserve_1` TEXT, `reserve_2` TEXT, `reserve_3` TEXT, `reserve_4` TEXT, `reserve_5` INTEGER NOT NULL, `reserve_6` INTEGER NOT NULL, `reserve_7` INTEGER NOT NULL, `reserve_8` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `HeartRvData` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `heartRVDay` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `heartRvNumber` INTEGER NOT NULL, `heartRvRomNumber` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `pressureNumber` INTEGER NOT NULL, `avgHeartRv` INTEGER NOT NULL, `maxHeartRv` INTEGER NOT NULL, `minHeartRv` INTEGER NOT NULL, `count` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `avgPressure` INTEGER NOT NULL, `maxPressure` INTEGER NOT NULL, `minPressure` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `HeartRVDayData` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `heartRvDay` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `heartRvYear` INTEGER NOT NULL, `heartRvMonth` INTEGER NOT NULL, `avgHeartRv` INTEGER NOT NULL, `maxHeartRv` INTEGER NOT NULL, `minHeartRv` INTEGER NOT NULL, `heartRvType` INTEGER NOT NULL, `count` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TemperatureData` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `measureDay` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `tempYear` INTEGER NOT NULL, `tempMonth` INTEGER NOT NULL, `tempValue` REAL NOT NULL, `fahrenheitValue` REAL NOT NULL, `dataSource` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `tempAverage` REAL NOT NULL, `fahrenheitAverage` REAL NOT NULL, `minTempValue` REAL NOT NULL, `maxTempValue` REAL NOT NULL, `minFahrenheitValue` REAL NOT NULL, `maxFahrenheitValue` REAL NOT NULL, `count` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TemperatureDayData` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `measureDay` INTEGER NOT NULL, `tempYear` INTEGER NOT NULL, `tempMonth` INTEGER NOT NULL, `tempValue` REAL NOT NULL, `fahrenheitValue` REAL NOT NULL, `minTempValue` REAL NOT NULL, `maxTempValue` REAL NOT NULL, `minFahrenheitValue` REAL NOT NULL, `maxFahrenheitValue` REAL NOT NULL, `uploadTime` INTEGER NOT NULL, `tempAverage` REAL NOT NULL, `fahrenheitAverage` REAL NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `BloodPressure` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `bpTime` INTEGER NOT NULL, `diastolicPressure` INTEGER NOT NULL, `systolicPressure` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `minDiastolicPressure` INTEGER NOT NULL, `maxDiastolicPressure` INTEGER NOT NULL, `avgDiastolicPressure` INTEGER NOT NULL, `minSystolicPressure` INTEGER NOT NULL, `maxSystolicPressure` INTEGER NOT NULL, `avgSystolicPressure` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `BloodPressureDay` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `bpDay` INTEGER NOT NULL, `bpYear` INTEGER NOT NULL, `bpMonth` INTEGER NOT NULL, `minDiastolicPressure` INTEGER NOT NULL, `maxDiastolicPressure` INTEGER NOT NULL, `avgDiastolicPressure` INTEGER NOT NULL, `minSystolicPressure` INTEGER NOT NULL, `maxSystolicPressure` INTEGER NOT NULL, `avgSystolicPressure` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `BloodSugar` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `bsTime` INTEGER NOT NULL, `bsValue` REAL NOT NULL, `currentStatus` INTEGER NOT NULL, `drugStatus` INTEGER NOT NULL, `insulinUnit` REAL NOT NULL, `notes` TEXT, `minBsValue` REAL NOT NULL, `maxBsValue` REAL NOT NULL, `avgBsValue` REAL NOT NULL, `reserveInt_1` INTEGER NOT NULL, `reserveInt_2` INTEGER NOT NULL, `reserveInt_3` INTEGER NOT NULL, `reserveFloat_1` REAL NOT NULL, `reserveFloat_2` REAL NOT NULL, `reserveFloat_3` REAL NOT NULL, `reserveStr_1` TEXT, `reserveStr_2` TEXT, `reserveStr_3` TEXT, `creationTime` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `BloodSugarDay` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `bsDay` INTEGER NOT NULL, `bsYear` INTEGER NOT NULL, `bsMonth` INTEGER NOT NULL, `bsValue` REAL NOT NULL, `currentStatus` INTEGER NOT NULL, `drugStatus` INTEGER NOT NULL, `insulinUnit` REAL NOT NULL, `notes` TEXT, `minBsValue` REAL NOT NULL, `maxBsValue` REAL NOT NULL, `avgBsValue` REAL NOT NULL, `reserveInt_1` INTEGER NOT NULL, `reserveInt_2` INTEGER NOT NULL, `reserveInt_3` INTEGER NOT NULL, `reserveFloat_1` REAL NOT NULL, `reserveFloat_2` REAL NOT NULL, `reserveFloat_3` REAL NOT NULL, `reserveStr_1` TEXT, `reserveStr_2` TEXT, `reserveStr_3` TEXT, `creationTime` INTEGER NOT NULL)");
        // DevTrain ends with three nullable reserveStr columns, and the last of them is the one
        // routed through the helper during validation.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `DevTrain` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `recordTime` INTEGER NOT NULL, `lamMinutes` INTEGER NOT NULL, `hourlyActiveCount` INTEGER NOT NULL, `lastActiveHour` INTEGER NOT NULL, `trainingMinutes` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `reserveInt_1` INTEGER NOT NULL, `reserveInt_2` INTEGER NOT NULL, `reserveInt_3` INTEGER NOT NULL, `reserveFloat_1` REAL NOT NULL, `reserveFloat_2` REAL NOT NULL, `reserveFloat_3` REAL NOT NULL, `reserveStr_1` TEXT, `reserveStr_2` TEXT, `reserveStr_3` TEXT)");
        // AiAnalyze is the last entity table created, matching its position as the final check in
        // onValidateSchema.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AiAnalyze` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `devMac` TEXT, `devId` TEXT, `customerId` TEXT, `bleName` TEXT, `focus` TEXT, `aiContent` TEXT, `language` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `reserve_1` TEXT, `reserve_2` TEXT, `reserve_3` TEXT, `reserve_4` TEXT, `reserve_5` INTEGER NOT NULL, `reserve_6` INTEGER NOT NULL, `reserve_7` INTEGER NOT NULL, `reserve_8` INTEGER NOT NULL)");
        // Room's own bookkeeping table. It is created outside the entity list and is not dropped
        // by dropAllTables.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity hash in a single row. INSERT OR REPLACE on the fixed id
        // overwrites that row instead of adding a second one when this runs again after a
        // destructive rebuild. RoomOpenHelper reads the stored value on later opens and rejects a
        // file whose hash differs from the one it was given, so this literal has to stay equal to
        // that hash.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9af667ad066734f897077c155f9dc638')");
    }

    /**
     * Runs on every open, after any create or migration steps have finished.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // roomDatabase and outerDatabase refer to the same object in this method; both names are
        // used below.
        MyDatabase_Impl roomDatabase = this.outerDatabase;
        // unused read of MyDatabase_Impl's static field
        int version = MyDatabase_Impl.version;
        // The connection is stored before the invalidation tracker is set up and before callbacks
        // run, so both already see outerDatabase pointing at this connection.
        roomDatabase.mDatabase = supportSQLiteDatabase;
        // The tracker is set up with the connection that was just stored, on each open rather than
        // once at creation.
        this.outerDatabase.internalInitInvalidationTracker(supportSQLiteDatabase);
        // Callbacks get onOpen last, once mDatabase and the tracker are in place. The null check
        // again covers a database built without callbacks.
        List list = this.outerDatabase.mCallbacks;
        if (list != null) {
            int size = list.size();
            // As in onCreate, the count is fixed before looping and each element is cast to
            // RoomDatabase.Callback before onOpen is called with this connection.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) this.outerDatabase.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }
}
