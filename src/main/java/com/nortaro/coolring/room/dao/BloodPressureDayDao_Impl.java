/*
 * Stores and reads daily blood-pressure summaries in the BloodPressureDay table through a Room
 * database. The constructor builds two statement adapters, one for inserts and one for updates,
 * and both bind the same seventeen columns in the same order. insert and update each run their
 * adapter inside a transaction on the shared database object. The two query methods bind the user
 * and device MAC strings, run a pooled RoomSQLiteQuery, and copy cursor rows into
 * BloodPressureDayTb objects column by column, closing the cursor and releasing the statement when
 * done.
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

import com.nortaro.coolring.room.table.BloodPressureDayTb;

import java.util.ArrayList;
import java.util.List;

public final class BloodPressureDayDao_Impl implements BloodPressureDayDao {
  /**
   * Database shared by both adapters and by every method; all transactions and queries go through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call; it takes its SQL from
   * createQuery and fills it through bind for each entity.
   */
  private final EntityInsertionAdapter<BloodPressureDayTb> __insertionAdapterOfBloodPressureDayTb;

  /**
   * Runs the UPDATE keyed on _id; its handle call reports how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<BloodPressureDayTb> __updateAdapterOfBloodPressureDayTb;

  public BloodPressureDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodPressureDayTb = new EntityInsertionAdapter<BloodPressureDayTb>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an _id of 0 as NULL rather than as the key 0, leaving the key to the
        // database; any other _id is inserted as given, and if it clashes with an existing row, OR
        // ABORT cancels this statement and the insert throws.
        return "INSERT OR ABORT INTO `BloodPressureDay` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`bpDay`,`bpYear`,`bpMonth`,`minDiastolicPressure`,`maxDiastolicPressure`,`avgDiastolicPressure`,`minSystolicPressure`,`maxSystolicPressure`,`avgSystolicPressure`,`uploadTime`,`creationTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressureDayTb value) {
        // Placeholder indexes are 1-based and must follow the column order in the INSERT text: 1
        // is _id, 2 to 6 are the nullable strings and 7 to 17 the numeric getters. Adding a column
        // means changing the text and this method together.
        stmt.bindLong(1, value._id);
        // Each string field is null-checked because bindString does not accept null; a null field
        // is stored as SQL NULL.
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
        // Every numeric value is bound with bindLong, whatever its Java type; bpDay is the value
        // both queries below match or sort on.
        stmt.bindLong(7, value.getBpDay());
        stmt.bindLong(8, value.getBpYear());
        stmt.bindLong(9, value.getBpMonth());
        stmt.bindLong(10, value.getMinDiastolicPressure());
        stmt.bindLong(11, value.getMaxDiastolicPressure());
        stmt.bindLong(12, value.getAvgDiastolicPressure());
        stmt.bindLong(13, value.getMinSystolicPressure());
        stmt.bindLong(14, value.getMaxSystolicPressure());
        stmt.bindLong(15, value.getAvgSystolicPressure());
        stmt.bindLong(16, value.getUploadTime());
        stmt.bindLong(17, value.getCreationTime());
      }
    };
    this.__updateAdapterOfBloodPressureDayTb = new EntityDeletionOrUpdateAdapter<BloodPressureDayTb>(__db) {
      @Override
      public String createQuery() {
        // Every column, including _id, is rewritten from the entity, and the WHERE clause finds
        // the row by that same _id, so an entity whose _id matches no row changes nothing.
        return "UPDATE OR ABORT `BloodPressureDay` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`bpDay` = ?,`bpYear` = ?,`bpMonth` = ?,`minDiastolicPressure` = ?,`maxDiastolicPressure` = ?,`avgDiastolicPressure` = ?,`minSystolicPressure` = ?,`maxSystolicPressure` = ?,`avgSystolicPressure` = ?,`uploadTime` = ?,`creationTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressureDayTb value) {
        // Indexes 1 to 17 repeat the insert binding; _id is bound again at 18 for the WHERE
        // clause.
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
        stmt.bindLong(7, value.getBpDay());
        stmt.bindLong(8, value.getBpYear());
        stmt.bindLong(9, value.getBpMonth());
        stmt.bindLong(10, value.getMinDiastolicPressure());
        stmt.bindLong(11, value.getMaxDiastolicPressure());
        stmt.bindLong(12, value.getAvgDiastolicPressure());
        stmt.bindLong(13, value.getMinSystolicPressure());
        stmt.bindLong(14, value.getMaxSystolicPressure());
        stmt.bindLong(15, value.getAvgSystolicPressure());
        stmt.bindLong(16, value.getUploadTime());
        stmt.bindLong(17, value.getCreationTime());
        // Without this binding the 18th placeholder would stay NULL in SQLite, and _id = NULL
        // matches no row, so the update would silently change nothing.
        stmt.bindLong(18, value._id);
      }
    };
  }

  @Override
  public long insert(final BloodPressureDayTb bloodPressureDayTb) {
    // Room throws here if the call is made inside a suspending transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the adapter returns normally, so an exception
    // leaves the transaction unmarked and endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      // The row id SQLite reports for the new row becomes the method's result; a constraint
      // failure throws instead of returning.
      long _result = __insertionAdapterOfBloodPressureDayTb.insertAndReturnId(bloodPressureDayTb);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BloodPressureDayTb bloodPressureDayTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the count of rows the UPDATE changed, 0 when no row has the entity's _id.
      int _total = __updateAdapterOfBloodPressureDayTb.handle(bloodPressureDayTb);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Always ends the transaction, committing only when setTransactionSuccessful ran first.
      __db.endTransaction();
    }
  }

  @Override
  public List<BloodPressureDayTb> queryBloodPressureDayAll(final String userId, final String devMac) {
    // ORDER BY bpDay DESC returns the newest day first; stored bpDay values 100, 300 and 200 come
    // back as 300, 200, 100.
    final String _sql = "SELECT * FROM BloodPressureDay WHERE userId = ? AND devMac =? ORDER BY bpDay DESC";
    // Takes a statement from Room's pool sized for two arguments; the finally block must release
    // it so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding NULL turns the condition into userId = NULL, which SQL never treats as true, so a
    // null userId or devMac yields an empty list rather than all rows.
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
    // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBpDay = CursorUtil.getColumnIndexOrThrow(_cursor, "bpDay");
      final int _cursorIndexOfBpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "bpYear");
      final int _cursorIndexOfBpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "bpMonth");
      final int _cursorIndexOfMinDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minDiastolicPressure");
      final int _cursorIndexOfMaxDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDiastolicPressure");
      final int _cursorIndexOfAvgDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDiastolicPressure");
      final int _cursorIndexOfMinSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minSystolicPressure");
      final int _cursorIndexOfMaxSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSystolicPressure");
      final int _cursorIndexOfAvgSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSystolicPressure");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      // Sized to the row count; with no matching rows the list is empty, never null.
      final List<BloodPressureDayTb> _result = new ArrayList<BloodPressureDayTb>(_cursor.getCount());
      // Each row builds a fresh entity, with public fields set directly and the rest through
      // setters, so three matching rows yield three separate objects.
      while(_cursor.moveToNext()) {
        final BloodPressureDayTb _item;
        _item = new BloodPressureDayTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        // bpDay, uploadTime and creationTime are read with getLong; the year, month and pressure
        // columns are read with getInt.
        _item.setBpDay(_cursor.getLong(_cursorIndexOfBpDay));
        _item.setBpYear(_cursor.getInt(_cursorIndexOfBpYear));
        _item.setBpMonth(_cursor.getInt(_cursorIndexOfBpMonth));
        _item.setMinDiastolicPressure(_cursor.getInt(_cursorIndexOfMinDiastolicPressure));
        _item.setMaxDiastolicPressure(_cursor.getInt(_cursorIndexOfMaxDiastolicPressure));
        _item.setAvgDiastolicPressure(_cursor.getInt(_cursorIndexOfAvgDiastolicPressure));
        _item.setMinSystolicPressure(_cursor.getInt(_cursorIndexOfMinSystolicPressure));
        _item.setMaxSystolicPressure(_cursor.getInt(_cursorIndexOfMaxSystolicPressure));
        _item.setAvgSystolicPressure(_cursor.getInt(_cursorIndexOfAvgSystolicPressure));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement goes back to the pool; both steps run even
      // if the row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BloodPressureDayTb queryBloodPressureByDay(final String userId, final String devMac,
      final long dayTime) {
    // There is no ORDER BY, so if several rows share the same user, MAC and bpDay, which one comes
    // first is not fixed.
    final String _sql = "SELECT * FROM BloodPressureDay WHERE userId = ? AND devMac =? AND bpDay = ?";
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
    // dayTime must equal the stored bpDay exactly; this query does no range matching.
    _statement.bindLong(_argIndex, dayTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBpDay = CursorUtil.getColumnIndexOrThrow(_cursor, "bpDay");
      final int _cursorIndexOfBpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "bpYear");
      final int _cursorIndexOfBpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "bpMonth");
      final int _cursorIndexOfMinDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minDiastolicPressure");
      final int _cursorIndexOfMaxDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDiastolicPressure");
      final int _cursorIndexOfAvgDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDiastolicPressure");
      final int _cursorIndexOfMinSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minSystolicPressure");
      final int _cursorIndexOfMaxSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSystolicPressure");
      final int _cursorIndexOfAvgSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSystolicPressure");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final BloodPressureDayTb _result;
      // Only the first row is mapped; with no match the method returns null, so callers must check
      // for null before use.
      if(_cursor.moveToFirst()) {
        _result = new BloodPressureDayTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setBpDay(_cursor.getLong(_cursorIndexOfBpDay));
        _result.setBpYear(_cursor.getInt(_cursorIndexOfBpYear));
        _result.setBpMonth(_cursor.getInt(_cursorIndexOfBpMonth));
        _result.setMinDiastolicPressure(_cursor.getInt(_cursorIndexOfMinDiastolicPressure));
        _result.setMaxDiastolicPressure(_cursor.getInt(_cursorIndexOfMaxDiastolicPressure));
        _result.setAvgDiastolicPressure(_cursor.getInt(_cursorIndexOfAvgDiastolicPressure));
        _result.setMinSystolicPressure(_cursor.getInt(_cursorIndexOfMinSystolicPressure));
        _result.setMaxSystolicPressure(_cursor.getInt(_cursorIndexOfMaxSystolicPressure));
        _result.setAvgSystolicPressure(_cursor.getInt(_cursorIndexOfAvgSystolicPressure));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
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
