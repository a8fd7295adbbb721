/*
 * Stores and reads GpsStepInfoPoint rows through Room, backing the GpsStepInfoPointDao interface.
 * Inserts go through one insertion adapter inside a transaction, so a batch is saved whole or not
 * at all. Each of the four reads builds a pooled RoomSQLiteQuery, binds its arguments by
 * placeholder position, runs it on the shared RoomDatabase and maps every cursor row into a
 * GpsStepInfoPointTb the same way. The cursor is closed and the statement released in a finally
 * block, so the pooled statement returns to Room even when mapping throws.
 */
package com.nortaro.coolring.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.GpsStepInfoPointTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every method of GpsStepInfoPointDao against a single RoomDatabase handed in at
 * construction; holds no other mutable state between calls.
 */
public final class GpsStepInfoPointDao_Impl implements GpsStepInfoPointDao {
  /**
   * Database every insert and query runs against, including the transaction calls in insert.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor so each insert call reuses the same SQL text and binding logic
   * instead of rebuilding them.
   */
  private final EntityInsertionAdapter<GpsStepInfoPointTb> __insertionAdapterOfGpsStepInfoPointTb;

  public GpsStepInfoPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter needs only two things from this subclass: the INSERT text and how to bind one
    // entity into it.
    this.__insertionAdapterOfGpsStepInfoPointTb = new EntityInsertionAdapter<GpsStepInfoPointTb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as an existing _id, fail the statement with
        // an exception rather than replace or skip the row. nullif(?, 0) turns an _id of 0 into
        // NULL so the database picks the key: an entity with _id 0 gets a new key, while _id 42 is
        // written as 42.
        return "INSERT OR ABORT INTO `GpsStepInfoPoint` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`time`,`type`,`cadence`,`pace`,`stride`,`uploadTime`,`reserveInt_1`,`reserveInt_2`,`reserveInt_3`,`reserveFloat_1`,`reserveFloat_2`,`reserveFloat_3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GpsStepInfoPointTb value) {
        // Bind positions 1 to 18 must follow the column order in createQuery exactly; adding or
        // reordering a column means renumbering every bind after it.
        stmt.bindLong(1, value._id);
        // String fields can be null, so each one is checked and written with bindNull rather than
        // passed to bindString.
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
        // These values come from getters returning primitives, so they need no null check; float
        // fields are widened and stored with bindDouble.
        stmt.bindLong(7, value.getTime());
        stmt.bindLong(8, value.getType());
        stmt.bindDouble(9, value.getCadence());
        stmt.bindDouble(10, value.getPace());
        stmt.bindDouble(11, value.getStride());
        stmt.bindLong(12, value.getUploadTime());
        stmt.bindLong(13, value.getReserveInt_1());
        stmt.bindLong(14, value.getReserveInt_2());
        stmt.bindLong(15, value.getReserveInt_3());
        stmt.bindDouble(16, value.getReserveFloat_1());
        stmt.bindDouble(17, value.getReserveFloat_2());
        stmt.bindDouble(18, value.getReserveFloat_3());
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so the batch is all or nothing.
   */
  @Override
  public void insert(List<GpsStepInfoPointTb> entities) {
    // Throws if called from inside a coroutine-suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    // If any row fails, for example on an OR ABORT conflict, the exception skips
    // setTransactionSuccessful and endTransaction rolls back every row. With three entities where
    // the second conflicts, none of the three is kept.
    __db.beginTransaction();
    try {
      // The adapter binds and executes the statement once per entity in list order; an empty list
      // commits an empty transaction.
      __insertionAdapterOfGpsStepInfoPointTb.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, committing only if setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  /**
   * Returns all of a user's points, newest first.
   */
  @Override
  public List<GpsStepInfoPointTb> queryAll(final String userId) {
    final String _sql = "SELECT * FROM GpsStepInfoPoint WHERE userId = ? ORDER BY time DESC";
    // Borrows a pooled statement sized for one argument; it must be released in the finally block
    // or the pool slot is lost.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL, and "userId = NULL" is never true in SQL, so the result is
    // then an empty list rather than rows with a null user.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the call
    // blocks until rows are available.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws at
      // once instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "cadence");
      final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
      final int _cursorIndexOfStride = CursorUtil.getColumnIndexOrThrow(_cursor, "stride");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfReserveInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_1");
      final int _cursorIndexOfReserveInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_2");
      final int _cursorIndexOfReserveInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_3");
      final int _cursorIndexOfReserveFloat1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_1");
      final int _cursorIndexOfReserveFloat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_2");
      final int _cursorIndexOfReserveFloat3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_3");
      // Presized to the row count, so adding rows does not grow the list.
      final List<GpsStepInfoPointTb> _result = new ArrayList<GpsStepInfoPointTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GpsStepInfoPointTb _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpCadence;
        _tmpCadence = _cursor.getFloat(_cursorIndexOfCadence);
        final float _tmpPace;
        _tmpPace = _cursor.getFloat(_cursorIndexOfPace);
        final float _tmpStride;
        _tmpStride = _cursor.getFloat(_cursorIndexOfStride);
        // The constructor takes only userId, time, cadence, pace and stride; every other column is
        // copied afterwards through public fields or setters.
        _item = new GpsStepInfoPointTb(_tmpUserId,_tmpTime,_tmpCadence,_tmpPace,_tmpStride);
        _item._id = _cursor.getInt(_cursorIndexOfId);
        // getString yields null for a NULL column, so the nullable fields written with bindNull
        // read back as null.
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setReserveInt_1(_cursor.getInt(_cursorIndexOfReserveInt1));
        _item.setReserveInt_2(_cursor.getInt(_cursorIndexOfReserveInt2));
        _item.setReserveInt_3(_cursor.getInt(_cursorIndexOfReserveInt3));
        _item.setReserveFloat_1(_cursor.getFloat(_cursorIndexOfReserveFloat1));
        _item.setReserveFloat_2(_cursor.getFloat(_cursorIndexOfReserveFloat2));
        _item.setReserveFloat_3(_cursor.getFloat(_cursorIndexOfReserveFloat3));
        _result.add(_item);
      }
      // Returns an empty list, never null, when no row matches.
      return _result;
    } finally {
      // Cursor is closed before the statement goes back to the pool; both happen even if reading a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one user's points of one type inside a time window whose reserveInt_2 value lies
   * within a range, newest first.
   */
  @Override
  public List<GpsStepInfoPointTb> queryData(final long startTime, final long endTime, final int type, final int r_interval, final int r_interval_Max, final String userId) {
    // Both time bounds are inclusive: with startTime 100 and endTime 200, rows at 100 and at 200
    // are both kept. reserveInt_2 must be non-zero and within [r_interval, r_interval_Max], so
    // r_interval 0 still drops rows whose value is 0.
    final String _sql = "SELECT * FROM GpsStepInfoPoint WHERE userId = ? and time >= ? and time <= ? and reserveInt_2 !=0 and reserveInt_2 >= ? and reserveInt_2 <= ? and type = ? order by time DESC";
    // Six placeholders; they are filled in SQL order, not in parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The type parameter comes third in the signature but binds last, at index 6, because its
    // placeholder is last in the SQL; editing the WHERE clause means moving these indexes too.
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, r_interval);
    _argIndex = 5;
    _statement.bindLong(_argIndex, r_interval_Max);
    _argIndex = 6;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // From here on the row mapping is identical to queryAll.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "cadence");
      final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
      final int _cursorIndexOfStride = CursorUtil.getColumnIndexOrThrow(_cursor, "stride");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfReserveInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_1");
      final int _cursorIndexOfReserveInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_2");
      final int _cursorIndexOfReserveInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_3");
      final int _cursorIndexOfReserveFloat1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_1");
      final int _cursorIndexOfReserveFloat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_2");
      final int _cursorIndexOfReserveFloat3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_3");
      // An inverted window or range, such as startTime above endTime, matches nothing and yields
      // an empty list.
      final List<GpsStepInfoPointTb> _result = new ArrayList<GpsStepInfoPointTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GpsStepInfoPointTb _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpCadence;
        _tmpCadence = _cursor.getFloat(_cursorIndexOfCadence);
        final float _tmpPace;
        _tmpPace = _cursor.getFloat(_cursorIndexOfPace);
        final float _tmpStride;
        _tmpStride = _cursor.getFloat(_cursorIndexOfStride);
        _item = new GpsStepInfoPointTb(_tmpUserId,_tmpTime,_tmpCadence,_tmpPace,_tmpStride);
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setReserveInt_1(_cursor.getInt(_cursorIndexOfReserveInt1));
        _item.setReserveInt_2(_cursor.getInt(_cursorIndexOfReserveInt2));
        _item.setReserveInt_3(_cursor.getInt(_cursorIndexOfReserveInt3));
        _item.setReserveFloat_1(_cursor.getFloat(_cursorIndexOfReserveFloat1));
        _item.setReserveFloat_2(_cursor.getFloat(_cursorIndexOfReserveFloat2));
        _item.setReserveFloat_3(_cursor.getFloat(_cursorIndexOfReserveFloat3));
        _result.add(_item);
      }
      // Rows come back newest first because of ORDER BY time DESC.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most the single newest point of one type for a user inside an inclusive time
   * window.
   */
  @Override
  public List<GpsStepInfoPointTb> queryDataLimit(final long startTime, final long endTime,
      final int type, final String userId) {
    // LIMIT 0,1 means offset 0 and one row; combined with the descending order, that row is the
    // latest in the window.
    final String _sql = "SELECT * FROM GpsStepInfoPoint WHERE userId = ? and time >= ? and time <= ? and type = ? order by time DESC  LIMIT 0,1";
    // Four placeholders: userId, startTime, endTime and type, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "cadence");
      final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
      final int _cursorIndexOfStride = CursorUtil.getColumnIndexOrThrow(_cursor, "stride");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfReserveInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_1");
      final int _cursorIndexOfReserveInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_2");
      final int _cursorIndexOfReserveInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_3");
      final int _cursorIndexOfReserveFloat1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_1");
      final int _cursorIndexOfReserveFloat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_2");
      final int _cursorIndexOfReserveFloat3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_3");
      // The count here is 0 or 1, so callers get either an empty list or a one-element list, never
      // null.
      final List<GpsStepInfoPointTb> _result = new ArrayList<GpsStepInfoPointTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GpsStepInfoPointTb _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpCadence;
        _tmpCadence = _cursor.getFloat(_cursorIndexOfCadence);
        final float _tmpPace;
        _tmpPace = _cursor.getFloat(_cursorIndexOfPace);
        final float _tmpStride;
        _tmpStride = _cursor.getFloat(_cursorIndexOfStride);
        _item = new GpsStepInfoPointTb(_tmpUserId,_tmpTime,_tmpCadence,_tmpPace,_tmpStride);
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setReserveInt_1(_cursor.getInt(_cursorIndexOfReserveInt1));
        _item.setReserveInt_2(_cursor.getInt(_cursorIndexOfReserveInt2));
        _item.setReserveInt_3(_cursor.getInt(_cursorIndexOfReserveInt3));
        _item.setReserveFloat_1(_cursor.getFloat(_cursorIndexOfReserveFloat1));
        _item.setReserveFloat_2(_cursor.getFloat(_cursorIndexOfReserveFloat2));
        _item.setReserveFloat_3(_cursor.getFloat(_cursorIndexOfReserveFloat3));
        _result.add(_item);
      }
      // When no row falls in the window the list is empty, so callers must check its size before
      // taking the first element.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every point of one type for a user inside an inclusive time window, oldest first, with
   * no reserveInt_2 filter and no row limit.
   */
  @Override
  public List<GpsStepInfoPointTb> queryDataList(final long startTime, final long endTime,
      final int type, final String userId) {
    // Differs from queryDataLimit only in ascending order and the absence of LIMIT, so the last
    // element here matches the one row queryDataLimit would return.
    final String _sql = "SELECT * FROM GpsStepInfoPoint WHERE userId = ? and time >= ? and time <= ? and type = ? order by time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "cadence");
      final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
      final int _cursorIndexOfStride = CursorUtil.getColumnIndexOrThrow(_cursor, "stride");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfReserveInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_1");
      final int _cursorIndexOfReserveInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_2");
      final int _cursorIndexOfReserveInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_3");
      final int _cursorIndexOfReserveFloat1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_1");
      final int _cursorIndexOfReserveFloat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_2");
      final int _cursorIndexOfReserveFloat3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_3");
      // Presized to the full matching row count, which is not capped here.
      final List<GpsStepInfoPointTb> _result = new ArrayList<GpsStepInfoPointTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GpsStepInfoPointTb _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpCadence;
        _tmpCadence = _cursor.getFloat(_cursorIndexOfCadence);
        final float _tmpPace;
        _tmpPace = _cursor.getFloat(_cursorIndexOfPace);
        final float _tmpStride;
        _tmpStride = _cursor.getFloat(_cursorIndexOfStride);
        _item = new GpsStepInfoPointTb(_tmpUserId,_tmpTime,_tmpCadence,_tmpPace,_tmpStride);
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setReserveInt_1(_cursor.getInt(_cursorIndexOfReserveInt1));
        _item.setReserveInt_2(_cursor.getInt(_cursorIndexOfReserveInt2));
        _item.setReserveInt_3(_cursor.getInt(_cursorIndexOfReserveInt3));
        _item.setReserveFloat_1(_cursor.getFloat(_cursorIndexOfReserveFloat1));
        _item.setReserveFloat_2(_cursor.getFloat(_cursorIndexOfReserveFloat2));
        _item.setReserveFloat_3(_cursor.getFloat(_cursorIndexOfReserveFloat3));
        _result.add(_item);
      }
      // Returns an empty list, never null, when nothing matches.
      return _result;
    } finally {
      // Closes the cursor and then releases the statement, both guaranteed by finally.
      _cursor.close();
      _statement.release();
    }
  }
}
