package gdpr

import android.app.Activity
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AlertDialog
import app.databinding.AlertGdprBinding
import com.peldatec.scanandtranslate.R
import java.util.Locale

/**
 * The GDPR consent alert of the current version (written from MainActivity's calls show/dismiss;
 * the older utils/ads/GDPRAlert.java gives the text with the privacy and EULA links). It cannot be
 * cancelled: the user answers through the layout's two controls and the answer goes back to the
 * ads repository through the params' action.
 */
class GdprAlert(private val activity: Activity) {

    private var dialog: AlertDialog? = null

    fun show(params: GdprAlertParams) {
        dismiss()
        val binding = AlertGdprBinding.inflate(activity.layoutInflater)
        val language = Locale.getDefault().language
        val policy = String.format(
            "<a href=\"%s\">%s</a>",
            String.format(activity.getString(R.string.privacy_policy_url), language),
            activity.getString(R.string.privacy_policy),
        )
        val eula = String.format(
            "<a href=\"%s\">%s</a>",
            String.format(activity.getString(R.string.eula_link), language),
            activity.getString(R.string.eula),
        )
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.messageText.text =
            Html.fromHtml(String.format(activity.getString(R.string.ad_targeting_body), "$policy, $eula"), Html.FROM_HTML_MODE_LEGACY)
        binding.setPresenter { accepted ->
            dismiss()
            params.action.onResult(accepted)
        }
        dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()
            .also { it.show() }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
