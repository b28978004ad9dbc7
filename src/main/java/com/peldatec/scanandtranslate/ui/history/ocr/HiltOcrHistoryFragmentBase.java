/*
 * Gives the OCR history fragment Hilt injection. It creates a component-aware context wrapper and
 * inflater, keeps a lazily built component manager, and swaps in a Hilt factory for view models
 * that also receives the fragment arguments. Attach triggers initContext and then inject. inject
 * asks the generated component, viewed as OcrHistoryFragmentInjector, to fill an
 * OcrHistoryFragment cast of this object. Context setup and injection each take effect at most
 * once per instance.
 */
package com.peldatec.scanandtranslate.ui.history.ocr;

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


public abstract class HiltOcrHistoryFragmentBase extends NavigationFragment implements GeneratedComponentManager<Object> {
    /**
     * Assigned once, on the first initContext call. Later attaches validate against it instead of
     * replacing it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Decides in getContext whether a fragment with no framework context gets null or the stored
     * wrapper.
     */
    private boolean needsContextFix;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * One-shot guard: OcrHistoryFragmentInjector fills the fields on the first attach only.
     */
    private boolean injected = false;

    HiltOcrHistoryFragmentBase(@NonNull OpenScreenEvent openScreenEvent, int id) {
        super(openScreenEvent, id);
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Calling the overridden getContext here would recurse into initContext, so the
            // framework context is read directly.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this screen get a context that also resolves this fragment's
        // component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Lazy creation with double-checked locking: the lock is taken only while the field is
        // still null, and the volatile write publishes the single instance to every thread.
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
        // If a wrapper already exists, the activity it resolves to must be the one passed in, or
        // checkState throws.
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
        // The Context overload enables saved state handles before running the same context setup
        // and injection steps.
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

        // With needsContextFix set, this path hands back the first wrapper even after the
        // framework context is gone.
        initContext();
        return contextWrapper;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built on top of the framework default, then
        // SavedStateExtrasFactory wraps it with this fragment and its arguments.
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }

    protected void inject() {
        if (!injected) {
            // Raised before injecting, so an injection that throws is not attempted again.
            injected = true;
            OcrHistoryFragmentInjector injector = (OcrHistoryFragmentInjector) generatedComponent();
            // Throws ClassCastException if the concrete class is not OcrHistoryFragment.
            OcrHistoryFragment unsafeCasted = (OcrHistoryFragment) UnsafeCasts.unsafeCast(this);
            injector.injectOcrHistoryFragment(unsafeCasted);
        }
    }
}
