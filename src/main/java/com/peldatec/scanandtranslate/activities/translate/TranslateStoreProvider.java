/*
 * Hands the activity's view model store to TranslateActivity's lazy view model, so the model is
 * kept in that store and reused.
 */
package com.peldatec.scanandtranslate.activities.translate;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TranslateStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final ComponentActivity activity;

    public TranslateStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Throws if called before the activity is attached to its application.
        return this.activity.getViewModelStore();
    }
}
