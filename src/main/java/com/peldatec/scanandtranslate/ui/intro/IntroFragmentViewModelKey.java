package com.peldatec.scanandtranslate.ui.intro;

public final class IntroFragmentViewModelKey implements bg.a_2 {
    public static String getKey() {
        // The key is derived from the class name string, not from the class itself.
        return hf.d_2.d(IntroFragmentViewModelName.getClassName());
    }
}
