/*
 * Writes DevSport rows and reads them, along with devdaysport rows, through one RoomDatabase. The
 * constructor builds an insert adapter and an update adapter once, and the two write methods run
 * them inside a transaction so a batch is kept or dropped as a whole. Each read method binds its
 * arguments into a pooled RoomSQLiteQuery, runs it, looks up every column by name, copies each row
 * into a new table object, and then closes the cursor and releases the statement in a finally
 * block. Several reads also match rows whose userId is the empty string, while the others require
 * an exact userId.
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

import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevSportTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the DevSport DAO. Every query and adapter in it runs against the single database
 * handed to the constructor.
 */
public final class DevSportDao_Impl implements DevSportDao {
  /**
   * Database shared by all methods. It supplies the transactions, the query execution and the
   * checks that a call is not made inside a suspending transaction.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter compiled against __db. It is reused by every insertDevSport call, so its SQL
   * text and its bind order must always agree.
   */
  private final EntityInsertionAdapter<DevSportTb> __insertionAdapterOfDevSportTb;

  /**
   * Update adapter that matches rows by _id. updateDevSport uses it for one entity at a time.
   */
  private final EntityDeletionOrUpdateAdapter<DevSportTb> __updateAdapterOfDevSportTb;

  /**
   * Builds both adapters right away. Both hold __db, so this instance is tied to that database for
   * its whole life.
   */
  public DevSportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevSportTb = new EntityInsertionAdapter<DevSportTb>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so an entity left at 0 does not store a
        // literal key 0. OR ABORT makes any constraint violation throw, which aborts the whole
        // batch in insertDevSport. The column order here fixes the bind indices 1 to 13 below.
        return "INSERT OR ABORT INTO `DevSport` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`startTime`,`walkSteps`,`distance`,`calories`,`duration`,`devTime`,`uploadTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevSportTb value) {
        // Index 1 is _id. Passing 0 here becomes NULL through nullif in the SQL.
        stmt.bindLong(1, value._id);
        // Each nullable String is bound as SQL NULL when absent. Calling bindString with null is
        // not used here.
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
        // Indices 7 to 13 follow the column list exactly. Reordering the columns in createQuery
        // without moving these calls would write values into the wrong columns.
        stmt.bindLong(7, value.startTime);
        stmt.bindLong(8, value.walkSteps);
        stmt.bindLong(9, value.distance);
        stmt.bindLong(10, value.calories);
        stmt.bindLong(11, value.duration);
        stmt.bindLong(12, value.devTime);
        stmt.bindLong(13, value.uploadTime);
      }
    };
    this.__updateAdapterOfDevSportTb = new EntityDeletionOrUpdateAdapter<DevSportTb>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, _id included, of the row whose _id matches. The _id value is
        // bound twice, once to SET it and once for WHERE, so a row keeps its own key. If no row
        // has that _id, nothing changes.
        return "UPDATE OR ABORT `DevSport` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`startTime` = ?,`walkSteps` = ?,`distance` = ?,`calories` = ?,`duration` = ?,`devTime` = ?,`uploadTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevSportTb value) {
        // Indices 1 to 13 mirror the SET list in the same column order as the insert.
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
        stmt.bindLong(7, value.startTime);
        stmt.bindLong(8, value.walkSteps);
        stmt.bindLong(9, value.distance);
        stmt.bindLong(10, value.calories);
        stmt.bindLong(11, value.duration);
        stmt.bindLong(12, value.devTime);
        stmt.bindLong(13, value.uploadTime);
        // Index 14 feeds WHERE `_id` = ?. It uses the same _id as index 1, so the update matches
        // the row with the entity's current key.
        stmt.bindLong(14, value._id);
      }
    };
  }

  /**
   * Inserts any number of entities as one transaction. If one insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted in
   * this call. An empty array commits nothing.
   */
  @Override
  public void insertDevSport(final DevSportTb... devSportTb) {
    // The check must come before beginTransaction, so a call from the wrong context fails before
    // any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevSportTb.insert(devSportTb);
      // This marks the transaction for commit only once every insert has returned. Moving it
      // before the insert would commit partial batches.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended in finally on both paths. Leaving it out would keep the
      // transaction open after an exception.
      __db.endTransaction();
    }
  }

  /**
   * Updates one entity by _id inside a transaction. The row count returned by handle is discarded,
   * so callers cannot tell whether any row matched.
   */
  @Override
  public void updateDevSport(final DevSportTb devSportTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDevSportTb.handle(devSportTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the single row that matches startTime, userId and devMac exactly, or null when there
   * is none.
   */
  @Override
  public DevSportTb queryDevSportByStartTime(final long startTime, final String userId,
      final String devMac) {
    // Several rows can share one startTime, and ORDER BY on that same column does not decide
    // between them, so which one comes first is up to SQLite.
    final String _sql = "SELECT * FROM DevSport WHERE startTime = ? AND userId = ?  AND devMac =? ORDER BY startTime ASC";
    // The statement is taken from a pool sized for 3 arguments. It goes back to the pool in the
    // finally block, whether the method returns or throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    // A null userId is bound as NULL, and userId = NULL is never true in SQL. So a null argument
    // matches no rows, and the method returns null.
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
    // false asks for the cursor without copying it, and null means no cancellation signal. The
    // cursor is read directly and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than position, so the SELECT * order does not matter.
      // If a column is missing, this throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfWalkSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "walkSteps");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDevTime = CursorUtil.getColumnIndexOrThrow(_cursor, "devTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final DevSportTb _result;
      // moveToFirst returns false on an empty result. Only the first row is read, even if more
      // rows match.
      if(_cursor.moveToFirst()) {
        _result = new DevSportTb();
        // _id is read with getInt, so the key comes back as a Java int.
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.walkSteps = _cursor.getInt(_cursorIndexOfWalkSteps);
        _result.distance = _cursor.getInt(_cursorIndexOfDistance);
        _result.calories = _cursor.getInt(_cursorIndexOfCalories);
        _result.duration = _cursor.getInt(_cursorIndexOfDuration);
        _result.devTime = _cursor.getLong(_cursorIndexOfDevTime);
        _result.uploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when the
      // column lookups throw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the rows of one device that fall in the range [dayStart, dayEnd), oldest first. Rows
   * with an empty userId are included along with the caller's. The result is an empty list rather
   * than null when nothing matches.
   */
  @Override
  public List<DevSportTb> getDayDetailList(final String userId, final String devMac,
      final long dayStart, final long dayEnd) {
    // The range is half-open. With dayStart 1000 and dayEnd 2000, startTimes 1000 and 1999 are
    // included and 2000 is left out, so back-to-back ranges never count a row twice. The OR userId
    // ='' branch also brings in rows stored with an empty userId.
    final String _sql = "SELECT * FROM DevSport WHERE startTime >= ? AND startTime < ? AND (userId = ? OR userId ='') AND devMac =? ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dayEnd);
    _argIndex = 3;
    // If userId is null, only the userId = '' branch can still match, so the list holds just the
    // rows stored with an empty userId.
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
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfWalkSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "walkSteps");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDevTime = CursorUtil.getColumnIndexOrThrow(_cursor, "devTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      // getCount sets the starting capacity of the list so it does not have to grow while the rows
      // are copied.
      final List<DevSportTb> _result = new ArrayList<DevSportTb>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited, and an empty cursor skips
      // the loop entirely.
      while(_cursor.moveToNext()) {
        final DevSportTb _item;
        _item = new DevSportTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.walkSteps = _cursor.getInt(_cursorIndexOfWalkSteps);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.devTime = _cursor.getLong(_cursorIndexOfDevTime);
        _item.uploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the latest row in [dayStart, dayEnd) for an exact userId and devMac, or null. Unlike
   * getDayDetailList, it does not accept rows with an empty userId.
   */
  @Override
  public DevSportTb getDayLastDevSport(final long dayStart, final long dayEnd, final String userId,
      final String devMac) {
    // DESC with LIMIT 0,1, which means offset 0 and count 1, keeps only the row with the largest
    // startTime in range. Among rows tied on startTime, the one returned is not fixed.
    final String _sql = "SELECT * FROM DevSport WHERE startTime >= ? AND startTime < ? AND userId = ? AND devMac =? ORDER BY startTime DESC LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dayEnd);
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
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfWalkSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "walkSteps");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDevTime = CursorUtil.getColumnIndexOrThrow(_cursor, "devTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final DevSportTb _result;
      // There is at most one row because of the LIMIT, so moveToFirst alone decides between a
      // record and null.
      if(_cursor.moveToFirst()) {
        _result = new DevSportTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.walkSteps = _cursor.getInt(_cursorIndexOfWalkSteps);
        _result.distance = _cursor.getInt(_cursorIndexOfDistance);
        _result.calories = _cursor.getInt(_cursorIndexOfCalories);
        _result.duration = _cursor.getInt(_cursorIndexOfDuration);
        _result.devTime = _cursor.getLong(_cursorIndexOfDevTime);
        _result.uploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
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
   * Looks up by startTime and userId with no devMac filter, so rows from different devices can
   * match. Only the first one is returned, and since there is no ORDER BY, which row that is
   * depends on SQLite.
   */
  @Override
  public DevSportTb getDevSport(final long startTime, final String userId) {
    final String _sql = "SELECT * FROM DevSport WHERE startTime = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    // A null userId gives userId = NULL, which matches nothing, so the method returns null.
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
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfWalkSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "walkSteps");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDevTime = CursorUtil.getColumnIndexOrThrow(_cursor, "devTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final DevSportTb _result;
      if(_cursor.moveToFirst()) {
        _result = new DevSportTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.walkSteps = _cursor.getInt(_cursorIndexOfWalkSteps);
        _result.distance = _cursor.getInt(_cursorIndexOfDistance);
        _result.calories = _cursor.getInt(_cursorIndexOfCalories);
        _result.duration = _cursor.getInt(_cursorIndexOfDuration);
        _result.devTime = _cursor.getLong(_cursorIndexOfDevTime);
        _result.uploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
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
   * Reads the devdaysport table rather than DevSport, for one device, newest sportDayTime first.
   * Rows with an empty userId are included.
   */
  @Override
  public List<DevDaySportTb> querySportDayAll(final String userId, final String devMac) {
    // With a null devMac, devMac = NULL is never true, so the list comes back empty whatever the
    // userId is.
    final String _sql = "SELECT * FROM devdaysport WHERE (userId = ? OR userId ='') AND devMac =? ORDER BY sportDayTime DESC";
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
      // This table has the sport-day columns and count columns in place of startTime and devTime.
      // Each name must exist in the table, or the lookup throws.
      final int _cursorIndexOfSportDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDay");
      final int _cursorIndexOfSportDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDayTime");
      final int _cursorIndexOfSportMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sportMonth");
      final int _cursorIndexOfSportYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sportYear");
      final int _cursorIndexOfWalkSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "walkSteps");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCountSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "countSteps");
      final int _cursorIndexOfCountDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "countDistance");
      final int _cursorIndexOfCountCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "countCalories");
      final int _cursorIndexOfCountDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "countDuration");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final List<DevDaySportTb> _result = new ArrayList<DevDaySportTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DevDaySportTb _item;
        _item = new DevDaySportTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        // The first six fields are set directly. These are set through setters, so any logic in
        // the setters runs for every row read.
        _item.setSportDay(_cursor.getString(_cursorIndexOfSportDay));
        _item.setSportDayTime(_cursor.getLong(_cursorIndexOfSportDayTime));
        _item.setSportMonth(_cursor.getInt(_cursorIndexOfSportMonth));
        _item.setSportYear(_cursor.getInt(_cursorIndexOfSportYear));
        _item.setWalkSteps(_cursor.getInt(_cursorIndexOfWalkSteps));
        _item.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _item.setCalories(_cursor.getInt(_cursorIndexOfCalories));
        _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item.setCountSteps(_cursor.getInt(_cursorIndexOfCountSteps));
        _item.setCountDistance(_cursor.getInt(_cursorIndexOfCountDistance));
        _item.setCountCalories(_cursor.getInt(_cursorIndexOfCountCalories));
        _item.setCountDuration(_cursor.getInt(_cursorIndexOfCountDuration));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every DevSport row for the userId, plus the rows with an empty userId, across all
   * devices, newest startTime first.
   */
  @Override
  public List<DevSportTb> querySportDetailAll(final String userId) {
    // There is no devMac or time filter, so the list grows with the table, and every matching row
    // is held in memory at once.
    final String _sql = "SELECT * FROM DevSport WHERE (userId = ? OR userId ='') ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // If userId is null, only the rows stored with an empty userId are returned.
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
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfWalkSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "walkSteps");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDevTime = CursorUtil.getColumnIndexOrThrow(_cursor, "devTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final List<DevSportTb> _result = new ArrayList<DevSportTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DevSportTb _item;
        _item = new DevSportTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.walkSteps = _cursor.getInt(_cursorIndexOfWalkSteps);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.devTime = _cursor.getLong(_cursorIndexOfDevTime);
        _item.uploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the shared pool here. Using _statement after this point would
      // touch an object that another query may already be reusing.
      _statement.release();
    }
  }
}
