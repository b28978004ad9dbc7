package app.base;

import com.peldatec.scanandtranslate.ApplicationClass;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the application component (Hilt's SingletonC). EntryPoints casts the component to these
 * entry points: the retained component builder, the fragment getContext() flag and the
 * application injector.
 */
public abstract class ComponentBase implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  public abstract void inject(ApplicationClass application);
}
