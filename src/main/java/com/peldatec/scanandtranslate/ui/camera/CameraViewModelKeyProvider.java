/*
 * Provides CameraViewModel's fully qualified class name as the view-model key string. The null
 * check cannot fail here because the name is a literal.
 */
package com.peldatec.scanandtranslate.ui.camera;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(CameraViewModelName.getViewModelClassName());
    }
}
