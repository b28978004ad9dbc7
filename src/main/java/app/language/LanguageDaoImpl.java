/*
 * Maps LanguageInfoEntity objects to and from the SQLite table LanguageInfoDB through Room's
 * runtime helpers. The constructor keeps the RoomDatabase and builds an insertion adapter. The
 * adapter's SQL and binder fix twelve column positions. getAll runs a plain select and rebuilds
 * one entity per row, looking each column up by name. Both sides store the three flags as the
 * integers 1 or 0, and keep absent strings as SQL NULL.
 */
package app.language;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LanguageDaoImpl implements LanguageDao {
    /**
     * Shared by both directions: getAll queries it directly, and the adapter is bound to it.
     */
    private final RoomDatabase database;
    /**
     * Holds the INSERT statement text and the binder that fills its twelve placeholders from one
     * entity.
     */
    private final EntityInsertionAdapter<LanguageInfoEntity> insertionAdapter;

    public LanguageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LanguageInfoEntity>(database) {
            @Override
            public String createQuery() {
                // The column list order sets placeholder positions 1 to 12 used by bind. nullif(?,
                // 0) turns a dbId of 0 into NULL. OR ABORT makes a constraint conflict fail the
                // statement instead of replacing the row. The backticked table name differs from
                // the one in getAll only in case, and SQLite treats them as the same table.
                return "INSERT OR ABORT INTO `LanguageInfoDB` (`dbId`,`iso_639_2`,`iso_639_1`,`isGoogleOcr`,`offlineFirebaseCode`,`huaweiCode`,`fullCode`,`nameRes`,`id`,`iconRes`,`isOfflineOcr`,`isExperimentalLanguage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LanguageInfoEntity entity) {
                // Positions follow the column list in createQuery; reordering one side without the
                // other writes values into the wrong columns.
                statement.bindLong(1, entity.getDbId());
                // Each null string is bound as SQL NULL rather than passed to bindString, and
                // getAll restores it to null through isNull.
                if (entity.getIso6392Code() == null) statement.bindNull(2);
                else statement.bindString(2, entity.getIso6392Code());

                if (entity.getIso6391Code() == null) statement.bindNull(3);
                else statement.bindString(3, entity.getIso6391Code());

                // Booleans are stored as 1 or 0; getAll turns any nonzero integer back into true.
                statement.bindLong(4, entity.isGoogleOcr() ? 1L : 0L);

                if (entity.getOfflineFirebaseCode() == null) statement.bindNull(5);
                else statement.bindString(5, entity.getOfflineFirebaseCode());

                if (entity.getHuaweiCode() == null) statement.bindNull(6);
                else statement.bindString(6, entity.getHuaweiCode());

                if (entity.getFullCode() == null) statement.bindNull(7);
                else statement.bindString(7, entity.getFullCode());

                if (entity.getNameRes() == null) statement.bindNull(8);
                else statement.bindString(8, entity.getNameRes());

                // languageId goes into the column named id, which getAll reads back into the same
                // field.
                statement.bindLong(9, entity.getLanguageId());

                if (entity.getIconRes() == null) statement.bindNull(10);
                else statement.bindString(10, entity.getIconRes());

                statement.bindLong(11, entity.isOfflineOcr() ? 1L : 0L);
                statement.bindLong(12, entity.isExperimentalLanguage() ? 1L : 0L);
            }
        };
    }

    /**
     * Empty list: every value is bound as a long, a string or null, so no column needs a type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<LanguageInfoEntity> getAll() {
        // The query has no bind arguments, so it is acquired from the pool with a count of 0; the
        // finally block hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from languageinfodb", 0);
        // Room throws here if a suspending transaction is in progress.
        database.assertNotSuspendingTransaction();
        // Runs the select without copying the cursor into memory (false) and without a
        // cancellation signal (null).
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved once by name, so the column order of select * does not
            // matter; a missing column throws before any row is read.
            final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
            final int _cursorIndexOfIso6392Code = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_639_2");
            final int _cursorIndexOfIso6391Code = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_639_1");
            final int _cursorIndexOfIsGoogleOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleOcr");
            final int _cursorIndexOfOfflineFirebaseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineFirebaseCode");
            final int _cursorIndexOfHuaweiCode = CursorUtil.getColumnIndexOrThrow(_cursor, "huaweiCode");
            final int _cursorIndexOfFullCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fullCode");
            final int _cursorIndexOfNameRes = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRes");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIconRes = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRes");
            final int _cursorIndexOfIsOfflineOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineOcr");
            final int _cursorIndexOfIsExperimentalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "isExperimentalLanguage");
            // Presized to the row count; an empty table returns this list empty.
            final List<LanguageInfoEntity> _result = new ArrayList<LanguageInfoEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LanguageInfoEntity _item;
                final int _tmpDbId;
                _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
                final String _tmpIso6392Code;
                // Strings are read only after the isNull check, so a NULL column becomes a Java
                // null without depending on what getString returns for NULL.
                if (_cursor.isNull(_cursorIndexOfIso6392Code)) {
                    _tmpIso6392Code = null;
                } else {
                    _tmpIso6392Code = _cursor.getString(_cursorIndexOfIso6392Code);
                }
                final String _tmpIso6391Code;
                if (_cursor.isNull(_cursorIndexOfIso6391Code)) {
                    _tmpIso6391Code = null;
                } else {
                    _tmpIso6391Code = _cursor.getString(_cursorIndexOfIso6391Code);
                }
                final boolean _tmpIsGoogleOcr;
                final int _tmp;
                // Example: a stored 1 gives true and a stored 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsGoogleOcr);
                _tmpIsGoogleOcr = _tmp != 0;
                final String _tmpOfflineFirebaseCode;
                if (_cursor.isNull(_cursorIndexOfOfflineFirebaseCode)) {
                    _tmpOfflineFirebaseCode = null;
                } else {
                    _tmpOfflineFirebaseCode = _cursor.getString(_cursorIndexOfOfflineFirebaseCode);
                }
                final String _tmpHuaweiCode;
                if (_cursor.isNull(_cursorIndexOfHuaweiCode)) {
                    _tmpHuaweiCode = null;
                } else {
                    _tmpHuaweiCode = _cursor.getString(_cursorIndexOfHuaweiCode);
                }
                final String _tmpFullCode;
                if (_cursor.isNull(_cursorIndexOfFullCode)) {
                    _tmpFullCode = null;
                } else {
                    _tmpFullCode = _cursor.getString(_cursorIndexOfFullCode);
                }
                final String _tmpNameRes;
                if (_cursor.isNull(_cursorIndexOfNameRes)) {
                    _tmpNameRes = null;
                } else {
                    _tmpNameRes = _cursor.getString(_cursorIndexOfNameRes);
                }
                final int _tmpLanguageId;
                _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
                final String _tmpIconRes;
                if (_cursor.isNull(_cursorIndexOfIconRes)) {
                    _tmpIconRes = null;
                } else {
                    _tmpIconRes = _cursor.getString(_cursorIndexOfIconRes);
                }
                final boolean _tmpIsOfflineOcr;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsOfflineOcr);
                _tmpIsOfflineOcr = _tmp_1 != 0;
                final boolean _tmpIsExperimentalLanguage;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsExperimentalLanguage);
                _tmpIsExperimentalLanguage = _tmp_2 != 0;
                // Arguments follow the constructor's parameter order, which is also the column
                // order used by the insert.
                _item = new LanguageInfoEntity(_tmpDbId, _tmpIso6392Code, _tmpIso6391Code, _tmpIsGoogleOcr, _tmpOfflineFirebaseCode, _tmpHuaweiCode, _tmpFullCode, _tmpNameRes, _tmpLanguageId, _tmpIconRes, _tmpIsOfflineOcr, _tmpIsExperimentalLanguage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs whether the loop finishes or throws, closing the cursor and returning the query
            // to its pool.
            _cursor.close();
            _statement.release();
        }
    }
}
