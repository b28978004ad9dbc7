/*
 * Activity base that lazily builds a Hilt ActivityComponentManager, injects dependencies once when
 * the context becomes available, and routes ViewModel creation through Hilt's activity factory.
 * The injection listener is registered in the constructor, so fields are filled during
 * super.onCreate, before subclass onCreate code uses them.
 */
package com.peldatec.scanandtranslate.ui.splash;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully built manager, while
   * the lock ensures only one is created.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  HiltComponentActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory in Hilt's, so activity-scoped ViewModels can be built by Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the splash dependencies once, when the context becomes available.
   */
  protected void inject() {
    // The flag makes repeated calls no-ops, and a subclass overriding inject replaces this
    // injection rather than adding to it.
    if (!injected) {
      injected = true;
      ((SplashActivityInjector) generatedComponent()).inject((SplashBaseActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
