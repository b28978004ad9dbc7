/*
 * Room-backed implementation of AppDatabase for three tables, TranslateInfoDB, FolderDB and
 * ImageDB, where an ImageDB row may point at a FolderDB row. createOpenHelper wires up a
 * RoomOpenHelper delegate that creates and drops the tables, turns on foreign keys for each opened
 * connection, and checks that the live schema matches the expected one. The DDL in
 * createAllTables, the TableInfo in onValidateSchema and the table names given to the invalidation
 * tracker describe the same schema and must change together. Each DAO getter lazily builds a
 * single instance, and clearAllTables empties every table in one transaction.
 */
package com.peldatec.scanandtranslate.data.ml.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.FolderDao;
import dao.FolderDaoImpl;
import dao.ImageDao;
import dao.ImageDaoImpl;
import dao.TranslateInfoDao;
import dao.TranslateInfoDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile, so the unlocked first read in each getter sees a fully built DAO that another
    // thread published.
    private volatile FolderDao folderDao;

    private volatile ImageDao imageDao;

    private volatile TranslateInfoDao translateInfoDao;

    // Double-checked locking on this: once the field is set, callers skip the lock, and the second
    // check inside the lock stops two racing threads from each building a FolderDaoImpl, so all
    // callers share one instance.
    @Override
    public FolderDao folderDao() {
        if (folderDao != null) {
            return folderDao;
        } else {
            synchronized (this) {
                if (folderDao == null) {
                    folderDao = new FolderDaoImpl(this);
                }
                return folderDao;
            }
        }
    }

    // Same double-checked pattern as folderDao, also locking on this.
    @Override
    public ImageDao imageDao() {
        if (imageDao != null) {
            return imageDao;
        } else {
            synchronized (this) {
                if (imageDao == null) {
                    imageDao = new ImageDaoImpl(this);
                }
                return imageDao;
            }
        }
    }

    // Same pattern again, for TranslateInfoDaoImpl.
    @Override
    public TranslateInfoDao translateInfoDao() {
        if (translateInfoDao != null) {
            return translateInfoDao;
        } else {
            synchronized (this) {
                if (translateInfoDao == null) {
                    translateInfoDao = new TranslateInfoDaoImpl(this);
                }
                return translateInfoDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // If any delete throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls all three back.
        try {
            super.beginTransaction();
            // Foreign key checks wait until commit, so no constraint is checked between the
            // deletes below; by commit all three tables are empty.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `TranslateInfoDB`");
            _db.execSQL("DELETE FROM `FolderDB`");
            _db.execSQL("DELETE FROM `ImageDB`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no full-text shadow tables and no views, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These table names must match the tables created in createAllTables below.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TranslateInfoDB", "FolderDB", "ImageDB");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The number passed to Delegate is the schema version, here 1; the first hash argument
        // after the delegate must equal the one that createAllTables writes into
        // room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each column's type and NOT NULL flag here must match its TableInfo.Column in
                // onValidateSchema, or validation reports a mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TranslateInfoDB` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguageId` INTEGER NOT NULL, `outputLanguageId` INTEGER NOT NULL, `inputText` TEXT, `outputText` TEXT, `name` TEXT NOT NULL, `date` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FolderDB` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderName` TEXT NOT NULL, `dateTime` INTEGER NOT NULL)");
                // Deleting a FolderDB row also deletes its images, but only while foreign keys are
                // on (see onOpen). A null folderId leaves an image outside any folder and unaffected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageDB` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderId` INTEGER, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `lastEditTime` INTEGER NOT NULL, FOREIGN KEY(`folderId`) REFERENCES `FolderDB`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Room's own bookkeeping table, which holds the schema identity hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running this again
                // overwrites the hash instead of adding another row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '791feb83fb6ca90566387f8ed95c8b43')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the three app tables, then tells each registered callback about the
                // destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `TranslateInfoDB`");
                _db.execSQL("DROP TABLE IF EXISTS `FolderDB`");
                _db.execSQL("DROP TABLE IF EXISTS `ImageDB`");
                // mCallbacks may be null, so it is checked before its entries are called.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Only notifies callbacks; the tables themselves are created in createAllTables.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps this connection in the base class so later work on this instance runs
                // against it.
                AppDatabase_Impl.this.mDatabase = _db;
                // SQLite opens each connection with foreign keys off, so without this ImageDB's ON
                // DELETE CASCADE and its folderId check would be ignored.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Invalidation tracking is set up before the user callbacks below run.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Drops any full-text sync triggers left behind after a migration.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected TableInfo for each table in turn and compares it with what
                // the database holds. The first mismatch returns a failure carrying both
                // descriptions, and later tables are not checked.
                final HashMap<String, TableInfo.Column> _columnsTranslateInfoDB = new HashMap<String, TableInfo.Column>(7);
                // The fourth argument is the column's position in the primary key: 1 for dbId, 0
                // for columns outside it.
                _columnsTranslateInfoDB.put("dbId", new TableInfo.Column("dbId", "INTEGER", true,
                        1, null, 1));
                _columnsTranslateInfoDB.put("inputLanguageId", new TableInfo.Column("inputLanguageId", "INTEGER", true,
                        0, null, 1));
                _columnsTranslateInfoDB.put("outputLanguageId", new TableInfo.Column("outputLanguageId", "INTEGER", true,
                        0, null, 1));
                _columnsTranslateInfoDB.put("inputText", new TableInfo.Column("inputText", "TEXT", false,
                        0, null, 1));
                _columnsTranslateInfoDB.put("outputText", new TableInfo.Column("outputText", "TEXT", false,
                        0, null, 1));
                _columnsTranslateInfoDB.put("name", new TableInfo.Column("name", "TEXT", true,
                        0, null, 1));
                _columnsTranslateInfoDB.put("date", new TableInfo.Column("date", "INTEGER", true,
                        0, null, 1));
                // TranslateInfoDB has no foreign keys or indices, so both sets stay empty.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateInfoDB = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTranslateInfoDB = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTranslateInfoDB = new TableInfo("TranslateInfoDB", _columnsTranslateInfoDB, _foreignKeysTranslateInfoDB, _indicesTranslateInfoDB);
                // TableInfo.read loads the table's actual columns, foreign keys and indices from
                // the open database.
                final TableInfo _existingTranslateInfoDB = TableInfo.read(_db, "TranslateInfoDB");
                // For example, a database whose name column allows null differs in nullability and
                // fails equals, and the message names TranslateInfoDB with the expected and found
                // schemas.
                if (!_infoTranslateInfoDB.equals(_existingTranslateInfoDB)) {
                    return new RoomOpenHelper.ValidationResult(false, "TranslateInfoDB(com.peldatec.scanandtranslate.data.ml.database.model.TranslateInfoDB).\n"
                            + " Expected:\n" + _infoTranslateInfoDB + "\n"
                            + " Found:\n" + _existingTranslateInfoDB);
                }
                final HashMap<String, TableInfo.Column> _columnsFolderDB = new HashMap<String, TableInfo.Column>(3);
                _columnsFolderDB.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, 1));
                _columnsFolderDB.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, 1));
                _columnsFolderDB.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFolderDB = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFolderDB = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFolderDB = new TableInfo("FolderDB", _columnsFolderDB, _foreignKeysFolderDB, _indicesFolderDB);
                final TableInfo _existingFolderDB = TableInfo.read(_db, "FolderDB");
                if (!_infoFolderDB.equals(_existingFolderDB)) {
                    return new RoomOpenHelper.ValidationResult(false, "FolderDB(com.peldatec.scanandtranslate.data.ml.database.model.FolderDB).\n"
                            + " Expected:\n" + _infoFolderDB + "\n"
                            + " Found:\n" + _existingFolderDB);
                }
                final HashMap<String, TableInfo.Column> _columnsImageDB = new HashMap<String, TableInfo.Column>(5);
                _columnsImageDB.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, 1));
                // folderId is the only nullable column in ImageDB, matching the DDL, where an
                // image may belong to no folder.
                _columnsImageDB.put("folderId", new TableInfo.Column("folderId", "INTEGER", false, 0, null, 1));
                _columnsImageDB.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                _columnsImageDB.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                _columnsImageDB.put("lastEditTime", new TableInfo.Column("lastEditTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageDB = new HashSet<TableInfo.ForeignKey>(1);
                // The arguments are the parent table, the ON DELETE action, the ON UPDATE action,
                // the child columns and the parent columns; they mirror the FOREIGN KEY clause in
                // createAllTables.
                _foreignKeysImageDB.add(new TableInfo.ForeignKey("FolderDB", "CASCADE", "NO ACTION", Arrays.asList("folderId"), Arrays.asList("dbId")));
                final HashSet<TableInfo.Index> _indicesImageDB = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageDB = new TableInfo("ImageDB", _columnsImageDB, _foreignKeysImageDB, _indicesImageDB);
                final TableInfo _existingImageDB = TableInfo.read(_db, "ImageDB");
                if (!_infoImageDB.equals(_existingImageDB)) {
                    return new RoomOpenHelper.ValidationResult(false, "ImageDB(com.peldatec.scanandtranslate.data.ml.database.model.ImageDB).\n"
                            + " Expected:\n" + _infoImageDB + "\n"
                            + " Found:\n" + _existingImageDB);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "791feb83fb6ca90566387f8ed95c8b43", "87e7d7dde3e29d4cc53718a34bcc2b31");
        // The helper opens the database under the configured name and reports lifecycle events to
        // the RoomOpenHelper built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory in config chooses the concrete helper class, so a custom factory can replace
        // the default.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations exist, so the list is empty. getRequiredAutoMigrationSpecs returns an empty set to match.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Maps each DAO interface to the type converter classes that its implementation reports as
    // required.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FolderDao.class, FolderDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ImageDao.class, ImageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TranslateInfoDao.class, TranslateInfoDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
