/*
 * Hilt base for a bottom sheet fragment: it creates a component manager lazily, wraps the
 * fragment's context so it reaches that component, and injects the fields on the first attach.
 * Either onAttach overload runs ensureContextWrapper and then inject. inject reaches
 * generatedComponent through getComponentManager. getContext hands out the same wrapper once the
 * fragment is attached.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AttemptsBottomSheetFragment: creates the fragment component lazily, wraps the
 * context and injects the fields once on the first attach.
 */
public abstract class AttemptsBottomSheetHiltBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * The field is volatile and creation is locked on componentLock, so the double check in
     * getComponentManager builds one manager even if threads race.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * The wrapper is built only once, so a later attach keeps the first one; onAttach(Activity)
     * checks that case.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater's context is wrapped too, so views it inflates use a context tied to this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a second attach, such as both onAttach overloads
            // running, does not inject again.
            injected = true;
            ((AttemptsBottomSheetInjector) generatedComponent()).injectAttemptsBottomSheetFragment(UnsafeCasts.<AttemptsBottomSheetFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a retained fragment were attached to a new activity it would keep the old wrapper, so
        // this check fails instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Once detached, this returns null like a plain fragment unless the fix is disabled, in
        // which case the earlier wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
    }
}
