/*
 * Declares the moduleinstall feature at version 7, alone and as a one-element array holding that
 * same instance.
 */
package ipc.support;

import com.google.android.gms.common.Feature;

public final class ModuleInstallFeatures {
    public static final Feature moduleInstallFeature;
    public static final Feature[] moduleInstallFeatures;

    static {
        Feature feature = new Feature("moduleinstall", 7L);
        moduleInstallFeature = feature;
        moduleInstallFeatures = new Feature[]{feature};
    }
}
