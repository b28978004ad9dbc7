/*
 * Builds the application's dependency component through a supplier that hands it the application
 * context, and injects ApplicationClass's fields at the start of onCreate. componentManager holds
 * the component, which ApplicationComponentManager creates on the first generatedComponent() call
 * and keeps. hiltInternalInject uses that component once, guarded by the injected flag.
 */
package com.peldatec.scanandtranslate;

import android.app.Application;

import app.base.ComponentBase;
import app.base.DaggerAppComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ApplicationClass: creates the application component on first use and injects the
 * application's fields in onCreate, before any activity is created.
 */
public abstract class Hilt_ApplicationClass extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so that a second call, for example from a subclass, does not inject
   * the fields again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ApplicationClass.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so the injected singletons already exist when the rest
    // of startup and the first activity run.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((ComponentBase) generatedComponent()).inject(UnsafeCasts.<ApplicationClass>unsafeCast(this));
    }
  }
}
