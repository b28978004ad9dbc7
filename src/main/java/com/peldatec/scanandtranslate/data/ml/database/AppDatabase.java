/*
 * Room database type that exposes the FolderDao, ImageDao and TranslateInfoDao accessors;
 * AppDatabase_Impl supplies their implementations.
 */
package com.peldatec.scanandtranslate.data.ml.database;

import androidx.room.RoomDatabase;

import dao.FolderDao;
import dao.ImageDao;
import dao.TranslateInfoDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract FolderDao folderDao();

    public abstract ImageDao imageDao();

    public abstract TranslateInfoDao translateInfoDao();
}
