package com.peldatec.scanandtranslate.ui.settings.help;

public final class HelpViewModelKey implements bg.a_2 {
    public static String getKey() {
        // The key is derived from HelpViewModelName, so a different name string gives a different
        // key.
        return hf.d_2.d(HelpViewModelName.getName());
    }
}
