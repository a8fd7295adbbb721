/*
 * Implements the heart-day DAO on a RoomDatabase. The constructor builds two adapters that hold
 * the INSERT and UPDATE SQL and bind an entity's seventeen columns, and insert and update run them
 * inside a transaction. The two queries bind their arguments into a pooled RoomSQLiteQuery and
 * look up column positions by name. They copy each cursor row into a new HeartDayDataTb, and their
 * finally blocks close the cursor and release the statement. Each of the four methods checks that
 * it is not running inside a suspending transaction before it touches the database.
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

import com.nortaro.coolring.room.table.HeartDayDataTb;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HeartDayDataDao_Impl implements HeartDayDataDao {
  /**
   * Database that every adapter and query goes through; its transactions wrap insert and update.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT SQL and the binding code that insert uses.
   */
  private final EntityInsertionAdapter<HeartDayDataTb> __insertionAdapterOfHeartDayDataTb;

  /**
   * Holds the UPDATE SQL and binding that update uses; it picks the row by _id.
   */
  private final EntityDeletionOrUpdateAdapter<HeartDayDataTb> __updateAdapterOfHeartDayDataTb;

  public HeartDayDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartDayDataTb = new EntityInsertionAdapter<HeartDayDataTb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate _id, fail the statement with
        // an exception instead of replacing the row. nullif(?, 0) sends a zero _id as NULL, so a
        // new entity with _id 0 is not stored under key 0.
        return "INSERT OR ABORT INTO `HeartDayData` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`heartDay`,`startTime`,`endTime`,`heartYear`,`heartMonth`,`avgHeart`,`maxHeart`,`minHeart`,`heartType`,`count`,`uploadTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartDayDataTb value) {
        // Placeholder numbers follow the column list above: 1 is _id, 2 to 6 are the nullable
        // strings, and 7 to 17 are the numeric fields read through getters.
        stmt.bindLong(1, value._id);
        // Null strings must go through bindNull because bindString rejects null; each of the five
        // text columns repeats this check.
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
        // Numeric values are bound as long, and int getters widen without loss.
        stmt.bindLong(7, value.getHeartDay());
        stmt.bindLong(8, value.getStartTime());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getHeartYear());
        stmt.bindLong(11, value.getHeartMonth());
        stmt.bindLong(12, value.getAvgHeart());
        stmt.bindLong(13, value.getMaxHeart());
        stmt.bindLong(14, value.getMinHeart());
        stmt.bindLong(15, value.getHeartType());
        stmt.bindLong(16, value.getCount());
        stmt.bindLong(17, value.getUploadTime());
      }
    };
    this.__updateAdapterOfHeartDayDataTb = new EntityDeletionOrUpdateAdapter<HeartDayDataTb>(__db) {
      @Override
      public String createQuery() {
        // Every column, _id included, is rewritten, and the WHERE clause picks the row by the
        // entity's current _id, so _id is bound twice.
        return "UPDATE OR ABORT `HeartDayData` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`heartDay` = ?,`startTime` = ?,`endTime` = ?,`heartYear` = ?,`heartMonth` = ?,`avgHeart` = ?,`maxHeart` = ?,`minHeart` = ?,`heartType` = ?,`count` = ?,`uploadTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartDayDataTb value) {
        // Slots 1 to 17 are bound in the same order as in the insert adapter; only the key at slot
        // 18 is extra.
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
        stmt.bindLong(7, value.getHeartDay());
        stmt.bindLong(8, value.getStartTime());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getHeartYear());
        stmt.bindLong(11, value.getHeartMonth());
        stmt.bindLong(12, value.getAvgHeart());
        stmt.bindLong(13, value.getMaxHeart());
        stmt.bindLong(14, value.getMinHeart());
        stmt.bindLong(15, value.getHeartType());
        stmt.bindLong(16, value.getCount());
        stmt.bindLong(17, value.getUploadTime());
        // Slot 18 is the WHERE key; an _id that no row carries changes nothing, and update then
        // returns 0.
        stmt.bindLong(18, value._id);
      }
    };
  }

  @Override
  public long insert(final HeartDayDataTb heartDayDataTb) {
    // Room rejects a blocking DAO call made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfHeartDayDataTb.insertAndReturnId(heartDayDataTb);
      // This call must come after the write and before endTransaction; without it the insert is
      // rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final HeartDayDataTb heartDayDataTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfHeartDayDataTb.handle(heartDayDataTb);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HeartDayDataTb> queryHeartDayAll(final String userId) {
    // A row matches when its userId equals the argument or is the empty string, so rows saved
    // without a user show up for every user. A null userId matches only the empty-string rows,
    // because a comparison with NULL is never true in SQL.
    final String _sql = "SELECT * FROM HeartDayData WHERE (userId = ? OR userId ='') ORDER BY heartDay DESC";
    // Borrows a pooled statement with one argument slot; release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfHeartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfHeartYear = CursorUtil.getColumnIndexOrThrow(_cursor, "heartYear");
      final int _cursorIndexOfHeartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "heartMonth");
      final int _cursorIndexOfAvgHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeart");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfHeartType = CursorUtil.getColumnIndexOrThrow(_cursor, "heartType");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      // The list is sized to the row count; no rows gives an empty list, never null.
      final List<HeartDayDataTb> _result = new ArrayList<HeartDayDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartDayDataTb _item;
        _item = new HeartDayDataTb();
        // Public fields are assigned directly and the rest go through setters; a NULL text column
        // reads back as null.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setHeartDay(_cursor.getLong(_cursorIndexOfHeartDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setHeartYear(_cursor.getInt(_cursorIndexOfHeartYear));
        _item.setHeartMonth(_cursor.getInt(_cursorIndexOfHeartMonth));
        _item.setAvgHeart(_cursor.getInt(_cursorIndexOfAvgHeart));
        _item.setMaxHeart(_cursor.getInt(_cursorIndexOfMaxHeart));
        _item.setMinHeart(_cursor.getInt(_cursorIndexOfMinHeart));
        _item.setHeartType(_cursor.getInt(_cursorIndexOfHeartType));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, both on success and on any
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HeartDayDataTb queryByHearDay(final String userId, final long heartDay) {
    // Uses the same user match as queryHeartDayAll, plus an exact heartDay.
    final String _sql = "SELECT * FROM HeartDayData WHERE (userId = ? OR userId ='') AND heartDay = ? ORDER BY heartDay DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // heartDay fills the second slot and is compared as an integer.
    _argIndex = 2;
    _statement.bindLong(_argIndex, heartDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfHeartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfHeartYear = CursorUtil.getColumnIndexOrThrow(_cursor, "heartYear");
      final int _cursorIndexOfHeartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "heartMonth");
      final int _cursorIndexOfAvgHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeart");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfHeartType = CursorUtil.getColumnIndexOrThrow(_cursor, "heartType");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final HeartDayDataTb _result;
      // Only the first row is mapped. Further matches are ignored, for example when a user row and
      // an empty-userId row exist for the same day.
      if(_cursor.moveToFirst()) {
        _result = new HeartDayDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setHeartDay(_cursor.getLong(_cursorIndexOfHeartDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setHeartYear(_cursor.getInt(_cursorIndexOfHeartYear));
        _result.setHeartMonth(_cursor.getInt(_cursorIndexOfHeartMonth));
        _result.setAvgHeart(_cursor.getInt(_cursorIndexOfAvgHeart));
        _result.setMaxHeart(_cursor.getInt(_cursorIndexOfMaxHeart));
        _result.setMinHeart(_cursor.getInt(_cursorIndexOfMinHeart));
        _result.setHeartType(_cursor.getInt(_cursorIndexOfHeartType));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
      } else {
        // With no match the method returns null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
