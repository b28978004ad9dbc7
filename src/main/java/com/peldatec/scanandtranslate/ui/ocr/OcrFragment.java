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
import androidx.fragment.app.f0_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;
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

import cg.i_2;
import cg.n_2;
import cg.o_2;
import cg.t_2;
import cg.w_2;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.BannerAdViewModel;
import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import java.util.concurrent.TimeUnit;

import og.l_2;
import og.m_2;
import og.y_2;

/**
 * Turns the OCR view model's events into navigation, alerts and subscription banners. The public
 * fields stay null until inject() fills them on attach.
 */
public final class OcrFragment extends HiltOcrFragment {
    public CustomAlertUtils customAlertUtils;
    private final i_2 ocrViewModelLazy;
    private final i_2 bannerAdViewModelLazy;
    /**
     * Holds every subscription made in observeBannerAd and observeViewModel. x0 calls g on it
     * before super.x0.
     */
    private final mf.a_2 disposables = new mf.a_2();
    private FragmentOcrBinding fragmentOcrBinding;

    public AnalyticsLogger appCenterEventUtils;

    public PaidOcrGate appRepository;

    public AppSettings settingsStore;

    /**
     * Both owner producers return this fragment, so each store provider reads this fragment's own
     * view-model store. Neither view model is taken from the activity.
     */
    public OcrFragment() {
        super(OpenScreenEvent.Recognize, R.id.ocr_fragment_id);
        ViewModelOwnerFragment ownerProducer = new ViewModelOwnerFragment(this);
        this.ocrViewModelLazy = f0_2.a(this, y_2.b(OcrFragmentViewModel.class), new OcrViewModelStoreProvider(ownerProducer), null);
        BannerOwnerFragment ownerProducer2 = new BannerOwnerFragment(this);
        this.bannerAdViewModelLazy = f0_2.a(this, y_2.b(BannerAdViewModel.class), new BannerViewModelStoreProvider(ownerProducer2), null);
    }

    /**
     * The result-listener actions below reach the view model through this. The first call creates
     * it through the lazy.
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
     * The languages screen gets "input_opened_type" or "output_opened_type" under
     * "opened_type_key", and "from_ocr" under "opened_from".
     */
    private final void navigateToLanguages(LanguagesViewModel.LanguageDirection languageDirection) {
        String openedType;
        NavigationHelper navigationHelper = NavigationHelper.INSTANCE;
        NavController navController = androidx.navigation.fragment.a_2.a(this);
        int containerId = getContainerId();
        o_2[] pairs = new o_2[2];
        switch (languageDirection) {
            case INPUT:
                openedType = "input_opened_type";
                break;
            case OUTPUT:
                openedType = "output_opened_type";
                break;
            default:
                // A direction other than INPUT or OUTPUT throws instead of navigating without a
                // type.
                throw new n_2();
        }
        pairs[0] = t_2.a("opened_type_key", openedType);
        pairs[1] = t_2.a("opened_from", "from_ocr");
        navigationHelper.navigateIfCurrent(navController, containerId, R.id.action_ocrFragment_to_languagesFragment, b1.b_2.a(pairs));
    }

    /**
     * Used when the view model reports only a database id. The translate graph gets "databaseId"
     * and "from_ocr" set to true.
     */
    private final void navigateToTranslateById(long databaseId) {
        Log.d("mylog Combined", l_2.o("handleOcrSuccess called with database ID: ", Long.valueOf(databaseId)));
        NavigationHelper.INSTANCE.navigateIfCurrent(androidx.navigation.fragment.a_2.a(this), getContainerId(), R.id.action_ocrFragment_to_translate_nav_graph, b1.b_2.a(t_2.a("databaseId", Long.valueOf(databaseId)), t_2.a("from_ocr", Boolean.TRUE)));
    }

    /**
     * Same destination and arguments as navigateToTranslateById, plus "pre_translated_text"
     * carrying the text already produced.
     */
    private final void navigateToTranslateWithText(long databaseId, String translatedText) {
        Log.d("mylog Combined", "handleOcrAndTranslateSuccess called with:");
        Log.d("mylog Combined", l_2.o("  Database ID: ", Long.valueOf(databaseId)));
        Log.d("mylog Combined", "  Translated text: '" + translatedText + "'");
        NavigationHelper.INSTANCE.navigateIfCurrent(androidx.navigation.fragment.a_2.a(this), getContainerId(), R.id.action_ocrFragment_to_translate_nav_graph, b1.b_2.a(t_2.a("databaseId", Long.valueOf(databaseId)), t_2.a("from_ocr", Boolean.TRUE), t_2.a("pre_translated_text", translatedText)));
    }

    /**
     * Both alert actions receive the shown version code, so shown, accepted and dismissed are all
     * logged against that one version.
     */
    private final void showOcrErrorAlert(long versionCode) {
        getAppCenterEventUtils().logOcrErrorShown(versionCode);
        getCustomAlertUtils().showOcrErrorAlert(new OpenAppPageAction(versionCode), new DismissOcrErrorAction(versionCode));
    }

    private final void openDateSettings() {
        getCustomAlertUtils().showDateSettingsAlert(new OpenDateSettingsAction());
    }

    /**
     * Missing arguments and a missing "is_from_import" key both count as false.
     */
    private final boolean isFromImport() {
        Bundle arguments = s();
        return arguments != null ? arguments.getBoolean("is_from_import", false) : false;
    }

    /**
     * G0 calls this only while getProcessing().o() is false.
     */
    private final void navigateToEdit() {
        // mask 4 leaves the bundle argument at its default
        NavigationHelper.navigateIfCurrent$default(NavigationHelper.INSTANCE, androidx.navigation.fragment.a_2.a(this), getContainerId(), R.id.action_ocrFragment_to_editFragment, null, 4, null);
    }

    private final void observeBannerAd() {
        this.disposables.c(getBannerAdViewModel().getEvents().f(lf.a_2.a()).l(400L, TimeUnit.MILLISECONDS).h(bannerEvent -> onBannerAdState(this, bannerEvent)));
    }

    /**
     * Only UpgradeEvent acts and opens the banner tagged "_spend_user". Every other banner event
     * is dropped.
     */
    private static final void onBannerAdState(OcrFragment ocrFragment, BannerAdViewModel.BannerEvent bannerEvent) {
        l_2.f(ocrFragment, "this$0");
        if (l_2.a(bannerEvent, BannerAdViewModel.BannerEvent.UpgradeEvent.INSTANCE)) {
            // mask 2 leaves the second argument at its default
            NavigationFragment.navigateToSubscriptionBanner$default(ocrFragment, "_spend_user", false, 2, null);
        }
    }

    /**
     * Two subscriptions read the same event stream. The one with the 400 ms step acts only on the
     * two language events, and the other acts on everything else without that step. Each event
     * type must be matched in exactly one handler, or it is acted on twice or never.
     */
    private final void observeViewModel() {
        this.disposables.c(getOcrViewModel().getOuterEvents().f(lf.a_2.a()).l(400L, TimeUnit.MILLISECONDS).h(ocrEvent -> observeViewModel$lambda$1(this, ocrEvent)));
        this.disposables.c(getOcrViewModel().getOuterEvents().f(lf.a_2.a()).h(ocrEvent -> observeViewModel$lambda$2(this, ocrEvent)));
    }

    /**
     * Any event other than InputLanguageEvent or OutputLanguageEvent returns here without effect.
     */
    private static final void observeViewModel$lambda$1(OcrFragment ocrFragment, OcrFragmentViewModel.OcrEvent ocrEvent) {
        l_2.f(ocrFragment, "this$0");
        LanguagesViewModel.LanguageDirection languageDirection;
        if (l_2.a(ocrEvent, OcrFragmentViewModel.OcrEvent.InputLanguageEvent.INSTANCE)) {
            languageDirection = LanguagesViewModel.LanguageDirection.INPUT;
        } else if (!l_2.a(ocrEvent, OcrFragmentViewModel.OcrEvent.OutputLanguageEvent.INSTANCE)) {
            return;
        } else {
            languageDirection = LanguagesViewModel.LanguageDirection.OUTPUT;
        }
        ocrFragment.navigateToLanguages(languageDirection);
    }

    /**
     * Events matching none of these checks, the language events included, do nothing here.
     */
    private static final void observeViewModel$lambda$2(OcrFragment ocrFragment, OcrFragmentViewModel.OcrEvent ocrEvent) {
        l_2.f(ocrFragment, "this$0");
        if (l_2.a(ocrEvent, OcrFragmentViewModel.OcrEvent.RecognizeErrorEvent.INSTANCE)) {
            ocrFragment.getCustomAlertUtils().showRecognizeErrorAlert();
            return;
        }
        if (ocrEvent instanceof OcrFragmentViewModel.OcrEvent.TranslateByIdEvent) {
            ocrFragment.navigateToTranslateById(((OcrFragmentViewModel.OcrEvent.TranslateByIdEvent) ocrEvent).getTranslateDatabaseId());
            return;
        }
        if (ocrEvent instanceof OcrFragmentViewModel.OcrEvent.TranslateTextEvent) {
            OcrFragmentViewModel.OcrEvent.TranslateTextEvent translateTextEvent = (OcrFragmentViewModel.OcrEvent.TranslateTextEvent) ocrEvent;
            ocrFragment.navigateToTranslateWithText(translateTextEvent.getTranslateDatabaseId(), translateTextEvent.getTranslatedText());
            return;
        }
        if (ocrEvent instanceof OcrFragmentViewModel.OcrEvent.CropSmallAreaEvent) {
            ocrFragment.getCustomAlertUtils().showCropSmallAreaAlert();
            return;
        }
        if (ocrEvent instanceof OcrFragmentViewModel.OcrEvent.LimitReachedEvent) {
            // The limit banner passes true, while the upgrade banner leaves that argument at its
            // default.
            ocrFragment.navigateToSubscriptionBanner("_5_tries", true);
            return;
        }
        if (l_2.a(ocrEvent, OcrFragmentViewModel.OcrEvent.DateSettingsEvent.INSTANCE)) {
            ocrFragment.openDateSettings();
            return;
        }
        if (l_2.a(ocrEvent, OcrFragmentViewModel.OcrEvent.NoInternetEvent.INSTANCE)) {
            ocrFragment.getCustomAlertUtils().showNoInternetAlert();
        } else if (ocrEvent instanceof OcrFragmentViewModel.OcrEvent.OcrErrorEvent) {
            ocrFragment.showOcrErrorAlert(((OcrFragmentViewModel.OcrEvent.OcrErrorEvent) ocrEvent).getVersionCode());
        } else if (l_2.a(ocrEvent, OcrFragmentViewModel.OcrEvent.SomethingWentWrongEvent.INSTANCE)) {
            ocrFragment.getCustomAlertUtils().showSomethingWentWrongAlert();
        }
    }

    /**
     * Edit taps are ignored while getProcessing().o() is true. super.G0 runs for every item either
     * way.
     */
    @Override
    public boolean G0(MenuItem menuItem) {
        l_2.f(menuItem, "item");
        if (menuItem.getItemId() == R.id.edit && !getOcrViewModel().getProcessing().o()) {
            navigateToEdit();
        }
        return super.G0(menuItem);
    }

    /**
     * The edit item is hidden once BitmapCache reports that the selected image changed for this
     * context.
     */
    @Override
    public void K0(Menu menu) {
        l_2.f(menu, "menu");
        super.K0(menu);
        menu.findItem(R.id.edit).setVisible(!BitmapCache.isSelectedImageChanged(v1()));
    }

    /**
     * An edit result reloads the bitmap. A languages result and a translate result both re-run
     * initLanguages.
     */
    @Override
    public void P0() {
        super.P0();
        setResultListener("edit_fragment_result_ok_key", new LoadBitmapAction());
        setResultListener("languages_list_request_key", new LanguagesListAction());
        setResultListener("translate_request_key", new TranslateRequestAction());
    }

    /**
     * Each getter returns its injected field. If injection has not run yet, it calls l_2.x with
     * the field name and returns null.
     */
    public final AnalyticsLogger getAppCenterEventUtils() {
        AnalyticsLogger analyticsLogger = this.appCenterEventUtils;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        l_2.x("appCenterEventUtils");
        return null;
    }

    public final PaidOcrGate getAppRepository() {
        PaidOcrGate paidOcrGate = this.appRepository;
        if (paidOcrGate != null) {
            return paidOcrGate;
        }
        l_2.x("appRepository");
        return null;
    }

    public final CustomAlertUtils getCustomAlertUtils() {
        CustomAlertUtils customAlertUtils = this.customAlertUtils;
        if (customAlertUtils != null) {
            return customAlertUtils;
        }
        l_2.x("customAlertUtils");
        return null;
    }

    /**
     * The import case sends "ocr_request_key" before any observer is attached. The subscriptions
     * start here and end in x0.
     */
    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);
        if (isFromImport()) {
            sendResult("ocr_request_key");
        }
        observeBannerAd();
        observeViewModel();
    }

    @Override
    public void v0(Menu menu, MenuInflater menuInflater) {
        l_2.f(menu, "menu");
        l_2.f(menuInflater, "inflater");
        menuInflater.inflate(R.menu.menu_ocr, menu);
        super.v0(menu, menuInflater);
    }

    /**
     * The preview title is set before inflating. Both view models go into the binding and into
     * a().a before the root view is returned.
     */
    @Override
    public View w0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        l_2.f(layoutInflater, "inflater");
        showMessage(V(R.string.preview_title));
        FragmentOcrBinding fragmentOcrBindingInflate = FragmentOcrBinding.inflate(layoutInflater, viewGroup, false);
        l_2.e(fragmentOcrBindingInflate, "inflate(inflater, container, false)");
        this.fragmentOcrBinding = fragmentOcrBindingInflate;
        FragmentOcrBinding fragmentOcrBindingInflate2 = null;
        if (fragmentOcrBindingInflate == null) {
            l_2.x("fragmentOcrBinding");
            fragmentOcrBindingInflate = null;
        }
        fragmentOcrBindingInflate.setOcrViewModel(getOcrViewModel());
        FragmentOcrBinding fragmentOcrBinding = this.fragmentOcrBinding;
        if (fragmentOcrBinding == null) {
            l_2.x("fragmentOcrBinding");
            fragmentOcrBinding = null;
        }
        fragmentOcrBinding.setBannerViewModel(getBannerAdViewModel());
        D1(true);
        a().a(getBannerAdViewModel());
        a().a(getOcrViewModel());
        FragmentOcrBinding fragmentOcrBinding2 = this.fragmentOcrBinding;
        if (fragmentOcrBinding2 == null) {
            l_2.x("fragmentOcrBinding");
        } else {
            fragmentOcrBindingInflate2 = fragmentOcrBinding2;
        }
        View root = fragmentOcrBindingInflate2.G();
        l_2.e(root, "fragmentOcrBinding.root");
        return root;
    }

    /**
     * Ends the event subscriptions before super.x0 runs.
     */
    @Override
    public void x0() {
        this.disposables.g();
        super.x0();
    }

    @Override
    public void z0() {
        super.z0();
        getOcrViewModel().fetchBoundsPoints();
        FragmentOcrBinding fragmentOcrBinding = this.fragmentOcrBinding;
        FragmentOcrBinding fragmentOcrBinding2 = null;
        if (fragmentOcrBinding == null) {
            l_2.x("fragmentOcrBinding");
            fragmentOcrBinding = null;
        }
        if (fragmentOcrBinding.I()) {
            FragmentOcrBinding fragmentOcrBinding3 = this.fragmentOcrBinding;
            if (fragmentOcrBinding3 == null) {
                l_2.x("fragmentOcrBinding");
            } else {
                fragmentOcrBinding2 = fragmentOcrBinding3;
            }
            fragmentOcrBinding2.A();
        }
    }

    private final class BannerOwnerFragment extends m_2<Fragment> implements ng.a_2<Fragment> {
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
     * The producer always yields this fragment, so this returns this fragment's own store.
     */
    private final class BannerViewModelStoreProvider extends m_2<m0_2> implements ng.a_2<m0_2> {
        final ng.a_2 ownerProvider;

        BannerViewModelStoreProvider(ng.a_2 function0) {
            super(0);
            this.ownerProvider = function0;
        }

        @Override
        public final m0_2 invoke() {
            m0_2 viewModelStore = ((n0_2) this.ownerProvider.invoke()).h();
            l_2.e(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Runs on "edit_fragment_result_ok_key" and makes the view model reload its bitmap.
     */
    private final class LoadBitmapAction extends m_2 implements ng.a_2 {
        public LoadBitmapAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return w_2.a;
        }

        public final void run() {
            OcrFragment.viewModelOf(OcrFragment.this).loadBitmap();
        }
    }

    private final class LanguagesListAction extends m_2 implements ng.a_2 {
        public LanguagesListAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return w_2.a;
        }

        public final void run() {
            OcrFragment.viewModelOf(OcrFragment.this).initLanguages();
        }
    }

    private final class OcrViewModelStoreProvider extends m_2<m0_2> implements ng.a_2<m0_2> {
        final ng.a_2 ownerProvider;

        OcrViewModelStoreProvider(ng.a_2 function0) {
            super(0);
            this.ownerProvider = function0;
        }

        @Override
        public final m0_2 invoke() {
            m0_2 viewModelStore = ((n0_2) this.ownerProvider.invoke()).h();
            l_2.e(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Does the same as LanguagesListAction: a translate result only re-runs initLanguages.
     */
    private final class TranslateRequestAction extends m_2 implements ng.a_2 {
        public TranslateRequestAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return w_2.a;
        }

        public final void run() {
            OcrFragment.viewModelOf(OcrFragment.this).initLanguages();
        }
    }

    private final class ViewModelOwnerFragment extends m_2<Fragment> implements ng.a_2<Fragment> {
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
     * Accepting opens the app page for this package, logs the acceptance and saves the version as
     * accepted.
     */
    private final class OpenAppPageAction extends m_2 implements ng.a_2 {
        private final long versionCode;

        OpenAppPageAction(long versionCode) {
            super(0);
            this.versionCode = versionCode;
        }

        @Override
        public Object invoke() {
            run();
            return w_2.a;
        }

        public final void run() {
            Context context = OcrFragment.this.v1();
            ContextHelper.openAppPage(context, context.getPackageName());
            OcrFragment.this.getAppCenterEventUtils().logOcrErrorAccepted(versionCode);
            OcrFragment.this.getAppRepository().saveAcceptedVersion(versionCode);
        }
    }

    /**
     * Dismissing only logs. Unlike accepting, it saves nothing.
     */
    private final class DismissOcrErrorAction extends m_2 implements ng.a_2 {
        private final long versionCode;

        DismissOcrErrorAction(long versionCode) {
            super(0);
            this.versionCode = versionCode;
        }

        @Override
        public Object invoke() {
            run();
            return w_2.a;
        }

        public final void run() {
            OcrFragment.this.getAppCenterEventUtils().logOcrErrorDismissed(versionCode);
        }
    }

    /**
     * Opens the platform's date settings screen through the standard intent action.
     */
    private final class OpenDateSettingsAction extends m_2 implements ng.a_2 {
        OpenDateSettingsAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return w_2.a;
        }

        public final void run() {
            OcrFragment.this.J1(new Intent("android.settings.DATE_SETTINGS"));
        }
    }
}
