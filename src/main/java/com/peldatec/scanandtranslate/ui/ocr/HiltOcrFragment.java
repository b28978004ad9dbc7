/*
 * Abstract base that wires dependency injection into the OCR screen fragment. On attach it wraps
 * the host context, builds a per-fragment component manager on first use and injects the concrete
 * OcrFragment once. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and
 * inflated views see the fragment's component. The default view-model factory goes through Hilt's
 * fragment factory and then a saved-state-extras wrapper. Subclasses must be OcrFragment, because
 * inject casts this to it.
 */
package com.peldatec.scanandtranslate.ui.ocr;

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



public abstract class HiltOcrFragment extends NavigationFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContext from the host context. onAttach(Activity) reads it beforehand to
     * tell a first attach from a reattach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper. When true, getContext keeps returning the wrapper even
     * after super.getContext() has gone null.
     */
    private boolean hasHiltContext;
    /**
     * volatile so the unlocked first read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltOcrFragment(OpenScreenEvent appAnalyticsEvent, int fragmentId) {
        super(appAnalyticsEvent, fragmentId);
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            // The null check makes the wrapper and the flag get computed only once per fragment
            // instance.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater resolve their dependencies from this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again inside the lock, so two threads racing past the first check still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook. getComponentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads call this on attach. The flag limits injection to one run.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OcrFragmentComponent) generatedComponent()).injectOcrFragment((OcrFragment) UnsafeCasts.unsafeCast(this));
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
        // Fails when a wrapper from an earlier attach belongs to a different activity, that is,
        // when the same instance is attached to a second activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Enabled before injection, so saved-state handles are available to anything created from
        // then on.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Detached and the fix not disabled: report no context, as a plain fragment would.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default, and the result is wrapped again with this
        // fragment's arguments as extras.
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }
}
