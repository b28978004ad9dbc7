/*
 * Returns the SettingsViewModel name from SettingsViewModelNames, passed through Dagger's null
 * check, which fails only on null.
 */
package com.peldatec.scanandtranslate.ui.settings;

import dagger.internal.Preconditions;

public final class SettingsViewModelKey {
    public static String getSettingsViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SettingsViewModelNames.getSettingsViewModelName());
    }
}
