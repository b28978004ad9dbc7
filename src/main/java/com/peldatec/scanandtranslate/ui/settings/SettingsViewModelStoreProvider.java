package com.peldatec.scanandtranslate.ui.settings;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;

import ng.a_2;

import og.m_2;

/**
 * Resolves the owner on each call and returns its store. The owner must implement n0_2, otherwise
 * the cast throws.
 */
public final class SettingsViewModelStoreProvider extends m_2<m0_2> implements a_2<m0_2> {
    final a_2 ownerProvider;

    public SettingsViewModelStoreProvider(a_2 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final m0_2 invoke() {
        m0_2 viewModelStore = ((n0_2) this.ownerProvider.invoke()).h();
        return viewModelStore;
    }
}
