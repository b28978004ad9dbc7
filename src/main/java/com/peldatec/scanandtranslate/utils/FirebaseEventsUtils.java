/*
 * Static helpers that log analytics events through one lazily created FirebaseAnalytics wrapper.
 * Each public method first calls createInstance, which builds the wrapper from the first Context
 * it receives, then fills a Bundle and logs it under an event name. Event names are fixed strings,
 * a prefix joined to a placement suffix (for example "Purchase" + "_settings" gives
 * "Purchase_settings"), or caller strings used as-is for screens and rate alerts. When there is a
 * payload, it usually goes under ITEM_ID. The StringDef annotations let lint check which constants
 * the placement and screen parameters accept.
 */
package com.peldatec.scanandtranslate.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringDef;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FirebaseEventsUtils {

    /**
     * Event-name prefixes; each is joined to a placement suffix before logging.
     */
    private static final String
            PURCHASE_EVENT_TYPE = "Purchase",
            ERROR_EVENT_TYPE = "PurchaseError",
            SHOW_EVENT_TYPE = "Show",
            SKIP_EVENT_TYPE = "Skip",
            RESTORE_EVENT_TYPE = "Restore";


    /**
     * Placement suffixes. Only six of them are listed in BannerEventTypes below, so lint accepts
     * only those six as placement arguments.
     */
    public static final String
            PURCHASE_DECK = "_Deck",
            PURCHASE_ON_START = "_on_start",
            PURCHASE_LIMIT_EXCEEDED = "_limit_exeeded",
            PURCHASE_5_TRIES = "_5_tries",
            PURCHASE_SETTINGS = "_settings",
            PURCHASE_SPEND_USER = "_spend_user",
            PURCHASE_OFFLINE_TRANSLATE = "_offline_translate",
            PURCHASE_GDPR = "_GDPR";

    /**
     * Screen event names that openScreenEvent logs unchanged.
     */
    public static final String
            Translate = "View_Translate",
            Texts = "View_Texts",
            Preview = "View_Preview",
            Recognize = "View_Recognize",
            Settings = "View_Settings",
            Edit = "View_Edit",
            Help = "View_Help",
            Scans = "View_Scans",
            LanguageList = "View_Language_list",
            Camera = "View_Camera";

    @Retention(RetentionPolicy.SOURCE)
    @interface OpenScreenEvent {
    }

    /**
     * SOURCE retention means the check happens in lint only; nothing of it exists at runtime.
     */
    @StringDef({PURCHASE_DECK,
            PURCHASE_ON_START,
            PURCHASE_LIMIT_EXCEEDED,
            PURCHASE_5_TRIES,
            PURCHASE_SETTINGS,
            PURCHASE_GDPR})
    @Retention(RetentionPolicy.SOURCE)
    @interface BannerEventTypes {
    }

    @StringDef({Translate, Texts, Preview, Recognize, Settings, Edit, Help, Scans, LanguageList, Camera})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenScreenType {

    }

    /**
     * Created by the first call with a Context; later Contexts are ignored.
     */
    private static FirebaseEventsUtils instance;
    private FirebaseAnalytics mFirebaseAnalytics;

    private FirebaseEventsUtils(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Returns whether analytics is available; every logging method skips silently when this is
     * false.
     */
    private static boolean createInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseEventsUtils(context);
        }
        return instance.mFirebaseAnalytics != null;
    }

    /**
     * The numeric code goes under ITEM_ID as an int, and the text goes under "Error_message".
     */
    public static void googleTranslateErrorEvent(Context context, int code, String message) {
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, code);
            bundle.putString("Error_message", message);
            instance.mFirebaseAnalytics.logEvent("GoogleTranslateError", bundle);
        }
    }

    /**
     * Logs with the same event name and keys as googleTranslateErrorEvent, so the two produce
     * identical events.
     */
    public static void googleCloudTranslateErrorEvent(Context context, int code, String message) {
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, code);
            bundle.putString("Error_message", message);
            instance.mFirebaseAnalytics.logEvent("GoogleTranslateError", bundle);
        }
    }

    /**
     * Same payload shape as the other error events, but under its own event name.
     */
    public static void lingvanexErrorEvent(Context context, int code, String message) {
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, code);
            bundle.putString("Error_message", message);
            instance.mFirebaseAnalytics.logEvent("LingvanexTranslateError", bundle);
        }
    }

    /**
     * The id string goes under ITEM_ID of a "Translate" event.
     */
    public static void translateEvent(Context context, String id) {
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            instance.mFirebaseAnalytics.logEvent("Translate", bundle);
        }
    }

    /**
     * Same shape as translateEvent, logged as "Recognition".
     */
    public static void recognitionEvent(Context context, String id) {
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            instance.mFirebaseAnalytics.logEvent("Recognition", bundle);
        }
    }

    /**
     * The screen name itself is the event name, sent with an empty bundle.
     */
    public static void openScreenEvent(Context context, @OpenScreenType String screenName) {
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            instance.mFirebaseAnalytics.logEvent(screenName, bundle);
        }
    }

    /**
     * The caller's alert string is used directly as the event name, with no parameters.
     */
    public static void rateAlert(Context context, String alert) {
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            instance.mFirebaseAnalytics.logEvent(alert, bundle);
        }
    }

    public static void purchaseSuccessEvent(Context context, @BannerEventTypes String placement, String productId) {
        // The name is built before the availability check, for example "_settings" gives
        // "Purchase_settings"; the product id goes under ITEM_ID.
        String type = PURCHASE_EVENT_TYPE + placement;
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId);
            instance.mFirebaseAnalytics.logEvent(type, bundle);
        }
    }

    public static void purchaseErrorEvent(Context context, @BannerEventTypes String placement, String message) {
        // For example, "_GDPR" gives "PurchaseError_GDPR", with the error message stored under
        // ITEM_ID.
        String type = ERROR_EVENT_TYPE + placement;
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, message);
            instance.mFirebaseAnalytics.logEvent(type, bundle);
        }
    }

    public static void showBannerEvent(Context context, @BannerEventTypes String placement) {
        // Logs "Show" plus the placement, such as "Show_on_start", with no parameters.
        String type = SHOW_EVENT_TYPE + placement;
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            instance.mFirebaseAnalytics.logEvent(type, bundle);
        }
    }

    public static void skipBannerEvent(Context context, @BannerEventTypes String placement) {
        // Logs "Skip" plus the placement, with no parameters.
        String type = SKIP_EVENT_TYPE + placement;
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            instance.mFirebaseAnalytics.logEvent(type, bundle);
        }
    }

    public static void restoreEvent(Context context, @BannerEventTypes String placement, boolean success) {
        // For example, "_deck" would not match; "_Deck" gives "Restore_Deck", with "success" or
        // "failed" under ITEM_ID.
        String type = RESTORE_EVENT_TYPE + placement;
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, success ? "success" : "failed");
            instance.mFirebaseAnalytics.logEvent(type, bundle);
        }
    }

    public static void gdprAlertWasShown(Context context) {
        // A null message makes sendEvent log an empty bundle.
        sendEvent(context, "alert_gdpr", null);
    }

    public static void userAgreedWithGdprAlert(Context context) {
        sendEvent(context, "alert_gdpr_yes", null);
    }


    public static void userDisagreedWithGdprAlert(Context context) {
        // Logs the event name exactly as this literal spells it.
        sendEvent(context, "alert_grpd_no", null);    }

    public static void openPersonalDataSalesScreen(Context context) {
        sendEvent(context, "view_pds", null);
    }

    public static void changePersonalDataSalesValue(Context context, Boolean newValue) {
        // newValue must be non-null, since toString is called on it; the value logged is "true" or
        // "false".
        sendEvent(context, "change_pds", newValue.toString());
    }

    public static void adZoneError(Context context, String errorMessage) {
        sendEvent(context, "ad_zone_error", errorMessage);
    }

    public static void changeAdZoneType(Context context, String from, String to) {
        // For example, from "a" to "b" logs the message "From a to b".
        sendEvent(context, "change_ad_zone", String.format("From %s to %s", from, to) );
    }

    /**
     * Shared path for the simpler events; a null message leaves the bundle empty instead of adding
     * ITEM_ID.
     */
    private static void sendEvent(Context context, String eventName, String message) {
        if (createInstance(context)) {
            Bundle bundle = new Bundle();
            if (message != null) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, message);
            }
            instance.mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }



}
