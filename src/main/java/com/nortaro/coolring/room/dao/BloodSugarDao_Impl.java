/*
 * Stores and reads blood-sugar readings in the SQLite table `BloodSugar` through Room, copying
 * each row to and from a BloodSugarTb object column by column. The constructor builds two adapters
 * on the shared RoomDatabase: one holds the INSERT statement and one holds the UPDATE statement.
 * Both bind an object's 25 values in the same column order. insertBloodSugar and updateBloodSugar
 * run those adapters inside a transaction. Each query method binds its arguments into a pooled
 * RoomSQLiteQuery, runs it, looks up every column index by name and fills new objects from the
 * cursor. It then closes the cursor and releases the statement in a finally block.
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

import com.nortaro.coolring.room.table.BloodSugarTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BloodSugarDao against one RoomDatabase. Its only state is the database handle and the
 * two adapters, all final, so an instance keeps nothing between calls. Single-row lookups return
 * null when no row matches, and list lookups return an empty list, never null. Every method blocks
 * the calling thread until SQLite finishes.
 */
@SuppressWarnings("unchecked")
public final class BloodSugarDao_Impl implements BloodSugarDao {
  /**
   * Database handle used by every method. Queries go through DBUtil.query on it, and insert and
   * update begin, commit and end transactions on it, so all calls share its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and used only by insertBloodSugar. Its SQL and its bind order
   * must stay in step with each other and with the table's columns.
   */
  private final EntityInsertionAdapter<BloodSugarTb> __insertionAdapterOfBloodSugarTb;

  /**
   * Built once in the constructor and used only by updateBloodSugar. It binds the same 25 values
   * as the insertion adapter, plus the row key for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<BloodSugarTb> __updateAdapterOfBloodSugarTb;

  /**
   * Takes the database the adapters are tied to. Nothing runs against it here; the adapters only
   * keep the reference until insert or update calls them.
   */
  public BloodSugarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text, and bind fills its placeholders from one object each time
    // an object is inserted.
    this.__insertionAdapterOfBloodSugarTb = new EntityInsertionAdapter<BloodSugarTb>(__db) {
      @Override
      public String createQuery() {
        // Lists 25 columns against 25 placeholders. nullif(?, 0) turns an _id of 0 into NULL, so
        // an object never given a key is inserted without one and the table's own key rule
        // applies. A nonzero _id is written as given. OR ABORT makes a constraint clash fail the
        // statement instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `BloodSugar` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`bsTime`,`bsValue`,`currentStatus`,`drugStatus`,`insulinUnit`,`notes`,`minBsValue`,`maxBsValue`,`avgBsValue`,`reserveInt_1`,`reserveInt_2`,`reserveInt_3`,`reserveFloat_1`,`reserveFloat_2`,`reserveFloat_3`,`reserveStr_1`,`reserveStr_2`,`reserveStr_3`,`creationTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodSugarTb value) {
        // Slot 1 feeds the nullif above: _id 0 becomes NULL, and _id 42 stays 42.
        stmt.bindLong(1, value._id);
        // String fields may be null, and bindString does not accept null, so each nullable string
        // binds NULL explicitly. On the read side, getString gives that null back.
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
        // From here on, most values come from getters, and primitives need no null check. Slot
        // numbers follow the column list in createQuery, so adding or moving a column means
        // renumbering every later slot here and in the update adapter.
        stmt.bindLong(7, value.getBsTime());
        // Float values are widened to double for binding. For example, 5.6f is stored as about
        // 5.599999904632568, and getFloat on the read side narrows it back to 5.6f.
        stmt.bindDouble(8, value.getBsValue());
        // Status integers are bound as 64-bit longs, and the queries read them back with getInt.
        stmt.bindLong(9, value.getCurrentStatus());
        stmt.bindLong(10, value.getDrugStatus());
        stmt.bindDouble(11, value.getInsulinUnit());
        // notes is a public field read directly, like the identity strings above, and may be null.
        if (value.notes == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.notes);
        }
        // Minimum, maximum and average are stored on every row as ordinary columns. They are
        // separate from the aggregate values computed in queryBloodSugarByCount, even though both
        // end up in the same object fields.
        stmt.bindDouble(13, value.getMinBsValue());
        stmt.bindDouble(14, value.getMaxBsValue());
        stmt.bindDouble(15, value.getAvgBsValue());
        // The three reserve ints, three reserve floats and three reserve strings are written in
        // that order, filling slots 16 to 24.
        stmt.bindLong(16, value.getReserveInt_1());
        stmt.bindLong(17, value.getReserveInt_2());
        stmt.bindLong(18, value.getReserveInt_3());
        stmt.bindDouble(19, value.getReserveFloat_1());
        stmt.bindDouble(20, value.getReserveFloat_2());
        stmt.bindDouble(21, value.getReserveFloat_3());
        // Reserve strings are read through their getters and, like the other strings, are bound as
        // NULL when absent.
        if (value.getReserveStr_1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getReserveStr_1());
        }
        if (value.getReserveStr_2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReserveStr_2());
        }
        if (value.getReserveStr_3() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReserveStr_3());
        }
        // creationTime is the last of the 25 slots; the insert SQL has no placeholder after it.
        stmt.bindLong(25, value.getCreationTime());
      }
    };
    // Binds the same way as the insertion adapter, with one extra slot for the key that selects
    // the row to change.
    this.__updateAdapterOfBloodSugarTb = new EntityDeletionOrUpdateAdapter<BloodSugarTb>(__db) {
      @Override
      public String createQuery() {
        // Sets all 25 columns, _id included, on the row whose _id equals placeholder 26. There is
        // no nullif here, so an object with _id 0 targets a row whose key is 0. OR ABORT fails the
        // statement on a constraint clash.
        return "UPDATE OR ABORT `BloodSugar` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`bsTime` = ?,`bsValue` = ?,`currentStatus` = ?,`drugStatus` = ?,`insulinUnit` = ?,`notes` = ?,`minBsValue` = ?,`maxBsValue` = ?,`avgBsValue` = ?,`reserveInt_1` = ?,`reserveInt_2` = ?,`reserveInt_3` = ?,`reserveFloat_1` = ?,`reserveFloat_2` = ?,`reserveFloat_3` = ?,`reserveStr_1` = ?,`reserveStr_2` = ?,`reserveStr_3` = ?,`creationTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodSugarTb value) {
        // Slot 1 writes _id back into the row. It comes from the same field as the WHERE key bound
        // last, so the key itself never changes through this update.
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
        // Slots 7 to 25 mirror the insertion adapter exactly, so the two bind methods must be
        // changed together.
        stmt.bindLong(7, value.getBsTime());
        stmt.bindDouble(8, value.getBsValue());
        stmt.bindLong(9, value.getCurrentStatus());
        stmt.bindLong(10, value.getDrugStatus());
        stmt.bindDouble(11, value.getInsulinUnit());
        if (value.notes == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.notes);
        }
        stmt.bindDouble(13, value.getMinBsValue());
        stmt.bindDouble(14, value.getMaxBsValue());
        stmt.bindDouble(15, value.getAvgBsValue());
        stmt.bindLong(16, value.getReserveInt_1());
        stmt.bindLong(17, value.getReserveInt_2());
        stmt.bindLong(18, value.getReserveInt_3());
        stmt.bindDouble(19, value.getReserveFloat_1());
        stmt.bindDouble(20, value.getReserveFloat_2());
        stmt.bindDouble(21, value.getReserveFloat_3());
        if (value.getReserveStr_1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getReserveStr_1());
        }
        if (value.getReserveStr_2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReserveStr_2());
        }
        if (value.getReserveStr_3() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReserveStr_3());
        }
        stmt.bindLong(25, value.getCreationTime());
        // Slot 26 is the WHERE `_id` = ? key. If no row has this _id, the update touches nothing
        // and handle reports 0.
        stmt.bindLong(26, value._id);
      }
    };
  }

  /**
   * Inserts one reading and returns the id that insertAndReturnId reports for the new row.
   */
  @Override
  public long insertBloodSugar(final BloodSugarTb bloodSugar) {
    // Throws if the calling thread is inside a suspending Room transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction lets it join a transaction the caller already
    // opened on this database. A failure then leaves nothing committed by this call.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBloodSugarTb.insertAndReturnId(bloodSugar);
      // Reached only when the insert returned without throwing. An exception skips this line, so
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path so that each beginTransaction is matched, including when the insert
      // throws.
      __db.endTransaction();
    }
  }

  /**
   * Looks up a user's reading at one exact bsTime. There is no ORDER BY, so if several rows share
   * that user and time, whichever row SQLite returns first is used.
   */
  @Override
  public BloodSugarTb queryBloodSugar(final long queryTime, final String userId) {
    // Placeholder 1 is userId and placeholder 2 is bsTime. A NULL userId never satisfies `userId =
    // ?` in SQL, so a null argument always yields null.
    final String _sql = "SELECT * FROM BloodSugar WHERE userId = ?  and bsTime = ?";
    // Takes a query object sized for two arguments from Room's shared pool. It must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // bsTime must equal queryTime exactly. A time off by any amount finds nothing.
    _statement.bindLong(_argIndex, queryTime);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal, so the cursor reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name, so the column order of SELECT * does not matter. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bsTime");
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
      final BloodSugarTb _result;
      // moveToFirst is false on an empty result, which gives the null return. Otherwise only the
      // first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new BloodSugarTb();
        // _id, the four identity strings and notes are public fields set directly; the rest go
        // through setters.
        _result._id = _cursor.getInt(_cursorIndexOfId);
        // getString yields null for NULL columns, so absent strings come back as null rather than
        // empty.
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setBsTime(_cursor.getLong(_cursorIndexOfBsTime));
        // Floats were bound as doubles, and getFloat narrows them back; for example,
        // 5.599999904632568 becomes 5.6f.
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
        // Last column read. Together, these calls restore all 25 values the adapters write.
        _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every reading for the user whose id is passed in the parameter named bloodSugar,
   * newest bsTime first.
   */
  @Override
  public List<BloodSugarTb> queryBloodSugarAll(final String bloodSugar) {
    // Rows with equal bsTime come back in no set order relative to each other.
    final String _sql = "SELECT * FROM BloodSugar WHERE userId = ?  ORDER BY bsTime DESC";
    // One argument, the user id. A null binds NULL and matches no rows, giving an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bloodSugar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bloodSugar);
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
      final int _cursorIndexOfBsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bsTime");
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
      // Sized from getCount so adding rows never grows the list. An empty cursor leaves it empty,
      // and it is returned as is.
      final List<BloodSugarTb> _result = new ArrayList<BloodSugarTb>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0, and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final BloodSugarTb _item;
        // A new object is created per row, so items in the list never share state.
        _item = new BloodSugarTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setBsTime(_cursor.getLong(_cursorIndexOfBsTime));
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
        // Items are added in cursor order, so the list keeps the bsTime DESC order of the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one object carrying the minimum, maximum and average bsValue of a user's readings with
   * startTime <= bsTime < endTime, alongside the other columns of a row. For readings 5.0, 7.0 and
   * 9.0 in range, SQLite computes 5.0, 9.0 and 7.0.
   */
  @Override
  public BloodSugarTb queryBloodSugarByCount(final String userId, final long startTime,
      final long endTime) {
    // The end bound is exclusive: with startTime 1000 and endTime 2000, a reading at 1999 counts
    // and one at 2000 does not. Aggregating without GROUP BY yields exactly one row even when
    // nothing matches. In that case every column is NULL, and the object comes back with zeros and
    // null strings. The result holds two columns for each of the names minBsValue, maxBsValue and
    // avgBsValue: the stored one from * and the computed alias.
    final String _sql = "SELECT *,MIN(bsValue) AS minBsValue ,MAX(bsValue) AS maxBsValue,AVG(bsValue) AS avgBsValue  FROM BloodSugar WHERE userId = ?  AND bsTime >= ? AND bsTime < ? ";
    // Three arguments, bound in this order: userId, startTime, endTime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null userId binds NULL, so no row qualifies and the all-NULL aggregate row described above
    // is returned.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bsTime");
      final int _cursorIndexOfBsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bsValue");
      final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStatus");
      final int _cursorIndexOfDrugStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "drugStatus");
      final int _cursorIndexOfInsulinUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinUnit");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      // These resolve the names minBsValue, maxBsValue and avgBsValue, which appear twice in this
      // result. The lookups after creationTime resolve the same names again.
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
      // Second lookups of the same three names, used by the last three setters after the general
      // mapping.
      final int _cursorIndexOfMinBsValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minBsValue");
      final int _cursorIndexOfMaxBsValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBsValue");
      final int _cursorIndexOfAvgBsValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avgBsValue");
      final BloodSugarTb _result;
      if(_cursor.moveToFirst()) {
        _result = new BloodSugarTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setBsTime(_cursor.getLong(_cursorIndexOfBsTime));
        _result.setBsValue(_cursor.getFloat(_cursorIndexOfBsValue));
        _result.setCurrentStatus(_cursor.getInt(_cursorIndexOfCurrentStatus));
        _result.setDrugStatus(_cursor.getInt(_cursorIndexOfDrugStatus));
        _result.setInsulinUnit(_cursor.getFloat(_cursorIndexOfInsulinUnit));
        _result.notes = _cursor.getString(_cursorIndexOfNotes);
        // These fill min, max and avg through the first lookups. The three setters after
        // creationTime run later and overwrite them, so their values are what the caller gets.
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
        // Last writes to min, max and avg. Whichever columns these indexes point at decide the
        // returned values.
        _result.setMinBsValue(_cursor.getFloat(_cursorIndexOfMinBsValue_1));
        _result.setMaxBsValue(_cursor.getFloat(_cursorIndexOfMaxBsValue_1));
        _result.setAvgBsValue(_cursor.getFloat(_cursorIndexOfAvgBsValue_1));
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
   * Returns all of a user's readings with startTime <= bsTime <= endTime, newest first. Both ends
   * are inclusive here, unlike in queryBloodSugarByCount: with 1000 and 2000, readings at 1000 and
   * at 2000 are both returned.
   */
  @Override
  public List<BloodSugarTb> queryBloodSugarDay(final long startTime, final long endTime,
      final String userId) {
    // Placeholders run startTime, endTime, userId. That matches this method's parameter order but
    // not the order used by the other methods, and the binds below follow the SQL.
    final String _sql = "SELECT * FROM BloodSugar WHERE bsTime >= ? AND bsTime <= ? AND userId = ? ORDER BY bsTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholder indexes are 1-based, so startTime goes to 1.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    // A null userId binds NULL, and the list comes back empty.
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
      final int _cursorIndexOfBsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bsTime");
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
      // The list is empty when nothing is in range, never null.
      final List<BloodSugarTb> _result = new ArrayList<BloodSugarTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodSugarTb _item;
        _item = new BloodSugarTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setBsTime(_cursor.getLong(_cursorIndexOfBsTime));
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
        // Kept in descending bsTime order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most the two newest readings of a user within startTime <= bsTime <= endTime,
   * newest first. The list may hold 0, 1 or 2 items, so callers must check its size before reading
   * index 1.
   */
  @Override
  public List<BloodSugarTb> queryLastBsData(final long startTime, final long endTime,
      final String userId) {
    // LIMIT 2 is applied after ORDER BY bsTime DESC, so the two rows kept are the latest in range.
    // For example, with readings at 1500, 1800 and 1900 inside 1000..2000, the result holds 1900,
    // then 1800.
    final String _sql = "SELECT * FROM BloodSugar WHERE bsTime >= ? AND bsTime <= ? AND userId = ?  ORDER BY bsTime DESC LIMIT 2";
    // Three arguments, in the same order as queryBloodSugarDay: start, end, user.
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
      final int _cursorIndexOfBsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bsTime");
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
      // At most two rows are ever added here, because of the LIMIT.
      final List<BloodSugarTb> _result = new ArrayList<BloodSugarTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodSugarTb _item;
        _item = new BloodSugarTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setBsTime(_cursor.getLong(_cursorIndexOfBsTime));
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

  /**
   * Returns the user's row with the largest _id, or null when the user has none. The choice is by
   * key, not by bsTime, so a reading stored later with an earlier bsTime still wins.
   */
  @Override
  public BloodSugarTb queryLastBsData(final String userId) {
    // LIMIT 1 after ordering by _id descending keeps a single row.
    final String _sql = "SELECT * FROM BloodSugar WHERE userId = ?  ORDER BY _id DESC LIMIT 1";
    // One argument; a null userId matches nothing and yields null.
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
      final int _cursorIndexOfBsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bsTime");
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
      final BloodSugarTb _result;
      // False when the user has no rows, giving null.
      if(_cursor.moveToFirst()) {
        _result = new BloodSugarTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setBsTime(_cursor.getLong(_cursorIndexOfBsTime));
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's reading with the latest bsTime within startTime <= bsTime <= endTime,
   * inclusive at both ends, or null when none falls in range. It picks the same row as the first
   * element of the two-row overload, with the user id moved to the front of the arguments.
   */
  @Override
  public BloodSugarTb queryLastBsData(final String userId, final long startTime,
      final long endTime) {
    // Unlike the two-row overload, userId is placeholder 1 and the times follow. If two readings
    // share the latest bsTime, which one is returned is not fixed.
    final String _sql = "SELECT * FROM BloodSugar WHERE userId = ?  AND bsTime >= ? AND bsTime <= ? ORDER BY bsTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bsTime");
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
      final BloodSugarTb _result;
      // Only the first row is read; LIMIT 1 means there is at most one.
      if(_cursor.moveToFirst()) {
        _result = new BloodSugarTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setBsTime(_cursor.getLong(_cursorIndexOfBsTime));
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rewrites every column of the stored row whose _id equals bloodSugar._id and returns how many
   * rows changed. A row is never created: an _id not in the table returns 0.
   */
  @Override
  public int updateBloodSugar(final BloodSugarTb bloodSugar) {
    // The same guard as in insertBloodSugar against running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Opening a transaction here lets the update join any transaction the caller already has open
    // on this database.
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds the object, runs the UPDATE and returns the number of rows affected. The
      // total stays 0 when nothing matched.
      _total +=__updateAdapterOfBloodSugarTb.handle(bloodSugar);
      // Marks success only after handle has returned. An exception skips this line, and the change
      // is rolled back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Always ends the transaction, balancing beginTransaction on every path, including when
      // handle throws.
      __db.endTransaction();
    }
  }
}
