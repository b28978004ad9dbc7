/*
 * Keeps the state behind a language-picking list: input and output catalogs with their recent
 * lists, the current input and output choice, which of the two is being picked, and the search
 * text. applySearchQuery rebuilds languageItems from the catalog that matches languageType and
 * marks the current choice. Both selection setters call it after changing state. Item clicks
 * arrive on eventSubject at the handler set up in init, which moves the selection flags, stores
 * the choice through the repository and sends a follow-up event on the same eventSubject. Download
 * start and cancel write a status to the repository and then push it onto matching items, found by
 * language code.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.languages

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.peldatec.languageslist.database.Language
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.activities.translate.data.model.TranslationState
import com.peldatec.scanandtranslate.activities.translate.ui.languages.items.HeaderItem
import com.peldatec.scanandtranslate.activities.translate.ui.languages.items.LanguageItem
import com.peldatec.scanandtranslate.adapter.LanguageListItem
import com.peldatec.scanandtranslate.config.AppConfig
import com.peldatec.scanandtranslate.repository.LanguageRepository
import j.a.h.a
import j.a.j.c
import j.a.o.b
import java.util.Locale

class LanguagesViewModel(
    private val repository: LanguageRepository,
    private val user: AppConfig
) : ViewModel() {

    /**
     * Shared with every LanguageItem built in filterLanguages; the init handler both listens on it
     * and sends events through it.
     */
    private val eventSubject = b.o<LanguageEvent>()
    private val disposables = a()

    /**
     * Filled once in init and never reloaded, so applySearchQuery filters these lists without
     * calling the repository again.
     */
    private var inputLanguages: List<Language> = emptyList()
    private var recentInputLanguages: List<Language> = emptyList()
    private var outputLanguages: List<Language> = emptyList()
    private var recentOutputLanguages: List<Language> = emptyList()

    /**
     * Null until the first applySearchQuery call, so every walk over it uses get()?. and does
     * nothing before then.
     */
    private val languageItems = ObservableField<List<LanguageListItem>>()
    private val emptyState = ObservableBoolean(false)
    /**
     * Passed by reference into every LanguageItem, so the items see the text stored by
     * applySearchQuery.
     */
    private val searchQuery = ObservableField<String>()

    /**
     * Property initializers run before the init block, so the current choices are read before the
     * catalogs are loaded in init.
     */
    private var inputLanguage: Language =
        repository.f(repository.g())

    private var outputLanguage: Language =
        repository.f(repository.k())

    /**
     * Decides which catalog applySearchQuery shows and whether a click updates the input or the
     * output choice.
     */
    private var languageType: TranslationState.TranslateLanguageType =
        TranslationState.TranslateLanguageType.INPUT_LANGUAGE

    init {
        inputLanguages = repository.i()
        // Each stored recent entry is turned into a Language through repository.f, one by one.
        recentInputLanguages = repository.h().map { repository.f(it) }
        outputLanguages = repository.m()
        recentOutputLanguages = repository.l().map { repository.f(it) }

        disposables.b(eventSubject.i(object : c<LanguageEvent> {

            override fun a(event: LanguageEvent) {
                when (event) {
                    is LanguageEvent.OnLanguageItemClick -> {
                        // Every LanguageItem whose id equals the clicked one is selected and all
                        // others are cleared. A language shown both in the recent section and in
                        // the full list is selected in both places.
                        languageItems.get()?.forEach { item ->
                            val content = item.content()

                            if (content is LanguageItem) {
                                val isSelected = content.language().id() == event.language.id()

                                if (isSelected) {
                                    content.setSelected(true)
                                } else {
                                    content.setSelected(false)
                                }
                            }
                        }

                        when (languageType) {
                            TranslationState.TranslateLanguageType.INPUT_LANGUAGE -> {
                                setInputLanguage(event.language)
                                // The setter runs first, so the id handed to the repository is the
                                // clicked language's.
                                repository.o(inputLanguage.id())
                            }
                            TranslationState.TranslateLanguageType.OUTPUT_LANGUAGE -> {
                                setOutputLanguage(event.language)
                                repository.p(outputLanguage.id())
                            }
                        }

                        // The follow-up event carries the languageType in force at click time.
                        // OnLanguageItemSelected and the two Show events match no branch here and
                        // land in the empty else.
                        eventSubject.e(
                            LanguageEvent.OnLanguageItemSelected(
                                language = event.language,
                                languageType = languageType
                            )
                        )
                    }

                    is LanguageEvent.OnDownloadItemClick -> {
                        // Only adds whether the user is premium; what to show is left to whoever
                        // handles ShowDownloadOfflineAlert.
                        eventSubject.e(
                            LanguageEvent.ShowDownloadOfflineAlert(
                                language = event.language,
                                isPremiumUser = user.isPremiumUser()
                            )
                        )
                    }

                    is LanguageEvent.OnCancelDownloadItemClick -> {
                        eventSubject.e(
                            LanguageEvent.ShowDownloadCancelAlert(event.language)
                        )
                    }

                    else -> {}
                }
            }
        }))
    }

    /**
     * Headers and language rows differ only in content and layout; the third argument is the same
     * for both.
     */
    private fun createHeaderItem(header: HeaderItem): LanguageListItem {
        return LanguageListItem(
            header,
            R.layout.item_languages_list_header,
            1
        )
    }

    private fun createLanguageItem(item: LanguageItem): LanguageListItem {
        return LanguageListItem(
            item,
            R.layout.item_language,
            1
        )
    }

    /**
     * With an empty query the result is a header, the recent items, a second header, then the
     * whole catalog, so 2 recent and 5 languages give 9 entries. A non-empty query returns only
     * matches, with no headers or recent items. Both sides are lowercased under Locale.ROOT before
     * the substring test, so "GER" matches "German".
     */
    private fun filterLanguages(
        q: String,
        languages: List<Language>,
        recentLanguages: List<Language>
    ): List<LanguageListItem> {

        val result = mutableListOf<LanguageListItem>()

        if (q.isEmpty()) {
            result.add(
                createHeaderItem(
                    HeaderItem(R.string.lastLanguages)
                )
            )

            val recentItems = recentLanguages.map { language ->
                LanguageItem(language, searchQuery, repository, eventSubject)
            }
            result.addAll(recentItems.map { createLanguageItem(it) })

            result.add(
                createHeaderItem(
                    HeaderItem(R.string.languages)
                )
            )
        }

        val filtered = languages
            .filter { it.name().lowercase(Locale.ROOT)
                .contains(q.lowercase(Locale.ROOT)) }
            .map { language ->
                LanguageItem(language, searchQuery, repository, eventSubject)
            }

        result.addAll(filtered.map { createLanguageItem(it) })

        // An empty query always yields the two headers, so emptyState turns true only when a
        // non-empty query matches nothing.
        emptyState.set(result.isEmpty())

        return result
    }

    /**
     * Only stores the value; the list is not rebuilt and no selection flags change.
     */
    fun setOutputLanguage(language: Language) {
        outputLanguage = language
    }

    /**
     * Sets the whole picker state at once, then rebuilds the list with the stored search text, or
     * an empty string if none is set.
     */
    fun setLanguageSelection(
        type: TranslationState.TranslateLanguageType,
        input: Language,
        output: Language
    ) {
        languageType = type
        inputLanguage = input
        outputLanguage = output

        applySearchQuery(searchQuery.get().orEmpty())
    }

    override fun onCleared() {
        // The handler registered in init was passed to disposables.b; disposables.d() is called
        // before the base class cleanup.
        disposables.d()
        super.onCleared()
    }

    /**
     * Cancel download
     */
    fun cancelDownload(language: Language) {
        // Mark the download as canceled in the repository
        repository.s(language.code(), Language.DownloadStatus.CANCELED)

        // Items are matched by code, not id, so every copy of the language in the current list
        // gets cancelDownload().
        languageItems.get()?.forEach { item ->
            val content = item.content()

            if (content is LanguageItem && content.language().code() == language.code()) {
                content.cancelDownload()
            }
        }
    }

    /**
     * Start downloading.
     */
    fun startDownload(language: Language) {
        // First, change the status in repository
        repository.s(
            language.code(),
            Language.DownloadStatus.DOWNLOADING
        )

        // The lambda given to repository.c reads the status back through
        // repository.f(language.id()) instead of assuming one. It looks up languageItems only when
        // it runs, so it updates whatever list is shown at that time.
        repository.c(language.id()) {
            // Refresh the item's status from the repository
            languageItems.get()?.forEach { item ->
                val content = item.content()

                if (content is LanguageItem && content.language().code() == language.code()) {
                    content.downloadStatus().q(
                        repository.f(language.id()).downloadStatus()
                    )
                }
            }
        }

        // After this, set the status to DOWNLOADING
        languageItems.get()?.forEach { item ->
            val content = item.content()

            // Runs after repository.c returns; if the lambda above has already run by then, this
            // DOWNLOADING value replaces the status it read.
            if (content is LanguageItem && content.language().code() == language.code()) {
                content.downloadStatus().q(Language.DownloadStatus.DOWNLOADING)
            }
        }
    }

    /**
     * searchQuery is set first so that the items built below share the new text. Selection is only
     * switched on here: after the rebuild, each item whose id equals the current choice for
     * languageType is selected, including its copy in the recent section.
     */
    fun applySearchQuery(query: String) {
        searchQuery.set(query)

        when (languageType) {
            TranslationState.TranslateLanguageType.INPUT_LANGUAGE -> {
                languageItems.set(
                    filterLanguages(
                        query,
                        inputLanguages,
                        recentInputLanguages
                    )
                )

                languageItems.get()?.forEach { item ->
                    val content = item.content()

                    if (content is LanguageItem && content.language().id() == inputLanguage.id()) {
                        content.setSelected(true)
                    }
                }
            }
            TranslationState.TranslateLanguageType.OUTPUT_LANGUAGE -> {
                languageItems.set(
                    filterLanguages(
                        query,
                        outputLanguages,
                        recentOutputLanguages
                    )
                )

                languageItems.get()?.forEach { item ->
                    val content = item.content()

                    if (content is LanguageItem && content.language().id() == outputLanguage.id()) {
                        content.setSelected(true)
                    }
                }
            }
        }
    }

    /**
     * Events of the language list
     */
    sealed class LanguageEvent {
        /**
         * The three click events are handled in the init handler; OnLanguageItemSelected and the
         * two Show events are produced only by that handler.
         */
        data class OnLanguageItemClick(val language: Language) : LanguageEvent()

        data class OnLanguageItemSelected(
            val language: Language,
            val languageType: TranslationState.TranslateLanguageType
        ) : LanguageEvent()

        data class OnDownloadItemClick(val language: Language) : LanguageEvent()

        data class ShowDownloadOfflineAlert(
            val language: Language,
            val isPremiumUser: Boolean
        ) : LanguageEvent()

        data class ShowDownloadCancelAlert(val language: Language) : LanguageEvent()

        data class OnCancelDownloadItemClick(val language: Language) : LanguageEvent()
    }

    fun getInputLanguage(): Language {
        return inputLanguage
    }

    fun getOutputLanguage(): Language {
        return outputLanguage
    }

    fun getLanguageType(): TranslationState.TranslateLanguageType {
        return languageType
    }

    fun getEmptyState(): ObservableBoolean {
        return emptyState
    }

    /**
     * Returns the same object the items and the init handler use, so outside code works with the
     * one event stream.
     */
    fun getEventSubject(): b<LanguageEvent> {
        return eventSubject
    }

    fun getLanguageItems(): ObservableField<List<LanguageListItem>> {
        return languageItems
    }

    /**
     * Does the same as setLanguageSelection: it stores the type and both languages, then rebuilds
     * the list with the stored search text.
     */
    fun updateLanguageSelection(
        type: TranslationState.TranslateLanguageType,
        inputLanguage: Language,
        outputLanguage: Language
    ) {
        this.languageType = type
        this.inputLanguage = inputLanguage
        this.outputLanguage = outputLanguage

        applySearchQuery(searchQuery.get().orEmpty())
    }

    /**
     * Only stores the value; the list is not rebuilt and no selection flags change.
     */
    fun setInputLanguage(language: Language) {
        inputLanguage = language
    }
}
