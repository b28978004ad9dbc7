package com.peldatec.scanandtranslate.ui.settings;

public final class SettingsBannerAdViewModelKey implements bg.a_2 {
    /**
     * Built from SettingsBannerAdViewModelNames, so any rename there changes this key.
     */
    public static String getBannerAdViewModelKey() {
        return hf.d_2.d(SettingsBannerAdViewModelNames.getBannerAdViewModelName());
    }
}
