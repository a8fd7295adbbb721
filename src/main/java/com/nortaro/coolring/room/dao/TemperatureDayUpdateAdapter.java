/*
 * Builds and binds the UPDATE statement that TemperatureDayDao_Impl.update runs. It rewrites every
 * column of the row whose _id matches the object.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.TemperatureDayDataTb;

class TemperatureDayUpdateAdapter extends EntityDeletionOrUpdateAdapter<TemperatureDayDataTb> {
  public TemperatureDayUpdateAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR ABORT throws on a constraint conflict and undoes this statement. The SET list writes _id
    // with the same value used in the WHERE clause, so the key stays unchanged.
    return "UPDATE OR ABORT `TemperatureDayData` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`measureDay` = ?,`tempYear` = ?,`tempMonth` = ?,`tempValue` = ?,`fahrenheitValue` = ?,`minTempValue` = ?,`maxTempValue` = ?,`minFahrenheitValue` = ?,`maxFahrenheitValue` = ?,`uploadTime` = ?,`tempAverage` = ?,`fahrenheitAverage` = ? WHERE `_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TemperatureDayDataTb value) {
    // Positions 1 to 18 follow the SET list in order; position 19 feeds the WHERE clause.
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
    // Numeric columns bind in the same order and types as the insert adapter uses.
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
    // Selects the row to change. If no row has this _id, nothing is changed and the update count
    // is 0.
    stmt.bindLong(19, value._id);
  }
}
