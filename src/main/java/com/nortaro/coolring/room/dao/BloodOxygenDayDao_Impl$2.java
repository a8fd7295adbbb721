package com.nortaro.coolring.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.BloodOxygenDayTb;

/**
 * Update adapter for BloodOxygenDayTb. It matches the row by _id alone and overwrites every
 * column.
 */
class BloodOxygenDayDao_Impl$2 extends EntityDeletionOrUpdateAdapter<BloodOxygenDayTb> {
  public BloodOxygenDayDao_Impl$2(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // ABORT makes a constraint violation throw instead of skipping the row.
    return "UPDATE OR ABORT `BloodOxygenDay` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`boDay` = ?,`boYear` = ?,`boMonth` = ?,`minBoValue` = ?,`maxBoValue` = ?,`avgBoValue` = ?,`uploadTime` = ?,`creationTime` = ? WHERE `_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BloodOxygenDayTb value) {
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
    stmt.bindLong(7, value.getBoDay());
    stmt.bindLong(8, value.getBoYear());
    stmt.bindLong(9, value.getBoMonth());
    stmt.bindLong(10, value.getMinBoValue());
    stmt.bindLong(11, value.getMaxBoValue());
    stmt.bindLong(12, value.getAvgBoValue());
    stmt.bindLong(13, value.getUploadTime());
    stmt.bindLong(14, value.getCreationTime());
    // The WHERE _id takes the same value as SET _id, so the row keeps its key. A row that was
    // never stored updates nothing.
    stmt.bindLong(15, value._id);
  }
}
