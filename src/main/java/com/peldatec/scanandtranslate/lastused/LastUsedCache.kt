/*
 * Stores the current OCR (input) and translation (output) language ids in shared preferences,
 * along with a most-recently-used list of up to five ids for each side. Each list occupies five
 * fixed keys from LastUsedCacheKt, with slot 0 the newest. addLanguageToLastLanguageList moves an
 * id to the front, and getListForKey reads the slots in order until it reaches the first empty
 * one. A value of -1 means the key is unset. initLastUsedLanguages seeds both current languages,
 * but only on first run.
 */
package com.peldatec.scanandtranslate.lastused

import android.content.Context

import com.peldatec.scanandtranslate.utils.SharedPreferencesUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LastUsedCache @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Moves language to slot 0 by shifting each slot before its position down by one. Example: for
     * the list [3,7,9], adding 9 gives position 2 and the result [9,3,7]. For a full list
     * [1,2,3,4,5], adding 6 gives position 4 and the result [6,1,2,3,4], so 5 is dropped.
     */
    private fun addLanguageToLastLanguageList(language: Int, keysLanguages: Array<String>) {
        val sharedPreferences = SharedPreferencesUtils.getInstance(context)
        var position = getLanguagePositionInLastLanguageList(language, keysLanguages)

        while (position >= 1) {
            val lang = sharedPreferences.getInt(keysLanguages[position - 1], -1)
            if (lang != -1) {
                sharedPreferences.putInt(keysLanguages[position], lang)
            }
            position--
        }

        sharedPreferences.putInt(keysLanguages[0], language).apply()
    }

    private fun getLanguageForKey(key: String): Int {
        return SharedPreferencesUtils.getInstance(context).getInt(key, -1)
    }

    /**
     * Returns the first slot that holds language or is empty. If no slot matches, it returns the
     * last index, so the oldest entry is overwritten and an id already in the list is moved rather
     * than duplicated.
     */
    private fun getLanguagePositionInLastLanguageList(
        language: Int,
        keysLanguages: Array<String>
    ): Int {
        val sharedPreferences = SharedPreferencesUtils.getInstance(context)

        for (i in keysLanguages.indices) {
            val lang = sharedPreferences.getInt(keysLanguages[i], -1)
            if (lang == language || lang == -1) {
                return i
            }
        }

        return keysLanguages.size - 1
    }

    /**
     * Stops at the first unset slot and returns 0 to 5 ids, newest first.
     */
    private fun getListForKey(keysLanguages: Array<String>): List<Int> {
        val resultList = ArrayList<Int>()

        for (key in keysLanguages) {
            val lang = SharedPreferencesUtils.getInstance(context).getInt(key, -1)
            if (lang == -1)
                break
            resultList.add(lang)
        }

        return resultList
    }

    private fun setLanguageForKey(key: String, language: Int) {
        SharedPreferencesUtils.getInstance(context).putInt(key, language).apply()
    }

    fun addOcrLastUsedLanguage(languageId: Int) {
        addLanguageToLastLanguageList(languageId, LAST_INPUT_LANGUAGES_KEYS)
    }

    fun addTranslateLastUsedLanguage(languageId: Int) {
        addLanguageToLastLanguageList(languageId, LAST_OUTPUT_LANGUAGES_KEYS)
    }

    fun getOcrLanguage(): Int {
        return getLanguageForKey(FIRST_LANGUAGE_KEY)
    }

    fun getOcrLastUsedList(): List<Int> {
        return getListForKey(LAST_INPUT_LANGUAGES_KEYS)
    }

    fun getTranslateLanguage(): Int {
        return getLanguageForKey(SECOND_LANGUAGE_KEY)
    }

    fun getTranslateLastUsedList(): List<Int> {
        return getListForKey(LAST_OUTPUT_LANGUAGES_KEYS)
    }

    /**
     * Acts only while no OCR language is stored. It then sets OCR to englishId and translation to
     * currentPosition, or to englishId when currentPosition is -1, and passes the same two ids to
     * the callbacks. Every later call does nothing.
     */
    fun initLastUsedLanguages(
        englishId: Int,
        currentPosition: Int,
        saveOcrLastUsed: (Int) -> Unit,
        saveTranslateLastUsed: (Int) -> Unit
    ) {
        val sharedPreferences = SharedPreferencesUtils.getInstance(context)
        val ocr = sharedPreferences.getInt(FIRST_LANGUAGE_KEY, -1)

        if (ocr == -1) {
            sharedPreferences.putInt(FIRST_LANGUAGE_KEY, englishId)
                //second should be english if currentPosition == -1
                .putInt(
                    SECOND_LANGUAGE_KEY,
                    if (currentPosition != -1) currentPosition else englishId
                )
                .apply()

            saveOcrLastUsed.invoke(englishId)
            saveTranslateLastUsed.invoke(if (currentPosition != -1) currentPosition else englishId)
        }
    }

    fun setOcrLanguage(languageId: Int) {
        setLanguageForKey(FIRST_LANGUAGE_KEY, languageId)
    }

    fun setTranslateLanguage(languageId: Int) {
        setLanguageForKey(SECOND_LANGUAGE_KEY, languageId)
    }

}
