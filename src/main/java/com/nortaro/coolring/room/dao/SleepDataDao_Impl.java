/*
 * Stores and reads sleep records through Room in two SQLite tables. SleepData holds single sleep
 * sessions; SleepDayData holds per-day records with extra wakeup, year, month and count columns.
 * The constructor builds four statement adapters that copy an entity's fields into numbered
 * placeholders, and each insert or update method runs one adapter inside its own transaction, so a
 * failed write is rolled back. Each read method binds its arguments into a pooled RoomSQLiteQuery,
 * runs it on the calling thread, copies every column into a new entity, then closes the cursor and
 * returns the statement to the pool. Every query accepts rows whose userId equals the given one or
 * is empty, so rows saved without a user appear for any user.
 */
package com.nortaro.coolring.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state beyond the database and the four write adapters, all set once in the constructor
 * and never reassigned. Every read method builds its own statement per call, so reads share
 * nothing but the database.
 */
public final class SleepDataDao_Impl implements SleepDataDao {
  /**
   * Shared by every member: the adapters prepare their statements against it, and all transactions
   * and queries run on it.
   */
  private final RoomDatabase db;

  /**
   * Writes one SleepData row; only insertSleep uses it.
   */
  private final EntityInsertionAdapter<SleepDataTb> insertionAdapterOfSleepDataTb;

  /**
   * Writes one SleepDayData row; only insertSleepDay uses it.
   */
  private final EntityInsertionAdapter<SleepDayDataTb> insertionAdapterOfSleepDayDataTb;

  /**
   * Rewrites one SleepData row chosen by its _id; only updateSleep uses it.
   */
  private final EntityDeletionOrUpdateAdapter<SleepDataTb> updateAdapterOfSleepDataTb;

  /**
   * Rewrites one SleepDayData row chosen by its _id; only updateSleepDay uses it.
   */
  private final EntityDeletionOrUpdateAdapter<SleepDayDataTb> updateAdapterOfSleepDayDataTb;

  /**
   * Only builds the adapters and does not touch the database. Each adapter takes its SQL text from
   * createQuery when it prepares its statement, and its bind method must fill placeholders in
   * exactly the order that text lists the columns.
   */
  public SleepDataDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfSleepDataTb = new EntityInsertionAdapter<SleepDataTb>(__db) {
      @Override
      public String createQuery() {
        // Lists seventeen columns whose order fixes the bind indices below. nullif(?, 0) stores
        // NULL instead of an _id of 0, so an entity left at 0 lets SQLite pick the key if _id is
        // an integer primary key, while a nonzero _id is written as given. OR ABORT makes a key or
        // constraint clash throw, and the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `SleepData` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`sleepDay`,`startTime`,`endTime`,`sleepTime`,`deepTime`,`lightTime`,`sleepDetail`,`uploadTime`,`revivetimes`,`movementTimes`,`sleepDetailOriginal`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDataTb value) {
        // Binding 0 here is how a caller asks for a new key, because the SQL turns 0 into NULL.
        stmt.bindLong(1, value._id);
        // bindString does not take null, so each nullable string is bound as NULL explicitly. The
        // same test repeats for devMac, devId, customerId and bleName at indices 3 to 6.
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.devMac == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.devMac);
        }
        if (value.devId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.devId);
        }
        if (value.customerId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.customerId);
        }
        if (value.bleName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.bleName);
        }
        // Numeric fields come through getters and are bound with bindLong. Indices 7 to 12 follow
        // the column list: sleepDay, startTime, endTime, sleepTime, deepTime, lightTime.
        stmt.bindLong(7, value.getSleepDay());
        stmt.bindLong(8, value.getStartTime());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getSleepTime());
        stmt.bindLong(11, value.getDeepTime());
        stmt.bindLong(12, value.getLightTime());
        // sleepDetail is the only nullable text among the timing fields and sits at index 13 in
        // this table.
        if (value.getSleepDetail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSleepDetail());
        }
        // Indices 14 to 16 follow the SQL order uploadTime, revivetimes, movementTimes. Changing
        // only the SQL or only these calls would put values into the wrong columns without any
        // error.
        stmt.bindLong(14, value.getUploadTime());
        stmt.bindLong(15, value.getRevivetimes());
        stmt.bindLong(16, value.getMovementTimes());
        // sleepDetailOriginal is the last placeholder, 17, and may be NULL.
        if (value.getSleepDetailOriginal() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSleepDetailOriginal());
        }
      }
    };
    this.insertionAdapterOfSleepDayDataTb = new EntityInsertionAdapter<SleepDayDataTb>(__db) {
      @Override
      public String createQuery() {
        // Lists twenty-five columns. wakeupTime sits at 13 and sleepDetail at 15, unlike SleepData
        // where sleepDetail is 13, so the bind calls below cannot be copied between the two
        // adapters. The six count columns come last, 20 to 25, and _id gets the same nullif
        // handling as in SleepData.
        return "INSERT OR ABORT INTO `SleepDayData` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`sleepDay`,`startTime`,`endTime`,`sleepTime`,`deepTime`,`lightTime`,`wakeupTime`,`revivetimes`,`sleepDetail`,`uploadTime`,`sleepYear`,`sleepMonth`,`movementTimes`,`countSleepTime`,`countDeepTime`,`countLightTime`,`countWakeupTime`,`countRevivetimes`,`countMovementTimes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDayDataTb value) {
        // An _id of 0 becomes NULL in the SQL, the same rule as the SleepData insert.
        stmt.bindLong(1, value._id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.devMac == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.devMac);
        }
        if (value.devId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.devId);
        }
        if (value.customerId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.customerId);
        }
        if (value.bleName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.bleName);
        }
        // Indices 7 to 12 hold the same six timing fields as in SleepData.
        stmt.bindLong(7, value.getSleepDay());
        stmt.bindLong(8, value.getStartTime());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getSleepTime());
        stmt.bindLong(11, value.getDeepTime());
        stmt.bindLong(12, value.getLightTime());
        // wakeupTime and revivetimes take 13 and 14 here, which pushes sleepDetail to 15.
        stmt.bindLong(13, value.getWakeupTime());
        stmt.bindLong(14, value.getRevivetimes());
        // A null sleepDetail is bound as NULL, because bindString rejects null.
        if (value.getSleepDetail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSleepDetail());
        }
        stmt.bindLong(16, value.getUploadTime());
        // sleepYear and sleepMonth, 17 and 18, are stored as written. The month queries below
        // filter on them, so their numbering must match what those callers pass.
        stmt.bindLong(17, value.getSleepYear());
        stmt.bindLong(18, value.getSleepMonth());
        stmt.bindLong(19, value.getMovementTimes());
        // The six count fields fill 20 to 25 in the order sleep, deep, light, wakeup, revive,
        // movement, matching the column list.
        stmt.bindLong(20, value.getCountSleepTime());
        stmt.bindLong(21, value.getCountDeepTime());
        stmt.bindLong(22, value.getCountLightTime());
        stmt.bindLong(23, value.getCountWakeupTime());
        stmt.bindLong(24, value.getCountRevivetimes());
        stmt.bindLong(25, value.getCountMovementTimes());
      }
    };
    this.updateAdapterOfSleepDataTb = new EntityDeletionOrUpdateAdapter<SleepDataTb>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including _id, and picks the row by _id, so the key appears twice and
        // placeholder 18 repeats it. There is no nullif here: an _id of 0 is matched as 0. If no
        // row has that _id, nothing changes and the caller gets 0. OR ABORT makes a constraint
        // clash throw.
        return "UPDATE OR ABORT `SleepData` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`sleepDay` = ?,`startTime` = ?,`endTime` = ?,`sleepTime` = ?,`deepTime` = ?,`lightTime` = ?,`sleepDetail` = ?,`uploadTime` = ?,`revivetimes` = ?,`movementTimes` = ?,`sleepDetailOriginal` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDataTb value) {
        // Placeholder 1 rewrites _id with its current value; the key used to find the row is bound
        // again at 18.
        stmt.bindLong(1, value._id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.devMac == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.devMac);
        }
        if (value.devId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.devId);
        }
        if (value.customerId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.customerId);
        }
        if (value.bleName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.bleName);
        }
        stmt.bindLong(7, value.getSleepDay());
        stmt.bindLong(8, value.getStartTime());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getSleepTime());
        stmt.bindLong(11, value.getDeepTime());
        stmt.bindLong(12, value.getLightTime());
        if (value.getSleepDetail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSleepDetail());
        }
        stmt.bindLong(14, value.getUploadTime());
        stmt.bindLong(15, value.getRevivetimes());
        stmt.bindLong(16, value.getMovementTimes());
        if (value.getSleepDetailOriginal() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSleepDetailOriginal());
        }
        // The WHERE key must be bound last because its placeholder is the final one in the SQL.
        stmt.bindLong(18, value._id);
      }
    };
    this.updateAdapterOfSleepDayDataTb = new EntityDeletionOrUpdateAdapter<SleepDayDataTb>(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the SleepData update, with twenty-five SET placeholders and the WHERE
        // key at 26. The column order matches the SleepDayData insert, so indices 1 to 25 line up
        // with that adapter.
        return "UPDATE OR ABORT `SleepDayData` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`sleepDay` = ?,`startTime` = ?,`endTime` = ?,`sleepTime` = ?,`deepTime` = ?,`lightTime` = ?,`wakeupTime` = ?,`revivetimes` = ?,`sleepDetail` = ?,`uploadTime` = ?,`sleepYear` = ?,`sleepMonth` = ?,`movementTimes` = ?,`countSleepTime` = ?,`countDeepTime` = ?,`countLightTime` = ?,`countWakeupTime` = ?,`countRevivetimes` = ?,`countMovementTimes` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDayDataTb value) {
        // _id at 1 rewrites the key with itself; the lookup copy is bound at 26.
        stmt.bindLong(1, value._id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.devMac == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.devMac);
        }
        if (value.devId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.devId);
        }
        if (value.customerId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.customerId);
        }
        if (value.bleName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.bleName);
        }
        stmt.bindLong(7, value.getSleepDay());
        stmt.bindLong(8, value.getStartTime());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getSleepTime());
        stmt.bindLong(11, value.getDeepTime());
        stmt.bindLong(12, value.getLightTime());
        stmt.bindLong(13, value.getWakeupTime());
        stmt.bindLong(14, value.getRevivetimes());
        if (value.getSleepDetail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSleepDetail());
        }
        stmt.bindLong(16, value.getUploadTime());
        stmt.bindLong(17, value.getSleepYear());
        stmt.bindLong(18, value.getSleepMonth());
        stmt.bindLong(19, value.getMovementTimes());
        stmt.bindLong(20, value.getCountSleepTime());
        stmt.bindLong(21, value.getCountDeepTime());
        stmt.bindLong(22, value.getCountLightTime());
        stmt.bindLong(23, value.getCountWakeupTime());
        stmt.bindLong(24, value.getCountRevivetimes());
        stmt.bindLong(25, value.getCountMovementTimes());
        // The row to change is found by this trailing _id, the last placeholder in the SQL.
        stmt.bindLong(26, value._id);
      }
    };
  }

  /**
   * Room's check throws if this blocking write runs while a suspending transaction is in progress.
   * The insert runs in its own transaction: if insertAndReturnId throws, for example on an OR
   * ABORT conflict, setTransactionSuccessful is skipped and endTransaction in finally rolls back.
   * It returns the SQLite row id of the new row. When _id was 0, that is the key SQLite chose, and
   * this method does not copy it back into sleepDataTb.
   */
  @Override
  public long insertSleep(final SleepDataTb sleepDataTb) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertionAdapterOfSleepDataTb.insertAndReturnId(sleepDataTb);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertSleepDay(final SleepDayDataTb sleepDayDataTb) {
    // Blocking calls are not allowed inside a suspending transaction; this check throws in that
    // case.
    db.assertNotSuspendingTransaction();
    // Wraps one insert so that an exception leaves the table unchanged.
    db.beginTransaction();
    try {
      // Returns the new row id. An entity passed with _id 0 keeps 0 in memory, and the caller must
      // use this return value to learn the assigned key.
      long _result = insertionAdapterOfSleepDayDataTb.insertAndReturnId(sleepDayDataTb);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure. Without setTransactionSuccessful having run, it rolls the
      // insert back.
      db.endTransaction();
    }
  }

  /**
   * handle runs the UPDATE once and returns the number of rows it changed, which is 0 when no row
   * has the entity's _id. The count starts at 0 and is added to, so an exception inside handle
   * leaves nothing committed, because setTransactionSuccessful is never reached.
   */
  @Override
  public int updateSleep(final SleepDataTb sleepDataTb) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      int _total = 0;
      _total +=updateAdapterOfSleepDataTb.handle(sleepDataTb);
      db.setTransactionSuccessful();
      // 0 tells the caller that no row matched the _id, not that the update failed.
      return _total;
    } finally {
      // Commits when marked successful and rolls back otherwise; the finally makes sure the
      // transaction is always closed.
      db.endTransaction();
    }
  }

  /**
   * Works like updateSleep on SleepDayData: one UPDATE in a transaction, returning the rows
   * changed, or 0 when the _id is absent.
   */
  @Override
  public int updateSleepDay(final SleepDayDataTb sleepDayDataTb) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      int _total = 0;
      // handle binds all twenty-six placeholders through the adapter and runs the statement once.
      _total +=updateAdapterOfSleepDayDataTb.handle(sleepDayDataTb);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the sessions on one device whose endTime falls in a half-open window, oldest end
   * first. Filtering on endTime means a session that starts before the window but ends inside it
   * is included.
   */
  @Override
  public List<SleepDataTb> getSleepDayList(final long startTime, final long endTime,
      final String userId, final String devMac) {
    // The window is half-open: with startTime 1000 and endTime 2000, a session ending at 1000 is
    // included and one ending at 2000 is not, so back-to-back windows never return the same row
    // twice. A null devMac binds NULL, which equals nothing in SQL, so the list comes back empty.
    final String _sql = "SELECT * FROM SleepData WHERE (userId = ? OR userId ='') AND devMac =? AND endTime >= ? AND endTime < ? ORDER BY endTime ASC";
    // Takes a pooled statement with room for four arguments; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null userId binds NULL. Because userId = NULL is never true, only rows with an empty
    // userId then match.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    _argIndex = 3;
    // Placeholders 3 and 4 are the lower and upper endTime bounds, in the order they appear in the
    // SQL.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    db.assertNotSuspendingTransaction();
    // Runs on the calling thread. false asks DBUtil not to copy the cursor, so the cursor stays
    // open on the database until it is closed below; null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow throws
      // if a name is missing, so a renamed column fails at once instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfSleepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
      final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
      final int _cursorIndexOfSleepDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetail");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "revivetimes");
      final int _cursorIndexOfMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "movementTimes");
      final int _cursorIndexOfSleepDetailOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetailOriginal");
      // Sized from the row count. The list is empty, never null, when nothing matches.
      final List<SleepDataTb> _result = new ArrayList<SleepDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDataTb _item;
        _item = new SleepDataTb();
        // Key and string fields are assigned directly; the remaining fields go through setters.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setSleepDay(_cursor.getLong(_cursorIndexOfSleepDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        // Durations and counts are read with getInt, and the time columns above with getLong. A
        // NULL numeric column reads as 0.
        _item.setSleepTime(_cursor.getInt(_cursorIndexOfSleepTime));
        _item.setDeepTime(_cursor.getInt(_cursorIndexOfDeepTime));
        _item.setLightTime(_cursor.getInt(_cursorIndexOfLightTime));
        // getString gives null for a NULL column, so both detail strings may come back null.
        _item.setSleepDetail(_cursor.getString(_cursorIndexOfSleepDetail));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setRevivetimes(_cursor.getInt(_cursorIndexOfRevivetimes));
        _item.setMovementTimes(_cursor.getInt(_cursorIndexOfMovementTimes));
        _item.setSleepDetailOriginal(_cursor.getString(_cursorIndexOfSleepDetailOriginal));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when a column lookup or read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every session for one device from a given sleepDay onward, sorted by endTime rather
   * than by sleepDay.
   */
  @Override
  public List<SleepDataTb> querySleepByDay(final long sleepDay, final String userId,
      final String devMac) {
    // Lower bound only: sleepDay 5 returns days 5, 6, 7 and later, with no upper limit. The
    // placeholders run userId, sleepDay, devMac, which is not the parameter order, so the binds
    // below follow the SQL.
    final String _sql = "SELECT * FROM SleepData WHERE (userId = ? OR userId ='') AND sleepDay >= ? AND devMac =? ORDER BY endTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // sleepDay is the second placeholder even though it is the first parameter.
    _statement.bindLong(_argIndex, sleepDay);
    _argIndex = 3;
    // A null devMac matches no row and gives an empty list.
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfSleepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
      final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
      final int _cursorIndexOfSleepDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetail");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "revivetimes");
      final int _cursorIndexOfMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "movementTimes");
      final int _cursorIndexOfSleepDetailOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetailOriginal");
      // Rows are turned into entities the same way as in getSleepDayList.
      final List<SleepDataTb> _result = new ArrayList<SleepDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDataTb _item;
        _item = new SleepDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setSleepDay(_cursor.getLong(_cursorIndexOfSleepDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setSleepTime(_cursor.getInt(_cursorIndexOfSleepTime));
        _item.setDeepTime(_cursor.getInt(_cursorIndexOfDeepTime));
        _item.setLightTime(_cursor.getInt(_cursorIndexOfLightTime));
        _item.setSleepDetail(_cursor.getString(_cursorIndexOfSleepDetail));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setRevivetimes(_cursor.getInt(_cursorIndexOfRevivetimes));
        _item.setMovementTimes(_cursor.getInt(_cursorIndexOfMovementTimes));
        _item.setSleepDetailOriginal(_cursor.getString(_cursorIndexOfSleepDetailOriginal));
        _result.add(_item);
      }
      // Empty list when no rows match, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all sessions for a user on every device, newest startTime first, with no time limit.
   */
  @Override
  public List<SleepDataTb> querySleepDataAll(final String userId) {
    // No device filter: rows from every devMac appear, plus rows with an empty userId. The OR
    // needs no parentheses because it is the whole condition.
    final String _sql = "SELECT * FROM SleepData WHERE userId = ? OR userId ='' ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With null, userId = NULL is never true, so only rows with an empty userId are returned.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfSleepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
      final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
      final int _cursorIndexOfSleepDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetail");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "revivetimes");
      final int _cursorIndexOfMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "movementTimes");
      final int _cursorIndexOfSleepDetailOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetailOriginal");
      // The whole result is read into memory at once, one entity per row.
      final List<SleepDataTb> _result = new ArrayList<SleepDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDataTb _item;
        _item = new SleepDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setSleepDay(_cursor.getLong(_cursorIndexOfSleepDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setSleepTime(_cursor.getInt(_cursorIndexOfSleepTime));
        _item.setDeepTime(_cursor.getInt(_cursorIndexOfDeepTime));
        _item.setLightTime(_cursor.getInt(_cursorIndexOfLightTime));
        _item.setSleepDetail(_cursor.getString(_cursorIndexOfSleepDetail));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setRevivetimes(_cursor.getInt(_cursorIndexOfRevivetimes));
        _item.setMovementTimes(_cursor.getInt(_cursorIndexOfMovementTimes));
        _item.setSleepDetailOriginal(_cursor.getString(_cursorIndexOfSleepDetailOriginal));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every per-day record for one user and device, newest startTime first.
   */
  @Override
  public List<SleepDayDataTb> querySleepDayAll(final String userId, final String devMac) {
    // Both userId and devMac are required to match, apart from rows with an empty userId. A null
    // devMac returns an empty list.
    final String _sql = "SELECT * FROM SleepDayData WHERE (userId = ? OR userId ='') AND devMac =? ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfSleepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
      final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
      // SleepDayData adds wakeupTime, sleepYear, sleepMonth and six count columns, read here as
      // stored, with no summing.
      final int _cursorIndexOfWakeupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupTime");
      final int _cursorIndexOfRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "revivetimes");
      final int _cursorIndexOfSleepDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetail");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfSleepYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepYear");
      final int _cursorIndexOfSleepMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepMonth");
      final int _cursorIndexOfMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "movementTimes");
      final int _cursorIndexOfCountSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countSleepTime");
      final int _cursorIndexOfCountDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countDeepTime");
      final int _cursorIndexOfCountLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countLightTime");
      final int _cursorIndexOfCountWakeupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countWakeupTime");
      final int _cursorIndexOfCountRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "countRevivetimes");
      final int _cursorIndexOfCountMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "countMovementTimes");
      // One entity per stored row, in the SQL's order.
      final List<SleepDayDataTb> _result = new ArrayList<SleepDayDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDayDataTb _item;
        _item = new SleepDayDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setSleepDay(_cursor.getLong(_cursorIndexOfSleepDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setSleepTime(_cursor.getInt(_cursorIndexOfSleepTime));
        _item.setDeepTime(_cursor.getInt(_cursorIndexOfDeepTime));
        _item.setLightTime(_cursor.getInt(_cursorIndexOfLightTime));
        _item.setWakeupTime(_cursor.getInt(_cursorIndexOfWakeupTime));
        _item.setRevivetimes(_cursor.getInt(_cursorIndexOfRevivetimes));
        _item.setSleepDetail(_cursor.getString(_cursorIndexOfSleepDetail));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setSleepYear(_cursor.getInt(_cursorIndexOfSleepYear));
        _item.setSleepMonth(_cursor.getInt(_cursorIndexOfSleepMonth));
        _item.setMovementTimes(_cursor.getInt(_cursorIndexOfMovementTimes));
        _item.setCountSleepTime(_cursor.getInt(_cursorIndexOfCountSleepTime));
        _item.setCountDeepTime(_cursor.getInt(_cursorIndexOfCountDeepTime));
        _item.setCountLightTime(_cursor.getInt(_cursorIndexOfCountLightTime));
        _item.setCountWakeupTime(_cursor.getInt(_cursorIndexOfCountWakeupTime));
        _item.setCountRevivetimes(_cursor.getInt(_cursorIndexOfCountRevivetimes));
        _item.setCountMovementTimes(_cursor.getInt(_cursorIndexOfCountMovementTimes));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the one session with the latest endTime for the user, on any device.
   */
  @Override
  public SleepDataTb queryLastSleepDetail(final String userId) {
    // Limit 1 with endTime DESC keeps only the latest session. There is no device filter, so it
    // can come from any devMac. If two rows share the latest endTime, SQLite picks one of them.
    final String _sql = "SELECT * FROM SleepData WHERE (userId = ? OR userId ='') ORDER BY endTime DESC Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId narrows the search to rows with an empty userId.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfSleepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
      final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
      final int _cursorIndexOfSleepDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetail");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "revivetimes");
      final int _cursorIndexOfMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "movementTimes");
      final int _cursorIndexOfSleepDetailOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetailOriginal");
      final SleepDataTb _result;
      // moveToFirst is false on an empty result, so the method returns null when there is no
      // session. Callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new SleepDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setSleepDay(_cursor.getLong(_cursorIndexOfSleepDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setSleepTime(_cursor.getInt(_cursorIndexOfSleepTime));
        _result.setDeepTime(_cursor.getInt(_cursorIndexOfDeepTime));
        _result.setLightTime(_cursor.getInt(_cursorIndexOfLightTime));
        _result.setSleepDetail(_cursor.getString(_cursorIndexOfSleepDetail));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setRevivetimes(_cursor.getInt(_cursorIndexOfRevivetimes));
        _result.setMovementTimes(_cursor.getInt(_cursorIndexOfMovementTimes));
        _result.setSleepDetailOriginal(_cursor.getString(_cursorIndexOfSleepDetailOriginal));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the latest session that ended at or before myday, on any device, or null.
   */
  @Override
  public SleepDataTb queryLastSleepDetail2(final long myday, final String userId) {
    // The bound is inclusive: a session ending exactly at myday is chosen. myday is compared with
    // endTime, so it must use the same unit as the stored endTime.
    final String _sql = "SELECT * FROM SleepData WHERE (userId = ? OR userId ='') AND endTime <= ? ORDER BY endTime DESC Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // myday is the second placeholder, after userId.
    _statement.bindLong(_argIndex, myday);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfSleepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
      final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
      final int _cursorIndexOfSleepDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetail");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "revivetimes");
      final int _cursorIndexOfMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "movementTimes");
      final int _cursorIndexOfSleepDetailOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetailOriginal");
      final SleepDataTb _result;
      // Reads the single row if one exists.
      if(_cursor.moveToFirst()) {
        _result = new SleepDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setSleepDay(_cursor.getLong(_cursorIndexOfSleepDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setSleepTime(_cursor.getInt(_cursorIndexOfSleepTime));
        _result.setDeepTime(_cursor.getInt(_cursorIndexOfDeepTime));
        _result.setLightTime(_cursor.getInt(_cursorIndexOfLightTime));
        _result.setSleepDetail(_cursor.getString(_cursorIndexOfSleepDetail));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setRevivetimes(_cursor.getInt(_cursorIndexOfRevivetimes));
        _result.setMovementTimes(_cursor.getInt(_cursorIndexOfMovementTimes));
        _result.setSleepDetailOriginal(_cursor.getString(_cursorIndexOfSleepDetailOriginal));
      } else {
        // null when every session ends after myday, or when the user has none.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one per-day record per distinct sleepDay within a given year and month for one device,
   * in ascending day order.
   */
  @Override
  public List<SleepDayDataTb> queryByMonthDayList(final int year, final int month,
      final String userId, final String devMac) {
    // Filters on the stored sleepYear and sleepMonth columns rather than on a time range. GROUP BY
    // sleepDay keeps one row per day. With SELECT * and no aggregate, SQLite takes each group's
    // columns from one of its rows without saying which, so when a day has two records only one of
    // them comes back.
    final String _sql = "SELECT * FROM SleepDayData WHERE sleepYear = ? AND sleepMonth = ? AND (userId = ? OR userId ='') AND devMac =? GROUP BY sleepDay ORDER BY sleepDay ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // year and month must use the same numbering as the stored sleepYear and sleepMonth; this code
    // does no conversion.
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // devMac is the fourth placeholder, after year, month and userId.
    _argIndex = 4;
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfSleepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
      final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
      final int _cursorIndexOfWakeupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupTime");
      final int _cursorIndexOfRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "revivetimes");
      final int _cursorIndexOfSleepDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetail");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfSleepYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepYear");
      final int _cursorIndexOfSleepMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepMonth");
      final int _cursorIndexOfMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "movementTimes");
      final int _cursorIndexOfCountSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countSleepTime");
      final int _cursorIndexOfCountDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countDeepTime");
      final int _cursorIndexOfCountLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countLightTime");
      final int _cursorIndexOfCountWakeupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countWakeupTime");
      final int _cursorIndexOfCountRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "countRevivetimes");
      final int _cursorIndexOfCountMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "countMovementTimes");
      // Holds at most one entity per distinct sleepDay because of the grouping.
      final List<SleepDayDataTb> _result = new ArrayList<SleepDayDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDayDataTb _item;
        _item = new SleepDayDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setSleepDay(_cursor.getLong(_cursorIndexOfSleepDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setSleepTime(_cursor.getInt(_cursorIndexOfSleepTime));
        _item.setDeepTime(_cursor.getInt(_cursorIndexOfDeepTime));
        _item.setLightTime(_cursor.getInt(_cursorIndexOfLightTime));
        _item.setWakeupTime(_cursor.getInt(_cursorIndexOfWakeupTime));
        _item.setRevivetimes(_cursor.getInt(_cursorIndexOfRevivetimes));
        _item.setSleepDetail(_cursor.getString(_cursorIndexOfSleepDetail));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setSleepYear(_cursor.getInt(_cursorIndexOfSleepYear));
        _item.setSleepMonth(_cursor.getInt(_cursorIndexOfSleepMonth));
        _item.setMovementTimes(_cursor.getInt(_cursorIndexOfMovementTimes));
        _item.setCountSleepTime(_cursor.getInt(_cursorIndexOfCountSleepTime));
        _item.setCountDeepTime(_cursor.getInt(_cursorIndexOfCountDeepTime));
        _item.setCountLightTime(_cursor.getInt(_cursorIndexOfCountLightTime));
        _item.setCountWakeupTime(_cursor.getInt(_cursorIndexOfCountWakeupTime));
        _item.setCountRevivetimes(_cursor.getInt(_cursorIndexOfCountRevivetimes));
        _item.setCountMovementTimes(_cursor.getInt(_cursorIndexOfCountMovementTimes));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row per month of a year, carrying sums over that month's per-day records.
   */
  @Override
  public List<SleepDayDataTb> querySleepYearForMonth(final int year, final String userId) {
    // Collapses a year into one row per month. SUM adds the sleep, deep, light and wakeup times
    // and the movement and revive counts over the month's rows: two days in month 3 with sleepTime
    // 400 and 350 give countSleepTime 750. There is no devMac filter, so every device's days
    // count. Months with no rows are missing rather than zero. Non-summed columns such as _id and
    // sleepDay come from one row of the month.
    final String _sql = "SELECT * ,SUM(sleepTime) AS countSleepTime , SUM(deepTime) AS countDeepTime , SUM(lightTime) AS countLightTime , SUM(wakeupTime) AS countWakeupTime , SUM(movementTimes) AS countMovementTimes , SUM(revivetimes) AS countRevivetimes FROM SleepDayData WHERE sleepYear = ? AND (userId = ? OR userId ='') GROUP BY sleepMonth ORDER BY sleepMonth ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Only year and userId are bound; the grouping happens entirely in SQL.
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfSleepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
      final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
      final int _cursorIndexOfWakeupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupTime");
      final int _cursorIndexOfRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "revivetimes");
      final int _cursorIndexOfSleepDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetail");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfSleepYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepYear");
      final int _cursorIndexOfSleepMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepMonth");
      final int _cursorIndexOfMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "movementTimes");
      // SELECT * also returns the stored count columns, so the result has two columns named
      // countSleepTime, and likewise for the other counts. Which of the two a name lookup returns
      // is decided by the cursor.
      final int _cursorIndexOfCountSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countSleepTime");
      final int _cursorIndexOfCountDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countDeepTime");
      final int _cursorIndexOfCountLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countLightTime");
      final int _cursorIndexOfCountWakeupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countWakeupTime");
      final int _cursorIndexOfCountRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "countRevivetimes");
      final int _cursorIndexOfCountMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "countMovementTimes");
      // These names are the same as in the six lookups above, so on the same cursor they give the
      // same indices.
      final int _cursorIndexOfCountSleepTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countSleepTime");
      final int _cursorIndexOfCountDeepTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countDeepTime");
      final int _cursorIndexOfCountLightTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countLightTime");
      final int _cursorIndexOfCountWakeupTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countWakeupTime");
      final int _cursorIndexOfCountMovementTimes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countMovementTimes");
      final int _cursorIndexOfCountRevivetimes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countRevivetimes");
      // One entity per month that has data, in ascending sleepMonth order.
      final List<SleepDayDataTb> _result = new ArrayList<SleepDayDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDayDataTb _item;
        _item = new SleepDayDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setSleepDay(_cursor.getLong(_cursorIndexOfSleepDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        // sleepTime, deepTime and the other plain fields hold one day's values from the month, not
        // totals; the totals are in the count fields.
        _item.setSleepTime(_cursor.getInt(_cursorIndexOfSleepTime));
        _item.setDeepTime(_cursor.getInt(_cursorIndexOfDeepTime));
        _item.setLightTime(_cursor.getInt(_cursorIndexOfLightTime));
        _item.setWakeupTime(_cursor.getInt(_cursorIndexOfWakeupTime));
        _item.setRevivetimes(_cursor.getInt(_cursorIndexOfRevivetimes));
        _item.setSleepDetail(_cursor.getString(_cursorIndexOfSleepDetail));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setSleepYear(_cursor.getInt(_cursorIndexOfSleepYear));
        _item.setSleepMonth(_cursor.getInt(_cursorIndexOfSleepMonth));
        _item.setMovementTimes(_cursor.getInt(_cursorIndexOfMovementTimes));
        // The count setters read the columns that the lookups above resolved to.
        _item.setCountSleepTime(_cursor.getInt(_cursorIndexOfCountSleepTime));
        _item.setCountDeepTime(_cursor.getInt(_cursorIndexOfCountDeepTime));
        _item.setCountLightTime(_cursor.getInt(_cursorIndexOfCountLightTime));
        _item.setCountWakeupTime(_cursor.getInt(_cursorIndexOfCountWakeupTime));
        _item.setCountRevivetimes(_cursor.getInt(_cursorIndexOfCountRevivetimes));
        _item.setCountMovementTimes(_cursor.getInt(_cursorIndexOfCountMovementTimes));
        // The second pass reads the same indices, so each count field ends with the value from its
        // name's column. Movement and revive are set in the SQL's alias order here.
        _item.setCountSleepTime(_cursor.getInt(_cursorIndexOfCountSleepTime_1));
        _item.setCountDeepTime(_cursor.getInt(_cursorIndexOfCountDeepTime_1));
        _item.setCountLightTime(_cursor.getInt(_cursorIndexOfCountLightTime_1));
        _item.setCountWakeupTime(_cursor.getInt(_cursorIndexOfCountWakeupTime_1));
        _item.setCountMovementTimes(_cursor.getInt(_cursorIndexOfCountMovementTimes_1));
        _item.setCountRevivetimes(_cursor.getInt(_cursorIndexOfCountRevivetimes_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one per-day record for each sleepDay in an inclusive range, for one user and device,
   * in ascending day order.
   */
  @Override
  public List<SleepDayDataTb> getSleepWeekList(final String userId, final String devMac,
      final long startDay, final long endDay) {
    // Both ends are inclusive: startDay 10 and endDay 16 cover days 10 through 16, seven values,
    // with one row per day because of GROUP BY sleepDay. Unlike queryByMonthDayList, this ranges
    // on sleepDay itself, so a range can cross month boundaries.
    final String _sql = "SELECT * FROM SleepDayData WHERE (userId = ? OR userId ='')  AND devMac =? AND sleepDay >= ? AND sleepDay <= ? GROUP BY sleepDay ORDER BY sleepDay ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    _argIndex = 3;
    // The lower bound binds at 3 and the upper at 4; swapping them gives an empty result.
    _statement.bindLong(_argIndex, startDay);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDay);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfSleepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
      final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
      final int _cursorIndexOfWakeupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupTime");
      final int _cursorIndexOfRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "revivetimes");
      final int _cursorIndexOfSleepDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetail");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfSleepYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepYear");
      final int _cursorIndexOfSleepMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepMonth");
      final int _cursorIndexOfMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "movementTimes");
      final int _cursorIndexOfCountSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countSleepTime");
      final int _cursorIndexOfCountDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countDeepTime");
      final int _cursorIndexOfCountLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countLightTime");
      final int _cursorIndexOfCountWakeupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countWakeupTime");
      final int _cursorIndexOfCountRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "countRevivetimes");
      final int _cursorIndexOfCountMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "countMovementTimes");
      // Days with no stored record are missing, so the list can have fewer entries than there are
      // days in the range.
      final List<SleepDayDataTb> _result = new ArrayList<SleepDayDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDayDataTb _item;
        _item = new SleepDayDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setSleepDay(_cursor.getLong(_cursorIndexOfSleepDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setSleepTime(_cursor.getInt(_cursorIndexOfSleepTime));
        _item.setDeepTime(_cursor.getInt(_cursorIndexOfDeepTime));
        _item.setLightTime(_cursor.getInt(_cursorIndexOfLightTime));
        _item.setWakeupTime(_cursor.getInt(_cursorIndexOfWakeupTime));
        _item.setRevivetimes(_cursor.getInt(_cursorIndexOfRevivetimes));
        _item.setSleepDetail(_cursor.getString(_cursorIndexOfSleepDetail));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setSleepYear(_cursor.getInt(_cursorIndexOfSleepYear));
        _item.setSleepMonth(_cursor.getInt(_cursorIndexOfSleepMonth));
        _item.setMovementTimes(_cursor.getInt(_cursorIndexOfMovementTimes));
        _item.setCountSleepTime(_cursor.getInt(_cursorIndexOfCountSleepTime));
        _item.setCountDeepTime(_cursor.getInt(_cursorIndexOfCountDeepTime));
        _item.setCountLightTime(_cursor.getInt(_cursorIndexOfCountLightTime));
        _item.setCountWakeupTime(_cursor.getInt(_cursorIndexOfCountWakeupTime));
        _item.setCountRevivetimes(_cursor.getInt(_cursorIndexOfCountRevivetimes));
        _item.setCountMovementTimes(_cursor.getInt(_cursorIndexOfCountMovementTimes));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the per-day record for one exact sleepDay, user and device, or returns null.
   */
  @Override
  public SleepDayDataTb quryBySleepDay(final String userId, final String devMac,
      final long startDay) {
    // Exact match on sleepDay. There is no ORDER BY or LIMIT, so if several rows share the day,
    // moveToFirst picks whichever row SQLite returns first.
    final String _sql = "SELECT * FROM SleepDayData WHERE sleepDay = ? AND (userId = ? OR userId ='') AND devMac =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // startDay binds first because sleepDay = ? leads the SQL, even though it is the last
    // parameter.
    _statement.bindLong(_argIndex, startDay);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfSleepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
      final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
      final int _cursorIndexOfWakeupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupTime");
      final int _cursorIndexOfRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "revivetimes");
      final int _cursorIndexOfSleepDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetail");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfSleepYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepYear");
      final int _cursorIndexOfSleepMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepMonth");
      final int _cursorIndexOfMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "movementTimes");
      final int _cursorIndexOfCountSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countSleepTime");
      final int _cursorIndexOfCountDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countDeepTime");
      final int _cursorIndexOfCountLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countLightTime");
      final int _cursorIndexOfCountWakeupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countWakeupTime");
      final int _cursorIndexOfCountRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "countRevivetimes");
      final int _cursorIndexOfCountMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "countMovementTimes");
      final SleepDayDataTb _result;
      // Reads only the first row; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SleepDayDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setSleepDay(_cursor.getLong(_cursorIndexOfSleepDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setSleepTime(_cursor.getInt(_cursorIndexOfSleepTime));
        _result.setDeepTime(_cursor.getInt(_cursorIndexOfDeepTime));
        _result.setLightTime(_cursor.getInt(_cursorIndexOfLightTime));
        _result.setWakeupTime(_cursor.getInt(_cursorIndexOfWakeupTime));
        _result.setRevivetimes(_cursor.getInt(_cursorIndexOfRevivetimes));
        _result.setSleepDetail(_cursor.getString(_cursorIndexOfSleepDetail));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setSleepYear(_cursor.getInt(_cursorIndexOfSleepYear));
        _result.setSleepMonth(_cursor.getInt(_cursorIndexOfSleepMonth));
        _result.setMovementTimes(_cursor.getInt(_cursorIndexOfMovementTimes));
        _result.setCountSleepTime(_cursor.getInt(_cursorIndexOfCountSleepTime));
        _result.setCountDeepTime(_cursor.getInt(_cursorIndexOfCountDeepTime));
        _result.setCountLightTime(_cursor.getInt(_cursorIndexOfCountLightTime));
        _result.setCountWakeupTime(_cursor.getInt(_cursorIndexOfCountWakeupTime));
        _result.setCountRevivetimes(_cursor.getInt(_cursorIndexOfCountRevivetimes));
        _result.setCountMovementTimes(_cursor.getInt(_cursorIndexOfCountMovementTimes));
      } else {
        // null when that day has no record, or when devMac is null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This overload is told apart by its leading long. It reads SleepData rather than SleepDayData
   * and matches one session whose endTime equals the given value exactly.
   */
  @Override
  public SleepDataTb quryBySleepDay(final long endTime, final String userId,
      final String devMac) {
    // Matches on endTime, not sleepDay, despite the method's name. Placeholders run endTime,
    // userId, devMac.
    final String _sql = "SELECT * from SleepData where endTime = ? and (userId = ? OR userId ='') AND devMac =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // endTime must equal the stored value exactly; a value off by any amount finds nothing.
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfSleepDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
      final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
      final int _cursorIndexOfSleepDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetail");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfRevivetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "revivetimes");
      final int _cursorIndexOfMovementTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "movementTimes");
      final int _cursorIndexOfSleepDetailOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetailOriginal");
      final SleepDataTb _result;
      // Takes the first matching row only; with no ORDER BY, duplicates on endTime give an
      // unspecified one.
      if(_cursor.moveToFirst()) {
        _result = new SleepDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setSleepDay(_cursor.getLong(_cursorIndexOfSleepDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setSleepTime(_cursor.getInt(_cursorIndexOfSleepTime));
        _result.setDeepTime(_cursor.getInt(_cursorIndexOfDeepTime));
        _result.setLightTime(_cursor.getInt(_cursorIndexOfLightTime));
        _result.setSleepDetail(_cursor.getString(_cursorIndexOfSleepDetail));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setRevivetimes(_cursor.getInt(_cursorIndexOfRevivetimes));
        _result.setMovementTimes(_cursor.getInt(_cursorIndexOfMovementTimes));
        _result.setSleepDetailOriginal(_cursor.getString(_cursorIndexOfSleepDetailOriginal));
      } else {
        // null when no session on that device ends at exactly endTime.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
