package com.peldatec.scanandtranslate.utils.alertutils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import hf.d_2;

public final class AlertUtilsLifecycleProvider implements bg.a_2 {

    /**
     * Passes the LifecycleModule lifecycle for this context through d_2.d.
     */
    public static Lifecycle provideLifecycle(Context context) {
        return d_2.d(AlertUtils.LifecycleModule.INSTANCE.provideLifecycle(context));
    }
}
