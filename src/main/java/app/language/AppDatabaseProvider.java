package app.language;

import android.content.Context;

import com.peldatec.languageslist.database.AppDatabase;

import bg.a_2;

import hf.d_2;

public final class AppDatabaseProvider implements a_2 {
    /**
     * Calls DatabaseModule.buildDatabase on every call; this class keeps no instance.
     */
    public static AppDatabase provideDatabase(Context context) {
        return d_2.d(DatabaseModule.INSTANCE.buildDatabase(context));
    }
}
