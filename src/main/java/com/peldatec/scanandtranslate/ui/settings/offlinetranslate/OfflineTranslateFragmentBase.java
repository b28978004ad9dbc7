/*
 * Sets up dependency injection for OfflineTranslateFragment through Hilt's
 * FragmentComponentManager. Attaching wraps the host context once, rejects re-attachment to a
 * different activity and injects the fragment's fields through OfflineTranslateFragmentInjector
 * exactly once. The wrapper serves getContext and the layout inflater. The default view model
 * factory is Hilt's fragment factory wrapped by SavedStateExtrasFactory with the arguments.
 */
package com.peldatec.scanandtranslate.ui.settings.offlinetranslate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class OfflineTranslateFragmentBase extends Fragment
        implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Guards injection because both onAttach overloads reach injectIfNeeded.
     */
    private boolean injected = false;
    /**
     * When true, getContext still returns the wrapper after the host context is gone.
     */
    private boolean hasHiltContext;
    /**
     * Volatile so the lock-free first read in getComponentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    OfflineTranslateFragmentBase() {
        super();
    }

    /**
     * Only passes the layout id to Fragment.
     */
    OfflineTranslateFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        // The wrapper is built on the first call only, from the context present at that time.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see a context bound to this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The repeated null check inside the lock ensures only one manager is created if threads
        // race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fields of OfflineTranslateFragment only once.
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject, so a reentrant call returns early; the casts fail
            // unless the component implements OfflineTranslateFragmentInjector and this is an
            // OfflineTranslateFragment.
            injected = true;
            ((OfflineTranslateFragmentInjector) generatedComponent()).inject((OfflineTranslateFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when the existing wrapper was built for another activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved-state handles are enabled before fields are injected.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
        initContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is null and the flag is false; otherwise it
        // returns the wrapper, creating it first if needed.
        if (!(super.getContext() == null) || hasHiltContext) {
            initContext();
            return contextWrapper;
        } else {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }
}
