/*
 * Returns the SettingsBannerAdViewModel name from SettingsBannerAdViewModelNames, passed through
 * Dagger's null check, which fails only on null.
 */
package com.peldatec.scanandtranslate.ui.settings;

import dagger.internal.Preconditions;

public final class SettingsBannerAdViewModelKey {
    public static String getBannerAdViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SettingsBannerAdViewModelNames.getBannerAdViewModelName());
    }
}
