package app.base;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the view model component (Hilt's ViewModelC): HiltViewModelFactory reads the map of view
 * model providers from it.
 */
public abstract class ViewModelComponentBase implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
