/*
 * Maps TemperatureDataTb objects to and from rows of the SQLite table TemperatureData through a
 * Room database. The constructor builds three statement adapters once, holding the insert,
 * delete-by-key and update SQL, and each copies an object's fields onto numbered placeholders.
 * insert, delete and update run an adapter inside a transaction that commits only if the adapter
 * call returns. The eleven read methods share one pattern: acquire a pooled query, bind arguments
 * in placeholder order, open a cursor, look up column indexes by name, copy rows into new objects,
 * then close the cursor and release the query in a finally block. Every read filters by devMac,
 * and all but queryAll and queryForTime also accept rows whose userId is empty; several compute
 * averages, minimums, maximums or counts in SQL.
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

import com.nortaro.coolring.room.table.TemperatureDataTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TemperatureDao. Apart from the database handle and the three adapters made in the
 * constructor, it keeps no state between calls. Each method binds, runs and closes its own
 * statement or cursor.
 */
@SuppressWarnings("unchecked")
public final class TemperatureDao_Impl implements TemperatureDao {
  /**
   * Database that every method runs against. It also supplies the transaction calls and the
   * suspending-transaction check made before each statement.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and its binding rule. insert uses it to write one object and get
   * back the new row id.
   */
  private final EntityInsertionAdapter<TemperatureDataTb> __insertionAdapterOfTemperatureDataTb;

  /**
   * Deletes by _id alone, so no other field of the passed object has any effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<TemperatureDataTb> __deletionAdapterOfTemperatureDataTb;

  /**
   * Rewrites all 22 columns of the row whose _id equals the object's _id.
   */
  private final EntityDeletionOrUpdateAdapter<TemperatureDataTb> __updateAdapterOfTemperatureDataTb;

  /**
   * Every adapter and query below works through __db, so it must be the open Room database that
   * owns the TemperatureData table.
   */
  public TemperatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter pairs the SQL from createQuery with bind. bind must fill the 22
    // placeholders in exactly the column order that SQL lists.
    this.__insertionAdapterOfTemperatureDataTb = new EntityInsertionAdapter<TemperatureDataTb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a repeated key, fail the statement with an
        // exception instead of replacing the row. nullif(?, 0) turns a bound _id of 0 into NULL,
        // so an object whose _id is 0 leaves the key for SQLite to choose when _id is the integer
        // primary key. Any other value, for example 7, is stored as given.
        return "INSERT OR ABORT INTO `TemperatureData` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`measureDay`,`measureTime`,`tempYear`,`tempMonth`,`tempValue`,`fahrenheitValue`,`dataSource`,`uploadTime`,`tempAverage`,`fahrenheitAverage`,`minTempValue`,`maxTempValue`,`minFahrenheitValue`,`maxFahrenheitValue`,`count`,`endTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemperatureDataTb value) {
        // Placeholder 1 is the nullif argument, so an _id of 0 here reaches the row as NULL rather
        // than 0.
        stmt.bindLong(1, value._id);
        // Null strings go through bindNull because the Android statement API rejects a null passed
        // to bindString. The column then holds SQL NULL, which getString in the read methods turns
        // back into null.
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
        // From here every field is numeric and read through getters. Integers and longs use
        // bindLong; the temperature fields use bindDouble.
        stmt.bindLong(7, value.getMeasureDay());
        stmt.bindLong(8, value.getMeasureTime());
        stmt.bindLong(9, value.getTempYear());
        stmt.bindLong(10, value.getTempMonth());
        // Temperatures are bound as doubles, but every read method fetches them with getFloat. A
        // value written here therefore comes back narrowed to float precision.
        stmt.bindDouble(11, value.getTempValue());
        stmt.bindDouble(12, value.getFahrenheitValue());
        stmt.bindLong(13, value.getDataSource());
        stmt.bindLong(14, value.getUploadTime());
        stmt.bindDouble(15, value.getTempAverage());
        stmt.bindDouble(16, value.getFahrenheitAverage());
        stmt.bindDouble(17, value.getMinTempValue());
        stmt.bindDouble(18, value.getMaxTempValue());
        stmt.bindDouble(19, value.getMinFahrenheitValue());
        stmt.bindDouble(20, value.getMaxFahrenheitValue());
        // Placeholders 21 and 22 store count and endTime as held on the object. The aggregate
        // reads further down also fill these two fields, but with values computed in SQL.
        stmt.bindLong(21, value.getCount());
        stmt.bindLong(22, value.getEndTime());
      }
    };
    // The delete adapter binds only the key, so deleting needs nothing on the object except the
    // right _id.
    this.__deletionAdapterOfTemperatureDataTb = new EntityDeletionOrUpdateAdapter<TemperatureDataTb>(__db) {
      @Override
      public String createQuery() {
        // For an _id that no row has, nothing is deleted and delete returns 0.
        return "DELETE FROM `TemperatureData` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemperatureDataTb value) {
        // There is no nullif here, unlike insert. An object with _id 0 therefore targets a row
        // whose key is literally 0.
        stmt.bindLong(1, value._id);
      }
    };
    // The update adapter fills placeholders 1 to 22 in the same field order as insert. It then
    // binds the key a second time as placeholder 23 for the WHERE clause.
    this.__updateAdapterOfTemperatureDataTb = new EntityDeletionOrUpdateAdapter<TemperatureDataTb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the update with an exception on a constraint conflict. SET writes _id
        // from the same value the WHERE clause matches on, so an update cannot move a row to a new
        // key. An object whose _id matches no row changes nothing.
        return "UPDATE OR ABORT `TemperatureData` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`measureDay` = ?,`measureTime` = ?,`tempYear` = ?,`tempMonth` = ?,`tempValue` = ?,`fahrenheitValue` = ?,`dataSource` = ?,`uploadTime` = ?,`tempAverage` = ?,`fahrenheitAverage` = ?,`minTempValue` = ?,`maxTempValue` = ?,`minFahrenheitValue` = ?,`maxFahrenheitValue` = ?,`count` = ?,`endTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemperatureDataTb value) {
        // Writes _id back unchanged. With no nullif here, a 0 stays 0.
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
        stmt.bindLong(7, value.getMeasureDay());
        stmt.bindLong(8, value.getMeasureTime());
        stmt.bindLong(9, value.getTempYear());
        stmt.bindLong(10, value.getTempMonth());
        stmt.bindDouble(11, value.getTempValue());
        stmt.bindDouble(12, value.getFahrenheitValue());
        stmt.bindLong(13, value.getDataSource());
        stmt.bindLong(14, value.getUploadTime());
        stmt.bindDouble(15, value.getTempAverage());
        stmt.bindDouble(16, value.getFahrenheitAverage());
        stmt.bindDouble(17, value.getMinTempValue());
        stmt.bindDouble(18, value.getMaxTempValue());
        stmt.bindDouble(19, value.getMinFahrenheitValue());
        stmt.bindDouble(20, value.getMaxFahrenheitValue());
        stmt.bindLong(21, value.getCount());
        stmt.bindLong(22, value.getEndTime());
        // This is the WHERE key. It reads the same value._id as placeholder 1, so the SET and the
        // match always agree.
        stmt.bindLong(23, value._id);
      }
    };
  }

  /**
   * Writes one object and returns the rowid reported for the insert. Nothing in this class writes
   * that id back into tb; a caller that later updates or deletes the row needs it in _id. The
   * transaction commits only if insertAndReturnId returns. An exception, such as an ABORT
   * conflict, skips setTransactionSuccessful, so endTransaction in the finally block rolls the
   * insert back and the exception reaches the caller.
   */
  @Override
  public long insert(TemperatureDataTb tb) {
    // Room throws here when a suspending transaction opened through its coroutine API is active on
    // another context, because this blocking call would not take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTemperatureDataTb.insertAndReturnId(tb);
      // Marks the work for commit. It must come after the adapter call and before endTransaction;
      // without it the finally block would roll the insert back even on success.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose _id equals tb._id and returns how many rows were deleted, 0 when none
   * has that key. It uses the same commit-or-roll-back pattern as insert.
   */
  @Override
  public int delete(TemperatureDataTb tb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfTemperatureDataTb.handle(tb);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row keyed by tb._id and returns the number of rows changed, 0
   * when none has that key. A thrown conflict rolls back as in insert.
   */
  @Override
  public int update(TemperatureDataTb tb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfTemperatureDataTb.handle(tb);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row for one device, newest measureTime first, whatever its userId. It returns an
   * empty list, never null, when nothing matches. A null devMac also yields an empty list, because
   * devMac = NULL is never true in SQL.
   */
  @Override
  public List<TemperatureDataTb> queryAll(String devMac) {
    final String _sql = "SELECT * FROM TemperatureData WHERE devMac = ? ORDER BY measureTime DESC";
    // acquire hands out a pooled query sized for one argument. The finally block must release it
    // so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor as SQLite returns it rather than copied into memory, and null means
    // the query cannot be cancelled. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name before the loop. getColumnIndexOrThrow throws if a name
      // is absent from the result, so the table must still have all 22 columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // Sized from the row count so the list does not regrow while filling.
      final List<TemperatureDataTb> _result = new ArrayList<TemperatureDataTb>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. For an empty
      // result the body never runs.
      while(_cursor.moveToNext()) {
        final TemperatureDataTb _item;
        _item = new TemperatureDataTb();
        // With Android's window-backed SQLite cursors, a NULL column reads as 0 from getInt,
        // getLong and getFloat and as null from getString. Only the five text fields can come back
        // null.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        // Four fields are read as long: measureDay, measureTime, uploadTime and endTime. tempYear,
        // tempMonth, dataSource and count are read as int.
        _item.setMeasureDay(_cursor.getLong(_cursorIndexOfMeasureDay));
        _item.setMeasureTime(_cursor.getLong(_cursorIndexOfMeasureTime));
        _item.setTempYear(_cursor.getInt(_cursorIndexOfTempYear));
        _item.setTempMonth(_cursor.getInt(_cursorIndexOfTempMonth));
        _item.setTempValue(_cursor.getFloat(_cursorIndexOfTempValue));
        _item.setFahrenheitValue(_cursor.getFloat(_cursorIndexOfFahrenheitValue));
        _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setTempAverage(_cursor.getFloat(_cursorIndexOfTempAverage));
        _item.setFahrenheitAverage(_cursor.getFloat(_cursorIndexOfFahrenheitAverage));
        _item.setMinTempValue(_cursor.getFloat(_cursorIndexOfMinTempValue));
        _item.setMaxTempValue(_cursor.getFloat(_cursorIndexOfMaxTempValue));
        _item.setMinFahrenheitValue(_cursor.getFloat(_cursorIndexOfMinFahrenheitValue));
        _item.setMaxFahrenheitValue(_cursor.getFloat(_cursorIndexOfMaxFahrenheitValue));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the pooled statement goes back only
      // once nothing reads from it. Both steps run even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one device's rows whose userId equals the given one or is empty, newest first. For
   * example, with rows whose userId is "a", "b" and "", a call for "a" returns the "a" and ""
   * rows. A null userId binds NULL, which matches nothing, so only rows with an empty userId
   * remain.
   */
  @Override
  public List<TemperatureDataTb> queryByDataAll(String userId, String devMac) {
    final String _sql = "SELECT * FROM TemperatureData WHERE (userId = ? OR userId ='') AND devMac = ? ORDER BY measureTime DESC";
    // Two arguments, filled in the order they appear in the SQL: userId, then devMac.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // An empty list comes back, never null, when no row passes both filters.
      final List<TemperatureDataTb> _result = new ArrayList<TemperatureDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemperatureDataTb _item;
        _item = new TemperatureDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setMeasureDay(_cursor.getLong(_cursorIndexOfMeasureDay));
        _item.setMeasureTime(_cursor.getLong(_cursorIndexOfMeasureTime));
        _item.setTempYear(_cursor.getInt(_cursorIndexOfTempYear));
        _item.setTempMonth(_cursor.getInt(_cursorIndexOfTempMonth));
        _item.setTempValue(_cursor.getFloat(_cursorIndexOfTempValue));
        _item.setFahrenheitValue(_cursor.getFloat(_cursorIndexOfFahrenheitValue));
        _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setTempAverage(_cursor.getFloat(_cursorIndexOfTempAverage));
        _item.setFahrenheitAverage(_cursor.getFloat(_cursorIndexOfFahrenheitAverage));
        _item.setMinTempValue(_cursor.getFloat(_cursorIndexOfMinTempValue));
        _item.setMaxTempValue(_cursor.getFloat(_cursorIndexOfMaxTempValue));
        _item.setMinFahrenheitValue(_cursor.getFloat(_cursorIndexOfMinFahrenheitValue));
        _item.setMaxFahrenheitValue(_cursor.getFloat(_cursorIndexOfMaxFahrenheitValue));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single newest row for the user and device by measureTime, or null when none
   * matches. If two rows share the top measureTime, the query does not fix which one LIMIT 1
   * keeps.
   */
  @Override
  public TemperatureDataTb queryLastTemp(String userId, String devMac) {
    final String _sql = "SELECT * FROM TemperatureData WHERE (userId = ? OR userId ='') AND devMac = ? ORDER BY measureTime DESC LIMIT 1";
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final TemperatureDataTb _result;
      // moveToFirst is false only for an empty result, and that is the only path that returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new TemperatureDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setMeasureDay(_cursor.getLong(_cursorIndexOfMeasureDay));
        _result.setMeasureTime(_cursor.getLong(_cursorIndexOfMeasureTime));
        _result.setTempYear(_cursor.getInt(_cursorIndexOfTempYear));
        _result.setTempMonth(_cursor.getInt(_cursorIndexOfTempMonth));
        _result.setTempValue(_cursor.getFloat(_cursorIndexOfTempValue));
        _result.setFahrenheitValue(_cursor.getFloat(_cursorIndexOfFahrenheitValue));
        _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setTempAverage(_cursor.getFloat(_cursorIndexOfTempAverage));
        _result.setFahrenheitAverage(_cursor.getFloat(_cursorIndexOfFahrenheitAverage));
        _result.setMinTempValue(_cursor.getFloat(_cursorIndexOfMinTempValue));
        _result.setMaxTempValue(_cursor.getFloat(_cursorIndexOfMaxTempValue));
        _result.setMinFahrenheitValue(_cursor.getFloat(_cursorIndexOfMinFahrenheitValue));
        _result.setMaxFahrenheitValue(_cursor.getFloat(_cursorIndexOfMaxFahrenheitValue));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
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
   * Returns one object for a given measureDay whose average, minimum and maximum fields are
   * computed over all that day's matching rows. It returns null when the day has no rows. For
   * example, readings of 36.0 and 37.0 give tempAverage 36.5, minTempValue 36.0 and maxTempValue
   * 37.0.
   */
  @Override
  public TemperatureDataTb queryTempGroupByDay(String userId, long measureDay, String devMac) {
    // The WHERE clause pins measureDay to one value, so GROUP BY measureDay yields at most one
    // group. With no matches there is no group at all, which is what lets this method return null.
    // SELECT * adds the plain columns. Because there are several MIN and MAX aggregates, SQLite
    // takes those columns from some row of the group without fixing which. Fields such as
    // tempValue, measureTime and _id therefore describe one unspecified reading of that day.
    final String _sql = "SELECT *,AVG(tempValue) AS tempAverage ,AVG(fahrenheitValue) AS fahrenheitAverage ,MIN(tempValue) AS minTempValue ,MAX(tempValue) AS maxTempValue ,MIN(fahrenheitValue) AS minFahrenheitValue ,MAX(fahrenheitValue) AS maxFahrenheitValue FROM TemperatureData WHERE (userId = ? OR userId ='') AND measureDay = ? AND devMac = ? GROUP BY measureDay";
    // Three arguments in SQL order: userId, measureDay, devMac.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, measureDay);
    _argIndex = 3;
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The result carries two columns for each of the six aggregate names: the stored column from
      // SELECT * and the computed alias.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // A second lookup for each aliased name. The setters that use these indexes run after the
      // whole row copy, so they set the final values.
      final int _cursorIndexOfTempAverage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      final int _cursorIndexOfMinTempValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final TemperatureDataTb _result;
      if(_cursor.moveToFirst()) {
        _result = new TemperatureDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setMeasureDay(_cursor.getLong(_cursorIndexOfMeasureDay));
        _result.setMeasureTime(_cursor.getLong(_cursorIndexOfMeasureTime));
        _result.setTempYear(_cursor.getInt(_cursorIndexOfTempYear));
        _result.setTempMonth(_cursor.getInt(_cursorIndexOfTempMonth));
        _result.setTempValue(_cursor.getFloat(_cursorIndexOfTempValue));
        _result.setFahrenheitValue(_cursor.getFloat(_cursorIndexOfFahrenheitValue));
        _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setTempAverage(_cursor.getFloat(_cursorIndexOfTempAverage));
        _result.setFahrenheitAverage(_cursor.getFloat(_cursorIndexOfFahrenheitAverage));
        _result.setMinTempValue(_cursor.getFloat(_cursorIndexOfMinTempValue));
        _result.setMaxTempValue(_cursor.getFloat(_cursorIndexOfMaxTempValue));
        _result.setMinFahrenheitValue(_cursor.getFloat(_cursorIndexOfMinFahrenheitValue));
        _result.setMaxFahrenheitValue(_cursor.getFloat(_cursorIndexOfMaxFahrenheitValue));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        // Applied last, so these six values are what the object keeps. count and endTime keep the
        // stored values of the chosen row, because this query computes neither of them.
        _result.setTempAverage(_cursor.getFloat(_cursorIndexOfTempAverage_1));
        _result.setFahrenheitAverage(_cursor.getFloat(_cursorIndexOfFahrenheitAverage_1));
        _result.setMinTempValue(_cursor.getFloat(_cursorIndexOfMinTempValue_1));
        _result.setMaxTempValue(_cursor.getFloat(_cursorIndexOfMaxTempValue_1));
        _result.setMinFahrenheitValue(_cursor.getFloat(_cursorIndexOfMinFahrenheitValue_1));
        _result.setMaxFahrenheitValue(_cursor.getFloat(_cursorIndexOfMaxFahrenheitValue_1));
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
   * Averages fahrenheitValue over readings with start <= measureTime < end for the user and
   * device. For example, readings 98.0 at time 100 and 99.0 at time 200, with start 100 and end
   * 200, average only the first and give 98.0, because end is excluded.
   */
  @Override
  public float getFahrenheitAverage(String userId, long startTime, long endTime, String devMac) {
    // An aggregate without GROUP BY always yields exactly one row, so moveToFirst succeeds even
    // when nothing matches. AVG is then NULL.
    final String _sql = "SELECT AVG(fahrenheitValue) AS fahrenheitAverage  FROM TemperatureData WHERE (userId = ? OR userId ='') AND measureTime >= ? AND measureTime < ? AND devMac = ? ";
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
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column. A NULL average reads as 0 from getFloat, so a caller cannot
        // tell an empty range from a true average of 0.
        _result = _cursor.getFloat(0);
      } else {
        // Reached only for a cursor with no rows, which this aggregate query does not produce. It
        // keeps the same 0 result.
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same half-open time window and filters as getFahrenheitAverage but averages
   * tempValue. It likewise returns 0 for an empty window.
   */
  @Override
  public float getTempAverage(String userId, long startTime, long endTime, String devMac) {
    final String _sql = "SELECT AVG(tempValue) AS tempAverage  FROM TemperatureData WHERE (userId = ? OR userId ='') AND measureTime >= ? AND measureTime < ? AND devMac = ?";
    // Four arguments in SQL order: userId, startTime, endTime, devMac.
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
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every reading of the user and device stored under one measureDay value, newest
   * measureTime first, or an empty list when there are none. Unlike queryTempGroupByDay, the rows
   * come back as stored, with no computed fields.
   */
  @Override
  public List<TemperatureDataTb> queryTempByDay(String userId, long measureDay, String devMac) {
    final String _sql = "SELECT * FROM TemperatureData WHERE (userId = ? OR userId ='') AND measureDay = ? AND devMac = ? ORDER BY measureTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, measureDay);
    _argIndex = 3;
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
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final List<TemperatureDataTb> _result = new ArrayList<TemperatureDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemperatureDataTb _item;
        _item = new TemperatureDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setMeasureDay(_cursor.getLong(_cursorIndexOfMeasureDay));
        _item.setMeasureTime(_cursor.getLong(_cursorIndexOfMeasureTime));
        _item.setTempYear(_cursor.getInt(_cursorIndexOfTempYear));
        _item.setTempMonth(_cursor.getInt(_cursorIndexOfTempMonth));
        _item.setTempValue(_cursor.getFloat(_cursorIndexOfTempValue));
        _item.setFahrenheitValue(_cursor.getFloat(_cursorIndexOfFahrenheitValue));
        _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setTempAverage(_cursor.getFloat(_cursorIndexOfTempAverage));
        _item.setFahrenheitAverage(_cursor.getFloat(_cursorIndexOfFahrenheitAverage));
        _item.setMinTempValue(_cursor.getFloat(_cursorIndexOfMinTempValue));
        _item.setMaxTempValue(_cursor.getFloat(_cursorIndexOfMaxTempValue));
        _item.setMinFahrenheitValue(_cursor.getFloat(_cursorIndexOfMinFahrenheitValue));
        _item.setMaxFahrenheitValue(_cursor.getFloat(_cursorIndexOfMaxFahrenheitValue));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Summarises readings with start <= measureTime <= end, both ends included, unlike the half-open
   * ranges of the other time reads. For example, tempValue 36.5, 37.0 and 36.0 at times 1000, 2000
   * and 3000, with start 1000 and end 3000, give COUNT 3, MIN 36.0, MAX 37.0, AVG 36.5, earliest
   * time 1000 and latest time 3000.
   */
  @Override
  public TemperatureDataTb getTempByDayCount(String userId, long startTime, long endTime,
      String devMac) {
    // There is no GROUP BY, so the query always returns one row. With no matches, COUNT(*) is 0
    // and every other column is NULL. That reads back as count 0, zero numbers and null strings,
    // and the else branch below never runs. The fahrenheit fields are not computed here; they come
    // from whichever row SQLite picks for the plain columns.
    final String _sql = "SELECT *,MIN(tempValue) AS minTempValue, MAX(tempValue) AS maxTempValue , AVG(tempValue) AS tempAverage ,COUNT(*) AS count ,MIN(measureTime) AS measureTime ,MAX(measureTime) AS endTime FROM TemperatureData WHERE measureTime >= ? AND measureTime <= ? AND (userId = ? OR userId ='') AND devMac = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Here the two times come first, matching their order in the SQL, with userId third and devMac
    // fourth.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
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
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // Six lookups for the computed aliases, used by the setters that run after the plain row
      // copy.
      final int _cursorIndexOfMinTempValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfTempAverage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfMeasureTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfEndTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final TemperatureDataTb _result;
      if(_cursor.moveToFirst()) {
        _result = new TemperatureDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setMeasureDay(_cursor.getLong(_cursorIndexOfMeasureDay));
        _result.setMeasureTime(_cursor.getLong(_cursorIndexOfMeasureTime));
        _result.setTempYear(_cursor.getInt(_cursorIndexOfTempYear));
        _result.setTempMonth(_cursor.getInt(_cursorIndexOfTempMonth));
        _result.setTempValue(_cursor.getFloat(_cursorIndexOfTempValue));
        _result.setFahrenheitValue(_cursor.getFloat(_cursorIndexOfFahrenheitValue));
        _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setTempAverage(_cursor.getFloat(_cursorIndexOfTempAverage));
        _result.setFahrenheitAverage(_cursor.getFloat(_cursorIndexOfFahrenheitAverage));
        _result.setMinTempValue(_cursor.getFloat(_cursorIndexOfMinTempValue));
        _result.setMaxTempValue(_cursor.getFloat(_cursorIndexOfMaxTempValue));
        _result.setMinFahrenheitValue(_cursor.getFloat(_cursorIndexOfMinFahrenheitValue));
        _result.setMaxFahrenheitValue(_cursor.getFloat(_cursorIndexOfMaxFahrenheitValue));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        // These set min, max, average, count, measureTime and endTime last, so the values from
        // these name lookups are what the object keeps.
        _result.setMinTempValue(_cursor.getFloat(_cursorIndexOfMinTempValue_1));
        _result.setMaxTempValue(_cursor.getFloat(_cursorIndexOfMaxTempValue_1));
        _result.setTempAverage(_cursor.getFloat(_cursorIndexOfTempAverage_1));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount_1));
        _result.setMeasureTime(_cursor.getLong(_cursorIndexOfMeasureTime_1));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime_1));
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
   * Returns the readings with start <= measureTime < end for the user and device, oldest first,
   * the opposite order to the other list reads. For example, start 1000 and end 2000 include a
   * reading at 1000 but not one at 2000.
   */
  @Override
  public List<TemperatureDataTb> queryByDayList(String userId, long startTime, long endTime,
      String devMac) {
    final String _sql = "SELECT * FROM TemperatureData WHERE (userId = ? OR userId ='') AND measureTime >= ? AND measureTime < ? AND devMac = ? ORDER BY measureTime ASC";
    // Four arguments in SQL order: userId, startTime, endTime, devMac.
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
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final List<TemperatureDataTb> _result = new ArrayList<TemperatureDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemperatureDataTb _item;
        _item = new TemperatureDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setMeasureDay(_cursor.getLong(_cursorIndexOfMeasureDay));
        _item.setMeasureTime(_cursor.getLong(_cursorIndexOfMeasureTime));
        _item.setTempYear(_cursor.getInt(_cursorIndexOfTempYear));
        _item.setTempMonth(_cursor.getInt(_cursorIndexOfTempMonth));
        _item.setTempValue(_cursor.getFloat(_cursorIndexOfTempValue));
        _item.setFahrenheitValue(_cursor.getFloat(_cursorIndexOfFahrenheitValue));
        _item.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setTempAverage(_cursor.getFloat(_cursorIndexOfTempAverage));
        _item.setFahrenheitAverage(_cursor.getFloat(_cursorIndexOfFahrenheitAverage));
        _item.setMinTempValue(_cursor.getFloat(_cursorIndexOfMinTempValue));
        _item.setMaxTempValue(_cursor.getFloat(_cursorIndexOfMaxTempValue));
        _item.setMinFahrenheitValue(_cursor.getFloat(_cursorIndexOfMinFahrenheitValue));
        _item.setMaxFahrenheitValue(_cursor.getFloat(_cursorIndexOfMaxFahrenheitValue));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a reading of the user and device taken at exactly startTime, or returns null. There is
   * no ORDER BY, so when several rows share that time the one returned is whichever SQLite yields
   * first.
   */
  @Override
  public TemperatureDataTb getTempByStartTime(long startTime, String userId, String devMac) {
    final String _sql = "SELECT * FROM TemperatureData WHERE measureTime = ? AND (userId = ? OR userId ='') AND devMac = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // measureTime is placeholder 1 here, ahead of userId and devMac.
    _statement.bindLong(_argIndex, startTime);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final TemperatureDataTb _result;
      // Only the first row is copied; any further matches are left unread and discarded when the
      // cursor closes.
      if(_cursor.moveToFirst()) {
        _result = new TemperatureDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setMeasureDay(_cursor.getLong(_cursorIndexOfMeasureDay));
        _result.setMeasureTime(_cursor.getLong(_cursorIndexOfMeasureTime));
        _result.setTempYear(_cursor.getInt(_cursorIndexOfTempYear));
        _result.setTempMonth(_cursor.getInt(_cursorIndexOfTempMonth));
        _result.setTempValue(_cursor.getFloat(_cursorIndexOfTempValue));
        _result.setFahrenheitValue(_cursor.getFloat(_cursorIndexOfFahrenheitValue));
        _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setTempAverage(_cursor.getFloat(_cursorIndexOfTempAverage));
        _result.setFahrenheitAverage(_cursor.getFloat(_cursorIndexOfFahrenheitAverage));
        _result.setMinTempValue(_cursor.getFloat(_cursorIndexOfMinTempValue));
        _result.setMaxTempValue(_cursor.getFloat(_cursorIndexOfMaxTempValue));
        _result.setMinFahrenheitValue(_cursor.getFloat(_cursorIndexOfMinFahrenheitValue));
        _result.setMaxFahrenheitValue(_cursor.getFloat(_cursorIndexOfMaxFahrenheitValue));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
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
   * Looks up a reading by exact measureTime, dataSource and device, with no userId filter, so a
   * row of any user can match. It returns null when none does, and the first row SQLite yields
   * when several do.
   */
  @Override
  public TemperatureDataTb queryForTime(long startTime, int dataSource, String devMac) {
    final String _sql = "SELECT * FROM TemperatureData WHERE measureTime = ? AND dataSource = ? AND devMac = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    // dataSource is an int widened to long for binding; it must equal the stored value exactly.
    _statement.bindLong(_argIndex, dataSource);
    _argIndex = 3;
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
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final TemperatureDataTb _result;
      // As in getTempByStartTime, only the first matching row becomes the result.
      if(_cursor.moveToFirst()) {
        _result = new TemperatureDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setMeasureDay(_cursor.getLong(_cursorIndexOfMeasureDay));
        _result.setMeasureTime(_cursor.getLong(_cursorIndexOfMeasureTime));
        _result.setTempYear(_cursor.getInt(_cursorIndexOfTempYear));
        _result.setTempMonth(_cursor.getInt(_cursorIndexOfTempMonth));
        _result.setTempValue(_cursor.getFloat(_cursorIndexOfTempValue));
        _result.setFahrenheitValue(_cursor.getFloat(_cursorIndexOfFahrenheitValue));
        _result.setDataSource(_cursor.getInt(_cursorIndexOfDataSource));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setTempAverage(_cursor.getFloat(_cursorIndexOfTempAverage));
        _result.setFahrenheitAverage(_cursor.getFloat(_cursorIndexOfFahrenheitAverage));
        _result.setMinTempValue(_cursor.getFloat(_cursorIndexOfMinTempValue));
        _result.setMaxTempValue(_cursor.getFloat(_cursorIndexOfMaxTempValue));
        _result.setMinFahrenheitValue(_cursor.getFloat(_cursorIndexOfMinFahrenheitValue));
        _result.setMaxFahrenheitValue(_cursor.getFloat(_cursorIndexOfMaxFahrenheitValue));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
