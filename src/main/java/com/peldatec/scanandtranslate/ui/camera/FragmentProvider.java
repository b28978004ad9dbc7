/*
 * Kotlin Function0 that returns the fragment given at construction on every call. super(0)
 * declares zero arity, and CameraFragment passes it to ViewModelStoreProvider as the store owner.
 */
package com.peldatec.scanandtranslate.ui.camera;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
