/*
 * Base for OcrActivity that creates its Hilt activity component lazily and fills the subclass's
 * injected fields before the superclass onCreate runs. componentManager() builds one
 * ActivityComponentManager per instance, and both generatedComponent() and inject() go through it.
 */
package com.peldatec.scanandtranslate.activities.ocr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OcrActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked read in componentManager() sees a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    Hilt_OcrActivity() {
        super();
    }

    Hilt_OcrActivity(int contentLayoutId) {
        super(contentLayoutId);
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected final ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists, and the inner check prevents
        // a second manager from being built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory activityModelFactory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the inherited factory when Hilt supplies none for this activity.
        if (activityModelFactory != null) {
            return activityModelFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection must come before super.onCreate, which may restore fragments that expect the
        // fields to be set.
        inject();
        super.onCreate(bundle);
    }

    protected void inject() {
        ((OcrActivity_GeneratedInjector) this.generatedComponent()).injectOcrActivity(UnsafeCasts.<OcrActivity>unsafeCast(this));
    }
}
