/*
 * Stores and reads per-day temperature rows in the TemperatureDayData table, filtered by user and
 * device. Writes go through the two adapter objects built in the constructor, and each write runs
 * in its own transaction so a failed statement is rolled back. Reads bind their arguments into a
 * pooled RoomSQLiteQuery and run it on the shared database. Each cursor row is copied into a new
 * TemperatureDayDataTb, then the cursor is closed and the statement returned to the pool. The list
 * queries accept rows whose userId is empty as well as the given one, while the single-day lookup
 * needs an exact userId. Every call does its database work on the calling thread.
 */
package com.nortaro.coolring.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.nortaro.coolring.room.table.TemperatureDayDataTb;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TemperatureDayDao_Impl implements TemperatureDayDao {
  /**
   * Database shared by both adapters and every query; all transactions and cursors below are
   * opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement; created once here and reused by every insert call.
   */
  private final EntityInsertionAdapter<TemperatureDayDataTb> __insertionAdapterOfTemperatureDayDataTb;

  /**
   * Binds the UPDATE statement keyed by _id; its handle() returns how many rows were changed.
   */
  private final EntityDeletionOrUpdateAdapter<TemperatureDayDataTb> __updateAdapterOfTemperatureDayDataTb;

  /**
   * Both adapters get the same database as this object, so the transaction opened in insert or
   * update covers the statement they run.
   */
  public TemperatureDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemperatureDayDataTb = new TemperatureDayInsertionAdapter(__db);
    this.__updateAdapterOfTemperatureDayDataTb = new TemperatureDayUpdateAdapter(__db);
  }

  @Override
  public long insert(final TemperatureDayDataTb temp) {
    // Throws before any work if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing: it is kept only if setTransactionSuccessful
    // is reached before endTransaction.
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. If the insert aborts on a constraint, the exception
      // skips setTransactionSuccessful and the finally block rolls the insert back.
      final long _result = __insertionAdapterOfTemperatureDayDataTb.insertAndReturnId(temp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TemperatureDayDataTb temp) {
    // Same guard as in insert: no blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts the rows whose _id equals temp._id. An object with no matching row yields 0 and
      // changes nothing; it is not inserted instead.
      final int _total = __updateAdapterOfTemperatureDayDataTb.handle(temp);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Commits when the count was returned; rolls back if handle threw.
      __db.endTransaction();
    }
  }

  @Override
  public List<TemperatureDayDataTb> getTempByDayCount(final String clientId, final long day,
      final long offsetDay, final String mac) {
    // Half-open range: measureDay from day (inclusive) up to offsetDay (exclusive), newest first.
    // For day = 10 and offsetDay = 17 the rows for 10 through 16 come back as 16, 15, ..., 10. If
    // offsetDay is not greater than day the list is empty. Rows whose userId is empty match
    // whatever clientId is given.
    final String _sql = "SELECT * FROM TemperatureDayData WHERE (userId = ? OR userId =\'\') AND measureDay >= ? AND measureDay < ? AND devMac = ? ORDER BY measureDay DESC";
    // Takes a statement from Room's shared pool, sized for four placeholders; it must be released
    // in the finally block and not used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Binding NULL makes userId = ? never true in SQL, so a null clientId matches only the rows
    // whose userId is empty.
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    _argIndex = 2;
    // Positions 2 and 3 are the lower and upper bounds of the measureDay range, in that order.
    _statement.bindLong(_argIndex, day);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offsetDay);
    _argIndex = 4;
    // A null mac compares devMac with NULL, which is never true, so the query then returns no
    // rows.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor stays open until the finally block
    // closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      // Pre-sized to the row count; an empty cursor gives an empty list, never null.
      final List<TemperatureDayDataTb> _result = new ArrayList<TemperatureDayDataTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Identity and device strings go straight into public fields, the measurements through
        // setters. A SQL NULL string comes back as Java null.
        final TemperatureDayDataTb _item = new TemperatureDayDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        final long _tmpMeasureDay;
        _tmpMeasureDay = _cursor.getLong(_cursorIndexOfMeasureDay);
        // measureDay is read as a long, year and month as int, and the temperature values as
        // float, matching the types the adapters bind.
        _item.setMeasureDay(_tmpMeasureDay);
        final int _tmpTempYear;
        _tmpTempYear = _cursor.getInt(_cursorIndexOfTempYear);
        _item.setTempYear(_tmpTempYear);
        final int _tmpTempMonth;
        _tmpTempMonth = _cursor.getInt(_cursorIndexOfTempMonth);
        _item.setTempMonth(_tmpTempMonth);
        final float _tmpTempValue;
        _tmpTempValue = _cursor.getFloat(_cursorIndexOfTempValue);
        _item.setTempValue(_tmpTempValue);
        final float _tmpFahrenheitValue;
        _tmpFahrenheitValue = _cursor.getFloat(_cursorIndexOfFahrenheitValue);
        _item.setFahrenheitValue(_tmpFahrenheitValue);
        final float _tmpMinTempValue;
        _tmpMinTempValue = _cursor.getFloat(_cursorIndexOfMinTempValue);
        _item.setMinTempValue(_tmpMinTempValue);
        final float _tmpMaxTempValue;
        _tmpMaxTempValue = _cursor.getFloat(_cursorIndexOfMaxTempValue);
        _item.setMaxTempValue(_tmpMaxTempValue);
        final float _tmpMinFahrenheitValue;
        _tmpMinFahrenheitValue = _cursor.getFloat(_cursorIndexOfMinFahrenheitValue);
        _item.setMinFahrenheitValue(_tmpMinFahrenheitValue);
        final float _tmpMaxFahrenheitValue;
        _tmpMaxFahrenheitValue = _cursor.getFloat(_cursorIndexOfMaxFahrenheitValue);
        _item.setMaxFahrenheitValue(_tmpMaxFahrenheitValue);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        // uploadTime is read as a long, like measureDay.
        _item.setUploadTime(_tmpUploadTime);
        final float _tmpTempAverage;
        _tmpTempAverage = _cursor.getFloat(_cursorIndexOfTempAverage);
        _item.setTempAverage(_tmpTempAverage);
        final float _tmpFahrenheitAverage;
        _tmpFahrenheitAverage = _cursor.getFloat(_cursorIndexOfFahrenheitAverage);
        _item.setFahrenheitAverage(_tmpFahrenheitAverage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then releases the statement to the pool; both run even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TemperatureDayDataTb> queryByMonthDayList(final int year, final int month,
      final String clientId, final String mac) {
    // Selects one calendar month by the stored tempYear and tempMonth columns, not by measureDay.
    // GROUP BY measureDay keeps one row per distinct day, so several rows for the same day
    // collapse into one, and SQLite picks which of them supplies the other columns. Days come
    // oldest first.
    final String _sql = "SELECT * FROM TemperatureDayData WHERE tempYear = ? AND tempMonth = ? AND (userId = ? OR userId =\'\') AND devMac = ? GROUP BY measureDay ORDER BY measureDay ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // year and month widen from int to long for binding.
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    // As in getTempByDayCount, a null clientId matches only rows whose userId is empty.
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    _argIndex = 4;
    // A null mac matches no devMac, so the month list comes back empty.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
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
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      // A month with no stored data gives an empty list.
      final List<TemperatureDayDataTb> _result = new ArrayList<TemperatureDayDataTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Row mapping is the same as in getTempByDayCount; a column added to the table must be
        // added to every copy of it.
        final TemperatureDayDataTb _item = new TemperatureDayDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        final long _tmpMeasureDay;
        _tmpMeasureDay = _cursor.getLong(_cursorIndexOfMeasureDay);
        _item.setMeasureDay(_tmpMeasureDay);
        final int _tmpTempYear;
        _tmpTempYear = _cursor.getInt(_cursorIndexOfTempYear);
        _item.setTempYear(_tmpTempYear);
        final int _tmpTempMonth;
        _tmpTempMonth = _cursor.getInt(_cursorIndexOfTempMonth);
        _item.setTempMonth(_tmpTempMonth);
        final float _tmpTempValue;
        _tmpTempValue = _cursor.getFloat(_cursorIndexOfTempValue);
        _item.setTempValue(_tmpTempValue);
        final float _tmpFahrenheitValue;
        _tmpFahrenheitValue = _cursor.getFloat(_cursorIndexOfFahrenheitValue);
        _item.setFahrenheitValue(_tmpFahrenheitValue);
        final float _tmpMinTempValue;
        _tmpMinTempValue = _cursor.getFloat(_cursorIndexOfMinTempValue);
        _item.setMinTempValue(_tmpMinTempValue);
        final float _tmpMaxTempValue;
        _tmpMaxTempValue = _cursor.getFloat(_cursorIndexOfMaxTempValue);
        _item.setMaxTempValue(_tmpMaxTempValue);
        final float _tmpMinFahrenheitValue;
        _tmpMinFahrenheitValue = _cursor.getFloat(_cursorIndexOfMinFahrenheitValue);
        _item.setMinFahrenheitValue(_tmpMinFahrenheitValue);
        final float _tmpMaxFahrenheitValue;
        _tmpMaxFahrenheitValue = _cursor.getFloat(_cursorIndexOfMaxFahrenheitValue);
        _item.setMaxFahrenheitValue(_tmpMaxFahrenheitValue);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        _item.setUploadTime(_tmpUploadTime);
        final float _tmpTempAverage;
        _tmpTempAverage = _cursor.getFloat(_cursorIndexOfTempAverage);
        _item.setTempAverage(_tmpTempAverage);
        final float _tmpFahrenheitAverage;
        _tmpFahrenheitAverage = _cursor.getFloat(_cursorIndexOfFahrenheitAverage);
        _item.setFahrenheitAverage(_tmpFahrenheitAverage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are freed even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TemperatureDayDataTb> queryTempDayAll(final String clientId, final String mac) {
    // No date limit: every row for the device whose userId is the given one or empty, newest day
    // first.
    final String _sql = "SELECT * FROM TemperatureDayData WHERE (userId = ? OR userId =\'\') AND devMac = ? ORDER BY measureDay DESC";
    // Only two placeholders here, so the pooled statement is acquired for 2 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null clientId again matches only rows with an empty userId; a null mac matches nothing.
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    _argIndex = 2;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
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
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      // The list holds the device's whole history, so its size grows with the number of stored
      // days.
      final List<TemperatureDayDataTb> _result = new ArrayList<TemperatureDayDataTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each row becomes a new object; no object is shared between list entries.
        final TemperatureDayDataTb _item = new TemperatureDayDataTb();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _item.devId = _cursor.getString(_cursorIndexOfDevId);
        _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.bleName = _cursor.getString(_cursorIndexOfBleName);
        final long _tmpMeasureDay;
        _tmpMeasureDay = _cursor.getLong(_cursorIndexOfMeasureDay);
        _item.setMeasureDay(_tmpMeasureDay);
        final int _tmpTempYear;
        _tmpTempYear = _cursor.getInt(_cursorIndexOfTempYear);
        _item.setTempYear(_tmpTempYear);
        final int _tmpTempMonth;
        _tmpTempMonth = _cursor.getInt(_cursorIndexOfTempMonth);
        _item.setTempMonth(_tmpTempMonth);
        final float _tmpTempValue;
        _tmpTempValue = _cursor.getFloat(_cursorIndexOfTempValue);
        _item.setTempValue(_tmpTempValue);
        final float _tmpFahrenheitValue;
        _tmpFahrenheitValue = _cursor.getFloat(_cursorIndexOfFahrenheitValue);
        _item.setFahrenheitValue(_tmpFahrenheitValue);
        final float _tmpMinTempValue;
        _tmpMinTempValue = _cursor.getFloat(_cursorIndexOfMinTempValue);
        _item.setMinTempValue(_tmpMinTempValue);
        final float _tmpMaxTempValue;
        _tmpMaxTempValue = _cursor.getFloat(_cursorIndexOfMaxTempValue);
        _item.setMaxTempValue(_tmpMaxTempValue);
        final float _tmpMinFahrenheitValue;
        _tmpMinFahrenheitValue = _cursor.getFloat(_cursorIndexOfMinFahrenheitValue);
        _item.setMinFahrenheitValue(_tmpMinFahrenheitValue);
        final float _tmpMaxFahrenheitValue;
        _tmpMaxFahrenheitValue = _cursor.getFloat(_cursorIndexOfMaxFahrenheitValue);
        _item.setMaxFahrenheitValue(_tmpMaxFahrenheitValue);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        _item.setUploadTime(_tmpUploadTime);
        final float _tmpTempAverage;
        _tmpTempAverage = _cursor.getFloat(_cursorIndexOfTempAverage);
        _item.setTempAverage(_tmpTempAverage);
        final float _tmpFahrenheitAverage;
        _tmpFahrenheitAverage = _cursor.getFloat(_cursorIndexOfFahrenheitAverage);
        _item.setFahrenheitAverage(_tmpFahrenheitAverage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the other queries: close the cursor, then release the statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TemperatureDayDataTb queryByDay(final String clientId, final long day, final String mac) {
    // Unlike the list queries, userId must equal clientId exactly. Rows stored with an empty
    // userId are not found here, and a null clientId finds nothing.
    final String _sql = "SELECT * FROM TemperatureDayData WHERE userId = ? AND measureDay == ? AND devMac = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    _argIndex = 2;
    // day is compared for equality, so only the row whose measureDay equals it exactly can match.
    _statement.bindLong(_argIndex, day);
    _argIndex = 3;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved before moveToFirst, so a missing column throws even when no row
      // matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfMeasureDay = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDay");
      final int _cursorIndexOfTempYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tempYear");
      final int _cursorIndexOfTempMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMonth");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitValue");
      final int _cursorIndexOfMinTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minTempValue");
      final int _cursorIndexOfMaxTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTempValue");
      final int _cursorIndexOfMinFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minFahrenheitValue");
      final int _cursorIndexOfMaxFahrenheitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFahrenheitValue");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfTempAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAverage");
      final int _cursorIndexOfFahrenheitAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "fahrenheitAverage");
      // Assigned exactly once on each branch: a filled object or null.
      final TemperatureDayDataTb _result;
      // Only the first row is read. If several rows share this user, day and device, the query has
      // no ORDER BY, so which one comes first is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new TemperatureDayDataTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        final long _tmpMeasureDay;
        _tmpMeasureDay = _cursor.getLong(_cursorIndexOfMeasureDay);
        _result.setMeasureDay(_tmpMeasureDay);
        final int _tmpTempYear;
        _tmpTempYear = _cursor.getInt(_cursorIndexOfTempYear);
        _result.setTempYear(_tmpTempYear);
        final int _tmpTempMonth;
        _tmpTempMonth = _cursor.getInt(_cursorIndexOfTempMonth);
        _result.setTempMonth(_tmpTempMonth);
        final float _tmpTempValue;
        _tmpTempValue = _cursor.getFloat(_cursorIndexOfTempValue);
        _result.setTempValue(_tmpTempValue);
        final float _tmpFahrenheitValue;
        _tmpFahrenheitValue = _cursor.getFloat(_cursorIndexOfFahrenheitValue);
        _result.setFahrenheitValue(_tmpFahrenheitValue);
        final float _tmpMinTempValue;
        _tmpMinTempValue = _cursor.getFloat(_cursorIndexOfMinTempValue);
        _result.setMinTempValue(_tmpMinTempValue);
        final float _tmpMaxTempValue;
        _tmpMaxTempValue = _cursor.getFloat(_cursorIndexOfMaxTempValue);
        _result.setMaxTempValue(_tmpMaxTempValue);
        final float _tmpMinFahrenheitValue;
        _tmpMinFahrenheitValue = _cursor.getFloat(_cursorIndexOfMinFahrenheitValue);
        _result.setMinFahrenheitValue(_tmpMinFahrenheitValue);
        final float _tmpMaxFahrenheitValue;
        _tmpMaxFahrenheitValue = _cursor.getFloat(_cursorIndexOfMaxFahrenheitValue);
        _result.setMaxFahrenheitValue(_tmpMaxFahrenheitValue);
        final long _tmpUploadTime;
        _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        _result.setUploadTime(_tmpUploadTime);
        final float _tmpTempAverage;
        _tmpTempAverage = _cursor.getFloat(_cursorIndexOfTempAverage);
        _result.setTempAverage(_tmpTempAverage);
        final float _tmpFahrenheitAverage;
        _tmpFahrenheitAverage = _cursor.getFloat(_cursorIndexOfFahrenheitAverage);
        _result.setFahrenheitAverage(_tmpFahrenheitAverage);
      } else {
        // No matching row gives null rather than an empty object, so callers must check before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a row was found, none was found, or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }
}
