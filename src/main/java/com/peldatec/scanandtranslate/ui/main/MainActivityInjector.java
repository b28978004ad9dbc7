/*
 * Static setters, one per dependency, that write an injected instance straight into a MainActivity
 * field.
 */
package com.peldatec.scanandtranslate.ui.main;

import app.analytics.AnalyticsLogger;
import com.peldatec.scanandtranslate.data.ads.AdsRepository;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;
import gdpr.GdprAlert;
import app.state.AppCache;

public final class MainActivityInjector {
    /**
     * The target fields must be visible within this package for these direct assignments to
     * compile.
     */
    public static void injectAdsRepository(MainActivity target, AdsRepository repository) {
        target.adsRepository = repository;
    }

    public static void injectTrackingService(MainActivity target, AppCache cache) {
        // Each setter writes to the field in its body regardless of its method name; callers must
        // pass the type given in the signature.
        target.remoteConfig = cache;
    }

    public static void injectPurchaseService(MainActivity target, AnalyticsLogger logger) {
        target.preferences = logger;
    }

    public static void injectAlertUtils(MainActivity target, CustomAlertUtils utils) {
        target.customAlertUtils = utils;
    }

    public static void injectPreferences(MainActivity target, GdprAlert alert) {
        target.gdprAlert = alert;
    }

}
