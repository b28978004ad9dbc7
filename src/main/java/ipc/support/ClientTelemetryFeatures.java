/*
 * Declares the Play services feature CLIENT_TELEMETRY at version 1, both alone and as a
 * one-element array that holds the same instance.
 */
package ipc.support;

import com.google.android.gms.common.Feature;

public final class ClientTelemetryFeatures {
    public static final Feature clientTelemetryFeature;
    public static final Feature[] clientTelemetryFeatures;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
        clientTelemetryFeature = feature;
        clientTelemetryFeatures = new Feature[]{feature};
    }
}
