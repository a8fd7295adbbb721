/*
 * Implements the blood-pressure DAO on top of Room: reads bind the user id, device MAC and
 * optional bpTime limits into pooled RoomSQLiteQuery statements and copy each result row field by
 * field into a BloodPressureTb. Writes go to the insertion and update adapters, each inside its
 * own transaction. All methods share the single RoomDatabase given to the constructor and block
 * the calling thread until SQLite answers. Every query filters on userId and devMac. The variants
 * differ in time window, ordering, row limit, and whether they return one entity, a list, or
 * aggregated minimum, maximum and average readings.
 */
package com.nortaro.coolring.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.nortaro.coolring.room.table.BloodPressureTb;

import java.util.ArrayList;
import java.util.List;

public final class BloodPressureDao_Impl implements BloodPressureDao {
    /**
     * Shared by every method and by both adapters, so adapter statements run on the same database
     * whose transactions are opened here.
     */
    private final RoomDatabase __db;

    /**
     * Holds a compiled INSERT statement that Room reuses between calls instead of preparing it
     * again for each insert.
     */
    private final EntityInsertionAdapter<BloodPressureTb> __insertionAdapterOfBloodPressureTb;

    private final EntityDeletionOrUpdateAdapter<BloodPressureTb> __updateAdapterOfBloodPressureTb;

    /**
     * Both adapters are built from the same database as __db, so their statements take part in the
     * transactions begun in insertBloodPressure and updateBloodPressure.
     */
    public BloodPressureDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBloodPressureTb = new BloodPressureInsertionAdapter(__db);
        this.__updateAdapterOfBloodPressureTb = new BloodPressureUpdateAdapter(__db);
    }

    /**
     * Inserts one reading and returns the row id SQLite reports for it.
     */
    @Override
    public long insertBloodPressure(BloodPressureTb blood) {
        // Room's check that this blocking call is not made from inside a suspending,
        // coroutine-based Room transaction; it throws instead of running there.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfBloodPressureTb.insertAndReturnId(blood);
            // Success is marked only after the insert returns, so an exception from it, for
            // example a constraint conflict under OR ABORT, leaves the transaction unmarked and
            // endTransaction rolls it back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on every path, committing when the transaction was marked successful and
            // rolling back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Looks up the reading taken at exactly time t: a row with bpTime 1000 is found for t = 1000
     * but not for 999 or 1001. There is no ORDER BY, so if several rows share user, MAC and
     * bpTime, the one returned is whichever SQLite yields first.
     */
    @Override
    public BloodPressureTb queryBloodPressure(long t, String uid, String mac) {
        final String _sql = "SELECT * FROM BloodPressure WHERE userId = ? AND devMac =? and bpTime = ?";
        // acquire hands out a pooled statement sized for three arguments; it goes back to the pool
        // in the finally block and must not be used after release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null uid is bound as SQL NULL, and userId = NULL is never true in SQL, so a null uid,
        // or a null mac below, makes the query match nothing and the method return null.
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (mac == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mac);
        }
        _argIndex = 3;
        // bpTime fills the third placeholder because the WHERE clause lists it last; placeholder
        // order, not the table's column order, decides each index.
        _statement.bindLong(_argIndex, t);
        __db.assertNotSuspendingTransaction();
        // false tells Room not to copy the cursor into memory and null passes no cancellation
        // signal, so rows are read lazily from this cursor, which is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before any row is read; a missing column
            // throws IllegalArgumentException here, so a schema without any of these 17 columns
            // fails before an entity is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
            final int _cursorIndexOfBpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bpTime");
            final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
            final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
            final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfMinDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minDiastolicPressure");
            final int _cursorIndexOfMaxDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDiastolicPressure");
            final int _cursorIndexOfAvgDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDiastolicPressure");
            final int _cursorIndexOfMinSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minSystolicPressure");
            final int _cursorIndexOfMaxSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSystolicPressure");
            final int _cursorIndexOfAvgSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSystolicPressure");
            final BloodPressureTb _result;
            // Only the first row is read; moveToFirst returns false on an empty result, which
            // leads to the null return.
            if (_cursor.moveToFirst()) {
                _result = new BloodPressureTb();
                // The first six columns go straight into public fields and the rest through
                // setters, so whatever those setters do runs for every loaded row.
                _result._id = _cursor.getInt(_cursorIndexOfId);
                _result.userId = _cursor.getString(_cursorIndexOfUserId);
                _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
                _result.devId = _cursor.getString(_cursorIndexOfDevId);
                _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
                _result.bleName = _cursor.getString(_cursorIndexOfBleName);
                _result.setBpTime(_cursor.getLong(_cursorIndexOfBpTime));
                _result.setDiastolicPressure(_cursor.getInt(_cursorIndexOfDiastolicPressure));
                _result.setSystolicPressure(_cursor.getInt(_cursorIndexOfSystolicPressure));
                _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
                _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
                _result.setMinDiastolicPressure(_cursor.getInt(_cursorIndexOfMinDiastolicPressure));
                _result.setMaxDiastolicPressure(_cursor.getInt(_cursorIndexOfMaxDiastolicPressure));
                _result.setAvgDiastolicPressure(_cursor.getInt(_cursorIndexOfAvgDiastolicPressure));
                _result.setMinSystolicPressure(_cursor.getInt(_cursorIndexOfMinSystolicPressure));
                _result.setMaxSystolicPressure(_cursor.getInt(_cursorIndexOfMaxSystolicPressure));
                _result.setAvgSystolicPressure(_cursor.getInt(_cursorIndexOfAvgSystolicPressure));
            } else {
                // null means no stored reading has that exact time for this user and device;
                // callers must check for it before use.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally keeps both from leaking
            // even when a column lookup or getter throws; the cursor is closed before its
            // statement returns to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every reading of one user on one device, newest bpTime first; rows with equal bpTime
     * come back in no defined order.
     */
    @Override
    public List<BloodPressureTb> queryBloodPressureAll(String uid, String mac) {
        final String _sql = "SELECT * FROM BloodPressure WHERE userId = ? AND devMac =? ORDER BY bpTime DESC";
        // Two placeholders only, so the statement is acquired with an argument count of 2; the
        // count must match the number of question marks in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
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
            final int _cursorIndexOfBpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bpTime");
            final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
            final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
            final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfMinDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minDiastolicPressure");
            final int _cursorIndexOfMaxDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDiastolicPressure");
            final int _cursorIndexOfAvgDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDiastolicPressure");
            final int _cursorIndexOfMinSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minSystolicPressure");
            final int _cursorIndexOfMaxSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSystolicPressure");
            final int _cursorIndexOfAvgSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSystolicPressure");
            // Capacity is preset from the row count. The list is empty, never null, when nothing
            // matches, including when uid or mac is null.
            final List<BloodPressureTb> _result = new ArrayList<BloodPressureTb>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext alone visits each row exactly
            // once without a separate moveToFirst.
            while(_cursor.moveToNext()) {
                final BloodPressureTb _item;
                _item = new BloodPressureTb();
                _item._id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getString(_cursorIndexOfUserId);
                _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
                _item.devId = _cursor.getString(_cursorIndexOfDevId);
                _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
                _item.bleName = _cursor.getString(_cursorIndexOfBleName);
                _item.setBpTime(_cursor.getLong(_cursorIndexOfBpTime));
                _item.setDiastolicPressure(_cursor.getInt(_cursorIndexOfDiastolicPressure));
                _item.setSystolicPressure(_cursor.getInt(_cursorIndexOfSystolicPressure));
                _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
                _item.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
                _item.setMinDiastolicPressure(_cursor.getInt(_cursorIndexOfMinDiastolicPressure));
                _item.setMaxDiastolicPressure(_cursor.getInt(_cursorIndexOfMaxDiastolicPressure));
                _item.setAvgDiastolicPressure(_cursor.getInt(_cursorIndexOfAvgDiastolicPressure));
                _item.setMinSystolicPressure(_cursor.getInt(_cursorIndexOfMinSystolicPressure));
                _item.setMaxSystolicPressure(_cursor.getInt(_cursorIndexOfMaxSystolicPressure));
                _item.setAvgSystolicPressure(_cursor.getInt(_cursorIndexOfAvgSystolicPressure));
                // A new entity is created for each row, so list entries never share an instance
                // and can be changed independently.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the most recently inserted reading, judged by the largest _id rather than by bpTime:
     * given rows (_id 7, bpTime 900) and (_id 8, bpTime 500), the row with _id 8 and bpTime 500 is
     * returned.
     */
    @Override
    public BloodPressureTb queryLastBpData(String uid, String mac) {
        final String _sql = "SELECT * FROM BloodPressure WHERE userId = ? AND devMac =? ORDER BY _id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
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
            final int _cursorIndexOfBpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bpTime");
            final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
            final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
            final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfMinDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minDiastolicPressure");
            final int _cursorIndexOfMaxDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDiastolicPressure");
            final int _cursorIndexOfAvgDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDiastolicPressure");
            final int _cursorIndexOfMinSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minSystolicPressure");
            final int _cursorIndexOfMaxSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSystolicPressure");
            final int _cursorIndexOfAvgSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSystolicPressure");
            final BloodPressureTb _result;
            // LIMIT 1 leaves at most one row, so moveToFirst either lands on it or reports an
            // empty result, which yields null.
            if (_cursor.moveToFirst()) {
                _result = new BloodPressureTb();
                _result._id = _cursor.getInt(_cursorIndexOfId);
                _result.userId = _cursor.getString(_cursorIndexOfUserId);
                _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
                _result.devId = _cursor.getString(_cursorIndexOfDevId);
                _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
                _result.bleName = _cursor.getString(_cursorIndexOfBleName);
                _result.setBpTime(_cursor.getLong(_cursorIndexOfBpTime));
                _result.setDiastolicPressure(_cursor.getInt(_cursorIndexOfDiastolicPressure));
                _result.setSystolicPressure(_cursor.getInt(_cursorIndexOfSystolicPressure));
                _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
                _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
                _result.setMinDiastolicPressure(_cursor.getInt(_cursorIndexOfMinDiastolicPressure));
                _result.setMaxDiastolicPressure(_cursor.getInt(_cursorIndexOfMaxDiastolicPressure));
                _result.setAvgDiastolicPressure(_cursor.getInt(_cursorIndexOfAvgDiastolicPressure));
                _result.setMinSystolicPressure(_cursor.getInt(_cursorIndexOfMinSystolicPressure));
                _result.setMaxSystolicPressure(_cursor.getInt(_cursorIndexOfMaxSystolicPressure));
                _result.setAvgSystolicPressure(_cursor.getInt(_cursorIndexOfAvgSystolicPressure));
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
     * Returns at most the two newest readings in an inclusive bpTime range: with readings at 100,
     * 150 and 200 and the range 100 to 200, the list holds the 200 and the 150 readings in that
     * order.
     */
    @Override
    public List<BloodPressureTb> queryLastBpData(long startTime, long endTime, String uid, String mac) {
        final String _sql = "SELECT * FROM BloodPressure WHERE bpTime >= ? AND bpTime <= ? AND userId = ? AND devMac =? ORDER BY bpTime DESC LIMIT 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Here the time bounds take placeholders one and two, ahead of uid and mac, which is the
        // reverse of the single-row overload below; arguments must follow this order.
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 4;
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
            final int _cursorIndexOfBpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bpTime");
            final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
            final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
            final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfMinDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minDiastolicPressure");
            final int _cursorIndexOfMaxDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDiastolicPressure");
            final int _cursorIndexOfAvgDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDiastolicPressure");
            final int _cursorIndexOfMinSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minSystolicPressure");
            final int _cursorIndexOfMaxSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSystolicPressure");
            final int _cursorIndexOfAvgSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSystolicPressure");
            // The list holds zero, one or two entries, so a caller that compares the two newest
            // readings has to handle the shorter cases.
            final List<BloodPressureTb> _result = new ArrayList<BloodPressureTb>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BloodPressureTb _item;
                _item = new BloodPressureTb();
                _item._id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getString(_cursorIndexOfUserId);
                _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
                _item.devId = _cursor.getString(_cursorIndexOfDevId);
                _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
                _item.bleName = _cursor.getString(_cursorIndexOfBleName);
                _item.setBpTime(_cursor.getLong(_cursorIndexOfBpTime));
                _item.setDiastolicPressure(_cursor.getInt(_cursorIndexOfDiastolicPressure));
                _item.setSystolicPressure(_cursor.getInt(_cursorIndexOfSystolicPressure));
                _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
                _item.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
                _item.setMinDiastolicPressure(_cursor.getInt(_cursorIndexOfMinDiastolicPressure));
                _item.setMaxDiastolicPressure(_cursor.getInt(_cursorIndexOfMaxDiastolicPressure));
                _item.setAvgDiastolicPressure(_cursor.getInt(_cursorIndexOfAvgDiastolicPressure));
                _item.setMinSystolicPressure(_cursor.getInt(_cursorIndexOfMinSystolicPressure));
                _item.setMaxSystolicPressure(_cursor.getInt(_cursorIndexOfMaxSystolicPressure));
                _item.setAvgSystolicPressure(_cursor.getInt(_cursorIndexOfAvgSystolicPressure));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the newest reading whose bpTime lies in the inclusive range from startTime to
     * timeDifference, or null when none does.
     */
    @Override
    public BloodPressureTb queryLastBpData(String uid, String mac, long startTime, long timeDifference) {
        final String _sql = "SELECT * FROM BloodPressure WHERE userId = ? AND devMac =? AND bpTime >= ? AND bpTime <= ? ORDER BY bpTime DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (mac == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mac);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 4;
        // timeDifference is compared directly with bpTime as the upper limit, so it acts as an end
        // time, not a span. For example, startTime 1000 and timeDifference 1600 match bpTime 1000
        // through 1600, while startTime 1000 and timeDifference 600 match nothing.
        _statement.bindLong(_argIndex, timeDifference);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
            final int _cursorIndexOfBpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bpTime");
            final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
            final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
            final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfMinDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minDiastolicPressure");
            final int _cursorIndexOfMaxDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDiastolicPressure");
            final int _cursorIndexOfAvgDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDiastolicPressure");
            final int _cursorIndexOfMinSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minSystolicPressure");
            final int _cursorIndexOfMaxSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSystolicPressure");
            final int _cursorIndexOfAvgSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSystolicPressure");
            final BloodPressureTb _result;
            if (_cursor.moveToFirst()) {
                _result = new BloodPressureTb();
                _result._id = _cursor.getInt(_cursorIndexOfId);
                _result.userId = _cursor.getString(_cursorIndexOfUserId);
                _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
                _result.devId = _cursor.getString(_cursorIndexOfDevId);
                _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
                _result.bleName = _cursor.getString(_cursorIndexOfBleName);
                _result.setBpTime(_cursor.getLong(_cursorIndexOfBpTime));
                _result.setDiastolicPressure(_cursor.getInt(_cursorIndexOfDiastolicPressure));
                _result.setSystolicPressure(_cursor.getInt(_cursorIndexOfSystolicPressure));
                _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
                _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
                _result.setMinDiastolicPressure(_cursor.getInt(_cursorIndexOfMinDiastolicPressure));
                _result.setMaxDiastolicPressure(_cursor.getInt(_cursorIndexOfMaxDiastolicPressure));
                _result.setAvgDiastolicPressure(_cursor.getInt(_cursorIndexOfAvgDiastolicPressure));
                _result.setMinSystolicPressure(_cursor.getInt(_cursorIndexOfMinSystolicPressure));
                _result.setMaxSystolicPressure(_cursor.getInt(_cursorIndexOfMaxSystolicPressure));
                _result.setAvgSystolicPressure(_cursor.getInt(_cursorIndexOfAvgSystolicPressure));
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
     * Rewrites the stored row that has the entity's _id and returns how many rows changed.
     */
    @Override
    public int updateBloodPressure(BloodPressureTb blood) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE. It returns 1 when a row with that _id
            // exists and 0 when none does, in which case nothing is written.
            int _total = __updateAdapterOfBloodPressureTb.handle(blood);
            // As with the insert, an exception from handle skips this line, so the transaction is
            // rolled back rather than committed.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns every reading with startDay <= bpTime <= endDay for one user and device, newest
     * first, without a row limit. Both ends are inclusive, so passing the next day's start as
     * endDay also pulls in a reading taken exactly at that instant.
     */
    @Override
    public List<BloodPressureTb> queryBloodPressureDay(long startDay, long endDay, String userid, String mac) {
        final String _sql = "SELECT * FROM BloodPressure WHERE bpTime >= ? AND bpTime <= ? AND userId = ? AND devMac =? ORDER BY bpTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Placeholders one and two are the time bounds and three and four are userid and mac,
        // matching the order of conditions in _sql.
        _statement.bindLong(_argIndex, startDay);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDay);
        _argIndex = 3;
        if (userid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userid);
        }
        _argIndex = 4;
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
            final int _cursorIndexOfBpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bpTime");
            final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
            final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
            final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfMinDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minDiastolicPressure");
            final int _cursorIndexOfMaxDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDiastolicPressure");
            final int _cursorIndexOfAvgDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDiastolicPressure");
            final int _cursorIndexOfMinSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minSystolicPressure");
            final int _cursorIndexOfMaxSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSystolicPressure");
            final int _cursorIndexOfAvgSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSystolicPressure");
            // With no LIMIT the list grows with the number of stored readings in the window; its
            // size equals the cursor's row count.
            final List<BloodPressureTb> _result = new ArrayList<BloodPressureTb>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BloodPressureTb _item;
                _item = new BloodPressureTb();
                _item._id = _cursor.getInt(_cursorIndexOfId);
                _item.userId = _cursor.getString(_cursorIndexOfUserId);
                _item.devMac = _cursor.getString(_cursorIndexOfDevMac);
                _item.devId = _cursor.getString(_cursorIndexOfDevId);
                _item.customerId = _cursor.getString(_cursorIndexOfCustomerId);
                _item.bleName = _cursor.getString(_cursorIndexOfBleName);
                _item.setBpTime(_cursor.getLong(_cursorIndexOfBpTime));
                _item.setDiastolicPressure(_cursor.getInt(_cursorIndexOfDiastolicPressure));
                _item.setSystolicPressure(_cursor.getInt(_cursorIndexOfSystolicPressure));
                _item.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
                _item.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
                _item.setMinDiastolicPressure(_cursor.getInt(_cursorIndexOfMinDiastolicPressure));
                _item.setMaxDiastolicPressure(_cursor.getInt(_cursorIndexOfMaxDiastolicPressure));
                _item.setAvgDiastolicPressure(_cursor.getInt(_cursorIndexOfAvgDiastolicPressure));
                _item.setMinSystolicPressure(_cursor.getInt(_cursorIndexOfMinSystolicPressure));
                _item.setMaxSystolicPressure(_cursor.getInt(_cursorIndexOfMaxSystolicPressure));
                _item.setAvgSystolicPressure(_cursor.getInt(_cursorIndexOfAvgSystolicPressure));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Computes minimum, maximum and average diastolic and systolic pressure over the half-open
     * window startTime <= bpTime < endTime. With startTime 0 and endTime 86400, readings at 0 and
     * 86399 count and one at 86400 does not, so back-to-back windows never count one reading
     * twice.
     */
    @Override
    public BloodPressureTb queryBloodPressureByCount(String uid, String mac, long startTime, long endTime) {
        // SELECT * already contains columns named minDiastolicPressure and the other five, so each
        // aliased aggregate adds a second result column with the same name as a stored one.
        final String _sql = "SELECT *,MIN(diastolicPressure) AS minDiastolicPressure ,MAX(diastolicPressure) AS maxDiastolicPressure,AVG(diastolicPressure) AS avgDiastolicPressure,MIN(systolicPressure) AS minSystolicPressure ,MAX(systolicPressure) AS maxSystolicPressure,AVG(systolicPressure) AS avgSystolicPressure  FROM BloodPressure WHERE userId = ? AND devMac =? AND bpTime >= ? AND bpTime < ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (mac == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mac);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 4;
        // endTime is the exclusive bound, unlike the inclusive upper bounds bound in the other
        // range queries of this class.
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
            final int _cursorIndexOfBpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bpTime");
            final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
            final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
            final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfMinDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minDiastolicPressure");
            final int _cursorIndexOfMaxDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDiastolicPressure");
            final int _cursorIndexOfAvgDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDiastolicPressure");
            final int _cursorIndexOfMinSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "minSystolicPressure");
            final int _cursorIndexOfMaxSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSystolicPressure");
            final int _cursorIndexOfAvgSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSystolicPressure");
            final int _cursorIndexOfMinDiastolicPressure_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minDiastolicPressure");
            final int _cursorIndexOfMaxDiastolicPressure_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDiastolicPressure");
            final int _cursorIndexOfAvgDiastolicPressure_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDiastolicPressure");
            final int _cursorIndexOfMinSystolicPressure_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "minSystolicPressure");
            final int _cursorIndexOfMaxSystolicPressure_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSystolicPressure");
            final int _cursorIndexOfAvgSystolicPressure_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSystolicPressure");
            final BloodPressureTb _result;
            // An aggregate without GROUP BY makes SQLite return exactly one row even when no
            // reading falls in the window, so moveToFirst succeeds and the caller gets an entity
            // rather than null in that case.
            if (_cursor.moveToFirst()) {
                _result = new BloodPressureTb();
                // Plain columns such as _id and bpTime come from one matching row that SQLite
                // picks, not from a particular reading, and are NULL when nothing matched.
                _result._id = _cursor.getInt(_cursorIndexOfId);
                _result.userId = _cursor.getString(_cursorIndexOfUserId);
                _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
                _result.devId = _cursor.getString(_cursorIndexOfDevId);
                _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
                _result.bleName = _cursor.getString(_cursorIndexOfBleName);
                _result.setBpTime(_cursor.getLong(_cursorIndexOfBpTime));
                _result.setDiastolicPressure(_cursor.getInt(_cursorIndexOfDiastolicPressure));
                _result.setSystolicPressure(_cursor.getInt(_cursorIndexOfSystolicPressure));
                _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
                _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
                _result.setMinDiastolicPressure(_cursor.getInt(_cursorIndexOfMinDiastolicPressure));
                _result.setMaxDiastolicPressure(_cursor.getInt(_cursorIndexOfMaxDiastolicPressure));
                _result.setAvgDiastolicPressure(_cursor.getInt(_cursorIndexOfAvgDiastolicPressure));
                _result.setMinSystolicPressure(_cursor.getInt(_cursorIndexOfMinSystolicPressure));
                _result.setMaxSystolicPressure(_cursor.getInt(_cursorIndexOfMaxSystolicPressure));
                _result.setAvgSystolicPressure(_cursor.getInt(_cursorIndexOfAvgSystolicPressure));
                // These setters run after the six above and overwrite the same properties, so the
                // values read through the _1 indices are the ones the entity keeps.
                _result.setMinDiastolicPressure(_cursor.getInt(_cursorIndexOfMinDiastolicPressure_1));
                _result.setMaxDiastolicPressure(_cursor.getInt(_cursorIndexOfMaxDiastolicPressure_1));
                // Where the column read is an AVG result it holds a real number and getInt keeps
                // only the integer part: readings of 120 and 125 average 122.5 and are stored as
                // 122.
                _result.setAvgDiastolicPressure(_cursor.getInt(_cursorIndexOfAvgDiastolicPressure_1));
                _result.setMinSystolicPressure(_cursor.getInt(_cursorIndexOfMinSystolicPressure_1));
                _result.setMaxSystolicPressure(_cursor.getInt(_cursorIndexOfMaxSystolicPressure_1));
                _result.setAvgSystolicPressure(_cursor.getInt(_cursorIndexOfAvgSystolicPressure_1));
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
