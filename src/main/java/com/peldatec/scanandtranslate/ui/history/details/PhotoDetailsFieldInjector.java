/*
 * Static setters the injection code calls to write three dependencies into PhotoDetailsFragment's
 * fields. Look up the right setter by the field it writes: injectFragmentDelegate writes
 * shareRepository, and injectAppConfig writes appCenterEventUtils.
 */
package com.peldatec.scanandtranslate.ui.history.details;

import app.analytics.AnalyticsLogger;

import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import app.share2.ImageSharer;

public final class PhotoDetailsFieldInjector {
    public static void injectFragmentDelegate(PhotoDetailsFragment photoDetailsFragment, ImageSharer shareRepository) {
        photoDetailsFragment.shareRepository = shareRepository;
    }

    public static void injectAppConfig(PhotoDetailsFragment photoDetailsFragment, AnalyticsLogger appCenterEventUtils) {
        photoDetailsFragment.appCenterEventUtils = appCenterEventUtils;
    }

    public static void injectCustomAlertUtils(PhotoDetailsFragment photoDetailsFragment, CustomAlertUtils customAlertUtils) {
        photoDetailsFragment.customAlertUtils = customAlertUtils;
    }
}
