package app.mldb;

import android.content.Context;

import androidx.room.Room;

import com.peldatec.scanandtranslate.data.ml.database.AppDatabase;

import dagger.internal.Preconditions;

/**
 * Opens the history database (translations, scans and scan folders) that the component keeps as a
 * singleton.
 */
public final class MlDatabaseFactory {
    public static AppDatabase provide(Context context) {
        return Preconditions.checkNotNullFromProvides(
                Room.databaseBuilder(context, AppDatabase.class, "history_database").build());
    }
}
