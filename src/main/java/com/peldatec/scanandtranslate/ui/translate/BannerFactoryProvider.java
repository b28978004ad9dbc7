/*
 * Works like the translate factory provider but feeds the banner view model's lazy, returning the
 * same activity's default factory.
 */
package com.peldatec.scanandtranslate.ui.translate;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public BannerFactoryProvider(ComponentActivity activity) {
        super(0);
        // Holds the activity strongly; the reference lives inside a lazy field of that same
        // activity.
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
