// Stand-in for ML Kit's com.google.mlkit.common.model.DownloadConditions: only the members the app
// calls (no conditions are kept, as the app sets none).
package com.google.mlkit.common.model;

public class DownloadConditions {
    DownloadConditions() {
    }

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
