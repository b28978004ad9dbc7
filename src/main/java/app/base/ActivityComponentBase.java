package app.base;

import com.peldatec.scanandtranslate.ui.main.MainActivityComponent;
import com.peldatec.scanandtranslate.ui.splash.ExternalImportSplashInjector;
import com.peldatec.scanandtranslate.ui.splash.SplashActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * Base of the activity component (Hilt's ActivityC): the injectors the activities' Hilt bases cast
 * to, the view model factory entry point and the fragment component builder.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    MainActivityComponent, SplashActivityInjector, ExternalImportSplashInjector {

  public abstract Set<String> getViewModelKeys();

  public abstract ViewModelComponentBuilder viewModelComponentBuilder();
}
