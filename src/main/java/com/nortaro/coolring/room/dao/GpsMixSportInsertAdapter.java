/*
 * Room insert adapter that writes a DevMixSportTb into the DevMixSport table as one row of 34
 * columns. The query text fixes the column order, and bind fills each placeholder from the entity
 * in that same order, so the two must change together.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.DevMixSportTb;

class GpsMixSportInsertAdapter extends EntityInsertionAdapter<DevMixSportTb> {
  public GpsMixSportInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores an _id of 0 as NULL so the database assigns the key. OR ABORT makes a
    // constraint conflict, such as a duplicate _id, fail with an exception instead of replacing
    // the row.
    return "INSERT OR ABORT INTO `DevMixSport` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`sportType`,`sportDate`,`startTime`,`endTime`,`totalTime`,`calorie`,`count`,`distance`,`speed`,`avgHeart`,`maxHeart`,`maxSpeed`,`uploadTime`,`dataSources`,`reserveInt_1`,`reserveInt_2`,`reserveInt_3`,`reserveFloat_1`,`reserveFloat_2`,`reserveFloat_3`,`countDistance`,`countStep`,`countDuration`,`countCalorie`,`countSport`,`countDay`,`sportMonth`,`sportYear`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DevMixSportTb value) {
    stmt.bindLong(1, value._id);
    // The five string fields may be null and are bound with bindNull, since bindString does not
    // accept null.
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
    // From here all values come from primitive getters, so nothing can be null. Placeholder n is
    // the nth column, e.g. 14 is distance.
    stmt.bindLong(7, value.getSportType());
    stmt.bindLong(8, value.getSportDate());
    stmt.bindLong(9, value.getStartTime());
    stmt.bindLong(10, value.getEndTime());
    stmt.bindLong(11, value.getTotalTime());
    stmt.bindLong(12, value.getCalorie());
    stmt.bindLong(13, value.getCount());
    stmt.bindLong(14, value.getDistance());
    // speed, maxHeart and maxSpeed are bound as doubles, while avgHeart at 16 is a long.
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
  }
}
