package com.peldatec.scanandtranslate.ui.intro;

/**
 * Supplies the IntroFragmentViewModel class name as a constant.
 */
public final class IntroFragmentViewModelName {
    public static String getClassName() {
        return "com.peldatec.scanandtranslate.ui.intro.IntroFragmentViewModel";
    }
}
