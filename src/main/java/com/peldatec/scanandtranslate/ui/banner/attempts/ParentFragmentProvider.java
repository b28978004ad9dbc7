package com.peldatec.scanandtranslate.ui.banner.attempts;

import androidx.fragment.app.Fragment;

import ng.a_2;

import og.m_2;

/**
 * Despite its name, this returns the fragment it was given, not that fragment's parent.
 */
public final class ParentFragmentProvider extends m_2<Fragment> implements a_2<Fragment> {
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
