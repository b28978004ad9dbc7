/*
 * Shows the help screen and, in adContainer, a banner ad that follows the ad state from
 * AdsRepository. Each InitializedOrRemoved event either prepares the shared AdBanner, adds its
 * view once and loads it, or clears the container; tapping the banner opens the premium screen.
 */
package com.peldatec.scanandtranslate.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.ads.banner.AdBanner;
import com.peldatec.scanandtranslate.config.AppConfig;
import com.peldatec.scanandtranslate.utils.Analytics;
import com.peldatec.scanandtranslate.utils.IntentUtils;

import javax.inject.Inject;

public class Help extends HelpBaseActivity {

    FrameLayout adContainer;

    @Inject AdsRepository adsRepository;
    @Inject AppConfig appConfig;

    /**
     * Holds the ad-state subscription taken in onCreate; onDestroy calls d on it before the
     * superclass teardown.
     */
    private j.a.h.a disposables = new j.a.h.a();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);
        Analytics.logEvent(this, "View_Help");
        adContainer = findViewById(R.id.adContainer);

        a().a(adsRepository);

        // subscribe to ad state
        disposables.b(adsRepository.getGdprOptionSubject()
                .i(this::onAdStateChanged)
        );
    }

    @Override
    protected void onDestroy() {
        disposables.d();
        super.onDestroy();
    }

    public void closeClickListener(View view) {
        finish();
    }

    public void onSpendClick(View view) {
        openSpendScreen(view);
    }

    private void showAds(boolean isEnabled) {
        if (isEnabled) {
            AdBanner adBanner = AdBanner.getInstance();
            adBanner.prepare();

            // The banner view is added only once, so repeated enabled events just load it again.
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adBanner.createView(this::onSpendClick));
            }

            adBanner.load(getApplicationContext());
        } else {
            // A disabled state removes the banner view entirely.
            adContainer.removeAllViews();
        }
    }

    public void onAdStateChanged(AdsRepository.AdsEvent adState) {
        handleAdState(adState);
    }

    private void openSpendScreen(View view) {
        startActivity(IntentUtils.getPremiumIntent(this, "_spend_user"));
    }

    private void handleAdState(AdsRepository.AdsEvent adState) {
        // Other event types are ignored.
        if (adState instanceof AdsRepository.AdsEvent.InitializedOrRemoved) {
            showAds(((AdsRepository.AdsEvent.InitializedOrRemoved) adState).getInitialized());
        }
    }
}
