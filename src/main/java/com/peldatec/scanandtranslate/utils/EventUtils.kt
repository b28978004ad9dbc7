/*
 * Sends analytics events to Flurry through one private helper, and each public method fixes an
 * event name and turns its arguments into string key/value parameters. Nullable arguments become
 * text before sending, either through a fallback string or through toString, which yields "null",
 * so the parameter map never holds a null value. The class keeps no state and is provided as an
 * injected singleton.
 */
package com.peldatec.scanandtranslate.utils

import com.peldatec.scanandtranslate.ads.zonetype.model.UserZoneAdsType
import com.peldatec.scanandtranslate.billing.model.PremiumStatus
import com.peldatec.scanandtranslate.network.ResourceError
import com.flurry.android.FlurryAgent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventUtils @Inject constructor() {

    /**
     * Events with parameters use the logEvent overload that takes a map, and the others use the
     * name-only overload; e.g. translationEvent("en", "de") sends TranslationEvent with
     * {source_id=en, target_id=de}.
     */
    private fun sendFlurryEvent(eventName: String, vararg eventParam: Pair<String, String>) {
        if (eventParam.isNotEmpty()) {
            // The spread passes the pairs to mapOf, where a repeated key keeps its last value.
            val params = mapOf(*eventParam)
            FlurryAgent.logEvent(eventName, params)
        } else {
            FlurryAgent.logEvent(eventName)
        }
    }

    fun recognitionEvent(sourceLanguage: String) {
        sendFlurryEvent("RecognitionEvent", "language_id" to sourceLanguage)
    }

    fun translationEvent(sourceLanguage: String, targetLanguage: String) {
        sendFlurryEvent(
            "TranslationEvent",
            "source_id" to sourceLanguage,
            "target_id" to targetLanguage
        )
    }

    fun translateNullLanguagesEvent() {
        sendFlurryEvent("Null languages translate")
    }

    fun ocrNavigationEvent() {
        sendFlurryEvent("NavigationNotOcr")
    }

    fun translateNavigationEvent() {
        sendFlurryEvent("NavigationNotTranslate")
    }

    fun sendAdsZoneChangedEvent(previousZoneType: UserZoneAdsType, newZoneType: UserZoneAdsType) {
        // Both zones are joined into a single AdZone value through their toString, not sent as two
        // parameters.
        sendFlurryEvent("User changed ads zone", "AdZone" to "Previous zone: $previousZoneType new zone: $newZoneType")
    }

    /**
     * With a null error, the message falls back to the literal "null", and the code also becomes
     * "null" through the nullable toString.
     */
    fun sendRequestAdsTypeZoneError(error: ResourceError?) {
        sendFlurryEvent("Ads zone type request error",
            "ErrorMessage" to (error?.message ?: "null"),
            "ErrorCode" to error?.code.toString())
    }

    fun removeAdsFromBackground() {
        sendFlurryEvent("NeedRemoveAdsFromBackground")
    }

    fun userAgreedToSellPersonalInfoNone(zone: String) {
        sendFlurryEvent("RequestUserAgreed", "ZoneType" to zone)
    }

    fun setSellUserPersonalInfoSaleAgreementNone(zone: String) {
        sendFlurryEvent("SellUserInfoNone", "ZoneType" to zone)
    }

    fun openPersonalDataSalesScreen() {
        sendFlurryEvent("ViewPds")
    }

    fun changePersonalDataSalesValue(value: Boolean) {
        // The Boolean is sent as "true" or "false".
        sendFlurryEvent("ChangePds", "Value" to value.toString())
    }

    fun gdprAlertWasShown() {
        sendFlurryEvent("ViewAlertGdpr")
    }

    fun userAgreedWithGdprAlert() {
        sendFlurryEvent("AlertGdprYes")
    }

    fun userDisagreedWithGdprAlert() {
        sendFlurryEvent("AlertGdprNo")
    }

    fun bottomBarNoneEvent() {
        sendFlurryEvent("BottomBarNone")
    }

    fun eventJniHostNameError() {
        sendFlurryEvent("JniHostNameError")
    }

    /**
     * A null code is sent as "null" and a null message as "unknown"; the two methods below send
     * the same parameters under other event names.
     */
    fun googleCloudTranslateErrorEvent(errorCode: Int?, errorMessage: String?) {
        sendFlurryEvent("GoogleCloudTranslateError",
            "ErrorCode" to errorCode.toString(),
            "ErrorMessage" to (errorMessage ?: "unknown")
        )
    }

    fun jniTranslateErrorEvent(errorCode: Int?, errorMessage: String?) {
        sendFlurryEvent("JNITranslateError",
            "ErrorCode" to errorCode.toString(),
            "ErrorMessage" to (errorMessage ?: "unknown")
        )
    }

    fun lingvanexTranslateErrorEvent(errorCode: Int?, errorMessage: String?) {
        sendFlurryEvent("LingvanexTranslateError",
            "ErrorCode" to errorCode.toString(),
            "ErrorMessage" to (errorMessage ?: "unknown")
        )
    }

    /**
     * Known premium status subtypes map to readable labels. Any other status falls to the else
     * branch, which sends a fixed prefix plus the status's toString, and a null productId is
     * replaced by a fixed placeholder.
     */
    fun googleRestoreEvent(premiumStatus: PremiumStatus, productId: String?) {
        val purchaseVersionString = when(premiumStatus) {
            is PremiumStatus.GoogleLifetime -> "Google lifetime"
            is PremiumStatus.GoogleSubscription -> "Google subscription"
            else -> "какого хуя?? $premiumStatus"
        }

        sendFlurryEvent("Google restore event",
            "premium status" to purchaseVersionString,
            "productId" to (productId ?: "нулл блеать")
        )
    }

}
