/*
 * Turns a DevDaySportTb into the positional arguments of an INSERT into DevDaySport. The base
 * adapter calls createQuery for the SQL and bind for each entity before executing it, so the bind
 * positions must match the column list in that SQL.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.DevDaySportTb;

class DevDaySportInsertionAdapter extends EntityInsertionAdapter<DevDaySportTb> {
  public DevDaySportInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an _id of 0 into NULL, so SQLite chooses the id for a new row, while any
    // other _id is stored as given. Example: _id 0 binds as NULL and _id 7 binds as 7. OR ABORT
    // makes a constraint conflict throw and undo this statement.
    return "INSERT OR ABORT INTO `DevDaySport` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`sportDay`,`sportDayTime`,`sportMonth`,`sportYear`,`walkSteps`,`distance`,`calories`,`duration`,`countSteps`,`countDistance`,`countCalories`,`countDuration`,`uploadTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DevDaySportTb value) {
    // Positions 1 to 19 follow the column list in createQuery. Text fields bind NULL when null
    // because bindString rejects null. Numeric getters are bound with bindLong and no null check.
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
  }
}
