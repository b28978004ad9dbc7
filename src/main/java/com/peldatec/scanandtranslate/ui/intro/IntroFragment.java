/*
 * Start screen that only routes onward. On a fresh start it opens the subscription banner when the
 * ads repository allows a start banner, and otherwise routes by the launching intent. When the
 * banner reports back under subscription_banner_request, the same intent routing runs.
 * routeFromIntent checks instant_text first, which is saved through the view model and opened in
 * the translate graph, then the OCR import flag, and otherwise goes to the main graph. Translate
 * or OCR results, and recreation with saved state, lead to the main graph.
 */
package com.peldatec.scanandtranslate.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsLogger;
import app.common.NavigationHelper;
import app.databinding.IntroFragmentBinding;
import app.navigation.NavigationFragment;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.data.ads.AdsRepository;
import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class IntroFragment extends IntroBaseFragment {

    public AdsRepository adsRepository;

    public AnalyticsLogger appCenterEventUtils;

    private final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(IntroFragmentViewModel.class),
            new ViewModelStoreSupplier(new FragmentSupplier(this)),
            null
    );

    public IntroFragment() {
        super(null, R.id.intro_fragment_id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the fragment is being recreated. In that case both the banner
        // and the intent routing are skipped and it goes straight to the main graph.
        if (savedInstanceState == null) {
            // getAdsRepository throws unless injection in onAttach has already set the field.
            if (getAdsRepository().canShowStartBanner()) {
                NavigationFragment.navigateToSubscriptionBanner$default(this, "_on_start", false, 2, null);
            } else {
                routeFromIntent();
            }
        } else {
            navigateToMain();
        }

        setResultListener("translate_request_key", () -> {
            navigateToMain();
            return Unit.INSTANCE;
        });
        setResultListener("ocr_request_key", () -> {
            navigateToMain();
            return Unit.INSTANCE;
        });
        // Runs the intent routing that was put off while the banner was shown.
        setResultListener("subscription_banner_request", () -> {
            routeFromIntent();
            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IntroFragmentBinding binding = IntroFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(getViewModel());

        View view = binding.getRoot();
        return view;
    }


    /**
     * Throws UninitializedPropertyAccessException if adsRepository was never injected. The
     * trailing return null is unreachable.
     */
    public final AdsRepository getAdsRepository() {
        AdsRepository repository = this.adsRepository;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adsRepository");
        return null;
    }

    private void routeFromIntent() {
        // Example: an intent with instant_text set and the OCR flag true still goes to
        // translation, because the text is checked first. With neither extra present, it goes to
        // the main graph.
        final String instantText = requireActivity().getIntent().getStringExtra("instant_text");
        final boolean needOpenOcr = requireActivity().getIntent().getBooleanExtra("need_open_ocr_by_external_import", false);
        if (instantText != null) {
            translateInstantText(instantText);
        } else if (needOpenOcr) {
            navigateToOcr();
        } else {
            navigateToMain();
        }
    }

    private IntroFragmentViewModel getViewModel() {
        return (IntroFragmentViewModel) viewModelLazy.getValue();
    }

    private void navigateToMain() {
        NavigationHelper.navigateIfCurrent$default(NavigationHelper.instance, NavHostFragment.findNavController(this), getContainerId(), R.id.action_introFragment_to_main_nav_graph, null, 4, null);
    }

    private void navigateToOcr() {
        // Sets is_from_import to true in the arguments passed to the OCR graph.
        NavigationHelper.instance.navigateIfCurrent(NavHostFragment.findNavController(this), getContainerId(), R.id.action_introFragment_to_ocr_nav_graph, BundleKt.bundleOf(TuplesKt.to("is_from_import", Boolean.TRUE)));
    }

    private void translateInstantText(String text) {
        // The instant_language extra may be absent, in which case null is passed on. The callback
        // receives the new record's id as a Number and converts it to long.
        getViewModel().saveNewTranslate(text, requireActivity().getIntent().getStringExtra("instant_language"), new Function1() {
            @Override
            public Object invoke(Object o) {
                onSaved(((Number) o).longValue());
                return Unit.INSTANCE;
            }

            public final void onSaved(long id) {
                // Logs the result first, then opens the translate graph with the saved id and
                // from_instant_app set to true.
                getAppCenterEventUtils().logInstantToMainTranslateResult();
                NavigationHelper.instance.navigateIfCurrent(NavHostFragment.findNavController(IntroFragment.this), getContainerId(),
                        R.id.action_introFragment_to_translate_nav_graph,
                        BundleKt.bundleOf(
                                TuplesKt.to("databaseId", id),
                                TuplesKt.to("from_instant_app", Boolean.TRUE)
                        )
                );
            }
        });
    }

    /**
     * Throws if the analytics logger was not injected.
     */
    public final AnalyticsLogger getAppCenterEventUtils() {
        AnalyticsLogger analyticsLogger = this.appCenterEventUtils;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appCenterEventUtils");
        return null;
    }
}
