// Stand-in for Google ML Kit RemoteModelManager: downloaded translate models are tracked for real, as
// files in the folder named by the system property mlkit.models.dir (default
// <java.io.tmpdir>/mlkit-models). A model downloads only when apertium has a pair for its
// language; English is always present, as in ML Kit.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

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
        return Tasks.call(WORKER, () -> {
            String name = model.getModelName();
            if (!"en".equals(name) && !standins.Apertium.hasPair("en", name) && !standins.Apertium.hasPair(name, "en")) {
                throw new IOException("no model for language " + name);
            }
            new File(folder(), name).createNewFile();
            return null;
        });
    }

    public Task<Void> deleteDownloadedModel(RemoteModel model) {
        return Tasks.call(WORKER, () -> {
            new File(folder(), model.getModelName()).delete();
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        return Tasks.call(WORKER, () -> {
            Set<T> models = new HashSet<>();
            models.add((T) new TranslateRemoteModel.Builder("en").build());
            String[] names = folder().list();
            if (names != null) for (String name : names) models.add((T) new TranslateRemoteModel.Builder(name).build());
            return models;
        });
    }
}
