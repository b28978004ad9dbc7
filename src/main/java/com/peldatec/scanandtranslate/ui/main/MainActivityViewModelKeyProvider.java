/*
 * Supplies the MainActivityViewModel key, throwing if it were null.
 */
package com.peldatec.scanandtranslate.ui.main;

import dagger.internal.Preconditions;

public final class MainActivityViewModelKeyProvider {
    public static String key() {
        return Preconditions.checkNotNullFromProvides(MainActivityViewModelKey.key());
    }
}
