/*
 * Runs the OCR screen together with a banner ad. onCreate binds the layout to a
 * TranslateActivityViewModel taken lazily from the activity's store, sets the toolbar, registers
 * AdsRepository as a lifecycle observer, and subscribes to its consent events on the main thread.
 * Each AdInitializedOrRemoved event passes its initialized flag to showAdBanner. showAdBanner adds
 * the banner view to the ad container only once, then shows it. The subscription is held in a
 * composite that onDestroy clears.
 */
package com.peldatec.scanandtranslate.activities.ocr;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import com.peldatec.scanandtranslate.AdIds;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel;
import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.ads.banner.AdBanner;
import com.peldatec.scanandtranslate.analytics.IntentUtils;
import com.peldatec.scanandtranslate.databinding.OcrActivityBinding;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class OcrActivity extends BaseOcrActivity {

    private final Lazy<TranslateActivityViewModel> viewModelLazy;
    private final CompositeDisposable disposables;

    @Inject
    public AdsRepository adsRepository;
    /**
     * Maps view ids to views. It is created on the first findCachedViewById call.
     */
    private HashMap viewIdCache;

    private final TranslateActivityViewModel getViewModel() {
        return (TranslateActivityViewModel) this.viewModelLazy.getValue();
    }

    private final void setupToolbar() {

        Toolbar toolbar = this.findViewById(R.id.my_toolbar);
        this.setSupportActionBar(toolbar);
    }

    // Looks a view up once and keeps it for later calls with the same id
    public View findCachedViewById(int id) {
        if (viewIdCache == null) {
            viewIdCache = new HashMap();
        }

        View view = (View) viewIdCache.get(id);
        // A null result from findViewById is stored too, but the null check sends the next call
        // for that id back to findViewById.
        if (view == null) {
            view = findViewById(id);
            viewIdCache.put(id, view);
        }

        return view;
    }

    public final void showAdBanner(boolean success) {
        // A false flag does nothing here.
        if (success) {
            AdBanner adView = AdBanner.getInstance();
            adView.load();
            // The child-count check keeps repeated events from stacking several banner views in
            // the container. The second lookup is served from the cache.
            if (((FrameLayout) this.findCachedViewById(AdIds.adContainerId)).getChildCount() == 0) {
                ((FrameLayout) this.findCachedViewById(AdIds.adContainerId)).addView(adView.createView(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        startActivity(IntentUtils.createIntent(OcrActivity.this, "_spend_user"));
                    }
                }));
            }

            adView.show(this.getApplicationContext());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OcrActivityBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_ocr);//xml name
        binding.setViewModel(getViewModel());
        setupToolbar();
        // The injected adsRepository field must already be set here, or this line throws
        // NullPointerException.
        getLifecycle().addObserver(adsRepository);
        disposables.add(this.adsRepository.getGdprOptionSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AdsRepository.AdsEvent>() {
            @Override
            public void accept(AdsRepository.AdsEvent it) {
                if (it instanceof AdsRepository.AdsEvent.AdInitializedOrRemoved) {
                    showAdBanner(((AdsRepository.AdsEvent.AdInitializedOrRemoved) it).getInitialized());
                }

            }
        }));
    }

    @Override
    protected void onDestroy() {
        // clear disposes every subscription, so no event reaches this activity after it is
        // destroyed, and it leaves the composite usable.
        this.disposables.clear();
        super.onDestroy();
    }

    public OcrActivity() {
        OcrFactoryProvider factoryProvider = new OcrFactoryProvider(this);
        // Built in the constructor so the field can be final. The providers run only when
        // getViewModel is first called.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TranslateActivityViewModel.class), new OcrStoreProvider(this), factoryProvider);
        this.disposables = new CompositeDisposable();
    }
}
