/*
 * Stores TranslateInfo records in the TranslateInfoDB table through Room. The constructor builds
 * insert, delete and update adapters whose bind methods map seven fields to statement positions.
 * Writes run these adapters inside an explicit transaction through CoroutinesRoom.execute. Reads
 * map cursor rows back into TranslateInfo, creating one CancellationSignal and handing it to both
 * execute and DBUtil.query, so cancelling the coroutine can also stop the running query. Insert
 * resumes with the row id, lookup by id with the record or null, and the rest with a list or Unit.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.translate.TranslateInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TranslateInfoDaoImpl implements TranslateInfoDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<TranslateInfo> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<TranslateInfo> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<TranslateInfo> updateAdapter;

    public TranslateInfoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TranslateInfo>(database) {
            @Override
            public String createQuery() {
                // With nullif, a dbId of 0 is bound as NULL, so a new record carrying id 0 is
                // inserted with its key left to the table. A nonzero existing id is replaced
                // through OR REPLACE instead of failing.
                return "INSERT OR REPLACE INTO `TranslateInfoDB` (`dbId`,`inputLanguageId`,`outputLanguageId`,`inputText`,`outputText`,`name`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TranslateInfo translateInfo) {
                statement.bindLong(1, translateInfo.getDbId());
                // Both language ids are ints, bound with bindLong by widening and read back with
                // getInt.
                statement.bindLong(2, translateInfo.getInputLanguageId());
                statement.bindLong(3, translateInfo.getOutputLanguageId());
                // inputText, outputText and name may each be null and are then stored as SQL NULL.
                if (translateInfo.getInputText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, translateInfo.getInputText());
                }
                if (translateInfo.getOutputText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, translateInfo.getOutputText());
                }
                if (translateInfo.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, translateInfo.getName());
                }
                // date is a primitive long and is bound on every call.
                statement.bindLong(7, translateInfo.getDate());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TranslateInfo>(database) {
            @Override
            public String createQuery() {
                // Only dbId is bound, so the other six fields of a deleted record are ignored.
                return "DELETE FROM `TranslateInfoDB` WHERE `dbId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TranslateInfo translateInfo) {
                statement.bindLong(1, translateInfo.getDbId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TranslateInfo>(database) {
            @Override
            public String createQuery() {
                // dbId is bound at position 1 and again at position 8: with id 12 the statement
                // sets dbId to 12 where dbId is 12, so the language ids, the texts, name and date
                // change while the key stays the same.
                return "UPDATE OR REPLACE `TranslateInfoDB` SET `dbId` = ?,`inputLanguageId` = ?,`outputLanguageId` = ?,`inputText` = ?,`outputText` = ?,`name` = ?,`date` = ? WHERE `dbId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TranslateInfo translateInfo) {
                statement.bindLong(1, translateInfo.getDbId());
                statement.bindLong(2, translateInfo.getInputLanguageId());
                statement.bindLong(3, translateInfo.getOutputLanguageId());
                if (translateInfo.getInputText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, translateInfo.getInputText());
                }
                if (translateInfo.getOutputText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, translateInfo.getOutputText());
                }
                if (translateInfo.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, translateInfo.getName());
                }
                statement.bindLong(7, translateInfo.getDate());
                // This must match position 1; a different value would move the row to a new key.
                statement.bindLong(8, translateInfo.getDbId());
            }
        };
    }

    /** This DAO needs no extra classes. */
    public static List<Class<?>> getRequiredClasses() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllTranslateInfos(Continuation<? super List<TranslateInfo>> continuation) {
        // The lower-case translateinfodb still names TranslateInfoDB, because SQLite table names
        // are case-insensitive.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from translateinfodb", 0);
        // One signal serves both execute and the query below, so cancelling the coroutine reaches
        // the cursor read as well.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<TranslateInfo>>() {
            @Override
            public List<TranslateInfo> call() {
                Cursor cursor = DBUtil.query(TranslateInfoDaoImpl.this.database, query, false, cancellationSignal);
                try {
                    // Each lookup throws if the result lacks that column, so a renamed column
                    // fails here instead of mis-mapping.
                    int dbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dbId");
                    int inputLanguageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputLanguageId");
                    int outputLanguageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputLanguageId");
                    int inputTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputText");
                    int outputTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputText");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // The capacity comes from the row count; an empty table gives an empty list,
                    // not null.
                    List<TranslateInfo> translateInfos = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long dbId = cursor.getLong(dbIdIndex);
                        int inputLanguageId = cursor.getInt(inputLanguageIdIndex);
                        int outputLanguageId = cursor.getInt(outputLanguageIdIndex);
                        // name starts as null and is set only when the column holds a value; both
                        // texts map SQL NULL to null inline.
                        String name = null;
                        String inputText = cursor.isNull(inputTextIndex) ? null : cursor.getString(inputTextIndex);
                        String outputText = cursor.isNull(outputTextIndex) ? null : cursor.getString(outputTextIndex);
                        if (!cursor.isNull(nameIndex)) {
                            name = cursor.getString(nameIndex);
                        }
                        // The constructor takes dbId, inputLanguageId, outputLanguageId,
                        // inputText, outputText, name, date, and this order must match the
                        // declared fields.
                        translateInfos.add(new TranslateInfo(dbId, inputLanguageId, outputLanguageId, inputText, outputText, name, cursor.getLong(dateIndex)));
                    }
                    return translateInfos;
                } finally {
                    // Runs on success and on any exception, closing the cursor and returning the
                    // query to the pool.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertTranslateInfo(final TranslateInfo translateInfo, Continuation<? super Long> continuation) {
        // With true, Room runs the Callable on its transaction executor; the begin and end calls
        // below make the insert commit only if it returns.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                TranslateInfoDaoImpl.this.database.beginTransaction();
                try {
                    // Resumes with the SQLite row id of the new row, or of the replacing row when
                    // an existing nonzero dbId was passed.
                    long rowId = TranslateInfoDaoImpl.this.insertionAdapter.insertAndReturnId(translateInfo);
                    TranslateInfoDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    TranslateInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getTranslateInfo(long id, Continuation<? super TranslateInfo> continuation) {
        // The id is bound at position 1 before the Callable is queued; the signal is again shared
        // with the query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from translateinfodb where dbId = ?", 1);
        query.bindLong(1, id);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<TranslateInfo>() {
            @Override
            public TranslateInfo call() {
                TranslateInfo translateInfo;
                Cursor cursor = DBUtil.query(TranslateInfoDaoImpl.this.database, query, false, cancellationSignal);
                try {
                    int dbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dbId");
                    int inputLanguageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputLanguageId");
                    int outputLanguageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputLanguageId");
                    int inputTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputText");
                    int outputTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputText");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // Only the first matching row is mapped; with no match the coroutine resumes
                    // with null.
                    if (cursor.moveToFirst()) {
                        long dbId = cursor.getLong(dbIdIndex);
                        int inputLanguageId = cursor.getInt(inputLanguageIdIndex);
                        int outputLanguageId = cursor.getInt(outputLanguageIdIndex);
                        String name = null;
                        String inputText = cursor.isNull(inputTextIndex) ? null : cursor.getString(inputTextIndex);
                        String outputText = cursor.isNull(outputTextIndex) ? null : cursor.getString(outputTextIndex);
                        if (!cursor.isNull(nameIndex)) {
                            name = cursor.getString(nameIndex);
                        }
                        translateInfo = new TranslateInfo(dbId, inputLanguageId, outputLanguageId, inputText, outputText, name, cursor.getLong(dateIndex));
                    } else {
                        translateInfo = null;
                    }
                    return translateInfo;
                } finally {
                    // Closes the cursor and releases the query even when mapping throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTranslateInfo(final TranslateInfo translateInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                TranslateInfoDaoImpl.this.database.beginTransaction();
                try {
                    // A dbId with no row changes nothing; the changed-row count from handle is
                    // discarded, so no error is raised.
                    TranslateInfoDaoImpl.this.updateAdapter.handle(translateInfo);
                    TranslateInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Without the success mark, because handle threw, the update is rolled back
                    // here.
                    TranslateInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTranslateInfos(final List<TranslateInfo> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                TranslateInfoDaoImpl.this.database.beginTransaction();
                try {
                    // Runs one DELETE for each element in a single transaction, so a failure
                    // partway commits none of them; an empty list deletes nothing.
                    TranslateInfoDaoImpl.this.deletionAdapter.handleMultiple(list);
                    TranslateInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TranslateInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list: this DAO declares no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
