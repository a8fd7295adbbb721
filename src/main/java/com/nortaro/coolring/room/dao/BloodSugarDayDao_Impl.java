/*
 * Stores, changes and reads BloodSugarDayTb rows in the BloodSugarDay table through one
 * RoomDatabase. The constructor builds one insert adapter and one update adapter. Each adapter's
 * bind method copies the entity's 27 fields into statement positions in the same order as its
 * column list. insert and update each run their single adapter call inside a transaction that
 * commits only if the call returns normally. The three read methods follow one pattern: bind the
 * user id and day values into a pooled query, look up each column index by name, copy each cursor
 * row into a new entity, and then close the cursor and release the query in every case.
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

import com.nortaro.coolring.room.table.BloodSugarDayTb;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO implementation for the BloodSugarDay table. Every method runs synchronously on the calling
 * thread against __db, and every method first calls assertNotSuspendingTransaction before touching
 * the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodSugarDayDao_Impl implements BloodSugarDayDao {
  // The database shared by both adapters and all five methods. It supplies the transactions, and
  // read queries run against it.
  private final RoomDatabase __db;

  // Adapter holding the insert statement below. It is created once per DAO instance, so repeated
  // inserts reuse the same SQL and binding logic.
  private final EntityInsertionAdapter<BloodSugarDayTb> __insertionAdapterOfBloodSugarDayTb;

  // Adapter holding the update statement below. handle() binds an entity and returns the number of
  // rows changed, which update() passes on unchanged.
  private final EntityDeletionOrUpdateAdapter<BloodSugarDayTb> __updateAdapterOfBloodSugarDayTb;

  // Both adapters are created here, before any method can run. They keep the database reference so
  // they can prepare their statements against it.
  public BloodSugarDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodSugarDayTb = new EntityInsertionAdapter<BloodSugarDayTb>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of an _id of 0, so an entity whose _id was never set
        // does not write the literal key 0. Any nonzero _id is written as given. OR ABORT makes a
        // constraint conflict fail the statement, and insert() then rolls back.
        return "INSERT OR ABORT INTO `BloodSugarDay` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`bsDay`,`bsYear`,`bsMonth`,`bsValue`,`currentStatus`,`drugStatus`,`insulinUnit`,`notes`,`minBsValue`,`maxBsValue`,`avgBsValue`,`reserveInt_1`,`reserveInt_2`,`reserveInt_3`,`reserveFloat_1`,`reserveFloat_2`,`reserveFloat_3`,`reserveStr_1`,`reserveStr_2`,`reserveStr_3`,`creationTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodSugarDayTb value) {
        // Positions 1 to 27 follow the column list in createQuery one for one. Adding, removing or
        // reordering a column there requires the same change here, or values land in the wrong
        // columns.
        stmt.bindLong(1, value._id);
        // Object fields are checked for null so that SQL NULL is bound, rather than passing null
        // to bindString.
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
        // Primitive getters can never be null, so these values are bound directly. Day, year,
        // month, status and reserve ints are bound as integers; sugar values, insulin and reserve
        // floats are bound as REAL through bindDouble.
        stmt.bindLong(7, value.getBsDay());
        stmt.bindLong(8, value.getBsYear());
        stmt.bindLong(9, value.getBsMonth());
        stmt.bindDouble(10, value.getBsValue());
        stmt.bindLong(11, value.getCurrentStatus());
        stmt.bindLong(12, value.getDrugStatus());
        stmt.bindDouble(13, value.getInsulinUnit());
        if (value.notes == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.notes);
        }
        stmt.bindDouble(15, value.getMinBsValue());
        stmt.bindDouble(16, value.getMaxBsValue());
        stmt.bindDouble(17, value.getAvgBsValue());
        stmt.bindLong(18, value.getReserveInt_1());
        stmt.bindLong(19, value.getReserveInt_2());
        stmt.bindLong(20, value.getReserveInt_3());
        stmt.bindDouble(21, value.getReserveFloat_1());
        stmt.bindDouble(22, value.getReserveFloat_2());
        stmt.bindDouble(23, value.getReserveFloat_3());
        if (value.getReserveStr_1() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReserveStr_1());
        }
        if (value.getReserveStr_2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getReserveStr_2());
        }
        if (value.getReserveStr_3() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getReserveStr_3());
        }
        stmt.bindLong(27, value.getCreationTime());
      }
    };
    this.__updateAdapterOfBloodSugarDayTb = new EntityDeletionOrUpdateAdapter<BloodSugarDayTb>(__db) {
      @Override
      public String createQuery() {
        // All 27 columns are rewritten from the entity, including _id, and the row is found by the
        // _id in the WHERE clause. Every column is overwritten, so an entity loaded partially and
        // then updated also writes its default values.
        return "UPDATE OR ABORT `BloodSugarDay` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`bsDay` = ?,`bsYear` = ?,`bsMonth` = ?,`bsValue` = ?,`currentStatus` = ?,`drugStatus` = ?,`insulinUnit` = ?,`notes` = ?,`minBsValue` = ?,`maxBsValue` = ?,`avgBsValue` = ?,`reserveInt_1` = ?,`reserveInt_2` = ?,`reserveInt_3` = ?,`reserveFloat_1` = ?,`reserveFloat_2` = ?,`reserveFloat_3` = ?,`reserveStr_1` = ?,`reserveStr_2` = ?,`reserveStr_3` = ?,`creationTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodSugarDayTb value) {
        // Positions 1 to 27 match the SET list in the same order as the insert binding. Position
        // 28 is the WHERE key, bound below.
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
        stmt.bindLong(7, value.getBsDay());
        stmt.bindLong(8, value.getBsYear());
        stmt.bindLong(9, value.getBsMonth());
        stmt.bindDouble(10, value.getBsValue());
        stmt.bindLong(11, value.getCurrentStatus());
        stmt.bindLong(12, value.getDrugStatus());
        stmt.bindDouble(13, value.getInsulinUnit());
        if (value.notes == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.notes);
        }
        stmt.bindDouble(15, value.getMinBsValue());
        stmt.bindDouble(16, value.getMaxBsValue());
        stmt.bindDouble(17, value.getAvgBsValue());
        stmt.bindLong(18, value.getReserveInt_1());
        stmt.bindLong(19, value.getReserveInt_2());
        stmt.bindLong(20, value.getReserveInt_3());
        stmt.bindDouble(21, value.getReserveFloat_1());
        stmt.bindDouble(22, value.getReserveFloat_2());
        stmt.bindDouble(23, value.getReserveFloat_3());
        if (value.getReserveStr_1() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReserveStr_1());
        }
        if (value.getReserveStr_2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getReserveStr_2());
        }
        if (value.getReserveStr_3() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getReserveStr_3());
        }
        stmt.bindLong(27, value.getCreationTime());
        // The same _id fills the WHERE placeholder. Because SET `_id` receives this identical
        // value, the row keeps its key. An _id with no matching row changes nothing.
        stmt.bindLong(28, value._id);
      }
    };
  }

  @Override
  public long insert(final BloodSugarDayTb tb) {
    // Fails fast if called inside a Room suspending transaction, which this blocking call cannot
    // join. The same guard opens each of the read methods too.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the insert and returns the new row id. For example, inserting into a table whose
      // largest row id is 41, with _id left at 0, would usually return 42. If the statement
      // throws, the success mark below is skipped.
      long _result = __insertionAdapterOfBloodSugarDayTb.insertAndReturnId(tb);
      // Marks the transaction for commit. This is reached only when the insert did not throw.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction. Without the success mark, this rolls back whatever the
      // statement did.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BloodSugarDayTb tb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle() returns the affected-row count. A matching _id gives 1, and an unknown _id gives
      // 0 without an error, so callers can use 0 to detect a missing row.
      _total += __updateAdapterOfBloodSugarDayTb.handle(tb);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BloodSugarDayTb queryBloodSugarByDay(String userId, long day) {
    // Looks up one user's row for one exact bsDay value. Two placeholders, so the pooled query is
    // acquired with room for 2 arguments.
    final String _sql = "SELECT * FROM BloodSugarDay WHERE userId = ? AND bsDay = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId is bound as SQL NULL, and "userId = NULL" is never true in SQL. A null id
    // therefore finds no row, and the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, day);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database, with no cursor copy and no cancellation signal. The
    // cursor must be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than position, so the SELECT * column order does not
      // matter. A column missing from the result makes these calls throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBsDay = CursorUtil.getColumnIndexOrThrow(_cursor, "bsDay");
      final int _cursorIndexOfBsYear = CursorUtil.getColumnIndexOrThrow(_cursor, "bsYear");
      final int _cursorIndexOfBsMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "bsMonth");
      final int _cursorIndexOfBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bsValue");
      final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStatus");
      final int _cursorIndexOfDrugStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "drugStatus");
      final int _cursorIndexOfInsulinUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinUnit");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfMinBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minBsValue");
      final int _cursorIndexOfMaxBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBsValue");
      final int _cursorIndexOfAvgBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "avgBsValue");
      final int _cursorIndexOfReserveInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_1");
      final int _cursorIndexOfReserveInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_2");
      final int _cursorIndexOfReserveInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_3");
      final int _cursorIndexOfReserveFloat1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_1");
      final int _cursorIndexOfReserveFloat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_2");
      final int _cursorIndexOfReserveFloat3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_3");
      final int _cursorIndexOfReserveStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_1");
      final int _cursorIndexOfReserveStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_2");
      final int _cursorIndexOfReserveStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_3");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final BloodSugarDayTb _result;
      // Only the first row is used. If several rows share the same userId and bsDay, which one
      // comes back is not fixed, because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        _result = new BloodSugarDayTb();
        // Numeric getters on a NULL column give 0 for Android's SQLite cursor, and getString gives
        // null. A stored NULL therefore comes back as 0 in primitive fields.
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setBsDay(_cursor.getLong(_cursorIndexOfBsDay));
        _result.setBsYear(_cursor.getInt(_cursorIndexOfBsYear));
        _result.setBsMonth(_cursor.getInt(_cursorIndexOfBsMonth));
        // Values were written with bindDouble but are read back with getFloat, so what the entity
        // gets is limited to float precision.
        _result.setBsValue(_cursor.getFloat(_cursorIndexOfBsValue));
        _result.setCurrentStatus(_cursor.getInt(_cursorIndexOfCurrentStatus));
        _result.setDrugStatus(_cursor.getInt(_cursorIndexOfDrugStatus));
        _result.setInsulinUnit(_cursor.getFloat(_cursorIndexOfInsulinUnit));
        _result.notes = _cursor.getString(_cursorIndexOfNotes);
        _result.setMinBsValue(_cursor.getFloat(_cursorIndexOfMinBsValue));
        _result.setMaxBsValue(_cursor.getFloat(_cursorIndexOfMaxBsValue));
        _result.setAvgBsValue(_cursor.getFloat(_cursorIndexOfAvgBsValue));
        _result.setReserveInt_1(_cursor.getInt(_cursorIndexOfReserveInt1));
        _result.setReserveInt_2(_cursor.getInt(_cursorIndexOfReserveInt2));
        _result.setReserveInt_3(_cursor.getInt(_cursorIndexOfReserveInt3));
        _result.setReserveFloat_1(_cursor.getFloat(_cursorIndexOfReserveFloat1));
        _result.setReserveFloat_2(_cursor.getFloat(_cursorIndexOfReserveFloat2));
        _result.setReserveFloat_3(_cursor.getFloat(_cursorIndexOfReserveFloat3));
        _result.setReserveStr_1(_cursor.getString(_cursorIndexOfReserveStr1));
        _result.setReserveStr_2(_cursor.getString(_cursorIndexOfReserveStr2));
        _result.setReserveStr_3(_cursor.getString(_cursorIndexOfReserveStr3));
        _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
      } else {
        // No matching row gives null, not an empty entity. Callers must check for null before
        // using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both normal return and exceptions. The cursor is closed first, then the
      // query object goes back to Room's shared pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BloodSugarDayTb> getBloodSugarByDay(String userId, long beginDay, long endDay) {
    // Both bounds are inclusive. GROUP BY bsDay with SELECT * makes SQLite return one row per
    // distinct day, taking the other columns from one row of that day's group, not merged.
    // Example: rows with bsDay 5, 5 and 7 and a range of 5 to 7 give two items, day 5 first and
    // then day 7.
    final String _sql = "SELECT * FROM BloodSugarDay WHERE userId = ?  AND bsDay >= ? AND bsDay <= ? GROUP BY bsDay ORDER BY bsDay ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // beginDay and endDay are compared as integers against bsDay. If beginDay is greater than
    // endDay, no row matches and the list is empty.
    _statement.bindLong(_argIndex, beginDay);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBsDay = CursorUtil.getColumnIndexOrThrow(_cursor, "bsDay");
      final int _cursorIndexOfBsYear = CursorUtil.getColumnIndexOrThrow(_cursor, "bsYear");
      final int _cursorIndexOfBsMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "bsMonth");
      final int _cursorIndexOfBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bsValue");
      final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStatus");
      final int _cursorIndexOfDrugStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "drugStatus");
      final int _cursorIndexOfInsulinUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinUnit");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfMinBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minBsValue");
      final int _cursorIndexOfMaxBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBsValue");
      final int _cursorIndexOfAvgBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "avgBsValue");
      final int _cursorIndexOfReserveInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_1");
      final int _cursorIndexOfReserveInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_2");
      final int _cursorIndexOfReserveInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_3");
      final int _cursorIndexOfReserveFloat1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_1");
      final int _cursorIndexOfReserveFloat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_2");
      final int _cursorIndexOfReserveFloat3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_3");
      final int _cursorIndexOfReserveStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_1");
      final int _cursorIndexOfReserveStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_2");
      final int _cursorIndexOfReserveStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_3");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      // The list is sized to the cursor's row count, so adding the rows never has to grow it.
      final List<BloodSugarDayTb> _result = new ArrayList<BloodSugarDayTb>(_cursor.getCount());
      // moveToNext starts from the position before the first row, so the first call lands on row
      // one. The loop ends once the rows run out, and an empty result skips it entirely.
      while(_cursor.moveToNext()) {
        final BloodSugarDayTb _item;
        _item = new BloodSugarDayTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setBsDay(_cursor.getLong(_cursorIndexOfBsDay));
        _item.setBsYear(_cursor.getInt(_cursorIndexOfBsYear));
        _item.setBsMonth(_cursor.getInt(_cursorIndexOfBsMonth));
        _item.setBsValue(_cursor.getFloat(_cursorIndexOfBsValue));
        _item.setCurrentStatus(_cursor.getInt(_cursorIndexOfCurrentStatus));
        _item.setDrugStatus(_cursor.getInt(_cursorIndexOfDrugStatus));
        _item.setInsulinUnit(_cursor.getFloat(_cursorIndexOfInsulinUnit));
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.setMinBsValue(_cursor.getFloat(_cursorIndexOfMinBsValue));
        _item.setMaxBsValue(_cursor.getFloat(_cursorIndexOfMaxBsValue));
        _item.setAvgBsValue(_cursor.getFloat(_cursorIndexOfAvgBsValue));
        _item.setReserveInt_1(_cursor.getInt(_cursorIndexOfReserveInt1));
        _item.setReserveInt_2(_cursor.getInt(_cursorIndexOfReserveInt2));
        _item.setReserveInt_3(_cursor.getInt(_cursorIndexOfReserveInt3));
        _item.setReserveFloat_1(_cursor.getFloat(_cursorIndexOfReserveFloat1));
        _item.setReserveFloat_2(_cursor.getFloat(_cursorIndexOfReserveFloat2));
        _item.setReserveFloat_3(_cursor.getFloat(_cursorIndexOfReserveFloat3));
        _item.setReserveStr_1(_cursor.getString(_cursorIndexOfReserveStr1));
        _item.setReserveStr_2(_cursor.getString(_cursorIndexOfReserveStr2));
        _item.setReserveStr_3(_cursor.getString(_cursorIndexOfReserveStr3));
        _item.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BloodSugarDayTb> queryBloodSugarDayAll(String userId) {
    // Returns every row of the user with no grouping, newest bsDay first. Several rows for the
    // same day all appear, next to each other, in no fixed order among themselves.
    final String _sql = "SELECT * FROM BloodSugarDay WHERE userId = ?  ORDER BY bsDay DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other lookups, a null userId matches nothing, and the method returns an empty
    // list.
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
      final int _cursorIndexOfBsDay = CursorUtil.getColumnIndexOrThrow(_cursor, "bsDay");
      final int _cursorIndexOfBsYear = CursorUtil.getColumnIndexOrThrow(_cursor, "bsYear");
      final int _cursorIndexOfBsMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "bsMonth");
      final int _cursorIndexOfBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bsValue");
      final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStatus");
      final int _cursorIndexOfDrugStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "drugStatus");
      final int _cursorIndexOfInsulinUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinUnit");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfMinBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minBsValue");
      final int _cursorIndexOfMaxBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBsValue");
      final int _cursorIndexOfAvgBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "avgBsValue");
      final int _cursorIndexOfReserveInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_1");
      final int _cursorIndexOfReserveInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_2");
      final int _cursorIndexOfReserveInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_3");
      final int _cursorIndexOfReserveFloat1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_1");
      final int _cursorIndexOfReserveFloat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_2");
      final int _cursorIndexOfReserveFloat3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_3");
      final int _cursorIndexOfReserveStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_1");
      final int _cursorIndexOfReserveStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_2");
      final int _cursorIndexOfReserveStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveStr_3");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final List<BloodSugarDayTb> _result = new ArrayList<BloodSugarDayTb>(_cursor.getCount());
      // Each row becomes its own new entity. No object is shared between list items.
      while(_cursor.moveToNext()) {
        final BloodSugarDayTb _item;
        _item = new BloodSugarDayTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setBsDay(_cursor.getLong(_cursorIndexOfBsDay));
        _item.setBsYear(_cursor.getInt(_cursorIndexOfBsYear));
        _item.setBsMonth(_cursor.getInt(_cursorIndexOfBsMonth));
        _item.setBsValue(_cursor.getFloat(_cursorIndexOfBsValue));
        _item.setCurrentStatus(_cursor.getInt(_cursorIndexOfCurrentStatus));
        _item.setDrugStatus(_cursor.getInt(_cursorIndexOfDrugStatus));
        _item.setInsulinUnit(_cursor.getFloat(_cursorIndexOfInsulinUnit));
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.setMinBsValue(_cursor.getFloat(_cursorIndexOfMinBsValue));
        _item.setMaxBsValue(_cursor.getFloat(_cursorIndexOfMaxBsValue));
        _item.setAvgBsValue(_cursor.getFloat(_cursorIndexOfAvgBsValue));
        _item.setReserveInt_1(_cursor.getInt(_cursorIndexOfReserveInt1));
        _item.setReserveInt_2(_cursor.getInt(_cursorIndexOfReserveInt2));
        _item.setReserveInt_3(_cursor.getInt(_cursorIndexOfReserveInt3));
        _item.setReserveFloat_1(_cursor.getFloat(_cursorIndexOfReserveFloat1));
        _item.setReserveFloat_2(_cursor.getFloat(_cursorIndexOfReserveFloat2));
        _item.setReserveFloat_3(_cursor.getFloat(_cursorIndexOfReserveFloat3));
        _item.setReserveStr_1(_cursor.getString(_cursorIndexOfReserveStr1));
        _item.setReserveStr_2(_cursor.getString(_cursorIndexOfReserveStr2));
        _item.setReserveStr_3(_cursor.getString(_cursorIndexOfReserveStr3));
        _item.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
        _result.add(_item);
      }
      // The list is never null. A user with no rows gets an empty list.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released here, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
