/*
 * Function that returns the fragment given at construction. AttemptsBottomSheetFragment passes
 * itself, so the store owner is that same fragment.
 */
package com.peldatec.scanandtranslate.ui.banner.attempts;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class ParentFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
