package com.peldatec.scanandtranslate.ui.edit;

/**
 * Key for EditFragmentViewModel, built from its fully qualified class name.
 */
public final class EditFragmentViewModelKey implements bg.a_2 {
    public static String provideKey() {
        return hf.d_2.d(EditFragmentViewModelName.getClassName());
    }
}
