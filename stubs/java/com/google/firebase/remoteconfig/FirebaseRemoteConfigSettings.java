// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (minimum fetch interval).
package com.google.firebase.remoteconfig;

/**
 * Holds only the fetch interval; a negative value is kept, where Firebase's builder throws.
 */
public final class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(long seconds) {
        this.minimumFetchIntervalInSeconds = seconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        private long seconds = 43200L;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            this.seconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(seconds);
        }
    }
}
