/*
 * Returns the fully qualified class name of SettingsViewModel as a fixed string literal.
 */
package com.peldatec.scanandtranslate.ui.settings;

public final class SettingsViewModelNames {
    public static String getSettingsViewModelName() {
        return "com.peldatec.scanandtranslate.ui.settings.SettingsViewModel";
    }
}
