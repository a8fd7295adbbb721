/*
 * Binds a DevDaySportTb into an UPDATE of DevDaySport that rewrites all nineteen columns of the
 * row whose _id equals the entity's. The base adapter calls createQuery for the SQL and bind for
 * each entity it is given.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.DevDaySportTb;

class DevDaySportUpdateAdapter extends EntityDeletionOrUpdateAdapter<DevDaySportTb> {
  public DevDaySportUpdateAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // Every column is overwritten, so fields left at defaults on the passed object replace the
    // stored values. A missing _id creates no row, and OR ABORT makes a constraint conflict throw
    // and undo the statement.
    return "UPDATE OR ABORT `DevDaySport` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`sportDay` = ?,`sportDayTime` = ?,`sportMonth` = ?,`sportYear` = ?,`walkSteps` = ?,`distance` = ?,`calories` = ?,`duration` = ?,`countSteps` = ?,`countDistance` = ?,`countCalories` = ?,`countDuration` = ?,`uploadTime` = ? WHERE `_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DevDaySportTb value) {
    // Positions 1 to 19 mirror the SET list and the insert adapter's order. Adding or moving a
    // column requires matching changes in both the SQL and these binds.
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
    if (value.getSportDay() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getSportDay());
    }
    stmt.bindLong(8, value.getSportDayTime());
    stmt.bindLong(9, value.getSportMonth());
    stmt.bindLong(10, value.getSportYear());
    stmt.bindLong(11, value.getWalkSteps());
    stmt.bindLong(12, value.getDistance());
    stmt.bindLong(13, value.getCalories());
    stmt.bindLong(14, value.getDuration());
    stmt.bindLong(15, value.getCountSteps());
    stmt.bindLong(16, value.getCountDistance());
    stmt.bindLong(17, value.getCountCalories());
    stmt.bindLong(18, value.getCountDuration());
    stmt.bindLong(19, value.getUploadTime());
    // Position 20 fills the WHERE clause with the same _id as position 1. The SET of _id therefore
    // keeps the key unchanged while this value picks the row to update.
    stmt.bindLong(20, value._id);
  }
}
