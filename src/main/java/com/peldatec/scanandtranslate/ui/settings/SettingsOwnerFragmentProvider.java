package com.peldatec.scanandtranslate.ui.settings;

import androidx.fragment.app.Fragment;

import ng.a_2;

import og.m_2;

/**
 * Returns the fragment given at construction, which owns the settings view model's store.
 */
public final class SettingsOwnerFragmentProvider extends m_2<Fragment> implements a_2<Fragment> {
    final Fragment fragment;

    public SettingsOwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
