/*
 * Returns the fully qualified class name of SettingsBannerAdViewModel as a fixed string literal.
 */
package com.peldatec.scanandtranslate.ui.settings;

public final class SettingsBannerAdViewModelNames {
    public static String getBannerAdViewModelName() {
        return "com.peldatec.scanandtranslate.ui.settings.SettingsBannerAdViewModel";
    }
}
