/*
 * Returns the activity's ViewModelStore for the banner view model's lazy; the translate lazy uses
 * the same store, so the two view models are kept apart only by their class.
 */
package com.peldatec.scanandtranslate.ui.translate;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public BannerStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
