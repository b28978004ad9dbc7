package com.peldatec.scanandtranslate.ui.history.details;

/**
 * Key for PhotoDetailsViewModel, built from its fully qualified class name.
 */
public final class PhotoDetailsViewModelKey implements bg.a_2 {
    public static String provideKey() {
        return hf.d_2.d(PhotoDetailsViewModelName.getClassName());
    }
}
