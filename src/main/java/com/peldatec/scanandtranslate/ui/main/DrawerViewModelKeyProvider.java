package com.peldatec.scanandtranslate.ui.main;

import database.RoomDatabaseFactory;
import di.DatabaseModule;

public final class DrawerViewModelKeyProvider implements DatabaseModule {
    public static String key() {
        // DrawerViewModelKey.key() returns a string literal, which is never null.
        return RoomDatabaseFactory.checkNotNull(DrawerViewModelKey.key());
    }
}
