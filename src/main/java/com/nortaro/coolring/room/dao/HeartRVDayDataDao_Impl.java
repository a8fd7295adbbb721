/*
 * Stores and reads per-day heart-rate-variability summary rows of the HeartRVDayData table through
 * Room. The constructor prepares two adapters, one holding the INSERT statement and one holding
 * the UPDATE statement, and both use the shared database handle. The insert and update methods
 * each make one adapter call inside a transaction. The two queries bind their arguments into a
 * pooled statement and run it without a transaction. They look up each column index once, then
 * copy every column of a row into a new HeartRVDayDataTb through its public fields and setters.
 * The column order in each statement must stay in step with the bind indexes.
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

import com.nortaro.coolring.room.table.HeartRVDayDataTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HeartRVDayDataDao on the single RoomDatabase passed to the constructor; each method
 * ends its transaction or closes its cursor before returning.
 */
public final class HeartRVDayDataDao_Impl implements HeartRVDayDataDao {
  /**
   * Database handle shared by both adapters and all queries; it supplies statements, transactions
   * and cursors.
   */
  private final RoomDatabase __db;

  /**
   * Holds the reusable INSERT statement; its bind method fills it from one entity per call.
   */
  private final EntityInsertionAdapter<HeartRVDayDataTb> __insertionAdapterOfHeartRVDayDataTb;

  /**
   * Holds the reusable UPDATE statement, which selects the row by the entity's _id.
   */
  private final EntityDeletionOrUpdateAdapter<HeartRVDayDataTb> __updateAdapterOfHeartRVDayDataTb;

  public HeartRVDayDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartRVDayDataTb = new EntityInsertionAdapter<HeartRVDayDataTb>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL so SQLite assigns the key, while any other
        // value is stored as given: _id 0 gets a fresh key, _id 5 is written as 5. OR ABORT makes
        // a constraint conflict throw and undo this statement.
        return "INSERT OR ABORT INTO `HeartRVDayData` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`heartRvDay`,`startTime`,`endTime`,`heartRvYear`,`heartRvMonth`,`avgHeartRv`,`maxHeartRv`,`minHeartRv`,`heartRvType`,`count`,`uploadTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRVDayDataTb value) {
        stmt.bindLong(1, value._id);
        // bindString does not accept null, so each nullable text column is bound as SQL NULL
        // explicitly.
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
        // Every numeric getter is bound through bindLong, so smaller integer values widen to long
        // without loss.
        stmt.bindLong(7, value.getHeartRVDay());
        stmt.bindLong(8, value.getStartTime());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getHeartRvYear());
        stmt.bindLong(11, value.getHeartRvMonth());
        stmt.bindLong(12, value.getAvgHeartRV());
        stmt.bindLong(13, value.getMaxHeartRv());
        stmt.bindLong(14, value.getMinHeartRv());
        stmt.bindLong(15, value.getHeartType());
        stmt.bindLong(16, value.getCount());
        stmt.bindLong(17, value.getUploadTime());
      }
    };
    this.__updateAdapterOfHeartRVDayDataTb = new EntityDeletionOrUpdateAdapter<HeartRVDayDataTb>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, _id included, from the entity; the WHERE clause picks the row by
        // the entity's _id.
        return "UPDATE OR ABORT `HeartRVDayData` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`heartRvDay` = ?,`startTime` = ?,`endTime` = ?,`heartRvYear` = ?,`heartRvMonth` = ?,`avgHeartRv` = ?,`maxHeartRv` = ?,`minHeartRv` = ?,`heartRvType` = ?,`count` = ?,`uploadTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRVDayDataTb value) {
        // Placeholders 1 to 17 follow the SET list exactly as the insert binder does.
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
        stmt.bindLong(7, value.getHeartRVDay());
        stmt.bindLong(8, value.getStartTime());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getHeartRvYear());
        stmt.bindLong(11, value.getHeartRvMonth());
        stmt.bindLong(12, value.getAvgHeartRV());
        stmt.bindLong(13, value.getMaxHeartRv());
        stmt.bindLong(14, value.getMinHeartRv());
        stmt.bindLong(15, value.getHeartType());
        stmt.bindLong(16, value.getCount());
        stmt.bindLong(17, value.getUploadTime());
        // Placeholder 18 is the WHERE _id. Because placeholder 1 gets the same value, the key
        // itself never changes.
        stmt.bindLong(18, value._id);
      }
    };
  }

  @Override
  public long insert(final HeartRVDayDataTb heartRVDayDataTb) {
    // Room's guard against making this blocking call while a suspending transaction is open; it
    // must run before beginTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the new row; with _id 0 this is the freshly assigned
      // key.
      final long _result = __insertionAdapterOfHeartRVDayDataTb.insertAndReturnId(heartRVDayDataTb);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in the finally block rolls it back and the exception propagates.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final HeartRVDayDataTb heartRVDayDataTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when a row with that _id exists, 0 when none
      // does. With 0, nothing is written but the transaction still commits.
      final int _tmpResult = __updateAdapterOfHeartRVDayDataTb.handle(heartRVDayDataTb);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HeartRVDayDataTb queryByHearRVDay(final String userId, final long heartRVDay,
      final String devMac) {
    // A null userId or devMac binds NULL, and column = NULL is never true in SQL, so such a call
    // finds no row. All matches share the same heartRvDay, so when several rows match, the method
    // returns the first one the cursor yields.
    final String _sql = "SELECT * FROM HeartRVDayData WHERE userId = ? AND heartRvDay = ? AND devMac =? ORDER BY heartRvDay DESC";
    // The statement is borrowed from Room's pool with room for 3 arguments; it must be released
    // after the cursor closes, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, heartRVDay);
    _argIndex = 3;
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for a cursor that is not copied into memory first, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once; a missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfHeartRvYear = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvYear");
      final int _cursorIndexOfHeartRvMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvMonth");
      final int _cursorIndexOfAvgHeartRV = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfHeartType = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvType");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final HeartRVDayDataTb _result;
      // Only the first row is mapped; an empty result gives null, so callers must handle a day
      // with no record.
      if (_cursor.moveToFirst()) {
        _result = new HeartRVDayDataTb();
        // _id and the year, month, heart-rate, type and count columns are read with getInt; the
        // day, start, end and upload times are read with getLong.
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setHeartRVDay(_cursor.getLong(_cursorIndexOfHeartRVDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setHeartRvYear(_cursor.getInt(_cursorIndexOfHeartRvYear));
        _result.setHeartRvMonth(_cursor.getInt(_cursorIndexOfHeartRvMonth));
        _result.setAvgHeartRV(_cursor.getInt(_cursorIndexOfAvgHeartRV));
        _result.setMaxHeartRv(_cursor.getInt(_cursorIndexOfMaxHeartRv));
        _result.setMinHeartRv(_cursor.getInt(_cursorIndexOfMinHeartRv));
        _result.setHeartType(_cursor.getInt(_cursorIndexOfHeartType));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes before the statement returns to the pool, and both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartRVDayDataTb> queryHeartRVDayAll(final String userId) {
    // Rows whose userId is the empty string come back for every caller along with the caller's own
    // rows, from all devices because devMac is not filtered, newest heartRvDay first. With a null
    // userId, only the empty-userId rows match.
    final String _sql = "SELECT * FROM HeartRVDayData WHERE (userId = ? OR userId ='') ORDER BY heartRvDay DESC";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfHeartRvYear = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvYear");
      final int _cursorIndexOfHeartRvMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvMonth");
      final int _cursorIndexOfAvgHeartRV = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfHeartType = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvType");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      // The list's capacity is set to the row count, so adding every row never grows it; no rows
      // give an empty list, not null.
      final List<HeartRVDayDataTb> _result = new ArrayList<HeartRVDayDataTb>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once in query order.
      while(_cursor.moveToNext()) {
        final HeartRVDayDataTb _item;
        _item = new HeartRVDayDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setHeartRVDay(_cursor.getLong(_cursorIndexOfHeartRVDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setHeartRvYear(_cursor.getInt(_cursorIndexOfHeartRvYear));
        _item.setHeartRvMonth(_cursor.getInt(_cursorIndexOfHeartRvMonth));
        _item.setAvgHeartRV(_cursor.getInt(_cursorIndexOfAvgHeartRV));
        _item.setMaxHeartRv(_cursor.getInt(_cursorIndexOfMaxHeartRv));
        _item.setMinHeartRv(_cursor.getInt(_cursorIndexOfMinHeartRv));
        _item.setHeartType(_cursor.getInt(_cursorIndexOfHeartType));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        // Each row gets its own entity instance; none is reused between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
