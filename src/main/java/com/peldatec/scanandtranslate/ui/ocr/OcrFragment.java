/*
 * Fragment for the recognize screen that turns view-model events into navigation and alerts. Its
 * OCR and banner view models come lazily from this fragment's own store, are bound into the
 * inflated layout and observe the fragment lifecycle. onCreate subscribes to banner events and
 * twice to the OCR view model's outer events: a throttled subscription for language taps and an
 * unthrottled one for results and errors. Results open translation, failures open alerts, and
 * results from the edit, languages and translate screens refresh the view model. Every
 * subscription ends in onDestroy.
 */
package com.peldatec.scanandtranslate.ui.ocr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;

import app.analytics.AnalyticsLogger;
import app.analytics.OpenScreenEvent;
import app.common.BitmapCache;
import app.common.ContextHelper;
import app.common.NavigationHelper;
import app.databinding.FragmentOcrBinding;
import app.navigation.NavigationFragment;
import app.menu.AppSettings;
import app.state.PaidOcrGate;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.BannerAdViewModel;
import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OcrFragment extends HiltOcrFragment {
    /**
     * Public so the members injector can assign it. It stays null until injection runs on attach.
     */
    public CustomAlertUtils customAlertUtils;
    /**
     * Resolved on the first getValue(). Its store is this fragment's, so the view model lives as
     * long as that store.
     */
    private final Lazy ocrViewModelLazy;
    private final Lazy bannerAdViewModelLazy;
    /**
     * Collects every Rx subscription made in onCreate. After onDestroy disposes it, RxJava
     * disposes anything added to it immediately.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Assigned in onCreateView and read again in onDestroyView.
     */
    private FragmentOcrBinding fragmentOcrBinding;

    /**
     * Like appRepository and settingsStore, public for the injector and null before injection.
     */
    public AnalyticsLogger appCenterEventUtils;

    public PaidOcrGate appRepository;

    public AppSettings settingsStore;

    public OcrFragment() {
        super(OpenScreenEvent.Recognize, R.id.ocr_fragment_id);
        // Both owner producers return this fragment. The null factory argument makes the lazies
        // use getDefaultViewModelProviderFactory, which HiltOcrFragment overrides.
        ViewModelOwnerFragment ownerProducer = new ViewModelOwnerFragment(this);
        this.ocrViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OcrFragmentViewModel.class), new OcrViewModelStoreProvider(ownerProducer), null);
        BannerOwnerFragment ownerProducer2 = new BannerOwnerFragment(this);
        this.bannerAdViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BannerAdViewModel.class), new BannerViewModelStoreProvider(ownerProducer2), null);
    }

    /**
     * Static accessor the inner result actions use to reach the OCR view model.
     */
    public static final OcrFragmentViewModel viewModelOf(OcrFragment fragment) {
        return fragment.getOcrViewModel();
    }

    private final BannerAdViewModel getBannerAdViewModel() {
        return (BannerAdViewModel) this.bannerAdViewModelLazy.getValue();
    }

    private final OcrFragmentViewModel getOcrViewModel() {
        return (OcrFragmentViewModel) this.ocrViewModelLazy.getValue();
    }

    /**
     * Passes the side being picked under opened_type_key and marks the origin as from_ocr under
     * opened_from.
     */
    private final void navigateToLanguages(LanguagesViewModel.LanguageDirection languageDirection) {
        String openedType;
        NavigationHelper navigationHelper = NavigationHelper.instance;
        NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        int containerId = getContainerId();
        Pair[] pairs = new Pair[2];
        switch (languageDirection) {
            case INPUT:
                openedType = "input_opened_type";
                break;
            case OUTPUT:
                openedType = "output_opened_type";
                break;
            default:
                // Reached only for a direction other than INPUT or OUTPUT.
                throw new NoWhenBranchMatchedException();
        }
        pairs[0] = TuplesKt.to("opened_type_key", openedType);
        pairs[1] = TuplesKt.to("opened_from", "from_ocr");
        navigationHelper.navigateIfCurrent(navController, containerId, R.id.action_ocrFragment_to_languagesFragment, androidx.core.os.BundleKt.bundleOf(pairs));
    }

    /**
     * Opens the translate graph with the stored record id and from_ocr set to true.
     */
    private final void navigateToTranslateById(long databaseId) {
        Log.d("mylog Combined", Intrinsics.stringPlus("handleOcrSuccess called with database ID: ", Long.valueOf(databaseId)));
        NavigationHelper.instance.navigateIfCurrent(androidx.navigation.fragment.NavHostFragment.findNavController(this), getContainerId(), R.id.action_ocrFragment_to_translate_nav_graph, androidx.core.os.BundleKt.bundleOf(TuplesKt.to("databaseId", Long.valueOf(databaseId)), TuplesKt.to("from_ocr", Boolean.TRUE)));
    }

    /**
     * Same destination as navigateToTranslateById, plus pre_translated_text carrying the already
     * translated string.
     */
    private final void navigateToTranslateWithText(long databaseId, String translatedText) {
        Log.d("mylog Combined", "handleOcrAndTranslateSuccess called with:");
        Log.d("mylog Combined", Intrinsics.stringPlus("  Database ID: ", Long.valueOf(databaseId)));
        Log.d("mylog Combined", "  Translated text: '" + translatedText + "'");
        NavigationHelper.instance.navigateIfCurrent(androidx.navigation.fragment.NavHostFragment.findNavController(this), getContainerId(), R.id.action_ocrFragment_to_translate_nav_graph, androidx.core.os.BundleKt.bundleOf(TuplesKt.to("databaseId", Long.valueOf(databaseId)), TuplesKt.to("from_ocr", Boolean.TRUE), TuplesKt.to("pre_translated_text", translatedText)));
    }

    /**
     * Logs that the update alert was shown. Accepting it opens the app page and stores
     * versionCode. Skipping only logs the skip.
     */
    private final void showOcrErrorAlert(long versionCode) {
        getAppCenterEventUtils().logUpdateAlertView(versionCode);
        getCustomAlertUtils().showUpdateAvailableAlert(new OpenAppPageAction(versionCode), new DismissOcrErrorAction(versionCode));
    }

    /**
     * The alert's action opens the system date settings.
     */
    private final void openDateSettings() {
        getCustomAlertUtils().showWrongTimeAlert(new OpenDateSettingsAction());
    }

    /**
     * False when the fragment has no arguments or is_from_import is absent.
     */
    private final boolean isFromImport() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getBoolean("is_from_import", false) : false;
    }

    /**
     * G0 calls this only while getProcessing().get() is false.
     */
    private final void navigateToEdit() {
        // mask 4 leaves the bundle argument at its default
        NavigationHelper.navigateIfCurrent$default(NavigationHelper.instance, androidx.navigation.fragment.NavHostFragment.findNavController(this), getContainerId(), R.id.action_ocrFragment_to_editFragment, null, 4, null);
    }

    /**
     * throttleFirst lets one event through and drops the rest for 400 ms. Close taps at 0 ms and
     * 250 ms open the banner once, and a tap at 450 ms would pass again.
     */
    private final void observeBannerAd() {
        this.disposables.add(getBannerAdViewModel().getEvents().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(bannerEvent -> onBannerAdState(this, bannerEvent)));
    }

    /**
     * Only the banner's close tap (CloseEvent.CLOSE) acts and opens the banner tagged "_spend_user".
     * Every other banner event is dropped.
     */
    private static final void onBannerAdState(OcrFragment ocrFragment, BannerAdViewModel.BannerEvent bannerEvent) {
        Intrinsics.checkNotNullParameter(ocrFragment, "this$0");
        if (Intrinsics.areEqual(bannerEvent, BannerAdViewModel.BannerEvent.CloseEvent.CLOSE)) {
            // mask 2 leaves the second argument at its default
            NavigationFragment.navigateToSubscriptionBanner$default(ocrFragment, "_spend_user", false, 2, null);
        }
    }

    /**
     * Every event reaches both subscribers. The first is throttled, so language taps at 0 ms and
     * 300 ms open the picker once. The second is not throttled, so a result or error right after
     * another event is never dropped. Each handler ignores the events the other one handles.
     */
    private final void observeViewModel() {
        this.disposables.add(getOcrViewModel().getOuterEvents().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(ocrEvent -> observeViewModel$lambda$1(this, ocrEvent)));
        this.disposables.add(getOcrViewModel().getOuterEvents().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ocrEvent -> observeViewModel$lambda$2(this, ocrEvent)));
    }

    /**
     * Any event other than OnInputLanguageClick or OnOutputLanguageClick returns here without effect.
     */
    private static final void observeViewModel$lambda$1(OcrFragment ocrFragment, OcrFragmentViewModel.OuterEvent ocrEvent) {
        Intrinsics.checkNotNullParameter(ocrFragment, "this$0");
        LanguagesViewModel.LanguageDirection languageDirection;
        if (Intrinsics.areEqual(ocrEvent, OcrFragmentViewModel.OuterEvent.OnInputLanguageClick.INSTANCE)) {
            languageDirection = LanguagesViewModel.LanguageDirection.INPUT;
        } else if (!Intrinsics.areEqual(ocrEvent, OcrFragmentViewModel.OuterEvent.OnOutputLanguageClick.INSTANCE)) {
            return;
        } else {
            languageDirection = LanguagesViewModel.LanguageDirection.OUTPUT;
        }
        ocrFragment.navigateToLanguages(languageDirection);
    }

    /**
     * Checks run in order and the first match wins. Events that match none, including the two
     * language taps, are ignored.
     */
    private static final void observeViewModel$lambda$2(OcrFragment ocrFragment, OcrFragmentViewModel.OuterEvent ocrEvent) {
        Intrinsics.checkNotNullParameter(ocrFragment, "this$0");
        if (Intrinsics.areEqual(ocrEvent, OcrFragmentViewModel.OuterEvent.OnEmptyText.INSTANCE)) {
            ocrFragment.getCustomAlertUtils().showRecognizeErrorAlert();
            return;
        }
        if (ocrEvent instanceof OcrFragmentViewModel.OuterEvent.OnOcrSuccess) {
            ocrFragment.navigateToTranslateById(((OcrFragmentViewModel.OuterEvent.OnOcrSuccess) ocrEvent).getTranslateDatabaseId());
            return;
        }
        if (ocrEvent instanceof OcrFragmentViewModel.OuterEvent.OnOcrAndTranslateSuccess) {
            OcrFragmentViewModel.OuterEvent.OnOcrAndTranslateSuccess translateTextEvent = (OcrFragmentViewModel.OuterEvent.OnOcrAndTranslateSuccess) ocrEvent;
            ocrFragment.navigateToTranslateWithText(translateTextEvent.getTranslateDatabaseId(), translateTextEvent.getTranslatedText());
            return;
        }
        if (ocrEvent instanceof OcrFragmentViewModel.OuterEvent.OnBoundsCleared) {
            ocrFragment.getCustomAlertUtils().showCropSmallAreaAlert();
            return;
        }
        if (ocrEvent instanceof OcrFragmentViewModel.OuterEvent.OnNoFreeAttempts) {
            // The "_5_tries" tag marks the banner opened when free attempts are used up.
            ocrFragment.navigateToSubscriptionBanner("_5_tries", true);
            return;
        }
        if (Intrinsics.areEqual(ocrEvent, OcrFragmentViewModel.OuterEvent.OnInvalidTimestamp.INSTANCE)) {
            ocrFragment.openDateSettings();
            return;
        }
        if (Intrinsics.areEqual(ocrEvent, OcrFragmentViewModel.OuterEvent.OnNoConnection.INSTANCE)) {
            ocrFragment.getCustomAlertUtils().showNoInternetAlert();
        } else if (ocrEvent instanceof OcrFragmentViewModel.OuterEvent.ShowForceUpdateAlert) {
            // The update alert carries the version code from the event, so its accept and skip
            // actions log and store that exact code.
            ocrFragment.showOcrErrorAlert(((OcrFragmentViewModel.OuterEvent.ShowForceUpdateAlert) ocrEvent).getVersionCode());
        } else if (Intrinsics.areEqual(ocrEvent, OcrFragmentViewModel.OuterEvent.OnUnknownError.INSTANCE)) {
            ocrFragment.getCustomAlertUtils().showSomethingWentWrongAlert();
        }
    }

    /**
     * Edit taps are ignored while getProcessing().get() is true. super.G0 runs for every item either
     * way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.edit && !getOcrViewModel().getProcessing().get()) {
            navigateToEdit();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // Runs each time the menu is prepared. Edit is hidden whenever BitmapCache reports that
        // the selected image has changed.
        menu.findItem(R.id.edit).setVisible(!BitmapCache.isSelectedImageChanged(requireContext()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start. An edit result reloads the bitmap, and languages and
        // translate results both re-read the languages.
        setResultListener("edit_fragment_result_ok_key", new LoadBitmapAction());
        setResultListener("languages_list_request_key", new LanguagesListAction());
        setResultListener("translate_request_key", new TranslateRequestAction());
    }

    /**
     * Each getter returns its injected field. If injection has not run yet, it calls Intrinsics.x with
     * the field name and returns null.
     */
    public final AnalyticsLogger getAppCenterEventUtils() {
        AnalyticsLogger analyticsLogger = this.appCenterEventUtils;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appCenterEventUtils");
        return null;
    }

    public final PaidOcrGate getAppRepository() {
        PaidOcrGate paidOcrGate = this.appRepository;
        if (paidOcrGate != null) {
            return paidOcrGate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appRepository");
        return null;
    }

    public final CustomAlertUtils getCustomAlertUtils() {
        CustomAlertUtils customAlertUtils = this.customAlertUtils;
        if (customAlertUtils != null) {
            return customAlertUtils;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customAlertUtils");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The import result goes out before any subscription exists.
        if (isFromImport()) {
            sendResult("ocr_request_key");
        }
        // Subscribing here rather than in onCreateView keeps the subscriptions alive across view
        // recreation until onDestroy.
        observeBannerAd();
        observeViewModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // The OCR menu is inflated before super, so the superclass sees its items.
        menuInflater.inflate(R.menu.menu_ocr, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        showMessage(getString(R.string.preview_title));
        FragmentOcrBinding fragmentOcrBindingInflate = FragmentOcrBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(fragmentOcrBindingInflate, "inflate(inflater, container, false)");
        this.fragmentOcrBinding = fragmentOcrBindingInflate;
        FragmentOcrBinding fragmentOcrBindingInflate2 = null;
        if (fragmentOcrBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentOcrBinding");
            fragmentOcrBindingInflate = null;
        }
        fragmentOcrBindingInflate.setOcrViewModel(getOcrViewModel());
        FragmentOcrBinding fragmentOcrBinding = this.fragmentOcrBinding;
        if (fragmentOcrBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentOcrBinding");
            fragmentOcrBinding = null;
        }
        fragmentOcrBinding.setBannerViewModel(getBannerAdViewModel());
        // Without this, neither onCreateOptionsMenu nor onPrepareOptionsMenu would be called.
        setHasOptionsMenu(true);
        // Both view models observe the fragment lifecycle, not the view's, so they follow the
        // fragment across view recreation.
        getLifecycle().addObserver(getBannerAdViewModel());
        getLifecycle().addObserver(getOcrViewModel());
        FragmentOcrBinding fragmentOcrBinding2 = this.fragmentOcrBinding;
        if (fragmentOcrBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentOcrBinding");
        } else {
            fragmentOcrBindingInflate2 = fragmentOcrBinding2;
        }
        View root = fragmentOcrBindingInflate2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "fragmentOcrBinding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        // Disposed before super, so no event handler runs during or after teardown.
        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is torn down, while the view model is still alive.
        getOcrViewModel().fetchBoundsPoints();
        FragmentOcrBinding fragmentOcrBinding = this.fragmentOcrBinding;
        FragmentOcrBinding fragmentOcrBinding2 = null;
        if (fragmentOcrBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentOcrBinding");
            fragmentOcrBinding = null;
        }
        // Flushes binding updates that are still queued, so they run now instead of after the view
        // is gone.
        if (fragmentOcrBinding.hasPendingBindings()) {
            FragmentOcrBinding fragmentOcrBinding3 = this.fragmentOcrBinding;
            if (fragmentOcrBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentOcrBinding");
            } else {
                fragmentOcrBinding2 = fragmentOcrBinding3;
            }
            fragmentOcrBinding2.executePendingBindings();
        }
    }

    /**
     * Owner producer for the banner view-model lazy. It always returns the captured fragment.
     */
    private final class BannerOwnerFragment extends Lambda<Fragment> implements kotlin.jvm.functions.Function0<Fragment> {
        final Fragment fragment;

        BannerOwnerFragment(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Reads the store from the owner, failing fast if the owner returns a null store.
     */
    private final class BannerViewModelStoreProvider extends Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
        final kotlin.jvm.functions.Function0 ownerProvider;

        BannerViewModelStoreProvider(kotlin.jvm.functions.Function0 function0) {
            super(0);
            this.ownerProvider = function0;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Edit-result callback. The Unit return satisfies Function0.
     */
    private final class LoadBitmapAction extends Lambda implements kotlin.jvm.functions.Function0 {
        public LoadBitmapAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            OcrFragment.viewModelOf(OcrFragment.this).updateBitmap();
        }
    }

    /**
     * Languages-result callback. It re-reads the languages in the view model.
     */
    private final class LanguagesListAction extends Lambda implements kotlin.jvm.functions.Function0 {
        public LanguagesListAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            OcrFragment.viewModelOf(OcrFragment.this).initLanguages();
        }
    }

    /**
     * Same lookup as BannerViewModelStoreProvider, used for the OCR view model.
     */
    private final class OcrViewModelStoreProvider extends Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
        final kotlin.jvm.functions.Function0 ownerProvider;

        OcrViewModelStoreProvider(kotlin.jvm.functions.Function0 function0) {
            super(0);
            this.ownerProvider = function0;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Does the same as LanguagesListAction: a translate result also re-reads the languages.
     */
    private final class TranslateRequestAction extends Lambda implements kotlin.jvm.functions.Function0 {
        public TranslateRequestAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            OcrFragment.viewModelOf(OcrFragment.this).initLanguages();
        }
    }

    /**
     * Owner producer for the OCR view-model lazy.
     */
    private final class ViewModelOwnerFragment extends Lambda<Fragment> implements kotlin.jvm.functions.Function0<Fragment> {
        final Fragment fragment;

        ViewModelOwnerFragment(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Accept action of the update alert, holding the code the alert was shown for.
     */
    private final class OpenAppPageAction extends Lambda implements kotlin.jvm.functions.Function0 {
        private final long versionCode;

        OpenAppPageAction(long versionCode) {
            super(0);
            this.versionCode = versionCode;
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            Context context = OcrFragment.this.requireContext();
            // Opens this app's own page, identified by its package name.
            ContextHelper.openAppPage(context, context.getPackageName());
            OcrFragment.this.getAppCenterEventUtils().logUpdateAlertUpdate(versionCode);
            OcrFragment.this.getAppRepository().saveVersionCode(versionCode);
        }
    }

    /**
     * Skip action: it only logs, and nothing is stored.
     */
    private final class DismissOcrErrorAction extends Lambda implements kotlin.jvm.functions.Function0 {
        private final long versionCode;

        DismissOcrErrorAction(long versionCode) {
            super(0);
            this.versionCode = versionCode;
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            OcrFragment.this.getAppCenterEventUtils().logUpdateAlertSkip(versionCode);
        }
    }

    private final class OpenDateSettingsAction extends Lambda implements kotlin.jvm.functions.Function0 {
        OpenDateSettingsAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            // startActivity throws ActivityNotFoundException if no activity handles this settings
            // action.
            OcrFragment.this.startActivity(new Intent("android.settings.DATE_SETTINGS"));
        }
    }
}
