/*
 * Static setters that assign each dependency into one of CameraFragment's public fields. Each call
 * overwrites any earlier value and does no null check, so the fragment sees exactly what was
 * passed.
 */
package com.peldatec.scanandtranslate.ui.camera;

import app.analytics.AnalyticsLogger;

import browse.BrowseRepository;

import com.peldatec.scanandtranslate.data.ads.AdsRepository;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

public final class CameraFragmentInjector {
    public static void setAdsRepository(CameraFragment instance, AdsRepository adsRepository) {
        instance.adsRepository = adsRepository;
    }

    public static void setAppCenterEventUtils(CameraFragment instance,
                                              AnalyticsLogger appCenterEventUtils) {
        instance.appCenterEventUtils = appCenterEventUtils;
    }

    public static void setBrowseRepository(CameraFragment instance,
                                           BrowseRepository browseRepository) {
        instance.browseRepository = browseRepository;
    }

    public static void setCustomAlertUtils(CameraFragment instance, CustomAlertUtils customAlertUtils) {
        instance.customAlertUtils = customAlertUtils;
    }
}
