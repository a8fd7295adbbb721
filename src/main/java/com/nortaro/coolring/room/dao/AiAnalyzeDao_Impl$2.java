package com.nortaro.coolring.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.AiAnalyzeTb;

/**
 * Update adapter. bind() fills 20 placeholders: the 19 SET values in column order, then the WHERE
 * key.
 */
class AiAnalyzeDao_Impl$2 extends EntityDeletionOrUpdateAdapter<AiAnalyzeTb> {
    public AiAnalyzeDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // _id is both set and matched. Both take the same field, so this statement never changes a
        // row's key. OR ABORT throws on a constraint violation.
        return "UPDATE OR ABORT `AiAnalyze` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`focus` = ?,`aiContent` = ?,`language` = ?,`createTime` = ?,`updateTime` = ?,`reserve_1` = ?,`reserve_2` = ?,`reserve_3` = ?,`reserve_4` = ?,`reserve_5` = ?,`reserve_6` = ?,`reserve_7` = ?,`reserve_8` = ? WHERE `_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, AiAnalyzeTb aiAnalyzeTb) {
        // Parameter 1 is the SET value for _id.
        supportSQLiteStatement.bindLong(1, aiAnalyzeTb._id);
        String userId = aiAnalyzeTb.userId;
        // bindString rejects null, so null fields go through bindNull.
        if (userId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, userId);
        }
        String devMac = aiAnalyzeTb.devMac;
        if (devMac == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, devMac);
        }
        String devId = aiAnalyzeTb.devId;
        if (devId == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, devId);
        }
        String customerId = aiAnalyzeTb.customerId;
        if (customerId == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, customerId);
        }
        String bleName = aiAnalyzeTb.bleName;
        if (bleName == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, bleName);
        }
        if (aiAnalyzeTb.getFocus() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, aiAnalyzeTb.getFocus());
        }
        if (aiAnalyzeTb.getAiContent() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, aiAnalyzeTb.getAiContent());
        }
        if (aiAnalyzeTb.getLanguage() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, aiAnalyzeTb.getLanguage());
        }
        supportSQLiteStatement.bindLong(10, aiAnalyzeTb.getCreateTime());
        supportSQLiteStatement.bindLong(11, aiAnalyzeTb.getUpdateTime());
        if (aiAnalyzeTb.getReserve_1() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, aiAnalyzeTb.getReserve_1());
        }
        if (aiAnalyzeTb.getReserve_2() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, aiAnalyzeTb.getReserve_2());
        }
        if (aiAnalyzeTb.getReserve_3() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, aiAnalyzeTb.getReserve_3());
        }
        if (aiAnalyzeTb.getReserve_4() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, aiAnalyzeTb.getReserve_4());
        }
        supportSQLiteStatement.bindLong(16, aiAnalyzeTb.getReserve_5());
        supportSQLiteStatement.bindLong(17, aiAnalyzeTb.getReserve_6());
        supportSQLiteStatement.bindLong(18, aiAnalyzeTb.getReserve_7());
        supportSQLiteStatement.bindLong(19, aiAnalyzeTb.getReserve_8());
        // Parameter 20 selects the row, so it must stay last to line up with the WHERE
        // placeholder.
        supportSQLiteStatement.bindLong(20, aiAnalyzeTb._id);
    }
}
