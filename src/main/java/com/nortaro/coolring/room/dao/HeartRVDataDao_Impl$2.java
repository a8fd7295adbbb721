/*
 * Maps one HeartRVDataTb onto an update that rewrites all 21 columns of the row whose _id equals
 * the entity's _id; HeartRVDataDao_Impl.updateHeart hands each entity to handle, which binds and
 * runs this statement.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.HeartRVDataTb;

class HeartRVDataDao_Impl$2 extends EntityDeletionOrUpdateAdapter<HeartRVDataTb> {
  public HeartRVDataDao_Impl$2(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // 22 placeholders: 21 for SET, then one for the WHERE key, so _id is written back unchanged.
    // An _id with no stored row matches nothing and changes nothing.
    return "UPDATE OR ABORT `HeartRvData` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`heartRVDay` = ?,`startTime` = ?,`heartRvNumber` = ?,`heartRvRomNumber` = ?,`uploadTime` = ?,`type` = ?,`pressureNumber` = ?,`avgHeartRv` = ?,`maxHeartRv` = ?,`minHeartRv` = ?,`count` = ?,`endTime` = ?,`avgPressure` = ?,`maxPressure` = ?,`minPressure` = ? WHERE `_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, HeartRVDataTb value) {
    // Positions 1 to 21 follow the same order as the insert adapter, with null strings bound as
    // NULL.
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
    // Index 22 feeds the WHERE clause; left unbound it would read as NULL in SQLite and no row
    // would match.
    stmt.bindLong(22, value._id);
  }
}
