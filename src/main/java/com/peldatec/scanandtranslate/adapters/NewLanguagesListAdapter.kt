/*
 * Drives a bouncing RecyclerView that lists languages for either OCR input or translation output,
 * shown as a recent-languages section read from shared preferences followed by the full list for
 * that mode. refresh builds a flat list of header and language items and rebinds everything, and
 * each holder binds its row by item type, showing the selection arrow, icon and offline-package
 * state. Tapping a row stores the selected id, passes it to languagesClickListener and rebinds
 * every row. The download icon and progress area open alerts that start or cancel an offline
 * package through AllLanguagesList. languagesClickListener must be assigned before any row is
 * tapped.
 */
package com.peldatec.scanandtranslate.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.peldatec.bouncerecyclerview.BounceRecyclerView
import com.peldatec.languageslist.database.LanguageInfoApp
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils
import com.peldatec.scanandtranslate.billing.BillingRepository
import com.peldatec.scanandtranslate.structures.AllLanguagesList
import com.peldatec.scanandtranslate.utils.SharedPreferencesUtils
import com.peldatec.scanandtranslate.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NewLanguagesListAdapter @Inject constructor(@ApplicationContext private val context: Context,
                                                  private val allLanguagesList: AllLanguagesList,
                                                  private val customAlertUtils: CustomAlertUtils,
                                                  private val billingRepository: BillingRepository) :
    BounceRecyclerView.BounceRecyclerAdapter<NewLanguagesListAdapter.NewLanguagesHolder>() {

    /**
     * Backing list of mixed header and language items; the position of each entry here is its
     * adapter position.
     */
    private val list =  arrayListOf<LanguageItem>()

    /**
     * Compared with each row's id to decide where the arrow shows; it stays 0 until refresh or a
     * row tap sets it.
     */
    private var currentSelectedLanguageID = 0
    /**
     * Declared lateinit, so a row tap before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languagesClickListener: (Int) -> Unit

    override fun getItemCount(): Int = list.size

    // 0 = header row, 1 = language row
    override fun getItemViewType(position: Int): Int =
        when (list[position]) {
            is LanguageItem.LanguageHeader -> 0
            is LanguageItem.LanguageLanguage -> 1
        }

    override fun onBindViewHolder(holder: NewLanguagesHolder, position: Int) {
        holder.bindItem(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewLanguagesHolder {
        // viewType carries the codes from getItemViewType, so 0 inflates the header layout and 1
        // the language row.
        val view = LayoutInflater.from(context).inflate(
            when (viewType) {
                0 -> R.layout.adapter_item_header
                1 -> R.layout.item_language
                else -> 0
            }, parent, false
        )
        return NewLanguagesHolder(view)
    }

    /**
     * Example: isOcr true, with ids stored under the first two input keys and none under the
     * third, gives a header, two recent languages, a second header, then every OCR language.
     */
    fun refresh(isOcr: Boolean,
                currentSelectedLanguageID: Int) {
        this.currentSelectedLanguageID = currentSelectedLanguageID
        list.clear()
        list.add(LanguageItem.LanguageHeader(context.getString(R.string.lastLanguages)))

        // Recent languages are kept separately for input and output, and the mode picks which key
        // set is read.
        val lastLanguages = if (isOcr) SharedPreferencesUtils.LAST_INPUT_LANGUAGES_KEYS
        else SharedPreferencesUtils.LAST_OUTPUT_LANGUAGES_KEYS

        for (key in lastLanguages) {
            val lastLanguageId = SharedPreferencesUtils.getInstance(context).getInt(key, -1)

            // Stops at the first key with no stored id, so later keys are not read even if they
            // hold values.
            if (lastLanguageId == -1) break
            val languageInfo = allLanguagesList.getLanguageInfo(lastLanguageId)
            list.add(LanguageItem.LanguageLanguage(languageInfo))
        }
        list.add(LanguageItem.LanguageHeader(context.getString(R.string.languages)))

        if (isOcr)
            list.addAll(allLanguagesList.ocrList.map { LanguageItem.LanguageLanguage(it) })
        else list.addAll(allLanguagesList.translateList.map { LanguageItem.LanguageLanguage(it) })

        // The whole list was replaced, so every row is rebound rather than notifying individual
        // changes.
        notifyDataSetChanged()
    }


    inner class NewLanguagesHolder(itemView: View): BounceRecyclerHolder(itemView) {

        private fun bindHeader(item: LanguageItem.LanguageHeader) {
            // Returns without binding if the inflated header layout has no such text view.
            val languageTextView: TextView = itemView.findViewById(R.id.settings_fragment_adapter_text) ?: return
            languageTextView.text = item.text
        }

        private fun bindLanguage(item: LanguageItem.LanguageLanguage) {
            val languageInfoApp = item.languageInfoApp
            val languageID = languageInfoApp.id
            val languageTitle: TextView? = itemView.findViewById(R.id.languageTitle)
            languageTitle?.text = languageInfoApp.name

            val languageIcon: ImageView? = itemView.findViewById(R.id.languageIcon)
            languageIcon?.setImageResource(languageInfoApp.icon)

            val selectArrow: ImageView? = itemView.findViewById(R.id.selectArrow)
            // The arrow shows only on the row whose id matches the adapter-wide selection.
            selectArrow?.isVisible = currentSelectedLanguageID == languageID

            val languageItemView: ConstraintLayout? = itemView.findViewById(R.id.progress_layout)

            val languagesDownloadView: ImageView? = itemView.findViewById(R.id.language_download)

            // Languages that cannot be used offline hide both the download icon and the progress
            // area.
            if (!languageInfoApp.isValidOffline) {
                languagesDownloadView?.isVisible = false
                languageItemView?.isVisible = false
            } else {
                // The progress area shows only while DOWNLOADING, and the icon below is hidden in
                // that same state, so one of the two replaces the other.
                languageItemView?.isVisible = languageInfoApp.offlineStatus ==
                        LanguageInfoApp.OfflineStatus.DOWNLOADING

                languagesDownloadView?.apply {
                    // Exhaustive over the four statuses; only AVAILABLE gets the downloaded icon.
                    val drawableId = when (languageInfoApp.offlineStatus) {
                        LanguageInfoApp.OfflineStatus.UNAVAILABLE -> R.drawable.ic_download_language
                        LanguageInfoApp.OfflineStatus.DOWNLOADING -> R.drawable.ic_download_language
                        LanguageInfoApp.OfflineStatus.AVAILABLE -> R.drawable.ic_downloaded_language
                        LanguageInfoApp.OfflineStatus.CANCELED -> R.drawable.ic_download_language
                    }
                    setImageDrawable(ContextCompat.getDrawable(context, drawableId))
                    visibility =
                        if (languageInfoApp.offlineStatus == LanguageInfoApp.OfflineStatus.DOWNLOADING) View.GONE
                        else View.VISIBLE
                }
            }
            // Set again on every bind because holders are reused, so the lambda captures this
            // row's id. The full rebind moves the arrow from the old selection to the new one.
            itemView.setOnClickListener {
                this@NewLanguagesListAdapter.currentSelectedLanguageID = languageID
                languagesClickListener(languageID)
                notifyDataSetChanged()
            }
            // The alert button text depends on premium status when the alert is opened, and the
            // confirm callback checks premium status again when it runs.
            itemView.findViewById<ImageView>(R.id.language_download)?.setOnClickListener {
                customAlertUtils.downloadModelAlert(
                    languageInfoApp.name,
                    if (billingRepository.isPremiumVersion)
                        context.getString(R.string.download_it)
                    else context.getString(R.string.get_premium)
                ) {
                    if (billingRepository.isPremiumVersion) {
                        // A download starts only from UNAVAILABLE or CANCELED. Confirming on a
                        // DOWNLOADING or AVAILABLE language does nothing.
                        if (languageInfoApp.offlineStatus == LanguageInfoApp.OfflineStatus.UNAVAILABLE
                            || languageInfoApp.offlineStatus == LanguageInfoApp.OfflineStatus.CANCELED
                        ) {
                            // Every language sharing this ISO 639-1 code is marked DOWNLOADING
                            // before the download call, so the rebind shows progress at once. The
                            // completion callback rebinds again.
                            allLanguagesList.updateAllIso1Languages(languageInfoApp.iso_639_1,
                                LanguageInfoApp.OfflineStatus.DOWNLOADING)
                            notifyDataSetChanged()

                            allLanguagesList.downloadOfflineLanguagePackage(languageID) {
                                notifyDataSetChanged()
                            }
                        }
                    } else {
                        // Users without premium are sent to the subscription banner, tagged with
                        // the offline-translate source.
                        Utils.startActivityIfPossible(context,
                            Utils.generateIntentForSubscriptionBanner(context, "_offline_translate"))
                    }
                }
            }
            itemView.findViewById<ConstraintLayout>(R.id.progress_layout)?.setOnClickListener {
                // The status is read at click time, so the cancel alert opens only during an
                // active download. Confirming marks every language with the same ISO code
                // CANCELED.
                if (languageInfoApp.offlineStatus == LanguageInfoApp.OfflineStatus.DOWNLOADING)
                    customAlertUtils.cancelDownloadModel {
                        allLanguagesList.updateAllIso1Languages(languageInfoApp.iso_639_1,
                            LanguageInfoApp.OfflineStatus.CANCELED)
                        notifyDataSetChanged()
                    }
            }
        }

        fun bindItem(item: LanguageItem) {
            when (item) {
                is LanguageItem.LanguageHeader -> bindHeader(item)
                is LanguageItem.LanguageLanguage -> bindLanguage(item)
            }
        }
    }

    /**
     * Sealed, so the when expressions in getItemViewType and bindItem cover every case without an
     * else branch.
     */
    sealed class LanguageItem {
        data class LanguageHeader(val text: String): LanguageItem()
        data class LanguageLanguage(val languageInfoApp: LanguageInfoApp): LanguageItem()
    }
}
