/*
 * Injects dependencies into a TranslateActivity and supplies its ViewModels with the injection
 * framework's factory. onCreate calls inject, which gets the activity component from a manager
 * created once through componentManager. It then fills in the subclass's fields before the rest of
 * activity creation runs. The same manager backs generatedComponent for any caller.
 */
package com.peldatec.scanandtranslate.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TranslateActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  // Generated Component holder state.
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The first unlocked null check keeps later calls lock-free. The volatile field plus the
   * repeated check under componentManagerLock guarantee that at most one manager is ever assigned,
   * even under concurrent first calls.
   */
  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply a different manager; it runs only once, on the first
   * componentManager call.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns the framework's activity ViewModel factory, or AppCompat's default when that lookup
    // yields null.
    ViewModelProvider.Factory activityFactory =
        DefaultViewModelFactories.getActivityFactory(this);
    // Fall back to the default factory when none is provided.
    if (activityFactory != null) {
      return activityFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  Hilt_TranslateActivity() {
    super();
  }

  Hilt_TranslateActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Assumes the component implements TranslateActivity_GeneratedInjector and that this instance is
   * a TranslateActivity.
   */
  protected void inject() {
    ((TranslateActivity_GeneratedInjector) generatedComponent()).injectTranslateActivity(UnsafeCasts.<TranslateActivity>unsafeCast(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must precede super.onCreate so dependencies exist before any creation-time code reads them.
    inject();
    super.onCreate(savedInstanceState);
  }
}
