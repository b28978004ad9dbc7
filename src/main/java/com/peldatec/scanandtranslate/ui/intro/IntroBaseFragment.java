/*
 * Base fragment that sets up Hilt injection for IntroFragment. The first onAttach wraps the host
 * context and injects the fragment a single time through IntroInjector, using a lazily created
 * component manager. getContext and the layout inflater return wrapped contexts. The default view
 * model factory is wrapped with the fragment and its arguments.
 */
package com.peldatec.scanandtranslate.ui.intro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.OpenScreenEvent;
import app.navigation.NavigationFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class IntroBaseFragment extends NavigationFragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by getComponentManager. It is volatile so that the unlocked null check sees a
     * fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;
    private boolean isHiltContext;
    private boolean injected = false;

    IntroBaseFragment(OpenScreenEvent eventId, int layout_id) {
        super(eventId, layout_id);
    }

    /**
     * Only runs while no wrapper exists, so the wrapper and flag reflect the first host context
     * seen.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Double-checked locking ensures that concurrent first callers end up sharing one manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Marks injection done before calling inject, so the second onAttach overload does nothing.
     * The cast assumes the concrete class is IntroFragment.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((IntroInjector) generatedComponent()).inject((IntroFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects an attach to a different activity once a wrapper exists, since the cached
        // wrapper would still point at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads call injectOnce. Whichever runs first performs the injection.
        super.onAttach(context);
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Yields null only when the host context is missing and the flag is false. Otherwise it
        // returns the wrapper, building it on demand.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped by Hilt's fragment factory, which is then wrapped with
        // this fragment and its possibly null arguments.
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }
}
