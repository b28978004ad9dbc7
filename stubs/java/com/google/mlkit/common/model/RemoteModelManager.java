// Stand-in for Google ML Kit RemoteModelManager: downloaded translate models are tracked for real, as
// files in the folder named by the system property mlkit.models.dir (default
// <java.io.tmpdir>/mlkit-models); English is always present, as in ML Kit. Each call completes its
// Task at once.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public static File folder() {
        File dir = new File(System.getProperty("mlkit.models.dir",
                new File(System.getProperty("java.io.tmpdir"), "mlkit-models").getPath()));
        dir.mkdirs();
        return dir;
    }

    public static boolean isDownloaded(String modelName) {
        return "en".equals(modelName) || new File(folder(), modelName).exists();
    }

    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        try {
            new File(folder(), model.getModelName()).createNewFile();
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> deleteDownloadedModel(RemoteModel model) {
        new File(folder(), model.getModelName()).delete();
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        Set<T> models = new HashSet<>();
        models.add((T) new TranslateRemoteModel.Builder("en").build());
        String[] names = folder().list();
        if (names != null) for (String name : names) models.add((T) new TranslateRemoteModel.Builder(name).build());
        return Tasks.forResult(models);
    }
}
