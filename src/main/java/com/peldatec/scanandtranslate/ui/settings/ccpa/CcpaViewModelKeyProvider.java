/*
 * Supplies CcpaViewModel's fully qualified class name as a key, failing if it is null.
 */
package com.peldatec.scanandtranslate.ui.settings.ccpa;

import dagger.internal.Preconditions;

public final class CcpaViewModelKeyProvider {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(CcpaViewModelName.getClassName());
    }

}
