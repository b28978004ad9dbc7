package com.peldatec.scanandtranslate.ui.translate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0_2;

import app.analytics.OpenScreenEvent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.navigation.NavigationFragment;

import gf.b_2;
import gf.c_2;
import gf.d_2;

/**
 * Fragment base that wraps its context for Hilt and injects dependencies once.
 */
public abstract class TranslateFragmentHiltBase extends NavigationFragment implements b_2 {
  private ContextWrapper contextWrapper;
  private boolean hiltReady;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  TranslateFragmentHiltBase(OpenScreenEvent screenEvent, int contentLayoutId) {
    super(screenEvent, contentLayoutId);
  }

  /**
   * The wrapper is created once and kept. hiltReady is cached from the first super.u() seen.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.u(), this);
      hiltReady = bf.a_2.a(super.u());
    }
  }

  @Override
  public LayoutInflater B0(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.B0(savedInstanceState), this));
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
  public final Object d() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void o0(Activity activity) {
    super.o0(activity);
    // The condition holds only if no wrapper exists yet or the existing wrapper belongs to this
    // same activity.
    final ContextWrapper contextWrapper = this.contextWrapper;
    c_2.c(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    // Both this path and p0 call inject(), and the injected flag limits injection to the first
    // call.
    inject();
  }

  @Override
  public void p0(Context context) {
    super.p0(context);
    initializeContext();
    inject();
  }

  @Override
  public Context u() {
    // Returns null before any context was seen, unless hiltReady was already set. Otherwise the
    // same wrapper is always returned.
    if (super.u() == null && !hiltReady) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public l0_2.b_2 v() {
    return ef.a_2.b(this, super.v());
  }

  /**
   * Injects the fragment's dependencies once.
   */
  protected void inject() {
    // Runs once per fragment instance, even if both attach paths fire.
    if (!injected) {
      injected = true;
      ((TranslateFragmentInjector) d()).inject((TranslateFragment) d_2.a(this));
    }
  }
}
