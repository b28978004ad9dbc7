package app.mldb;

import com.peldatec.scanandtranslate.data.ml.database.AppDatabase;

import dagger.internal.Preconditions;

import dao.FolderDao;

/**
 * Hands the history database's FolderDao to the component.
 */
public final class FolderDaoFactory {
    public static FolderDao provide(AppDatabase db) {
        return Preconditions.checkNotNullFromProvides(db.folderDao());
    }
}
