/*
 * Implements the AI analysis DAO directly against a RoomDatabase. The constructor builds one
 * insert adapter, one update adapter and one shared delete statement, all tied to the same
 * database. Each write method binds an entity or id, executes it, and marks the transaction
 * successful before ending it. The time-window read takes a pooled RoomSQLiteQuery and binds four
 * arguments in placeholder order. It maps only the first cursor row into an AiAnalyzeTb and
 * releases both the cursor and the query in a finally block.
 */
package com.nortaro.coolring.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.AiAnalyzeTb;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AiAnalyzeDao_Impl implements AiAnalyzeDao {
  // Database that owns every statement below; all transactions in this class begin and end on it.
  private final RoomDatabase __db;

  // Compiles the INSERT once and rebinds it for each entity; an _id of 0 becomes NULL so the
  // database chooses the row id.
  private final EntityInsertionAdapter<AiAnalyzeTb> __insertionAdapterOfAiAnalyzeTb;

  // Updates the row whose _id equals the entity's _id; that id is bound both as a SET value and as
  // the WHERE key.
  private final EntityDeletionOrUpdateAdapter<AiAnalyzeTb> __updateAdapterOfAiAnalyzeTb;

  // Reusable DELETE-by-id statement; each acquire must be paired with a release so the cached
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // All three statement holders share this database, so their statements run inside the
  // transactions opened by the methods below.
  public AiAnalyzeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAiAnalyzeTb = new AiAnalyzeInsertionAdapter(__db);
    this.__updateAdapterOfAiAnalyzeTb = new AiAnalyzeUpdateAdapter(__db);
    this.__preparedStmtOfDeleteById = new DeleteByIdStatement(__db);
  }

  // Inserts inside a transaction and returns the row id the database reports. If the insert
  // throws, for example on a constraint conflict under OR ABORT, the exception propagates. The
  // transaction then ends without being marked successful, so nothing is committed.
  @Override
  public long insert(AiAnalyzeTb AiAnalyzeTb) {
    // Guards this blocking call against being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAiAnalyzeTb.insertAndReturnId(AiAnalyzeTb);
      // Reached only when the insert did not throw; without this mark, endTransaction in the
      // finally block rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception alike, committing only if the transaction was marked
      // successful above.
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row whose _id equals the entity's _id. If no row matches,
  // nothing changes and no error is raised, because the count returned by handle is discarded
  // here.
  @Override
  public void update(AiAnalyzeTb AiAnalyzeTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAiAnalyzeTb.handle(AiAnalyzeTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the id into the shared statement, runs it inside a transaction, and returns the
  // statement to the holder afterward. An id with no matching row simply deletes nothing.
  @Override
  public void deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement when it is free, otherwise a new one; the release in
    // the finally block must always follow.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // Statement arguments are 1-based; the single placeholder is the _id.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so callers cannot tell whether a row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not reused while this transaction is
      // still open.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns the earliest row in [startTime, endTime) for the given mac whose userId equals the
  // argument or is empty, or null when none match. For example, startTime 1000 and endTime 2000
  // match createTime 1000 and 1999 but not 2000. When several rows match, the one with the
  // smallest createTime wins, because only the first row of the ascending result is read.
  @Override
  public AiAnalyzeTb queryAiAnalyzeContent(String userId, String mac, long startTime,
      long endTime) {
    final String _sql = "SELECT * FROM AiAnalyze WHERE createTime >= ? AND createTime < ? AND (userId = ? OR userId ='') AND devMac =? ORDER BY createTime ASC";
    // 4 is the placeholder count; indexes follow the SQL order of start, end, userId, mac.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    // A null userId binds NULL, and userId = NULL is never true in SQL, so then only rows with an
    // empty userId can match.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    // A null mac binds NULL, which no devMac comparison matches, so the method then returns null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor and null passes no cancellation signal; the read runs without
    // an explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once; a missing column throws instead of silently
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final int _cursorIndexOfAiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiContent");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfReserve1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_1");
      final int _cursorIndexOfReserve2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_2");
      final int _cursorIndexOfReserve3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_3");
      final int _cursorIndexOfReserve4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_4");
      final int _cursorIndexOfReserve5 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_5");
      final int _cursorIndexOfReserve6 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_6");
      final int _cursorIndexOfReserve7 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_7");
      final int _cursorIndexOfReserve8 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_8");
      final AiAnalyzeTb _result;
      // Only the first row is mapped; any further rows in the window are ignored.
      if(_cursor.moveToFirst()) {
        // Each column is read with the type its setter takes: reserve_5 and reserve_6 as int,
        // reserve_7, reserve_8 and both times as long, the other fields as strings.
        _result = new AiAnalyzeTb();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setFocus(_cursor.getString(_cursorIndexOfFocus));
        _result.setAiContent(_cursor.getString(_cursorIndexOfAiContent));
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setReserve_1(_cursor.getString(_cursorIndexOfReserve1));
        _result.setReserve_2(_cursor.getString(_cursorIndexOfReserve2));
        _result.setReserve_3(_cursor.getString(_cursorIndexOfReserve3));
        _result.setReserve_4(_cursor.getString(_cursorIndexOfReserve4));
        _result.setReserve_5(_cursor.getInt(_cursorIndexOfReserve5));
        _result.setReserve_6(_cursor.getInt(_cursorIndexOfReserve6));
        _result.setReserve_7(_cursor.getLong(_cursorIndexOfReserve7));
        _result.setReserve_8(_cursor.getLong(_cursorIndexOfReserve8));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both run even if mapping throws; release returns the query object to its shared pool for
      // reuse.
      _cursor.close();
      _statement.release();
    }
  }

    // Binds all 19 columns of AiAnalyzeTb in the column order of the INSERT, so the indexes in
    // bind must stay in step with createQuery.
    private static class AiAnalyzeInsertionAdapter extends EntityInsertionAdapter<AiAnalyzeTb> {
        public AiAnalyzeInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
        public String createQuery() {
            // OR ABORT makes a constraint violation fail the statement. nullif(?, 0) turns an _id
            // of 0 into NULL so the database assigns a new id, while any other _id is inserted as
            // given.
            return "INSERT OR ABORT INTO `AiAnalyze` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`focus`,`aiContent`,`language`,`createTime`,`updateTime`,`reserve_1`,`reserve_2`,`reserve_3`,`reserve_4`,`reserve_5`,`reserve_6`,`reserve_7`,`reserve_8`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, AiAnalyzeTb aiAnalyzeTb) {
            // _id is always bound as a number; the SQL decides whether that value is kept.
            supportSQLiteStatement.bindLong(1, aiAnalyzeTb._id);
            String userId = aiAnalyzeTb.userId;
            // Each text field binds NULL when unset rather than an empty string, so an unset
            // userId is stored as NULL, not the empty value the queries treat as matching any
            // user.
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
            // The two times and reserve_5 to reserve_8 are bound directly with bindLong, with no
            // null branch.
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
        }
    }

    // Writes every column, including _id, for the row whose current _id equals the entity's _id.
    private static class AiAnalyzeUpdateAdapter extends EntityDeletionOrUpdateAdapter<AiAnalyzeTb> {
        public AiAnalyzeUpdateAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
        public String createQuery() {
            // 20 placeholders: 19 SET values followed by the WHERE key; OR ABORT fails the
            // statement on a constraint conflict.
            return "UPDATE OR ABORT `AiAnalyze` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`focus` = ?,`aiContent` = ?,`language` = ?,`createTime` = ?,`updateTime` = ?,`reserve_1` = ?,`reserve_2` = ?,`reserve_3` = ?,`reserve_4` = ?,`reserve_5` = ?,`reserve_6` = ?,`reserve_7` = ?,`reserve_8` = ? WHERE `_id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, AiAnalyzeTb aiAnalyzeTb) {
            // Indexes 1 to 19 mirror the insert binding exactly; only index 20 is added.
            supportSQLiteStatement.bindLong(1, aiAnalyzeTb._id);
            String userId = aiAnalyzeTb.userId;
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
            // The WHERE key is the same _id bound at index 1, so an update never moves a row to a
            // different id.
            supportSQLiteStatement.bindLong(20, aiAnalyzeTb._id);
        }
    }

    // Supplies the SQL for the shared delete statement; its single placeholder is bound in
    // deleteById.
    private static class DeleteByIdStatement extends SharedSQLiteStatement {
        public DeleteByIdStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            return "DELETE FROM AiAnalyze WHERE _id = ?";
        }
    }
}
