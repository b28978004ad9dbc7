/*
 * Stores ImageDB rows through a Room database. Adapters for insert, delete and update are built
 * once in the constructor. Each public method wraps its SQL in a Callable run through
 * CoroutinesRoom.execute, which resumes the continuation with the result. Reads take a pooled
 * RoomSQLiteQuery and map each cursor row to an ImageDB whose folderId, filePath and fileName may
 * be null, then release the cursor and the query in finally. Writes run inside an explicit
 * transaction that commits only if the adapter call returns. Images point to a folder through
 * folderId, the column that getImagesByFolderId filters on.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldatec.scanandtranslate.data.ml.database.model.ImageDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ImageDaoImpl implements ImageDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ImageDB> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ImageDB> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<ImageDB> updateAdapter;

    public ImageDaoImpl(final RoomDatabase database) {
        this.database = database;
        // All three adapters compile their SQL lazily from createQuery and reuse the statement on
        // later calls.
        this.insertionAdapter = new EntityInsertionAdapter<ImageDB>(database) {
            @Override
            public String createQuery() {
                // With nullif, a dbId of 0 is bound as NULL, so a new image carrying id 0 gets its
                // key from the table. A nonzero id that already exists is replaced instead of
                // causing a constraint failure.
                return "INSERT OR REPLACE INTO `ImageDB` (`dbId`,`folderId`,`filePath`,`fileName`,`lastEditTime`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImageDB imageDB) {
                statement.bindLong(1, imageDB.getDbId());
                // folderId is a boxed Long, so this null check must come first: unboxing a null
                // Long for bindLong would throw.
                if (imageDB.getFolderId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, imageDB.getFolderId());
                }
                if (imageDB.getFilePath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, imageDB.getFilePath());
                }
                if (imageDB.getFileName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, imageDB.getFileName());
                }
                // lastEditTime is a primitive long and is bound on every call.
                statement.bindLong(5, imageDB.getLastEditTime());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ImageDB>(database) {
            @Override
            public String createQuery() {
                // Only dbId is bound, so every other field of the ImageDB being deleted is
                // ignored.
                return "DELETE FROM `ImageDB` WHERE `dbId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImageDB imageDB) {
                statement.bindLong(1, imageDB.getDbId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ImageDB>(database) {
            @Override
            public String createQuery() {
                // dbId is bound at position 1 and again at position 6 for the WHERE clause: with
                // id 7 the statement sets dbId to 7 where dbId is 7, so only folderId, filePath,
                // fileName and lastEditTime change.
                return "UPDATE OR REPLACE `ImageDB` SET `dbId` = ?,`folderId` = ?,`filePath` = ?,`fileName` = ?,`lastEditTime` = ? WHERE `dbId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImageDB imageDB) {
                statement.bindLong(1, imageDB.getDbId());
                if (imageDB.getFolderId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, imageDB.getFolderId());
                }
                if (imageDB.getFilePath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, imageDB.getFilePath());
                }
                if (imageDB.getFileName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, imageDB.getFileName());
                }
                statement.bindLong(5, imageDB.getLastEditTime());
                // This must be the same id as position 1. A different value here would move the
                // row to a new key, and OR REPLACE would overwrite any row already holding that
                // key.
                statement.bindLong(6, imageDB.getDbId());
            }
        };
    }

    /** This DAO needs no extra classes. */
    public static List<Class<?>> getRequiredClasses() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllImages(Continuation<? super List<ImageDB>> continuation) {
        // The query comes from the pool with no arguments and is released in finally after the
        // cursor closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from imagedb", 0);
        // false means the read opens no transaction; the cancellation signal is tied to this
        // call's coroutine.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ImageDB>>() {
            @Override
            public List<ImageDB> call() {
                Cursor cursor = DBUtil.query(ImageDaoImpl.this.database, query, false, null);
                try {
                    // Each lookup throws if the result lacks that column, so a schema change fails
                    // loudly here instead of mis-mapping fields.
                    int dbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dbId");
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                    int lastEditTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastEditTime");
                    // The capacity comes from the row count; an empty table gives an empty list.
                    List<ImageDB> images = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long dbId = cursor.getLong(dbIdIndex);
                        // folderId stays null when the column is SQL NULL, because getLong alone
                        // could not tell NULL apart from a stored number.
                        Long folderId = null;
                        if (!cursor.isNull(folderIdIndex)) {
                            folderId = Long.valueOf(cursor.getLong(folderIdIndex));
                        }
                        String fileName = null;
                        // filePath and fileName are read in different styles, but both map SQL
                        // NULL to null.
                        String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                        if (!cursor.isNull(fileNameIndex)) {
                            fileName = cursor.getString(fileNameIndex);
                        }
                        // The constructor takes its arguments in the order dbId, folderId,
                        // filePath, fileName, lastEditTime, which differs from the order the
                        // strings are read above.
                        images.add(new ImageDB(dbId, folderId, filePath, fileName, cursor.getLong(lastEditTimeIndex)));
                    }
                    return images;
                } finally {
                    // Runs on success and on failure, so the cursor is closed and the pooled query
                    // goes back to the pool.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateImage(final ImageDB image, Continuation<? super Unit> continuation) {
        // With true, Room runs the Callable on its transaction executor; the begin and end calls
        // below make the update commit only if handle returns.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ImageDaoImpl.this.database.beginTransaction();
                try {
                    // A dbId with no row matches nothing; the changed-row count is discarded, so
                    // that case passes without error.
                    ImageDaoImpl.this.updateAdapter.handle(image);
                    ImageDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ImageDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getImage(long id, Continuation<? super ImageDB> continuation) {
        // The id is bound at position 1 before the Callable is queued.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from imagedb where dbId = ?", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<ImageDB>() {
            @Override
            public ImageDB call() {
                ImageDB imageDB;
                Cursor cursor = DBUtil.query(ImageDaoImpl.this.database, query, false, null);
                try {
                    int dbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dbId");
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                    int lastEditTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastEditTime");
                    // Only the first matching row is mapped; with no match the coroutine resumes
                    // with null.
                    if (cursor.moveToFirst()) {
                        long dbId = cursor.getLong(dbIdIndex);
                        Long folderId = null;
                        if (!cursor.isNull(folderIdIndex)) {
                            folderId = Long.valueOf(cursor.getLong(folderIdIndex));
                        }
                        String fileName = null;
                        String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                        if (!cursor.isNull(fileNameIndex)) {
                            fileName = cursor.getString(fileNameIndex);
                        }
                        imageDB = new ImageDB(dbId, folderId, filePath, fileName, cursor.getLong(lastEditTimeIndex));
                    } else {
                        imageDB = null;
                    }
                    return imageDB;
                } finally {
                    // Releases the cursor and the query whether mapping succeeded or threw.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertImage(final ImageDB image, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ImageDaoImpl.this.database.beginTransaction();
                try {
                    // insert discards the new row id, so the coroutine resumes with Unit and
                    // callers cannot learn the assigned key from this call.
                    ImageDaoImpl.this.insertionAdapter.insert(image);
                    ImageDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If insert threw, the transaction ends without the success mark and is rolled
                    // back.
                    ImageDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteImages(final List<ImageDB> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ImageDaoImpl.this.database.beginTransaction();
                try {
                    // Runs one DELETE for each element inside a single transaction. If any delete
                    // throws, none of them commit; an empty list commits an empty transaction.
                    ImageDaoImpl.this.deletionAdapter.handleMultiple(list);
                    ImageDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ImageDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getImagesByFolderId(long lastId, Continuation<? super List<ImageDB>> continuation) {
        // The filter compares folderId with a bound long, so images whose folderId is NULL never
        // match, because NULL = x is not true in SQL. lastId 3 returns every image with folderId
        // 3, or an empty list if there are none.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from imagedb where folderId = ?", 1);
        query.bindLong(1, lastId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ImageDB>>() {
            @Override
            public List<ImageDB> call() {
                // The result is mapped exactly as in getAllImages, only over the filtered rows.
                Cursor cursor = DBUtil.query(ImageDaoImpl.this.database, query, false, null);
                try {
                    int dbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dbId");
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                    int lastEditTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastEditTime");
                    // The capacity comes from the matching row count; no matches gives an empty
                    // list.
                    List<ImageDB> images = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long dbId = cursor.getLong(dbIdIndex);
                        Long folderId = null;
                        if (!cursor.isNull(folderIdIndex)) {
                            folderId = Long.valueOf(cursor.getLong(folderIdIndex));
                        }
                        String fileName = null;
                        String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                        if (!cursor.isNull(fileNameIndex)) {
                            fileName = cursor.getString(fileNameIndex);
                        }
                        images.add(new ImageDB(dbId, folderId, filePath, fileName, cursor.getLong(lastEditTimeIndex)));
                    }
                    return images;
                } finally {
                    cursor.close();
                    query.release();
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
