/*
 * ViewModel that forwards each lifecycle pause to a PauseHandler once registered as a lifecycle
 * observer, and calls c() on its own field when cleared.
 */
package com.peldatec.scanandtranslate.ui.settings.settingslist;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.peldatec.scanandtranslate.repository.settings.PauseHandler;

import i.a.h.a;

public final class SettingsListViewModel extends ViewModel implements LifecycleObserver {

    private PauseHandler pauseHandler;

    /**
     * Created with the ViewModel and owned by it alone, so clearing it in onCleared ends its use.
     */
    private final a sessionCleaner = new a();


    @Override
    protected void onCleared() {
        sessionCleaner.c();
        super.onCleared();
    }

    /**
     * Fires only while this object is added to a Lifecycle as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        pauseHandler.handlePause();
    }

}
