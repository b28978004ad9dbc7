package com.peldatec.scanandtranslate.ui.main;

import database.RoomDatabaseFactory;
import di.DatabaseModule;

public final class MainActivityViewModelKeyProvider implements DatabaseModule {
    public static String key() {
        // MainActivityViewModelKey.key() returns a string literal, which is never null.
        return RoomDatabaseFactory.checkNotNull(MainActivityViewModelKey.key());
    }
}
