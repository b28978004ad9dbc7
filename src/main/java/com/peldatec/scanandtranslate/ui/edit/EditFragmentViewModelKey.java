package com.peldatec.scanandtranslate.ui.edit;

/**
 * Key for EditFragmentViewModel, built from its fully qualified class name.
 */
public final class EditFragmentViewModelKey {
    public static String provideKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(EditFragmentViewModelName.getClassName());
    }
}
