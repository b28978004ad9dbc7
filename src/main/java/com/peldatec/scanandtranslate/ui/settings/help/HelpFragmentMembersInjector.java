/*
 * Static setters that write the analytics logger and help tracker into HelpFragment's public
 * fields, replacing any earlier value and not checking for null.
 */
package com.peldatec.scanandtranslate.ui.settings.help;

import app.analytics.AnalyticsLogger;
import app.state.HelpTracker;

public final class HelpFragmentMembersInjector {
    public static void injectAppCenterEventUtils(HelpFragment instance, AnalyticsLogger appCenterEventUtils) {
        instance.appCenterEventUtils = appCenterEventUtils;
    }

    public static void injectHelpTracking(HelpFragment instance, HelpTracker helpTracking) {
        instance.helpTracking = helpTracking;
    }
}
