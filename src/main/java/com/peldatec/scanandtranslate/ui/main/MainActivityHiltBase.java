/*
 * Base activity that wires MainActivity into its Hilt activity component. The constructor
 * registers a listener so injection runs when a context becomes available during onCreate, and
 * enables SavedStateHandle support. The component manager is created lazily on first request and
 * then reused for every later call. The default ViewModel factory is wrapped so ViewModels also
 * receive the launching intent's extras.
 */
package com.peldatec.scanandtranslate.ui.main;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.base.SavedStateExtrasFactory;
import androidx.lifecycle.SavedStateHandleSupport;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MainActivityHiltBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against injecting twice if inject is called again.
     */
    private boolean injected = false;

    MainActivityHiltBase() {
        setupContextListener();
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityComponent) generatedComponent())
                    .inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read plus the lock make racing threads create at most one component
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Subclasses may override this to supply a different manager; getComponentManager calls it at
     * most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // With no intent, null extras are passed to the wrapper.
        return SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()),
                this, getIntent() != null ? getIntent().getExtras() : null);
    }
}
