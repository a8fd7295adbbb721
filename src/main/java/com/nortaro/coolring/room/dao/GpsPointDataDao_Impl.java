/*
 * Stores and reads GPS track points in the GpsPoint table through the RoomDatabase passed to the
 * constructor. The constructor builds two adapters that hold the insert and update SQL and bind
 * the fourteen entity fields to statement positions. insert, insertList and update run those
 * adapters inside a transaction. The three read methods bind their arguments to a pooled
 * RoomSQLiteQuery, run it, and map each cursor row back into a GpsPointTb by looking up columns by
 * name. The bind order in both adapters must match the column list of their SQL strings, so adding
 * a column means changing the SQL, both bind methods and the three row mappings together.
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

import com.nortaro.coolring.room.table.GpsPointTb;

import java.util.ArrayList;
import java.util.List;

public final class GpsPointDataDao_Impl implements GpsPointDataDao {
  /**
   * Every method goes through this database: the adapters compile their statements against it, and
   * every read and transaction runs on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GpsPointTb> __insertionAdapterOfGpsPointTb;

  private final EntityDeletionOrUpdateAdapter<GpsPointTb> __updateAdapterOfGpsPointTb;

  public GpsPointDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGpsPointTb = new EntityInsertionAdapter<GpsPointTb>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so an entity whose _id is still 0 is not stored with
        // 0 as its key, and SQLite fills an integer primary key itself. OR ABORT makes a
        // constraint conflict, such as a duplicate _id, throw instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `GpsPoint` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`curTime`,`latitude`,`longitude`,`speed`,`heart`,`uploadTime`,`altitude`,`accuracy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GpsPointTb value) {
        stmt.bindLong(1, value._id);
        // Each String field is bound as SQL NULL when it is null, so a null value is stored as
        // NULL and never handed to bindString.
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
        // Positions 7 to 14 follow the column order of the INSERT string. Swapping two of these
        // lines would silently store, for example, latitude in the longitude column.
        stmt.bindLong(7, value.getCurTime());
        stmt.bindDouble(8, value.getLatitude());
        stmt.bindDouble(9, value.getLongitude());
        stmt.bindDouble(10, value.getSpeed());
        stmt.bindLong(11, value.getHeart());
        stmt.bindLong(12, value.getUploadTime());
        stmt.bindDouble(13, value.getAltitude());
        stmt.bindDouble(14, value.getAccuracy());
      }
    };
    this.__updateAdapterOfGpsPointTb = new EntityDeletionOrUpdateAdapter<GpsPointTb>(__db) {
      @Override
      public String createQuery() {
        // _id appears twice, once in SET at position 1 and once in WHERE at position 15. The row
        // keeps its key, and only the row whose _id equals the entity's _id is changed.
        return "UPDATE OR ABORT `GpsPoint` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`curTime` = ?,`latitude` = ?,`longitude` = ?,`speed` = ?,`heart` = ?,`uploadTime` = ?,`altitude` = ?,`accuracy` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GpsPointTb value) {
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
        stmt.bindLong(7, value.getCurTime());
        stmt.bindDouble(8, value.getLatitude());
        stmt.bindDouble(9, value.getLongitude());
        stmt.bindDouble(10, value.getSpeed());
        stmt.bindLong(11, value.getHeart());
        stmt.bindLong(12, value.getUploadTime());
        stmt.bindDouble(13, value.getAltitude());
        stmt.bindDouble(14, value.getAccuracy());
        // Binds the WHERE key. An entity whose _id matches no row changes nothing, and update then
        // returns 0.
        stmt.bindLong(15, value._id);
      }
    };
  }

  @Override
  public void insert(final GpsPointTb gpsPointTb) {
    // Refuses to run this blocking DAO work from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // block rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGpsPointTb.insert(gpsPointTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<GpsPointTb> gpsPointTbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction. If any one of them fails, for example when OR ABORT hits
      // a duplicate _id, the rows inserted before it in this call are rolled back too.
      __insertionAdapterOfGpsPointTb.insert(gpsPointTbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final GpsPointTb gpsPointTb) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed, and that count becomes the method's
      // result: 0 when no row has this _id.
      _result += __updateAdapterOfGpsPointTb.handle(gpsPointTb);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block. The transaction is marked
      // successful first, so endTransaction commits it.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GpsPointTb> queryGpsPointAll(final String userId) {
    // Returns rows newest first. A null userId is bound as NULL, and userId = NULL is never true
    // in SQL, so the result is then an empty list rather than the rows that have no user.
    final String _sql = "SELECT * FROM GpsPoint WHERE userId = ? ORDER BY curTime DESC";
    // acquire takes a pooled statement sized for one argument. It must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query, before the loop. A missing column
      // throws here instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfCurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "curTime");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "heart");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      // The list is sized to the row count up front. With no matching rows it stays empty and is
      // returned as is, never null.
      final List<GpsPointTb> _result = new ArrayList<GpsPointTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GpsPointTb _item;
        _item = new GpsPointTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setCurTime(_cursor.getLong(_cursorIndexOfCurTime));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _item.setSpeed(_cursor.getDouble(_cursorIndexOfSpeed));
        _item.setHeart(_cursor.getInt(_cursorIndexOfHeart));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setAltitude(_cursor.getFloat(_cursorIndexOfAltitude));
        _item.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GpsPointTb queryGpsPointByTimeAndLocation(final String userId, final long curTime,
      final double latitude, final double longitude) {
    // All four values must match exactly. Latitude and longitude are compared as doubles, so 31.2
    // finds a row stored as 31.2 but not one stored as 31.20001.
    final String _sql = "SELECT * FROM GpsPoint WHERE userId = ? AND curTime = ? AND latitude = ? AND longitude = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, longitude);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfCurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "curTime");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "heart");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final GpsPointTb _result;
      // Only the first matching row is read. The SQL has no ORDER BY, so when several rows match,
      // which one comes first is not fixed. With no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new GpsPointTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setCurTime(_cursor.getLong(_cursorIndexOfCurTime));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setSpeed(_cursor.getDouble(_cursorIndexOfSpeed));
        _result.setHeart(_cursor.getInt(_cursorIndexOfHeart));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setAltitude(_cursor.getFloat(_cursorIndexOfAltitude));
        _result.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GpsPointTb> queryGpsPoints(final long startTime, final long endTime,
      final String userId) {
    // The time range is half-open and returned oldest first. With startTime 100 and endTime 200, a
    // point at 100 is included and one at 200 is left out. If startTime is not below endTime, the
    // list is empty.
    final String _sql = "SELECT * FROM GpsPoint WHERE curTime >= ? AND curTime < ? AND userId = ? ORDER BY curTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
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
      final int _cursorIndexOfCurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "curTime");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "heart");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final List<GpsPointTb> _result = new ArrayList<GpsPointTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GpsPointTb _item;
        _item = new GpsPointTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setCurTime(_cursor.getLong(_cursorIndexOfCurTime));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _item.setSpeed(_cursor.getDouble(_cursorIndexOfSpeed));
        _item.setHeart(_cursor.getInt(_cursorIndexOfHeart));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setAltitude(_cursor.getFloat(_cursorIndexOfAltitude));
        _item.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
