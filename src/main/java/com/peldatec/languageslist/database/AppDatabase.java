/*
 * Room database type that exposes the language DAO to callers.
 */
package com.peldatec.languageslist.database;

import androidx.room.RoomDatabase;

import app.language.LanguageDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract LanguageDao languageInfoDao();
}
