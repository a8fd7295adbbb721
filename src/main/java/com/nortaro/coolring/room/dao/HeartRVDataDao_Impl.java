/*
 * Reads and writes the HeartRvData table. insertHeart and updateHeart run the two statement
 * adapters inside a transaction on __db, while every query binds its arguments to a pooled
 * RoomSQLiteQuery, maps cursor rows onto new HeartRVDataTb objects and then closes the cursor and
 * releases the statement in finally. Most queries match rows whose userId equals the argument or
 * is empty, and most also restrict devMac and a startTime range. Three methods compute one
 * aggregate row over a range and return it as a single entity carrying min, max, average, count
 * and first and last startTime instead of stored values.
 */
package com.nortaro.coolring.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.nortaro.coolring.room.table.HeartRVDataTb;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeartRVDataDao_Impl implements HeartRVDataDao {
  // Database every statement runs against; the write methods open and close their transactions on
  // it and each query reads its cursor from it, so all work happens synchronously on the calling
  // thread.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertHeart call; it carries the insert SQL
  // and the bind order defined in HeartRVDataDao_Impl$1.
  private final EntityInsertionAdapter<HeartRVDataTb> __insertionAdapterOfHeartRVDataTb;

  // Built once and reused by updateHeart; the update SQL and its 22-placeholder bind order come
  // from HeartRVDataDao_Impl$2.
  private final EntityDeletionOrUpdateAdapter<HeartRVDataTb> __updateAdapterOfHeartRVDataTb;

  // Both adapters get the same database as __db, so their statements run inside the transactions
  // the write methods open on it; handing them another database would take their work outside
  // those transactions.
  public HeartRVDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartRVDataTb = new HeartRVDataDao_Impl$1(__db);
    this.__updateAdapterOfHeartRVDataTb = new HeartRVDataDao_Impl$2(__db);
  }

  // Inserts one entity inside its own transaction and returns the row id SQLite reports for it. If
  // the insert throws, for example on an OR ABORT constraint conflict, setTransactionSuccessful is
  // skipped, endTransaction rolls the insert back and the exception reaches the caller. When
  // health._id is 0 the key is chosen by the database, so the returned id is how the caller learns
  // it; the entity's own _id field is not changed here.
  @Override
  public long insertHeart(final HeartRVDataTb health) {
    // Runs before beginTransaction, so if the check throws, no transaction has been opened that
    // would need ending.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through HeartRVDataDao_Impl$1.bind and executes the
      // insert inside the open transaction.
      long _result = __insertionAdapterOfHeartRVDataTb.insertAndReturnId(health);
      // Marks the transaction for commit; it must come after the insert and before endTransaction,
      // because endTransaction rolls back any transaction not marked this way, even one whose
      // insert succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally so the transaction opened above is always closed, committing or rolling back,
      // even when the insert throws.
      __db.endTransaction();
    }
  }

  // Rewrites the stored row whose _id equals health._id, in its own transaction. handle returns
  // the number of rows changed, but the count is dropped, so a caller cannot tell an update from a
  // miss: an entity that was never inserted changes nothing and raises no error.
  @Override
  public void updateHeart(final HeartRVDataTb health) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict under OR ABORT throws here, skipping the commit mark, and the finally rolls the
      // update back.
      __updateAdapterOfHeartRVDataTb.handle(health);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the stored row with the greatest startTime for one device, taking rows of this user or
  // with an empty userId, or null when none match. For rows at startTime 100, 250 and 180 on the
  // same devMac, the one at 250 comes back. When two rows share the top startTime, the SQL does
  // not fix which of them is returned.
  @Override
  public HeartRVDataTb getHeartRVLastData(String userId, String devMac) {
    // A null userId is bound as NULL and userId = NULL is never true in SQL, so only rows with an
    // empty userId then match; a null devMac matches no row at all, and the method returns null.
    final String _sql = "SELECT * FROM HeartRvData WHERE (userId = ? OR userId ='') AND devMac =? ORDER BY startTime DESC LIMIT 1";
    // acquire hands out a statement from a shared pool, sized here for the two placeholders in the
    // SQL; it goes back to the pool through release in the finally, after the cursor is closed.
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
    // Runs the query synchronously with no copy of the cursor into memory and no cancellation
    // signal, so there is no way to cancel it through this call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once per call, before reading rows; getColumnIndexOrThrow
      // throws if the name is absent, so a column dropped from the table fails here instead of
      // silently reading another column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRVDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartRvNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvNumber");
      final int _cursorIndexOfHeartRvRomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvRomNumber");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPressureNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureNumber");
      final int _cursorIndexOfAvgHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAvgPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPressure");
      final int _cursorIndexOfMaxPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPressure");
      final int _cursorIndexOfMinPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minPressure");
      final HeartRVDataTb _result;
      // Only the first row is read, and LIMIT 1 returns at most one. A NULL in a numeric column
      // reads as 0 from getInt and getLong, and a NULL string stays null, so a stored gap and a
      // stored zero look the same on the entity.
      if(_cursor.moveToFirst()) {
        _result = new HeartRVDataTb();
        // The key and string columns go into public fields and the rest through setters, mirroring
        // how the adapters read them when binding; heartRVDay, startTime, uploadTime and endTime
        // are read as long, the other numbers as int.
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setHeartRVDay(_cursor.getLong(_cursorIndexOfHeartRVDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setHeartRvNumber(_cursor.getInt(_cursorIndexOfHeartRvNumber));
        _result.setHeartRvRomNumber(_cursor.getInt(_cursorIndexOfHeartRvRomNumber));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setHeartRvType(_cursor.getInt(_cursorIndexOfType));
        _result.setPressureNumber(_cursor.getInt(_cursorIndexOfPressureNumber));
        _result.setAvgHeartRv(_cursor.getInt(_cursorIndexOfAvgHeartRv));
        _result.setMaxHeartRv(_cursor.getInt(_cursorIndexOfMaxHeartRv));
        _result.setMinHeartRv(_cursor.getInt(_cursorIndexOfMinHeartRv));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setAvgPressure(_cursor.getInt(_cursorIndexOfAvgPressure));
        _result.setMaxPressure(_cursor.getInt(_cursorIndexOfMaxPressure));
        _result.setMinPressure(_cursor.getInt(_cursorIndexOfMinPressure));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when mapping throws; the cursor is closed before
      // the statement is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the rows of one type whose startTime lies in [startTime, endTime], both ends inclusive,
  // for the user or empty-userId rows across every device, oldest first. With startTime 0 and
  // endTime 100, a row at 100 is included, while the per-device list queries below would leave it
  // out. Returns an empty list, never null, when nothing matches.
  @Override
  public List<HeartRVDataTb> getHeartRVDataList(String userId, long startTime, long endTime,
      int dateType) {
    // There is no devMac condition, so rows from all of the user's devices come back interleaved
    // by startTime.
    final String _sql = "SELECT * FROM HeartRvData WHERE (userId = ? OR userId ='') AND startTime >= ? AND startTime <= ? AND type = ? ORDER BY startTime ASC";
    // Sized for four placeholders, bound below as userId, the two times and dateType, in that
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // Times are bound as long and compared numerically, so they must use the same unit as the
    // stored startTime values.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4;
    // dateType is compared with the stored `type` column, the value the entity exposes through
    // getHeartRvType.
    _statement.bindLong(_argIndex, dateType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop, so reading each row costs only positional
      // lookups.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRVDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartRvNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvNumber");
      final int _cursorIndexOfHeartRvRomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvRomNumber");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPressureNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureNumber");
      final int _cursorIndexOfAvgHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAvgPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPressure");
      final int _cursorIndexOfMaxPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPressure");
      final int _cursorIndexOfMinPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minPressure");
      // The cursor's row count sizes the list up front, so it does not grow while rows are added.
      final List<HeartRVDataTb> _result = new ArrayList<HeartRVDataTb>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs on an empty result.
      while(_cursor.moveToNext()) {
        final HeartRVDataTb _item;
        _item = new HeartRVDataTb();
        final int _tmp__id;
        _tmp__id = _cursor.getInt(_cursorIndexOfId);
        _item._id = _tmp__id;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpDevMac;
        _tmpDevMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devMac = _tmpDevMac;
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.devId = _tmpDevId;
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.customerId = _tmpCustomerId;
        final String _tmpBleName;
        _tmpBleName = _cursor.getString(_cursorIndexOfBleName);
        _item.bleName = _tmpBleName;
        final long _tmpHeartRVDay;
        _tmpHeartRVDay = _cursor.getLong(_cursorIndexOfHeartRVDay);
        _item.setHeartRVDay(_tmpHeartRVDay);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final int _tmpHeartRvNumber;
        _tmpHeartRvNumber = _cursor.getInt(_cursorIndexOfHeartRvNumber);
        _item.setHeartRvNumber(_tmpHeartRvNumber);
        final int _tmpHeartRvRomNumber;
        _tmpHeartRvRomNumber = _cursor.getInt(_cursorIndexOfHeartRvRomNumber);
        _item.setHeartRvRomNumber(_tmpHeartRvRomNumber);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        _item.setUploadTime(_tmpUploadTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // The `type` column is mapped onto setHeartRvType, the counterpart of the getter the
        // adapters bind from.
        _item.setHeartRvType(_tmpType);
        final int _tmpPressureNumber;
        _tmpPressureNumber = _cursor.getInt(_cursorIndexOfPressureNumber);
        _item.setPressureNumber(_tmpPressureNumber);
        final int _tmpAvgHeartRv;
        _tmpAvgHeartRv = _cursor.getInt(_cursorIndexOfAvgHeartRv);
        _item.setAvgHeartRv(_tmpAvgHeartRv);
        final int _tmpMaxHeartRv;
        _tmpMaxHeartRv = _cursor.getInt(_cursorIndexOfMaxHeartRv);
        _item.setMaxHeartRv(_tmpMaxHeartRv);
        final int _tmpMinHeartRv;
        _tmpMinHeartRv = _cursor.getInt(_cursorIndexOfMinHeartRv);
        _item.setMinHeartRv(_tmpMinHeartRv);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpAvgPressure;
        _tmpAvgPressure = _cursor.getInt(_cursorIndexOfAvgPressure);
        _item.setAvgPressure(_tmpAvgPressure);
        final int _tmpMaxPressure;
        _tmpMaxPressure = _cursor.getInt(_cursorIndexOfMaxPressure);
        _item.setMaxPressure(_tmpMaxPressure);
        final int _tmpMinPressure;
        _tmpMinPressure = _cursor.getInt(_cursorIndexOfMinPressure);
        _item.setMinPressure(_tmpMinPressure);
        // Each row gets its own new entity; entries in the list never share an instance.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as the four-argument version but accepts rows of either of two types. Passing the same
  // value twice gives the single-type result, and rows of both types are merged into one list
  // ordered by startTime, so with types 1 and 2 a type-2 row at 50 sits between type-1 rows at 40
  // and 60.
  @Override
  public List<HeartRVDataTb> getHeartRVDataList(String userId, long startTime, long endTime,
      int dateType, int secondDateType) {
    // The parentheses around the two type tests matter: without them AND binds tighter than OR,
    // and rows of secondDateType would match regardless of user and time range.
    final String _sql = "SELECT * FROM HeartRvData WHERE (userId = ? OR userId ='') AND startTime >= ? AND startTime <= ? AND (type = ? OR type = ?) ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    _statement.bindLong(_argIndex, dateType);
    _argIndex = 5;
    // secondDateType fills the fifth placeholder, matching the count of five given to acquire.
    _statement.bindLong(_argIndex, secondDateType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRVDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartRvNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvNumber");
      final int _cursorIndexOfHeartRvRomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvRomNumber");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPressureNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureNumber");
      final int _cursorIndexOfAvgHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAvgPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPressure");
      final int _cursorIndexOfMaxPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPressure");
      final int _cursorIndexOfMinPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minPressure");
      final List<HeartRVDataTb> _result = new ArrayList<HeartRVDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRVDataTb _item;
        _item = new HeartRVDataTb();
        final int _tmp__id;
        _tmp__id = _cursor.getInt(_cursorIndexOfId);
        _item._id = _tmp__id;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpDevMac;
        _tmpDevMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devMac = _tmpDevMac;
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.devId = _tmpDevId;
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.customerId = _tmpCustomerId;
        final String _tmpBleName;
        _tmpBleName = _cursor.getString(_cursorIndexOfBleName);
        _item.bleName = _tmpBleName;
        final long _tmpHeartRVDay;
        _tmpHeartRVDay = _cursor.getLong(_cursorIndexOfHeartRVDay);
        _item.setHeartRVDay(_tmpHeartRVDay);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final int _tmpHeartRvNumber;
        _tmpHeartRvNumber = _cursor.getInt(_cursorIndexOfHeartRvNumber);
        _item.setHeartRvNumber(_tmpHeartRvNumber);
        final int _tmpHeartRvRomNumber;
        _tmpHeartRvRomNumber = _cursor.getInt(_cursorIndexOfHeartRvRomNumber);
        _item.setHeartRvRomNumber(_tmpHeartRvRomNumber);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        _item.setUploadTime(_tmpUploadTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setHeartRvType(_tmpType);
        final int _tmpPressureNumber;
        _tmpPressureNumber = _cursor.getInt(_cursorIndexOfPressureNumber);
        _item.setPressureNumber(_tmpPressureNumber);
        final int _tmpAvgHeartRv;
        _tmpAvgHeartRv = _cursor.getInt(_cursorIndexOfAvgHeartRv);
        _item.setAvgHeartRv(_tmpAvgHeartRv);
        final int _tmpMaxHeartRv;
        _tmpMaxHeartRv = _cursor.getInt(_cursorIndexOfMaxHeartRv);
        _item.setMaxHeartRv(_tmpMaxHeartRv);
        final int _tmpMinHeartRv;
        _tmpMinHeartRv = _cursor.getInt(_cursorIndexOfMinHeartRv);
        _item.setMinHeartRv(_tmpMinHeartRv);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpAvgPressure;
        _tmpAvgPressure = _cursor.getInt(_cursorIndexOfAvgPressure);
        _item.setAvgPressure(_tmpAvgPressure);
        final int _tmpMaxPressure;
        _tmpMaxPressure = _cursor.getInt(_cursorIndexOfMaxPressure);
        _item.setMaxPressure(_tmpMaxPressure);
        final int _tmpMinPressure;
        _tmpMinPressure = _cursor.getInt(_cursorIndexOfMinPressure);
        _item.setMinPressure(_tmpMinPressure);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Summarises heartRvNumber over [startTime, endTime) for one device and user as a single entity.
  // An aggregate with no GROUP BY always yields exactly one row, so this method never returns
  // null: when nothing matches, COUNT is 0 and MIN, MAX, AVG and the plain columns are NULL, which
  // read as 0. Callers have to test getCount() to detect an empty range. Rows with heartRvNumber 0
  // are included and pull min and average down; getHeartRvByDayCount leaves them out.
  @Override
  public HeartRVDataTb getHeartRv30DayCount(String userId, String devMac, long startTime,
      long endTime) {
    // The aliases reuse entity column names so the mapping below picks the aggregates up through
    // the same setters. startTime becomes MIN(startTime) and endTime becomes MAX(startTime), the
    // first and last sample times in range, not any stored endTime. The columns from * are taken
    // from one matching row, and with several MIN and MAX calls in the query SQLite does not fix
    // which row that is.
    final String _sql = "SELECT *,MIN(heartRvNumber) AS minHeartRv, MAX(heartRvNumber) AS maxHeartRv , AVG(heartRvNumber) AS avgHeartRv ,COUNT(*) AS count ,MIN(startTime) AS startTime ,MAX(startTime) AS endTime FROM HeartRvData WHERE startTime >= ? AND startTime < ? AND (userId = ? OR userId ='') AND devMac =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Placeholders are bound in SQL order, the two times first, then userId and devMac, which is
    // not the order of the method's parameters.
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
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRVDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartRvNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvNumber");
      final int _cursorIndexOfHeartRvRomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvRomNumber");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPressureNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureNumber");
      final int _cursorIndexOfAvgHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAvgPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPressure");
      final int _cursorIndexOfMaxPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPressure");
      final int _cursorIndexOfMinPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minPressure");
      // The aliases repeat names already produced by *, so the result holds two columns each
      // called minHeartRv, maxHeartRv, avgHeartRv, count, startTime and endTime. This lookup asks
      // the cursor for the same name as the earlier one and so receives the same index; the second
      // round of setters below re-reads that one column and writes the same value again.
      final int _cursorIndexOfMinHeartRv1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfMaxHeartRv1 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfAvgHeartRv1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfCount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfStartTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final HeartRVDataTb _result;
      // moveToFirst succeeds even for an empty range, because the aggregate row always exists.
      if(_cursor.moveToFirst()) {
        _result = new HeartRVDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setHeartRVDay(_cursor.getLong(_cursorIndexOfHeartRVDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setHeartRvNumber(_cursor.getInt(_cursorIndexOfHeartRvNumber));
        _result.setHeartRvRomNumber(_cursor.getInt(_cursorIndexOfHeartRvRomNumber));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setHeartRvType(_cursor.getInt(_cursorIndexOfType));
        _result.setPressureNumber(_cursor.getInt(_cursorIndexOfPressureNumber));
        _result.setAvgHeartRv(_cursor.getInt(_cursorIndexOfAvgHeartRv));
        _result.setMaxHeartRv(_cursor.getInt(_cursorIndexOfMaxHeartRv));
        _result.setMinHeartRv(_cursor.getInt(_cursorIndexOfMinHeartRv));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setAvgPressure(_cursor.getInt(_cursorIndexOfAvgPressure));
        _result.setMaxPressure(_cursor.getInt(_cursorIndexOfMaxPressure));
        _result.setMinPressure(_cursor.getInt(_cursorIndexOfMinPressure));
        // Worked case: heartRvNumber 60, 61 and 70 in range give the alias columns min 60, max 70,
        // count 3 and AVG 63.67; AVG is a real value and getInt truncates it toward zero, so an
        // average read from the alias column is stored as 63.
        _result.setMinHeartRv(_cursor.getInt(_cursorIndexOfMinHeartRv1));
        _result.setMaxHeartRv(_cursor.getInt(_cursorIndexOfMaxHeartRv1));
        _result.setAvgHeartRv(_cursor.getInt(_cursorIndexOfAvgHeartRv1));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount1));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime1));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime1));
      } else {
        // This branch does not run for an aggregate query without GROUP BY, since SQLite always
        // returns its single row; an empty range shows up as count 0 instead.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same summary as getHeartRv30DayCount but only over rows with heartRvNumber above 0. With
  // values 0, 60 and 70 in range this gives min 60, max 70, average 65 and count 2, where
  // getHeartRv30DayCount's query would give min 0, average 43.33 and count 3. devMac comes last
  // among the parameters here yet still fills the fourth placeholder. Like the other aggregates,
  // it returns an entity even for an empty range, with count 0.
  @Override
  public HeartRVDataTb getHeartRvByDayCount(String userId, long startTime, long endTime,
      String devMac) {
    // The heartRvNumber>0 filter applies before aggregation, so COUNT counts only positive
    // samples, and the bare * columns also come from a row with a positive value.
    final String _sql = "SELECT *,MIN(heartRvNumber) AS minHeartRv, MAX(heartRvNumber) AS maxHeartRv , AVG(heartRvNumber) AS avgHeartRv ,COUNT(*) AS count ,MIN(startTime) AS startTime ,MAX(startTime) AS endTime FROM HeartRvData WHERE startTime >= ? AND startTime < ? AND (userId = ? OR userId ='') AND heartRvNumber>0 AND devMac =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // startTime and endTime take placeholders 1 and 2 although they are the second and third
    // parameters.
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
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRVDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartRvNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvNumber");
      final int _cursorIndexOfHeartRvRomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvRomNumber");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPressureNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureNumber");
      final int _cursorIndexOfAvgHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAvgPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPressure");
      final int _cursorIndexOfMaxPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPressure");
      final int _cursorIndexOfMinPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minPressure");
      // Same duplicate-name lookup as in getHeartRv30DayCount: each of these receives the index
      // the cursor already returned for that name.
      final int _cursorIndexOfMinHeartRv1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfMaxHeartRv1 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfAvgHeartRv1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfCount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfStartTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final HeartRVDataTb _result;
      if(_cursor.moveToFirst()) {
        _result = new HeartRVDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setHeartRVDay(_cursor.getLong(_cursorIndexOfHeartRVDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setHeartRvNumber(_cursor.getInt(_cursorIndexOfHeartRvNumber));
        _result.setHeartRvRomNumber(_cursor.getInt(_cursorIndexOfHeartRvRomNumber));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setHeartRvType(_cursor.getInt(_cursorIndexOfType));
        _result.setPressureNumber(_cursor.getInt(_cursorIndexOfPressureNumber));
        _result.setAvgHeartRv(_cursor.getInt(_cursorIndexOfAvgHeartRv));
        _result.setMaxHeartRv(_cursor.getInt(_cursorIndexOfMaxHeartRv));
        _result.setMinHeartRv(_cursor.getInt(_cursorIndexOfMinHeartRv));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setAvgPressure(_cursor.getInt(_cursorIndexOfAvgPressure));
        _result.setMaxPressure(_cursor.getInt(_cursorIndexOfMaxPressure));
        _result.setMinPressure(_cursor.getInt(_cursorIndexOfMinPressure));
        _result.setMinHeartRv(_cursor.getInt(_cursorIndexOfMinHeartRv1));
        _result.setMaxHeartRv(_cursor.getInt(_cursorIndexOfMaxHeartRv1));
        _result.setAvgHeartRv(_cursor.getInt(_cursorIndexOfAvgHeartRv1));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount1));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime1));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime1));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one device's rows in [startTime, endTime), oldest first, for the user or empty-userId
  // rows, keeping only those whose heartRvRomNumber is above 0. The filter is on heartRvRomNumber,
  // not heartRvNumber, so a row with heartRvNumber 55 but heartRvRomNumber 0 is left out, and one
  // with heartRvNumber 0 but heartRvRomNumber 3 is kept. Empty list when nothing matches.
  @Override
  public List<HeartRVDataTb> getHeartVDataList(String userId, String devMac, long startTime,
      long endTime) {
    // startTime < ? makes the end exclusive: for adjacent ranges [0, 100) and [100, 200) a row at
    // 100 appears only in the second, so consecutive calls over adjacent ranges never return it
    // twice.
    final String _sql = "SELECT * FROM HeartRvData WHERE (userId = ? OR userId ='') AND devMac =? AND startTime >= ? AND startTime < ? AND heartRvRomNumber >0  ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    // userId and devMac take placeholders 1 and 2 in this SQL, and the times 3 and 4, unlike the
    // aggregate methods where the times come first.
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
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRVDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartRvNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvNumber");
      final int _cursorIndexOfHeartRvRomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvRomNumber");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPressureNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureNumber");
      final int _cursorIndexOfAvgHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAvgPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPressure");
      final int _cursorIndexOfMaxPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPressure");
      final int _cursorIndexOfMinPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minPressure");
      // Items follow the ascending startTime order of the SQL; rows with equal startTime keep
      // whatever order SQLite returns.
      final List<HeartRVDataTb> _result = new ArrayList<HeartRVDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRVDataTb _item;
        _item = new HeartRVDataTb();
        final int _tmp__id;
        _tmp__id = _cursor.getInt(_cursorIndexOfId);
        _item._id = _tmp__id;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpDevMac;
        _tmpDevMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devMac = _tmpDevMac;
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.devId = _tmpDevId;
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.customerId = _tmpCustomerId;
        final String _tmpBleName;
        _tmpBleName = _cursor.getString(_cursorIndexOfBleName);
        _item.bleName = _tmpBleName;
        final long _tmpHeartRVDay;
        _tmpHeartRVDay = _cursor.getLong(_cursorIndexOfHeartRVDay);
        _item.setHeartRVDay(_tmpHeartRVDay);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final int _tmpHeartRvNumber;
        _tmpHeartRvNumber = _cursor.getInt(_cursorIndexOfHeartRvNumber);
        _item.setHeartRvNumber(_tmpHeartRvNumber);
        final int _tmpHeartRvRomNumber;
        _tmpHeartRvRomNumber = _cursor.getInt(_cursorIndexOfHeartRvRomNumber);
        _item.setHeartRvRomNumber(_tmpHeartRvRomNumber);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        _item.setUploadTime(_tmpUploadTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setHeartRvType(_tmpType);
        final int _tmpPressureNumber;
        _tmpPressureNumber = _cursor.getInt(_cursorIndexOfPressureNumber);
        _item.setPressureNumber(_tmpPressureNumber);
        final int _tmpAvgHeartRv;
        _tmpAvgHeartRv = _cursor.getInt(_cursorIndexOfAvgHeartRv);
        _item.setAvgHeartRv(_tmpAvgHeartRv);
        final int _tmpMaxHeartRv;
        _tmpMaxHeartRv = _cursor.getInt(_cursorIndexOfMaxHeartRv);
        _item.setMaxHeartRv(_tmpMaxHeartRv);
        final int _tmpMinHeartRv;
        _tmpMinHeartRv = _cursor.getInt(_cursorIndexOfMinHeartRv);
        _item.setMinHeartRv(_tmpMinHeartRv);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpAvgPressure;
        _tmpAvgPressure = _cursor.getInt(_cursorIndexOfAvgPressure);
        _item.setAvgPressure(_tmpAvgPressure);
        final int _tmpMaxPressure;
        _tmpMaxPressure = _cursor.getInt(_cursorIndexOfMaxPressure);
        _item.setMaxPressure(_tmpMaxPressure);
        final int _tmpMinPressure;
        _tmpMinPressure = _cursor.getInt(_cursorIndexOfMinPressure);
        _item.setMinPressure(_tmpMinPressure);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as getHeartVDataList, but keeps rows with pressureNumber above 0 instead, so rows
  // whose pressure is 0 or negative are skipped even when they carry heart values. Range
  // [startTime, endTime), oldest first; empty list, never null, when nothing matches.
  @Override
  public List<HeartRVDataTb> getPreDataList(String userId, String devMac, long startTime,
      long endTime) {
    // As elsewhere, a null userId leaves only empty-userId rows and a null devMac matches nothing,
    // so passing a null devMac always yields an empty list.
    final String _sql = "SELECT * FROM HeartRvData WHERE (userId = ? OR userId ='') AND devMac =? AND startTime >= ? AND startTime < ? AND pressureNumber >0  ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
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
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRVDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartRvNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvNumber");
      final int _cursorIndexOfHeartRvRomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvRomNumber");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPressureNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureNumber");
      final int _cursorIndexOfAvgHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAvgPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPressure");
      final int _cursorIndexOfMaxPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPressure");
      final int _cursorIndexOfMinPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minPressure");
      final List<HeartRVDataTb> _result = new ArrayList<HeartRVDataTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRVDataTb _item;
        _item = new HeartRVDataTb();
        final int _tmp__id;
        _tmp__id = _cursor.getInt(_cursorIndexOfId);
        _item._id = _tmp__id;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpDevMac;
        _tmpDevMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devMac = _tmpDevMac;
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.devId = _tmpDevId;
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.customerId = _tmpCustomerId;
        final String _tmpBleName;
        _tmpBleName = _cursor.getString(_cursorIndexOfBleName);
        _item.bleName = _tmpBleName;
        final long _tmpHeartRVDay;
        _tmpHeartRVDay = _cursor.getLong(_cursorIndexOfHeartRVDay);
        _item.setHeartRVDay(_tmpHeartRVDay);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final int _tmpHeartRvNumber;
        _tmpHeartRvNumber = _cursor.getInt(_cursorIndexOfHeartRvNumber);
        _item.setHeartRvNumber(_tmpHeartRvNumber);
        final int _tmpHeartRvRomNumber;
        _tmpHeartRvRomNumber = _cursor.getInt(_cursorIndexOfHeartRvRomNumber);
        _item.setHeartRvRomNumber(_tmpHeartRvRomNumber);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        _item.setUploadTime(_tmpUploadTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setHeartRvType(_tmpType);
        final int _tmpPressureNumber;
        _tmpPressureNumber = _cursor.getInt(_cursorIndexOfPressureNumber);
        _item.setPressureNumber(_tmpPressureNumber);
        final int _tmpAvgHeartRv;
        _tmpAvgHeartRv = _cursor.getInt(_cursorIndexOfAvgHeartRv);
        _item.setAvgHeartRv(_tmpAvgHeartRv);
        final int _tmpMaxHeartRv;
        _tmpMaxHeartRv = _cursor.getInt(_cursorIndexOfMaxHeartRv);
        _item.setMaxHeartRv(_tmpMaxHeartRv);
        final int _tmpMinHeartRv;
        _tmpMinHeartRv = _cursor.getInt(_cursorIndexOfMinHeartRv);
        _item.setMinHeartRv(_tmpMinHeartRv);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpAvgPressure;
        _tmpAvgPressure = _cursor.getInt(_cursorIndexOfAvgPressure);
        _item.setAvgPressure(_tmpAvgPressure);
        final int _tmpMaxPressure;
        _tmpMaxPressure = _cursor.getInt(_cursorIndexOfMaxPressure);
        _item.setMaxPressure(_tmpMaxPressure);
        final int _tmpMinPressure;
        _tmpMinPressure = _cursor.getInt(_cursorIndexOfMinPressure);
        _item.setMinPressure(_tmpMinPressure);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pressure counterpart of getHeartRvByDayCount: aggregates pressureNumber over rows with
  // pressureNumber above 0 in [startTime, endTime) and hands the results back through minPressure,
  // maxPressure, avgPressure and count, with startTime and endTime set to the first and last
  // sample times. The heart aggregate fields are not computed here and keep whatever the bare *
  // row held. For pressures 30, 45 and 50 the query yields min 30, max 50, count 3 and AVG 41.67,
  // which getInt would store as 41. Never returns null; an empty range gives count 0.
  @Override
  public HeartRVDataTb getPressureByDayCount(String userId, String devMac, long startTime,
      long endTime) {
    // Parameters arrive as userId, devMac, startTime, endTime, but the SQL tests the two times
    // first, so the indexes below follow the SQL.
    final String _sql = "SELECT *,MIN(pressureNumber) AS minPressure, MAX(pressureNumber) AS maxPressure , AVG(pressureNumber) AS avgPressure ,COUNT(*) AS count ,MIN(startTime) AS startTime ,MAX(startTime) AS endTime FROM HeartRvData WHERE startTime >= ? AND startTime < ? AND (userId = ? OR userId ='') AND pressureNumber>0  AND devMac =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRVDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartRvNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvNumber");
      final int _cursorIndexOfHeartRvRomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvRomNumber");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPressureNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureNumber");
      final int _cursorIndexOfAvgHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAvgPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPressure");
      final int _cursorIndexOfMaxPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPressure");
      final int _cursorIndexOfMinPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minPressure");
      // These repeat the pressure, count and time names already in *, so each lookup returns the
      // index found earlier for the same name and the later setters write the same values again.
      final int _cursorIndexOfMinPressure1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minPressure");
      final int _cursorIndexOfMaxPressure1 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPressure");
      final int _cursorIndexOfAvgPressure1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPressure");
      final int _cursorIndexOfCount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfStartTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final HeartRVDataTb _result;
      if(_cursor.moveToFirst()) {
        _result = new HeartRVDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setHeartRVDay(_cursor.getLong(_cursorIndexOfHeartRVDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setHeartRvNumber(_cursor.getInt(_cursorIndexOfHeartRvNumber));
        _result.setHeartRvRomNumber(_cursor.getInt(_cursorIndexOfHeartRvRomNumber));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setHeartRvType(_cursor.getInt(_cursorIndexOfType));
        _result.setPressureNumber(_cursor.getInt(_cursorIndexOfPressureNumber));
        _result.setAvgHeartRv(_cursor.getInt(_cursorIndexOfAvgHeartRv));
        _result.setMaxHeartRv(_cursor.getInt(_cursorIndexOfMaxHeartRv));
        _result.setMinHeartRv(_cursor.getInt(_cursorIndexOfMinHeartRv));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setAvgPressure(_cursor.getInt(_cursorIndexOfAvgPressure));
        _result.setMaxPressure(_cursor.getInt(_cursorIndexOfMaxPressure));
        _result.setMinPressure(_cursor.getInt(_cursorIndexOfMinPressure));
        // Worked case: positive-pressure rows at startTime 1000, 1600 and 1300 give alias columns
        // startTime 1000 and endTime 1600, so the span covers only samples that passed the
        // pressureNumber filter.
        _result.setMinPressure(_cursor.getInt(_cursorIndexOfMinPressure1));
        _result.setMaxPressure(_cursor.getInt(_cursorIndexOfMaxPressure1));
        _result.setAvgPressure(_cursor.getInt(_cursorIndexOfAvgPressure1));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount1));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime1));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime1));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one row by exact startTime, user and device, or null. Unlike the other queries, userId
  // must match exactly: rows with an empty userId are returned only when userId is itself empty,
  // and a null userId or devMac matches nothing. If several rows share that startTime, user and
  // device, the first one the cursor yields is returned, and with no ORDER BY which one that is is
  // not fixed.
  @Override
  public HeartRVDataTb getHeartRVByStartTime(long startTime, String userId, String devMac) {
    // startTime is compared with =, so a value off by a single unit finds nothing; there is no
    // range tolerance.
    final String _sql = "SELECT * FROM HeartRvData WHERE startTime = ? AND userId = ? AND devMac =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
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
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRVDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartRvNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvNumber");
      final int _cursorIndexOfHeartRvRomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvRomNumber");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPressureNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureNumber");
      final int _cursorIndexOfAvgHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAvgPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPressure");
      final int _cursorIndexOfMaxPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPressure");
      final int _cursorIndexOfMinPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minPressure");
      final HeartRVDataTb _result;
      // Only the first of possibly several matches is mapped; any others are ignored.
      if(_cursor.moveToFirst()) {
        _result = new HeartRVDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setHeartRVDay(_cursor.getLong(_cursorIndexOfHeartRVDay));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setHeartRvNumber(_cursor.getInt(_cursorIndexOfHeartRvNumber));
        _result.setHeartRvRomNumber(_cursor.getInt(_cursorIndexOfHeartRvRomNumber));
        _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
        _result.setHeartRvType(_cursor.getInt(_cursorIndexOfType));
        _result.setPressureNumber(_cursor.getInt(_cursorIndexOfPressureNumber));
        _result.setAvgHeartRv(_cursor.getInt(_cursorIndexOfAvgHeartRv));
        _result.setMaxHeartRv(_cursor.getInt(_cursorIndexOfMaxHeartRv));
        _result.setMinHeartRv(_cursor.getInt(_cursorIndexOfMinHeartRv));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setAvgPressure(_cursor.getInt(_cursorIndexOfAvgPressure));
        _result.setMaxPressure(_cursor.getInt(_cursorIndexOfMaxPressure));
        _result.setMinPressure(_cursor.getInt(_cursorIndexOfMinPressure));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every row of one device for the user or with an empty userId, newest first and with no
  // time bound, so the whole device history is held in memory at once. It uses the same filter and
  // order as getHeartRVLastData without LIMIT 1, so when startTimes are distinct its first element
  // equals that method's result. Empty list when nothing matches.
  @Override
  public List<HeartRVDataTb> queryHeartRVAll(String userId, String devMac) {
    final String _sql = "SELECT * FROM HeartRvData WHERE (userId = ? OR userId ='') AND devMac =? ORDER BY startTime DESC";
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
      final int _cursorIndexOfHeartRVDay = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRVDay");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfHeartRvNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvNumber");
      final int _cursorIndexOfHeartRvRomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRvRomNumber");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPressureNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureNumber");
      final int _cursorIndexOfAvgHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRv");
      final int _cursorIndexOfMaxHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRv");
      final int _cursorIndexOfMinHeartRv = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeartRv");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAvgPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPressure");
      final int _cursorIndexOfMaxPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPressure");
      final int _cursorIndexOfMinPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minPressure");
      // The list is allocated at the full row count before any row is read, so its size grows with
      // the device's stored history.
      final List<HeartRVDataTb> _result = new ArrayList<HeartRVDataTb>(_cursor.getCount());
      // Rows arrive newest first because of ORDER BY startTime DESC, and the loop keeps that order
      // in the list.
      while(_cursor.moveToNext()) {
        final HeartRVDataTb _item;
        _item = new HeartRVDataTb();
        final int _tmp__id;
        _tmp__id = _cursor.getInt(_cursorIndexOfId);
        _item._id = _tmp__id;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpDevMac;
        _tmpDevMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devMac = _tmpDevMac;
        final String _tmpDevId;
        _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        _item.devId = _tmpDevId;
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.customerId = _tmpCustomerId;
        final String _tmpBleName;
        _tmpBleName = _cursor.getString(_cursorIndexOfBleName);
        _item.bleName = _tmpBleName;
        final long _tmpHeartRVDay;
        _tmpHeartRVDay = _cursor.getLong(_cursorIndexOfHeartRVDay);
        _item.setHeartRVDay(_tmpHeartRVDay);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final int _tmpHeartRvNumber;
        _tmpHeartRvNumber = _cursor.getInt(_cursorIndexOfHeartRvNumber);
        _item.setHeartRvNumber(_tmpHeartRvNumber);
        final int _tmpHeartRvRomNumber;
        _tmpHeartRvRomNumber = _cursor.getInt(_cursorIndexOfHeartRvRomNumber);
        _item.setHeartRvRomNumber(_tmpHeartRvRomNumber);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        _item.setUploadTime(_tmpUploadTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setHeartRvType(_tmpType);
        final int _tmpPressureNumber;
        _tmpPressureNumber = _cursor.getInt(_cursorIndexOfPressureNumber);
        _item.setPressureNumber(_tmpPressureNumber);
        final int _tmpAvgHeartRv;
        _tmpAvgHeartRv = _cursor.getInt(_cursorIndexOfAvgHeartRv);
        _item.setAvgHeartRv(_tmpAvgHeartRv);
        final int _tmpMaxHeartRv;
        _tmpMaxHeartRv = _cursor.getInt(_cursorIndexOfMaxHeartRv);
        _item.setMaxHeartRv(_tmpMaxHeartRv);
        final int _tmpMinHeartRv;
        _tmpMinHeartRv = _cursor.getInt(_cursorIndexOfMinHeartRv);
        _item.setMinHeartRv(_tmpMinHeartRv);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpAvgPressure;
        _tmpAvgPressure = _cursor.getInt(_cursorIndexOfAvgPressure);
        _item.setAvgPressure(_tmpAvgPressure);
        final int _tmpMaxPressure;
        _tmpMaxPressure = _cursor.getInt(_cursorIndexOfMaxPressure);
        _item.setMaxPressure(_tmpMaxPressure);
        final int _tmpMinPressure;
        _tmpMinPressure = _cursor.getInt(_cursorIndexOfMinPressure);
        _item.setMinPressure(_tmpMinPressure);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
