/*
 * Builds and binds the INSERT statement that TemperatureDayDao_Impl.insert runs for one
 * TemperatureDayDataTb, with one placeholder per table column.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.TemperatureDayDataTb;

class TemperatureDayInsertionAdapter extends EntityInsertionAdapter<TemperatureDayDataTb> {
  public TemperatureDayInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint conflict throw and undo this statement. nullif(?, 0) turns an
    // _id of 0 into NULL, so an object whose _id is 0 inserts NULL for that column.
    return "INSERT OR ABORT INTO `TemperatureDayData` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`measureDay`,`tempYear`,`tempMonth`,`tempValue`,`fahrenheitValue`,`minTempValue`,`maxTempValue`,`minFahrenheitValue`,`maxFahrenheitValue`,`uploadTime`,`tempAverage`,`fahrenheitAverage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TemperatureDayDataTb value) {
    // Placeholder order must match the column list in createQuery. String fields bind NULL when
    // null, and float values are bound as doubles.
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
    // measureDay, year, month and uploadTime bind as integers; the remaining values as floating
    // point.
    stmt.bindLong(7, value.getMeasureDay());
    stmt.bindLong(8, value.getTempYear());
    stmt.bindLong(9, value.getTempMonth());
    stmt.bindDouble(10, value.getTempValue());
    stmt.bindDouble(11, value.getFahrenheitValue());
    stmt.bindDouble(12, value.getMinTempValue());
    stmt.bindDouble(13, value.getMaxTempValue());
    stmt.bindDouble(14, value.getMinFahrenheitValue());
    stmt.bindDouble(15, value.getMaxFahrenheitValue());
    stmt.bindLong(16, value.getUploadTime());
    stmt.bindDouble(17, value.getTempAverage());
    stmt.bindDouble(18, value.getFahrenheitAverage());
  }
}
