/*
 * Builds and holds the app's object graph: an application-wide component lazily creates shared
 * objects such as the Retrofit APIs, the language database, and the billing and ads repositories,
 * and its nested activity, fragment, view and service components hand those objects to activities,
 * fragments and ViewModel factories. A caller sets the ApplicationContextModule on Builder and
 * calls build. Activity components then come from retainedComponentBuilder, fragment components
 * come from an activity component, and each inject method fills an instance's fields. Scoped
 * objects sit in volatile fields that start as a MemoizedSentinel and are replaced once under
 * double-checked locking, while unscoped getters build a new object on every call. Two
 * SwitchingProvider classes map integer ids to lazy lookups.
 */
package com.peldatec.scanandtranslate;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldatec.languageslist.database.AppDatabase;
import com.peldatec.languageslist.database.Database;
import com.peldatec.languageslist.database.DatabaseUtils;
import com.peldatec.languageslist.database.Database_ProvideYourDaoFactory;
import com.peldatec.languageslist.database.Database_ProvideYourDatabaseFactory;
import com.peldatec.languageslist.database.LanguageInfoDAO;
import com.peldatec.scanandtranslate.activities.EditorActivity;
import com.peldatec.scanandtranslate.activities.EditorActivity_MembersInjector;
import com.peldatec.scanandtranslate.activities.Help;
import com.peldatec.scanandtranslate.activities.Help_MembersInjector;
import com.peldatec.scanandtranslate.activities.MainActivity;
import com.peldatec.scanandtranslate.activities.MainActivity_MembersInjector;
import com.peldatec.scanandtranslate.activities.PhotoDetailsActivity;
import com.peldatec.scanandtranslate.activities.PhotoDetailsActivity_MembersInjector;
import com.peldatec.scanandtranslate.activities.SplashActivity;
import com.peldatec.scanandtranslate.activities.SplashActivity_MembersInjector;
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerActivity;
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerActivity_MembersInjector;
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel_AssistedFactory;
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel_AssistedFactory_Factory;
import com.peldatec.scanandtranslate.activities.ccpa.CcpaActivity;
import com.peldatec.scanandtranslate.activities.ccpa.CcpaActivity_MembersInjector;
import com.peldatec.scanandtranslate.activities.ccpa.CcpaViewModel_AssistedFactory;
import com.peldatec.scanandtranslate.activities.ccpa.CcpaViewModel_AssistedFactory_Factory;
import com.peldatec.scanandtranslate.activities.ocr.OcrActivity;
import com.peldatec.scanandtranslate.activities.ocr.OcrActivity_MembersInjector;
import com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragment;
import com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel_AssistedFactory;
import com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel_AssistedFactory_Factory;
import com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragment_MembersInjector;
import com.peldatec.scanandtranslate.activities.translate.TranslateActivity;
import com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel_AssistedFactory;
import com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel_AssistedFactory_Factory;
import com.peldatec.scanandtranslate.activities.translate.TranslateActivity_MembersInjector;
import com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesFragment;
import com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesFragment_MembersInjector;
import com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesViewModel_AssistedFactory;
import com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesViewModel_AssistedFactory_Factory;
import com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateFragment;
import com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateFragment_MembersInjector;
import com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel_AssistedFactory;
import com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel_AssistedFactory_Factory;
import com.peldatec.scanandtranslate.adapters.OfflineTranslationsAdapter;
import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.ads.cache.AdsSharedPreferences;
import com.peldatec.scanandtranslate.ads.gdpr.GdprAlert;
import com.peldatec.scanandtranslate.ads.zonetype.AdsZoneTypeRepository;
import com.peldatec.scanandtranslate.ads.zonetype.backend.CcpaRequestHandler;
import com.peldatec.scanandtranslate.ads.zonetype.backend.api.UserAdsZoneTypeApi;
import com.peldatec.scanandtranslate.alertutils.AlertUtils_AlertDialogModule_ProvideLifecycleFactory;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.alertutils.TranslateFullscreenDialog;
import com.peldatec.scanandtranslate.attempts.AttemptsRepository;
import com.peldatec.scanandtranslate.attempts.backend.AttemptsRequestsHandler;
import com.peldatec.scanandtranslate.attempts.backend.api.AttemptsApi;
import com.peldatec.scanandtranslate.attempts.cache.AttemptsCache;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.billing.backend.BillingRequestsHandler;
import com.peldatec.scanandtranslate.billing.backend.api.BillingApi;
import com.peldatec.scanandtranslate.billing.cache.BillingCacheClient;
import com.peldatec.scanandtranslate.billing.client.GoogleBillingClient;
import com.peldatec.scanandtranslate.billing.security.HmacEncoder;
import com.peldatec.scanandtranslate.di.ActivityContextModule_ProvideContextFactory;
import com.peldatec.scanandtranslate.di.OfflineTranslationsAdapterModule_ProvideOfflineTranslationsAdapterFactory;
import com.peldatec.scanandtranslate.di.RetrofitModule;
import com.peldatec.scanandtranslate.di.RetrofitModule_ProvideAttemptsApiFactory;
import com.peldatec.scanandtranslate.di.RetrofitModule_ProvideBillingApiFactory;
import com.peldatec.scanandtranslate.di.RetrofitModule_ProvideClientFactory;
import com.peldatec.scanandtranslate.di.RetrofitModule_ProvideGoogleTranslateApiFactory;
import com.peldatec.scanandtranslate.di.RetrofitModule_ProvideGsonBuilderFactory;
import com.peldatec.scanandtranslate.di.RetrofitModule_ProvideJniApiFactory;
import com.peldatec.scanandtranslate.di.RetrofitModule_ProvideLingvanexApiFactory;
import com.peldatec.scanandtranslate.di.RetrofitModule_ProvideRetrofitFactory;
import com.peldatec.scanandtranslate.di.RetrofitModule_ProvideUserAdsZoneTypeFactory;
import com.peldatec.scanandtranslate.fragments.CameraFragment;
import com.peldatec.scanandtranslate.fragments.CameraFragment_MembersInjector;
import com.peldatec.scanandtranslate.fragments.ScansFragment;
import com.peldatec.scanandtranslate.fragments.ScansFragment_MembersInjector;
import com.peldatec.scanandtranslate.fragments.SettingsFragment;
import com.peldatec.scanandtranslate.fragments.SettingsFragment_MembersInjector;
import com.peldatec.scanandtranslate.fragments.TextsFragment;
import com.peldatec.scanandtranslate.fragments.TextsFragment_MembersInjector;
import com.peldatec.scanandtranslate.lastused.LastUsedCache;
import com.peldatec.scanandtranslate.network.NetworkConnexionManager;
import com.peldatec.scanandtranslate.network.ResponseHandler;
import com.peldatec.scanandtranslate.signin.SignInCache;
import com.peldatec.scanandtranslate.signin.SignInHandler;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.utils.EventUtils;
import com.peldatec.scanandtranslate.utils.TextToSpeechHelper;
import com.peldatec.scanandtranslate.utils.language.LanguagesRepository;
import com.peldatec.scanandtranslate.utils.language.di.LingvanexTranslateHandlerModule;
import com.peldatec.scanandtranslate.utils.language.di.LingvanexTranslateHandlerModule_ProvideLingvanexTranslateHandlerFactory;
import com.peldatec.scanandtranslate.utils.language.ocr.OcrHandler;
import com.peldatec.scanandtranslate.utils.language.ocr.firebase.OfflineFirebaseOcrHandler;
import com.peldatec.scanandtranslate.utils.language.ocr.firebase.OnlineFirebaseOcrHandler;
import com.peldatec.scanandtranslate.utils.language.translate.TranslateHandler;
import com.peldatec.scanandtranslate.utils.language.translate.firebase.FirebaseTranslateHandler;
import com.peldatec.scanandtranslate.utils.language.translate.google.GoogleCloudTranslateApi;
import com.peldatec.scanandtranslate.utils.language.translate.google.GoogleCloudTranslateHandler;
import com.peldatec.scanandtranslate.utils.language.translate.jni.JniTranslateApi;
import com.peldatec.scanandtranslate.utils.language.translate.jni.JniTranslateHandler;
import com.peldatec.scanandtranslate.utils.language.translate.lingvanex.LingvanexApi;
import com.peldatec.scanandtranslate.utils.language.translate.lingvanex.LingvanexTranslateHandler;
import com.peldatec.scanandtranslate.utils.ocr.OcrRepository;
import com.peldatec.scanandtranslate.utils.translate.TranslateRepository;
import com.google.gson.Gson;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Root component for the whole process. The only constructor is private, so instances come only
 * from Builder.build, and inner classes reach the app-wide getters through
 * DaggerApplicationClass_HiltComponents_ApplicationC.this.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationClass_HiltComponents_ApplicationC extends ApplicationClass_HiltComponents.ApplicationC {
  // Supplies the application Context to most app-level objects and the Application to the
  // ViewModel factories. It is set once by the constructor and never replaced.
  private final ApplicationContextModule applicationContextModule;

  // Stays null until first requested, then holds a SwitchingProvider with id 2. It is handed to
  // ViewModel factories so they fetch the single EventUtils only when they call get.
  private volatile Provider<EventUtils> eventUtilsProvider;

  // Lazily holds the SwitchingProvider with id 0, whose get returns the one AllLanguagesList of
  // this component.
  private volatile Provider<AllLanguagesList> allLanguagesListProvider;

  // Lazily holds the SwitchingProvider with id 1, whose get returns the one BillingRepository
  // shared by every activity.
  private volatile Provider<BillingRepository> billingRepositoryProvider;

  // Each Object field of this kind holds either the MemoizedSentinel placed at construction or the
  // single instance once created. That sentinel object is also the lock for its own field's first
  // creation, so different fields initialize under different locks and never block one another.
  private volatile Object gson = new MemoizedSentinel();

  private volatile Object httpLoggingInterceptor = new MemoizedSentinel();

  // Holds an OkHttpClient.Builder rather than a built client. The one builder is passed into the
  // Retrofit builder that every API here is created from.
  private volatile Object okHttpClientBuilder = new MemoizedSentinel();

  // One Retrofit.Builder shared by all six API getters: billing, user ads zone type, attempts,
  // Lingvanex, JNI and Google Cloud translate.
  private volatile Object retrofitBuilder = new MemoizedSentinel();

  private volatile Object billingApi = new MemoizedSentinel();

  private volatile Object googleBillingClient = new MemoizedSentinel();

  private volatile Object networkConnexionManager = new MemoizedSentinel();

  private volatile Object eventUtils = new MemoizedSentinel();

  private volatile Object billingRepository = new MemoizedSentinel();

  private volatile Object userAdsZoneTypeApi = new MemoizedSentinel();

  private volatile Object adsZoneTypeRepository = new MemoizedSentinel();

  // The single database instance. languageInfoDAO is taken from it, so both live as long as this
  // component.
  private volatile Object appDatabase = new MemoizedSentinel();

  private volatile Object languageInfoDAO = new MemoizedSentinel();

  private volatile Object lastUsedCache = new MemoizedSentinel();

  private volatile Object allLanguagesList = new MemoizedSentinel();

  private volatile Object lingvanexApi = new MemoizedSentinel();

  private volatile Object lingvanexTranslateHandler = new MemoizedSentinel();

  private volatile Object jniTranslateApi = new MemoizedSentinel();

  private volatile Object googleCloudTranslateApi = new MemoizedSentinel();

  private volatile Object attemptsApi = new MemoizedSentinel();

  // Only stores the module. Nothing else is created until a getter or inject method first asks for
  // it.
  private DaggerApplicationClass_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  // Starting point for construction. The returned Builder must receive an ApplicationContextModule
  // before build succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // The body is empty, so calling it sets nothing on the application object.
  @Override
  public void injectApplicationClass(ApplicationClass applicationClass) {
  }

  // Returns a fresh builder on each call. Each build gives a separate ActivityRetainedCImpl, and
  // each of those hands out its own activity components.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  // Returns a fresh builder that requires a non-null Service before build.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  // Unscoped: each call wraps the application context in a new AdsSharedPreferences. The
  // AdsZoneTypeRepository and every activity's AdsRepository therefore each hold a different
  // instance over the same context.
  private AdsSharedPreferences getAdsSharedPreferences() {
    return new AdsSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Returns the one AllLanguagesList. The first caller sees the sentinel, locks on it and re-reads
  // the field. If the field still holds the sentinel, the caller builds the list from a fresh
  // DatabaseUtils and the shared LastUsedCache and stores it. Later calls see the stored list and
  // return it without locking.
  private AllLanguagesList getAllLanguagesList() {
    Object local = allLanguagesList;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        // Another thread may have finished creation while this one waited for the lock, so the
        // field is read again. Without this second read, two lists could be built.
        local = allLanguagesList;
        if (local instanceof MemoizedSentinel) {
          local = new AllLanguagesList(getDatabaseUtils(), getLastUsedCache());
          // DoubleCheck.reentrantCheck returns local when the field still holds the sentinel or
          // the same object. If building the dependencies re-entered this getter and already
          // stored a different instance, it throws IllegalStateException instead of keeping two
          // copies.
          allLanguagesList = DoubleCheck.reentrantCheck(allLanguagesList, local);
        }
      }
    }
    return (AllLanguagesList) local;
  }

  // Created without a lock, so two racing threads may each build a SwitchingProvider. Both hold
  // only id 0 and both delegate to getAllLanguagesList, so either one yields the same list.
  private Provider<AllLanguagesList> getAllLanguagesListProvider() {
    Provider<AllLanguagesList> local = allLanguagesListProvider;
    if (local == null) {
      local = new SwitchingProvider<>(0);
      allLanguagesListProvider = (Provider<AllLanguagesList>) local;
    }
    return (Provider<AllLanguagesList>) local;
  }

  // Built from the application context, not an activity context, so the database is not tied to
  // any activity's lifetime.
  private AppDatabase getAppDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          local = Database_ProvideYourDatabaseFactory.provideYourDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    return (AppDatabase) local;
  }

  // The first call of any API getter forces the shared chain in this order: Gson, logging
  // interceptor, OkHttp builder, Retrofit builder. The attempts API is then made from that
  // builder.
  private AttemptsApi getAttemptsApi() {
    Object local = attemptsApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = attemptsApi;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideAttemptsApiFactory.provideAttemptsApi(getRetrofitBuilder());
          attemptsApi = DoubleCheck.reentrantCheck(attemptsApi, local);
        }
      }
    }
    return (AttemptsApi) local;
  }

  // Unscoped: every AttemptsRepository gets its own AttemptsCache over the application context.
  private AttemptsCache getAttemptsCache() {
    return new AttemptsCache(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Same lazy pattern. The billing API is built once from the shared Retrofit builder and reused
  // by every BillingRequestsHandler.
  private BillingApi getBillingApi() {
    Object local = billingApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = billingApi;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideBillingApiFactory.provideBillingApi(getRetrofitBuilder());
          billingApi = DoubleCheck.reentrantCheck(billingApi, local);
        }
      }
    }
    return (BillingApi) local;
  }

  // Unscoped. BillingRepository and GoogleBillingClient each receive a separate BillingCacheClient
  // over the same application context.
  private BillingCacheClient getBillingCacheClient() {
    return new BillingCacheClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // App-wide BillingRepository that every activity, fragment and ViewModel factory receives.
  // Arguments are evaluated left to right, so the first call creates the request handler (and
  // through it the HmacEncoder and billing API), then the GoogleBillingClient,
  // NetworkConnexionManager and EventUtils singletons if they do not exist yet. The cache client
  // and sign-in cache are fresh instances.
  private BillingRepository getBillingRepository() {
    Object local = billingRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = billingRepository;
        if (local instanceof MemoizedSentinel) {
          local = new BillingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getBillingRequestsHandler(), getGoogleBillingClient(), getBillingCacheClient(), getSignInCache(), getNetworkConnexionManager(), getEventUtils());
          billingRepository = DoubleCheck.reentrantCheck(billingRepository, local);
        }
      }
    }
    return (BillingRepository) local;
  }

  // Provider with id 1 in this component's SwitchingProvider. Passing it instead of the repository
  // lets a factory defer creating the repository until it needs it.
  private Provider<BillingRepository> getBillingRepositoryProvider() {
    Provider<BillingRepository> local = billingRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(1);
      billingRepositoryProvider = (Provider<BillingRepository>) local;
    }
    return (Provider<BillingRepository>) local;
  }

  // Unscoped. Each handler gets its own ResponseHandler and HmacEncoder but shares the single
  // billing API.
  private BillingRequestsHandler getBillingRequestsHandler() {
    return new BillingRequestsHandler(new ResponseHandler(), getHmacEncoder(), getBillingApi());
  }

  // Unscoped handler over the shared user ads zone type API. It is only built once in practice,
  // because its one caller, getAdsZoneTypeRepository, is scoped.
  private CcpaRequestHandler getCcpaRequestHandler() {
    return new CcpaRequestHandler(getUserAdsZoneTypeApi(), new ResponseHandler());
  }

  // Each call makes a new DatabaseUtils over the single DAO and the application context. Only
  // getAllLanguagesList uses it, and only once.
  private DatabaseUtils getDatabaseUtils() {
    return new DatabaseUtils(getLanguageInfoDAO(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // EventUtils has no dependencies. It is scoped here so analytics calls from every activity,
  // fragment and ViewModel go through one instance.
  private EventUtils getEventUtils() {
    Object local = eventUtils;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventUtils;
        if (local instanceof MemoizedSentinel) {
          local = new EventUtils();
          eventUtils = DoubleCheck.reentrantCheck(eventUtils, local);
        }
      }
    }
    return (EventUtils) local;
  }

  // Provider with id 2. It returns the same EventUtils as getEventUtils.
  private Provider<EventUtils> getEventUtilsProvider() {
    Provider<EventUtils> local = eventUtilsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(2);
      eventUtilsProvider = (Provider<EventUtils>) local;
    }
    return (Provider<EventUtils>) local;
  }

  // Scoped billing client built with the application context, its own cache client and sign-in
  // cache, a new ResponseHandler and a new HmacEncoder. Only BillingRepository receives it.
  private GoogleBillingClient getGoogleBillingClient() {
    Object local = googleBillingClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = googleBillingClient;
        if (local instanceof MemoizedSentinel) {
          local = new GoogleBillingClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getBillingCacheClient(), getSignInCache(), new ResponseHandler(), getHmacEncoder());
          googleBillingClient = DoubleCheck.reentrantCheck(googleBillingClient, local);
        }
      }
    }
    return (GoogleBillingClient) local;
  }

  // Google Cloud translate API from the shared Retrofit builder. Every activity's
  // GoogleCloudTranslateHandler shares it.
  private GoogleCloudTranslateApi getGoogleCloudTranslateApi() {
    Object local = googleCloudTranslateApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = googleCloudTranslateApi;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideGoogleTranslateApiFactory.provideGoogleTranslateApi(getRetrofitBuilder());
          googleCloudTranslateApi = DoubleCheck.reentrantCheck(googleCloudTranslateApi, local);
        }
      }
    }
    return (GoogleCloudTranslateApi) local;
  }

  // Created first in the Retrofit chain. The value returned by provideGsonBuilder is stored as is
  // and cast to Gson.
  private Gson getGson() {
    Object local = gson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = gson;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideGsonBuilderFactory.provideGsonBuilder();
          gson = DoubleCheck.reentrantCheck(gson, local);
        }
      }
    }
    return (Gson) local;
  }

  // Unscoped. Billing handlers, the billing client and attempts handlers each get their own
  // HmacEncoder over the application context.
  private HmacEncoder getHmacEncoder() {
    return new HmacEncoder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Obtained directly from RetrofitModule.INSTANCE rather than through a factory class. It is kept
  // once and fed into the OkHttp builder.
  private HttpLoggingInterceptor getHttpLoggingInterceptor() {
    Object local = httpLoggingInterceptor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = httpLoggingInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule.INSTANCE.provideLoggingInterceptor();
          httpLoggingInterceptor = DoubleCheck.reentrantCheck(httpLoggingInterceptor, local);
        }
      }
    }
    return (HttpLoggingInterceptor) local;
  }

  // JNI translate API from the shared Retrofit builder. Each activity's JniTranslateHandler uses
  // this one instance.
  private JniTranslateApi getJniTranslateApi() {
    Object local = jniTranslateApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = jniTranslateApi;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideJniApiFactory.provideJniApi(getRetrofitBuilder());
          jniTranslateApi = DoubleCheck.reentrantCheck(jniTranslateApi, local);
        }
      }
    }
    return (JniTranslateApi) local;
  }

  // Requesting the DAO first builds the database if needed, so calling this getter is enough to
  // open it.
  private LanguageInfoDAO getLanguageInfoDAO() {
    Object local = languageInfoDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = languageInfoDAO;
        if (local instanceof MemoizedSentinel) {
          local = Database_ProvideYourDaoFactory.provideYourDao(getAppDatabase());
          languageInfoDAO = DoubleCheck.reentrantCheck(languageInfoDAO, local);
        }
      }
    }
    return (LanguageInfoDAO) local;
  }

  // Single cache over the application context. AllLanguagesList receives it, so the last-used
  // state is shared app-wide.
  private LastUsedCache getLastUsedCache() {
    Object local = lastUsedCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = lastUsedCache;
        if (local instanceof MemoizedSentinel) {
          local = new LastUsedCache(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          lastUsedCache = DoubleCheck.reentrantCheck(lastUsedCache, local);
        }
      }
    }
    return (LastUsedCache) local;
  }

  // Lingvanex API from the shared Retrofit builder. It is only needed by
  // getLingvanexTranslateHandler.
  private LingvanexApi getLingvanexApi() {
    Object local = lingvanexApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = lingvanexApi;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideLingvanexApiFactory.provideLingvanexApi(getRetrofitBuilder());
          lingvanexApi = DoubleCheck.reentrantCheck(lingvanexApi, local);
        }
      }
    }
    return (LingvanexApi) local;
  }

  // Unlike the JNI and Google Cloud handlers, this one lives at application scope and takes the
  // application context. Every TranslateHandler built in any activity therefore shares it.
  private LingvanexTranslateHandler getLingvanexTranslateHandler() {
    Object local = lingvanexTranslateHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = lingvanexTranslateHandler;
        if (local instanceof MemoizedSentinel) {
          local = LingvanexTranslateHandlerModule_ProvideLingvanexTranslateHandlerFactory.provideLingvanexTranslateHandler(getLingvanexApi(), new ResponseHandler(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          lingvanexTranslateHandler = DoubleCheck.reentrantCheck(lingvanexTranslateHandler, local);
        }
      }
    }
    return (LingvanexTranslateHandler) local;
  }

  // One manager over the application context, shared by BillingRepository and every AdsRepository.
  private NetworkConnexionManager getNetworkConnexionManager() {
    Object local = networkConnexionManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = networkConnexionManager;
        if (local instanceof MemoizedSentinel) {
          local = new NetworkConnexionManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          networkConnexionManager = DoubleCheck.reentrantCheck(networkConnexionManager, local);
        }
      }
    }
    return (NetworkConnexionManager) local;
  }

  // Requires the logging interceptor, so the first call creates it too. The same builder object is
  // then reused for the Retrofit builder.
  private OkHttpClient.Builder getOkHttpClientBuilder() {
    Object local = okHttpClientBuilder;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = okHttpClientBuilder;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideClientFactory.provideClient(getHttpLoggingInterceptor());
          okHttpClientBuilder = DoubleCheck.reentrantCheck(okHttpClientBuilder, local);
        }
      }
    }
    return (OkHttpClient.Builder) local;
  }

  // Needs Gson and the OkHttp builder, both created here on first use. Every API getter passes
  // this same builder to its module method.
  private Retrofit.Builder getRetrofitBuilder() {
    Object local = retrofitBuilder;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofitBuilder;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideRetrofitFactory.provideRetrofit(getGson(), getOkHttpClientBuilder());
          retrofitBuilder = DoubleCheck.reentrantCheck(retrofitBuilder, local);
        }
      }
    }
    return (Retrofit.Builder) local;
  }

  // Unscoped. Billing, sign-in, attempts and OCR objects each receive a separate SignInCache over
  // the same application context.
  private SignInCache getSignInCache() {
    return new SignInCache(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Ads zone type API from the shared Retrofit builder. The CCPA request handler uses it.
  private UserAdsZoneTypeApi getUserAdsZoneTypeApi() {
    Object local = userAdsZoneTypeApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userAdsZoneTypeApi;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideUserAdsZoneTypeFactory.provideUserAdsZoneType(getRetrofitBuilder());
          userAdsZoneTypeApi = DoubleCheck.reentrantCheck(userAdsZoneTypeApi, local);
        }
      }
    }
    return (UserAdsZoneTypeApi) local;
  }

  // App-wide repository combining the CCPA request handler, a fresh AdsSharedPreferences,
  // EventUtils and the application context. Every activity's AdsRepository shares it.
  private AdsZoneTypeRepository getAdsZoneTypeRepository() {
    Object local = adsZoneTypeRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = adsZoneTypeRepository;
        if (local instanceof MemoizedSentinel) {
          local = new AdsZoneTypeRepository(getCcpaRequestHandler(), getAdsSharedPreferences(), getEventUtils(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          adsZoneTypeRepository = DoubleCheck.reentrantCheck(adsZoneTypeRepository, local);
        }
      }
    }
    return (AdsZoneTypeRepository) local;
  }

  // Fluent builder whose only required input is the ApplicationContextModule. It can be called
  // more than once; each build returns a new component.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument throws from checkNotNull. A second call replaces the stored module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Rejects null but does not store the argument. The graph calls this module's static provide
     * methods, so passing an instance changes nothing.
     */
    @Deprecated
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    @Deprecated
    public Builder lingvanexTranslateHandlerModule(
        LingvanexTranslateHandlerModule lingvanexTranslateHandlerModule) {
      // Same as the other deprecated setters: a null check, and the module is not kept.
      Preconditions.checkNotNull(lingvanexTranslateHandlerModule);
      return this;
    }

    @Deprecated
    public Builder database(Database database) {
      // Same as the other deprecated setters: a null check, and the database module is not kept.
      Preconditions.checkNotNull(database);
      return this;
    }

    public ApplicationClass_HiltComponents.ApplicationC build() {
      // Throws IllegalStateException when applicationContextModule was never set, so a component
      // cannot exist without a context source.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApplicationClass_HiltComponents_ApplicationC(applicationContextModule);
    }
  }

  // Takes no inputs. Each build returns a new retained component.
  private final class ActivityRetainedCBuilder implements ApplicationClass_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public ApplicationClass_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  // Collects the Service for a service component. build fails if service was never called.
  private final class ServiceCBuilder implements ApplicationClass_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ApplicationClass_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  private final class ServiceCImpl extends ApplicationClass_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {
    }
  }

  // Keeps no state of its own. As an inner class it reaches the app-wide singletons through the
  // outer instance and hands out activity component builders.
  private final class ActivityRetainedCImpl extends ApplicationClass_HiltComponents.ActivityRetainedC {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Builder for one activity's component. The activity is required and must be non-null.
     */
    private final class ActivityCBuilder implements ApplicationClass_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ApplicationClass_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * One instance per activity. It holds activity-scoped singletons in sentinel fields and fills
     * activity fields through the static MembersInjector methods. Fragments built from it share
     * its AdsRepository, Lifecycle, context and dialogs.
     */
    private final class ActivityCImpl extends ApplicationClass_HiltComponents.ActivityC {
      private final Activity activity;

      /**
       * The Provider fields stay null until first asked for. Each then holds an
       * ActivityCImpl.SwitchingProvider whose id matches the case with the same type in that
       * class's switch.
       */
      private volatile Provider<AttemptsRepository> attemptsRepositoryProvider;

      private volatile Provider<LanguagesViewModel_AssistedFactory> languagesViewModel_AssistedFactoryProvider;

      private volatile Provider<OcrFragmentViewModel_AssistedFactory> ocrFragmentViewModel_AssistedFactoryProvider;

      private volatile Provider<TranslateViewModel_AssistedFactory> translateViewModel_AssistedFactoryProvider;

      private volatile Provider<AdsRepository> adsRepositoryProvider;

      private volatile Provider<OcrRepository> ocrRepositoryProvider;

      private volatile Provider<SubscriptionBannerViewModel_AssistedFactory> subscriptionBannerViewModel_AssistedFactoryProvider;

      private volatile Provider<TranslateActivityViewModel_AssistedFactory> translateActivityViewModel_AssistedFactoryProvider;

      private volatile Provider<TranslateRepository> translateRepositoryProvider;

      private volatile Provider<CcpaViewModel_AssistedFactory> ccpaViewModel_AssistedFactoryProvider;

      private volatile Provider<TextToSpeechHelper> textToSpeechHelperProvider;

      /**
       * Activity-scoped objects use the same sentinel and double-checked pattern as the
       * application component, but they live only as long as this ActivityCImpl.
       */
      private volatile Object context = new MemoizedSentinel();

      private volatile Object lifecycle = new MemoizedSentinel();

      private volatile Object gdprAlert = new MemoizedSentinel();

      /**
       * One AdsRepository per activity. The activity and every fragment injected through this
       * component's fragment components receive this same object.
       */
      private volatile Object adsRepository = new MemoizedSentinel();

      private volatile Object jniTranslateHandler = new MemoizedSentinel();

      private volatile Object googleCloudTranslateHandler = new MemoizedSentinel();

      private volatile Object translateFullscreenDialog = new MemoizedSentinel();

      /**
       * Stores the activity. Context, Lifecycle and the other scoped objects are derived from it
       * lazily.
       */
      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;
      }

      /**
       * Returns a new builder on each call. Each fragment gets its own FragmentCImpl under this
       * activity component.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Each public inject method forwards to a private helper that sets the fields and returns
       * the instance. The returned value is ignored here.
       */
      @Override
      public void injectCcpaActivity(CcpaActivity ccpaActivity) {
        injectCcpaActivity2(ccpaActivity);
      }

      @Override
      public void injectHelp(Help help) {
        injectHelp2(help);
      }

      @Override
      public void injectEditorActivity(EditorActivity editorActivity) {
        injectEditorActivity2(editorActivity);
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        injectMainActivity2(mainActivity);
      }

      @Override
      public void injectPhotoDetailsActivity(PhotoDetailsActivity photoDetailsActivity) {
        injectPhotoDetailsActivity2(photoDetailsActivity);
      }

      @Override
      public void injectOcrActivity(OcrActivity ocrActivity) {
        injectOcrActivity2(ocrActivity);
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
        injectSplashActivity2(splashActivity);
      }

      @Override
      public void injectSubscriptionBannerActivity(
          SubscriptionBannerActivity subscriptionBannerActivity) {
        injectSubscriptionBannerActivity2(subscriptionBannerActivity);
      }

      @Override
      public void injectTranslateActivity(TranslateActivity translateActivity) {
        injectTranslateActivity2(translateActivity);
      }

      /**
       * Returns a single-element set. Each call builds a new factory over a freshly built map of
       * providers.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
      }

      /**
       * CcpaActivity receives only the app-wide EventUtils.
       */
      private CcpaActivity injectCcpaActivity2(CcpaActivity instance) {
        CcpaActivity_MembersInjector.injectEventsUtils(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getEventUtils());
        return instance;
      }

      /**
       * Unscoped: each call builds a new CustomAlertUtils. Every copy wraps the same activity and
       * the same memoized Lifecycle, so an activity and its fragments hold distinct helpers over
       * one Lifecycle.
       */
      private CustomAlertUtils getCustomAlertUtils() {
        return new CustomAlertUtils(activity, getLifecycle());
      }

      /**
       * Derived from getContext, so the first call also creates the activity-scoped context.
       */
      private Lifecycle getLifecycle() {
        Object local = lifecycle;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = lifecycle;
            if (local instanceof MemoizedSentinel) {
              local = AlertUtils_AlertDialogModule_ProvideLifecycleFactory.provideLifecycle(getContext());
              lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
            }
          }
        }
        return (Lifecycle) local;
      }

      /**
       * Context made from the activity by ActivityContextModule, kept once per activity. The
       * Lifecycle and the JNI and Google Cloud handlers depend on it.
       */
      private Context getContext() {
        Object local = context;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = context;
            if (local instanceof MemoizedSentinel) {
              local = ActivityContextModule_ProvideContextFactory.provideContext(activity);
              context = DoubleCheck.reentrantCheck(context, local);
            }
          }
        }
        return (Context) local;
      }

      /**
       * Help gets the app-wide BillingRepository and this activity's AdsRepository.
       */
      private Help injectHelp2(Help instance) {
        Help_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
        Help_MembersInjector.injectAdsRepository(instance, getAdsRepository());
        return instance;
      }

      /**
       * First call per activity builds the repository from the activity itself, the app-wide
       * billing and ads zone type repositories, a new AdsSharedPreferences, this activity's
       * GdprAlert, EventUtils and the network manager. Arguments are evaluated left to right, so
       * the GdprAlert is created before EventUtils is looked up.
       */
      private AdsRepository getAdsRepository() {
        Object local = adsRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = adsRepository;
            if (local instanceof MemoizedSentinel) {
              local = new AdsRepository(activity, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getAdsZoneTypeRepository(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getAdsSharedPreferences(), getGdprAlert(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getEventUtils(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getNetworkConnexionManager());
              adsRepository = DoubleCheck.reentrantCheck(adsRepository, local);
            }
          }
        }
        return (AdsRepository) local;
      }

      /**
       * One GdprAlert per activity, built from the activity. Only getAdsRepository uses it.
       */
      private GdprAlert getGdprAlert() {
        Object local = gdprAlert;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = gdprAlert;
            if (local instanceof MemoizedSentinel) {
              local = new GdprAlert(activity);
              gdprAlert = DoubleCheck.reentrantCheck(gdprAlert, local);
            }
          }
        }
        return (GdprAlert) local;
      }

      /**
       * EditorActivity only needs a CustomAlertUtils, which is a new instance each time.
       */
      private EditorActivity injectEditorActivity2(EditorActivity instance) {
        EditorActivity_MembersInjector.injectCustomAlertUtils(instance, getCustomAlertUtils());
        return instance;
      }

      /**
       * Fields are set in order: sign-in handler, ads repository, billing repository. The sign-in
       * handler is new, while the two repositories are the shared ones.
       */
      private MainActivity injectMainActivity2(MainActivity instance) {
        MainActivity_MembersInjector.injectSignInHandler(instance, getSignInHandler());
        MainActivity_MembersInjector.injectAdsRepository(instance, getAdsRepository());
        MainActivity_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
        return instance;
      }

      /**
       * Unscoped: each caller gets its own SignInHandler. For example, MainActivity and a
       * SettingsFragment under it hold different handlers that share one BillingRepository, each
       * with its own SignInCache.
       */
      private SignInHandler getSignInHandler() {
        return new SignInHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), DaggerApplicationClass_HiltComponents_ApplicationC.this.getSignInCache(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
      }

      /**
       * Both repositories come from shared instances: billing app-wide, ads per activity.
       */
      private PhotoDetailsActivity injectPhotoDetailsActivity2(PhotoDetailsActivity instance) {
        PhotoDetailsActivity_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
        PhotoDetailsActivity_MembersInjector.injectAdsRepository(instance, getAdsRepository());
        return instance;
      }

      /**
       * OcrActivity receives only this activity's AdsRepository.
       */
      private OcrActivity injectOcrActivity2(OcrActivity instance) {
        OcrActivity_MembersInjector.injectAdsRepository(instance, getAdsRepository());
        return instance;
      }

      /**
       * SplashActivity receives only the app-wide BillingRepository. It gets no ads repository, so
       * injecting it never creates one.
       */
      private SplashActivity injectSplashActivity2(SplashActivity instance) {
        SplashActivity_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
        return instance;
      }

      /**
       * Receives a new SignInHandler, a new CustomAlertUtils and the activity's AdsRepository, in
       * that order.
       */
      private SubscriptionBannerActivity injectSubscriptionBannerActivity2(
          SubscriptionBannerActivity instance) {
        SubscriptionBannerActivity_MembersInjector.injectSignInHandler(instance, getSignInHandler());
        SubscriptionBannerActivity_MembersInjector.injectCustomAlertUtils(instance, getCustomAlertUtils());
        SubscriptionBannerActivity_MembersInjector.injectAdsRepository(instance, getAdsRepository());
        return instance;
      }

      /**
       * TranslateActivity gets a new CustomAlertUtils and this activity's AdsRepository.
       */
      private TranslateActivity injectTranslateActivity2(TranslateActivity instance) {
        TranslateActivity_MembersInjector.injectCustomAlertUtils(instance, getCustomAlertUtils());
        TranslateActivity_MembersInjector.injectAdsRepository(instance, getAdsRepository());
        return instance;
      }

      /**
       * Builds a six-entry map keyed by each ViewModel's fully qualified class name. The values
       * are lazy providers cast to the raw Provider type to fit the wildcard value type. The
       * factory finds a ViewModel's assisted factory by its class name string, so a key that no
       * longer matches a ViewModel class leaves that ViewModel without a factory. The map is
       * rebuilt on every call, but the providers inside are cached.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(6).put("com.peldatec.scanandtranslate.activities.ccpa.CcpaViewModel", ((Provider) getCcpaViewModel_AssistedFactoryProvider())).put("com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesViewModel", ((Provider) getLanguagesViewModel_AssistedFactoryProvider())).put("com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel", ((Provider) getOcrFragmentViewModel_AssistedFactoryProvider())).put("com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel", ((Provider) getSubscriptionBannerViewModel_AssistedFactoryProvider())).put("com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel", ((Provider) getTranslateActivityViewModel_AssistedFactoryProvider())).put("com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel", ((Provider) getTranslateViewModel_AssistedFactoryProvider())).build();
      }

      /**
       * Factory owned by the activity, given the Application from the context module and the
       * class-name-to-provider map above.
       */
      private ViewModelProvider.Factory getProvideFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      /**
       * Provider with id 6. Each get returns a new AttemptsRepository, because
       * getAttemptsRepository is unscoped.
       */
      private Provider<AttemptsRepository> getAttemptsRepositoryProvider() {
        Provider<AttemptsRepository> local = attemptsRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(6);
          attemptsRepositoryProvider = (Provider<AttemptsRepository>) local;
        }
        return (Provider<AttemptsRepository>) local;
      }

      /**
       * Provider with id 2 in this class. These ids are numbered separately from the application
       * component's SwitchingProvider, where id 2 means EventUtils.
       */
      private Provider<LanguagesViewModel_AssistedFactory> getLanguagesViewModel_AssistedFactoryProvider(
          ) {
        Provider<LanguagesViewModel_AssistedFactory> local = languagesViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          languagesViewModel_AssistedFactoryProvider = (Provider<LanguagesViewModel_AssistedFactory>) local;
        }
        return (Provider<LanguagesViewModel_AssistedFactory>) local;
      }

      /**
       * Provider with id 3. Each get builds a new OCR ViewModel assisted factory.
       */
      private Provider<OcrFragmentViewModel_AssistedFactory> getOcrFragmentViewModel_AssistedFactoryProvider(
          ) {
        Provider<OcrFragmentViewModel_AssistedFactory> local = ocrFragmentViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          ocrFragmentViewModel_AssistedFactoryProvider = (Provider<OcrFragmentViewModel_AssistedFactory>) local;
        }
        return (Provider<OcrFragmentViewModel_AssistedFactory>) local;
      }

      /**
       * Provider with id 5. Each get builds a new subscription banner assisted factory.
       */
      private Provider<SubscriptionBannerViewModel_AssistedFactory> getSubscriptionBannerViewModel_AssistedFactoryProvider(
          ) {
        Provider<SubscriptionBannerViewModel_AssistedFactory> local = subscriptionBannerViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          subscriptionBannerViewModel_AssistedFactoryProvider = (Provider<SubscriptionBannerViewModel_AssistedFactory>) local;
        }
        return (Provider<SubscriptionBannerViewModel_AssistedFactory>) local;
      }

      /**
       * Provider with id 7. Each get builds a new TranslateActivityViewModel assisted factory.
       */
      private Provider<TranslateActivityViewModel_AssistedFactory> getTranslateActivityViewModel_AssistedFactoryProvider(
          ) {
        Provider<TranslateActivityViewModel_AssistedFactory> local = translateActivityViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(7);
          translateActivityViewModel_AssistedFactoryProvider = (Provider<TranslateActivityViewModel_AssistedFactory>) local;
        }
        return (Provider<TranslateActivityViewModel_AssistedFactory>) local;
      }

      /**
       * Provider with id 0 here, meaning the CCPA factory. In the application component, id 0
       * means AllLanguagesList.
       */
      private Provider<CcpaViewModel_AssistedFactory> getCcpaViewModel_AssistedFactoryProvider(
          ) {
        Provider<CcpaViewModel_AssistedFactory> local = ccpaViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          ccpaViewModel_AssistedFactoryProvider = (Provider<CcpaViewModel_AssistedFactory>) local;
        }
        return (Provider<CcpaViewModel_AssistedFactory>) local;
      }

      /**
       * Provider with id 8. Each get builds a new TranslateViewModel assisted factory.
       */
      private Provider<TranslateViewModel_AssistedFactory> getTranslateViewModel_AssistedFactoryProvider(
          ) {
        Provider<TranslateViewModel_AssistedFactory> local = translateViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(8);
          translateViewModel_AssistedFactoryProvider = (Provider<TranslateViewModel_AssistedFactory>) local;
        }
        return (Provider<TranslateViewModel_AssistedFactory>) local;
      }

      /**
       * The factory receives providers, not objects, so the BillingRepository and a new
       * AttemptsRepository are resolved only when the factory calls get on them.
       */
      private SubscriptionBannerViewModel_AssistedFactory getSubscriptionBannerViewModel_AssistedFactory(
          ) {
        return SubscriptionBannerViewModel_AssistedFactory_Factory.newInstance(DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepositoryProvider(), getAttemptsRepositoryProvider());
      }

      /**
       * Unscoped: each call builds a repository with its own SignInCache, request handler and
       * AttemptsCache, plus the application context.
       */
      private AttemptsRepository getAttemptsRepository() {
        return new AttemptsRepository(DaggerApplicationClass_HiltComponents_ApplicationC.this.getSignInCache(), getAttemptsRequestsHandler(), getAttemptsCache(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      }

      /**
       * New ResponseHandler and HmacEncoder per handler, sharing the single attempts API.
       */
      private AttemptsRequestsHandler getAttemptsRequestsHandler() {
        return new AttemptsRequestsHandler(new ResponseHandler(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getHmacEncoder(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getAttemptsApi());
      }

      /**
       * Languages factory with lazy access to the app-wide language list and billing repository.
       */
      private LanguagesViewModel_AssistedFactory getLanguagesViewModel_AssistedFactory() {
        return LanguagesViewModel_AssistedFactory_Factory.newInstance(DaggerApplicationClass_HiltComponents_ApplicationC.this.getAllLanguagesListProvider(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepositoryProvider());
      }

      /**
       * TranslateActivityViewModel factory with lazy access to the shared AllLanguagesList only.
       */
      private TranslateActivityViewModel_AssistedFactory getTranslateActivityViewModel_AssistedFactory(
          ) {
        return TranslateActivityViewModel_AssistedFactory_Factory.newInstance(DaggerApplicationClass_HiltComponents_ApplicationC.this.getAllLanguagesListProvider());
      }

      /**
       * Unscoped: each get on the id 10 provider creates a new TextToSpeechHelper over the
       * application context.
       */
      private TextToSpeechHelper getTextToSpeechHelper() {
        return new TextToSpeechHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      }

      /**
       * Each call builds a new TranslateRepository with its own LanguagesRepository, while the
       * billing repository and EventUtils are the shared ones.
       */
      private TranslateRepository getTranslateRepository() {
        return new TranslateRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getLanguagesRepository(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getEventUtils());
      }

      /**
       * New per call, combining a fresh OcrHandler and a fresh TranslateHandler. OCR and translate
       * repositories therefore never share a LanguagesRepository.
       */
      private LanguagesRepository getLanguagesRepository() {
        return new LanguagesRepository(getOcrHandler(), getTranslateHandler());
      }

      /**
       * Pairs a new online and a new offline Firebase OCR handler, each with its own
       * ResponseHandler.
       */
      private OcrHandler getOcrHandler() {
        return new OcrHandler(getOnlineFirebaseOcrHandler(), getOfflineFirebaseOcrHandler());
      }

      private OnlineFirebaseOcrHandler getOnlineFirebaseOcrHandler() {
        return new OnlineFirebaseOcrHandler(new ResponseHandler());
      }

      private OfflineFirebaseOcrHandler getOfflineFirebaseOcrHandler() {
        return new OfflineFirebaseOcrHandler(new ResponseHandler());
      }

      /**
       * Combines four backends with different lifetimes: Lingvanex is app-wide, JNI and Google
       * Cloud are per activity, and Firebase is new per call.
       */
      private TranslateHandler getTranslateHandler() {
        return new TranslateHandler(DaggerApplicationClass_HiltComponents_ApplicationC.this.getLingvanexTranslateHandler(), getJniTranslateHandler(), getFirebaseTranslateHandler(), getGoogleCloudTranslateHandler());
      }

      /**
       * Kept per activity because it takes the activity-derived context. All TranslateHandlers
       * built in one activity share it.
       */
      private JniTranslateHandler getJniTranslateHandler() {
        Object local = jniTranslateHandler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = jniTranslateHandler;
            if (local instanceof MemoizedSentinel) {
              local = new JniTranslateHandler(DaggerApplicationClass_HiltComponents_ApplicationC.this.getJniTranslateApi(), new ResponseHandler(), getContext());
              jniTranslateHandler = DoubleCheck.reentrantCheck(jniTranslateHandler, local);
            }
          }
        }
        return (JniTranslateHandler) local;
      }

      /**
       * Unscoped: each TranslateHandler gets a new Firebase handler with its own ResponseHandler.
       */
      private FirebaseTranslateHandler getFirebaseTranslateHandler() {
        return new FirebaseTranslateHandler(new ResponseHandler());
      }

      /**
       * Per-activity Google Cloud handler using the shared API and the activity-derived context.
       */
      private GoogleCloudTranslateHandler getGoogleCloudTranslateHandler() {
        Object local = googleCloudTranslateHandler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = googleCloudTranslateHandler;
            if (local instanceof MemoizedSentinel) {
              local = new GoogleCloudTranslateHandler(DaggerApplicationClass_HiltComponents_ApplicationC.this.getGoogleCloudTranslateApi(), new ResponseHandler(), getContext());
              googleCloudTranslateHandler = DoubleCheck.reentrantCheck(googleCloudTranslateHandler, local);
            }
          }
        }
        return (GoogleCloudTranslateHandler) local;
      }

      /**
       * One fullscreen dialog per activity, built from the activity. Every TranslateFragment under
       * this activity receives the same dialog.
       */
      private TranslateFullscreenDialog getTranslateFullscreenDialog() {
        Object local = translateFullscreenDialog;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = translateFullscreenDialog;
            if (local instanceof MemoizedSentinel) {
              local = new TranslateFullscreenDialog(activity);
              translateFullscreenDialog = DoubleCheck.reentrantCheck(translateFullscreenDialog, local);
            }
          }
        }
        return (TranslateFullscreenDialog) local;
      }

      /**
       * The OCR ViewModel factory gets a provider that builds a new OcrRepository per get, and a
       * provider of the shared AllLanguagesList.
       */
      private OcrFragmentViewModel_AssistedFactory getOcrFragmentViewModel_AssistedFactory() {
        return OcrFragmentViewModel_AssistedFactory_Factory.newInstance(getOcrRepositoryProvider(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getAllLanguagesListProvider());
      }

      /**
       * Provider with id 4. Each get returns a new OcrRepository.
       */
      private Provider<OcrRepository> getOcrRepositoryProvider() {
        Provider<OcrRepository> local = ocrRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          ocrRepositoryProvider = (Provider<OcrRepository>) local;
        }
        return (Provider<OcrRepository>) local;
      }

      /**
       * Unscoped: each repository gets its own LanguagesRepository, AttemptsRepository and
       * SignInCache, and shares the BillingRepository.
       */
      private OcrRepository getOcrRepository() {
        return new OcrRepository(getLanguagesRepository(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository(), getAttemptsRepository(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getSignInCache());
      }

      /**
       * Provider with id 1. Unlike the repository providers above, it always returns this
       * activity's single AdsRepository.
       */
      private Provider<AdsRepository> getAdsRepositoryProvider() {
        Provider<AdsRepository> local = adsRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          adsRepositoryProvider = (Provider<AdsRepository>) local;
        }
        return (Provider<AdsRepository>) local;
      }

      /**
       * Passes four providers: a new TranslateRepository per get, a new TextToSpeechHelper per
       * get, and the shared language list and EventUtils.
       */
      private TranslateViewModel_AssistedFactory getTranslateViewModel_AssistedFactory() {
        return TranslateViewModel_AssistedFactory_Factory.newInstance(getTranslateRepositoryProvider(), getTextToSpeechHelperProvider(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getAllLanguagesListProvider(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getEventUtilsProvider());
      }

      /**
       * Provider with id 9. Each get returns a new TranslateRepository.
       */
      private Provider<TranslateRepository> getTranslateRepositoryProvider() {
        Provider<TranslateRepository> local = translateRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(9);
          translateRepositoryProvider = (Provider<TranslateRepository>) local;
        }
        return (Provider<TranslateRepository>) local;
      }

      /**
       * The CCPA factory only needs lazy access to this activity's AdsRepository.
       */
      private CcpaViewModel_AssistedFactory getCcpaViewModel_AssistedFactory() {
        return CcpaViewModel_AssistedFactory_Factory.newInstance(getAdsRepositoryProvider());
      }

      /**
       * Provider with id 10 for TextToSpeechHelper.
       */
      private Provider<TextToSpeechHelper> getTextToSpeechHelperProvider() {
        Provider<TextToSpeechHelper> local = textToSpeechHelperProvider;
        if (local == null) {
          local = new SwitchingProvider<>(10);
          textToSpeechHelperProvider = (Provider<TextToSpeechHelper>) local;
        }
        return (Provider<TextToSpeechHelper>) local;
      }

      /**
       * Builder for a view component. A non-null View is required before build.
       */
      private final class ViewCBuilder implements ApplicationClass_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ApplicationClass_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      private final class ViewCImpl extends ApplicationClass_HiltComponents.ViewC {
        private ViewCImpl(View view) {
        }
      }

      /**
       * Builder for one fragment's component. The fragment is required and must be non-null.
       */
      private final class FragmentCBuilder implements ApplicationClass_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public ApplicationClass_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * One instance per fragment. It keeps the OfflineTranslationsAdapter as its only scoped
       * object and borrows activity-scoped objects through ActivityCImpl.this.
       */
      private final class FragmentCImpl extends ApplicationClass_HiltComponents.FragmentC {
        private final Fragment fragment;

        /**
         * Fragment-scoped, so each fragment that asks gets its own adapter, which is reused for
         * the life of that fragment's component.
         */
        private volatile Object offlineTranslationsAdapter = new MemoizedSentinel();

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        /**
         * Returns a new builder on each call, for views created inside this fragment.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Each public inject method forwards to a private helper that sets the fragment's fields.
         */
        @Override
        public void injectCameraFragment(CameraFragment cameraFragment) {
          injectCameraFragment2(cameraFragment);
        }

        @Override
        public void injectScansFragment(ScansFragment scansFragment) {
          injectScansFragment2(scansFragment);
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
          injectSettingsFragment2(settingsFragment);
        }

        @Override
        public void injectTextsFragment(TextsFragment textsFragment) {
          injectTextsFragment2(textsFragment);
        }

        @Override
        public void injectLanguagesFragment(LanguagesFragment languagesFragment) {
          injectLanguagesFragment2(languagesFragment);
        }

        @Override
        public void injectOcrFragment(OcrFragment ocrFragment) {
          injectOcrFragment2(ocrFragment);
        }

        @Override
        public void injectTranslateFragment(TranslateFragment translateFragment) {
          injectTranslateFragment2(translateFragment);
        }

        /**
         * Single-element set holding a new factory per call.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
        }

        /**
         * Uses the fragment as owner but reuses the activity's class-name map, so activity and
         * fragment ViewModels resolve through the same six assisted factories.
         */
        private ViewModelProvider.Factory getProvideFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), ActivityCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * CameraFragment gets the app-wide billing repository and the activity's AdsRepository,
         * the same object the host activity holds.
         */
        private CameraFragment injectCameraFragment2(CameraFragment instance) {
          CameraFragment_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
          CameraFragment_MembersInjector.injectAdsRepository(instance, ActivityCImpl.this.getAdsRepository());
          return instance;
        }

        /**
         * Receives shared billing and ads repositories and a new CustomAlertUtils.
         */
        private ScansFragment injectScansFragment2(ScansFragment instance) {
          ScansFragment_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
          ScansFragment_MembersInjector.injectAdsRepository(instance, ActivityCImpl.this.getAdsRepository());
          ScansFragment_MembersInjector.injectCustomAlertUtils(instance, ActivityCImpl.this.getCustomAlertUtils());
          return instance;
        }

        /**
         * Fields are set in order: adapter first, which may create it, then the billing
         * repository, the activity's ads repository, a new SignInHandler and a new
         * CustomAlertUtils.
         */
        private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
          SettingsFragment_MembersInjector.injectOfflineTranslationsAdapter(instance, getOfflineTranslationsAdapter());
          SettingsFragment_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
          SettingsFragment_MembersInjector.injectAdsRepository(instance, ActivityCImpl.this.getAdsRepository());
          SettingsFragment_MembersInjector.injectSignInHandler(instance, ActivityCImpl.this.getSignInHandler());
          SettingsFragment_MembersInjector.injectCustomAlertUtils(instance, ActivityCImpl.this.getCustomAlertUtils());
          return instance;
        }

        /**
         * Built on first use from the activity-derived context, the app-wide AllLanguagesList and
         * a new CustomAlertUtils. It is then kept for this fragment.
         */
        private OfflineTranslationsAdapter getOfflineTranslationsAdapter() {
          Object local = offlineTranslationsAdapter;
          if (local instanceof MemoizedSentinel) {
            synchronized (local) {
              local = offlineTranslationsAdapter;
              if (local instanceof MemoizedSentinel) {
                local = OfflineTranslationsAdapterModule_ProvideOfflineTranslationsAdapterFactory.provideOfflineTranslationsAdapter(ActivityCImpl.this.getContext(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getAllLanguagesList(), ActivityCImpl.this.getCustomAlertUtils());
                offlineTranslationsAdapter = DoubleCheck.reentrantCheck(offlineTranslationsAdapter, local);
              }
            }
          }
          return (OfflineTranslationsAdapter) local;
        }

        /**
         * Receives shared billing and ads repositories and a new CustomAlertUtils.
         */
        private TextsFragment injectTextsFragment2(TextsFragment instance) {
          TextsFragment_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
          TextsFragment_MembersInjector.injectCustomAlertUtils(instance, ActivityCImpl.this.getCustomAlertUtils());
          TextsFragment_MembersInjector.injectAdsRepository(instance, ActivityCImpl.this.getAdsRepository());
          return instance;
        }

        /**
         * LanguagesFragment gets only a new CustomAlertUtils. Its language data comes through the
         * ViewModel factory instead.
         */
        private LanguagesFragment injectLanguagesFragment2(LanguagesFragment instance) {
          LanguagesFragment_MembersInjector.injectCustomAlertUtils(instance, ActivityCImpl.this.getCustomAlertUtils());
          return instance;
        }

        /**
         * Receives a new CustomAlertUtils, a new SignInHandler and the app-wide EventUtils.
         */
        private OcrFragment injectOcrFragment2(OcrFragment instance) {
          OcrFragment_MembersInjector.injectCustomAlertUtils(instance, ActivityCImpl.this.getCustomAlertUtils());
          OcrFragment_MembersInjector.injectSignInHandler(instance, ActivityCImpl.this.getSignInHandler());
          OcrFragment_MembersInjector.injectEventsUtils(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getEventUtils());
          return instance;
        }

        /**
         * The dialog is the activity's single TranslateFullscreenDialog. The CustomAlertUtils is
         * new, and EventUtils is app-wide.
         */
        private TranslateFragment injectTranslateFragment2(TranslateFragment instance) {
          TranslateFragment_MembersInjector.injectCustomAlertUtils(instance, ActivityCImpl.this.getCustomAlertUtils());
          TranslateFragment_MembersInjector.injectTranslateFullscreenDialog(instance, ActivityCImpl.this.getTranslateFullscreenDialog());
          TranslateFragment_MembersInjector.injectEventUtils(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getEventUtils());
          return instance;
        }

        /**
         * Builder for a view inside a fragment. A non-null View is required before build.
         */
        private final class ViewWithFragmentCBuilder implements ApplicationClass_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public ApplicationClass_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        private final class ViewWithFragmentCImpl extends ApplicationClass_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {
          }
        }
      }

      /**
       * Maps ids 0 to 10 to this activity component's getters. Scoped getters make get return the
       * same object, and unscoped ones make it return a new object each time.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // The id is fixed at construction. Each case must stay paired with the getter that
          // creates a provider with that id.
          switch (id) {
            case 0: // com.peldatec.scanandtranslate.activities.ccpa.CcpaViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getCcpaViewModel_AssistedFactory();

            case 1: // com.peldatec.scanandtranslate.ads.AdsRepository 
            return (T) ActivityCImpl.this.getAdsRepository();

            case 2: // com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getLanguagesViewModel_AssistedFactory();

            case 3: // com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getOcrFragmentViewModel_AssistedFactory();

            case 4: // com.peldatec.scanandtranslate.utils.ocr.OcrRepository 
            return (T) ActivityCImpl.this.getOcrRepository();

            case 5: // com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getSubscriptionBannerViewModel_AssistedFactory();

            case 6: // com.peldatec.scanandtranslate.attempts.AttemptsRepository 
            return (T) ActivityCImpl.this.getAttemptsRepository();

            case 7: // com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getTranslateActivityViewModel_AssistedFactory();

            case 8: // com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getTranslateViewModel_AssistedFactory();

            case 9: // com.peldatec.scanandtranslate.utils.translate.TranslateRepository 
            return (T) ActivityCImpl.this.getTranslateRepository();

            case 10: // com.peldatec.scanandtranslate.utils.TextToSpeechHelper 
            return (T) ActivityCImpl.this.getTextToSpeechHelper();

            // Reached only if a provider is constructed with an id that has no case. The
            // AssertionError carries that id.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  // Application-level counterpart with its own ids 0 to 2. All three delegate to scoped getters,
  // so every get returns the one shared instance.
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Ids here are unrelated to ActivityCImpl.SwitchingProvider. For example, id 1 means
      // BillingRepository here but AdsRepository there.
      switch (id) {
        case 0: // com.peldatec.scanandtranslate.structures.AllLanguagesList 
        return (T) getAllLanguagesList();

        case 1: // com.peldatec.scanandtranslate.billing.BillingRepository 
        return (T) getBillingRepository();

        case 2: // com.peldatec.scanandtranslate.utils.EventUtils 
        return (T) getEventUtils();

        // Reached only if a provider is made with an id other than 0, 1 or 2.
        default: throw new AssertionError(id);
      }
    }
  }
}
