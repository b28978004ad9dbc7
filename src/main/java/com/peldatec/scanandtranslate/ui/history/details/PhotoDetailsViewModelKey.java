/*
 * Returns the view model class name as a key, after Dagger's provides precondition checks it is
 * non-null.
 */
package com.peldatec.scanandtranslate.ui.history.details;

import dagger.internal.Preconditions;

public final class PhotoDetailsViewModelKey {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(PhotoDetailsViewModelName.getClassName());
    }
}
