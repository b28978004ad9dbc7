/*
 * Returns HelpViewModel's fully qualified class name as a key, throwing if it is null.
 */
package com.peldatec.scanandtranslate.ui.settings.help;

import dagger.internal.Preconditions;

public final class HelpViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(HelpViewModelName.getName());
    }
}
