package com.peldatec.scanandtranslate.ui.banner.attempts;

import androidx.fragment.app.Fragment;
import androidx.navigation.e_2;

import ng.a_2;

import og.m_2;

/**
 * Looks up the back-stack entry for navGraphId through the fragment each time it is invoked.
 */
public final class NavGraphEntryProvider extends m_2<e_2> implements a_2<e_2> {
    final Fragment fragment;
    final int navGraphId;

    public NavGraphEntryProvider(Fragment fragment, int i) {
        super(0);
        this.fragment = fragment;
        this.navGraphId = i;
    }

    @Override
    public final e_2 invoke() {
        return androidx.navigation.fragment.a_2.a(this.fragment).f(this.navGraphId);
    }
}
