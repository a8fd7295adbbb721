/*
 * Each query method passes its SQL and arguments to queryOne or queryList. These bind the
 * arguments with acquire, run the statement through DBUtil.query, turn rows into DevMixSportTb
 * with readRow, and close the cursor and release the statement in finally. The write methods hand
 * the entity to one of three adapters, all built in the constructor over the same database. Every
 * public method asserts it is not inside a suspending transaction before touching the database.
 */
package com.nortaro.coolring.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.nortaro.coolring.room.table.DevMixSportTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of GpsMixSportDao over the DevMixSport table. Writes go through the
 * GpsMixSport adapters, each in its own transaction; reads run one query without a transaction.
 * In the SUM/COUNT queries the alias has the same name as a table column, and the cursor's name
 * lookup returns the later column, so the aggregate is what lands in the count fields.
 */
public final class GpsMixSportDao_Impl implements GpsMixSportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DevMixSportTb> __insertionAdapterOfDevMixSportTb;

  private final EntityDeletionOrUpdateAdapter<DevMixSportTb> __deletionAdapterOfDevMixSportTb;

  private final EntityDeletionOrUpdateAdapter<DevMixSportTb> __updateAdapterOfDevMixSportTb;

  public GpsMixSportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevMixSportTb = new GpsMixSportInsertAdapter(__db);
    this.__deletionAdapterOfDevMixSportTb = new GpsMixSportDeleteAdapter(__db);
    this.__updateAdapterOfDevMixSportTb = new GpsMixSportUpdateAdapter(__db);
  }

  @Override
  public long insertMixSport(final DevMixSportTb bean) {
    // This throws when called from inside a suspending coroutine transaction, where blocking calls
    // are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id is returned, so the caller can keep it as the entity's _id.
      long _result = __insertionAdapterOfDevMixSportTb.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMixSport(final DevMixSportTb bean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the update changed, which is 0 when no row matched.
      _total += __updateAdapterOfDevMixSportTb.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteToday(final DevMixSportTb bean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The delete adapter chooses the row to remove from the bean, not from any date, and the
      // count is 0 when nothing matched.
      _total += __deletionAdapterOfDevMixSportTb.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DevMixSportTb queryToday(final long startTime, final long endTime, final String userId) {
    // Both start and end must match exactly. The arguments are passed in placeholder order, not
    // parameter order.
    return queryOne("SELECT * FROM DevMixSport WHERE userId = ? AND startTime = ? AND endTime = ?", userId, startTime, endTime);
  }

  @Override
  public DevMixSportTb queryMixSport(final int sportType, final long startTime, final String userId) {
    return queryOne("SELECT * FROM DevMixSport WHERE userId = ? and sportType = ? and startTime = ?", userId, sportType, startTime);
  }

  @Override
  public DevMixSportTb queryLastMixSport(final String userId) {
    // Only records with totalTime of at least 60 count, and LIMIT 0,1 keeps the newest by
    // startTime. For example, a latest record with totalTime 45 is passed over for an older one
    // with 120.
    return queryOne("SELECT * FROM DevMixSport WHERE userId = ? AND totalTime >= 60 ORDER BY startTime DESC LIMIT 0,1", userId);
  }

  @Override
  public DevMixSportTb queryMixSportByAllDistance(final String userId, final int sportType, final int dataSources) {
    // The WHERE clause fixes one sportType, so GROUP BY yields at most one row. For example, three
    // matching records with distance 100, 200 and 300 give countDistance 600. With no match there
    // is no group, and the result is null.
    return queryOne("SELECT *,SUM(distance) AS countDistance,SUM(count) AS countStep,SUM(totalTime) AS countDuration,SUM(calorie) AS countCalorie FROM DevMixSport WHERE userId = ? AND sportType = ? AND dataSources = ? GROUP BY sportType", userId, sportType, dataSources);
  }

  @Override
  public List<DevMixSportTb> queryMixSportAll(final String userId) {
    return queryList("SELECT * FROM DevMixSport WHERE userId = ? ORDER BY startTime DESC", userId);
  }

  @Override
  public List<DevMixSportTb> queryMixSportList(final long startTime, final long now, final String userId) {
    // The range is half-open, so a record whose startTime equals now is left out.
    return queryList("SELECT * FROM DevMixSport WHERE startTime >= ? AND startTime < ? AND userId = ? ORDER BY startTime DESC", startTime, now, userId);
  }

  @Override
  public DevMixSportTb queryMixSportByAllCount(final String userId) {
    // Without GROUP BY the aggregate always yields one row, so this is never null: with no
    // records the columns read as 0.
    return queryOne("SELECT *,SUM(totalTime) AS countDuration,COUNT(*) AS countSport ,SUM(calorie) AS countCalorie FROM DevMixSport WHERE userId = ? ", userId);
  }

  @Override
  public List<DevMixSportTb> queryMixSportByPage(final String userId, final int index, final int count) {
    // index is a row offset, not a page number: index 20 with count 10 returns rows 21 to 30 of
    // the newest-first list.
    return queryList("SELECT * FROM DevMixSport WHERE userId = ? ORDER BY startTime DESC LIMIT ?,?", userId, index, count);
  }

  @Override
  public List<DevMixSportTb> queryMonthMixSportByPage(final String userId, final int year, final int month, final int index, final int count) {
    // This pages the same way but only within one sportYear and sportMonth.
    return queryList("SELECT * FROM DevMixSport WHERE userId = ? AND sportYear = ? AND sportMonth = ? ORDER BY startTime DESC LIMIT ?,?", userId, year, month, index, count);
  }

  @Override
  public DevMixSportTb queryMixSportByTypeCount(final int sportType, final String userId) {
    // This works like queryMixSportByAllDistance but across all data sources. The columns taken by
    // * come from one of the grouped rows.
    return queryOne("SELECT *,SUM(distance) AS countDistance,SUM(count) AS countStep,SUM(totalTime) AS countDuration,SUM(calorie) AS countCalorie FROM DevMixSport WHERE userId = ? AND sportType = ? GROUP BY sportType", userId, sportType);
  }

  @Override
  public List<DevMixSportTb> queryMixSportGroupBySportDate(final String userId) {
    // This returns one row per distinct sportDate, with countDay set to the number of records on
    // that date. There is no ORDER BY, so the row order is not fixed.
    return queryList("SELECT *,COUNT(*) AS countDay FROM DevMixSport WHERE userId = ? GROUP BY sportDate ", userId);
  }

  /**
   * Binds the arguments in order: a String as text (null as NULL), any number as an integer.
   */
  private static RoomSQLiteQuery acquire(String sql, Object... args) {
    // The placeholder count passed to Room is args.length, so each SQL string must have exactly as
    // many "?" as arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      if (arg == null) {
        // SQLite placeholders are 1-based, hence i + 1.
        _statement.bindNull(i + 1);
      } else if (arg instanceof String) {
        _statement.bindString(i + 1, (String) arg);
      } else {
        // int and long arguments both arrive boxed and are bound as 64-bit integers. A value that
        // is neither a String nor a Number throws ClassCastException.
        _statement.bindLong(i + 1, ((Number) arg).longValue());
      }
    }
    return _statement;
  }

  private DevMixSportTb queryOne(String sql, Object... args) {
    final RoomSQLiteQuery _statement = acquire(sql, args);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; no row gives null.
      return _cursor.moveToFirst() ? readRow(_cursor) : null;
    } finally {
      // The cursor is closed before the statement is released, and release returns the statement
      // to Room's shared pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  private List<DevMixSportTb> queryList(String sql, Object... args) {
    final RoomSQLiteQuery _statement = acquire(sql, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front. The cursor starts before the first row, so moveToNext
      // visits every row.
      final List<DevMixSportTb> _result = new ArrayList<DevMixSportTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the current row into a new entity. A NULL in a numeric column (possible in an
   * aggregate row with no records) reads as 0.
   */
  private static DevMixSportTb readRow(Cursor _cursor) {
    final DevMixSportTb _item = new DevMixSportTb();
    // Every column is looked up by name, and a name missing from the result throws
    // IllegalArgumentException. Each query must therefore return all of these columns, which
    // SELECT * does.
    _item._id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "_id"));
    _item.userId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId"));
    _item.devMac = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "devMac"));
    _item.devId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "devId"));
    _item.customerId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "customerId"));
    _item.bleName = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "bleName"));
    _item.setSportType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sportType")));
    _item.setSportDate(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "sportDate")));
    _item.setStartTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "startTime")));
    _item.setEndTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "endTime")));
    _item.setTotalTime(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime")));
    _item.setCalorie(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "calorie")));
    _item.setCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "count")));
    _item.setDistance(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "distance")));
    _item.setSpeed(_cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "speed")));
    _item.setAvgHeart(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeart")));
    _item.setMaxHeart(_cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart")));
    _item.setMaxSpeed(_cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed")));
    _item.setUploadTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime")));
    _item.setDataSources(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "dataSources")));
    _item.setReserveInt_1(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_1")));
    _item.setReserveInt_2(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_2")));
    _item.setReserveInt_3(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "reserveInt_3")));
    _item.setReserveFloat_1(_cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_1")));
    _item.setReserveFloat_2(_cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_2")));
    _item.setReserveFloat_3(_cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFloat_3")));
    // In plain SELECT * queries these count columns hold the stored values. Only the aliased
    // aggregates in the SUM and COUNT queries replace them.
    _item.setCountDistance(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "countDistance")));
    _item.setCountStep(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "countStep")));
    _item.setCountDuration(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "countDuration")));
    _item.setCountCalorie(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "countCalorie")));
    _item.setCountSport(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "countSport")));
    _item.setCountDay(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "countDay")));
    _item.setSportMonth(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sportMonth")));
    _item.setSportYear(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sportYear")));
    return _item;
  }
}
