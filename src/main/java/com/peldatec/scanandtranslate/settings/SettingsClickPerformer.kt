/*
 * Turns taps and slider moves on the settings screen into actions. Both SettingsClickListener
 * callbacks dispatch on SettingsType with a when. Some actions run here: opening activities, the
 * share and email choosers, the auto-save toggle and the speech-rate preview. Others are passed
 * back to the host through navigationEvent as a NeedPerformEvent. The AppCompatActivity serves as
 * the Context for strings and preferences and also supplies the FragmentManager for the feedback
 * sheet.
 */
package com.peldatec.scanandtranslate.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.activities.Help
import com.peldatec.scanandtranslate.activities.ccpa.CcpaActivity
import com.peldatec.scanandtranslate.fragments.OptionsBottomSheetFragment
import com.peldatec.scanandtranslate.interfaces.SettingsClickListener
import com.peldatec.scanandtranslate.utils.Utils
import com.peldatec.scanandtranslate.utils.VoiceOutput

import peldatec.com.hint.TipsSharedPreferencesUtils

import java.util.Locale

/**
 * navigationEvent receives the actions this class does not perform itself, so the host must handle
 * every NeedPerformEvent value.
 */
class SettingsClickPerformer(private val context: AppCompatActivity,
                             private val navigationEvent: (NeedPerformEvent) -> Unit) : SettingsClickListener {

    override fun click(position: SettingsType) {
        performClick(position)
    }

    override fun changeProgress(progress: Int, position: SettingsType) {
        performProgress(progress, position)
    }

    /**
     * Deletes the stored tips file so hints can show again, then confirms with a long toast.
     */
    private fun resetTips() {
        TipsSharedPreferencesUtils.removeFile(context)
        Toast.makeText(context, context.getString(R.string.reset_tips_result), Toast.LENGTH_LONG).show()
    }

    /**
     * Only the text-size and speech-rate sliders react to progress; any other SettingsType falls
     * into the empty else and is ignored.
     */
    private fun performProgress(process: Int, position: SettingsType) {
        when (position) {
            SettingsType.TEXT_SIZE -> textSize(process)
            SettingsType.SPEECH_SLIDER -> speechRate(process)
            else -> {}
        }
    }

    /**
     * Types without a branch here, such as slider rows, do nothing when tapped.
     */
    private fun performClick(position: SettingsType) {
        when (position) {
            SettingsType.HELP -> help()
            SettingsType.BORDER_COLOR -> setBorderColor()
            SettingsType.AUTO_SAVE_IMAGE -> setAutoSave()
            SettingsType.TELL_FRIEND -> tellAFriend()
            SettingsType.RATE_APP -> rateThisApp()
            SettingsType.FEEDBACK -> feedback()
            SettingsType.EULA -> eula()
            SettingsType.PRIVACY_POLICY -> privacyPolicy()
            SettingsType.PREMIUM -> getPremium()
            SettingsType.LOGIN -> login()
            SettingsType.OFFLINE_TRANSLATION -> offlineTranslation()
            SettingsType.RESTORE -> restore()
            SettingsType.PURCHASE -> openSubscriptionStatus()
            SettingsType.TARGET_ADS -> openCcpaActivity()
            else -> {}
        }
    }

    private fun login() {
        navigationEvent.invoke(NeedPerformEvent.LOGIN)
    }

    private fun restore() {
        navigationEvent.invoke(NeedPerformEvent.RESTORE)
    }

    private fun eula() {
        Utils.openEulaURL(context)
    }

    private fun offlineTranslation() {
        navigationEvent.invoke(NeedPerformEvent.OFFLINE)
    }

    private fun privacyPolicy() {
        Utils.openPrivacyPolicyURL(context)
    }

    private fun feedback() {
        val fm: FragmentManager = context.supportFragmentManager

        // The sheet starts with an empty Bundle, and its listener is attached after show, so a
        // choice is only handled once setMListener has run.
        val fragmentBottomSheet = OptionsBottomSheetFragment.newInstance(Bundle())
        fragmentBottomSheet.show(fm, fragmentBottomSheet.tag)
        fragmentBottomSheet.setMListener {
            // SUGGESTION and BUG both call support and differ only in their three strings; any
            // other choice does nothing. requireContext throws if the sheet is no longer attached
            // when the callback fires.
            when (it) {
                OptionsBottomSheetFragment.Types.SUGGESTION -> support(
                    fragmentBottomSheet.requireContext(),
                    fragmentBottomSheet.requireContext().getString(R.string.suggestion),
                    fragmentBottomSheet.requireContext().getString(R.string.specify_your_suggestion),
                    fragmentBottomSheet.requireContext().getString(R.string.send_suggestion_chooser_title)
                )
                OptionsBottomSheetFragment.Types.BUG -> support(
                    fragmentBottomSheet.requireContext(),
                    fragmentBottomSheet.requireContext().getString(R.string.bug_report),
                    fragmentBottomSheet.requireContext().getString(R.string.describe_your_problem),
                    fragmentBottomSheet.requireContext().getString(R.string.send_bug_chooser_title)
                )
                else -> {}
            }
        }
    }

    private fun tellAFriend() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.tell_friend_subject))
        // The shared text is the market_link string followed by this app's package name, so the
        // link points at this app.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            context.getString(R.string.market_link) + context.packageName
        )
        Utils.startActivityIfPossible(
            context,
            Intent.createChooser(
                intent,
                context.getString(R.string.tell_friend_title)
            )
        )
    }


    private fun rateThisApp() {
        // Rating is not handled here; the host decides how to show the rate prompt.
        navigationEvent(NeedPerformEvent.RATE_ALERT)
    }

    private fun openCcpaActivity() {
        context.startActivity(Intent(context, CcpaActivity::class.java))
    }

    private fun openSubscriptionStatus() {
        navigationEvent(NeedPerformEvent.SUBSCRIPTION_STATUS)
    }

    private fun textSize(progress: Int) {
        SettingsType.setTextSize(context, progress)
    }

    private fun speechRate(progress: Int) {
        // Progress is divided by 100, so 150 gives a rate of 1.5 and 100 gives 1.0. The same float
        // is stored and applied to the voice.
        val rate = progress.toFloat() / 100
        SettingsType.setSpeechRate(context, rate)

        // After saving, the app name is spoken at the new rate in the default locale so the user
        // hears the change at once.
        val voiceOutput: VoiceOutput = VoiceOutput.getInstance(context)
        voiceOutput.setRate(rate)
        voiceOutput.setLocale(Locale.getDefault())
        voiceOutput.say(context.getString(R.string.app_name_for_speech), "")
    }

    private fun setBorderColor() {
        navigationEvent.invoke(NeedPerformEvent.BORDER_COLOR)
    }

    private fun setAutoSave() {
        // Reads the stored flag and writes its negation, so each tap flips auto-save.
        SettingsType.setImageAutoSave(context, !SettingsType.getImageAutoSave(context))
    }

    private fun getPremium() {
        Utils.startActivityIfPossible(
            context,
            Utils.generateIntentForSubscriptionBanner(
                context,
                "_settings"
            )
        )
    }

    private fun help() {
        context.startActivity(Intent(context, Help::class.java))
    }

    companion object {
        /**
         * Builds a support email with the given subject and chooser title. The body starts with
         * the user-facing description and ends with a block of device and app details.
         */
        @JvmStatic
        fun support(
            context: Context,
            subject: String,
            description: String,
            chooserTitle: String
        ) {
            // This mailto intent only acts as the selector; the subject, recipient and body are
            // carried by the ACTION_SEND intent below.
            val emailIntent: Intent = Intent(Intent.ACTION_SENDTO)
            emailIntent.setData(Uri.parse("mailto:"))

            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.support_mail)))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            // The body is the description, several blank lines and a separator, then the subject,
            // device model, Android release, app name and version, each after a localized label.
            // trimIndent removes the whitespace shared by the lines.
            intent.putExtra(
                Intent.EXTRA_TEXT,
                ("\n                $description" + "\n         \n         \n         \n         \n         \n             \n                `\n                ------------------------------------\n                " + subject + "\n                " + context.getString(
                    R.string.model
                ) + Build.MODEL +
                        "\n                " + context.getString(R.string.system_version) + Build.VERSION.RELEASE + "\n                " + context.getString(
                    R.string.application
                ) + Utils.getApplicationName(
                    context
                ) +
                        "\n                " + context.getString(R.string.version) + "4.3.4" + "\n                ").trimIndent()
            )

            // Limits the chooser to apps that handle mailto
            intent.selector = emailIntent
            // The chooser title comes from the caller, so suggestion and bug reports show
            // different chooser headings.
            Utils.startActivityIfPossible(context, Intent.createChooser(intent, chooserTitle))
        }
    }

    /**
     * Actions that need the host, because they involve its navigation, dialogs or purchase flow.
     * This class only emits them.
     */
    enum class NeedPerformEvent {
        LOGIN,
        OFFLINE,
        RATE_ALERT,
        BORDER_COLOR,
        RESTORE,
        SUBSCRIPTION_STATUS
    }

}
