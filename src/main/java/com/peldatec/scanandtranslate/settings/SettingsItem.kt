/*
 * Models each row of a settings list as one variant of a sealed type, so a `when` over these rows
 * can cover every variant, and each row carries a SettingsType id and its label text.
 */
package com.peldatec.scanandtranslate.settings

sealed class SettingsItem {

    abstract val id: SettingsType
    abstract val text: String

    data class Header(override val id: SettingsType, override val text: String) : SettingsItem()
    /**
     * boolean is the switch's on or off state.
     */
    data class Switch(override val id: SettingsType, override val text: String, val boolean: Boolean) : SettingsItem()
    data class Image(override val id: SettingsType,override val text: String, val icon: Int) : SettingsItem()
    /**
     * progress is the slider position, and seekBarType says whether it sets text size or speech
     * rate.
     */
    data class Slider(override val id: SettingsType,override val text: String, val progress: Int, val seekBarType: SeekBarType) : SettingsItem(){
        enum class SeekBarType{
            TextSize, SpeechRate
        }
    }
    data class OnlyText(override val id: SettingsType,override val text: String) : SettingsItem()
    data class AppVersion(override val id: SettingsType,override val text: String) : SettingsItem()
    /**
     * secondText is a var, so it can be changed on an existing instance without copying it.
     */
    data class TextText(override val id: SettingsType,override val text: String, var secondText: String): SettingsItem()
    data class TextSubtext(override val id: SettingsType,override val text: String, var secondText: String): SettingsItem()
    /**
     * secondText and bottomText may be null.
     */
    data class Premium(
            override val id: SettingsType,
            override val text: String,
            val icon: Int,
            val secondText: String?,
            val backgroundRes: Int,
            val textColor: Int,
            val bottomText: String?
    ): SettingsItem()
}
