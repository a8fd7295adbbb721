/*
 * Room delete adapter for DevMixSport: each entity passed in becomes one execution of this
 * statement, matched on _id alone.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.DevMixSportTb;

class GpsMixSportDeleteAdapter extends EntityDeletionOrUpdateAdapter<DevMixSportTb> {
  public GpsMixSportDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `DevMixSport` WHERE `_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DevMixSportTb value) {
    // Only _id is read; an id with no matching row deletes nothing.
    stmt.bindLong(1, value._id);
  }
}
