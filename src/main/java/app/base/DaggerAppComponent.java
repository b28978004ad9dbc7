package app.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import adszonetype.UserAdsZoneTypeApi;
import ads.zonetype.request.AdsZoneTypeRequestHandler;
import app.adsconfig.AdsConfigRepository;
import app.adsprefs.AdsPreferences;
import app.analytics.AnalyticsEventTracker;
import app.analytics.AnalyticsLogger;
import app.analytics.AppsFlyerEventUtils;
import app.analytics.FacebookEventUtils;
import app.analytics.FirebaseEventUtils;
import app.remoteconfig.requests.RemoteConfigRequestsHandler;
import app.remoteconfig.RemoteConfigRepository;
import app.billing.backend.BillingBackendService;
import app.attempts.LocalAttemptsStore;
import app.attemptsui.AttemptsBottomSheetFragmentInjector;
import app.attemptsui.AttemptsBottomSheetViewModelKey;
import app.bannerkey.BannerAdViewModelKey;
import billing.BillingRepository;
import billing.RestoreRepository;
import billing.PurchaseRepository;
import billing.PremiumStatusChecker;
import app.billing.api.BillingApi;
import app.billing.BillingRequestsHandler;
import app.billing.storage.BillingStorage;
import billing2.BillingManager;
import app.rating.RatePreferences;
import app.data.translate.GoogleTranslateApi;
import app.remoteconfig3.RemoteConfigCache;
import app.feedback.FeedbackIntentFactory;
import feedback.injection.FeedbackViewModelKeyProvider;
import app.help.HelpContentProvider;
import app.help.CurrentBitmapRepository;
import app.history.OcrHistoryRepository;
import app.history2.TranslateHistoryRepository;
import browse.BrowseRepository;
import translation.AltTranslateApi;
import com.peldatec.scanandtranslate.alertutils.TranslateFullscreenDialog;
import app.language.AppDatabaseProvider;
import app.language.LanguageDao;
import app.language.LanguageInfoDaoFactory;
import app.language.LanguageListLoader;
import app.language2.LanguageRepository;
import app.language2.LastUsedLanguageCache;
import app.menu.AppSettings;
import app.menu.MenuItemFactory;
import app.ml.translate.MicrosoftTranslateApi;
import app.mldb.FolderDaoFactory;
import app.mldb.ImageDaoFactory;
import app.mldb.MlDatabaseFactory;
import app.mldb.TranslateInfoDaoFactory;
import app.navigation.FragmentInjector;
import v4.OcrHandler;
import app.ocr2.OnlineOcrHandler;
import app.ocr2.OfflineTextRecognizer;
import app.ocr2.OpenAICombinedHandler;
import app.billing.error.NetworkMonitor;
import app.billing3.ProductRepository;
import signin.SignInCache;
import signin.SignInHandler;
import app.attempts.mapping.AttemptsRepository;
import app.state.PaidOcrGate;
import app.state.AppCache;
import app.state.HelpTracker;
import app.ocr.OcrRepository;
import attempts.AttemptsRequestsHandler;
import app.remoteconfig2.AppInfoService;
import cache.AttemptsCache;
import gdpr.GdprAlert;
import app.share2.ImageShareIntents;
import app.share2.ImageSharer;
import app.speech.TextSpeaker;
import app.quota.AttemptLimiter;
import app.translate.network.LingvanexApi;
import app.premium.TranslateRepository;
import app.translation.TranslateRouter;
import firebase.FirebaseTranslateHandler;
import app.ui.RateAlertDialogFragment;
import app.ui.RateAlertViewModelKey;
import consent.store.ConsentPreferences;
import dao.FolderDao;
import dao.ImageDao;
import dao.TranslateInfoDao;
import di.AltTranslateApiModule;
import di.AttemptsApiModule;
import di.BillingApiModule;
import di.ContextModule;
import di.GsonModule;
import di.HttpClientModule;
import di.LingvanexApiModule;
import di.NetworkModule;
import di.OfflineTranslateApiModule;
import di.RemoteConfigApiModule;
import di.RetrofitModule;
import di.TranslateApiModule;
import di.ZoneTypeApiModule;

import com.peldatec.languageslist.database.AppDatabase;
import com.peldatec.scanandtranslate.ApplicationClass;
import com.peldatec.scanandtranslate.data.ads.AdsRepository;
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder;
import com.peldatec.scanandtranslate.data.ml.mldata.translate.google.GoogleCloudTranslateHandler;
import com.peldatec.scanandtranslate.data.ml.mldata.translate.jni.JniTranslateHandler;
import com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.LingvanexTranslateHandler;
import com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.MicrosoftTranslateHandler;
import com.peldatec.scanandtranslate.ui.BannerAdViewModel;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerFragment;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerFragmentMembersInjector;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModelKey;
import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetFragment;
import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetViewModel;
import com.peldatec.scanandtranslate.ui.camera.CameraFragment;
import com.peldatec.scanandtranslate.ui.camera.CameraFragmentInjector;
import com.peldatec.scanandtranslate.ui.camera.CameraViewModel;
import com.peldatec.scanandtranslate.ui.camera.CameraViewModelKeyProvider;
import com.peldatec.scanandtranslate.ui.edit.EditFragment;
import com.peldatec.scanandtranslate.ui.edit.EditFragmentFieldInjector;
import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel;
import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModelKey;
import com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsFieldInjector;
import com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsFragment;
import com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsViewModel;
import com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsViewModelKey;
import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryFragment;
import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryFragmentFieldInjector;
import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryViewModel;
import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryViewModelKey;
import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryAlertUtilsSetter;
import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryFragment;
import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryViewModel;
import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryViewModelKey;
import com.peldatec.scanandtranslate.ui.intro.IntroFragment;
import com.peldatec.scanandtranslate.ui.intro.IntroFragmentSetters;
import com.peldatec.scanandtranslate.ui.intro.IntroFragmentViewModel;
import com.peldatec.scanandtranslate.ui.intro.IntroFragmentViewModelKey;
import com.peldatec.scanandtranslate.ui.languages.LanguagesFragment;
import com.peldatec.scanandtranslate.ui.languages.LanguagesFragmentInjector;
import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel;
import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModelMapKey;
import com.peldatec.scanandtranslate.ui.main.DrawerViewModel;
import com.peldatec.scanandtranslate.ui.main.DrawerViewModelKeyProvider;
import com.peldatec.scanandtranslate.ui.main.MainActivity;
import com.peldatec.scanandtranslate.ui.main.MainActivityInjector;
import com.peldatec.scanandtranslate.ui.main.MainActivityViewModel;
import com.peldatec.scanandtranslate.ui.main.MainActivityViewModelKeyProvider;
import com.peldatec.scanandtranslate.ui.ocr.OcrFragment;
import com.peldatec.scanandtranslate.ui.ocr.OcrFragment_MembersInjector;
import com.peldatec.scanandtranslate.ui.ocr.OcrFragmentViewModel;
import com.peldatec.scanandtranslate.ui.ocr.OcrFragmentViewModelKey;
import com.peldatec.scanandtranslate.ui.settings.SettingsBannerAdViewModel;
import com.peldatec.scanandtranslate.ui.settings.SettingsBannerAdViewModelKey;
import com.peldatec.scanandtranslate.ui.settings.SettingsFragment;
import com.peldatec.scanandtranslate.ui.settings.SettingsFragmentInjector;
import com.peldatec.scanandtranslate.ui.settings.SettingsViewModel;
import com.peldatec.scanandtranslate.ui.settings.SettingsViewModelKey;
import com.peldatec.scanandtranslate.ui.settings.ccpa.CcpaFragment;
import com.peldatec.scanandtranslate.ui.settings.ccpa.CcpaViewModel;
import com.peldatec.scanandtranslate.ui.settings.ccpa.CcpaViewModelKeyProvider;
import com.peldatec.scanandtranslate.ui.settings.feedback.FeedbackBottomSheetFragment;
import com.peldatec.scanandtranslate.ui.settings.feedback.FeedbackBottomSheetViewModel;
import com.peldatec.scanandtranslate.ui.settings.help.HelpFragment;
import com.peldatec.scanandtranslate.ui.settings.help.HelpFragmentMembersInjector;
import com.peldatec.scanandtranslate.ui.settings.help.HelpViewModel;
import com.peldatec.scanandtranslate.ui.settings.help.HelpViewModelKey;
import com.peldatec.scanandtranslate.ui.settings.offlinetranslate.OfflineTranslateFragment;
import com.peldatec.scanandtranslate.ui.settings.offlinetranslate.OfflineTranslateFragmentMembersInjector;
import com.peldatec.scanandtranslate.ui.settings.offlinetranslate.OfflineTranslateViewModel;
import com.peldatec.scanandtranslate.ui.settings.offlinetranslate.OfflineTranslateViewModelKey;
import com.peldatec.scanandtranslate.ui.splash.ExternalImportSplashActivity;
import com.peldatec.scanandtranslate.ui.splash.ExternalImportSplashFieldInjector;
import com.peldatec.scanandtranslate.ui.splash.SplashActivityFieldInjector;
import com.peldatec.scanandtranslate.ui.splash.SplashBaseActivity;
import com.peldatec.scanandtranslate.ui.translate.TranslateFragment;
import com.peldatec.scanandtranslate.ui.translate.TranslateFragmentFieldInjector;
import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel;
import com.peldatec.scanandtranslate.ui.translate.TranslateViewModelKeyProvider;
import com.peldatec.scanandtranslate.utils.alertutils.AlertUtilsLifecycleProvider;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.utils.alertutils.rate.RateAlertViewModel;

import com.google.gson.Gson;

import androidx.lifecycle.Lifecycle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The suppressed warnings come from the unchecked (T) casts in every switching provider and from
 * the raw (Provider) casts used to fill the view model map. As the application-scoped root, this
 * class owns the DoubleCheck-wrapped providers below; a second instance would hold its own
 * separate copy of every cached object.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent extends ComponentBase {
  // Each Provider field is assigned once in initialize(). The first get() builds the object
  // through SwitchingProvider, and every later get() on this component returns that same instance.
  // Go by the generic type and the switch case rather than the field name; for example
  // appPreferencesProvider yields the NetworkMonitor built in case 0.
  private Provider<AppDatabase> languagesDatabaseProvider;

  private Provider<LanguageDao> languageDaoProvider;

  private Provider<LanguageRepository> languageRepositoryProvider;

  private Provider<OcrHistoryRepository> ocrHistoryRepositoryProvider;

  private Provider<LingvanexApi> lingvanexApiProvider;

  private Provider<AltTranslateApi> jniTranslateApiProvider;

  private Provider<JniTranslateHandler> jniTranslateHandlerProvider;

  private Provider<GoogleTranslateApi> googleTranslateApiProvider;

  private Provider<MicrosoftTranslateApi> microsoftTranslateApiProvider;

  // Case 0 builds a NetworkMonitor from the application context. The one cached instance is handed
  // to ApplicationClass and to BillingRepository, RemoteConfigRepository and AdsRepository.
  private Provider<NetworkMonitor> appPreferencesProvider;

  // The ML AppDatabase is written fully qualified because the simple name AppDatabase is already
  // imported for the languages database. The DAO providers for cases 1, 3 and 4 all read this
  // provider, so one database instance backs TranslateInfoDao, ImageDao and FolderDao.
  private Provider<com.peldatec.scanandtranslate.data.ml.database.AppDatabase> mlDatabaseProvider;

  private Provider<TranslateInfoDao> translateInfoDaoProvider;

  private Provider<ImageDao> imageDaoProvider;

  private Provider<FolderDao> folderDaoProvider;

  private Provider<AppsFlyerEventUtils> analyticsPreferencesProvider;

  // Case 6 builds a BillingManager. BillingRepository, PurchaseRepository and RestoreRepository
  // all receive this cached instance, so they work against the same BillingManager.
  private Provider<BillingManager> productRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  // Case 9 builds the Retrofit.Builder from the cached Gson (case 10) and OkHttpClient.Builder
  // (case 11). Every API provider (cases 8, 15, 19, 22, 28, 30, 31 and 32) passes this same
  // builder instance to its module method.
  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<BillingApi> billingApiProvider;

  private Provider<FirebaseEventUtils> screenAnalyticsProvider;

  private Provider<BillingBackendService> attemptsApiProvider;

  // Holds the RemoteConfigRepository from case 14. It is read by BillingRepository, the splash
  // activities, LocalAttemptsStore, AttemptLimiter and SubscriptionBannerViewModel.
  private Provider<RemoteConfigRepository> attemptsRepositoryProvider;

  private Provider<BillingRepository> billingRepositoryProvider;

  private Provider<AppSettings> appSettingsProvider;

  private Provider<UserAdsZoneTypeApi> adsZoneTypeApiProvider;

  private Provider<AdsConfigRepository> adsConfigRepositoryProvider;

  private Provider<ConsentPreferences> consentPreferencesProvider;

  private Provider<AdsRepository> adsRepositoryProvider;

  private Provider<BrowseRepository> imageImportHelperProvider;

  private Provider<AppInfoService> appInfoServiceProvider;

  private Provider<LastUsedLanguageCache> lastUsedLanguageCacheProvider;

  // Same object as this. It is passed into each SwitchingProvider so that get() can reach the
  // component's private fields and helper methods.
  private final DaggerAppComponent self = this;

  // Every provideContext call in this class and in the nested components reads the application
  // Context from this module.
  private final ApplicationContextModule applicationModule;

  // The constructor is private, so instances come only from Builder.build(), which has already
  // rejected a missing module. The module is stored before initialize() runs, which lets the
  // helper methods and providers rely on it from then on.
  private DaggerAppComponent(ApplicationContextModule applicationModule) {
    this.applicationModule = applicationModule;
    initialize(applicationModule);
  }

  // This binding is unscoped: each call returns a new AdsPreferences. AdsConfigRepository (case
  // 18) and AdsRepository (case 17) therefore each hold a distinct instance, built over the same
  // context.
  private AdsPreferences adsPreferences() {
    return new AdsPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  // Despite the method name, this returns a new AppCache on every call. AdsRepository,
  // PaidOcrGate, both splash activities and MainActivity each receive their own copy.
  private AppCache ratePreferences() {
    return new AppCache(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  // Returns a new BillingStorage on every call. BillingRequestsHandler, BillingManager,
  // ProductRepository, PurchaseRepository, RestoreRepository and PremiumStatusChecker each get a
  // distinct object over the same context.
  private BillingStorage billingStorage() {
    return new BillingStorage(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  // Builds a BillingRequestsHandler from a fresh HmacEncoder, the cached BillingApi (case 8), a
  // fresh SignInCache, the cached FirebaseEventUtils (case 13), a fresh BillingStorage and the
  // context. If the BillingApi has not been built yet, the first call creates it along the chain
  // 8, 9, 10, 11, 12. PurchaseRepository, RestoreRepository and each fragment's SignInHandler get
  // separate handlers that share that one BillingApi.
  private BillingRequestsHandler billingBackendService() {
    return new BillingRequestsHandler(hmacEncoder(), billingApiProvider.get(), networkMonitor(), screenAnalyticsProvider.get(), billingStorage(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  // This is the only way to create the root; the returned Builder must be given an
  // ApplicationContextModule before build().
  public static Builder builder() {
    return new Builder();
  }

  // Wraps the cached zone-type API from case 19. Its only caller is case 18, which is itself
  // cached, so one handler exists per root component.
  private AdsZoneTypeRequestHandler adsZoneTypeRequestHandler() {
    return new AdsZoneTypeRequestHandler(adsZoneTypeApiProvider.get());
  }

  // Reading languageDaoProvider runs case 25, which first opens the languages database through
  // case 26 if it is not open yet. Only case 24 calls this method, so the loader is built once per
  // component.
  private LanguageListLoader languageListLoader() {
    return new LanguageListLoader(languageDaoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  // Returns a new HmacEncoder on every call. BillingRequestsHandler, BillingManager,
  // RemoteConfigRequestsHandler and AttemptsRequestsHandler each receive their own encoder.
  private HmacEncoder hmacEncoder() {
    return new HmacEncoder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  // This method only wraps each SwitchingProvider in DoubleCheck; nothing is built here. Because a
  // provider reads sibling fields only inside get(), the order of these assignments does not
  // matter, as long as every field is set before the first get(). Each id must match the switch
  // case that builds the field's type. For example, translateInfoDaoProvider uses id 1, whose case
  // reads mlDatabaseProvider (id 2). A swapped id would return the wrong object through the
  // unchecked cast and fail with a ClassCastException where a caller casts it.
  private void initialize(ApplicationContextModule applicationModuleParam) {
    appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    mlDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
    translateInfoDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
    imageDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
    folderDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
    analyticsPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
    productRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
    gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
    loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
    okHttpClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
    retrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
    billingApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
    screenAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
    attemptsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
    attemptsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
    billingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
    appSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
    adsZoneTypeApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
    adsConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 18));
    consentPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 20));
    adsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
    imageImportHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 21));
    appInfoServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 22));
    lastUsedLanguageCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 23));
    languagesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 26));
    languageDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 25));
    languageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 24));
    ocrHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 27));
    lingvanexApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 28));
    jniTranslateApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 30));
    jniTranslateHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 29));
    googleTranslateApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 31));
    microsoftTranslateApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 32));
  }

  // Sets seven members on the application. billingRepositoryProvider.get() runs case 5, which
  // pulls in NetworkMonitor (0), BillingManager (6, then 7), and RemoteConfigRepository (14, then
  // 22). Through billingBackendService() it also pulls in the BillingApi, Retrofit, Gson, OkHttp
  // and interceptor stack (8 to 12) and FirebaseEventUtils (13). Since translateInfoDaoProvider
  // runs first, it opens the ML database, and the image and folder DAOs then reuse it. TextSpeaker
  // and AnalyticsLogger are new objects, while the AppSettings inside TextSpeaker is the cached
  // case 16.
  private ApplicationClass injectApplicationClass(ApplicationClass instance) {
    ApplicationClassInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    ApplicationClassInjector.injectTranslateInfoDao(instance, translateInfoDaoProvider.get());
    ApplicationClassInjector.injectImageDao(instance, imageDaoProvider.get());
    ApplicationClassInjector.injectFolderDao(instance, folderDaoProvider.get());
    ApplicationClassInjector.injectBillingRepository(instance, billingRepositoryProvider.get());
    ApplicationClassInjector.injectTextSpeaker(instance, textSpeaker());
    ApplicationClassInjector.injectAnalyticsLogger(instance, new AnalyticsLogger());
    return instance;
  }

  // Returns a new PremiumStatusChecker that wraps a fresh BillingStorage and logger. Its only
  // caller is case 5, so BillingRepository holds the single instance.
  private PremiumStatusChecker restoreRepository() {
    return new PremiumStatusChecker(billingStorage(), new AnalyticsLogger());
  }

  // Builds a ProductRepository from a fresh BillingStorage and a fresh RemoteConfigCache. Its only
  // consumer is BillingRepository in case 5.
  private ProductRepository premiumStatusChecker() {
    return new ProductRepository(billingStorage(), deviceIdProvider());
  }

  // Combines a fresh SignInCache, the shared BillingManager, its own BillingRequestsHandler and
  // BillingStorage, and a logger. Only BillingRepository in case 5 calls it.
  private PurchaseRepository purchaseRepository() {
    return new PurchaseRepository(networkMonitor(), productRepositoryProvider.get(), billingBackendService(), billingStorage(), new AnalyticsLogger());
  }

  // Returns a new RemoteConfigCache on every call. ProductRepository, RemoteConfigRepository and
  // each PaidOcrGate receive distinct instances.
  private RemoteConfigCache deviceIdProvider() {
    return new RemoteConfigCache(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  // Pairs a fresh HmacEncoder with the cached API from case 22, held in appInfoServiceProvider.
  // Only case 14 calls this method, so one handler lives inside the single RemoteConfigRepository.
  private RemoteConfigRequestsHandler attemptsRequestsHandler() {
    // The app info endpoint (gp_app_info) serves the remote config handler.
    return new RemoteConfigRequestsHandler(hmacEncoder(), appInfoServiceProvider.get());
  }

  // Builds a RestoreRepository. Its BillingRequestsHandler is a separate object from the one
  // inside PurchaseRepository, but both share the cached BillingApi and BillingManager.
  private RestoreRepository inAppPurchaseRepository() {
    return new RestoreRepository(billingBackendService(), productRepositoryProvider.get(), billingStorage(), networkMonitor(), new AnalyticsLogger());
  }

  // Returns a new SignInCache on every call. BillingManager, the billing and attempts request
  // handlers, PurchaseRepository, RestoreRepository, MenuItemFactory, AttemptsRepository and
  // SignInHandler each receive their own.
  private SignInCache networkMonitor() {
    return new SignInCache(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  // Returns a new TextSpeaker on every call. ApplicationClass, SettingsViewModel and
  // TranslateViewModel therefore hold separate speakers that share the one cached AppSettings.
  private TextSpeaker textSpeaker() {
    return new TextSpeaker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), appSettingsProvider.get());
  }

  // Fills the application's fields in place; nothing is returned, so the caller keeps using the
  // same instance.
  @Override
  public void inject(ApplicationClass arg0) {
    injectApplicationClass(arg0);
  }

  // No binding contributes to this set, so it is always empty.
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  // Each call returns a new builder. Each build() on that builder then makes a separate retained
  // component with its own retained lifecycle.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedBuilder(self);
  }

  // Holds the single required module until build(). Calling applicationContextModule() twice keeps
  // only the last value.
  public static final class Builder {
    private ApplicationContextModule applicationModule;

    private Builder() {
    }

    /**
     * A null module is rejected here with a NullPointerException, instead of failing later inside
     * build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if the module was never set. Every successful call creates a
     * fresh root, so two calls give two separate sets of cached databases, repositories and API
     * clients.
     */
    public ComponentBase build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new DaggerAppComponent(applicationModule);
    }
  }

  // Creates the singleton-scoped binding for the given id.
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Gives get() access to the root's private provider fields and helper methods.
     */
    private final DaggerAppComponent component;

    /**
     * Selects the switch case in get(); the ids in use run from 0 to 32.
     */
    private final int id;

    SwitchingProvider(DaggerAppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * Builds a new object on every run; the one-per-component caching comes from the DoubleCheck
     * wrapper in initialize(). Dependencies are fetched through the root's cached providers or its
     * uncached helpers. For example, case 1 calls mlDatabaseProvider.get(), which runs case 2 once
     * and then returns the stored database.
     */
    @Override
    public T get() {
      switch (id) {
        case 0:
        return (T) new NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 1:
        // The cast targets the fully qualified ML AppDatabase, not the imported languages
        // AppDatabase, because the two classes share a simple name.
        return (T) TranslateInfoDaoFactory.provide((com.peldatec.scanandtranslate.data.ml.database.AppDatabase) component.mlDatabaseProvider.get());

        case 2:
        return (T) MlDatabaseFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 3:
        return (T) ImageDaoFactory.provide((com.peldatec.scanandtranslate.data.ml.database.AppDatabase) component.mlDatabaseProvider.get());

        case 4:
        return (T) FolderDaoFactory.provide((com.peldatec.scanandtranslate.data.ml.database.AppDatabase) component.mlDatabaseProvider.get());

        case 5:
        // BillingRepository sits at the center of the billing graph. It takes the shared
        // NetworkMonitor and BillingManager, the uncached ProductRepository, PurchaseRepository,
        // RestoreRepository and PremiumStatusChecker, and the shared RemoteConfigRepository. Its
        // first build therefore also brings up the network stack and remote config.
        return (T) new BillingRepository((NetworkMonitor) component.appPreferencesProvider.get(), (BillingManager) component.productRepositoryProvider.get(), component.premiumStatusChecker(), component.purchaseRepository(), component.inAppPurchaseRepository(), component.restoreRepository(),
            (RemoteConfigRepository) component.attemptsRepositoryProvider.get());

        case 6:
        // Takes a fresh BillingStorage, SignInCache, HmacEncoder and logger, plus the cached
        // AppsFlyerEventUtils from case 7.
        return (T) new BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule), component.billingStorage(), component.networkMonitor(), component.hmacEncoder(), new AnalyticsLogger(), (AppsFlyerEventUtils) component.analyticsPreferencesProvider.get());

        case 7:
        return (T) new AppsFlyerEventUtils(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 8:
        return (T) BillingApiModule.provideBillingApi((Retrofit.Builder) component.retrofitBuilderProvider.get());

        case 9:
        // Building the Retrofit.Builder first resolves Gson (case 10) and the OkHttpClient.Builder
        // (case 11, which needs the interceptor from case 12). All three are cached, so later API
        // providers reuse them.
        return (T) RetrofitModule.provideRetrofitBuilder((Gson) component.gsonProvider.get(), (OkHttpClient.Builder) component.okHttpClientBuilderProvider.get());

        case 10:
        return (T) GsonModule.provideGson();

        case 11:
        return (T) HttpClientModule.provideHttpClient((HttpLoggingInterceptor) component.loggingInterceptorProvider.get());

        case 12:
        // createEmptyInterceptor is called on NetworkModule's static instance field, not as a
        // static method.
        return (T) NetworkModule.instance.createEmptyInterceptor();

        case 13:
        return (T) new FirebaseEventUtils(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 14:
        // RemoteConfigRepository takes the context, the shared NetworkMonitor, a fresh
        // RemoteConfigCache and RemoteConfigRequestsHandler, and a logger. Once built,
        // BillingRepository and every view model that asks for it share this one instance.
        return (T) new RemoteConfigRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule), (NetworkMonitor) component.appPreferencesProvider.get(), component.deviceIdProvider(), component.attemptsRequestsHandler(), new AnalyticsLogger());

        case 15:
        return (T) AttemptsApiModule.provideAttemptsApi((Retrofit.Builder) component.retrofitBuilderProvider.get());

        case 16:
        return (T) new AppSettings(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 17:
        // AdsRepository depends on BillingRepository (case 5) and AdsConfigRepository (case 18,
        // which needs the zone-type API from case 19), plus ConsentPreferences (case 20). The
        // first ads request can therefore also build the whole billing graph if nothing else has.
        return (T) new AdsRepository((BillingRepository) component.billingRepositoryProvider.get(), (AdsConfigRepository) component.adsConfigRepositoryProvider.get(), component.adsPreferences(), (NetworkMonitor) component.appPreferencesProvider.get(),
            (ConsentPreferences) component.consentPreferencesProvider.get(), component.ratePreferences(), new AnalyticsLogger());

        case 18:
        return (T) new AdsConfigRepository(component.adsZoneTypeRequestHandler(), component.adsPreferences(), new AnalyticsLogger());

        case 19:
        return (T) ZoneTypeApiModule.provideZoneTypeApi((Retrofit.Builder) component.retrofitBuilderProvider.get());

        case 20:
        return (T) new ConsentPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 21:
        return (T) new BrowseRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 22:
        return (T) RemoteConfigApiModule.provideRemoteConfigApi((Retrofit.Builder) component.retrofitBuilderProvider.get());

        case 23:
        return (T) new LastUsedLanguageCache(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 24:
        // LanguageRepository takes a LanguageListLoader over the cached LanguageDao, plus the
        // cached LastUsedLanguageCache from case 23 and the context.
        return (T) new LanguageRepository(component.languageListLoader(), (LastUsedLanguageCache) component.lastUsedLanguageCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 25:
        // The cast uses the imported languages AppDatabase produced by case 26, not the ML
        // database.
        return (T) LanguageInfoDaoFactory.provideLanguageInfoDao((AppDatabase) component.languagesDatabaseProvider.get());

        case 26:
        return (T) AppDatabaseProvider.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 27:
        // OcrHistoryRepository reads the same cached ImageDao and FolderDao that ApplicationClass
        // receives, so both work on one ML database.
        return (T) new OcrHistoryRepository((AppSettings) component.appSettingsProvider.get(), (ImageDao) component.imageDaoProvider.get(), (FolderDao) component.folderDaoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 28:
        return (T) LingvanexApiModule.provideLingvanexApi((Retrofit.Builder) component.retrofitBuilderProvider.get());

        case 29:
        // JniTranslateHandler is the only translate handler cached at this level. TranslateRouter
        // receives this one instance every time, while its other handlers are rebuilt on each
        // call.
        return (T) new JniTranslateHandler((AltTranslateApi) component.jniTranslateApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

        case 30:
        return (T) AltTranslateApiModule.provideAltTranslateApi((Retrofit.Builder) component.retrofitBuilderProvider.get());

        case 31:
        return (T) TranslateApiModule.provideTranslateApi((Retrofit.Builder) component.retrofitBuilderProvider.get());

        case 32:
        return (T) OfflineTranslateApiModule.provideOfflineTranslateApi((Retrofit.Builder) component.retrofitBuilderProvider.get());

        // Reached only when an id outside 0 to 32 is used, which makes a wrong id fail at once
        // instead of returning null.
        default: throw new AssertionError(id);
      }
    }
  }

  // Holds only the root and creates retained components; it keeps no state of its own between
  // build() calls.
  private static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerAppComponent component;

    private ActivityRetainedBuilder(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityRetainedComponentBuilderBase build() {
      return new ActivityRetainedComponentBuilderImpl(component);
    }
  }

  // Acts as the activity-retained component: it supplies the retained lifecycle and creates
  // activity component builders. All activity, fragment and view-model components created beneath
  // it keep a reference to it.
  private static final class ActivityRetainedComponentBuilderImpl extends ActivityRetainedComponentBuilderBase {
    /**
     * Raw type; getActivityRetainedLifecycle() casts the result. The DoubleCheck wrapper keeps one
     * lifecycle per retained component.
     */
    private Provider activityRetainedLifecycleProvider;

    private final ActivityRetainedComponentBuilderImpl self = this;

    private final DaggerAppComponent component;

    private ActivityRetainedComponentBuilderImpl(DaggerAppComponent component) {
      this.component = component;
      initialize();
    }

    /**
     * Registers the lifecycle provider with id 0, the only id AppGoalImpl accepts.
     */
    private void initialize() {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new AppGoalImpl<>(component, self, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same ActivityRetainedLifecycle every time for this retained component, because
      // the provider is cached.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new builder tied to this retained component, so every activity built
      // from it shares the retained lifecycle and the root's objects.
      return new ActivityComponentBuilderImpl(component, self);
    }

    /**
     * Provider for the retained component's single binding. It keeps references to both the root
     * and the retained component, though get() reads neither.
     */
    private static final class AppGoalImpl<T> implements Provider<T> {
      private final DaggerAppComponent component;

      private final ActivityRetainedComponentBuilderImpl builderImpl;

      private final int id;

      AppGoalImpl(DaggerAppComponent component, ActivityRetainedComponentBuilderImpl builderImpl, int id) {
        this.component = component;
        this.builderImpl = builderImpl;
        this.id = id;
      }

      /**
       * Any id other than 0 throws AssertionError. Otherwise it returns a new lifecycle object,
       * which the DoubleCheck wrapper then stores.
       */
      @Override
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  // One instance is created per view model request, bound to that request's SavedStateHandle. Its
  // providers are not wrapped in DoubleCheck, so every get() builds a new view model together with
  // fresh helper objects. Only the dependencies read from the root are shared.
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Each field is set in initialize() to a ViewModelSwitchingProvider whose id matches the view
     * model's switch case and its map entry.
     */
    private Provider<AttemptsBottomSheetViewModel> attemptsBottomSheetViewModelProvider;

    private Provider<BannerAdViewModel> bannerAdViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<CcpaViewModel> ccpaViewModelProvider;

    private Provider<DrawerViewModel> drawerViewModelProvider;

    private Provider<EditFragmentViewModel> editFragmentViewModelProvider;

    private Provider<FeedbackBottomSheetViewModel> feedbackBottomSheetViewModelProvider;

    private Provider<HelpViewModel> helpViewModelProvider;

    private Provider<IntroFragmentViewModel> introFragmentViewModelProvider;

    private Provider<LanguagesViewModel> languagesViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<OcrFragmentViewModel> ocrFragmentViewModelProvider;

    private Provider<OcrHistoryViewModel> ocrHistoryViewModelProvider;

    private Provider<OfflineTranslateViewModel> offlineTranslateViewModelProvider;

    private Provider<PhotoDetailsViewModel> photoDetailsViewModelProvider;

    private Provider<RateAlertViewModel> rateAlertViewModelProvider;

    private Provider<SettingsBannerAdViewModel> settingsBannerAdViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SubscriptionBannerViewModel> subscriptionBannerViewModelProvider;

    private Provider<TranslateHistoryViewModel> translateHistoryViewModelProvider;

    private Provider<TranslateViewModel> translateViewModelProvider;

    private final ViewModelComponentImpl self = this;

    private final DaggerAppComponent component;

    private final ActivityRetainedComponentBuilderImpl retainedComponent;

    /**
     * Passed to LanguagesViewModel (case 9), PhotoDetailsViewModel (case 14),
     * SubscriptionBannerViewModel (case 18) and TranslateViewModel (case 20). All view models
     * built from this component see the same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private ViewModelComponentImpl(DaggerAppComponent component, ActivityRetainedComponentBuilderImpl retainedComponent, SavedStateHandle savedStateHandle) {
      this.component = component;
      this.retainedComponent = retainedComponent;
      this.savedStateHandle = savedStateHandle;
      initialize(savedStateHandle);
    }

    /**
     * Builds a new LocalAttemptsStore over the context and the shared RemoteConfigRepository. Its
     * only caller is paidOcrGate().
     */
    private LocalAttemptsStore attemptsCache() {
      return new LocalAttemptsStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule), (RemoteConfigRepository) component.attemptsRepositoryProvider.get());
    }

    /**
     * Returns a new AttemptLimiter, despite the method name. It wraps the shared
     * RemoteConfigRepository and its own LocalAttemptsStore, and it is used only inside
     * attemptLimiter().
     */
    private AttemptLimiter paidOcrGate() {
      return new AttemptLimiter((RemoteConfigRepository) component.attemptsRepositoryProvider.get(), attemptsCache(), new AnalyticsLogger());
    }

    private MicrosoftTranslateHandler microsoftTranslateHandler() {
      return new MicrosoftTranslateHandler((MicrosoftTranslateApi) component.microsoftTranslateApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    /**
     * Each call builds the whole OCR chain anew: an OcrHandler over an OnlineOcrHandler, which
     * wraps an OpenAICombinedHandler, plus an OfflineTextRecognizer. That is four objects, each
     * with its own AnalyticsLogger.
     */
    private OcrHandler ocrRepository() {
      return new OcrHandler(combinedOcrHandler(), offlineTextRecognizer());
    }

    /**
     * Builds an OcrRepository from a new OCR chain, the shared BillingRepository, an
     * AttemptsRepository, a PaidOcrGate and the shared LanguageRepository. OcrFragmentViewModel
     * (case 11) receives it, along with a separate PaidOcrGate and HelpTracker created for the
     * view model itself.
     */
    private OcrRepository recognizeTextUseCase() {
      return new OcrRepository(ocrRepository(), (BillingRepository) component.billingRepositoryProvider.get(), new AnalyticsLogger(), attemptLimiter(), rateConditions(), (LanguageRepository) component.languageRepositoryProvider.get());
    }

    private OfflineTextRecognizer offlineTextRecognizer() {
      return new OfflineTextRecognizer(new AnalyticsLogger());
    }

    private OnlineOcrHandler combinedOcrHandler() {
      return new OnlineOcrHandler(new AnalyticsLogger(), onlineOcrHandler());
    }

    private OpenAICombinedHandler onlineOcrHandler() {
      return new OpenAICombinedHandler(new AnalyticsLogger());
    }

    private RatePreferences clipboardHelper() {
      return new RatePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    private MenuItemFactory offlineLanguagesManager() {
      return new MenuItemFactory(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule), (AppSettings) component.appSettingsProvider.get(), (BillingRepository) component.billingRepositoryProvider.get(), (AdsRepository) component.adsRepositoryProvider.get(), component.networkMonitor(),
          (LanguageRepository) component.languageRepositoryProvider.get());
    }

    private ImageShareIntents imageShareIntents() {
      return new ImageShareIntents(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    private HelpContentProvider helpContentProvider() {
      return new HelpContentProvider(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    private FeedbackIntentFactory feedbackIntentFactory() {
      return new FeedbackIntentFactory(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    /**
     * TranslateRouter receives five handlers: Lingvanex, the cached JNI handler, a new
     * FirebaseTranslateHandler, Google Cloud and Microsoft. Apart from the JNI handler, each is
     * rebuilt per call over its own cached API (cases 28, 31 and 32).
     */
    private TranslateRouter translateRouter() {
      return new TranslateRouter(lingvanexTranslateHandler(), (JniTranslateHandler) component.jniTranslateHandlerProvider.get(), new FirebaseTranslateHandler(), googleCloudTranslateHandler(), microsoftTranslateHandler());
    }

    /**
     * Wraps the cached TranslateInfoDao from case 1. Intro, OCR, translate and translate-history
     * view models each get a distinct repository over the same DAO.
     */
    private TranslateHistoryRepository translateHistoryRepository() {
      return new TranslateHistoryRepository((TranslateInfoDao) component.translateInfoDaoProvider.get());
    }

    private TranslateRepository translateUseCase() {
      return new TranslateRepository(translateRouter(), (BillingRepository) component.billingRepositoryProvider.get(), new AnalyticsLogger());
    }

    /**
     * Builds a new PaidOcrGate from the context, a fresh AppCache and a fresh RemoteConfigCache.
     * ActivityComponentImpl has an identical helper that produces separate instances for
     * activities and fragments.
     */
    private PaidOcrGate rateConditions() {
      return new PaidOcrGate(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule), component.ratePreferences(), component.deviceIdProvider());
    }

    private AttemptsCache remoteConfigCache() {
      return new AttemptsCache(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    /**
     * Builds an AttemptsRepository from a fresh SignInCache, an AttemptsRequestsHandler, an
     * AttemptsCache, an AttemptLimiter, a logger and the shared BillingRepository.
     * AttemptsBottomSheetViewModel, SubscriptionBannerViewModel and OcrRepository each receive
     * their own, though the shared RemoteConfigRepository and BillingRepository underneath are
     * common to all.
     */
    private AttemptsRepository attemptLimiter() {
      return new AttemptsRepository(component.networkMonitor(), remoteConfigRepository(), remoteConfigCache(), paidOcrGate(), new AnalyticsLogger(), (BillingRepository) component.billingRepositoryProvider.get());
    }

    /**
     * Builds an AttemptsRequestsHandler around the API built in case 15, which attemptsApiProvider
     * exposes as a BillingBackendService. It also takes a fresh HmacEncoder and SignInCache.
     */
    private AttemptsRequestsHandler remoteConfigRepository() {
      return new AttemptsRequestsHandler(component.hmacEncoder(), (BillingBackendService) component.attemptsApiProvider.get(), component.networkMonitor(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    /**
     * Combines the cached AppsFlyerEventUtils (case 7) and FirebaseEventUtils (case 13) with a new
     * FacebookEventUtils. Only SubscriptionBannerViewModel uses it.
     */
    private AnalyticsEventTracker analyticsEventTracker() {
      return new AnalyticsEventTracker((AppsFlyerEventUtils) component.analyticsPreferencesProvider.get(), (FirebaseEventUtils) component.screenAnalyticsProvider.get(), installInfoProvider());
    }

    private CurrentBitmapRepository imageFileStorage() {
      return new CurrentBitmapRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    private FacebookEventUtils installInfoProvider() {
      return new FacebookEventUtils(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    private GoogleCloudTranslateHandler googleCloudTranslateHandler() {
      return new GoogleCloudTranslateHandler((GoogleTranslateApi) component.googleTranslateApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    private HelpTracker rateTrigger() {
      return new HelpTracker(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    /**
     * Unlike the root and activity components, these providers have no DoubleCheck wrapper, so
     * each get() creates a new view model. The ids 0 to 20 follow the same alphabetical order as
     * the map entries and the switch cases.
     */
    private void initialize(SavedStateHandle savedStateHandleParam) {
      attemptsBottomSheetViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 0);
      bannerAdViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 1);
      cameraViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 2);
      ccpaViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 3);
      drawerViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 4);
      editFragmentViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 5);
      feedbackBottomSheetViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 6);
      helpViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 7);
      introFragmentViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 8);
      languagesViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 9);
      mainActivityViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 10);
      ocrFragmentViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 11);
      ocrHistoryViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 12);
      offlineTranslateViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 13);
      photoDetailsViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 14);
      rateAlertViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 15);
      settingsBannerAdViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 16);
      settingsViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 17);
      subscriptionBannerViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 18);
      translateHistoryViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 19);
      translateViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, self, 20);
    }

    private LingvanexTranslateHandler lingvanexTranslateHandler() {
      return new LingvanexTranslateHandler((LingvanexApi) component.lingvanexApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    /**
     * Maps each view model's fully qualified class name to its provider; 21 is the expected size
     * and equals the number of entries. The raw (Provider) casts are needed because, in Java
     * generics, a Provider of a subtype is not a Provider<ViewModel>. Adding a view model takes a
     * new field, an id in initialize(), a switch case, a map entry here and a key in
     * ActivityComponentImpl.getViewModelKeys().
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(21)
          .put("com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetViewModel", (Provider) attemptsBottomSheetViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.BannerAdViewModel", (Provider) bannerAdViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.camera.CameraViewModel", (Provider) cameraViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.settings.ccpa.CcpaViewModel", (Provider) ccpaViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.main.DrawerViewModel", (Provider) drawerViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel", (Provider) editFragmentViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.settings.feedback.FeedbackBottomSheetViewModel", (Provider) feedbackBottomSheetViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.settings.help.HelpViewModel", (Provider) helpViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.intro.IntroFragmentViewModel", (Provider) introFragmentViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel", (Provider) languagesViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.main.MainActivityViewModel", (Provider) mainActivityViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.ocr.OcrFragmentViewModel", (Provider) ocrFragmentViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryViewModel", (Provider) ocrHistoryViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.settings.offlinetranslate.OfflineTranslateViewModel", (Provider) offlineTranslateViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsViewModel", (Provider) photoDetailsViewModelProvider)
          .put("com.peldatec.scanandtranslate.utils.alertutils.rate.RateAlertViewModel", (Provider) rateAlertViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.settings.SettingsBannerAdViewModel", (Provider) settingsBannerAdViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.settings.SettingsViewModel", (Provider) settingsViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel", (Provider) subscriptionBannerViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryViewModel", (Provider) translateHistoryViewModelProvider)
          .put("com.peldatec.scanandtranslate.ui.translate.TranslateViewModel", (Provider) translateViewModelProvider).build();
    }

    /**
     * Keeps references to the root, the retained component and this view-model component. Through
     * them each case can reach shared providers, per-request helpers and the SavedStateHandle.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent component;

      private final ActivityRetainedComponentBuilderImpl retainedComponent;

      private final ViewModelComponentImpl viewModelComponent;

      private final int id;

      ViewModelSwitchingProvider(DaggerAppComponent component, ActivityRetainedComponentBuilderImpl retainedComponent, ViewModelComponentImpl viewModelComponent, int id) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      /**
       * Each case builds one view model from shared providers on the root and new helper objects
       * from viewModelComponent. For example, case 4 needs only the shared BillingRepository,
       * while case 11 needs eleven arguments, several of them new per call.
       */
      @Override
      public T get() {
        switch (id) {
          case 0:
          // AttemptsBottomSheetViewModel receives its own AttemptsRepository, together with the
          // shared BillingRepository and AdsRepository.
          return (T) new AttemptsBottomSheetViewModel(viewModelComponent.attemptLimiter(), (BillingRepository) component.billingRepositoryProvider.get(),
              (AdsRepository) component.adsRepositoryProvider.get(), new AnalyticsLogger());

          case 1:
          return (T) new BannerAdViewModel((AdsRepository) component.adsRepositoryProvider.get(), new AnalyticsLogger());

          case 2:
          return (T) new CameraViewModel(viewModelComponent.rateTrigger(), new AnalyticsLogger(), (FirebaseEventUtils) component.screenAnalyticsProvider.get());

          case 3:
          return (T) new CcpaViewModel((AdsRepository) component.adsRepositoryProvider.get(), new AnalyticsLogger(), viewModelComponent.helpContentProvider());

          case 4:
          return (T) new DrawerViewModel((BillingRepository) component.billingRepositoryProvider.get());

          case 5:
          return (T) new EditFragmentViewModel(viewModelComponent.imageFileStorage(), (AppSettings) component.appSettingsProvider.get());

          case 6:
          return (T) new FeedbackBottomSheetViewModel(new AnalyticsLogger(), viewModelComponent.feedbackIntentFactory());

          case 7:
          return (T) new HelpViewModel(viewModelComponent.helpContentProvider());

          case 8:
          return (T) new IntroFragmentViewModel(viewModelComponent.translateHistoryRepository(), (LastUsedLanguageCache) component.lastUsedLanguageCacheProvider.get(), (LanguageRepository) component.languageRepositoryProvider.get());

          case 9:
          return (T) new LanguagesViewModel((LanguageRepository) component.languageRepositoryProvider.get(), (BillingRepository) component.billingRepositoryProvider.get(), new AnalyticsLogger(),
              (AdsRepository) component.adsRepositoryProvider.get(), viewModelComponent.savedStateHandle);

          case 10:
          return (T) new MainActivityViewModel((BillingRepository) component.billingRepositoryProvider.get());

          case 11:
          // OcrFragmentViewModel receives its own OcrRepository, TranslateHistoryRepository,
          // CurrentBitmapRepository, PaidOcrGate and HelpTracker. It also gets the shared
          // LanguageRepository, OcrHistoryRepository, LastUsedLanguageCache, FirebaseEventUtils
          // and AppSettings.
          return (T) new OcrFragmentViewModel(viewModelComponent.recognizeTextUseCase(), (LanguageRepository) component.languageRepositoryProvider.get(), (OcrHistoryRepository) component.ocrHistoryRepositoryProvider.get(), viewModelComponent.translateHistoryRepository(),
              (LastUsedLanguageCache) component.lastUsedLanguageCacheProvider.get(), new AnalyticsLogger(), viewModelComponent.imageFileStorage(), viewModelComponent.rateConditions(), viewModelComponent.rateTrigger(), (FirebaseEventUtils) component.screenAnalyticsProvider.get(),
              (AppSettings) component.appSettingsProvider.get());

          case 12:
          return (T) new OcrHistoryViewModel((OcrHistoryRepository) component.ocrHistoryRepositoryProvider.get(), (AdsRepository) component.adsRepositoryProvider.get(), new AnalyticsLogger(),
              viewModelComponent.imageShareIntents());

          case 13:
          return (T) new OfflineTranslateViewModel(viewModelComponent.offlineLanguagesManager(), (LanguageRepository) component.languageRepositoryProvider.get());

          case 14:
          return (T) new PhotoDetailsViewModel((OcrHistoryRepository) component.ocrHistoryRepositoryProvider.get(), (AdsRepository) component.adsRepositoryProvider.get(), viewModelComponent.savedStateHandle);

          case 15:
          return (T) new RateAlertViewModel(new AnalyticsLogger(), viewModelComponent.feedbackIntentFactory());

          case 16:
          return (T) new SettingsBannerAdViewModel((AdsRepository) component.adsRepositoryProvider.get());

          case 17:
          // SettingsViewModel gets a new TextSpeaker from the root and its own MenuItemFactory.
          // OfflineTranslateViewModel (case 13) builds a separate MenuItemFactory over the same
          // shared repositories.
          return (T) new SettingsViewModel((AppSettings) component.appSettingsProvider.get(), component.textSpeaker(), viewModelComponent.offlineLanguagesManager(), (BillingRepository) component.billingRepositoryProvider.get(),
              new AnalyticsLogger(), (AdsRepository) component.adsRepositoryProvider.get());

          case 18:
          // SubscriptionBannerViewModel is the only view model that also takes the shared
          // RemoteConfigRepository and an AnalyticsEventTracker, alongside its own
          // AttemptsRepository and the SavedStateHandle.
          return (T) new SubscriptionBannerViewModel((BillingRepository) component.billingRepositoryProvider.get(), viewModelComponent.attemptLimiter(), viewModelComponent.savedStateHandle, (FirebaseEventUtils) component.screenAnalyticsProvider.get(),
              new AnalyticsLogger(), (AdsRepository) component.adsRepositoryProvider.get(), (RemoteConfigRepository) component.attemptsRepositoryProvider.get(), viewModelComponent.analyticsEventTracker());

          case 19:
          return (T) new TranslateHistoryViewModel(viewModelComponent.translateHistoryRepository(), new AnalyticsLogger(), (AdsRepository) component.adsRepositoryProvider.get());

          case 20:
          // TranslateViewModel takes a new TranslateRepository (with a new router), a new
          // TextSpeaker, RatePreferences, PaidOcrGate, TranslateHistoryRepository and HelpTracker.
          // It also takes the shared language, settings, ads, billing and Firebase objects and the
          // SavedStateHandle.
          return (T) new TranslateViewModel(viewModelComponent.translateUseCase(), component.textSpeaker(), (LanguageRepository) component.languageRepositoryProvider.get(), (AppSettings) component.appSettingsProvider.get(), viewModelComponent.clipboardHelper(),
              (AdsRepository) component.adsRepositoryProvider.get(), (BillingRepository) component.billingRepositoryProvider.get(), new AnalyticsLogger(), viewModelComponent.rateConditions(), viewModelComponent.translateHistoryRepository(), viewModelComponent.rateTrigger(),
              (FirebaseEventUtils) component.screenAnalyticsProvider.get(), viewModelComponent.savedStateHandle);

          // An id outside 0 to 20 throws at once.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One instance per activity. Its five DoubleCheck-wrapped providers give one Context, Lifecycle,
  // GdprAlert, ImageSharer and TranslateFullscreenDialog per activity, while its helper methods
  // build new objects on every call.
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private Provider<Context> contextProvider;

    private Provider<Lifecycle> lifecycleProvider;

    private Provider<GdprAlert> inAppReviewHelperProvider;

    private Provider<ImageSharer> imageSharerProvider;

    private Provider<TranslateFullscreenDialog> keyboardHelperProvider;

    private final ActivityComponentImpl self = this;

    private final DaggerAppComponent component;

    private final ActivityRetainedComponentBuilderImpl retainedComponent;

    /**
     * The activity passed to the builder. Cases 1 to 4 of ActivitySwitchingProvider and
     * customAlertUtils() read it.
     */
    private final Activity activity;

    private ActivityComponentImpl(DaggerAppComponent component, ActivityRetainedComponentBuilderImpl retainedComponent, Activity activity) {
      this.component = component;
      this.retainedComponent = retainedComponent;
      this.activity = activity;
      initialize(activity);
    }

    /**
     * Builds the same PaidOcrGate as the view-model component's helper, but as separate instances.
     * SplashBaseActivity, ExternalImportSplashActivity, OcrFragment and TranslateFragment receive
     * these.
     */
    private PaidOcrGate rateConditions() {
      return new PaidOcrGate(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule), component.ratePreferences(), component.deviceIdProvider());
    }

    /**
     * Each call builds a new CustomAlertUtils. The lifecycle is cached per activity, so every
     * fragment and MainActivity gets its own alert helper tied to the same lifecycle object.
     */
    private CustomAlertUtils customAlertUtils() {
      return new CustomAlertUtils(activity, lifecycleProvider.get(), new AnalyticsLogger());
    }

    private HelpTracker rateTrigger() {
      return new HelpTracker(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    /**
     * The Lifecycle provider (id 0) reads contextProvider only when get() runs. Assigning
     * contextProvider first is therefore not required, but both fields must be set before any
     * injection.
     */
    private void initialize(Activity activityParam) {
      contextProvider = DoubleCheck.provider(new ActivitySwitchingProvider<>(component, retainedComponent, self, 1));
      lifecycleProvider = DoubleCheck.provider(new ActivitySwitchingProvider<>(component, retainedComponent, self, 0));
      inAppReviewHelperProvider = DoubleCheck.provider(new ActivitySwitchingProvider<>(component, retainedComponent, self, 2));
      imageSharerProvider = DoubleCheck.provider(new ActivitySwitchingProvider<>(component, retainedComponent, self, 3));
      keyboardHelperProvider = DoubleCheck.provider(new ActivitySwitchingProvider<>(component, retainedComponent, self, 4));
    }

    /**
     * Sets the same six members as SplashBaseActivity: BillingRepository, AppCache, PaidOcrGate,
     * AnalyticsLogger, RemoteConfigRepository and HelpTracker. It then adds the shared
     * BrowseRepository from case 21 through ExternalImportSplashFieldInjector.
     */
    private ExternalImportSplashActivity injectExternalImportSplashActivityMembers(ExternalImportSplashActivity instance) {
      SplashActivityFieldInjector.injectBillingManager(instance, (BillingRepository) component.billingRepositoryProvider.get());
      SplashActivityFieldInjector.injectAnalyticsTracker(instance, component.ratePreferences());
      SplashActivityFieldInjector.injectSplashTimerStore(instance, rateConditions());
      SplashActivityFieldInjector.injectStatsRecorder(instance, new AnalyticsLogger());
      SplashActivityFieldInjector.injectRemoteConfig(instance, (RemoteConfigRepository) component.attemptsRepositoryProvider.get());
      SplashActivityFieldInjector.injectConsentManager(instance, rateTrigger());
      ExternalImportSplashFieldInjector.injectField(instance, (BrowseRepository) component.imageImportHelperProvider.get());
      return instance;
    }

    /**
     * MainActivity gets a new CustomAlertUtils, the shared AdsRepository, a new AppCache and
     * logger, and the activity's cached GdprAlert (id 2).
     */
    private MainActivity injectMainActivityMembers(MainActivity instance) {
      MainActivityInjector.injectAlertUtils(instance, customAlertUtils());
      MainActivityInjector.injectAdsRepository(instance, (AdsRepository) component.adsRepositoryProvider.get());
      MainActivityInjector.injectTrackingService(instance, component.ratePreferences());
      MainActivityInjector.injectPurchaseService(instance, new AnalyticsLogger());
      MainActivityInjector.injectPreferences(instance, inAppReviewHelperProvider.get());
      return instance;
    }

    /**
     * Each injection builds a new AppCache, PaidOcrGate and HelpTracker, while BillingRepository
     * and RemoteConfigRepository come from the root's cache.
     */
    private SplashBaseActivity injectSplashBaseActivityMembers(SplashBaseActivity instance) {
      SplashActivityFieldInjector.injectBillingManager(instance, (BillingRepository) component.billingRepositoryProvider.get());
      SplashActivityFieldInjector.injectAnalyticsTracker(instance, component.ratePreferences());
      SplashActivityFieldInjector.injectSplashTimerStore(instance, rateConditions());
      SplashActivityFieldInjector.injectStatsRecorder(instance, new AnalyticsLogger());
      SplashActivityFieldInjector.injectRemoteConfig(instance, (RemoteConfigRepository) component.attemptsRepositoryProvider.get());
      SplashActivityFieldInjector.injectConsentManager(instance, rateTrigger());
      return instance;
    }

    /**
     * Each call pairs a freshly built key set with a new ViewModelComponentBuilderImpl bound to
     * this activity's retained component. View models created through it therefore share the
     * root's objects, not this activity's scoped ones.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(component, retainedComponent));
    }

    @Override
    public void inject(SplashBaseActivity instance) {
      injectSplashBaseActivityMembers(instance);
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivityMembers(instance);
    }

    /**
     * Produces 21 keys, one for each view model in ViewModelComponentImpl's map. The key helpers
     * are separate classes, so adding a view model here and in the map must be done together.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(21).add(AttemptsBottomSheetViewModelKey.provide()).add(BannerAdViewModelKey.provide())
          .add(CameraViewModelKeyProvider.getViewModelKey())
          .add(CcpaViewModelKeyProvider.getKey())
          .add(DrawerViewModelKeyProvider.key())
          .add(EditFragmentViewModelKey.provideKey()).add(FeedbackViewModelKeyProvider.getViewModelKey())
          .add(HelpViewModelKey.getKey())
          .add(IntroFragmentViewModelKey.getKey())
          .add(LanguagesViewModelMapKey.keyLanguages_LanguagesViewModel())
          .add(MainActivityViewModelKeyProvider.key())
          .add(OcrFragmentViewModelKey.provide())
          .add(OcrHistoryViewModelKey.provideKey())
          .add(OfflineTranslateViewModelKey.getKey())
          .add(PhotoDetailsViewModelKey.provideKey()).add(RateAlertViewModelKey.getViewModelKey())
          .add(SettingsBannerAdViewModelKey.getBannerAdViewModelKey()).add(SettingsViewModelKey.getSettingsViewModelKey())
          .add(SubscriptionBannerViewModelKey.viewModelKey())
          .add(TranslateHistoryViewModelKey.getKey())
          .add(TranslateViewModelKeyProvider.getViewModelKey()).build();
    }

    @Override
    public void inject(ExternalImportSplashActivity instance) {
      injectExternalImportSplashActivityMembers(instance);
    }

    /**
     * Returns a new builder on each call; it is bound to the root and the retained component but
     * not to this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilderImpl(component, retainedComponent);
    }

    /**
     * Passes self so fragment components can use this activity's cached ImageSharer and
     * TranslateFullscreenDialog, and its CustomAlertUtils, PaidOcrGate and HelpTracker helpers.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(component, retainedComponent, self);
    }

    /**
     * Builds the five activity-scoped bindings by id; DoubleCheck in initialize() makes each one
     * single per activity.
     */
    private static final class ActivitySwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent component;

      private final ActivityRetainedComponentBuilderImpl retainedComponent;

      private final ActivityComponentImpl activityComponent;

      private final int id;

      ActivitySwitchingProvider(DaggerAppComponent component, ActivityRetainedComponentBuilderImpl retainedComponent, ActivityComponentImpl activityComponent, int id) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
        this.id = id;
      }

      /**
       * The nested checks act as a switch on id: 0 gives Lifecycle, 1 Context, 2 GdprAlert, 3
       * ImageSharer and 4 TranslateFullscreenDialog. For example, id 3 passes the tests for 0, 1
       * and 2, fails the test for 3, and returns an ImageSharer. Any other id throws
       * AssertionError.
       */
      @Override
      public T get() {
        int id = this.id;
        if (id != 0) {
          if (id != 1) {
            if (id != 2) {
              if (id != 3) {
                if (id != 4) {
                  throw new AssertionError(this.id);
                }
                return (T) new TranslateFullscreenDialog(activityComponent.activity);
              }
              return (T) new ImageSharer(activityComponent.activity);
            }
            return (T) new GdprAlert(activityComponent.activity);
          }
          // The activity Context comes from ContextModule.provideContext(activity). The Lifecycle
          // case below depends on it.
          return (T) ContextModule.provideContext(activityComponent.activity);
        }
        return (T) AlertUtilsLifecycleProvider.provideLifecycle((Context) activityComponent.contextProvider.get());
      }
    }
  }

  // One instance per fragment. It adds a single fragment-scoped SignInHandler and otherwise draws
  // on the activity component and the root.
  private static final class FragmentComponentImpl extends FragmentComponentBase {
    /**
     * Cached per fragment component. Both SettingsFragment and SubscriptionBannerFragment read it,
     * each from its own fragment component.
     */
    private Provider<SignInHandler> purchaseFlowLauncherProvider;

    private final FragmentComponentImpl self = this;

    private final DaggerAppComponent component;

    private final ActivityRetainedComponentBuilderImpl retainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final Fragment fragment;

    private FragmentComponentImpl(DaggerAppComponent component, ActivityRetainedComponentBuilderImpl retainedComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
      this.component = component;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
      this.fragment = fragment;
      initialize(fragment);
    }

    /**
     * OcrFragment gets the shared FirebaseEventUtils and AppSettings, a new CustomAlertUtils and
     * logger, and a new PaidOcrGate from the activity component.
     */
    private OcrFragment injectOcrFragmentMembers(OcrFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      OcrFragment_MembersInjector.injectCustomAlertUtils(instance, activityComponent.customAlertUtils());
      OcrFragment_MembersInjector.injectPreferences(instance, (AppSettings) component.appSettingsProvider.get());
      OcrFragment_MembersInjector.injectAppCenterEventUtils(instance, new AnalyticsLogger());
      OcrFragment_MembersInjector.injectAppRepository(instance, activityComponent.rateConditions());
      return instance;
    }

    private OcrHistoryFragment injectOcrHistoryFragmentMembers(OcrHistoryFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      OcrHistoryFragmentFieldInjector.injectCustomAlertUtils(instance, activityComponent.customAlertUtils());
      return instance;
    }

    private OfflineTranslateFragment injectOfflineTranslateFragmentMembers(OfflineTranslateFragment instance) {
      OfflineTranslateFragmentMembersInjector.injectCustomAlertUtils(instance, activityComponent.customAlertUtils());
      return instance;
    }

    private PhotoDetailsFragment injectPhotoDetailsFragmentMembers(PhotoDetailsFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      PhotoDetailsFieldInjector.injectAppConfig(instance, new AnalyticsLogger());
      PhotoDetailsFieldInjector.injectCustomAlertUtils(instance, activityComponent.customAlertUtils());
      PhotoDetailsFieldInjector.injectFragmentDelegate(instance, (ImageSharer) activityComponent.imageSharerProvider.get());
      return instance;
    }

    /**
     * The SignInHandler set here is built with this fragment, so it belongs to this fragment's
     * component alone.
     */
    private SettingsFragment injectSettingsFragmentMembers(SettingsFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      SettingsFragmentInjector.setCustomAlertUtils(instance, activityComponent.customAlertUtils());
      SettingsFragmentInjector.setAppConfig(instance, new AnalyticsLogger());
      SettingsFragmentInjector.setSignInHandler(instance, purchaseFlowLauncherProvider.get());
      return instance;
    }

    private SubscriptionBannerFragment injectSubscriptionBannerFragmentMembers(SubscriptionBannerFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      SubscriptionBannerFragmentMembersInjector.injectDependency(instance, purchaseFlowLauncherProvider.get());
      SubscriptionBannerFragmentMembersInjector.injectCustomAlertUtils(instance, activityComponent.customAlertUtils());
      SubscriptionBannerFragmentMembersInjector.injectAppCenterEventUtils(instance, new AnalyticsLogger());
      return instance;
    }

    /**
     * TranslateFragment receives the activity's cached TranslateFullscreenDialog, plus a new
     * CustomAlertUtils, logger and PaidOcrGate, and the shared AdsRepository and
     * FirebaseEventUtils.
     */
    private TranslateFragment injectTranslateFragmentMembers(TranslateFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      TranslateFragmentFieldInjector.injectAlertUtils(instance, activityComponent.customAlertUtils());
      TranslateFragmentFieldInjector.injectAnalyticsHelper(instance, (TranslateFullscreenDialog) activityComponent.keyboardHelperProvider.get());
      TranslateFragmentFieldInjector.injectPreferences(instance, new AnalyticsLogger());
      TranslateFragmentFieldInjector.injectSettings(instance, activityComponent.rateConditions());
      TranslateFragmentFieldInjector.injectAdsRepository(instance, (AdsRepository) component.adsRepositoryProvider.get());
      return instance;
    }

    private TranslateHistoryFragment injectTranslateHistoryFragmentMembers(TranslateHistoryFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      TranslateHistoryAlertUtilsSetter.setAlertUtils(instance, activityComponent.customAlertUtils());
      return instance;
    }

    /**
     * Only one fragment-scoped binding exists, so the provider is registered with id 0, the single
     * id FragmentSwitchingProvider accepts.
     */
    private void initialize(Fragment fragmentParam) {
      purchaseFlowLauncherProvider = DoubleCheck.provider(new FragmentSwitchingProvider<>(component, retainedComponent, activityComponent, self, 0));
    }

    /**
     * Unlike most fragments here, AttemptsBottomSheetFragment receives no FirebaseEventUtils; it
     * gets only the shared AdsRepository and a new CustomAlertUtils.
     */
    private AttemptsBottomSheetFragment injectAttemptsBottomSheetFragmentMembers(AttemptsBottomSheetFragment instance) {
      AttemptsBottomSheetFragmentInjector.injectAdsRepository(instance, (AdsRepository) component.adsRepositoryProvider.get());
      AttemptsBottomSheetFragmentInjector.injectCustomAlertUtils(instance, activityComponent.customAlertUtils());
      return instance;
    }

    /**
     * CameraFragment receives the shared BrowseRepository from case 21, the same instance that
     * ExternalImportSplashActivity gets.
     */
    private CameraFragment injectCameraFragmentMembers(CameraFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      CameraFragmentInjector.setCustomAlertUtils(instance, activityComponent.customAlertUtils());
      CameraFragmentInjector.setAppCenterEventUtils(instance, new AnalyticsLogger());
      CameraFragmentInjector.setAdsRepository(instance, (AdsRepository) component.adsRepositoryProvider.get());
      CameraFragmentInjector.setBrowseRepository(instance, (BrowseRepository) component.imageImportHelperProvider.get());
      return instance;
    }

    private EditFragment injectEditFragmentMembers(EditFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      EditFragmentFieldInjector.injectCustomAlertUtils(instance, activityComponent.customAlertUtils());
      return instance;
    }

    private HelpFragment injectHelpFragmentMembers(HelpFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      HelpFragmentMembersInjector.injectAppCenterEventUtils(instance, new AnalyticsLogger());
      HelpFragmentMembersInjector.injectHelpTracking(instance, activityComponent.rateTrigger());
      return instance;
    }

    private IntroFragment injectIntroFragmentMembers(IntroFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      IntroFragmentSetters.setAdsRepository(instance, (AdsRepository) component.adsRepositoryProvider.get());
      IntroFragmentSetters.setAppCenterEventUtils(instance, new AnalyticsLogger());
      return instance;
    }

    private LanguagesFragment injectLanguagesFragmentMembers(LanguagesFragment instance) {
      FragmentInjector.injectAnalytics(instance, (FirebaseEventUtils) component.screenAnalyticsProvider.get());
      LanguagesFragmentInjector.injectAlertUtils(instance, activityComponent.customAlertUtils());
      return instance;
    }

    /**
     * Delegates to the activity component, so fragments resolve view models with the same keys and
     * retained component as their host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(SubscriptionBannerFragment instance) {
      injectSubscriptionBannerFragmentMembers(instance);
    }

    @Override
    public void injectOcrHistoryFragment(OcrHistoryFragment instance) {
      injectOcrHistoryFragmentMembers(instance);
    }

    /**
     * The body is empty, so no members are set on RateAlertDialogFragment.
     */
    @Override
    public void inject(RateAlertDialogFragment instance) {
    }

    @Override
    public void inject(HelpFragment instance) {
      injectHelpFragmentMembers(instance);
    }

    @Override
    public void inject(TranslateFragment instance) {
      injectTranslateFragmentMembers(instance);
    }

    @Override
    public void inject(OfflineTranslateFragment instance) {
      injectOfflineTranslateFragmentMembers(instance);
    }

    @Override
    public void injectPhotoDetailsFragment(PhotoDetailsFragment instance) {
      injectPhotoDetailsFragmentMembers(instance);
    }

    /**
     * The body is empty, so CcpaFragment receives no members here.
     */
    @Override
    public void injectFragment(CcpaFragment instance) {
    }

    @Override
    public void injectOcrFragment(OcrFragment instance) {
      injectOcrFragmentMembers(instance);
    }

    @Override
    public void inject(IntroFragment instance) {
      injectIntroFragmentMembers(instance);
    }

    @Override
    public void injectLanguagesFragment(LanguagesFragment instance) {
      injectLanguagesFragmentMembers(instance);
    }

    /**
     * The body is empty, so FeedbackBottomSheetFragment receives no members here.
     */
    @Override
    public void injectFragment(FeedbackBottomSheetFragment instance) {
    }

    @Override
    public void inject(SettingsFragment instance) {
      injectSettingsFragmentMembers(instance);
    }

    @Override
    public void injectAttemptsBottomSheetFragment(AttemptsBottomSheetFragment instance) {
      injectAttemptsBottomSheetFragmentMembers(instance);
    }

    @Override
    public void inject(TranslateHistoryFragment instance) {
      injectTranslateHistoryFragmentMembers(instance);
    }

    @Override
    public void injectFragment(CameraFragment instance) {
      injectCameraFragmentMembers(instance);
    }

    @Override
    public void injectEditFragment(EditFragment instance) {
      injectEditFragmentMembers(instance);
    }

    /**
     * Holds the whole chain of components so that get() can reach both the fragment and the root's
     * helpers.
     */
    private static final class FragmentSwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent component;

      private final ActivityRetainedComponentBuilderImpl retainedComponent;

      private final ActivityComponentImpl activityComponent;

      private final FragmentComponentImpl fragmentComponent;

      private final int id;

      FragmentSwitchingProvider(DaggerAppComponent component, ActivityRetainedComponentBuilderImpl retainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, int id) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        this.id = id;
      }

      /**
       * Any id other than 0 throws. Otherwise it builds a SignInHandler from this fragment, a
       * fresh SignInCache, a fresh BillingRequestsHandler and a logger; DoubleCheck keeps that one
       * handler for the fragment component.
       */
      @Override
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) new SignInHandler(fragmentComponent.fragment, component.networkMonitor(), component.billingBackendService(), new AnalyticsLogger());
      }
    }
  }

  // The setters fill these fields one by one; build() then checks that the SavedStateHandle was
  // supplied.
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final DaggerAppComponent component;

    private final ActivityRetainedComponentBuilderImpl retainedComponent;

    private ViewModelComponentBuilderImpl(DaggerAppComponent component, ActivityRetainedComponentBuilderImpl retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

    /**
     * Throws IllegalStateException if no SavedStateHandle was set. Otherwise each call returns a
     * new ViewModelComponentImpl, and so a new set of view model providers.
     */
    @Override
    public ViewModelComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(component, retainedComponent, savedStateHandle);
    }

    /**
     * A null handle is rejected with a NullPointerException here, not later in build().
     */
    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    // Hilt 2.44's builder also hands over the view model's lifecycle; no binding here uses it.
    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  // Collects the fragment for one FragmentComponentImpl and remembers which activity component
  // created it.
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private Fragment fragment;

    private final DaggerAppComponent component;

    private final ActivityRetainedComponentBuilderImpl retainedComponent;

    private final ActivityComponentImpl activityComponent;

    private FragmentComponentBuilderImpl(DaggerAppComponent component, ActivityRetainedComponentBuilderImpl retainedComponent, ActivityComponentImpl activityComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Throws IllegalStateException if fragment() was never called; each successful build makes a
     * fragment component with its own SignInHandler cache.
     */
    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(component, retainedComponent, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  // Collects the activity for one ActivityComponentImpl under this builder's retained component.
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private Activity activity;

    private final DaggerAppComponent component;

    private final ActivityRetainedComponentBuilderImpl retainedComponent;

    private ActivityComponentBuilderImpl(DaggerAppComponent component, ActivityRetainedComponentBuilderImpl retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException if activity() was never called; each successful build makes a
     * new activity component with its own five cached objects.
     */
    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(component, retainedComponent, activity);
    }
  }
}
