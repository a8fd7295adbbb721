/*
 * Stores and reads per-day blood oxygen summaries (day, year, month, min/max/avg value, upload and
 * creation times, plus user and device identifiers) in the BloodOxygenDay table through Room.
 * Writes go through two adapters that share the database handle and bind entity fields to SQL
 * placeholders in column order. insert and update each wrap one adapter call in a transaction. The
 * two queries run raw SQL and copy every cursor column onto a fresh BloodOxygenDayTb. Each query
 * closes its cursor and releases its statement before returning.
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

import com.nortaro.coolring.room.table.BloodOxygenDayTb;

import java.util.ArrayList;
import java.util.List;

public final class BloodOxygenDayDao_Impl implements BloodOxygenDayDao {
  /**
   * Single database handle used by every method here and passed to both adapters, so all
   * statements run on the same connection pool and transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BloodOxygenDayTb> __insertionAdapterOfBloodOxygenDayTb;

  private final EntityDeletionOrUpdateAdapter<BloodOxygenDayTb> __updateAdapterOfBloodOxygenDayTb;

  /**
   * Both adapters are built once per DAO instance and reuse their prepared statements across
   * calls.
   */
  public BloodOxygenDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodOxygenDayTb = new BloodOxygenDayInsertionAdapter(__db);
    this.__updateAdapterOfBloodOxygenDayTb = new BloodOxygenDayUpdateAdapter(__db);
  }

  @Override
  public long insert(final BloodOxygenDayTb boq) {
    // Fails fast when the calling thread is inside a suspending (coroutine) transaction, where
    // this blocking call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on an OR ABORT constraint failure,
      // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
      // write back.
      long _result = __insertionAdapterOfBloodOxygenDayTb.insertAndReturnId(boq);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BloodOxygenDayTb bloodOxygenDay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows matched the entity's _id. An entity with _id 5 and no row 5
      // yields 0, with nothing changed.
      int _total = __updateAdapterOfBloodOxygenDayTb.handle(bloodOxygenDay);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BloodOxygenDayTb> queryBloodOxygenDayAll() {
    // No user or device filter, so rows of every user and device come back, newest boDay first.
    final String _sql = "SELECT * FROM BloodOxygenDay ORDER BY boDay DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument reads the cursor directly without copying it, and the null argument
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBoDay = CursorUtil.getColumnIndexOrThrow(_cursor, "boDay");
      final int _cursorIndexOfBoYear = CursorUtil.getColumnIndexOrThrow(_cursor, "boYear");
      final int _cursorIndexOfBoMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "boMonth");
      final int _cursorIndexOfMinBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minBoValue");
      final int _cursorIndexOfMaxBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBoValue");
      final int _cursorIndexOfAvgBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "avgBoValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<BloodOxygenDayTb> _result = new ArrayList<BloodOxygenDayTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodOxygenDayTb _item;
        _item = new BloodOxygenDayTb();
        // _id and the string fields are written directly to fields. The numeric summary fields go
        // through setters.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setBoDay(_cursor.getLong(_cursorIndexOfBoDay));
        _item.setBoYear(_cursor.getInt(_cursorIndexOfBoYear));
        _item.setBoMonth(_cursor.getInt(_cursorIndexOfBoMonth));
        _item.setMinBoValue(_cursor.getInt(_cursorIndexOfMinBoValue));
        _item.setMaxBoValue(_cursor.getInt(_cursorIndexOfMaxBoValue));
        _item.setAvgBoValue(_cursor.getInt(_cursorIndexOfAvgBoValue));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block runs even when mapping throws. release returns the pooled statement, so
      // the statement must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BloodOxygenDayTb queryByDay(final String userId, final long day, final String devMac) {
    // Also matches rows whose userId is the empty string, so a day saved without a user is found
    // for any user. A null userId binds NULL, and `userId = NULL` is never true, so only ''-user
    // rows match. A null devMac matches nothing.
    final String _sql = "SELECT * FROM BloodOxygenDay WHERE boDay = ? AND (userId = ? OR userId ='') AND devMac =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Argument positions follow the placeholders in the SQL text: day at 1, userId at 2, devMac at
    // 3.
    _statement.bindLong(_argIndex, day);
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
      final int _cursorIndexOfBoDay = CursorUtil.getColumnIndexOrThrow(_cursor, "boDay");
      final int _cursorIndexOfBoYear = CursorUtil.getColumnIndexOrThrow(_cursor, "boYear");
      final int _cursorIndexOfBoMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "boMonth");
      final int _cursorIndexOfMinBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minBoValue");
      final int _cursorIndexOfMaxBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBoValue");
      final int _cursorIndexOfAvgBoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "avgBoValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final BloodOxygenDayTb _result;
      // Only the first row is read. Because the SQL has no ORDER BY, the order between a user row
      // and an ''-user row for the same day is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new BloodOxygenDayTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setBoDay(_cursor.getLong(_cursorIndexOfBoDay));
        _result.setBoYear(_cursor.getInt(_cursorIndexOfBoYear));
        _result.setBoMonth(_cursor.getInt(_cursorIndexOfBoMonth));
        _result.setMinBoValue(_cursor.getInt(_cursorIndexOfMinBoValue));
        _result.setMaxBoValue(_cursor.getInt(_cursorIndexOfMaxBoValue));
        _result.setAvgBoValue(_cursor.getInt(_cursorIndexOfAvgBoValue));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
      } else {
        // No matching row gives null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    private static class BloodOxygenDayInsertionAdapter extends EntityInsertionAdapter<BloodOxygenDayTb> {
      public BloodOxygenDayInsertionAdapter(RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. nullif turns an _id
        // of 0 into NULL; for an integer primary key, SQLite then assigns the next row id, so an
        // unsaved entity with _id 0 gets a fresh key.
        return "INSERT OR ABORT INTO `BloodOxygenDay` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`boDay`,`boYear`,`boMonth`,`minBoValue`,`maxBoValue`,`avgBoValue`,`uploadTime`,`creationTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodOxygenDayTb value) {
        // Positions 1 to 14 must follow the column list order in createQuery. Null strings go
        // through bindNull because bindString does not accept null.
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
        stmt.bindLong(7, value.getBoDay());
        // The int fields are widened to long for bindLong. SQLite stores both as INTEGER.
        stmt.bindLong(8, value.getBoYear());
        stmt.bindLong(9, value.getBoMonth());
        stmt.bindLong(10, value.getMinBoValue());
        stmt.bindLong(11, value.getMaxBoValue());
        stmt.bindLong(12, value.getAvgBoValue());
        stmt.bindLong(13, value.getUploadTime());
        stmt.bindLong(14, value.getCreationTime());
      }
    }

    private static class BloodOxygenDayUpdateAdapter extends EntityDeletionOrUpdateAdapter<BloodOxygenDayTb> {
      public BloodOxygenDayUpdateAdapter(RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        // Every column, including _id, is overwritten from the entity. The row is chosen by the
        // entity's current _id in the WHERE clause.
        return "UPDATE OR ABORT `BloodOxygenDay` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`boDay` = ?,`boYear` = ?,`boMonth` = ?,`minBoValue` = ?,`maxBoValue` = ?,`avgBoValue` = ?,`uploadTime` = ?,`creationTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodOxygenDayTb value) {
        // _id is bound twice, as the SET value here and as the WHERE key at position 15. Both come
        // from the same field, so the key itself never changes.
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
        stmt.bindLong(7, value.getBoDay());
        stmt.bindLong(8, value.getBoYear());
        stmt.bindLong(9, value.getBoMonth());
        stmt.bindLong(10, value.getMinBoValue());
        stmt.bindLong(11, value.getMaxBoValue());
        stmt.bindLong(12, value.getAvgBoValue());
        stmt.bindLong(13, value.getUploadTime());
        stmt.bindLong(14, value.getCreationTime());
        stmt.bindLong(15, value._id);
      }
    }
}
