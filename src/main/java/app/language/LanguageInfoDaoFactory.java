package app.language;

import com.peldatec.languageslist.database.AppDatabase;
import com.peldatec.languageslist.database.Database;

import dagger.internal.Preconditions;

public final class LanguageInfoDaoFactory {
    /**
     * Static; returns the module's DAO for db after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static LanguageDao provideLanguageInfoDao(AppDatabase db) {
        return Preconditions.checkNotNullFromProvides(Database.INSTANCE.provideYourDao(db));
    }
}
