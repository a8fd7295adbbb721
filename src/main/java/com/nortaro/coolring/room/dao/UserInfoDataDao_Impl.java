/*
 * Implements UserInfoDataDao against a RoomDatabase by spelling out the SQL and column binding for
 * the UserInfo table. Both writes reuse adapters built once in the constructor and run inside a
 * transaction that commits only if the adapter call returns, while getUserInfo runs a single
 * SELECT outside any transaction. The two adapters bind the same 27 columns in the same order, and
 * the update binds _id once more for its WHERE clause. The reader maps each column back to a
 * UserInfoTb field, so the column list in createQuery, the bind order and the cursor reads must
 * change together whenever the table gains or loses a column.
 */
package com.nortaro.coolring.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nortaro.coolring.room.table.UserInfoTb;

public final class UserInfoDataDao_Impl implements UserInfoDataDao {
  /**
   * Database whose transactions wrap both writes and which runs the lookup query.
   */
  private final RoomDatabase __db;

  /**
   * Built once with the INSERT text; Room compiles its statement and reuses it across calls.
   */
  private final EntityInsertionAdapter<UserInfoTb> __insertionAdapterOfUserInfoTb;

  /**
   * Shared UPDATE adapter; its handle method returns the number of rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfoTb> __updateAdapterOfUserInfoTb;

  public UserInfoDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoTb = new EntityInsertionAdapter<UserInfoTb>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so an entity that has not been given an id is
        // inserted without an explicit key value; OR ABORT makes a constraint conflict throw and
        // undo this statement.
        return "INSERT OR ABORT INTO `UserInfo` (`_id`,`userId`,`devMac`,`devId`,`customerId`,`bleName`,`email`,`headIcon`,`nickName`,`sex`,`birthYear`,`height`,`weight`,`token`,`userType`,`account`,`accountType`,`password`,`creationTime`,`reserve_1`,`reserve_2`,`reserve_3`,`reserve_4`,`reserve_5`,`reserve_6`,`reserve_7`,`reserve_8`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoTb value) {
        // Placeholders are 1-based and must follow the column order in createQuery; _id fills the
        // nullif placeholder.
        stmt.bindLong(1, value._id);
        // Each nullable String field is bound as SQL NULL when absent, since a null value needs
        // bindNull rather than bindString.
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
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getHeadIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeadIcon());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNickName());
        }
        // Numeric fields go through bindLong with no null check; int values are widened to long.
        stmt.bindLong(10, value.getSex());
        stmt.bindLong(11, value.getBirthYear());
        stmt.bindLong(12, value.getHeight());
        stmt.bindLong(13, value.getWeight());
        if (value.getToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getToken());
        }
        stmt.bindLong(15, value.getUserType());
        if (value.getAccount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccount());
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAccountType());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPassword());
        }
        stmt.bindLong(19, value.getCreationTime());
        if (value.getReserve_1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReserve_1());
        }
        if (value.getReserve_2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReserve_2());
        }
        if (value.getReserve_3() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getReserve_3());
        }
        if (value.getReserve_4() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReserve_4());
        }
        // reserve_5 to reserve_8 are bound as numbers, unlike reserve_1 to reserve_4, which are
        // bound as strings.
        stmt.bindLong(24, value.getReserve_5());
        stmt.bindLong(25, value.getReserve_6());
        stmt.bindLong(26, value.getReserve_7());
        stmt.bindLong(27, value.getReserve_8());
      }
    };
    this.__updateAdapterOfUserInfoTb = new EntityDeletionOrUpdateAdapter<UserInfoTb>(__db) {
      @Override
      public String createQuery() {
        // Every column including _id is rewritten and the row is chosen by _id, so an entity whose
        // _id matches no row changes nothing and handle returns 0.
        return "UPDATE OR ABORT `UserInfo` SET `_id` = ?,`userId` = ?,`devMac` = ?,`devId` = ?,`customerId` = ?,`bleName` = ?,`email` = ?,`headIcon` = ?,`nickName` = ?,`sex` = ?,`birthYear` = ?,`height` = ?,`weight` = ?,`token` = ?,`userType` = ?,`account` = ?,`accountType` = ?,`password` = ?,`creationTime` = ?,`reserve_1` = ?,`reserve_2` = ?,`reserve_3` = ?,`reserve_4` = ?,`reserve_5` = ?,`reserve_6` = ?,`reserve_7` = ?,`reserve_8` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoTb value) {
        // Parameters 1 to 27 follow the SET list in the same order as the insert binding.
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
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getHeadIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeadIcon());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNickName());
        }
        stmt.bindLong(10, value.getSex());
        stmt.bindLong(11, value.getBirthYear());
        stmt.bindLong(12, value.getHeight());
        stmt.bindLong(13, value.getWeight());
        if (value.getToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getToken());
        }
        stmt.bindLong(15, value.getUserType());
        if (value.getAccount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccount());
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAccountType());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPassword());
        }
        stmt.bindLong(19, value.getCreationTime());
        if (value.getReserve_1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReserve_1());
        }
        if (value.getReserve_2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReserve_2());
        }
        if (value.getReserve_3() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getReserve_3());
        }
        if (value.getReserve_4() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReserve_4());
        }
        stmt.bindLong(24, value.getReserve_5());
        stmt.bindLong(25, value.getReserve_6());
        stmt.bindLong(26, value.getReserve_7());
        stmt.bindLong(27, value.getReserve_8());
        // Parameter 28 fills the WHERE clause, so the row is located by the same _id that
        // parameter 1 writes back.
        stmt.bindLong(28, value._id);
      }
    };
  }

  /**
   * Returns the row ID of the new row; because the commit is marked only after the insert returns,
   * a conflict that throws leaves nothing written.
   */
  @Override
  public long insertUserInfo(final UserInfoTb userInfoTb) {
    // Throws if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserInfoTb.insertAndReturnId(userInfoTb);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, committing if setTransactionSuccessful was reached and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the update changed, which is 0 when no row has the entity's _id.
   */
  @Override
  public int updateUserInfo(final UserInfoTb userInfoTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _tmpResult = __updateAdapterOfUserInfoTb.handle(userInfoTb);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose userId equals the argument, or null when there is none.
   */
  @Override
  public UserInfoTb getUserInfo(final String userId) {
    final String _sql = "SELECT * FROM UserInfo WHERE userId = ?";
    // Takes a pooled statement with one argument slot; release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL, and userId = NULL is never true in SQL, so the query then
    // matches no row and the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfHeadIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "headIcon");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfReserve1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_1");
      final int _cursorIndexOfReserve2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_2");
      final int _cursorIndexOfReserve3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_3");
      final int _cursorIndexOfReserve4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_4");
      final int _cursorIndexOfReserve5 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_5");
      final int _cursorIndexOfReserve6 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_6");
      final int _cursorIndexOfReserve7 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_7");
      final int _cursorIndexOfReserve8 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_8");
      final UserInfoTb _result;
      // Only the first row is mapped; any further rows with the same userId are ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserInfoTb();
        // Read types mirror the binding: _id, sex, height, weight, userType, reserve_5 and
        // reserve_6 via getInt, while birthYear, creationTime, reserve_7 and reserve_8 via
        // getLong.
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.devMac = _cursor.getString(_cursorIndexOfDevMac);
        _result.devId = _cursor.getString(_cursorIndexOfDevId);
        _result.customerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.bleName = _cursor.getString(_cursorIndexOfBleName);
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setHeadIcon(_cursor.getString(_cursorIndexOfHeadIcon));
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setBirthYear(_cursor.getLong(_cursorIndexOfBirthYear));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        _result.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setUserType(_cursor.getInt(_cursorIndexOfUserType));
        _result.setAccount(_cursor.getString(_cursorIndexOfAccount));
        _result.setAccountType(_cursor.getString(_cursorIndexOfAccountType));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _result.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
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
      // Closing the cursor and releasing the statement here frees both even when the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
