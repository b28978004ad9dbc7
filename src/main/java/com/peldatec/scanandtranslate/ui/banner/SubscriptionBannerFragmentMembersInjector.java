/*
 * Static setters that each write one dependency straight into a field of
 * SubscriptionBannerFragment and overwrite any earlier value. A null instance throws
 * NullPointerException.
 */
package com.peldatec.scanandtranslate.ui.banner;

import app.analytics.AnalyticsLogger;

import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import signin.SignInHandler;

public final class SubscriptionBannerFragmentMembersInjector {
    public static void injectAppCenterEventUtils(SubscriptionBannerFragment instance, AnalyticsLogger analyticsLogger) {
        instance.appCenterEventUtils = analyticsLogger;
    }

    public static void injectCustomAlertUtils(SubscriptionBannerFragment instance, CustomAlertUtils customAlertUtils) {
        instance.customAlertUtils = customAlertUtils;
    }

    /**
     * Whatever its name, this sets the signInHandler field.
     */
    public static void injectDependency(SubscriptionBannerFragment instance, SignInHandler signInHandler) {
        instance.signInHandler = signInHandler;
    }
}
