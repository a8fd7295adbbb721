/*
 * Turns one BloodPressureTb into an UPDATE that rewrites every column of the BloodPressure row
 * whose _id equals the entity's _id. Room calls bind once per entity and reports the number of
 * rows changed.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.BloodPressureTb;

class BloodPressureUpdateAdapter extends EntityDeletionOrUpdateAdapter<BloodPressureTb> {
    public BloodPressureUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholder 18 belongs to the WHERE clause. An entity whose _id matches no row changes
        // nothing, and the DAO returns 0.
        return "UPDATE OR ABORT `BloodPressure` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`bpTime` = ?,`diastolicPressure` = ?,`systolicPressure` = ?,`uploadTime` = ?,`creationTime` = ?,`minDiastolicPressure` = ?,`maxDiastolicPressure` = ?,`avgDiastolicPressure` = ?,`minSystolicPressure` = ?,`maxSystolicPressure` = ?,`avgSystolicPressure` = ? WHERE `_id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final BloodPressureTb value) {
        // _id is set and matched with the same value, so this statement leaves a row's key
        // unchanged.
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
        // This 18th binding feeds the WHERE clause and must stay in step with it; bound to any
        // other value it would update a different row, or none at all.
        stmt.bindLong(18, value._id);
    }
}
