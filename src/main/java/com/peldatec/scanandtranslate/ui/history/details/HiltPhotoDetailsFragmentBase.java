/*
 * Gives the photo details fragment Hilt injection. It wraps the fragment's context and inflater
 * with a component-aware wrapper, builds the component manager lazily under a lock, and supplies a
 * Hilt-aware view model factory that also carries the arguments. Each onAttach overload runs
 * initContext and then inject. inject fills fields through PhotoDetailsFragmentInjector, so the
 * concrete fragment must be PhotoDetailsFragment. Flags and null checks make context setup and
 * injection happen once per instance.
 */
package com.peldatec.scanandtranslate.ui.history.details;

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


public abstract class HiltPhotoDetailsFragmentBase extends NavigationFragment implements GeneratedComponentManager<Object> {
    /**
     * Built by the first initContext call and kept for the fragment's lifetime. Re-attaches
     * compare it with the new activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read by getContext to decide whether a detached fragment returns null or keeps returning the
     * wrapper.
     */
    private boolean needsContextFix;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Ensures PhotoDetailsFragmentInjector runs once even though both onAttach overloads call
     * inject.
     */
    private boolean injected = false;

    HiltPhotoDetailsFragmentBase(@NonNull OpenScreenEvent openScreenEvent, int id) {
        super(openScreenEvent, id);
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Goes through super.getContext because the overridden getContext would call back into
            // initContext.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated for this fragment see the component-aware context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // The volatile field and the second check inside the lock make sure only one
        // FragmentComponentManager is ever stored, even if threads race.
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
        // Fails fast when an earlier wrapper belongs to a different activity than the one now
        // attaching.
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
        // Saved state handles are enabled on the Context path before the fields are injected.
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

        // Reached while attached, or when needsContextFix is set. In the second case the stored
        // wrapper is returned even if the framework context is now null.
        initContext();
        return contextWrapper;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt fragment factory wraps the framework default factory, and the result is wrapped
        // again with this fragment and getArguments.
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }

    protected void inject() {
        if (!injected) {
            // The flag is raised before the injector runs, so a failing injection is not attempted
            // again on a later attach.
            injected = true;
            PhotoDetailsFragmentInjector injector = (PhotoDetailsFragmentInjector) generatedComponent();
            // Casting to PhotoDetailsFragment throws when this base is extended by any other
            // class.
            PhotoDetailsFragment unsafeCasted = (PhotoDetailsFragment) UnsafeCasts.unsafeCast(this);
            injector.injectPhotoDetailsFragment(unsafeCasted);
        }
    }
}
