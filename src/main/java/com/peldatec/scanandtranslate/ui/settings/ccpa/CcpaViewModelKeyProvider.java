package com.peldatec.scanandtranslate.ui.settings.ccpa;

public final class CcpaViewModelKeyProvider implements bg.a_2 {
    public static String getKey() {
        // The key is derived from the class-name string, not looked up from the class itself.
        return hf.d_2.d(CcpaViewModelName.getClassName());
    }

}
