/*
 * Backs a language picker screen: it builds the flat list of header and language rows for either
 * the input or output side, filters it by a search query and tracks which language is selected.
 * One PublishSubject carries both the clicks sent up by row view models and the alert and refresh
 * actions sent out to the screen; the view model subscribes to it itself and reacts only to the
 * click kinds. setLanguages picks the side and current languages and rebuilds the list through
 * updateSearch, which every query change also calls. Download start and cancel write a status to
 * the shared LanguagesList and then push it into matching rows.
 */
package com.peldatec.scanandtranslate.ui.translate.ui.languages

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.peldatec.languageslist.database.Language
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.adapter.LanguageListItem
import com.peldatec.scanandtranslate.data.analytics.AppCenterEventUtils
import com.peldatec.scanandtranslate.data.billing.BillingRepository
import com.peldatec.scanandtranslate.data.languages.LanguagesList
import com.peldatec.scanandtranslate.ui.translate.model.language.type.LanguageType
import com.peldatec.scanandtranslate.ui.translate.ui.languages.items.HeaderItemViewModel
import com.peldatec.scanandtranslate.ui.translate.ui.languages.items.LanguageItemViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Row view models receive eventSubject, so row clicks come back through handleEvent.
 */
class LanguagesViewModel(
    private val allLanguagesList: LanguagesList,
    private val billingRepository: BillingRepository,
    savedStateHandle: SavedStateHandle,
    private val appCenterEventUtils: AppCenterEventUtils
) : ViewModel() {

    /**
     * Shared in both directions: row view models emit click actions into it, handleEvent answers
     * with alert and refresh actions on the same subject, and the screen reads them through
     * getEvents.
     */
    private val eventSubject: PublishSubject<LanguageAction> = PublishSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The four lists below are read once in init; recents added later by handleEvent go to
     * allLanguagesList and do not change these fields.
     */
    private var inputLanguages: List<Language> = listOf()
    private var recentInputLanguages: List<Language> = listOf()
    private var outputLanguages: List<Language> = listOf()
    private var recentOutputLanguages: List<Language> = listOf()

    /**
     * Replaced as a whole by updateSearch; the click, download and cancel paths only change the
     * rows already in it.
     */
    private val listItems = ObservableField<List<LanguageListItem>>()

    private val isEmpty = ObservableBoolean(false)
    private val searchQuery = ObservableField<String>()

    /**
     * Start as the store's defaults and stay so until setLanguages or a row click replaces them.
     */
    var inputLanguage = allLanguagesList.getLanguage(allLanguagesList.getDefaultInputId())
    var outputLanguage = allLanguagesList.getLanguage(allLanguagesList.getDefaultOutputId())
    private var languageType: LanguageType = LanguageType.INPUT_LANGUAGE
    private var isOcr = false

    init {

        // A missing "isOcr" argument counts as false, so the automatic row is not added.
        isOcr = savedStateHandle.get<Boolean>("isOcr") ?: false

        inputLanguages = allLanguagesList.getInputLanguages()
        recentInputLanguages = allLanguagesList.getRecentInputIds().map { allLanguagesList.getLanguage(it) }

        outputLanguages = allLanguagesList.getOutputLanguages()
        recentOutputLanguages = allLanguagesList.getRecentOutputIds().map { allLanguagesList.getLanguage(it) }

        // The subscription lives until onCleared clears the disposables.
        disposables.add(
            eventSubject.subscribe {
                handleEvent(it)
            }
        )
    }

    fun getEvents(): PublishSubject<LanguageAction> = eventSubject

    fun getEmptyState(): ObservableBoolean = isEmpty

    fun getListItems(): ObservableField<List<LanguageListItem>> = listItems

    ///////////////// list items creation methods

    ///////////////////////////
    //Creating View Mode Items
    ///////////////////////////

    private fun createLanguageItem(languageItemViewModel: LanguageItemViewModel): LanguageListItem {
        return LanguageListItem(languageItemViewModel, R.layout.item_language, 3)
    }

    private fun createHeaderItem(headerItemViewModel: HeaderItemViewModel): LanguageListItem {
        return LanguageListItem(headerItemViewModel, R.layout.item_languages_list_header, 3)
    }

    /**
     * A when statement without else, so RefreshLanguages and both Show actions, which this method
     * emits onto the same subject, come back here and do nothing.
     */
    private fun handleEvent(event: LanguageAction?) {
        when (event) {

            ///////////////////////////////////////////
            //Show AlertDialog for Download offline lang
            //////////////////////////////////////////

            is LanguageAction.OnDownloadItemClick -> {
                // Only the premium flag is attached here; the screen decides what the alert
                // offers.
                getEvents().onNext(
                    LanguageAction.ShowDownloadOfflineAlert(event.language, billingRepository.isPremiumUser())
                )
            }

            ///////////////////////////////////////////
            //Show AlertDialog for cancel Download offline lang
            //////////////////////////////////////////

            is LanguageAction.OnCancelDownloadItemClick -> {
                getEvents().onNext(LanguageAction.ShowDownloadCancelAlert(event.language))
            }

            ///////////////////////////
            //Handle language list item click
            ///////////////////////////

            is LanguageAction.OnLanguageItemClick -> {
                // Selection goes by id, so a language shown both under recents and in the full
                // list is marked in both rows, and every other row is cleared.
                getListItems().get()?.forEach {
                    (it.item as? LanguageItemViewModel)?.let { viewModel ->
                        viewModel.setSelected(viewModel.getLanguage().id == event.language.id)
                    }
                }

                // The side comes from the last setLanguages call and is INPUT_LANGUAGE before
                // that.
                when (languageType) {
                    LanguageType.INPUT_LANGUAGE -> {
                        inputLanguage = event.language

                        // Default input languages are not stored as recents, while any chosen
                        // output language is.
                        if (!event.language.isDefault) {
                            allLanguagesList.addRecentInput(inputLanguage.id)
                        }
                    }

                    LanguageType.OUTPUT_LANGUAGE -> {
                        outputLanguage = event.language
                        allLanguagesList.addRecentOutput(outputLanguage.id)
                    }
                }

                getEvents().onNext(LanguageAction.RefreshLanguages)

                if (event.language.isDefault) {
                    appCenterEventUtils.logLanguageSelected()
                }
            }
        }
    }

    //Показывает/скрывает языки при наборе букв в поисковой строке
    private fun filterLanguages(
        query: String,
        languages: List<Language>,
        recentLanguages: List<Language>,
        showRecent: Boolean
    ): List<LanguageListItem> {
        // Built in display order: with an empty query, the optional automatic row, then the
        // recents header and rows if any remain, then the languages header, then the matching full
        // list.
        val filteredLanguages: MutableList<LanguageListItem> = mutableListOf()

        //headers and recent languages are shown only without a search query
        if (query.isEmpty()) {
            //for OCR the automatic language (id -666) is listed first
            if (showRecent && isOcr) {
                filteredLanguages.add(
                    createLanguageItem(
                        LanguageItemViewModel(
                            allLanguagesList.getLanguage(-666),
                            searchQuery,
                            allLanguagesList,
                            eventSubject
                        )
                    )
                )
            }

            //remove automatic language from recent list
            val withoutAuto = recentLanguages.filter { it.id != -666 }

            // Only the id -666 is removed; a recent list holding only that id gets no recents
            // header.
            if (withoutAuto.isNotEmpty()) {
                filteredLanguages.add(
                    createHeaderItem(
                        HeaderItemViewModel(
                            R.string.lastLanguages
                        )
                    )
                )

                filteredLanguages.addAll(withoutAuto.map {
                    createLanguageItem(
                        LanguageItemViewModel(
                            it,
                            searchQuery,
                            allLanguagesList,
                            getEvents()
                        )
                    )
                })
            }

            filteredLanguages.add(
                createHeaderItem(
                    HeaderItemViewModel(
                        R.string.languages
                    )
                )
            )
        }

        // Case-insensitive substring match on the name; an empty query matches every language. For
        // "ger", "German" matches and "English" does not, so a non-empty query gives only matching
        // rows and no headers.
        filteredLanguages.addAll(
            languages
                .filter {
                    it.name.lowercase().contains(query.lowercase())
                }
                .map {
                    createLanguageItem(
                        LanguageItemViewModel(
                            it,
                            searchQuery,
                            allLanguagesList,
                            getEvents()
                        )
                    )
                }
        )

        // With an empty query a header is always added, so the empty state can only turn on for a
        // search with no match.
        if (filteredLanguages.isEmpty()) {
            isEmpty.set(true)
        } else {
            isEmpty.set(false)
        }

        return filteredLanguages
    }

    override fun onCleared() {
        // Disposing the subscription stops handleEvent, so events sent after this are not handled.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Rows are matched by code, not id, and resetDownload is left to the row view model.
     */
    fun cancelDownload(language: Language) {
        allLanguagesList.setDownloadStatus(
            language.code,
            Language.DownloadStatus.CANCELED
        )

        listItems.get()?.forEach {
            (it.item as? LanguageItemViewModel)?.let { viewModel ->
                if (viewModel.getLanguage().code == language.code) {
                    viewModel.resetDownload()
                }
            }
        }
    }

    fun startDownload(language: Language) {
        // The store is marked downloading before the request starts, so a list rebuilt meanwhile
        // shows that status.
        allLanguagesList.setDownloadStatus(language.code, Language.DownloadStatus.DOWNLOADING)
        // The callback reads the list when it runs, so it updates whichever rows exist then, after
        // any search rebuild, and copies the status the store holds at that moment.
        allLanguagesList.download(language.id) {
            getListItems().get()?.forEach {
                (it.item as? LanguageItemViewModel)?.let { viewModel ->
                    if (viewModel.getLanguage().code == language.code) {
                        viewModel.getDownloadStatus().set(allLanguagesList.getLanguage(language.id).getDownloadStatus())

                    }
                }
            }
        }

        // Runs right after download is called, so the visible rows show DOWNLOADING at once; a
        // callback that fires before this line would have its status overwritten here.
        listItems.get()?.forEach {
            (it.item as? LanguageItemViewModel)?.let { viewModel ->
                if (viewModel.getLanguage().code == language.code) {
                    viewModel.getDownloadStatus()
                        .set(Language.DownloadStatus.DOWNLOADING)
                }
            }
        }
    }


    /**
     * Each call builds new row view models, so selection is lost and set again below for the
     * current language of the active side.
     */
    fun updateSearch(key: String) {
        searchQuery.set(key)

        when (languageType) {
            LanguageType.INPUT_LANGUAGE -> {
                listItems.set(filterLanguages(key, inputLanguages, recentInputLanguages, true))
                listItems.get()?.forEach {
                    (it.item as? LanguageItemViewModel)?.let { viewModel ->
                        if (viewModel.getLanguage().id == inputLanguage.id)
                            viewModel.setSelected(true)
                    }
                }
            }

            LanguageType.OUTPUT_LANGUAGE -> {
                // Passing false leaves out the automatic OCR row for the output side.
                listItems.set(filterLanguages(key, outputLanguages, recentOutputLanguages, false))
                listItems.get()?.forEach {
                    (it.item as? LanguageItemViewModel)?.let { viewModel ->
                        if (viewModel.getLanguage().id == outputLanguage.id)
                            viewModel.setSelected(true)
                    }
                }
            }
        }

    }

    fun getLanguageType(): LanguageType = languageType

    /**
     * Must be called to choose the side and show anything: listItems stays unset until the first
     * updateSearch, and the saved query is reused, with null treated as an empty string.
     */
    fun setLanguages(languageType: LanguageType, inputLanguage: Language, outputLanguage: Language) {
        this.languageType = languageType
        this.inputLanguage = inputLanguage
        this.outputLanguage = outputLanguage
        updateSearch(searchQuery.get() ?: "")
    }

    /**
     * OnLanguageItemClick, OnDownloadItemClick and OnCancelDownloadItemClick come from rows;
     * RefreshLanguages and the Show actions go to the screen.
     */
    sealed class LanguageAction {
        data class OnLanguageItemClick(val language: Language) : LanguageAction()
        object RefreshLanguages : LanguageAction()
        data class OnDownloadItemClick(val language: Language) : LanguageAction()
        data class OnCancelDownloadItemClick(val language: Language) : LanguageAction()
        /**
         * isPremiumUser is read from billingRepository at click time.
         */
        data class ShowDownloadOfflineAlert(val language: Language, val isPremiumUser: Boolean) :
            LanguageAction()

        data class ShowDownloadCancelAlert(val language: Language) : LanguageAction()
    }

}
