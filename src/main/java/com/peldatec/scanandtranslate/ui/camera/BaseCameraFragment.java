/*
 * Supplies CameraFragment with Hilt wiring. On attach it wraps the host context in a Hilt context
 * wrapper, lazily builds a FragmentComponentManager and injects the fragment once through the
 * component's CameraInjector entry point. getContext and onGetLayoutInflater hand out the wrapped
 * context, so views and lookups reach the fragment's component. The view-model factory is built on
 * Hilt's fragment factory. The component manager is state shared across threads and is created
 * once under a lock, and onAttach builds the context wrapper before it injects.
 */
package com.peldatec.scanandtranslate.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.OpenScreenEvent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.navigation.NavigationFragment;

public abstract class BaseCameraFragment extends NavigationFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix on the first ensureContext. When it is true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    private boolean hasHiltContext;
    /**
     * volatile lets the unlocked first null check in componentManager see a fully built manager
     * that another thread wrote.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    BaseCameraFragment(OpenScreenEvent openScreenEvent, int contentLayoutId) {
        super(openScreenEvent, contentLayoutId);
    }

    /**
     * Builds the wrapper only once, from the base context present at the first call. Later calls
     * keep that same wrapper.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this fragment get the Hilt fragment
        // context instead of the plain host one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking: the first null check skips the lock once the manager exists, and the
     * second check, under componentManagerLock, stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = this.createComponentManager();
                }
            }
        }

        return this.fragmentComponentManager;
    }

    /**
     * Overridable hook. componentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads call this, so the injected flag limits injection to one run per
     * instance. The casts require the component to implement CameraInjector and this object to be
     * a CameraFragment, or a ClassCastException is thrown.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CameraInjector) this.generatedComponent()).injectFragment((CameraFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists from an earlier attach, the new activity must be the one
        // that wrapper resolves to. A different activity fails this check with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Turns on SavedStateHandle support for this fragment during attach, before any view model
        // that asks for a SavedStateHandle can be created.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
        this.ensureContext();
        this.inject();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Before the first attach hasHiltContext is false, so a null base context yields null.
        // Example: the fragment is attached and then detached with the fix disabled
        // (hasHiltContext true); the base context is now null, but the earlier wrapper is still
        // returned.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt fragment factory, built over the default one, is passed with this fragment and
        // its arguments to SavedStateExtrasFactory.wrap. CameraFragment's view-model lazy supplies
        // no factory of its own, so it gets this one.
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }
}
