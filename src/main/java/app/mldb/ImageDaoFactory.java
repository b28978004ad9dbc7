package app.mldb;

import com.peldatec.scanandtranslate.data.ml.database.AppDatabase;

import dagger.internal.Preconditions;

import dao.ImageDao;

/**
 * Hands the history database's ImageDao to the component.
 */
public final class ImageDaoFactory {
    public static ImageDao provide(AppDatabase db) {
        return Preconditions.checkNotNullFromProvides(db.imageDao());
    }
}
