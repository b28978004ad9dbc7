/*
 * Fragment base that gives TranslateFragment Hilt support. It wraps the host context and layout
 * inflater so lookups go through this fragment's component, builds that component lazily and
 * injects fields once on attach. ViewModel creation goes through Hilt's fragment factory, wrapped
 * by SavedStateExtrasFactory. The context wrapper is built on the first attach and reused, so
 * attaching to a different activity is rejected.
 */
package com.peldatec.scanandtranslate.ui.translate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.analytics.OpenScreenEvent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.navigation.NavigationFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class TranslateFragmentHiltBase extends NavigationFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;
  /**
   * Cached result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext
   * keeps returning the wrapper after the host context is gone.
   */
  private boolean hiltReady;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  TranslateFragmentHiltBase(OpenScreenEvent screenEvent, int contentLayoutId) {
    super(screenEvent, contentLayoutId);
  }

  /**
   * The wrapper is created once and kept. hiltReady is cached from the first super.getContext() seen.
   */
  private void initializeContext() {
    // hiltReady starts false, so getContext only reaches this with a null super context once the
    // wrapper already exists; the wrapper is therefore always built from a non-null context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps a new inflater context tied to this fragment, separate from the cached
    // wrapper that getContext returns.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Returns a new component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // After the first attach, the wrapper must belong to this same activity; a different one fails
    // with IllegalStateException, as it would for a retained fragment.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
        // SavedStateHandle support must be enabled before the lifecycle leaves its initial state,
        // which still holds during attach.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
    // super.onAttach(Context) can also reach the Activity overload, and the guards in
    // initializeContext and inject make the repeated calls harmless.
    initializeContext();
    inject();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hiltReady) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
  }

  /**
   * Injects the fragment's dependencies once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TranslateFragmentInjector) generatedComponent()).inject((TranslateFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
