/*
 * Base for TranslateFragment that creates a Hilt-aware ContextWrapper around the host context on
 * first attach and injects the subclass's fields then. getContext returns that wrapper, and the
 * layout inflater is wrapped the same way so inflated views can reach the fragment's component.
 * componentManager() creates the FragmentComponentManager once per instance under a lock.
 * getContext returns null and no fields are injected before the first attach.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.translate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TranslateFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Set only on the first attach and never cleared here, so inject() cannot run a second time
     * for the same instance.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    Hilt_TranslateFragment() {
        super();
    }

    Hilt_TranslateFragment(int contentLayoutId) {
        super(contentLayoutId);
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected final FragmentComponentManager componentManager() {
        // The first check avoids locking once the volatile field is set; the second, under the
        // lock, stops a duplicate manager.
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

    private void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext() is needed for the raw host context, since this class's
            // getContext() returns the still-null field.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fragmentModelFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentModelFactory != null) {
            return fragmentModelFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Allows the first attach, or a re-attach to the activity the stored wrapper already
        // resolves to; any other activity fails, since injected objects were built for the old
        // one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // In androidx, super.onAttach(context) already routes through onAttach(Activity) for an
        // activity host, so this call usually finds the wrapper set and returns.
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    protected void inject() {
        ((TranslateFragment_GeneratedInjector) generatedComponent()).injectTranslateFragment(UnsafeCasts.<TranslateFragment>unsafeCast(this));
    }
}
