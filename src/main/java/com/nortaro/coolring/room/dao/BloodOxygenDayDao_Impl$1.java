package com.nortaro.coolring.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.BloodOxygenDayTb;

/**
 * Insert adapter for BloodOxygenDayTb. Bind positions 1 to 14 must follow the column list in
 * createQuery exactly.
 */
class BloodOxygenDayDao_Impl$1 extends EntityInsertionAdapter<BloodOxygenDayTb> {
  public BloodOxygenDayDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns _id 0 into NULL so SQLite assigns a fresh rowid; any other _id is stored
    // as given. ABORT makes a duplicate _id throw.
    return "INSERT OR ABORT INTO `BloodOxygenDay` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`boDay`,`boYear`,`boMonth`,`minBoValue`,`maxBoValue`,`avgBoValue`,`uploadTime`,`creationTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BloodOxygenDayTb value) {
    // An _id of 0 marks a new row; see nullif in createQuery.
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
  }
}
