package app.mldb;

import com.peldatec.scanandtranslate.data.ml.database.AppDatabase;

import dagger.internal.Preconditions;

import dao.TranslateInfoDao;

/**
 * Hands the history database's TranslateInfoDao to the component.
 */
public final class TranslateInfoDaoFactory {
    public static TranslateInfoDao provide(AppDatabase db) {
        return Preconditions.checkNotNullFromProvides(db.translateInfoDao());
    }
}
