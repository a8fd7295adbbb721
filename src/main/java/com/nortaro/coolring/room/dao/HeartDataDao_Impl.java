/*
 * Reads and writes heart-rate records in the HeartData SQLite table through Room, turning each
 * result row into a HeartDataTb. Every read follows the same path: acquire a pooled
 * RoomSQLiteQuery, bind the parameters in placeholder order, run it with DBUtil.query, resolve
 * column indexes once, copy each row into a new HeartDataTb, and in a finally block close the
 * cursor and release the statement. Writes go through two adapters that the constructor builds
 * over the shared RoomDatabase, and each write runs in its own transaction. Every read except
 * getHeartByStartTime also accepts rows whose userId is the empty string, so records saved without
 * a user appear for any user on the same device.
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

import com.nortaro.coolring.room.table.HeartDataTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HeartDataDao as blocking calls that run on the caller's thread; no method here
 * switches threads, and each one runs a single statement against __db.
 */
public final class HeartDataDao_Impl implements HeartDataDao {
  /**
   * Database that every query and both adapters run against; the constructor hands the same
   * instance to the adapters, so reads and writes share its connection handling and transaction
   * state.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT used by insertHeart; it is created once in the constructor and
   * reused for every insert.
   */
  private final EntityInsertionAdapter<HeartDataTb> __insertionAdapterOfHeartDataTb;

  /**
   * Builds and binds the UPDATE keyed by _id for updateHeart; in this class it is used only for
   * updates, not deletes.
   */
  private final EntityDeletionOrUpdateAdapter<HeartDataTb> __updateAdapterOfHeartDataTb;

  /**
   * Returns one device's records whose startTime lies in the half-open window [currTime, endTime),
   * oldest first, with no filter on type. Rows whose userId is '' are returned alongside the
   * caller's own rows. Example: currTime 1000 and endTime 2000 match startTime 1000 and 1999 but
   * not 2000, so back-to-back windows such as [1000,2000) and [2000,3000) never return the same
   * row. When nothing matches, the result is an empty list, not null.
   */
  @Override
  public List<HeartDataTb> getHeartDataList(String userId, String devMac, long currTime, long endTime) {
    // The userId clause keeps both the user's rows and rows stored with an empty userId. A null
    // userId binds NULL, and userId = NULL is never true in SQL, so only the empty-userId rows
    // remain; a null devMac matches no row at all.
    final String _sql = "SELECT * FROM HeartData WHERE (userId = ? OR userId = '') AND devMac = ? AND startTime >= ? AND startTime < ? ORDER BY startTime ASC";
    // Takes a pooled statement sized for the four placeholders; it has to go back to the pool
    // after use, which the finally block does even when the query throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Arguments are bound by 1-based position, so the order must follow the ? marks in the SQL
    // text: userId, devMac, then the two time bounds.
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
    _statement.bindLong(_argIndex, currTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    // Room rejects this blocking call if it is made from inside a suspending (coroutine)
    // transaction, and it does so before any query runs.
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as it comes, without copying it, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so each row is then read by
      // index; if a column is missing, the lookup throws IllegalArgumentException instead of
      // returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfHeartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartNumber");
      final int _cursorIndexOfSustainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      // The entity's heartType property is stored in the column named type, which is why this
      // column name differs from the property it fills.
      final int _cursorIndexOfHeartType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvgHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeart");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // Sized from the row count; when nothing matches, the loop never runs and the empty list is
      // returned.
      final List<HeartDataTb> _result = new ArrayList<HeartDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartDataTb _item;
        _item = new HeartDataTb();
        // _id and the five string columns go straight into public fields, while the numeric
        // columns go through setters.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setHeartDay(_cursor.getLong(_cursorIndexOfHeartDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setHeartNumber(_cursor.getInt(_cursorIndexOfHeartNumber));
        _item.setSustainTime(_cursor.getLong(_cursorIndexOfSustainTime));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setHeartType(_cursor.getInt(_cursorIndexOfHeartType));
        _item.setAvgHeart(_cursor.getInt(_cursorIndexOfAvgHeart));
        _item.setMaxHeart(_cursor.getInt(_cursorIndexOfMaxHeart));
        _item.setMinHeart(_cursor.getInt(_cursorIndexOfMinHeart));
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
   * Uses the same device and user filter as the four-argument overload, but the window is closed
   * at both ends, [currTime, endTime], and only rows whose type equals heartType are returned,
   * oldest first. Example: with currTime 1000 and endTime 2000, a row at startTime 2000 is
   * included here but left out by the four-argument version.
   */
  @Override
  public List<HeartDataTb> getHeartDataList(String userId, String devMac, long currTime, long endTime,
      int heartType) {
    // Five placeholders, bound in text order: userId, devMac, currTime, endTime, heartType.
    final String _sql = "SELECT * FROM HeartData WHERE (userId = ? OR userId = '') AND devMac = ? AND startTime >= ? AND startTime <= ? AND type = ? ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    _statement.bindLong(_argIndex, currTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 5;
    // heartType is an int widened to long, and SQLite compares it with the integer stored in the
    // type column.
    _statement.bindLong(_argIndex, heartType);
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
      final int _cursorIndexOfHeartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartNumber");
      final int _cursorIndexOfSustainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHeartType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvgHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeart");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final List<HeartDataTb> _result = new ArrayList<HeartDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartDataTb _item;
        _item = new HeartDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setHeartDay(_cursor.getLong(_cursorIndexOfHeartDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setHeartNumber(_cursor.getInt(_cursorIndexOfHeartNumber));
        _item.setSustainTime(_cursor.getLong(_cursorIndexOfSustainTime));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setHeartType(_cursor.getInt(_cursorIndexOfHeartType));
        _item.setAvgHeart(_cursor.getInt(_cursorIndexOfAvgHeart));
        _item.setMaxHeart(_cursor.getInt(_cursorIndexOfMaxHeart));
        _item.setMinHeart(_cursor.getInt(_cursorIndexOfMinHeart));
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
   * Like the five-argument overload it uses the closed window [currTime, endTime], but a row
   * passes if its type equals either heartType or heartType2. Passing the same value twice behaves
   * like the single-type version. Results come oldest first.
   */
  @Override
  public List<HeartDataTb> getHeartDataList(String userId, String devMac, long currTime, long endTime,
      int heartType, int heartType2) {
    // The placeholders here come in a different order from the other list queries: userId, the two
    // startTime bounds, devMac, then the two types. The binds below follow this order, so
    // reordering the SQL means renumbering them.
    final String _sql = "SELECT * FROM HeartData WHERE (userId = ? OR userId = '') AND startTime >= ? AND startTime <= ? AND devMac = ? AND (type = ? OR type = ?) ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Position 2 is currTime here, not devMac as in the other list queries.
    _argIndex = 2;
    _statement.bindLong(_argIndex, currTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    // devMac moves to position 4 to match its place after the time range in this SQL.
    _argIndex = 4;
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, heartType);
    _argIndex = 6;
    _statement.bindLong(_argIndex, heartType2);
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
      final int _cursorIndexOfHeartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartNumber");
      final int _cursorIndexOfSustainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHeartType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvgHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeart");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final List<HeartDataTb> _result = new ArrayList<HeartDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartDataTb _item;
        _item = new HeartDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setHeartDay(_cursor.getLong(_cursorIndexOfHeartDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setHeartNumber(_cursor.getInt(_cursorIndexOfHeartNumber));
        _item.setSustainTime(_cursor.getLong(_cursorIndexOfSustainTime));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setHeartType(_cursor.getInt(_cursorIndexOfHeartType));
        _item.setAvgHeart(_cursor.getInt(_cursorIndexOfAvgHeart));
        _item.setMaxHeart(_cursor.getInt(_cursorIndexOfMaxHeart));
        _item.setMinHeart(_cursor.getInt(_cursorIndexOfMinHeart));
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
   * Stores the database and builds both write adapters over it. The read queries are built fresh
   * on each call, so the constructor does no other setup.
   */
  public HeartDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Supplies the INSERT text and binds a HeartDataTb into its 17 columns in declared order; Room
    // calls bind each time insertHeart runs.
    this.__insertionAdapterOfHeartDataTb = new EntityInsertionAdapter<HeartDataTb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception and undo its
        // changes. nullif(?, 0) stores NULL instead of an _id of 0, which for an integer primary
        // key makes SQLite assign the next rowid, while any nonzero _id is written as given.
        return "INSERT OR ABORT INTO `HeartData` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`heartDay`,`startTime`,`heartNumber`,`sustainTime`,`uploadTime`,`type`,`avgHeart`,`maxHeart`,`minHeart`,`count`,`endTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartDataTb value) {
        // Bind positions 1 to 17 follow the column list of the INSERT; _id is bound as a number
        // and then passed through nullif by the SQL.
        stmt.bindLong(1, value._id);
        // A null string field is bound with bindNull, because the framework's bindString throws on
        // a null value.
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
        // The numeric fields have no null case and are always bound through their getters.
        stmt.bindLong(7, value.getHeartDay());
        stmt.bindLong(8, value.getStartTime());
        stmt.bindLong(9, value.getHeartNumber());
        stmt.bindLong(10, value.getSustainTime());
        stmt.bindLong(11, value.getUploadTime());
        // Position 12 is the type column, filled from the heartType property.
        stmt.bindLong(12, value.getHeartType());
        stmt.bindLong(13, value.getAvgHeart());
        stmt.bindLong(14, value.getMaxHeart());
        stmt.bindLong(15, value.getMinHeart());
        stmt.bindLong(16, value.getCount());
        stmt.bindLong(17, value.getEndTime());
      }
    };
    // Supplies the UPDATE text and binds all 17 columns plus the _id that selects the row.
    this.__updateAdapterOfHeartDataTb = new EntityDeletionOrUpdateAdapter<HeartDataTb>(__db) {
      @Override
      public String createQuery() {
        // Every column, _id included, is overwritten from the entity on the row whose _id equals
        // the entity's _id. OR ABORT turns a constraint violation into an exception that undoes
        // the statement.
        return "UPDATE OR ABORT `HeartData` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`heartDay` = ?,`startTime` = ?,`heartNumber` = ?,`sustainTime` = ?,`uploadTime` = ?,`type` = ?,`avgHeart` = ?,`maxHeart` = ?,`minHeart` = ?,`count` = ?,`endTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartDataTb value) {
        // Position 1 sets the _id column, and position 18 binds the same _id for the WHERE clause,
        // so the key written back equals the key matched and the row keeps its id.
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
        stmt.bindLong(9, value.getHeartNumber());
        stmt.bindLong(10, value.getSustainTime());
        stmt.bindLong(11, value.getUploadTime());
        stmt.bindLong(12, value.getHeartType());
        stmt.bindLong(13, value.getAvgHeart());
        stmt.bindLong(14, value.getMaxHeart());
        stmt.bindLong(15, value.getMinHeart());
        stmt.bindLong(16, value.getCount());
        stmt.bindLong(17, value.getEndTime());
        // Value for the WHERE clause; if no row has this _id, nothing is updated and no error is
        // raised.
        stmt.bindLong(18, value._id);
      }
    };
  }

  /**
   * Summarises one device's readings in [currTime, endTime) into a single HeartDataTb. minHeart,
   * maxHeart and avgHeart come from heartNumber, count is the number of matching rows, startTime
   * is the earliest start and endTime the latest start in the window. Example: readings of 70, 80
   * and 90 at startTime 100, 160 and 220 give min 70, max 90, avg 80, count 3, startTime 100,
   * endTime 220.
   */
  @Override
  public HeartDataTb getHeartByDayCount(String userId, String devMac, long currTime, long endTime) {
    // The query has aggregates but no GROUP BY, so SQLite returns exactly one row even when
    // nothing matches; in that case COUNT(*) is 0 and the other aggregates are NULL. The columns
    // from * are not aggregated and carry values from one of the matching rows. The aliases reuse
    // the names of real table columns, so the result holds two columns under each of those six
    // names.
    final String _sql = "SELECT *,MIN(heartNumber) AS minHeart, MAX(heartNumber) AS maxHeart "
        + ", AVG(heartNumber) AS avgHeart ,COUNT(*) AS count ,MIN(startTime) AS startTime "
        + ",MAX(startTime) AS endTime FROM HeartData WHERE startTime >= ? AND startTime < ? AND devMac = ? AND (userId = ? OR userId = '')";
    // Four placeholders, bound in text order: the two time bounds, devMac, then userId, which
    // reverses the order used by the list queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    if (devMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devMac);
    }
    _argIndex = 4;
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
      final int _cursorIndexOfHeartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartNumber");
      final int _cursorIndexOfSustainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHeartType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvgHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeart");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // Each name here repeats one looked up above, and the same lookup on the same cursor gives
      // the same index, so both setters for a field read one and the same result column.
      final int _cursorIndexOfMinHeart2 = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfMaxHeart2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfAvgHeart2 = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeart");
      final int _cursorIndexOfCount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfStartTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final HeartDataTb _result;
      // Because the aggregate query always yields one row, a window with no readings still builds
      // an object here, with count 0.
      if (_cursor.moveToFirst()) {
        _result = new HeartDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setHeartDay(_cursor.getLong(_cursorIndexOfHeartDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setHeartNumber(_cursor.getInt(_cursorIndexOfHeartNumber));
        _result.setSustainTime(_cursor.getLong(_cursorIndexOfSustainTime));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setHeartType(_cursor.getInt(_cursorIndexOfHeartType));
        // avgHeart is read with getInt, so the average is handed to the entity as an int.
        _result.setAvgHeart(_cursor.getInt(_cursorIndexOfAvgHeart));
        _result.setMaxHeart(_cursor.getInt(_cursorIndexOfMaxHeart));
        _result.setMinHeart(_cursor.getInt(_cursorIndexOfMinHeart));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        // The aggregate aliases are applied last and overwrite the row values above
        _result.setMinHeart(_cursor.getInt(_cursorIndexOfMinHeart2));
        _result.setMaxHeart(_cursor.getInt(_cursorIndexOfMaxHeart2));
        _result.setAvgHeart(_cursor.getInt(_cursorIndexOfAvgHeart2));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount2));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime2));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime2));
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
   * Finds a record by its exact startTime for one user and device. Unlike the other reads, userId
   * must match exactly: rows stored with an empty userId are not returned, and a null userId or
   * devMac matches nothing. Returns null when no row matches; there is no ORDER BY, so if several
   * rows share the startTime, SQLite decides which one comes first.
   */
  @Override
  public HeartDataTb getHeartByStartTime(long sTime, String devMac, String userId) {
    final String _sql = "SELECT * FROM HeartData WHERE startTime = ? AND userId = ? AND devMac = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The SQL order is startTime, userId, devMac, which differs from the method's parameter order
    // (sTime, devMac, userId); the indexes here follow the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sTime);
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
      final int _cursorIndexOfHeartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartNumber");
      final int _cursorIndexOfSustainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHeartType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvgHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeart");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final HeartDataTb _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new HeartDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setHeartDay(_cursor.getLong(_cursorIndexOfHeartDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setHeartNumber(_cursor.getInt(_cursorIndexOfHeartNumber));
        _result.setSustainTime(_cursor.getLong(_cursorIndexOfSustainTime));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setHeartType(_cursor.getInt(_cursorIndexOfHeartType));
        _result.setAvgHeart(_cursor.getInt(_cursorIndexOfAvgHeart));
        _result.setMaxHeart(_cursor.getInt(_cursorIndexOfMaxHeart));
        _result.setMinHeart(_cursor.getInt(_cursorIndexOfMinHeart));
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
   * Returns the device's record with the latest startTime, taken from the user's rows or from rows
   * with an empty userId, or null if there are none. If two rows tie on the latest startTime, the
   * order between them is not fixed.
   */
  @Override
  public HeartDataTb getHeartLastData(String userId, String devMac) {
    // ORDER BY startTime DESC with LIMIT 1 makes SQLite pick the newest row, so at most one row
    // reaches the cursor.
    final String _sql = "SELECT * FROM HeartData WHERE (userId = ? OR userId = '') AND devMac = ? ORDER BY startTime DESC LIMIT 1";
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
      final int _cursorIndexOfHeartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartNumber");
      final int _cursorIndexOfSustainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHeartType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvgHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeart");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final HeartDataTb _result;
      if (_cursor.moveToFirst()) {
        _result = new HeartDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setHeartDay(_cursor.getLong(_cursorIndexOfHeartDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setHeartNumber(_cursor.getInt(_cursorIndexOfHeartNumber));
        _result.setSustainTime(_cursor.getLong(_cursorIndexOfSustainTime));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setHeartType(_cursor.getInt(_cursorIndexOfHeartType));
        _result.setAvgHeart(_cursor.getInt(_cursorIndexOfAvgHeart));
        _result.setMaxHeart(_cursor.getInt(_cursorIndexOfMaxHeart));
        _result.setMinHeart(_cursor.getInt(_cursorIndexOfMinHeart));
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
   * Inserts one record and returns the rowid SQLite gives it. The insert runs in its own
   * transaction: setTransactionSuccessful is reached only if the insert does not throw, and
   * endTransaction in finally then commits, or otherwise rolls back and lets the exception reach
   * the caller.
   */
  @Override
  public long insertHeart(final HeartDataTb data) {
    // Checked before beginTransaction, so a rejected call never opens a transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insertion adapter binds data into its prepared INSERT, runs it, and returns the id of
      // the new row.
      final long _result = __insertionAdapterOfHeartDataTb.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every record for the device, from the user's rows and rows with an empty userId,
   * newest startTime first, with no time bound and no LIMIT, so the list grows with the table.
   * When nothing matches, the result is an empty list.
   */
  @Override
  public List<HeartDataTb> queryHeartAll(String userId, String devMac) {
    final String _sql = "SELECT * FROM HeartData WHERE (userId = ? OR userId = '') AND devMac = ? ORDER BY startTime DESC";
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
      final int _cursorIndexOfHeartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartNumber");
      final int _cursorIndexOfSustainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainTime");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHeartType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvgHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeart");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final List<HeartDataTb> _result = new ArrayList<HeartDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartDataTb _item;
        _item = new HeartDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        _item.setHeartDay(_cursor.getLong(_cursorIndexOfHeartDay));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setHeartNumber(_cursor.getInt(_cursorIndexOfHeartNumber));
        _item.setSustainTime(_cursor.getLong(_cursorIndexOfSustainTime));
        _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _item.setHeartType(_cursor.getInt(_cursorIndexOfHeartType));
        _item.setAvgHeart(_cursor.getInt(_cursorIndexOfAvgHeart));
        _item.setMaxHeart(_cursor.getInt(_cursorIndexOfMaxHeart));
        _item.setMinHeart(_cursor.getInt(_cursorIndexOfMinHeart));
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
   * Writes every field of data back to the row with the same _id, inside its own transaction that
   * commits only if handle returns without throwing. handle returns the number of rows changed,
   * but that count is not passed back to the caller.
   */
  @Override
  public void updateHeart(final HeartDataTb data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds data through the update adapter and runs the UPDATE once.
      __updateAdapterOfHeartDataTb.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
