/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument Kotlin function,
 * which ViewModelLazy uses as the factory producer for the translate view model.
 */
package com.peldatec.scanandtranslate.ui.translate;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public ActivityFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // ViewModelLazy calls this only when it has no cached view model yet, not when the lazy is
        // constructed.
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
