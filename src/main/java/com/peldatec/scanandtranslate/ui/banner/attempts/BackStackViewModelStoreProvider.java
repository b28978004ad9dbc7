package com.peldatec.scanandtranslate.ui.banner.attempts;

import androidx.lifecycle.m0_2;
import androidx.navigation.e_2;

import cg.i_2;

import ng.a_2;

import og.l_2;
import og.m_2;

import vg.h_2;

public final class BackStackViewModelStoreProvider extends m_2<m0_2> implements a_2<m0_2> {
    final i_2 backStackEntryLazy;
    final h_2 extra;

    public BackStackViewModelStoreProvider(i_2 lazy, h_2 h_2Var) {
        super(0);
        this.backStackEntryLazy = lazy;
        this.extra = h_2Var;
    }

    @Override
    public final m0_2 invoke() {
        // The entry comes from the shared lazy holder, which is filled by NavGraphEntryProvider.
        e_2 e_2Var = (e_2) this.backStackEntryLazy.getValue();
        l_2.e(e_2Var, "backStackEntry");
        // Returns the entry's own view-model store, so view models live as long as that nav-graph
        // entry.
        m0_2 m0_2VarH = e_2Var.h();
        l_2.e(m0_2VarH, "backStackEntry.viewModelStore");
        return m0_2VarH;
    }
}
