/*
 * Implements the database by building a SQLite open helper whose callback creates, drops,
 * validates and opens the LanguageInfoDB table at schema version 2. That helper is produced by the
 * factory held in the configuration. When the database opens, the helper stores it and starts the
 * invalidation tracker, which watches LanguageInfoDB for changes. The language DAO is created
 * lazily, once per instance, and shared across threads. clearAllTables empties the table inside a
 * transaction and must not run on the main thread.
 */
package com.peldatec.languageslist.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.language.LanguageDao;
import app.language.LanguageDaoImpl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the double-checked lazy creation in languageInfoDao lets other threads see a
  // fully built DAO without taking the lock on every read.
  private volatile LanguageDao _languageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version. The first hash passed at the end equals the value written
    // into room_master_table in createAllTables, so RoomOpenHelper can compare it with the stored
    // one to detect a changed schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability here must match onValidateSchema exactly. Only
        // offlineFirebaseCode and huaweiCode may be null, and dbId is the autoincrement key.
        // Editing a column without updating validation, version and hash makes opening fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageInfoDB` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iso_639_2` TEXT NOT NULL, `iso_639_1` TEXT NOT NULL, `isGoogleOcr` INTEGER NOT NULL, `offlineFirebaseCode` TEXT, `huaweiCode` TEXT, `fullCode` TEXT NOT NULL, `nameRes` TEXT NOT NULL, `id` INTEGER NOT NULL, `iconRes` TEXT NOT NULL, `isOfflineOcr` INTEGER NOT NULL, `isExperimentalLanguage` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id together with INSERT OR REPLACE keeps a single identity row,
        // overwriting it on each create instead of adding duplicates.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5deb4b34ec621919b97ccb1b21993d5a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration. After the table is dropped, registered callbacks are told
        // so they can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `LanguageInfoDB`");
        // mCallbacks is null when no callbacks were registered, so every callback loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker and the callbacks run, so they see the opened
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS content-sync triggers once migrations have finished.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected table. Column arguments are name, SQL type, notNull, primary-key
        // position, default value and creation source. dbId has position 1, and 0 marks a column
        // as not part of the key. The capacity of 12 matches the twelve columns.
        final HashMap<String, TableInfo.Column> _columnsLanguageInfoDB = new HashMap<String, TableInfo.Column>(12);
        _columnsLanguageInfoDB.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, 1));
        _columnsLanguageInfoDB.put("iso_639_2", new TableInfo.Column("iso_639_2", "TEXT", true, 0, null, 1));
        _columnsLanguageInfoDB.put("iso_639_1", new TableInfo.Column("iso_639_1", "TEXT", true, 0, null, 1));
        _columnsLanguageInfoDB.put("isGoogleOcr", new TableInfo.Column("isGoogleOcr", "INTEGER", true, 0, null, 1));
        _columnsLanguageInfoDB.put("offlineFirebaseCode", new TableInfo.Column("offlineFirebaseCode", "TEXT", false, 0, null, 1));
        _columnsLanguageInfoDB.put("huaweiCode", new TableInfo.Column("huaweiCode", "TEXT", false, 0, null, 1));
        _columnsLanguageInfoDB.put("fullCode", new TableInfo.Column("fullCode", "TEXT", true, 0, null, 1));
        _columnsLanguageInfoDB.put("nameRes", new TableInfo.Column("nameRes", "TEXT", true, 0, null, 1));
        _columnsLanguageInfoDB.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsLanguageInfoDB.put("iconRes", new TableInfo.Column("iconRes", "TEXT", true, 0, null, 1));
        _columnsLanguageInfoDB.put("isOfflineOcr", new TableInfo.Column("isOfflineOcr", "INTEGER", true, 0, null, 1));
        _columnsLanguageInfoDB.put("isExperimentalLanguage", new TableInfo.Column("isExperimentalLanguage", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are declared, so the sets are empty. An index added to the
        // live table would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageInfoDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageInfoDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageInfoDB = new TableInfo("LanguageInfoDB", _columnsLanguageInfoDB, _foreignKeysLanguageInfoDB, _indicesLanguageInfoDB);
        // Reads the table as it actually exists in the opened file, so it can be compared field by
        // field with the expected description.
        final TableInfo _existingLanguageInfoDB = TableInfo.read(_db, "LanguageInfoDB");
        // TableInfo.equals compares columns, foreign keys and indices. On a mismatch, both
        // descriptions go into the message, and RoomOpenHelper reports it as an error when
        // opening.
        if (!_infoLanguageInfoDB.equals(_existingLanguageInfoDB)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageInfoDB(com.peldatec.languageslist.database.LanguageInfoDB).\n"
                  + " Expected:\n" + _infoLanguageInfoDB + "\n"
                  + " Found:\n" + _existingLanguageInfoDB);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5deb4b34ec621919b97ccb1b21993d5a", "01bd841712de0f235b9e0a3ad2237c8c");
    // The database name comes from the Room configuration. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory picks the concrete helper, so the callback above is the only schema
    // logic that is tied to this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction. If setTransactionSuccessful is not reached, the
      // endTransaction call in finally rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LanguageInfoDB`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The maps are empty because there are no FTS shadow tables or views. Invalidation is tracked
    // for LanguageInfoDB alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LanguageInfoDB");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined, so version changes rely on migrations supplied through
    // the configuration or on destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes that LanguageDaoImpl declares, so Room can check that each
    // one was supplied before the DAO is used.
    _typeConvertersMap.put(LanguageDao.class, LanguageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LanguageDao languageInfoDao() {
    // Fast path: once set, the DAO is returned without locking.
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so that two threads racing past the first check do not create
        // separate DAO instances.
        if(_languageDao == null) {
          _languageDao = new LanguageDaoImpl(this);
        }
        return _languageDao;
      }
    }
  }
}
