/*
 * Maps one HeartRVDataTb onto the 21-placeholder insert that HeartRVDataDao_Impl runs through
 * insertAndReturnId: createQuery supplies the SQL, and bind fills each placeholder from the
 * entity's fields and getters in column order.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.HeartRVDataTb;

class HeartRVDataDao_Impl$1 extends EntityInsertionAdapter<HeartRVDataTb> {
  public HeartRVDataDao_Impl$1(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint conflict throw and undo only this statement. nullif turns a zero
    // _id into NULL, so an entity still at id 0 is stored with a NULL key, which SQLite replaces
    // with a fresh row id when _id is an integer primary key.
    return "INSERT OR ABORT INTO `HeartRvData` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`heartRVDay`,`startTime`,`heartRvNumber`,`heartRvRomNumber`,`uploadTime`,`type`,`pressureNumber`,`avgHeartRv`,`maxHeartRv`,`minHeartRv`,`count`,`endTime`,`avgPressure`,`maxPressure`,`minPressure`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, HeartRVDataTb value) {
    // Indexes are 1-based and must track the column list above; each nullable string is bound as
    // NULL explicitly because bindString does not accept null.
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
    stmt.bindLong(7, value.getHeartRVDay());
    stmt.bindLong(8, value.getStartTime());
    stmt.bindLong(9, value.getHeartRvNumber());
    stmt.bindLong(10, value.getHeartRvRomNumber());
    stmt.bindLong(11, value.getUploadTime());
    stmt.bindLong(12, value.getHeartRvType());
    stmt.bindLong(13, value.getPressureNumber());
    stmt.bindLong(14, value.getAvgHeartRv());
    stmt.bindLong(15, value.getMaxHeartRv());
    stmt.bindLong(16, value.getMinHeartRv());
    stmt.bindLong(17, value.getCount());
    stmt.bindLong(18, value.getEndTime());
    stmt.bindLong(19, value.getAvgPressure());
    stmt.bindLong(20, value.getMaxPressure());
    stmt.bindLong(21, value.getMinPressure());
  }
}
