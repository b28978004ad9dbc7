/*
 * Sets up dependency injection for HelpFragment through Hilt's FragmentComponentManager. On attach
 * it wraps the host context once, checks that the fragment isn't re-attached to a different
 * activity, and injects HelpFragment's fields a single time through HelpFragmentInjector. The
 * wrapped context backs getContext and the layout inflater. View models come from Hilt's fragment
 * factory, wrapped by SavedStateExtrasFactory with the fragment's arguments.
 */
package com.peldatec.scanandtranslate.ui.settings.help;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.OpenScreenEvent;
import app.navigation.NavigationFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HelpFragmentBase
        extends NavigationFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Both onAttach overloads call injectIfNeeded; this flag keeps injection to one call per
     * instance.
     */
    private boolean injected = false;
    /**
     * When true, getContext keeps returning the wrapper even after the host context is gone.
     */
    private boolean hasHiltContext;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    HelpFragmentBase(OpenScreenEvent openScreenEvent, int fragmentId) {
        super(openScreenEvent, fragmentId);
    }

    private void initContext() {
        // Only the first attach builds the wrapper; later attaches keep it, and onAttach(Activity)
        // checks that it still matches the activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context tied to this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the second check under the lock makes sure concurrent callers
        // create only one manager.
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

    // Injects the fields of HelpFragment only once.
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject so a reentrant call can't inject again; the casts fail
            // at run time unless the component implements HelpFragmentInjector and this is a
            // HelpFragment.
            injected = true;
            ((HelpFragmentInjector) generatedComponent()).inject((HelpFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an earlier wrapper belongs to a different activity
        // than the one attaching now.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved-state handles are enabled before injection runs.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
        initContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, for example after detach, it returns null;
        // otherwise it builds the wrapper if needed and returns it.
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
