/*
 * Gives ViewModelLazy the activity's ViewModelStore when asked, so the translate view model is
 * kept in that activity's store and lasts as long as the store does.
 */
package com.peldatec.scanandtranslate.ui.translate;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public ActivityStoreProvider(ComponentActivity activity) {
        // super(0) declares the function's arity: invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
