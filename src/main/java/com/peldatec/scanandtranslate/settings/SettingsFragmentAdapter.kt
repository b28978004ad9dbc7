/*
 * Drives the settings screen shown in a bouncing RecyclerView. The adapter holds SettingsType
 * entries built from the premium status and from whether the user is in a CCPA or GDPR zone. Each
 * entry's ordinal serves as its view type, and the SettingsItem subtype that entry produces
 * decides which row layout is inflated. One holder class serves every layout: it fills whichever
 * views exist and forwards row clicks, switch clicks and slider releases to SettingsClickListener
 * with the item's id. Calling refresh swaps the list and the stored premium status, then redraws
 * every row.
 */
package com.peldatec.scanandtranslate.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible

import com.peldatec.bouncerecyclerview.BounceRecyclerView
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.ads.AdsRepository
import com.peldatec.scanandtranslate.billing.model.PremiumStatus
import com.peldatec.scanandtranslate.interfaces.SettingsClickListener
import com.xw.repo.BubbleSeekBar

import peldatec.com.darthkilerslider.DarthkilerSlider

/**
 * premiumStatus is a var so that refresh can replace it, because both onCreateViewHolder and
 * onBindViewHolder build items from the current value.
 */
class SettingsFragmentAdapter(private var premiumStatus: PremiumStatus, private val context: Context, adsRepository: AdsRepository,
                              private val settingsClickListener: SettingsClickListener) : BounceRecyclerView.BounceRecyclerAdapter<SettingsFragmentAdapter.SettingsHolder>() {

    /**
     * This is declared above the init block because Kotlin runs initializers in declaration order,
     * and refresh in init already fills this list.
     */
    private val list = mutableListOf<SettingsType>()

    init {
        // The ads zone is read only here, at construction. Later changes arrive through refresh,
        // which receives the flag from the caller.
        refresh(premiumStatus, adsRepository.currentUserAdsZoneType.isCCPAOrGDPRZone)
    }

    override fun getItemCount() = list.size

    /**
     * onCreateViewHolder turns this ordinal back into its SettingsType with values()[viewType].
     * Row type and layout therefore always come from the same enum entry.
     */
    override fun getItemViewType(position: Int) = list[position].ordinal

    override fun onBindViewHolder(holder: SettingsHolder, position: Int) {
        holder.bindItem(list[position].getItemValue(context, premiumStatus))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsHolder {

        val inflater = LayoutInflater.from(parent.context)

        // The item is built a second time here only to choose a layout. For recycling to work, a
        // SettingsType must keep yielding the same SettingsItem subtype and slider type, or a
        // holder would be bound to a layout that doesn't match its item.
        val layoutRes = when (val itemValue = SettingsType.values()[viewType].getItemValue(context, premiumStatus)) {
            is SettingsItem.Slider -> {
                // The two slider kinds get separate layouts because bindSlider casts seekBar to
                // BubbleSeekBar for TextSize and to DarthkilerSlider for SpeechRate.
                when (itemValue.seekBarType) {
                    SettingsItem.Slider.SeekBarType.TextSize -> R.layout.settings_fragment_adapter_slider_text_size_row
                    SettingsItem.Slider.SeekBarType.SpeechRate -> R.layout.settings_fragment_adapter_slider_row
                }
            }
            is SettingsItem.Switch -> R.layout.settings_fragment_adapter_switch_row
            is SettingsItem.OnlyText -> R.layout.settings_fragment_adapter_text_row
            is SettingsItem.Premium -> R.layout.settings_fragment_adapter_premium_row
            is SettingsItem.Header -> R.layout.adapter_item_header
            is SettingsItem.Image -> R.layout.settings_fragment_adapter_icon_row
            is SettingsItem.AppVersion -> R.layout.settings_app_version
            is SettingsItem.TextText -> R.layout.settings_fragment_adapter_text_text
            is SettingsItem.TextSubtext -> R.layout.settings_fragment_adapter_text_subtext
        }

        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = inflater.inflate(layoutRes, parent, false)


        return SettingsHolder(view)
    }

    fun refresh(premiumStatus: PremiumStatus, isCCPAOrGDPRZone: Boolean) {
        this.premiumStatus = premiumStatus
        list.clear()
        list.addAll(SettingsType.getList(premiumStatus, isCCPAOrGDPRZone))
        // The whole list is replaced, so every row is rebound rather than only the rows that
        // changed.
        notifyDataSetChanged()
    }

    inner class SettingsHolder(itemView: View) : BounceRecyclerView.BounceRecyclerHolder(itemView) {

        /**
         * Any of these lookups returns null when the inflated layout lacks that id, so every use
         * below goes through a safe call.
         */
        private val textView = itemView.findViewById<TextView>(R.id.textview) ?: null
        private val aSwitch = itemView.findViewById<SwitchCompat>(R.id.switch1)
        private val icon = itemView.findViewById<ImageView>(R.id.settings_fragment_right_icon) ?: null
        private val seekBar = itemView.findViewById<View>(R.id.seekBar) ?: null
        private val rightText = itemView.findViewById<TextView>(R.id.settings_fragment_adapter_second_text) ?: null
        private val background = itemView.findViewById<View>(R.id.cl)
        private val bottomText = itemView.findViewById<TextView>(R.id.settings_fragment_adapter_bottom_text)

        private fun bindHeader() {
            // This tag is set on each bind of this view type, so a recycled header row keeps it.
            itemView.tag = "no_decorator"
        }

        private fun bindAppVersion() {
            itemView.tag = "no_decorator"
        }

        private fun bindImage(image: SettingsItem.Image) {
            icon?.setImageResource(image.icon)
        }

        private fun bindPremium(premium: SettingsItem.Premium) {
            icon?.setImageResource(premium.icon)
            textView?.setTextColor(premium.textColor)
            rightText?.setText(premium.secondText)
            // The second text is hidden when it is null or empty, for example when a premium row
            // has no status text.
            rightText?.isVisible = !premium.secondText.isNullOrEmpty()
            rightText?.setTextColor(premium.textColor)
            background?.setBackgroundResource(premium.backgroundRes)
            itemView.tag = "no_decorator"
            bottomText?.text = premium.bottomText
            bottomText?.isVisible = !premium.bottomText.isNullOrEmpty()
        }

        private fun bindSlider(slider: SettingsItem.Slider) {

            when (slider.seekBarType) {
                SettingsItem.Slider.SeekBarType.TextSize -> {
                    (seekBar as BubbleSeekBar?)?.apply {
                        setProgress(slider.progress)
                        setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListenerAdapter() {
                            override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                                super.getProgressOnActionUp(bubbleSeekBar, progress, progressFloat)
                                settingsClickListener.changeProgress(progress, slider.id)
                            }
                        })
                    }
                }
                SettingsItem.Slider.SeekBarType.SpeechRate -> {
                    (seekBar as DarthkilerSlider?)?.let {
                        it.setProgress(slider.progress)
                        it.setDarthkilerSliderListener(object : DarthkilerSlider.DarthkilerSliderListener {
                            override fun onStopTrackingTouch(p0: SeekBar?) {
                                // The listener receives the slider's final value when touch
                                // tracking stops, together with the item's id.
                                settingsClickListener.changeProgress(p0!!.progress, slider.id)
                            }
                        })
                    }
                }
            }

        }

        private fun bindSwitch(s: SettingsItem.Switch) {
            aSwitch?.isChecked = s.boolean
            // This replaces the row listener set in bindItem, which runs before this call. A tap
            // anywhere on the row then goes through the switch, toggling it and reporting s.id
            // exactly once.
            itemView.setOnClickListener { aSwitch?.performClick() }
            aSwitch?.setOnClickListener { settingsClickListener.click(s.id) }
        }

        private fun bindTextSubtext(textText: SettingsItem.TextSubtext) {
            textView?.text = textText.text
            rightText?.text = textText.secondText
        }

        private fun bindTextText(textText: SettingsItem.TextText) {
            textView?.text = textText.text
            rightText?.text = textText.secondText
        }

        fun bindItem(settingsItem: SettingsItem) {

            // This is the default click for every row. bindSwitch later overrides it for switch
            // rows.
            itemView.setOnClickListener { settingsClickListener.click(settingsItem.id) }

            when (settingsItem) {
                is SettingsItem.Slider -> bindSlider(settingsItem)
                is SettingsItem.Switch -> bindSwitch(settingsItem)
                is SettingsItem.Premium -> bindPremium(settingsItem)
                is SettingsItem.Header -> bindHeader()
                is SettingsItem.Image -> bindImage(settingsItem)
                is SettingsItem.AppVersion -> bindAppVersion()
                is SettingsItem.OnlyText -> {}
                is SettingsItem.TextText -> bindTextText(settingsItem)
                is SettingsItem.TextSubtext -> bindTextSubtext(settingsItem)
            }

            // This runs after the type-specific bind, so for every subtype, including OnlyText,
            // textView ends up showing settingsItem.text.
            textView?.text = settingsItem.text

        }
    }
}
