/*
 * Sign-in callback used by SettingsFragment.promptLoginToRestore. Each SignInStatus passed to
 * invoke goes through accept to SettingsFragment.dispatchSignInResult, together with the stored
 * onSuccess and setLoading. That method clears loading and then runs the action for the status.
 */
package com.peldatec.scanandtranslate.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import signin.SignInStatus;

final class SignInResultCallback extends Lambda<Unit> implements Function1<SignInStatus, Unit> {
    /**
     * Strong reference, so the fragment stays reachable for as long as the sign-in flow keeps this
     * callback.
     */
    private final SettingsFragment fragment;
    private final Function0<Unit> onSuccess;
    private final Function1<Boolean, Unit> setLoading;

    @SuppressWarnings("unchecked")
    SignInResultCallback(final SettingsFragment fragment,
                         final Function0<Unit> onSuccess,
                         final Function1<? super Boolean, Unit> setLoading) {
        super(1);
        this.fragment = fragment;
        this.onSuccess = onSuccess;
        this.setLoading = (Function1<Boolean, Unit>) setLoading;
    }

    void accept(final SignInStatus it) {
        SettingsFragment.dispatchSignInResult(fragment, it, onSuccess, setLoading);
    }

    @Override
    public Unit invoke(final SignInStatus signInResult) {
        accept(signInResult);
        return Unit.INSTANCE;
    }
}
