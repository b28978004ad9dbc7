/*
 * A zero-argument function that returns the fragment it was built with. EditFragment hands it to
 * the store producer so its view model is scoped to that fragment.
 */
package com.peldatec.scanandtranslate.ui.edit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditFragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public EditFragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
