/*
 * Hands the activity's default view model factory to TranslateActivity's lazy view model each time
 * invoke is called.
 */
package com.peldatec.scanandtranslate.activities.translate;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TranslateFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    final ComponentActivity activity;

    public TranslateFactoryProvider(ComponentActivity activity) {
        // Arity zero, because the lambda takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
