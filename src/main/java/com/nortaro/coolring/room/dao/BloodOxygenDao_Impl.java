/*
 * Stores and reads blood-oxygen readings in the `BloodOxygen` SQLite table through Room, turning
 * each row into a `BloodOxygenTb` and back. Writes go through two adapters built once in the
 * constructor: an insertion adapter for new rows and an update adapter keyed on `_id`. Each is
 * wrapped in its own transaction. Reads bind their arguments into a pooled `RoomSQLiteQuery`, run
 * it on the shared `RoomDatabase`, and copy every column into a new `BloodOxygenTb`. A `finally`
 * block closes the cursor and releases the query on every path. Most reads accept rows whose
 * `userId` is the empty string as well as rows for the given user, and two of them add
 * `AVG`/`MIN`/`MAX` of `boValue` per day or per hour.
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

import com.nortaro.coolring.room.table.BloodOxygenTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements `BloodOxygenDao` against one `RoomDatabase`; every method runs synchronously on the
 * calling thread and blocks until SQLite returns.
 */
public final class BloodOxygenDao_Impl implements BloodOxygenDao {
  /**
   * Database every query and transaction in this class goes through; it is also handed to both
   * adapters, so all work shares its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Turns a `BloodOxygenTb` into one INSERT; it is built once and reused by `insertBloodOxygen`.
   */
  private final EntityInsertionAdapter<BloodOxygenTb> __insertionAdapterOfBloodOxygenTb;

  /**
   * Turns a `BloodOxygenTb` into one UPDATE matched on its `_id`; only `updateBloodOxygen` uses
   * it.
   */
  private final EntityDeletionOrUpdateAdapter<BloodOxygenTb> __updateAdapterOfBloodOxygenTb;

  /**
   * Wires both adapters to the given database; no SQL runs until a DAO method is called.
   */
  public BloodOxygenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodOxygenTb = new EntityInsertionAdapter<BloodOxygenTb>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` sends an `_id` of 0 as NULL, so a new object that never received a key
        // lets the table assign one instead of storing a literal 0. OR ABORT makes a constraint
        // conflict fail the statement with an exception rather than replace or skip the row.
        return "INSERT OR ABORT INTO `BloodOxygen` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`boDate`,`boHourTime`,`boHour`,`time`,`boValue`,`uploadTime`,`creationTime`,`boAverage`,`minBo`,`maxBo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodOxygenTb value) {
        // Placeholder positions follow the column list in the INSERT text one for one (1 is `_id`,
        // 16 is `maxBo`), so adding or reordering a column means changing the SQL and these
        // indexes together.
        stmt.bindLong(1, value._id);
        // Each nullable string is bound as SQL NULL when absent; passing null to `bindString` is
        // not done.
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
        // Numeric fields go through getters and are always bound as integers, so a default of 0 is
        // stored as 0, never as NULL.
        stmt.bindLong(7, value.getBoDate());
        stmt.bindLong(8, value.getBoHourTime());
        stmt.bindLong(9, value.getBoHour());
        stmt.bindLong(10, value.getTime());
        stmt.bindLong(11, value.getBoValue());
        stmt.bindLong(12, value.getUploadTime());
        stmt.bindLong(13, value.getCreationTime());
        stmt.bindLong(14, value.getBoAverage());
        stmt.bindLong(15, value.getMinBo());
        stmt.bindLong(16, value.getMaxBo());
      }
    };
    this.__updateAdapterOfBloodOxygenTb = new EntityDeletionOrUpdateAdapter<BloodOxygenTb>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all 16 columns, `_id` included, on the row whose `_id` equals the object's own
        // `_id`; OR ABORT turns a constraint conflict into an exception.
        return "UPDATE OR ABORT `BloodOxygen` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`boDate` = ?,`boHourTime` = ?,`boHour` = ?,`time` = ?,`boValue` = ?,`uploadTime` = ?,`creationTime` = ?,`boAverage` = ?,`minBo` = ?,`maxBo` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodOxygenTb value) {
        // Positions 1–16 mirror the SET list in order, the same binding the insert uses.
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
        stmt.bindLong(7, value.getBoDate());
        stmt.bindLong(8, value.getBoHourTime());
        stmt.bindLong(9, value.getBoHour());
        stmt.bindLong(10, value.getTime());
        stmt.bindLong(11, value.getBoValue());
        stmt.bindLong(12, value.getUploadTime());
        stmt.bindLong(13, value.getCreationTime());
        stmt.bindLong(14, value.getBoAverage());
        stmt.bindLong(15, value.getMinBo());
        stmt.bindLong(16, value.getMaxBo());
        // Position 17 feeds the WHERE clause, so the object's current `_id` picks the row. An
        // `_id` with no matching row updates nothing.
        stmt.bindLong(17, value._id);
      }
    };
  }

  @Override
  public List<BloodOxygenTb> getBloodOxygenDayList(long timeStart, long timeEnd, String userId,
      String devMac) {
    // The window is half-open. With timeStart=1000 and timeEnd=2000, a row at time 1000 is
    // included and one at 2000 is not. Rows whose userId is '' match any user, and the newest rows
    // come first.
    final String _sql = "SELECT * FROM BloodOxygen WHERE time >= ? AND time < ? AND (userId = ? OR userId ='') AND devMac =?  ORDER BY time DESC";
    // Takes a pooled statement with 4 slots; it must be given back with `release()` once the
    // cursor is done, which the `finally` below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeEnd);
    _argIndex = 3;
    // A null userId binds NULL, and `userId = NULL` is never true in SQL, so only rows with userId
    // '' can then match.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    // A null devMac binds NULL, and `devMac = NULL` never holds, so the result is then always an
    // empty list.
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    // Guards against running this blocking query inside a coroutine transaction on the wrong
    // thread.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // here, so the result set must contain all 16 table columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "boDate");
      final int _cursorIndexOfBoHourTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boHourTime");
      final int _cursorIndexOfBoHour = CursorUtil.getColumnIndexOrThrow(_cursor, "boHour");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "boValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfBoAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "boAverage");
      final int _cursorIndexOfMinBo = CursorUtil.getColumnIndexOrThrow(_cursor, "minBo");
      final int _cursorIndexOfMaxBo = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBo");
      // Sized to the row count up front; no matching rows gives an empty list, never null.
      final List<BloodOxygenTb> _result = new ArrayList<BloodOxygenTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodOxygenTb _item;
        _item = new BloodOxygenTb();
        // `_id` is read as an int, so the key range on this path is that of a Java int.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        // Each column is written through the matching setter, in the same order the adapters bind
        // them.
        _item.setBoDate(_cursor.getLong(_cursorIndexOfBoDate));
        _item.setBoHourTime(_cursor.getLong(_cursorIndexOfBoHourTime));
        _item.setBoHour(_cursor.getInt(_cursorIndexOfBoHour));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setBoValue(_cursor.getInt(_cursorIndexOfBoValue));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
        _item.setBoAverage(_cursor.getInt(_cursorIndexOfBoAverage));
        _item.setMinBo(_cursor.getInt(_cursorIndexOfMinBo));
        _item.setMaxBo(_cursor.getInt(_cursorIndexOfMaxBo));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns both resources on success and on
      // any exception thrown while reading.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BloodOxygenTb> getBoByHourCount(String userId, long time, String devMac) {
    // One output row per distinct `boHourTime` on the given `boDate`, in ascending hour order. The
    // aggregates cover every matching reading in that hour: readings of 96 and 98 give an average
    // of 97, a minimum of 96 and a maximum of 98. The other columns come from `SELECT *` and take
    // their values from one row of the group.
    final String _sql = "SELECT *,AVG(boValue) AS boAverage ,MIN(boValue) minBo ,MAX(boValue) maxBo FROM BloodOxygen WHERE (userId = ? OR userId ='') AND devMac =? AND boDate = ? GROUP BY boHourTime ORDER BY boHourTime ASC";
    // Three slots, bound below in the order userId, devMac, boDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As in the other queries, a null userId leaves only rows with userId '' able to match, and a
    // null devMac matches nothing.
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
    // The `time` argument is bound against `boDate`, so callers pass a day value here, not a
    // timestamp.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "boDate");
      final int _cursorIndexOfBoHourTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boHourTime");
      final int _cursorIndexOfBoHour = CursorUtil.getColumnIndexOrThrow(_cursor, "boHour");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "boValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfBoAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "boAverage");
      final int _cursorIndexOfMinBo = CursorUtil.getColumnIndexOrThrow(_cursor, "minBo");
      final int _cursorIndexOfMaxBo = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBo");
      // The three aggregate names are looked up a second time; each lookup returns whichever
      // column index the cursor gives for that name.
      final int _cursorIndexOfBoAverage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "boAverage");
      final int _cursorIndexOfMinBo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minBo");
      final int _cursorIndexOfMaxBo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBo");
      // Holds one element per hour group; a day with no readings gives an empty list.
      final List<BloodOxygenTb> _result = new ArrayList<BloodOxygenTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodOxygenTb _item;
        _item = new BloodOxygenTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setBoDate(_cursor.getLong(_cursorIndexOfBoDate));
        _item.setBoHourTime(_cursor.getLong(_cursorIndexOfBoHourTime));
        _item.setBoHour(_cursor.getInt(_cursorIndexOfBoHour));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setBoValue(_cursor.getInt(_cursorIndexOfBoValue));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
        // The aggregate setters run once from the first lookups and again from the second.
        _item.setBoAverage(_cursor.getInt(_cursorIndexOfBoAverage));
        _item.setMinBo(_cursor.getInt(_cursorIndexOfMinBo));
        _item.setMaxBo(_cursor.getInt(_cursorIndexOfMaxBo));
        // These later calls overwrite the values just set, so the object keeps whatever the second
        // set of indexes reads. `getInt` turns a fractional average into an integer.
        _item.setBoAverage(_cursor.getInt(_cursorIndexOfBoAverage1));
        _item.setMinBo(_cursor.getInt(_cursorIndexOfMinBo1));
        _item.setMaxBo(_cursor.getInt(_cursorIndexOfMaxBo1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one reading and returns the new row id from SQLite.
   */
  @Override
  public long insertBloodOxygen(BloodOxygenTb bloodOxygenTb) {
    // Same coroutine-transaction guard as the reads; it must come before `beginTransaction`.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint conflict under OR ABORT throws here, so the transaction is never marked
      // successful and nothing is committed.
      long _result = __insertionAdapterOfBloodOxygenTb.insertAndReturnId(bloodOxygenTb);
      // Only reached when the insert succeeded; without this call `endTransaction` would roll the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise; it runs on
      // every exit path.
      __db.endTransaction();
    }
  }

  @Override
  public List<BloodOxygenTb> queryBloodOxygenAll() {
    // Returns every row of every user and device, newest first; the statement has no placeholders,
    // so it is acquired with 0 slots.
    final String _sql = "SELECT * FROM BloodOxygen ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "boDate");
      final int _cursorIndexOfBoHourTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boHourTime");
      final int _cursorIndexOfBoHour = CursorUtil.getColumnIndexOrThrow(_cursor, "boHour");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "boValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfBoAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "boAverage");
      final int _cursorIndexOfMinBo = CursorUtil.getColumnIndexOrThrow(_cursor, "minBo");
      final int _cursorIndexOfMaxBo = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBo");
      // The whole table is loaded into memory in one pass; an empty table gives an empty list.
      final List<BloodOxygenTb> _result = new ArrayList<BloodOxygenTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodOxygenTb _item;
        _item = new BloodOxygenTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setBoDate(_cursor.getLong(_cursorIndexOfBoDate));
        _item.setBoHourTime(_cursor.getLong(_cursorIndexOfBoHourTime));
        _item.setBoHour(_cursor.getInt(_cursorIndexOfBoHour));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setBoValue(_cursor.getInt(_cursorIndexOfBoValue));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
        _item.setBoAverage(_cursor.getInt(_cursorIndexOfBoAverage));
        _item.setMinBo(_cursor.getInt(_cursorIndexOfMinBo));
        _item.setMaxBo(_cursor.getInt(_cursorIndexOfMaxBo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one daily summary, or null when the day has no matching readings.
   */
  @Override
  public BloodOxygenTb queryBloodOxygenByCount(String userId, long boDate, String devMac) {
    // Because `boDate` is fixed by the WHERE clause, at most one group can exist. The aggregates
    // span all of that day's readings, for example 95, 97 and 99 average to 97 with minimum 95 and
    // maximum 99. With no matching rows, the GROUP BY yields no rows at all.
    final String _sql = "SELECT *,AVG(boValue) AS boAverage ,MIN(boValue) minBo ,MAX(boValue) maxBo FROM BloodOxygen WHERE (userId = ? OR userId ='') AND devMac =? AND boDate = ? GROUP BY boDate ORDER BY boDate DESC LIMIT 1";
    // Three slots, bound as userId, devMac, boDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    // The day value must match the stored `boDate` exactly; nothing is rounded here.
    _statement.bindLong(_argIndex, boDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "boDate");
      final int _cursorIndexOfBoHourTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boHourTime");
      final int _cursorIndexOfBoHour = CursorUtil.getColumnIndexOrThrow(_cursor, "boHour");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "boValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfBoAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "boAverage");
      final int _cursorIndexOfMinBo = CursorUtil.getColumnIndexOrThrow(_cursor, "minBo");
      final int _cursorIndexOfMaxBo = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBo");
      // Second lookup of the aggregate names, used by the final three setters, as in the hourly
      // query.
      final int _cursorIndexOfBoAverage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "boAverage");
      final int _cursorIndexOfMinBo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minBo");
      final int _cursorIndexOfMaxBo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBo");
      final BloodOxygenTb _result;
      // `moveToFirst` fails on an empty result, which sends control to the null branch.
      if (_cursor.moveToFirst()) {
        _result = new BloodOxygenTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setBoDate(_cursor.getLong(_cursorIndexOfBoDate));
        _result.setBoHourTime(_cursor.getLong(_cursorIndexOfBoHourTime));
        _result.setBoHour(_cursor.getInt(_cursorIndexOfBoHour));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setBoValue(_cursor.getInt(_cursorIndexOfBoValue));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
        _result.setBoAverage(_cursor.getInt(_cursorIndexOfBoAverage));
        _result.setMinBo(_cursor.getInt(_cursorIndexOfMinBo));
        _result.setMaxBo(_cursor.getInt(_cursorIndexOfMaxBo));
        // These overwrite the three aggregate fields set just above with the values read from the
        // second lookups.
        _result.setBoAverage(_cursor.getInt(_cursorIndexOfBoAverage1));
        _result.setMinBo(_cursor.getInt(_cursorIndexOfMinBo1));
        _result.setMaxBo(_cursor.getInt(_cursorIndexOfMaxBo1));
      } else {
        // No group means no readings for that user, device and day; callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one reading by exact `time`, user and device, returning null when none exists.
   */
  @Override
  public BloodOxygenTb queryBloodOxygenDay(String userId, long time, String devMac) {
    // Unlike the other filtered queries, there is no `userId = ''` alternative here, so only rows
    // stored under this exact user match. With no ORDER BY, several rows sharing the same time
    // leave the choice of which one comes back to SQLite.
    final String _sql = "SELECT * FROM BloodOxygen WHERE time = ? AND userId = ? AND devMac =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bind order follows the SQL text: time, then userId, then devMac.
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    // A null userId binds NULL, which no row can equal, so the method then always returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // A null devMac likewise guarantees a null result.
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "boDate");
      final int _cursorIndexOfBoHourTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boHourTime");
      final int _cursorIndexOfBoHour = CursorUtil.getColumnIndexOrThrow(_cursor, "boHour");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "boValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfBoAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "boAverage");
      final int _cursorIndexOfMinBo = CursorUtil.getColumnIndexOrThrow(_cursor, "minBo");
      final int _cursorIndexOfMaxBo = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBo");
      final BloodOxygenTb _result;
      // Only the first row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new BloodOxygenTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setBoDate(_cursor.getLong(_cursorIndexOfBoDate));
        _result.setBoHourTime(_cursor.getLong(_cursorIndexOfBoHourTime));
        _result.setBoHour(_cursor.getInt(_cursorIndexOfBoHour));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setBoValue(_cursor.getInt(_cursorIndexOfBoValue));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
        _result.setBoAverage(_cursor.getInt(_cursorIndexOfBoAverage));
        _result.setMinBo(_cursor.getInt(_cursorIndexOfMinBo));
        _result.setMaxBo(_cursor.getInt(_cursorIndexOfMaxBo));
      } else {
        // Null signals that no reading has this exact time for this user and device.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single newest reading for the user, or null when no row matches.
   */
  @Override
  public BloodOxygenTb queryLastBloodOxygenData(String userId) {
    // There is no device filter. Rows with userId '' also count, so the newest empty-user row wins
    // if it is later than the user's own newest row.
    final String _sql = "SELECT * FROM BloodOxygen WHERE userId = ? or userId ='' ORDER BY time DESC LIMIT 1";
    // One slot, filled with the user id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, so only rows with userId '' can match.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "boDate");
      final int _cursorIndexOfBoHourTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boHourTime");
      final int _cursorIndexOfBoHour = CursorUtil.getColumnIndexOrThrow(_cursor, "boHour");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "boValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfBoAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "boAverage");
      final int _cursorIndexOfMinBo = CursorUtil.getColumnIndexOrThrow(_cursor, "minBo");
      final int _cursorIndexOfMaxBo = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBo");
      final BloodOxygenTb _result;
      // With ORDER BY time DESC LIMIT 1, the first row is the one with the largest `time`.
      if (_cursor.moveToFirst()) {
        _result = new BloodOxygenTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setBoDate(_cursor.getLong(_cursorIndexOfBoDate));
        _result.setBoHourTime(_cursor.getLong(_cursorIndexOfBoHourTime));
        _result.setBoHour(_cursor.getInt(_cursorIndexOfBoHour));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setBoValue(_cursor.getInt(_cursorIndexOfBoValue));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
        _result.setBoAverage(_cursor.getInt(_cursorIndexOfBoAverage));
        _result.setMinBo(_cursor.getInt(_cursorIndexOfMinBo));
        _result.setMaxBo(_cursor.getInt(_cursorIndexOfMaxBo));
      } else {
        // An empty table, or no row for this user or an empty user, gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes every field of the given object over the row with the same `_id` and returns how many
   * rows changed: 1 on a match, 0 when no row has that id.
   */
  @Override
  public int updateBloodOxygen(BloodOxygenTb bloodOxygenTb) {
    // Guard against blocking inside a coroutine transaction, checked before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` binds the object and runs the UPDATE, returning the affected-row count; a
      // constraint conflict throws and skips the success mark below.
      int _total = __updateAdapterOfBloodOxygenTb.handle(bloodOxygenTb);
      // Marks the update for commit; the count is returned even when it is 0, because an update
      // that matched nothing still commits.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Commits or rolls back depending on whether the success mark was reached, on every exit
      // path.
      __db.endTransaction();
    }
  }
}
