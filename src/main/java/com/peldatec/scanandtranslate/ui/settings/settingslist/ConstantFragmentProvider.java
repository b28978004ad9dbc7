/*
 * Wraps one Fragment in a zero-argument Kotlin function, so every invoke returns the same
 * reference that was given to the constructor.
 */
package com.peldatec.scanandtranslate.ui.settings.settingslist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public ConstantFragmentProvider(Fragment fragment0) {
        super(0);
        fragment = fragment0;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
