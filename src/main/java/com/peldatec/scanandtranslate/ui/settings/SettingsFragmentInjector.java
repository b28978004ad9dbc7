/*
 * Static setters that fill SettingsFragment's public dependency fields. The fragment's getters
 * return these fields with no check, so getCustomAlertUtils and getSignInHandler return null until
 * the matching setter has run.
 */
package com.peldatec.scanandtranslate.ui.settings;

import app.analytics.AnalyticsLogger;

import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import signin.SignInHandler;

public final class SettingsFragmentInjector {

    public static void setAppConfig(SettingsFragment settingsFragment, AnalyticsLogger appConfig) {
        settingsFragment.appConfig = appConfig;
    }

    public static void setCustomAlertUtils(SettingsFragment settingsFragment, CustomAlertUtils customAlertUtils) {
        settingsFragment.customAlertUtils = customAlertUtils;
    }

    public static void setSignInHandler(SettingsFragment settingsFragment, SignInHandler signInHandler) {
        settingsFragment.signInHandler = signInHandler;
    }
}
