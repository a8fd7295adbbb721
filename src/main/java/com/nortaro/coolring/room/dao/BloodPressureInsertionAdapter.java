/*
 * Turns one BloodPressureTb into a single-row INSERT into BloodPressure. Room compiles the text
 * from createQuery once, then calls bind for each entity before executing it, filling all 17
 * placeholders in column order.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.BloodPressureTb;

class BloodPressureInsertionAdapter extends EntityInsertionAdapter<BloodPressureTb> {
    public BloodPressureInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement and throw, which the DAO's
        // transaction then rolls back.
        return "INSERT OR ABORT INTO `BloodPressure` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`bpTime`,`diastolicPressure`,`systolicPressure`,`uploadTime`,`creationTime`,`minDiastolicPressure`,`maxDiastolicPressure`,`avgDiastolicPressure`,`minSystolicPressure`,`maxSystolicPressure`,`avgSystolicPressure`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final BloodPressureTb value) {
        // Placeholder 1 is wrapped in nullif, so an entity whose _id is 0 is inserted with a NULL
        // _id, while any other value is stored as given.
        stmt.bindLong(1, value._id);
        // bindString does not accept null, so each nullable text field is bound with bindNull
        // instead.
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
        // Numeric properties all go through bindLong, so int pressures are widened to long without
        // any change in value.
        stmt.bindLong(7, value.getBpTime());
        stmt.bindLong(8, value.getDiastolicPressure());
        stmt.bindLong(9, value.getSystolicPressure());
        stmt.bindLong(10, value.getUploadTime());
        stmt.bindLong(11, value.getCreationTime());
        stmt.bindLong(12, value.getMinDiastolicPressure());
        stmt.bindLong(13, value.getMaxDiastolicPressure());
        stmt.bindLong(14, value.getAvgDiastolicPressure());
        stmt.bindLong(15, value.getMinSystolicPressure());
        stmt.bindLong(16, value.getMaxSystolicPressure());
        stmt.bindLong(17, value.getAvgSystolicPressure());
    }
}
