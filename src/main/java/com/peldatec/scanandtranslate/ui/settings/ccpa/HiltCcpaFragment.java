/*
 * Connects CcpaFragment to Hilt's fragment component. It wraps the base context and layout
 * inflater so lookups reach the component, builds the FragmentComponentManager lazily under a
 * lock, and injects the fragment on attach. Both setup steps are guarded, so repeated onAttach
 * calls repeat no work.
 */
package com.peldatec.scanandtranslate.ui.settings.ccpa;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltCcpaFragment extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private boolean contextAttached;
    /**
     * Volatile so the double-checked read in getComponentManager() sees a fully built manager from
     * any thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltCcpaFragment() {}

    HiltCcpaFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when the get-context fix is disabled; getContext() then keeps returning the
            // wrapper after the base context is gone.
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    protected void inject() {
        // In androidx, onAttach(Context) also calls onAttach(Activity), so both overloads reach
        // this during one attach; the flag limits injection to once per instance.
        if (!injected) {
            injected = true;
            ((CcpaFragmentInjector) generatedComponent()).injectFragment((CcpaFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails if the fragment is reattached to a different activity than the one its wrapper was
        // built from; the first attach has no wrapper and passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Done before inject() so view models built by the default factory can get a
        // SavedStateHandle.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no base context and the fix enabled, this returns null rather than a wrapper.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default factory, and the result is passed with this
        // fragment and its arguments to SavedStateExtrasFactory.wrap.
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }
}
