/*
 * Saves and reads LanguageInfoDB rows in SQLite through Room, using the single RoomDatabase passed
 * to the constructor. The constructor builds one insertion adapter that holds the INSERT text and
 * binds an entity's eleven fields by position. insertAll runs that adapter inside one transaction.
 * getAll and getLanguageBy each run a select, look up every column index by name once, then turn
 * each row back into a LanguageInfoDB using the same field order the insert binds.
 */
package com.peldatec.languageslist.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageInfoDAO_Impl implements LanguageInfoDAO {
  // Every query and transaction in this class goes through this database, and the insertion
  // adapter is built on it too.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertAll call, so the INSERT text from
  // createQuery is the only insert this class runs.
  private final EntityInsertionAdapter<LanguageInfoDB> __insertionAdapterOfLanguageInfoDB;

  public LanguageInfoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageInfoDB = new EntityInsertionAdapter<LanguageInfoDB>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate key makes the statement fail
        // instead of replacing the row. nullif(?, 0) sends a dbId of 0 to SQLite as NULL, so an
        // unsaved entity never stores a literal 0 in that column.
        return "INSERT OR ABORT INTO `LanguageInfoDB` (`dbId`,`iso_639_2`,`iso_639_1`,`isGoogleOcr`,`offlineFirebaseCode`,`huaweiCode`,`fullCode`,`nameRes`,`id`,`iconRes`,`isOfflineOcr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageInfoDB value) {
        // Bind positions 1 to 11 must follow the column list in createQuery. Reordering one
        // without the other would put values in the wrong columns.
        stmt.bindLong(1, value.getDbId());
        // Each nullable text field is checked first and bound as NULL when empty, because
        // bindString does not accept a null string.
        if (value.getIso_639_2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIso_639_2());
        }
        if (value.getIso_639_1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIso_639_1());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // turn any non-zero value back into true.
        _tmp = value.isGoogleOcr() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getOfflineFirebaseCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOfflineFirebaseCode());
        }
        if (value.getHuaweiCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHuaweiCode());
        }
        if (value.getFullCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFullCode());
        }
        if (value.getNameRes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNameRes());
        }
        // This id is a separate column from dbId, and getLanguageBy filters on this one.
        stmt.bindLong(9, value.getId());
        if (value.getIconRes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIconRes());
        }
        final int _tmp_1;
        _tmp_1 = value.isOfflineOcr() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
  }

  @Override
  public void insertAll(final LanguageInfoDB... dbs) {
    // Throws if this thread is inside a suspending Room transaction, where a blocking call like
    // this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // All rows in the varargs array share one transaction. If any insert throws, for example on an
    // OR ABORT conflict, none of them are kept. An empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageInfoDB.insert(dbs);
      // This is reached only after every row was inserted. Without it, endTransaction rolls
      // everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an insert throws, so the transaction is always closed. It rolls back unless
      // it was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public List<LanguageInfoDB> getAll() {
    // SQLite table names ignore case, so this matches the LanguageInfoDB table used by the insert.
    final String _sql = "select * from languageinfodb";
    // Takes a query object with zero argument slots from Room's pool. The finally block must
    // release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name, so the column order of SELECT * does not matter. A
      // missing column throws here, before any row is read.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfIso6392 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_639_2");
      final int _cursorIndexOfIso6391 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_639_1");
      final int _cursorIndexOfIsGoogleOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleOcr");
      final int _cursorIndexOfOfflineFirebaseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineFirebaseCode");
      final int _cursorIndexOfHuaweiCode = CursorUtil.getColumnIndexOrThrow(_cursor, "huaweiCode");
      final int _cursorIndexOfFullCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fullCode");
      final int _cursorIndexOfNameRes = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIconRes = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRes");
      final int _cursorIndexOfIsOfflineOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineOcr");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<LanguageInfoDB> _result = new ArrayList<LanguageInfoDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LanguageInfoDB _item;
        final int _tmpDbId;
        // On a NULL cell, getInt gives 0 and getString gives null, so NULL integers come back as
        // 0.
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        final String _tmpIso6392;
        _tmpIso6392 = _cursor.getString(_cursorIndexOfIso6392);
        final String _tmpIso6391;
        _tmpIso6391 = _cursor.getString(_cursorIndexOfIso6391);
        final boolean _tmpIsGoogleOcr;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGoogleOcr);
        // Example: a stored 1 gives true, a stored 0 gives false, and any other non-zero value
        // also gives true.
        _tmpIsGoogleOcr = _tmp != 0;
        final String _tmpOfflineFirebaseCode;
        _tmpOfflineFirebaseCode = _cursor.getString(_cursorIndexOfOfflineFirebaseCode);
        final String _tmpHuaweiCode;
        _tmpHuaweiCode = _cursor.getString(_cursorIndexOfHuaweiCode);
        final String _tmpFullCode;
        _tmpFullCode = _cursor.getString(_cursorIndexOfFullCode);
        final String _tmpNameRes;
        _tmpNameRes = _cursor.getString(_cursorIndexOfNameRes);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIconRes;
        _tmpIconRes = _cursor.getString(_cursorIndexOfIconRes);
        final boolean _tmpIsOfflineOcr;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOfflineOcr);
        _tmpIsOfflineOcr = _tmp_1 != 0;
        // The constructor arguments follow the same field order as the insert columns, from dbId
        // through isOfflineOcr.
        _item = new LanguageInfoDB(_tmpDbId,_tmpIso6392,_tmpIso6391,_tmpIsGoogleOcr,_tmpOfflineFirebaseCode,_tmpHuaweiCode,_tmpFullCode,_tmpNameRes,_tmpId,_tmpIconRes,_tmpIsOfflineOcr);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen on every exit, including
      // exceptions during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LanguageInfoDB getLanguageBy(final int id) {
    final String _sql = "select * from languageinfodb where id=?";
    // One argument slot, filled below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite argument indexes start at 1, not 0.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfIso6392 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_639_2");
      final int _cursorIndexOfIso6391 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_639_1");
      final int _cursorIndexOfIsGoogleOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleOcr");
      final int _cursorIndexOfOfflineFirebaseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineFirebaseCode");
      final int _cursorIndexOfHuaweiCode = CursorUtil.getColumnIndexOrThrow(_cursor, "huaweiCode");
      final int _cursorIndexOfFullCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fullCode");
      final int _cursorIndexOfNameRes = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIconRes = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRes");
      final int _cursorIndexOfIsOfflineOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineOcr");
      final LanguageInfoDB _result;
      // Only the first row is read. Without ORDER BY, if several rows share the id, which row
      // comes first is not defined.
      if(_cursor.moveToFirst()) {
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        final String _tmpIso6392;
        _tmpIso6392 = _cursor.getString(_cursorIndexOfIso6392);
        final String _tmpIso6391;
        _tmpIso6391 = _cursor.getString(_cursorIndexOfIso6391);
        final boolean _tmpIsGoogleOcr;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGoogleOcr);
        _tmpIsGoogleOcr = _tmp != 0;
        final String _tmpOfflineFirebaseCode;
        _tmpOfflineFirebaseCode = _cursor.getString(_cursorIndexOfOfflineFirebaseCode);
        final String _tmpHuaweiCode;
        _tmpHuaweiCode = _cursor.getString(_cursorIndexOfHuaweiCode);
        final String _tmpFullCode;
        _tmpFullCode = _cursor.getString(_cursorIndexOfFullCode);
        final String _tmpNameRes;
        _tmpNameRes = _cursor.getString(_cursorIndexOfNameRes);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIconRes;
        _tmpIconRes = _cursor.getString(_cursorIndexOfIconRes);
        final boolean _tmpIsOfflineOcr;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOfflineOcr);
        _tmpIsOfflineOcr = _tmp_1 != 0;
        _result = new LanguageInfoDB(_tmpDbId,_tmpIso6392,_tmpIso6391,_tmpIsGoogleOcr,_tmpOfflineFirebaseCode,_tmpHuaweiCode,_tmpFullCode,_tmpNameRes,_tmpId,_tmpIconRes,_tmpIsOfflineOcr);
      } else {
        // No row with this id gives null, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
