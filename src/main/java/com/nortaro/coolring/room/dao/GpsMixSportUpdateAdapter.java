/*
 * Room update adapter that rewrites every column of the DevMixSport row whose _id equals the
 * entity's _id. Positions 1 to 34 follow the same column order as the insert adapter, and a 35th
 * placeholder carries the key for the WHERE clause.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.DevMixSportTb;

class GpsMixSportUpdateAdapter extends EntityDeletionOrUpdateAdapter<DevMixSportTb> {
  public GpsMixSportUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // _id is both set and matched with the same value, so the key never changes. A missing row
    // updates nothing without an error, while OR ABORT turns a constraint conflict into an
    // exception.
    return "UPDATE OR ABORT `DevMixSport` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`sportType` = ?,`sportDate` = ?,`startTime` = ?,`endTime` = ?,`totalTime` = ?,`calorie` = ?,`count` = ?,`distance` = ?,`speed` = ?,`avgHeart` = ?,`maxHeart` = ?,`maxSpeed` = ?,`uploadTime` = ?,`dataSources` = ?,`reserveInt_1` = ?,`reserveInt_2` = ?,`reserveInt_3` = ?,`reserveFloat_1` = ?,`reserveFloat_2` = ?,`reserveFloat_3` = ?,`countDistance` = ?,`countStep` = ?,`countDuration` = ?,`countCalorie` = ?,`countSport` = ?,`countDay` = ?,`sportMonth` = ?,`sportYear` = ? WHERE `_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DevMixSportTb value) {
    // Unlike insert, there is no nullif here: an _id of 0 is bound as 0 and only matches a row
    // stored with key 0.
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
    // Numeric fields come from getters and are never null. speed, maxHeart, maxSpeed and the three
    // reserve floats go in as doubles.
    stmt.bindLong(7, value.getSportType());
    stmt.bindLong(8, value.getSportDate());
    stmt.bindLong(9, value.getStartTime());
    stmt.bindLong(10, value.getEndTime());
    stmt.bindLong(11, value.getTotalTime());
    stmt.bindLong(12, value.getCalorie());
    stmt.bindLong(13, value.getCount());
    stmt.bindLong(14, value.getDistance());
    stmt.bindDouble(15, value.getSpeed());
    stmt.bindLong(16, value.getAvgHeart());
    stmt.bindDouble(17, value.getMaxHeart());
    stmt.bindDouble(18, value.getMaxSpeed());
    stmt.bindLong(19, value.getUploadTime());
    stmt.bindLong(20, value.getDataSources());
    stmt.bindLong(21, value.getReserveInt_1());
    stmt.bindLong(22, value.getReserveInt_2());
    stmt.bindLong(23, value.getReserveInt_3());
    stmt.bindDouble(24, value.getReserveFloat_1());
    stmt.bindDouble(25, value.getReserveFloat_2());
    stmt.bindDouble(26, value.getReserveFloat_3());
    stmt.bindLong(27, value.getCountDistance());
    stmt.bindLong(28, value.getCountStep());
    stmt.bindLong(29, value.getCountDuration());
    stmt.bindLong(30, value.getCountCalorie());
    stmt.bindLong(31, value.getCountSport());
    stmt.bindLong(32, value.getCountDay());
    stmt.bindLong(33, value.getSportMonth());
    stmt.bindLong(34, value.getSportYear());
    // Binds the WHERE key. Without it, placeholder 35 stays unbound, which SQLite treats as NULL,
    // so the statement matches no row.
    stmt.bindLong(35, value._id);
  }
}
