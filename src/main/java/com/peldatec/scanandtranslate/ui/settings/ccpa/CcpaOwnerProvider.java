/*
 * A no-argument function that returns the fragment it was built with; CcpaFragment passes it to
 * CcpaViewModelStoreProvider to find the owner of the ViewModelStore.
 */
package com.peldatec.scanandtranslate.ui.settings.ccpa;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CcpaOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public CcpaOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
