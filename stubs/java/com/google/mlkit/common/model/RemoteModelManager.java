// Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModelManager: keeps the set of
// "downloaded" models of this process (download adds, delete removes, list reads it).
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();
    private final Map<String, RemoteModel> downloaded = new LinkedHashMap<>();

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        Set<T> result = new LinkedHashSet<>();
        for (RemoteModel model : downloaded.values()) {
            if (type.isInstance(model)) {
                result.add(type.cast(model));
            }
        }
        return Tasks.forResult(result);
    }

    public synchronized Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        downloaded.put(model.getModelName(), model);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> deleteDownloadedModel(RemoteModel model) {
        downloaded.remove(model.getModelName());
        return Tasks.forResult(null);
    }
}
