/*
 * Injects dependencies into a CropActivity and gives its ViewModels a factory from the
 * dependency-injection framework. On onCreate, inject fetches the activity component through
 * componentManager, which creates the ActivityComponentManager once and keeps it for the
 * activity's lifetime, and then populates the subclass's fields. generatedComponent and inject
 * share that single manager.
 */
package com.peldatec.scanandtranslate.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CropActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  // Generated Component holder state.
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking: the volatile field lets other threads see a fully built manager, and
   * the second null check inside the lock stops two racing threads from each creating one.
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
   * Overridable hook; componentManager calls it only on first access.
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
    ViewModelProvider.Factory activityFactory =
        DefaultViewModelFactories.getActivityFactory(this);
    // Fall back to the default factory when none is provided.
    if (activityFactory != null) {
      return activityFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  Hilt_CropActivity() {
    super();
  }

  Hilt_CropActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The casts rely on the component implementing CropActivity_GeneratedInjector and on this object
   * being a CropActivity subclass instance.
   */
  protected void inject() {
    ((CropActivity_GeneratedInjector) generatedComponent()).injectCropActivity(UnsafeCasts.<CropActivity>unsafeCast(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected fields are already set when AppCompat's
    // creation logic and the subclass's post-super code run.
    inject();
    super.onCreate(savedInstanceState);
  }
}
