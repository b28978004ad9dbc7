/*
 * Static setters, one per dependency, each writing straight into an OcrFragment field. That is why
 * those fields are public and stay null until injection.
 */
package com.peldatec.scanandtranslate.ui.ocr;

import app.analytics.AnalyticsLogger;
import app.menu.AppSettings;
import app.state.PaidOcrGate;

import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

public final class OcrFragment_MembersInjector {
    public static void injectAppCenterEventUtils(OcrFragment instance, AnalyticsLogger appCenterEventUtils) {
        instance.appCenterEventUtils = appCenterEventUtils;
    }

    public static void injectAppRepository(OcrFragment instance, PaidOcrGate appRepository) {
        instance.appRepository = appRepository;
    }

    public static void injectCustomAlertUtils(OcrFragment instance, CustomAlertUtils customAlertUtils) {
        instance.customAlertUtils = customAlertUtils;
    }

    /**
     * The setter name and the field it fills differ: preferences goes into settingsStore.
     */
    public static void injectPreferences(OcrFragment instance, AppSettings preferences) {
        instance.settingsStore = preferences;
    }
}
