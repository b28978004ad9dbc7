/*
 * Declares the Dagger/Hilt component tree: a singleton application component with
 * activity-retained, activity, fragment, view, view-with-fragment and service subcomponents below
 * it. Each builder module names one subcomponent and binds its Builder to Hilt's builder
 * interface, so the parent component can create that child. The modules list on each component
 * decides which bindings are available at that level. Children can also use their parents'
 * bindings. The injector interfaces a component implements decide which activities, fragments and
 * application class it can inject.
 */
package com.peldatec.scanandtranslate;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.peldatec.languageslist.database.Database;
import com.peldatec.scanandtranslate.activities.EditorActivity_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.Help_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.MainActivity_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.PhotoDetailsActivity_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.SplashActivity_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerActivity_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel_HiltModule;
import com.peldatec.scanandtranslate.activities.ccpa.CcpaActivity_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.ccpa.CcpaViewModel_HiltModule;
import com.peldatec.scanandtranslate.activities.ocr.OcrActivity_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel_HiltModule;
import com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragment_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel_HiltModule;
import com.peldatec.scanandtranslate.activities.translate.TranslateActivity_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesFragment_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesViewModel_HiltModule;
import com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateFragment_GeneratedInjector;
import com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel_HiltModule;
import com.peldatec.scanandtranslate.alertutils.AlertUtils;
import com.peldatec.scanandtranslate.di.ActivityContextModule;
import com.peldatec.scanandtranslate.di.AllLanguagesListModule;
import com.peldatec.scanandtranslate.di.LanguagesListAdapterModule;
import com.peldatec.scanandtranslate.di.OcrCoroutinesToInterfaceCallbackModule;
import com.peldatec.scanandtranslate.di.OfflineTranslationsAdapterModule;
import com.peldatec.scanandtranslate.di.RetrofitModule;
import com.peldatec.scanandtranslate.fragments.CameraFragment_GeneratedInjector;
import com.peldatec.scanandtranslate.fragments.ScansFragment_GeneratedInjector;
import com.peldatec.scanandtranslate.fragments.SettingsFragment_GeneratedInjector;
import com.peldatec.scanandtranslate.fragments.TextsFragment_GeneratedInjector;
import com.peldatec.scanandtranslate.utils.language.di.LingvanexTranslateHandlerModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class ApplicationClass_HiltComponents {
  /**
   * A container for nested types only, so it is never instantiated.
   */
  private ApplicationClass_HiltComponents() {}

  /**
   * Installed in ApplicationC, which makes ServiceC a direct child of the application component.
   */
  @Module(
      subcomponents = ApplicationClass_HiltComponents.ServiceC.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  interface ServiceCBuilderModule {
    // Lets Hilt's service manager ask for the generic ServiceComponentBuilder and receive
    // ServiceC's builder.
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ApplicationC, which makes ActivityRetainedC the application component's child.
   * Activity components then hang below it.
   */
  @Module(
      subcomponents = ApplicationClass_HiltComponents.ActivityRetainedC.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in FragmentC, so components for views inside fragments are created from a fragment
   * component and can use its bindings.
   */
  @Module(
      subcomponents = ApplicationClass_HiltComponents.ViewWithFragmentC.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component is a child of an activity component.
   */
  @Module(
      subcomponents = ApplicationClass_HiltComponents.FragmentC.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC can use activity-level bindings such as the activity context.
   */
  @Module(
      subcomponents = ApplicationClass_HiltComponents.ViewC.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so activity components sit below the retained component and
   * can use its ViewModel bindings.
   */
  @Module(
      subcomponents = ApplicationClass_HiltComponents.ActivityC.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          Database.class,
          LingvanexTranslateHandlerModule.class,
          RetrofitModule.class
      }
  )
  @Singleton
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class ApplicationC implements ApplicationClass_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Installed here, the ViewModel modules are shared by all activities and fragments below. Any
   * activity component, and fragment component under it, can build those ViewModels.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          CcpaViewModel_HiltModule.class,
          LanguagesViewModel_HiltModule.class,
          OcrFragmentViewModel_HiltModule.class,
          SubscriptionBannerViewModel_HiltModule.class,
          TranslateActivityViewModel_HiltModule.class,
          TranslateViewModel_HiltModule.class
      }
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Adds only AllLanguagesListModule. Its bindings are visible to this view component and not to
   * activities or fragments above it.
   */
  @Subcomponent(
      modules = AllLanguagesListModule.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Adds no modules of its own, so it can use only what FragmentC and the components above it
   * provide.
   */
  @Subcomponent
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Injects the seven listed fragments. OfflineTranslationsAdapterModule adds a fragment-level
   * binding, and the two ViewModel factory modules supply the default factory fragments use to
   * create ViewModels. Through ViewWithFragmentComponentBuilderEntryPoint, a view inside a
   * fragment can get a child component built from this one.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          OfflineTranslationsAdapterModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class FragmentC implements OcrFragment_GeneratedInjector,
      LanguagesFragment_GeneratedInjector,
      TranslateFragment_GeneratedInjector,
      CameraFragment_GeneratedInjector,
      ScansFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      TextsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A child of ApplicationC only, with no modules of its own, so services can use application
   * bindings but none from activity or fragment levels.
   */
  @Subcomponent
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Injects the nine listed activities. Its modules provide activity-scoped bindings such as the
   * activity context, alert dialogs, the languages list adapter and the OCR callback. Including
   * FragmentCBuilderModule and ViewCBuilderModule makes fragment and view components children of
   * this one. The entry-point interfaces let Hilt reach their builders.
   */
  @Subcomponent(
      modules = {
          ActivityContextModule.class,
          AlertUtils.AlertDialogModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          LanguagesListAdapterModule.class,
          OcrCoroutinesToInterfaceCallbackModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class ActivityC implements EditorActivity_GeneratedInjector,
      Help_GeneratedInjector,
      MainActivity_GeneratedInjector,
      PhotoDetailsActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SubscriptionBannerActivity_GeneratedInjector,
      CcpaActivity_GeneratedInjector,
      OcrActivity_GeneratedInjector,
      TranslateActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }
}
