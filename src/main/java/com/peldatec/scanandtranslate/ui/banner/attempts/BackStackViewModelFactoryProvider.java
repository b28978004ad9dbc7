package com.peldatec.scanandtranslate.ui.banner.attempts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.l0_2;
import androidx.navigation.e_2;

import cg.i_2;

import ng.a_2;

import og.l_2;
import og.m_2;

import vg.h_2;

/**
 * Builds the factory from the host activity and the same back-stack entry the store provider uses,
 * so both refer to one nav-graph scope.
 */
public final class BackStackViewModelFactoryProvider extends m_2<l0_2.b_2> implements a_2<l0_2.b_2> {
    final i_2 backStackEntryLazy;
    final Fragment fragment;
    final h_2 extra;

    public BackStackViewModelFactoryProvider(Fragment fragment, i_2 lazy, h_2 h_2Var) {
        super(0);
        this.fragment = fragment;
        this.backStackEntryLazy = lazy;
        this.extra = h_2Var;
    }

    @Override
    public final l0_2.b_2 invoke() {
        androidx.fragment.app.h_2 hVarU1 = this.fragment.u1();
        l_2.e(hVarU1, "requireActivity()");
        e_2 e_2Var = (e_2) this.backStackEntryLazy.getValue();
        l_2.e(e_2Var, "backStackEntry");
        return t1.a_2.a(hVarU1, e_2Var);
    }
}
