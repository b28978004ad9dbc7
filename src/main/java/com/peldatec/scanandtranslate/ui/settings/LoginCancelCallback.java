/*
 * Cancel action for the login alert in SettingsFragment.promptLoginToRestore. Invoking it calls
 * the stored setLoading with false, which undoes the true that method set before showing the
 * alert.
 */
package com.peldatec.scanandtranslate.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
final class LoginCancelCallback extends Lambda<Unit> implements Function0<Unit> {
    private final Function1<Boolean, Unit> setLoading;

    @SuppressWarnings("unchecked")
    LoginCancelCallback(final Function1<? super Boolean, Unit> setLoading) {
        super(0);
        this.setLoading = (Function1<Boolean, Unit>) setLoading;
    }

    void perform() {
        setLoading.invoke(false);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
