package com.peldatec.scanandtranslate.ui.history.details;

/**
 * Key for PhotoDetailsViewModel, built from its fully qualified class name.
 */
public final class PhotoDetailsViewModelKey {
    public static String provideKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PhotoDetailsViewModelName.getClassName());
    }
}
