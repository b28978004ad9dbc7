// Stand-in for Google ML Kit on-device Translator: translate() needs both language models downloaded
// (RemoteModelManager stand-in), then hands the text to Debian's apertium on a background thread.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.RemoteModelManager;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Translator implements java.io.Closeable {
    private static final Executor WORKER = Executors.newCachedThreadPool();
    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<String> translate(String text) {
        return Tasks.call(WORKER, () -> {
            if (!RemoteModelManager.isDownloaded(options.source) || !RemoteModelManager.isDownloaded(options.target)) {
                throw new IOException("translation model not downloaded");
            }
            return standins.Apertium.translate(options.source, options.target, text);
        });
    }

    @Override
    public void close() {
    }
}
