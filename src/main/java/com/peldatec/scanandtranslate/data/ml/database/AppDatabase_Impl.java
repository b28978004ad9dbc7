package com.peldatec.scanandtranslate.data.ml.database;

import androidx.room.j0_2;
import androidx.room.j_2;
import androidx.room.p_2;

import dao.FolderDao;
import dao.FolderDaoImpl;
import dao.ImageDao;
import dao.ImageDaoImpl;
import dao.TranslateInfoDao;
import dao.TranslateInfoDaoImpl;

import f2.g_2;

import g2.k_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so that a DAO published under the lock is seen by the unlocked first read in other
    // threads.
    private volatile FolderDao folderDao;

    private volatile ImageDao imageDao;

    private volatile TranslateInfoDao translateInfoDao;

    @Override
    public FolderDao folderDao() {
        if (folderDao != null) {
            return folderDao;
        } else {
            synchronized (this) {
                // Checked again under the lock because another thread may have created the DAO
                // after the first check. Each DAO is built at most once per database object.
                if (folderDao == null) {
                    folderDao = new FolderDaoImpl(this);
                }
                return folderDao;
            }
        }
    }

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
    protected p_2 g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These table names must match the tables created in a below.
        return new p_2(this, _shadowTablesMap, _viewTables, "TranslateInfoDB", "FolderDB", "ImageDB");
    }

    @Override
    protected k_2 h(j_2 config) {
        final j0_2 _openCallback = new j0_2(config, new j0_2.a_2(1) {
            @Override
            public void a(g2.j_2 _db) {
                // IF NOT EXISTS lets these statements run against a database that already has the
                // tables without failing.
                _db.D("CREATE TABLE IF NOT EXISTS `TranslateInfoDB` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguageId` INTEGER NOT NULL, `outputLanguageId` INTEGER NOT NULL, `inputText` TEXT, `outputText` TEXT, `name` TEXT NOT NULL, `date` INTEGER NOT NULL)");
                _db.D("CREATE TABLE IF NOT EXISTS `FolderDB` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderName` TEXT NOT NULL, `dateTime` INTEGER NOT NULL)");
                // Deleting a FolderDB row also deletes its images, but only while foreign keys are
                // on (see d). A null folderId leaves an image outside any folder and unaffected.
                _db.D("CREATE TABLE IF NOT EXISTS `ImageDB` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderId` INTEGER, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `lastEditTime` INTEGER NOT NULL, FOREIGN KEY(`folderId`) REFERENCES `FolderDB`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.D("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed with this callback. Change
                // both together whenever the schema changes.
                _db.D("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '791feb83fb6ca90566387f8ed95c8b43')");
            }

            @Override
            public void b(g2.j_2 _db) {
                // Drops every table, so all stored rows are lost.
                _db.D("DROP TABLE IF EXISTS `TranslateInfoDB`");
                _db.D("DROP TABLE IF EXISTS `FolderDB`");
                _db.D("DROP TABLE IF EXISTS `ImageDB`");
                // h may be null, so it is checked before its entries are called.
                if (AppDatabase_Impl.this.h != null) {
                    final int _size = AppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void c(g2.j_2 _db) {
                if (AppDatabase_Impl.this.h != null) {
                    final int _size = AppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(g2.j_2 _db) {
                AppDatabase_Impl.this.a = _db;
                // SQLite leaves foreign key enforcement off for each new connection, so it is
                // switched on at every open, before the remaining steps. Without it the ImageDB
                // cascade does not run.
                _db.D("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.v(_db);
                if (AppDatabase_Impl.this.h != null) {
                    final int _size = AppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(g2.j_2 _db) {
            }

            @Override
            public void f(g2.j_2 _db) {
                f2.c_2.b(_db);
            }

            @Override
            protected j0_2.b_2 g(g2.j_2 _db) {
                // Each column entry mirrors the CREATE TABLE statement above. The boolean is true
                // exactly where the column is NOT NULL, and only dbId carries 1 after it. A schema
                // change must update both places.
                final HashMap<String, g_2.a_2> _columnsTranslateInfoDB = new HashMap<String, g_2.a_2>(7);
                _columnsTranslateInfoDB.put("dbId", new g_2.a_2("dbId", "INTEGER", true,
                        1, null, 1));
                _columnsTranslateInfoDB.put("inputLanguageId", new g_2.a_2("inputLanguageId", "INTEGER", true,
                        0, null, 1));
                _columnsTranslateInfoDB.put("outputLanguageId", new g_2.a_2("outputLanguageId", "INTEGER", true,
                        0, null, 1));
                _columnsTranslateInfoDB.put("inputText", new g_2.a_2("inputText", "TEXT", false,
                        0, null, 1));
                _columnsTranslateInfoDB.put("outputText", new g_2.a_2("outputText", "TEXT", false,
                        0, null, 1));
                _columnsTranslateInfoDB.put("name", new g_2.a_2("name", "TEXT", true,
                        0, null, 1));
                _columnsTranslateInfoDB.put("date", new g_2.a_2("date", "INTEGER", true,
                        0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysTranslateInfoDB = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesTranslateInfoDB = new HashSet<g_2.d_2>(0);
                final g_2 _infoTranslateInfoDB = new g_2("TranslateInfoDB", _columnsTranslateInfoDB, _foreignKeysTranslateInfoDB, _indicesTranslateInfoDB);
                final g_2 _existingTranslateInfoDB = g_2.a(_db, "TranslateInfoDB");
                // The first table that differs ends the check with a message holding the expected
                // and found layouts, so later tables are not compared.
                if (!_infoTranslateInfoDB.equals(_existingTranslateInfoDB)) {
                    return new j0_2.b_2(false, "TranslateInfoDB(com.peldatec.scanandtranslate.data.ml.database.model.TranslateInfoDB).\n"
                            + " Expected:\n" + _infoTranslateInfoDB + "\n"
                            + " Found:\n" + _existingTranslateInfoDB);
                }
                final HashMap<String, g_2.a_2> _columnsFolderDB = new HashMap<String, g_2.a_2>(3);
                _columnsFolderDB.put("dbId", new g_2.a_2("dbId", "INTEGER", true, 1, null, 1));
                _columnsFolderDB.put("folderName", new g_2.a_2("folderName", "TEXT", true, 0, null, 1));
                _columnsFolderDB.put("dateTime", new g_2.a_2("dateTime", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysFolderDB = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesFolderDB = new HashSet<g_2.d_2>(0);
                final g_2 _infoFolderDB = new g_2("FolderDB", _columnsFolderDB, _foreignKeysFolderDB, _indicesFolderDB);
                final g_2 _existingFolderDB = g_2.a(_db, "FolderDB");
                if (!_infoFolderDB.equals(_existingFolderDB)) {
                    return new j0_2.b_2(false, "FolderDB(com.peldatec.scanandtranslate.data.ml.database.model.FolderDB).\n"
                            + " Expected:\n" + _infoFolderDB + "\n"
                            + " Found:\n" + _existingFolderDB);
                }
                final HashMap<String, g_2.a_2> _columnsImageDB = new HashMap<String, g_2.a_2>(5);
                _columnsImageDB.put("dbId", new g_2.a_2("dbId", "INTEGER", true, 1, null, 1));
                _columnsImageDB.put("folderId", new g_2.a_2("folderId", "INTEGER", false, 0, null, 1));
                _columnsImageDB.put("filePath", new g_2.a_2("filePath", "TEXT", true, 0, null, 1));
                _columnsImageDB.put("fileName", new g_2.a_2("fileName", "TEXT", true, 0, null, 1));
                _columnsImageDB.put("lastEditTime", new g_2.a_2("lastEditTime", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysImageDB = new HashSet<g_2.b_2>(1);
                // Mirrors the ImageDB FOREIGN KEY clause: folderId references FolderDB.dbId, with
                // CASCADE on delete and NO ACTION on update.
                _foreignKeysImageDB.add(new g_2.b_2("FolderDB", "CASCADE", "NO ACTION", Arrays.asList("folderId"), Arrays.asList("dbId")));
                final HashSet<g_2.d_2> _indicesImageDB = new HashSet<g_2.d_2>(0);
                final g_2 _infoImageDB = new g_2("ImageDB", _columnsImageDB, _foreignKeysImageDB, _indicesImageDB);
                final g_2 _existingImageDB = g_2.a(_db, "ImageDB");
                if (!_infoImageDB.equals(_existingImageDB)) {
                    return new j0_2.b_2(false, "ImageDB(com.peldatec.scanandtranslate.data.ml.database.model.ImageDB).\n"
                            + " Expected:\n" + _infoImageDB + "\n"
                            + " Found:\n" + _existingImageDB);
                }
                // Reached only when all three tables match.
                return new j0_2.b_2(true, null);
            }
        }, "791feb83fb6ca90566387f8ed95c8b43", "87e7d7dde3e29d4cc53718a34bcc2b31");
        final k_2.b_2 _sqliteConfig = k_2.b_2.a(config.b)
                .c(config.c)
                .b(_openCallback)
                .a();
        final k_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<e2.b_2> j(
            Map<Class<? extends e2.a_2>, e2.a_2> autoMigrationSpecsMap) {
        // No automatic migrations exist, so the list is empty. o returns an empty set to match.
        return Arrays.asList(new e2.b_2[0]);
    }

    @Override
    public Set<Class<? extends e2.a_2>> o() {
        final HashSet<Class<? extends e2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends e2.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> p() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Keyed by DAO interface, each mapped to the converter classes its implementation reports.
        _typeConvertersMap.put(FolderDao.class, FolderDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ImageDao.class, ImageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TranslateInfoDao.class, TranslateInfoDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
