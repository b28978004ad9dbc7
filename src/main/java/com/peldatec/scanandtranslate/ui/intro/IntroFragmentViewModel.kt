/*
 * Resolves a language code to a language id, stores it as both the last-used OCR language and the
 * first language, then inserts a history entry and hands its new id to a callback.
 */
package com.peldatec.scanandtranslate.ui.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history2.HistoryItem
import app.history2.TranslateHistoryRepository
import app.language2.LanguageRepository
import app.language2.LastUsedLanguageCache
import kotlinx.coroutines.launch

class IntroFragmentViewModel(
    private val historyRepository: TranslateHistoryRepository,
    private val lastUsedCache: LastUsedLanguageCache,
    private val allLanguagesList: LanguageRepository,
) : ViewModel() {

    fun saveNewTranslate(text: String, languageCode: String?, onSaved: (Long) -> Unit) {
        viewModelScope.launch {
            // A null code is looked up as "en_GB", and when the lookup finds nothing the id from
            // getEnglishId is used instead.
            val language = allLanguagesList.findLanguageByCode(languageCode ?: "en_GB")
            val englishId = allLanguagesList.getEnglishId()
            val languageId = language?.nameRes ?: englishId

            lastUsedCache.saveOcrLastUsed(languageId)
            lastUsedCache.setFirstLanguage(languageId)

            val insertedId = historyRepository.insert(
                HistoryItem(
                    fromLanguageId = languageId,
                    inputText = text
                )
            )
            // The callback runs inside viewModelScope, so it is never called if the ViewModel is
            // cleared before the insert finishes.
            onSaved(insertedId)
        }
    }
}
