/*
 * Stores FolderDB rows through a Room database. The constructor builds one adapter or shared
 * statement for each kind of write. Each public method wraps its SQL in a Callable and hands it to
 * CoroutinesRoom.execute, which runs it on Room's executors and resumes the given continuation
 * with the result. Writes pass true for the transaction flag and open an explicit transaction
 * around the statement. Reads pass false, take a pooled RoomSQLiteQuery and release it together
 * with the cursor in a finally block. Every write keys rows on dbId, which is bound at position 1.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldatec.scanandtranslate.data.ml.database.model.FolderDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FolderDaoImpl implements FolderDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<FolderDB> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<FolderDB> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<FolderDB> updateAdapter;
    /**
     * This statement is compiled once and reused by deleteFolderById, which takes it with acquire
     * and gives it back with release.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    public FolderDaoImpl(final RoomDatabase database) {
        this.database = database;
        // With nullif, a dbId of 0 is bound as NULL, so a new FolderDB carrying id 0 is inserted
        // with its key left to the table. With a nonzero id that already exists, OR REPLACE
        // replaces that row instead of failing on the key.
        this.insertionAdapter = new EntityInsertionAdapter<FolderDB>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FolderDB` (`dbId`,`folderName`,`dateTime`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FolderDB folderDB) {
                statement.bindLong(1, folderDB.getDbId());
                // A null folderName is stored as SQL NULL; dateTime is a primitive long and is
                // bound on every call.
                if (folderDB.getFolderName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, folderDB.getFolderName());
                }
                statement.bindLong(3, folderDB.getDateTime());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FolderDB>(database) {
            @Override
            public String createQuery() {
                // Only dbId takes part in matching, so the other fields of the FolderDB passed in
                // are ignored.
                return "DELETE FROM `FolderDB` WHERE `dbId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FolderDB folderDB) {
                statement.bindLong(1, folderDB.getDbId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FolderDB>(database) {
            @Override
            public String createQuery() {
                // The id is bound twice, at positions 1 and 4: with id 5 the statement sets dbId
                // to 5 where dbId is 5, so only folderName and dateTime change. An id with no row
                // changes nothing and raises no error.
                return "UPDATE OR REPLACE `FolderDB` SET `dbId` = ?,`folderName` = ?,`dateTime` = ? WHERE `dbId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FolderDB folderDB) {
                statement.bindLong(1, folderDB.getDbId());
                if (folderDB.getFolderName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, folderDB.getFolderName());
                }
                statement.bindLong(3, folderDB.getDateTime());
                statement.bindLong(4, folderDB.getDbId());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The lower-case folderdb still names the FolderDB table, because SQLite table
                // names are case-insensitive.
                return "delete from folderdb where dbId = ?";
            }
        };
    }

    /** This DAO needs no extra classes. */
    public static List<Class<?>> getRequiredClasses() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllFolders(Continuation<? super List<FolderDB>> continuation) {
        // The query comes from Room's pool with zero arguments and must be released once the
        // cursor is finished, which the finally block below does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from folderdb", 0);
        // Passing false means the read does not open a transaction; the call returns Object
        // because of the suspend calling convention that the Continuation implies.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<FolderDB>>() {
            @Override
            public List<FolderDB> call() {
                Cursor cursor = DBUtil.query(FolderDaoImpl.this.database, query, false, null);
                try {
                    // Each lookup throws if the result has no column of that name, so a renamed
                    // column fails here instead of filling the wrong fields.
                    int dbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dbId");
                    int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
                    int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
                    // The capacity comes from the row count; an empty table gives an empty list,
                    // never null.
                    List<FolderDB> folders = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long dbId = cursor.getLong(dbIdIndex);
                        String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                        long dateTime = cursor.getLong(dateTimeIndex);
                        folders.add(new FolderDB(dbId, folderName, dateTime));
                    }
                    return folders;
                } finally {
                    // This runs on success and on any exception, so neither the cursor nor the
                    // pooled query is left open.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFolder(final FolderDB folder, Continuation<? super Long> continuation) {
        // With true, Room runs the Callable on its transaction executor. The begin and end calls
        // below still wrap the insert, so the insert commits only if it returns.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                FolderDaoImpl.this.database.beginTransaction();
                try {
                    // The SQLite row id of the new row, or of the replacing row, becomes the
                    // coroutine's Long result.
                    long rowId = FolderDaoImpl.this.insertionAdapter.insertAndReturnId(folder);
                    FolderDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    // If the insert threw, setTransactionSuccessful was never reached, so ending
                    // the transaction rolls it back.
                    FolderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFolders(final List<FolderDB> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FolderDaoImpl.this.database.beginTransaction();
                try {
                    // Runs the DELETE once for each element inside this one transaction. An empty
                    // list deletes nothing, ids with no row are passed over without error, and an
                    // exception midway commits none of the deletes.
                    FolderDaoImpl.this.deletionAdapter.handleMultiple(list);
                    FolderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FolderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateFolder(final FolderDB folder, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FolderDaoImpl.this.database.beginTransaction();
                try {
                    // handle returns the number of changed rows, which is thrown away here, so the
                    // caller cannot tell whether the folder existed.
                    FolderDaoImpl.this.updateAdapter.handle(folder);
                    FolderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FolderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getFolderById(long id, Continuation<? super FolderDB> continuation) {
        // The id is bound into the pooled query before the Callable is queued.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from folderdb where dbId = ?", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<FolderDB>() {
            @Override
            public FolderDB call() {
                FolderDB folderDB;
                Cursor cursor = DBUtil.query(FolderDaoImpl.this.database, query, false, null);
                try {
                    int dbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dbId");
                    int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
                    int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
                    // Only the first matching row is mapped; with no match the coroutine resumes
                    // with null.
                    if (cursor.moveToFirst()) {
                        long dbId = cursor.getLong(dbIdIndex);
                        String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                        long dateTime = cursor.getLong(dateTimeIndex);
                        folderDB = new FolderDB(dbId, folderName, dateTime);
                    } else {
                        folderDB = null;
                    }
                    return folderDB;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFolderById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is bound before the transaction opens. The finally block gives it
                // back to the shared pool after the transaction ends, whether or not the delete
                // succeeded.
                SupportSQLiteStatement statement = FolderDaoImpl.this.deleteByIdStatement.acquire();
                statement.bindLong(1, id);
                FolderDaoImpl.this.database.beginTransaction();
                try {
                    // A missing id deletes nothing and raises no error.
                    statement.executeUpdateDelete();
                    FolderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FolderDaoImpl.this.database.endTransaction();
                    FolderDaoImpl.this.deleteByIdStatement.release(statement);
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
