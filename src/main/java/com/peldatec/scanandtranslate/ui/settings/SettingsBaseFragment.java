/*
 * Hilt setup shared by SettingsFragment. It wraps the fragment's context and layout inflater with
 * its component manager, builds that manager lazily under a lock, and injects members on attach.
 * Both onAttach overloads run ensureContext and then inject, so the injected fields are set before
 * onCreate. The default view model factory is Hilt's fragment factory, wrapped together with the
 * fragment's arguments.
 */
package com.peldatec.scanandtranslate.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.analytics.OpenScreenEvent;



import app.navigation.NavigationFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SettingsBaseFragment extends NavigationFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContext and returned by getContext from then on. onAttach(Activity)
     * checks its activity against the one being attached.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built. When it is true, getContext
     * keeps returning the wrapper even after the fragment has detached.
     */
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    SettingsBaseFragment(final OpenScreenEvent analyticsEvent, final int viewId) {
        super(analyticsEvent, viewId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile read skips the lock once the manager is set, and
        // the second null check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Runs the generated member injection only once.
    protected void inject() {
        // The flag is set before the call, so a second onAttach overload in the same attach finds
        // it true and skips injection.
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentComponent) generatedComponent()).inject((SettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails if an earlier attach built the wrapper for a different activity, which means the
        // same instance is being attached to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
        this.ensureContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // For a detached fragment this returns null, unless the fix flag is set, in which case the
        // wrapper built earlier is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }
}
