/*
 * Base navigation fragment that adds Hilt injection for SubscriptionBannerFragment. On attach it
 * wraps the host context once and injects fields through the generated component. The component
 * manager is built lazily under componentLock. getContext and the layout inflater hand out
 * Hilt-wrapped contexts. The default view-model factory goes through Hilt and is then wrapped
 * together with this fragment and its arguments.
 */
package com.peldatec.scanandtranslate.ui.banner;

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



public abstract class HiltBaseFragment extends NavigationFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * volatile so that the double-checked init in getComponentManager hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * When true, getContext does not return null for a detached fragment and returns
     * componentContext instead.
     */
    private boolean contextInjected;
    private boolean injected = false;

    HiltBaseFragment(OpenScreenEvent event, int i) {
        super(event, i);
    }

    /**
     * Creates the wrapper only once per instance, and later calls keep it. This is why
     * onAttach(Activity) checks that a re-attach uses the same activity.
     */
    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflaters built here use a context wrapped with this fragment's component, the same way
        // getContext does.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Casts to SubscriptionBannerFragment and to its injector interface. A subclass of any other
     * type fails with ClassCastException.
     */
    protected void inject() {
        // Both onAttach overloads call inject; the flag makes every call after the first a no-op.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SubscriptionBannerFragmentInjector) generatedComponent()).inject((SubscriptionBannerFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach to a different activity, because componentContext is kept from
        // the first attach.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only this overload turns on SavedStateHandle support. Both overloads then wrap the
        // context and inject.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is built over the superclass default and then wrapped with this fragment
        // and getArguments().
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }
}
