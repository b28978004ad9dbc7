package app.base;

import com.peldatec.scanandtranslate.ui.main.MainActivityComponent;
import com.peldatec.scanandtranslate.ui.splash.ExternalImportSplashInjector;
import com.peldatec.scanandtranslate.ui.splash.SplashActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity component (Hilt's ActivityC): the injectors the activities' Hilt bases cast
 * to, the view model factory entry point and the fragment component builder.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    MainActivityComponent, SplashActivityInjector, ExternalImportSplashInjector {
}
