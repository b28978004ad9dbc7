/*
 * Gives the edit fragment Hilt injection. It wraps the fragment's context and inflater with a
 * component-aware wrapper, creates the component manager lazily, and supplies a Hilt-aware default
 * view model factory. Either onAttach overload runs initContext and then inject. inject casts the
 * generated component to EditFragmentInjector and this object to EditFragment, so the class works
 * only as EditFragment's base. The injected flag and the null check in initContext make both steps
 * take effect once per instance, even though both attach overloads call them.
 */
package com.peldatec.scanandtranslate.ui.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.OpenScreenEvent;
import app.navigation.NavigationFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class HiltEditFragmentBase extends NavigationFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initContext and never cleared, so every later getContext call and attach
     * reuses the first wrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * Recorded from the framework flag at the same moment the wrapper is built. getContext reads
     * it to decide whether it may return null.
     */
    private boolean needsContextFix;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so the component fills the fields only once, whichever onAttach overload runs
     * or however often it runs.
     */
    private boolean injected = false;

    HiltEditFragmentBase(@NonNull OpenScreenEvent openScreenEvent, int id) {
        super(openScreenEvent, id);
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Uses super.getContext rather than the overridden getContext, which itself calls
            // initContext and returns this wrapper.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context that also carries this fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking on a volatile field: concurrent callers see at most one
        // createComponentManager call, and after creation the fast path never takes the lock.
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
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On a re-attach the existing wrapper must still point to the same activity; otherwise
        // checkState throws with the message below.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContext();
        inject();
    }

    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        // Only the Context overload enables saved state handles, and it does so before injection
        // runs.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // The original Context is null and the fix is not needed
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }

        // Once needsContextFix is set, the first wrapper is returned even after the framework
        // context has become null.
        initContext();
        return contextWrapper;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Layers the factories: Hilt's fragment factory wraps the framework default, and
        // SavedStateExtrasFactory then wraps that together with this fragment and its arguments.
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a repeated or re-entrant call skips injection. If injection
            // throws, it is not retried.
            injected = true;
            // generatedComponent() must return a component implementing EditFragmentInjector, or this cast throws.
            EditFragmentInjector injector = (EditFragmentInjector) generatedComponent();
            // The explicit cast throws ClassCastException when the concrete fragment is not
            // EditFragment.
            EditFragment unsafeCasted = (EditFragment) UnsafeCasts.unsafeCast(this);
            injector.injectEditFragment(unsafeCasted);
        }
    }
}
