package com.peldatec.scanandtranslate.ui.settings;

import cg.w_2;

import ng.a_2;
import ng.l_2;

import og.m_2;

/**
 * The cancel action of the login alert. It switches off the loading state that
 * promptLoginToRestore switched on.
 */
final class LoginCancelCallback extends m_2 implements a_2<w_2> {
    private final l_2<Boolean, w_2> setLoading;

    @SuppressWarnings("unchecked")
    LoginCancelCallback(final l_2<? super Boolean, w_2> setLoading) {
        super(0);
        this.setLoading = (l_2<Boolean, w_2>) setLoading;
    }

    void perform() {
        setLoading.invoke(false);
    }

    @Override
    public w_2 invoke() {
        perform();
        return w_2.a;
    }
}
