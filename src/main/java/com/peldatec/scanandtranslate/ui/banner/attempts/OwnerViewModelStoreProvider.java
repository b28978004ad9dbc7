package com.peldatec.scanandtranslate.ui.banner.attempts;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;

import ng.a_2;

import og.l_2;
import og.m_2;

/**
 * Invokes ownerProducer on every call and casts the result to n0_2, so the producer must return
 * that type.
 */
public final class OwnerViewModelStoreProvider extends m_2<m0_2> implements a_2<m0_2> {
    final a_2 ownerProducer;

    public OwnerViewModelStoreProvider(a_2 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final m0_2 invoke() {
        m0_2 m0_2VarH = ((n0_2) this.ownerProducer.invoke()).h();
        l_2.e(m0_2VarH, "ownerProducer().viewModelStore");
        return m0_2VarH;
    }
}
