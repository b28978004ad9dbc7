/*
 * Supplies the DrawerViewModel key, failing with an exception if it were null.
 */
package com.peldatec.scanandtranslate.ui.main;

import dagger.internal.Preconditions;

public final class DrawerViewModelKeyProvider {
    public static String key() {
        return Preconditions.checkNotNullFromProvides(DrawerViewModelKey.key());
    }
}
