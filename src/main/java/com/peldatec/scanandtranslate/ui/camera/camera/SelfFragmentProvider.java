/*
 * Zero-argument function that always returns the fragment fixed at construction. CameraFragment
 * uses it as the owner producer, so its own view model is kept in its own ViewModelStore.
 */
package com.peldatec.scanandtranslate.ui.camera.camera;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelfFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public SelfFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
