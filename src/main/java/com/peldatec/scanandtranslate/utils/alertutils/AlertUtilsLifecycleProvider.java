/*
 * Supplies the Lifecycle that AlertUtils.LifecycleModule derives from a Context, routed through
 * Dagger's provides check so that a null result throws instead of being injected.
 */
package com.peldatec.scanandtranslate.utils.alertutils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;
public final class AlertUtilsLifecycleProvider {

    /**
     * Passes the LifecycleModule lifecycle for this context through Preconditions.d.
     */
    public static Lifecycle provideLifecycle(Context context) {
        return Preconditions.checkNotNullFromProvides(AlertUtils.LifecycleModule.INSTANCE.provideLifecycle(context));
    }
}
