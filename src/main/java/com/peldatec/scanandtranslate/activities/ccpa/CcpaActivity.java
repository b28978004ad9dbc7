/*
 * Runs the consent screen. It binds the layout to a CcpaViewModel, sets up a toolbar with a back
 * arrow and a title, and starts the ads and analytics helpers. The view model is created lazily
 * from the activity's own store and default factory. It is first built when onCreate calls
 * getViewModel, and it is kept across configuration changes.
 */
package com.peldatec.scanandtranslate.activities.ccpa;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.analytics.AdsAnalytics;
import com.peldatec.scanandtranslate.analytics.Analytics;
import com.peldatec.scanandtranslate.databinding.CcpaActivityBinding;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class CcpaActivity extends BaseCcpaActivity {

    /**
     * The store and factory lambdas run only on the first getValue. That call must come after the
     * activity is attached, as it does in onCreate.
     */
    private final Lazy<CcpaViewModel> viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CcpaViewModel.class), new CcpaStoreProvider(this), new CcpaFactoryProvider(this));

    @Inject
    public AdsAnalytics adsAnalytics;

    private final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.ccpa_activity_title));
        }
    }

    public final CcpaViewModel getViewModel() {
        return (CcpaViewModel) this.viewModelLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupToolbar looks up the toolbar by id, so this layout must be set first.
        CcpaActivityBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_ccpa);
        binding.setViewModel(getViewModel());
        setupToolbar();
        // The injected adsAnalytics field must already be set here, or this line throws
        // NullPointerException.
        adsAnalytics.init();
        Analytics.init(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow starts the back action. The item is still passed to the
        // superclass, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
