package com.peldatec.scanandtranslate.data.ml.database;

import androidx.room.i0_2;

import dao.FolderDao;
import dao.ImageDao;
import dao.TranslateInfoDao;

/**
 * Each abstract DAO getter is implemented in AppDatabase_Impl with lazy creation.
 */
public abstract class AppDatabase extends i0_2 {
    public abstract FolderDao folderDao();

    public abstract ImageDao imageDao();

    public abstract TranslateInfoDao translateInfoDao();
}
