/*
 * ViewModel whose cleanup calls c() on its field of type a, if set, and then runs the base
 * cleanup.
 */
package com.peldatec.scanandtranslate.ui.translate;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

import i.a.h.a;

public final class TranslateActivityViewModel extends ViewModel implements LifecycleObserver {

    private a sessionCleaner;

    @Override
    protected void onCleared() {
        // A field that was never assigned is null, and the check skips c() so that super.onCleared
        // still runs.
        if (sessionCleaner != null) {
            sessionCleaner.c();
        }
        super.onCleared();
    }
}
