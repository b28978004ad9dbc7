package com.peldatec.scanandtranslate.ui.intro;

import dagger.internal.Preconditions;

/**
 * Returns IntroFragmentViewModelName's class name as the view model key, checked to be non-null.
 */
public final class IntroFragmentViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(IntroFragmentViewModelName.getClassName());
    }
}
