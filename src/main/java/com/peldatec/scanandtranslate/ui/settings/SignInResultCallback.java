package com.peldatec.scanandtranslate.ui.settings;

import cg.w_2;

import ng.a_2;
import ng.l_2;

import og.m_2;

import signin.SignInResult;

/**
 * Feeds the result of startSignInFlow into the fragment's handleSignInResult, reusing the success
 * and loading actions captured when the login alert was confirmed.
 */
final class SignInResultCallback extends m_2 implements l_2<SignInResult, w_2> {
    private final SettingsFragment fragment;
    private final a_2<w_2> onSuccess;
    private final l_2<Boolean, w_2> setLoading;

    @SuppressWarnings("unchecked")
    SignInResultCallback(final SettingsFragment fragment,
                         final a_2<w_2> onSuccess,
                         final l_2<? super Boolean, w_2> setLoading) {
        super(1);
        this.fragment = fragment;
        this.onSuccess = onSuccess;
        // The cast only narrows the wildcard. setLoading is only ever given Boolean values.
        this.setLoading = (l_2<Boolean, w_2>) setLoading;
    }

    void accept(final SignInResult it) {
        SettingsFragment.dispatchSignInResult(fragment, it, onSuccess, setLoading);
    }

    @Override
    public w_2 invoke(final SignInResult signInResult) {
        accept(signInResult);
        return w_2.a;
    }
}
