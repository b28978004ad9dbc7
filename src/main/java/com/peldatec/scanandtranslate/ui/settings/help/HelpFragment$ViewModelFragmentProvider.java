/*
 * Zero-argument function that returns the fragment it was built with; HelpFragment passes it to
 * HelpFragment$ViewModelStoreProvider so HelpViewModel is scoped to that fragment.
 */
package com.peldatec.scanandtranslate.ui.settings.help;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HelpFragment$ViewModelFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public HelpFragment$ViewModelFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
