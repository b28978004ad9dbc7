/*
 * Turns app happenings (purchases, restores, sign-in, ads, translation, camera help, remote config
 * and update prompts) into named App Center Analytics events. Each event is built by one public
 * method and sent through the private sendEvent. Each public method fixes the event name string
 * and packs its arguments into a map of String properties; methods without arguments pass an empty
 * map. Most nullable arguments are swapped for the placeholder text "null for no reason" before
 * they enter the map, and durations are reduced to a small bucket number by getPeriodBucket. The
 * class keeps no state, so its methods may be called in any order and any number of times.
 */
package app.analytics;

import kotlin.Pair;
import kotlin.TuplesKt;

import com.microsoft.appcenter.analytics.Analytics;

import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * Declares no fields and no constructor of its own, so callers use the default public constructor
 * and every instance behaves the same.
 */
public final class AnalyticsLogger {
    /**
     * Chooses the trackEvent overload by map size: an empty map goes to the name-only call, and a
     * non-empty map goes to the call with properties. Every mapOf here is built from one or more
     * pairs and so is never empty, which means only the methods passing emptyMap reach the
     * name-only path.
     */
    private final void sendEvent(String eventName, Map<String, String> properties) {
        if (properties.isEmpty()) {
            Analytics.trackEvent(eventName);
        } else {
            Analytics.trackEvent(eventName, properties);
        }
    }

    // Buckets a duration into 1 (1-3), 2 (4-10), 3 (11-20), 4 (21-60) or 5 (anything else); negative values get -666.
    private final int getPeriodBucket(long durationMillis) {
        // Checked first so a negative duration returns the -666 marker before any range test runs;
        // -1 gives -666.
        if (durationMillis < 0) {
            return -666;
        }
        // Each ternary of the form a <= d ? d < b : false is a half-open test a <= d < b. For d =
        // 3 it returns 1; for d = 4 it falls through to the next test.
        if (1 <= durationMillis ? durationMillis < 4 : false) {
            return 1;
        }
        if (4 <= durationMillis ? durationMillis < 11 : false) {
            return 2;
        }
        if (11 <= durationMillis ? durationMillis < 21 : false) {
            return 3;
        }
        boolean inRange = false;
        // The lower bound 20 also lies in the previous range, so with the current order 20 has
        // already returned 3 and 21 is the first value to reach 4. The test above must stay before
        // this one for that to hold.
        if (20 <= durationMillis ? durationMillis < 61 : false) {
            inRange = true;
        }
        // Values that miss every range land here. 0 gives 5 because the first range starts at 1,
        // and 61 or any larger value, such as 2500, also gives 5. The input is compared as given,
        // with no unit conversion.
        return inRange ? 4 : 5;
    }

    /**
     * First of the restore events: the start, success and error of a restore are separate event
     * names, and this one carries no properties.
     */
    public final void logRestore() {
        sendEvent("restore", MapsKt.emptyMap());
    }

    /**
     * A null product id is replaced by the placeholder text, so the product_id property always
     * carries a non-null string. The same substitution is repeated in the other product-id
     * methods.
     */
    public final void logRestoreSuccess(String startedProductId) {
        sendEvent("restore_success", MapsKt.mapOf(TuplesKt.to("product_id", startedProductId != null ? startedProductId : "null for no reason")));
    }

    /**
     * The ternary mixes an Integer and a String, so String.valueOf receives an Object. An error
     * code of 404 becomes "404", and a null code becomes the placeholder text. The message gets
     * the same null substitution, giving the two properties error_code and error_message that
     * every two-argument error method here sends.
     */
    public final void logRestoreError(Integer errorCode, String errorMessage) {
        sendEvent("restore_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logGoogleRestoreEvent(String startedProductId) {
        sendEvent("google_restore_event", MapsKt.mapOf(TuplesKt.to("product_id", startedProductId != null ? startedProductId : "null for no reason")));
    }

    /**
     * Purchase start and purchase success send the same product_id key, so a started purchase and
     * its success can be paired by that value.
     */
    public final void logPurchase(String startedProductId) {
        sendEvent("purchase", MapsKt.mapOf(TuplesKt.to("product_id", startedProductId != null ? startedProductId : "null for no reason")));
    }

    public final void logPurchaseSuccess(String startedProductId) {
        sendEvent("purchase_success", MapsKt.mapOf(TuplesKt.to("product_id", startedProductId != null ? startedProductId : "null for no reason")));
    }

    public final void logNoCameraPermissionPostAlert() {
        sendEvent("no_camera_permission_post_alert", MapsKt.emptyMap());
    }

    public final void logPrePurchaseNothingToRestore() {
        sendEvent("pre_purchase_nothing_to_restore", MapsKt.emptyMap());
    }

    public final void logPrePurchaseRestoreError(Integer errorCode, String errorMessage) {
        sendEvent("pre_purchase_restore_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logPrePurchaseRestore(String startedProductId) {
        sendEvent("pre_purchase_restore", MapsKt.mapOf(TuplesKt.to("product_id", startedProductId != null ? startedProductId : "null for no reason")));
    }

    /**
     * Sends both the product the flow began with and the product that came back from the restore,
     * under product_id and restored_product_id. Each gets its own null placeholder.
     */
    public final void logPrePurchaseRestoreSuccess(String startedProductId, String restoredProductId) {
        sendEvent("pre_purchase_restore_success", MapsKt.mapOf(TuplesKt.to("product_id", startedProductId != null ? startedProductId : "null for no reason"), TuplesKt.to("restored_product_id", restoredProductId != null ? restoredProductId : "null for no reason")));
    }

    /**
     * The screen name goes into a single screen property, and a null screen is reported as the
     * placeholder text.
     */
    public final void logBillingDisconnected(String screen) {
        sendEvent("billing_disconnected", MapsKt.mapOf(TuplesKt.to("screen", screen != null ? screen : "null for no reason")));
    }

    public final void logPurchaseError(Integer errorCode, String errorMessage) {
        sendEvent("purchase_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logViewPds() {
        sendEvent("view_pds", MapsKt.emptyMap());
    }

    /**
     * The boolean is turned into "true" or "false" by String.valueOf, so the value property needs
     * no null check.
     */
    public final void logChangePds(boolean newValue) {
        sendEvent("change_pds", MapsKt.mapOf(TuplesKt.to("value", String.valueOf(newValue))));
    }

    public final void logViewAlertGdpr() {
        sendEvent("view_alert_gdpr", MapsKt.emptyMap());
    }

    public final void logAlertGdprYes() {
        sendEvent("alert_gdpr_yes", MapsKt.emptyMap());
    }

    public final void logAlertGdprNo() {
        sendEvent("alert_gdpr_no", MapsKt.emptyMap());
    }

    public final void logSignInShow() {
        sendEvent("sign_in_show", MapsKt.emptyMap());
    }

    public final void logSignInPreShow() {
        sendEvent("sign_in_pre_show", MapsKt.emptyMap());
    }

    public final void logSignInCancel() {
        sendEvent("sign_in_cancel", MapsKt.emptyMap());
    }

    public final void logSignInPreCancel() {
        sendEvent("sign_in_pre_cancel", MapsKt.emptyMap());
    }

    public final void logSignInSuccess() {
        sendEvent("sign_in_success", MapsKt.emptyMap());
    }

    public final void logSignInError(Integer errorCode, String errorMessage) {
        sendEvent("sign_in_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logSignInPostSuccess() {
        sendEvent("sign_in_post_success", MapsKt.emptyMap());
    }

    public final void logSignInPostError(Integer errorCode, String errorMessage) {
        sendEvent("sign_in_post_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logInstantToMain1Launch() {
        sendEvent("instant_to_main_1_launch", MapsKt.emptyMap());
    }

    public final void logInstantToMainTranslateResult() {
        sendEvent("instant_to_main_translate_result", MapsKt.emptyMap());
    }

    /**
     * Unlike the product-id methods, fromScreen is put into the screen property as given, with no
     * placeholder, so a null argument stays null in the map.
     */
    public final void logBannerShow(String fromScreen) {
        sendEvent("banner_show", MapsKt.mapOf(TuplesKt.to("screen", fromScreen)));
    }

    public final void logBannerAllScans() {
        sendEvent("banner_all_scans", MapsKt.emptyMap());
    }

    public final void logBannerAllScansClick() {
        sendEvent("banner_all_scans_click", MapsKt.emptyMap());
    }

    /**
     * Sends under the event name banner_no_ads, which differs from the method name. The error_code
     * and error_message properties follow the same null rules as the other error methods.
     */
    public final void logBannerNoAdsError(Integer errorCode, String errorMessage) {
        sendEvent("banner_no_ads", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logBannerAllBottomAdClick() {
        sendEvent("banner_all_bottom_ad_click", MapsKt.emptyMap());
    }

    public final void logBannerAllBottomInactiveAdClick() {
        sendEvent("banner_all_bottom_inactive_ad_click", MapsKt.emptyMap());
    }

    public final void logBannerAllBottomView() {
        sendEvent("banner_all_bottom_view", MapsKt.emptyMap());
    }

    public final void logBannerAllBottomPurchaseClick(String startedProductId) {
        sendEvent("banner_all_bottom_purchase_click", MapsKt.mapOf(TuplesKt.to("product_id", startedProductId != null ? startedProductId : "null for no reason")));
    }

    /**
     * The counter is an Integer passed straight to String.valueOf(Object), so 3 is sent as "3" and
     * a null counter is sent as the text "null" rather than the placeholder used elsewhere.
     */
    public final void logBannerAllBottomUpdate(Integer purchaseCyclesCounter) {
        sendEvent("banner_all_bottom_update", MapsKt.mapOf(TuplesKt.to("cycles_count", String.valueOf(purchaseCyclesCounter))));
    }

    public final void logPremiumUserBanner(String screen) {
        sendEvent("premium_user_banner", MapsKt.mapOf(TuplesKt.to("screen", screen != null ? screen : "null for no reason")));
    }

    public final void logNativeAdShow() {
        sendEvent("native_ad_show", MapsKt.emptyMap());
    }

    public final void logNativeAdRequest() {
        sendEvent("native_ad_request", MapsKt.emptyMap());
    }

    public final void logNativeAdSuccess() {
        sendEvent("native_ad_success", MapsKt.emptyMap());
    }

    public final void logNativeAdError(Integer errorCode, String errorMessage) {
        sendEvent("native_ad_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logNativeAdClick() {
        sendEvent("native_ad_click", MapsKt.emptyMap());
    }

    public final void logCameraHelpOpen() {
        sendEvent("camera_help_open", MapsKt.emptyMap());
    }

    /**
     * The raw duration is never sent, only its bucket number as text. For example 2 gives "1", 15
     * gives "3", 45 gives "4", and -5 gives "-666".
     */
    public final void logCameraHelpClose(long showDurationMillis) {
        sendEvent("camera_help_close", MapsKt.mapOf(TuplesKt.to("period", String.valueOf(getPeriodBucket(showDurationMillis)))));
    }

    /**
     * Shares the period bucketing with the other three camera-help events that take a duration, so
     * all four report on the same scale.
     */
    public final void logCameraHelpTranslate(long showDurationMillis) {
        sendEvent("camera_help_translate", MapsKt.mapOf(TuplesKt.to("period", String.valueOf(getPeriodBucket(showDurationMillis)))));
    }

    public final void logCameraHelpOcr(long showDurationMillis) {
        sendEvent("camera_help_ocr", MapsKt.mapOf(TuplesKt.to("period", String.valueOf(getPeriodBucket(showDurationMillis)))));
    }

    public final void logCameraHelpPhoto(long showDurationMillis) {
        sendEvent("camera_help_photo", MapsKt.mapOf(TuplesKt.to("period", String.valueOf(getPeriodBucket(showDurationMillis)))));
    }

    public final void logImport() {
        sendEvent("import", MapsKt.emptyMap());
    }

    public final void logImportSuccess() {
        sendEvent("import_success", MapsKt.emptyMap());
    }

    /**
     * Takes only a message and no code, so the event carries a single error_message property with
     * the usual null placeholder.
     */
    public final void logImportError(String errorMessage) {
        sendEvent("import_error", MapsKt.mapOf(TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logRecognitionSuccess(String languageId) {
        sendEvent("recognition_success", MapsKt.mapOf(TuplesKt.to("language_id", languageId != null ? languageId : "null for no reason")));
    }

    public final void logPostPurchaseSuccess() {
        sendEvent("post_purchase_success", MapsKt.emptyMap());
    }

    public final void logPostPurchaseError() {
        sendEvent("post_purchase_error", MapsKt.emptyMap());
    }

    /**
     * Sends the source and target language ids as separate from and to properties, each replaced
     * by the placeholder when null.
     */
    public final void logTranslateSuccess(String languageIdStart, String languageIdEnd) {
        sendEvent("translate_success", MapsKt.mapOf(TuplesKt.to("from", languageIdStart != null ? languageIdStart : "null for no reason"), TuplesKt.to("to", languageIdEnd != null ? languageIdEnd : "null for no reason")));
    }

    /**
     * Joins both ids into one from_to string instead of two properties. A null start with an end
     * of "fr" yields "from null for no reason to fr".
     */
    public final void logUserChangedAdsZone(String languageIdStart, String languageIdEnd) {
        sendEvent("user_changed_ads_zone", MapsKt.mapOf(TuplesKt.to("from_to", "from " + (languageIdStart != null ? languageIdStart : "null for no reason") + " to " + (languageIdEnd != null ? languageIdEnd : "null for no reason"))));
    }

    /**
     * The event name contains a Unicode escape inside the string literal, so the name sent is the
     * string after Java resolves the escape, not the six escape characters as typed.
     */
    public final void logCyclesCanConsumeServer() {
        sendEvent("cycles_\u0441an_consume_server", MapsKt.emptyMap());
    }

    /**
     * Together with the plain and error variants, these events bracket one server check. This
     * class records whichever outcome the caller reports and enforces no order between them.
     */
    public final void logCyclesCanConsumeServerSuccess() {
        sendEvent("cycles_can_consume_server_success", MapsKt.emptyMap());
    }

    public final void logCyclesCanConsumeServerError(Integer errorCode, String errorMessage) {
        sendEvent("cycles_can_consume_server_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logCyclesConsumeServer() {
        sendEvent("cycles_consume_server", MapsKt.emptyMap());
    }

    public final void logCyclesConsumeServerSuccess() {
        sendEvent("cycles_consume_server_success", MapsKt.emptyMap());
    }

    public final void logCyclesConsumeServerError(Integer errorCode, String errorMessage) {
        sendEvent("cycles_consume_server_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logCyclesConsumeClient() {
        sendEvent("cycles_consume_client", MapsKt.emptyMap());
    }

    /**
     * Takes a primitive int, so the cycles_count property is always a number string such as "0"
     * and can never be the text "null".
     */
    public final void logCyclesConsumeClientError(int purchaseCyclesCounter) {
        sendEvent("cycles_consume_client_error", MapsKt.mapOf(TuplesKt.to("cycles_count", String.valueOf(purchaseCyclesCounter))));
    }

    public final void logAttemptsCanConsumeServer() {
        sendEvent("attempts_can_consume_server", MapsKt.emptyMap());
    }

    public final void logAttemptsCanConsumeServerSuccess() {
        sendEvent("attempts_can_consume_server_success", MapsKt.emptyMap());
    }

    public final void logAttemptsCanConsumeServerError(Integer errorCode, String errorMessage) {
        sendEvent("attempts_can_consume_server_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logAttemptsConsumeServer() {
        sendEvent("attempts_consume_server", MapsKt.emptyMap());
    }

    public final void logAttemptsConsumeServerSuccess() {
        sendEvent("attempts_consume_server_success", MapsKt.emptyMap());
    }

    /**
     * A zero result is reported as its own event with no properties. The attempts and cycles
     * variants sit next to each other here but send different names.
     */
    public final void logAttemptsConsumeServerZero() {
        sendEvent("attempts_consume_server_zero", MapsKt.emptyMap());
    }

    public final void logCyclesConsumeServerZero() {
        sendEvent("cycles_consume_server_zero", MapsKt.emptyMap());
    }

    public final void logAttemptsConsumeServerError(Integer errorCode, String errorMessage) {
        sendEvent("attempts_consume_server_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logAttemptsConsumeClient() {
        sendEvent("attempts_consume_client", MapsKt.emptyMap());
    }

    /**
     * As with the cycles variant, a primitive int guarantees that attempts_count is a plain number
     * string, for example 2 becomes "2".
     */
    public final void logAttemptsConsumeClientError(int purchaseAttemptsCounter) {
        sendEvent("attempts_consume_client_error", MapsKt.mapOf(TuplesKt.to("attempts_count", String.valueOf(purchaseAttemptsCounter))));
    }

    public final void logWrongTimeAlertShow() {
        sendEvent("wrong_time_alert_show", MapsKt.emptyMap());
    }

    public final void logWrongTimeAlertSettings() {
        sendEvent("wrong_time_alert_settings", MapsKt.emptyMap());
    }

    public final void logWrongTimeSkip() {
        sendEvent("wrong_time_skip", MapsKt.emptyMap());
    }

    /**
     * The error events for the three translation back ends share one shape, error_code and
     * error_message, and differ only in the event name.
     */
    public final void logLingvanexTranslateError(Integer errorCode, String errorMessage) {
        sendEvent("lingvanex_translate_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logPaidMicrosoftTranslateError(Integer errorCode, String errorMessage) {
        sendEvent("paid_microsoft_translate_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logFreeMicrosoftError(Integer errorCode, String errorMessage) {
        sendEvent("free_microsoft_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    /**
     * Uses the same from and to keys as logTranslateSuccess, so a start event and its success
     * event can be matched on those keys.
     */
    public final void logTranslate(String languageIdStart, String languageIdEnd) {
        sendEvent("translate", MapsKt.mapOf(TuplesKt.to("from", languageIdStart != null ? languageIdStart : "null for no reason"), TuplesKt.to("to", languageIdEnd != null ? languageIdEnd : "null for no reason")));
    }

    /**
     * Sends the recognition language under language_id, the same key that logRecognitionSuccess
     * uses.
     */
    public final void logOcr(String languageId) {
        sendEvent("ocr", MapsKt.mapOf(TuplesKt.to("language_id", languageId != null ? languageId : "null for no reason")));
    }

    public final void logAutodetect() {
        sendEvent("autodetect", MapsKt.emptyMap());
    }

    public final void logSelectAutodetect() {
        sendEvent("select_autodetect", MapsKt.emptyMap());
    }

    public final void logScansShareClick() {
        sendEvent("scans_share_click", MapsKt.emptyMap());
    }

    public final void logNothingToRestore() {
        sendEvent("nothing_to_restore", MapsKt.emptyMap());
    }

    /**
     * The three subscription-state transitions carry no properties; which transition happened is
     * encoded only in the event name.
     */
    public final void logPremiumToGrace() {
        sendEvent("premium_to_grace", MapsKt.emptyMap());
    }

    public final void logGraceToFree() {
        sendEvent("grace_to_free", MapsKt.emptyMap());
    }

    public final void logGraceToPremium() {
        sendEvent("grace_to_premium", MapsKt.emptyMap());
    }

    public final void logRemoteConfigInit() {
        sendEvent("remote_config_init", MapsKt.emptyMap());
    }

    public final void logRemoteConfigInitSuccess() {
        sendEvent("remote_config_init_success", MapsKt.emptyMap());
    }

    /**
     * Init and update failures have separate event names but send the same error_code and
     * error_message properties.
     */
    public final void logRemoteConfigInitError(Integer errorCode, String errorMessage) {
        sendEvent("remote_config_init_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logRemoteConfigUpdate() {
        sendEvent("remote_config_update", MapsKt.emptyMap());
    }

    public final void logRemoteConfigUpdateSuccess() {
        sendEvent("remote_config_update_success", MapsKt.emptyMap());
    }

    public final void logRemoteConfigUpdateError(Integer errorCode, String errorMessage) {
        sendEvent("remote_config_update_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    /**
     * product_id is placed in the map with no null placeholder, while the boolean goes under the
     * key cache as "true" or "false".
     */
    public final void logFirstStartBannerProduct(String startedProductId, boolean purchaseSystemAvailable) {
        sendEvent("first_start_banner_product", MapsKt.mapOf(TuplesKt.to("product_id", startedProductId), TuplesKt.to("cache", String.valueOf(purchaseSystemAvailable))));
    }

    public final void logExternalImport() {
        sendEvent("external_import", MapsKt.emptyMap());
    }

    public final void logExternalImportError(Integer errorCode, String errorMessage) {
        sendEvent("external_import_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logDetailsShareBottom() {
        sendEvent("details_share_bottom", MapsKt.emptyMap());
    }

    public final void logDetailsShareClick() {
        sendEvent("details_share_click", MapsKt.emptyMap());
    }

    public final void logDetailsShareAll() {
        sendEvent("details_share_all", MapsKt.emptyMap());
    }

    public final void logDetailsShareCurrent() {
        sendEvent("details_share_current", MapsKt.emptyMap());
    }

    /**
     * Unlike logImportError, the message is stored as given, with no placeholder, so a null
     * message stays null in the map.
     */
    public final void logDetailsShareError(String errorMessage) {
        sendEvent("details_share_error", MapsKt.mapOf(TuplesKt.to("error_message", errorMessage)));
    }

    public final void logRateAlertShow() {
        sendEvent("rate_alert_show", MapsKt.emptyMap());
    }

    public final void logRateAlertCancel() {
        sendEvent("rate_alert_cancel", MapsKt.emptyMap());
    }

    /**
     * A rating of 4 is sent as "4" through toString, and a null rating becomes the placeholder
     * text, so the note property is never the text "null".
     */
    public final void logRateNote(Integer note) {
        sendEvent("rate_note", MapsKt.mapOf(TuplesKt.to("note", note != null ? note.toString() : "null for no reason")));
    }

    public final void logRateAlertSkip() {
        sendEvent("rate_alert_skip", MapsKt.emptyMap());
    }

    /**
     * The version code is a primitive long, so app_version is always a digit string; for example
     * 42 becomes "42".
     */
    public final void logUpdateAlertView(long oldVersionCode) {
        sendEvent("update_alert_view", MapsKt.mapOf(TuplesKt.to("app_version", String.valueOf(oldVersionCode))));
    }

    public final void logUpdateAlertUpdate(long oldVersionCode) {
        sendEvent("update_alert_update", MapsKt.mapOf(TuplesKt.to("app_version", String.valueOf(oldVersionCode))));
    }

    public final void logUpdateAlertSkip(long oldVersionCode) {
        sendEvent("update_alert_skip", MapsKt.mapOf(TuplesKt.to("app_version", String.valueOf(oldVersionCode))));
    }

    /**
     * Both codes are concatenated into one from_to string, so 12 and 13 give "from 12 to 13".
     */
    public final void logUpdateSuccess(long oldVersionCode, long newVersionCode) {
        sendEvent("update_success", MapsKt.mapOf(TuplesKt.to("from_to", "from " + oldVersionCode + " to " + newVersionCode)));
    }

    /**
     * The message goes into error_message with no null placeholder, so a null argument stays null
     * in the map.
     */
    public final void logAppsFlyerGetPurchaseProductDetailsError(String message) {
        sendEvent("apps_flyer_get_purchase_product_details_error", MapsKt.mapOf(TuplesKt.to("error_message", message)));
    }

    /**
     * Offline and online failures use separate event names but the same pair of error properties,
     * with placeholder substitution.
     */
    public final void logFirebaseOfflineError(Integer errorCode, String errorMessage) {
        sendEvent("firebase_offline_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logFirebaseOnlineError(Integer errorCode, String errorMessage) {
        sendEvent("firebase_online_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logAdsZoneTypeRequest() {
        sendEvent("ads_zone_type_request", MapsKt.emptyMap());
    }

    public final void logAdsZoneTypeRequestSuccess() {
        sendEvent("ads_zone_type_request_success", MapsKt.emptyMap());
    }

    public final void logAdsZoneTypeRequestError(Integer errorCode, String errorMessage) {
        sendEvent("ads_zone_type_request_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    /**
     * The start and success of the amounts purchase both send product_id with the placeholder, so
     * the two events can be joined on that key.
     */
    public final void logPurchaseAmounts(String startedProductId) {
        sendEvent("purchase_amounts", MapsKt.mapOf(TuplesKt.to("product_id", startedProductId != null ? startedProductId : "null for no reason")));
    }

    public final void logPurchaseAmountsSuccess(String startedProductId) {
        sendEvent("purchase_amounts_success", MapsKt.mapOf(TuplesKt.to("product_id", startedProductId != null ? startedProductId : "null for no reason")));
    }

    public final void logPurchaseAmountsPostError(Integer errorCode, String errorMessage) {
        sendEvent("purchase_amounts_post_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    public final void logPurchaseAmountsOcrPostError(Integer errorCode, String errorMessage) {
        sendEvent("purchase_amounts_ocr_post_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    /**
     * The key is sent exactly as spelled here, dispalayed_count, and renaming it would change the
     * property under which the count is reported. A count of 7 is sent as "7", and null is sent as
     * the placeholder.
     */
    public final void logPurchaseAmountsSuccessFull(Integer displayedValue) {
        sendEvent("purchase_amounts_success_full", MapsKt.mapOf(TuplesKt.to("dispalayed_count", displayedValue != null ? displayedValue.toString() : "null for no reason")));
    }

    public final void logPurchaseAmountsConsumeError(Integer errorCode, String errorMessage) {
        sendEvent("purchase_amounts_consume_error", MapsKt.mapOf(TuplesKt.to("error_code", String.valueOf(errorCode != null ? errorCode : "null for no reason")), TuplesKt.to("error_message", errorMessage != null ? errorMessage : "null for no reason")));
    }

    /**
     * The bug report, support click and feedback are distinct events with no properties, so the
     * user's choice is carried only by the event name.
     */
    public final void logSettingsSupportBug() {
        sendEvent("settings_support_bug", MapsKt.emptyMap());
    }

    public final void logSettingsSupportClick() {
        sendEvent("settings_support_click", MapsKt.emptyMap());
    }

    public final void logSettingsSupportFeedback() {
        sendEvent("settings_support_feedback", MapsKt.emptyMap());
    }
}
