package com.peldatec.scanandtranslate.ui.splash;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.l0_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import gf.b_2;
import gf.d_2;

/**
 * Shared base for the splash activities. It builds the component lazily and injects dependencies
 * once.
 */
abstract class HiltComponentActivity extends AppCompatActivity implements b_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * The callback registered here calls inject(). A subclass override of inject() runs instead of
   * this class's version.
   */
  HiltComponentActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    s(new b.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking: volatile makes a fully built manager visible to other threads, and
   * createComponentManager runs at most once per instance.
   */
  public final ActivityComponentManager getComponentManager() {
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object d() {
    // The returned object is cast to the injector interfaces, so it must implement whichever one
    // inject() expects.
    return getComponentManager().generatedComponent();
  }

  @Override
  public l0_2.b_2 u() {
    return ef.a_2.a(this, super.u());
  }

  /**
   * Injects the splash dependencies once, when the context becomes available.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SplashActivityInjector) d()).inject((SplashBaseActivity) d_2.a(this));
    }
  }
}
