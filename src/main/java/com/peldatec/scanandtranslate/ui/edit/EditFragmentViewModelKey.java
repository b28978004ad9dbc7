/*
 * Returns the view model class name as a key, checked non-null through Dagger's provides
 * precondition.
 */
package com.peldatec.scanandtranslate.ui.edit;

import dagger.internal.Preconditions;

public final class EditFragmentViewModelKey {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(EditFragmentViewModelName.getClassName());
    }
}
