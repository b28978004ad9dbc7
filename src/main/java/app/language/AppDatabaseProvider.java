package app.language;

import android.content.Context;

import com.peldatec.languageslist.database.AppDatabase;
import com.peldatec.languageslist.database.Database;

import dagger.internal.Preconditions;

public final class AppDatabaseProvider {
    /**
     * Calls Database.provideYourDatabase on every call; this class keeps no instance.
     */
    public static AppDatabase provideDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(Database.INSTANCE.provideYourDatabase(context));
    }
}
