package com.peldatec.scanandtranslate.ui.settings;

public final class SettingsViewModelKey implements bg.a_2 {
    /**
     * Built from SettingsViewModelNames, so any rename there changes this key.
     */
    public static String getSettingsViewModelKey() {
        return hf.d_2.d(SettingsViewModelNames.getSettingsViewModelName());
    }
}
