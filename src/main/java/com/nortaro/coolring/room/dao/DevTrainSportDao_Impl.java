/*
 * Implements DevTrainSportDao over a RoomDatabase by binding entity fields and query arguments to
 * SQL statements and mapping cursor rows back into DevTrainSportTb objects. The constructor builds
 * two reusable adapters, one for INSERT and one for UPDATE, which share the same 21-column order.
 * The insert and update methods run these adapters inside a transaction on the shared database.
 * The two reads bind four arguments by position, copy every column of each row into a fresh
 * entity, and close the cursor and release the pooled query in a finally block. The column order
 * in the SQL text, the bind indices and the cursor reads must change together whenever the
 * DevTrain columns change.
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

import com.nortaro.coolring.room.table.DevTrainSportTb;

import java.util.ArrayList;
import java.util.List;

public final class DevTrainSportDao_Impl implements DevTrainSportDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT statement; bind fills one row's 21 values in column order before
   * each execution.
   */
  private final EntityInsertionAdapter<DevTrainSportTb> __insertionAdapterOfDevTrainSportTb;

  /**
   * Binds the same 21 values as the insert adapter, plus a 22nd for the WHERE clause, so rows are
   * matched by _id.
   */
  private final EntityDeletionOrUpdateAdapter<DevTrainSportTb> __updateAdapterOfDevTrainSportTb;

  public DevTrainSportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevTrainSportTb = new EntityInsertionAdapter<DevTrainSportTb>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so an entity left at 0 lets SQLite pick the
        // key when _id is an INTEGER PRIMARY KEY. A nonzero _id is stored as given, and OR ABORT
        // makes a clash with an existing key fail the statement.
        return "INSERT OR ABORT INTO `DevTrain` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`recordTime`,`lamMinutes`,`hourlyActiveCount`,`lastActiveHour`,`trainingMinutes`,`updateTime`,`reserveInt_1`,`reserveInt_2`,`reserveInt_3`,`reserveFloat_1`,`reserveFloat_2`,`reserveFloat_3`,`reserveStr_1`,`reserveStr_2`,`reserveStr_3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevTrainSportTb value) {
        // Indices follow the column list above: _id is 1 and the five nullable strings are 2 to 6.
        // A null string field is bound as SQL NULL, not as an empty string.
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
        // Primitive fields need no null check; positions 7 to 12 hold recordTime through
        // updateTime.
        stmt.bindLong(7, value.recordTime);
        stmt.bindLong(8, value.lamMinutes);
        stmt.bindLong(9, value.hourlyActiveCount);
        stmt.bindLong(10, value.lastActiveHour);
        stmt.bindLong(11, value.trainingMinutes);
        stmt.bindLong(12, value.updateTime);
        // The reserve fields go through getters and setters rather than direct field access. Ints
        // bind as longs and floats as doubles, since the statement offers only those widths.
        stmt.bindLong(13, value.getReserveInt_1());
        stmt.bindLong(14, value.getReserveInt_2());
        stmt.bindLong(15, value.getReserveInt_3());
        stmt.bindDouble(16, value.getReserveFloat_1());
        stmt.bindDouble(17, value.getReserveFloat_2());
        stmt.bindDouble(18, value.getReserveFloat_3());
        if (value.getReserveStr_1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getReserveStr_1());
        }
        if (value.getReserveStr_2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReserveStr_2());
        }
        if (value.getReserveStr_3() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReserveStr_3());
        }
      }
    };
    // Repeats the insert binding for positions 1 to 21, so a change to one column must be made in
    // both bind methods.
    this.__updateAdapterOfDevTrainSportTb = new EntityDeletionOrUpdateAdapter<DevTrainSportTb>(__db) {
      @Override
      public String createQuery() {
        // SET includes _id, bound to the same value as the WHERE _id, so the key never changes. An
        // _id that matches no row updates nothing, and no error is raised.
        return "UPDATE OR ABORT `DevTrain` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`recordTime` = ?,`lamMinutes` = ?,`hourlyActiveCount` = ?,`lastActiveHour` = ?,`trainingMinutes` = ?,`updateTime` = ?,`reserveInt_1` = ?,`reserveInt_2` = ?,`reserveInt_3` = ?,`reserveFloat_1` = ?,`reserveFloat_2` = ?,`reserveFloat_3` = ?,`reserveStr_1` = ?,`reserveStr_2` = ?,`reserveStr_3` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevTrainSportTb value) {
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
        stmt.bindLong(7, value.recordTime);
        stmt.bindLong(8, value.lamMinutes);
        stmt.bindLong(9, value.hourlyActiveCount);
        stmt.bindLong(10, value.lastActiveHour);
        stmt.bindLong(11, value.trainingMinutes);
        stmt.bindLong(12, value.updateTime);
        stmt.bindLong(13, value.getReserveInt_1());
        stmt.bindLong(14, value.getReserveInt_2());
        stmt.bindLong(15, value.getReserveInt_3());
        stmt.bindDouble(16, value.getReserveFloat_1());
        stmt.bindDouble(17, value.getReserveFloat_2());
        stmt.bindDouble(18, value.getReserveFloat_3());
        if (value.getReserveStr_1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getReserveStr_1());
        }
        if (value.getReserveStr_2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReserveStr_2());
        }
        if (value.getReserveStr_3() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReserveStr_3());
        }
        // Position 22 is the WHERE _id placeholder; left unbound it would be NULL and match no
        // row.
        stmt.bindLong(22, value._id);
      }
    };
  }

  /**
   * All entities in one call are written in a single transaction. If any insert throws, for
   * example on a duplicate _id under OR ABORT, setTransactionSuccessful is skipped and
   * endTransaction rolls back every row of that call.
   */
  @Override
  public void insert(DevTrainSportTb... devTrainSportTbs) {
    // Room's guard that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevTrainSportTb.insert(devTrainSportTbs);
      // Reached only when every insert succeeded; without it, endTransaction would roll the work
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on an exception, so the transaction begun above is always ended.
      __db.endTransaction();
    }
  }

  /**
   * Writes over the row whose _id equals the entity's _id, using the same commit-or-rollback
   * pattern as insert.
   */
  @Override
  public void update(DevTrainSportTb devTrainSportTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDevTrainSportTb.handle(devTrainSportTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the device's rows whose recordTime lies in [startTime, endTime) and whose userId is
   * the given one or empty, oldest first. With startTime 1000 and endTime 2000, a row at 1000 is
   * included and a row at 2000 is not. When nothing matches, the result is an empty list rather
   * than null.
   */
  @Override
  public List<DevTrainSportTb> getTrainListByTime(String userId, String mac, long startTime,
      long endTime) {
    final String _sql = "SELECT * FROM DevTrain WHERE recordTime >= ? AND recordTime < ? AND (userId = ? OR userId ='') AND devMac =? ORDER BY recordTime ASC";
    // Takes a pooled statement sized for four arguments; the finally block hands it back through
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    // A null userId is bound as NULL, and userId = NULL is never true in SQL, so only rows with an
    // empty userId can match.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    // A null mac also binds NULL, and devMac = NULL matches nothing, so the list comes back empty.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result set lacks a named column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfLamMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "lamMinutes");
      final int _cursorIndexOfHourlyActiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyActiveCount");
      final int _cursorIndexOfLastActiveHour = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveHour");
      final int _cursorIndexOfTrainingMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingMinutes");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfReserveInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_1");
      final int _cursorIndexOfReserveInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_2");
      final int _cursorIndexOfReserveInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_3");
      final int _cursorIndexOfReserveFloat1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_1");
      final int _cursorIndexOfReserveFloat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_2");
      final int _cursorIndexOfReserveFloat3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_3");
      final int _cursorIndexOfReserveStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_1");
      final int _cursorIndexOfReserveStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_2");
      final int _cursorIndexOfReserveStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_3");
      // Capacity is set to the cursor's row count, so the list does not need to grow while it
      // fills.
      final List<DevTrainSportTb> _result = new ArrayList<DevTrainSportTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DevTrainSportTb _item;
        _item = new DevTrainSportTb();
        // The field type decides the read method: getInt for _id and the three count fields,
        // getLong for recordTime, trainingMinutes and updateTime.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.recordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        _item.lamMinutes = _cursor.getInt(_cursorIndexOfLamMinutes);
        _item.hourlyActiveCount = _cursor.getInt(_cursorIndexOfHourlyActiveCount);
        _item.lastActiveHour = _cursor.getInt(_cursorIndexOfLastActiveHour);
        _item.trainingMinutes = _cursor.getLong(_cursorIndexOfTrainingMinutes);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setReserveInt_1(_cursor.getInt(_cursorIndexOfReserveInt1));
        _item.setReserveInt_2(_cursor.getInt(_cursorIndexOfReserveInt2));
        _item.setReserveInt_3(_cursor.getInt(_cursorIndexOfReserveInt3));
        // Reserve floats are read with getFloat although they were bound as doubles, so they come
        // back at float precision.
        _item.setReserveFloat_1(_cursor.getFloat(_cursorIndexOfReserveFloat1));
        _item.setReserveFloat_2(_cursor.getFloat(_cursorIndexOfReserveFloat2));
        _item.setReserveFloat_3(_cursor.getFloat(_cursorIndexOfReserveFloat3));
        _item.setReserveStr_1(_cursor.getString(_cursorIndexOfReserveStr1));
        _item.setReserveStr_2(_cursor.getString(_cursorIndexOfReserveStr2));
        _item.setReserveStr_3(_cursor.getString(_cursorIndexOfReserveStr3));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first; release returns the statement to the shared pool, so it must
      // not be used afterward.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Parameters bind in the order startTime, endTime, userId, mac, which matches the interface's
   * dayStart and dayEnd by position. The method returns null when no row matches.
   */
  @Override
  public DevTrainSportTb getDayLastData(long startTime, long endTime, String userId, String mac) {
    // DESC with LIMIT 0,1 keeps only the latest row; when several rows share the top recordTime,
    // the query does not fix which one is returned.
    final String _sql = "SELECT * FROM DevTrain WHERE recordTime >= ? AND recordTime < ? AND userId = ? AND devMac =? ORDER BY recordTime DESC LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    // A null userId or mac binds NULL, which matches no row, so the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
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
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfLamMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "lamMinutes");
      final int _cursorIndexOfHourlyActiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyActiveCount");
      final int _cursorIndexOfLastActiveHour = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveHour");
      final int _cursorIndexOfTrainingMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingMinutes");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfReserveInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_1");
      final int _cursorIndexOfReserveInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_2");
      final int _cursorIndexOfReserveInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_3");
      final int _cursorIndexOfReserveFloat1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_1");
      final int _cursorIndexOfReserveFloat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_2");
      final int _cursorIndexOfReserveFloat3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_3");
      final int _cursorIndexOfReserveStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_1");
      final int _cursorIndexOfReserveStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_2");
      final int _cursorIndexOfReserveStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_3");
      final DevTrainSportTb _result;
      // moveToFirst is false on an empty result; otherwise the single row the LIMIT allows is
      // read.
      if (_cursor.moveToFirst()) {
        _result = new DevTrainSportTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.recordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        _result.lamMinutes = _cursor.getInt(_cursorIndexOfLamMinutes);
        _result.hourlyActiveCount = _cursor.getInt(_cursorIndexOfHourlyActiveCount);
        _result.lastActiveHour = _cursor.getInt(_cursorIndexOfLastActiveHour);
        _result.trainingMinutes = _cursor.getLong(_cursorIndexOfTrainingMinutes);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setReserveInt_1(_cursor.getInt(_cursorIndexOfReserveInt1));
        _result.setReserveInt_2(_cursor.getInt(_cursorIndexOfReserveInt2));
        _result.setReserveInt_3(_cursor.getInt(_cursorIndexOfReserveInt3));
        _result.setReserveFloat_1(_cursor.getFloat(_cursorIndexOfReserveFloat1));
        _result.setReserveFloat_2(_cursor.getFloat(_cursorIndexOfReserveFloat2));
        _result.setReserveFloat_3(_cursor.getFloat(_cursorIndexOfReserveFloat3));
        _result.setReserveStr_1(_cursor.getString(_cursorIndexOfReserveStr1));
        _result.setReserveStr_2(_cursor.getString(_cursorIndexOfReserveStr2));
        _result.setReserveStr_3(_cursor.getString(_cursorIndexOfReserveStr3));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The same cleanup as the list query runs on both the found and the not-found paths.
      _cursor.close();
      _statement.release();
    }
  }
}
