package app.language;

import com.peldatec.languageslist.database.AppDatabase;

import bg.a_2;
import hf.d_2;

public final class LanguageInfoDaoFactory implements a_2 {
    /**
     * Static; returns the module's DAO for db after passing it through d_2.d.
     */
    public static LanguageDao provideLanguageInfoDao(AppDatabase db) {
        return d_2.d(LanguageDatabaseModule.Companion.provideLanguageInfoDao(db));
    }
}
