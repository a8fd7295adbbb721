package com.nortaro.coolring.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class AiAnalyzeDao_Impl$3 extends SharedSQLiteStatement {
    public AiAnalyzeDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Shared delete. deleteById binds the id as parameter 1 on each call.
        return "DELETE FROM AiAnalyze WHERE _id = ?";
    }
}
