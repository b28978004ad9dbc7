/*
 * Turns each row of a settings screen into a SettingsItem for display, using string resources for
 * titles and shared preferences for current values. getList picks which rows appear, in
 * declaration order, based on PremiumStatus and a privacy-zone flag. getItemValue then builds one
 * item per row. The companion getters and setters share preference keys with getItemValue, so a
 * value saved by setTextSize, setSpeechRate, setBorderConstant or setImageAutoSave appears the
 * next time getItemValue is called. The premium rows combine getPremiumString and getBottomString
 * to describe the current purchase or subscription state.
 */
package com.peldatec.scanandtranslate.settings

import android.content.Context
import androidx.core.content.ContextCompat
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.billing.model.PremiumStatus
import com.peldatec.scanandtranslate.utils.SharedPreferencesUtils
import com.peldatec.scanandtranslate.utils.Utils
import darthkilersprojects.com.log.L
import kotlin.math.roundToInt

/**
 * The order of the constants is the order of the rows, because getList starts from values() and
 * only removes entries.
 */
enum class SettingsType {

    PREMIUM,
    RESTORE,
    PURCHASE,
    MY_ACCOUNT,
    LOGIN,
    LANGUAGE_HEADER,
    TEXT_SIZE,
    OFFLINE_TRANSLATION,
    SPEECH_RATE_HEADER,
    SPEECH_SLIDER,
    EDIT_SETTINGS_HEADER,
    BORDER_COLOR,
    AUTO_SAVE_IMAGE,
    FEEDBACK_HEADER,
    HELP,
    FEEDBACK,
    TELL_FRIEND,
    RATE_APP,
    PRIVACY_POLICY,
    EULA,
    TARGET_ADS,
    APP_VERSION;

    /**
     * The when covers every constant with no else, so each call builds a new item from fresh
     * resource and preference reads. Nothing is cached between calls.
     */
    fun getItemValue(context: Context, status: PremiumStatus): SettingsItem {
        return when (this) {
            PREMIUM -> {
                val title = context.getString(R.string.get_premium_user)
                // This is null for NotPremium and HasPendingPurchases, so the PREMIUM item can
                // carry no value text.
                val valueText = getPremiumString(context, status)
                val valueBackground = R.drawable.ic_premium_icon
                val resource = R.drawable.premium_background
                val textColor = ContextCompat.getColor(context, R.color.colorWhite)
                val bottomString = getBottomString(context, status)

                SettingsItem.Premium(this, title, valueBackground, valueText, resource, textColor, bottomString)
            }
            RESTORE -> {
                val title = context.getString(R.string.restore_purchase)

                SettingsItem.OnlyText(this, title)
            }
            PURCHASE -> {
                val title = context.getString(R.string.premium_user_purchased)
                val valueText = getPremiumString(context, status)
                val valueBackground = R.drawable.ic_advanced_icon
                val textColor = ContextCompat.getColor(context, R.color.colorGray)
                val bottomString = getBottomString(context, status)

                // Unlike PREMIUM, which passes a drawable as the background resource, this passes
                // a color resource in that position.
                SettingsItem.Premium(this, title, valueBackground, valueText, R.color.colorWhiteBackground, textColor, bottomString)
            }
            MY_ACCOUNT -> {
                val title = context.getString(R.string.my_account)

                SettingsItem.Header(this, title)
            }
            LOGIN -> {
                // The email comes from its own "signed_in_user" preference file with "" as the
                // default. isNullOrEmpty therefore treats a missing key and an empty value alike
                // and shows the login prompt.
                val userEmail = getUserEmail(context)
                val firstTitle = if (userEmail.isNullOrEmpty()) {
                    context.getString(R.string.your_email)
                } else {
                    userEmail
                }

                val secondTitle = if (userEmail.isNullOrEmpty()) {
                    context.getString(R.string.login)
                } else {
                    context.getString(R.string.logout)
                }

                SettingsItem.TextText(this, firstTitle, secondTitle)
            }
            LANGUAGE_HEADER -> {
                val title = context.getString(R.string.translator_font_size)

                SettingsItem.Header(this, title)
            }
            TEXT_SIZE -> {
                val title = context.getString(R.string.translator_font_size)
                val slideValue = getTextSize(context)

                SettingsItem.Slider(this, title, slideValue, SettingsItem.Slider.SeekBarType.TextSize)
            }
            OFFLINE_TRANSLATION -> {
                val title = context.getString(R.string.offline_translation)

                SettingsItem.OnlyText(this, title)
            }
            SPEECH_RATE_HEADER -> {
                val title = context.getString(R.string.speaking_rate)

                SettingsItem.Header(this, title)
            }
            SPEECH_SLIDER -> {
                // The stored rate is a float, but the slider takes an int. The stored value is
                // scaled by 100 and rounded, so the default 0.5 becomes 50 and 1.256 becomes 126.
                val speechRate = (getSpeechRate(context) * 100).roundToInt()

                SettingsItem.Slider(this, "", speechRate, SettingsItem.Slider.SeekBarType.SpeechRate)
            }
            EDIT_SETTINGS_HEADER -> {
                val title = context.getString(R.string.editor_settings)

                SettingsItem.Header(this, title)
            }
            BORDER_COLOR -> {
                val title = context.getString(R.string.crop_frame_color)
                val resource = getResourceForBorder(context)

                SettingsItem.Image(this, title, resource)
            }
            AUTO_SAVE_IMAGE -> {
                val title = context.getString(R.string.image_autosave)
                val checked = getImageAutoSave(context)

                SettingsItem.Switch(this, title, checked)
            }
            FEEDBACK_HEADER -> {
                val title = context.getString(R.string.feedback)

                SettingsItem.Header(this, title)
            }
            SettingsType.HELP -> {
                val title = context.getString(R.string.help)

                SettingsItem.OnlyText(this, title)
            }
            FEEDBACK -> {
                val title = context.getString(R.string.feedback)
                val subTitle = context.getString(R.string.support_mail)

                SettingsItem.TextSubtext(this, title, subTitle)
            }
            TELL_FRIEND -> {
                val title = context.getString(R.string.tell_a_friend)

                SettingsItem.OnlyText(this, title)
            }
            RATE_APP -> {
                val title = context.getString(R.string.rate_this_app)

                SettingsItem.OnlyText(this, title)
            }
            PRIVACY_POLICY -> {
                val title = context.getString(R.string.privacy_policy)

                SettingsItem.OnlyText(this, title)
            }
            EULA -> {
                val title = context.getString(R.string.eula)

                SettingsItem.OnlyText(this, title)
            }
            TARGET_ADS -> {
                val title = context.getString(R.string.ccpa_settings)

                SettingsItem.OnlyText(this, title)
            }
            APP_VERSION -> {
                // The version text is fixed in this string, so an app named "Scan" shows "Scan, v
                // 4.3.4" whatever the installed build is.
                val title = String.format("%s, v %s", Utils.getApplicationName(context), "4.3.4")

                SettingsItem.AppVersion(this, title)
            }
        }
    }

    companion object {
        /**
         * An unset rate reads as 0.5f. Each setter chains a put with apply() on the object that
         * SharedPreferencesUtils returns.
         */
        fun getSpeechRate(context: Context) = SharedPreferencesUtils.getInstance(context).getFloat("speech_rate", 0.5f)
        fun setSpeechRate(context: Context, speechValue: Float) {
            SharedPreferencesUtils.getInstance(context).putFloat("speech_rate", speechValue).apply()
        }

        /**
         * An unset text size reads as 14, and the TEXT_SIZE slider starts from this value.
         */
        fun getTextSize(context: Context) = SharedPreferencesUtils.getInstance(context).getInt("text_size", 14)
        fun setTextSize(context: Context, size: Int) {
            SharedPreferencesUtils.getInstance(context).putInt("text_size", size).apply()
        }

        fun getBorderConstant(context: Context): Int {
            // -1 is returned when nothing has been saved, and getResourceForBorder sends it to its
            // else branch.
            return SharedPreferencesUtils.getInstance(context).getInt("border_color", -1)
        }

        fun setBorderConstant(context: Context, borderConstant: Int) {
            SharedPreferencesUtils.getInstance(context).putInt("border_color", borderConstant).apply()
        }

        fun getImageAutoSave(context: Context): Boolean {
            // Auto-save is on until the user turns it off.
            return SharedPreferencesUtils.getInstance(context).getBoolean("auto_save_key", true)
        }

        fun setImageAutoSave(context: Context, autoSave: Boolean) {
            SharedPreferencesUtils.getInstance(context).putBoolean("auto_save_key", autoSave).apply()
        }

        /**
         * The list starts with all 22 constants. Each status group then removes two rows, and
         * TARGET_ADS is removed outside the zone. An ActiveSubscription user outside the zone gets
         * 19 rows: no RESTORE, PREMIUM or TARGET_ADS.
         */
        fun getList(status: PremiumStatus, isCCPAOrGDPRZone: Boolean): List<SettingsType> {
            val result = arrayListOf<SettingsType>().apply {
                addAll(values())
            }

            result.apply {
                // These three statuses keep the offer rows (PREMIUM and RESTORE). Every other
                // status keeps the owned-purchase rows (PURCHASE and OFFLINE_TRANSLATION).
                if (status is PremiumStatus.NotPremium || status is PremiumStatus.HasPendingPurchases || status is PremiumStatus.PausedSubscription) {
                    remove(PURCHASE)
                    remove(OFFLINE_TRANSLATION)
                } else {
                    remove(RESTORE)
                    remove(PREMIUM)
                }

                // The TARGET_ADS row stays only when the caller reports a CCPA or GDPR zone.
                if (!isCCPAOrGDPRZone) {
                    remove(TARGET_ADS)
                }
            }

            return result
        }

        // -3 is the blue border, -2 the white one, anything else is red
        private fun getResourceForBorder(context: Context): Int {
            // Any value other than -3 or -2 maps to red, including the unset default of -1.
            return when (getBorderConstant(context)) {
                -3 ->
                    R.drawable.settings_blue_circle
                -2 ->
                    R.drawable.settings_white_circle
                else ->
                    R.drawable.settings_red_circle
            }
        }

        /**
         * getString can return null as well as the "" default, which is why the return type is
         * nullable.
         */
        private fun getUserEmail(context: Context): String? {
            return context
                .getSharedPreferences("signed_in_user", Context.MODE_PRIVATE)
                .getString("email", "")
        }

        private fun getPremiumString(context: Context, status: PremiumStatus): String? {
            // Logs the status on every call. getItemValue calls this for both the PREMIUM and
            // PURCHASE rows.
            L.show("getPremiumString", status)

            // The when is an expression without an else, so each PremiumStatus subtype needs its
            // own branch here. NotPremium and HasPendingPurchases return null, and the other
            // subtypes return text.
            return when (status) {
                is PremiumStatus.NotPremium -> {
                    null
                }
                is PremiumStatus.Lifetime -> {
                    context.getString(R.string.purchased)
                }
                is PremiumStatus.LifetimePromotion -> {
                    context.getString(R.string.purchased)
                }
                is PremiumStatus.ActiveSubscription -> {
                    // Utils.getStringDate turns the billing time into text, which fills the single
                    // placeholder of the renewal string.
                    val date = Utils.getStringDate(status.nextBillingTime)
                    String.format(context.getString(R.string.your_subscription_will_renew_on), date)
                }
                is PremiumStatus.CanceledSubscription -> {
                    // CanceledSubscription and TemporaryPromotion share the same "will expire"
                    // text, each filled with its expireTime.
                    val date = Utils.getStringDate(status.expireTime)
                    String.format(context.getString(R.string.will_expire), date)
                }
                is PremiumStatus.InGracePeriodSubscription -> {
                    // A subscription in its grace period shows its expireTime through its own
                    // grace-period string.
                    val date = Utils.getStringDate(status.expireTime)
                    String.format(context.getString(R.string.in_grace_period), date)
                }
                is PremiumStatus.TemporaryPromotion -> {
                    val date = Utils.getStringDate(status.expireTime)
                    String.format(context.getString(R.string.will_expire), date)
                }
                is PremiumStatus.HasPendingPurchases -> {
                    null
                }
                is PremiumStatus.ActiveSubscriptionGoingToPause -> {
                    // The pause range is shown only when both ends are known. If either is null,
                    // the row falls back to the plain purchased text.
                    status.run {
                        val from = pausedFrom
                        val to = pausedUntil
                        // Copying the properties into local vals lets both null checks smart-cast
                        // before the dates are formatted.
                        if (from != null && to != null) {
                            val fromString = Utils.getStringDate(from)
                            val toDate = Utils.getStringDate(to)

                            String.format(context.getString(R.string.will_pause), fromString, toDate)
                        } else {
                            context.getString(R.string.purchased)
                        }
                    }
                }
                is PremiumStatus.PausedSubscription -> {
                    // With a renewal date the row shows the on-pause text with that date. When
                    // renewedOn is null the elvis operator gives the purchased text.
                    status.renewedOn?.let {
                        val renewDate = Utils.getStringDate(it)
                        String.format(context.getString(R.string.on_pause), renewDate)
                    } ?: context.getString(R.string.purchased)
                }
                is PremiumStatus.GoogleSubscription -> {
                    context.getString(R.string.purchased)
                }
                is PremiumStatus.GoogleLifetime -> {
                    context.getString(R.string.purchased)
                }
            }
        }

        private fun getBottomString(context: Context, status: PremiumStatus): String? {
            // Only ActiveSubscription and GoogleSubscription get the cancellation hint under the
            // premium row. Every other status gets null.
            return when (status) {
                is PremiumStatus.NotPremium, is PremiumStatus.HasPendingPurchases, is PremiumStatus.Lifetime, is PremiumStatus.LifetimePromotion,
                is PremiumStatus.ActiveSubscriptionGoingToPause, is PremiumStatus.InGracePeriodSubscription, is PremiumStatus.CanceledSubscription,
                is PremiumStatus.PausedSubscription, is PremiumStatus.TemporaryPromotion, is PremiumStatus.GoogleLifetime -> {
                    null
                }
                is PremiumStatus.ActiveSubscription, is PremiumStatus.GoogleSubscription -> {
                    context.getString(R.string.you_cna_cancel_subs)
                }
            }
        }
    }
}
