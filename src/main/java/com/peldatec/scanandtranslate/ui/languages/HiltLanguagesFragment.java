/*
 * Base class that connects the languages screen fragment to Hilt dependency injection. On attach
 * it builds a wrapped context around a lazily created FragmentComponentManager, then asks the
 * generated component to inject the LanguagesFragment subclass once. getContext and
 * onGetLayoutInflater hand out wrapped contexts. The default ViewModel factory is Hilt's fragment
 * factory, wrapped by SavedStateExtrasFactory together with the fragment's arguments.
 */
package com.peldatec.scanandtranslate.ui.languages;

import app.analytics.OpenScreenEvent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import app.navigation.NavigationFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLanguagesFragment extends NavigationFragment implements GeneratedComponentManager<Object> {

    /**
     * Built on the first attach or the first getContext call and reused afterwards;
     * onAttach(Activity) also uses it to detect a second attach.
     */
    private ContextWrapper componentContext;
    /**
     * Read only when componentContext is first built, so until then it stays false and a detached
     * fragment's getContext returns null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unsynchronized first null check in componentManager sees a fully
     * published instance.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject(), and this flag keeps injection to a single run.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; the screen event and layout
     * id go straight to NavigationFragment.
     */
    HiltLanguagesFragment(OpenScreenEvent openScreenEvent, int layoutId) {
        super(openScreenEvent, layoutId);
    }

    /**
     * The null check makes this idempotent: both onAttach overloads and getContext call it, and
     * only the first call builds the wrapper and reads the fix flag.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflaters are built from a wrapper around the base inflater's context, so views inflated
        // by this fragment see the component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook used by componentManager; it runs at most once per fragment, under the
     * lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injection call, so injection is not attempted again even if
        // that call throws.
        this.injected = true;
        ((LanguagesFragmentComponent) generatedComponent()).injectLanguagesFragment((LanguagesFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment that already has a component context may only be re-attached to the same
        // activity; otherwise checkState fails with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Turns on SavedStateHandle support for this fragment before injection runs.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while the base context is null, unless the fix flag read at init is set;
        // otherwise returns the wrapper, which is built on first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default factory, then wrapped together with
        // this fragment and its arguments.
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }
}
