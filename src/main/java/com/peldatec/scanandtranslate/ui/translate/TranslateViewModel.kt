/*
 * Runs a translate screen around two text panes, input and output, that share one input-event
 * subject and one speaker. On creation it applies the stored language pair, loads a history record
 * by the saved id and fills the panes from it, then subscribes to pane events, speech callbacks
 * and translate-button taps. A translate request collects the repository flow and may show an
 * interstitial before the result is applied through setTranslateResult. That result is written
 * back into the loaded record and persisted. The view receives one-shot commands through uiEvents,
 * and onCleared releases the subscriptions and the speaker.
 */
package com.peldatec.scanandtranslate.ui.translate

import ads.AdResult
import app.analytics.AnalyticsLogger
import app.analytics.FirebaseEventUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.HelpTracker
import app.state.PaidOcrGate
import billing.BillingRepository
import app.ui.binding.TitledItem
import card.CardViewModel
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import app.help.RemoteConfigManager
import app.history2.HistoryItem
import app.history2.TranslateHistoryRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.language.LanguageModel
import app.language2.LanguageRepository
import app.rating.RatePreferences
import app.billing.error.BillingError
import app.billing.error.Result
import app.menu.AppSettings
import app.speech.TextSpeaker
import app.translate.TranslateViewModel2
import app.translation.TranslateResult
import app.premium.PremiumPromptReason
import app.premium.TranslateRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Reads three SavedStateHandle keys: databaseId, pre_translated_text and from_instant_app. onStart
 * and onStop only run when the owner registers this object as a lifecycle observer.
 */
class TranslateViewModel(
    private val translateRepository: TranslateRepository,
    private val textToSpeechHelper: TextSpeaker,
    private val allLanguagesList: LanguageRepository,
    settingsCacheClient: AppSettings,
    private val rateAlertCache: RatePreferences,
    private val adsRepository: AdsRepository,
    private val billingRepository: BillingRepository,
    private val appCenterEventUtils: AnalyticsLogger,
    private val appRepository: PaidOcrGate,
    private val translateHistoryRepository: TranslateHistoryRepository,
    private val helpTracking: HelpTracker,
    private val firebaseEventUtils: FirebaseEventUtils,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleObserver {

    /**
     * Commands to the view, sent through uiEvents; because it is a PublishSubject, an event
     * emitted while nothing is subscribed is lost rather than replayed.
     */
    sealed class UiEvent {
        object ShowNetworkErrorEvent : UiEvent()
        object ShowErrorEvent : UiEvent()
        object ShowGenericErrorEvent : UiEvent()
        object ShowTimeoutEvent : UiEvent()
        object ShowOutputLanguagesEvent : UiEvent()
        object ShowLoadingEvent : UiEvent()
        object ShowInputLanguagesEvent : UiEvent()
        data class ShowForceUpdateAlert(val appVersionCode: Long) : UiEvent()
        object ShowTranslateResultEvent : UiEvent()
        data class ShowRateAlert(val rateAction: () -> Unit) : UiEvent()
        object ShowPaywallEvent : UiEvent()
        object ShowInterstitialResultEvent : UiEvent()
        object ShowFallbackEvent : UiEvent()
        object DismissDialogsEvent : UiEvent()
        data class ShownUnavailableOfflinePackageAlert(val packageName: String) : UiEvent()
        data class ShowFullscreenTranslate(val state: TranslateViewModel2.TextState) :
            UiEvent()

        data class CopyToClipboard(val text: String) : UiEvent()
        object ReloadTranslateEvent : UiEvent()
    }

    /**
     * Events the two pane models emit into the shared inputEvents subject, handled in
     * observeEvents.
     */
    sealed class InputEvent {
        data class VocalizeTextEvent(
            val text: String?,
            val language: LanguageModel,
            val textState: TranslateViewModel2.TextState
        ) : InputEvent()

        data class OnKeyboardStateChanged(val isOpened: Boolean) : InputEvent()

        data class OnExpandClick(val state: TranslateViewModel2.TextState) : InputEvent()
        data class RequestCopyToClipboard(val text: String, ) : InputEvent()
        object TranslateCancelledEvent : InputEvent()
        object TranslateStartedEvent : InputEvent()
        object ClearTextEvent: InputEvent()
    }

    /**
     * Switched by toggleLayout; updateLayoutIndex(1) after a result only happens in HORIZONTAL.
     */
    enum class LayoutOrientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * Public stream of UiEvent; it holds no last value, so the view must be subscribed before
     * events are emitted.
     */
    val uiEvents = PublishSubject.create<UiEvent>()
    /**
     * Handed to both pane models below, so either pane's events reach the same observeEvents
     * subscription.
     */
    private val inputEvents = PublishSubject.create<InputEvent>()

    private val disposables = CompositeDisposable()
    /**
     * The interstitial subscriptions are RxJava 3 disposables, so they get their own RxJava 3
     * container. Each showInterstitial call adds an inner container here, so onCleared drops any
     * that are still listening.
     */
    private val interstitialDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    val layoutOrientation = ObservableField(LayoutOrientation.VERTICAL)

    /**
     * Set only through updateLayoutIndex: -1 when switching to horizontal and on start, 1 after a
     * shown result in horizontal orientation.
     */
    var layoutIndex: Int = -1
        private set

    /**
     * Both panes get the same event subject, speaker and settings and differ only in their
     * TextState.
     */
    val inputTextViewModel = TranslateViewModel2(
        inputEvents,
        textToSpeechHelper,
        settingsCacheClient,
        TranslateViewModel2.TextState.INPUT
    )
    val outputTextViewModel = TranslateViewModel2(
        inputEvents,
        textToSpeechHelper,
        settingsCacheClient,
        TranslateViewModel2.TextState.OUTPUT
    )
    /**
     * Set by vocalizeText and read by the speech callbacks, so highlights and the finished signal
     * go to the pane that is speaking.
     */
    private var activeTextState = TranslateViewModel2.TextState.INPUT

    val translateItems = ObservableField<List<TitledItem>>()

    /**
     * Falls back to -1 when the screen is opened without a stored record id.
     */
    private val databaseId: Long = savedStateHandle.get<Long>("databaseId") ?: -1L
    /**
     * While this is non-empty, setTranslateResult keeps it as the output and stores it in place of
     * the fetched result; requireTranslate sets it to null.
     */
    private var preTranslatedText: String? = savedStateHandle.get<String>("pre_translated_text")

    /**
     * Shared with the translate card: true while the flow reports Result.Empty, false on Success
     * or Failure.
     */
    private val loadingFlag = ObservableBoolean(false)
    val translateButtonState = CardViewModel(loadingFlag, CardViewModel.CardType.TRANSLATE)

    /**
     * The input and output visibility flags are cleared while the keyboard is open and restored
     * 300 ms after it closes.
     */
    val inputVisible = ObservableBoolean(true)

    val outputVisible = ObservableBoolean(true)

    /**
     * Starts true and is cleared only at the end of the database-load coroutine.
     */
    val loadingVisible = ObservableBoolean(true)

    /**
     * Holds a default HistoryItem until the load completes; after that it is the loaded record,
     * changed in place by initUi and setTranslateResult and written by updateTranslate.
     */
    var translateData = HistoryItem()

    /**
     * Only ever set to true, by markAdShown; once set, translateWithAd shows no further
     * interstitial for this ViewModel's lifetime.
     */
    private var adShown = false

    private val fromInstantApp: Boolean = savedStateHandle.get<Boolean>("from_instant_app") ?: false

    /**
     * Initializes the ViewModel and sets up initial state.
     *
     * initUi prefers preTranslatedText over the database output text.
     */
    init {
        // The repository's stored pair goes into the panes first; initUi may later replace either
        // language with the record's ids.
        inputTextViewModel.language()
            .set(allLanguagesList.getLanguageById(allLanguagesList.getFirstLanguageId()))
        outputTextViewModel.language()
            .set(allLanguagesList.getLanguageById(allLanguagesList.getSecondLanguageId()))
        // The load runs in a coroutine, while the subscriptions below are made directly in init.
        getTranslateFromDatabase()
        observeEvents()
        observeInputs()
        observeTranslateButton()
        initLanguages()

        // The output pane's result area stays hidden until state changes elsewhere.
        outputTextViewModel.resultVisible().set(false)

    }

    /**
     * Loads the record for databaseId into translateData. If the repository's first language is a
     * placeholder, the record's source language becomes the first language, both in the repository
     * and on the card.
     */
    private fun getTranslateFromDatabase() {
        viewModelScope.launch {
            translateData = translateHistoryRepository.getTranslateInfoById(databaseId)!!
            if (allLanguagesList.getFirstLanguage().isPlaceholder()) {

                allLanguagesList.setFirstLanguageId(translateData.fromLanguageId)
                translateButtonState.setFromLanguage(
                    allLanguagesList.getLanguageById(
                        translateData.fromLanguageId
                    )
                )
            }

            // A record whose id is 0 is treated as empty, so the panes are not filled from it.
            if (translateData.id != 0L) {
                initUi(translateData)
            }

            // An instant-app launch with input text translates straight away with skipAd = true.
            // It runs after initUi so that the stored input text is already in place.
            if (fromInstantApp && !inputTextViewModel.text.get().isNullOrEmpty()) {
                startTranslate(
                    allLanguagesList.getFirstLanguage(),
                    allLanguagesList.getSecondLanguage(),
                    true
                )
            }


            // Runs last, so the loading indicator stays up through the record load and any
            // instant-app translate start.
            loadingVisible.set(false)
        }
    }

    /**
     * Opening the keyboard stops speech, hides both panes and destroys ads. Closing it restores
     * panes, banner and output actions after a 300 ms delay inside a coroutine. Output actions
     * change only when the output pane has text.
     */
    private fun handleKeyboardChangedState(isOpened: Boolean) {
        if (isOpened) {
            resetTranslateState()
            inputVisible.set(false)
            outputVisible.set(false)
            adsRepository.destroyAds()
            if (hasOutputText()) {
                outputTextViewModel.actionsVisible().set(false)
            }
        } else {
            viewModelScope.launch {
                delay(300)
                inputVisible.set(true)
                outputVisible.set(true)
                adsRepository.showBannerAd()

                if (hasOutputText()) {
                    outputTextViewModel.actionsVisible().set(true)
                }
            }
        }
    }

    /**
     * Only the switch to HORIZONTAL rebuilds translateItems with index -1; switching back to
     * VERTICAL leaves translateItems and layoutIndex as they are.
     */
    fun toggleLayout() {
        if (layoutOrientation.get() == LayoutOrientation.VERTICAL) {
            layoutOrientation.set(LayoutOrientation.HORIZONTAL)
            updateLayoutIndex(-1)
        } else {
            layoutOrientation.set(LayoutOrientation.VERTICAL)
        }
    }

    /**
     * Decides whether a result is shown directly or after an interstitial, checking in this order.
     * Premium, skipAd, no loaded ad, or an ad already shown applies the result at once. Unsettled
     * consent marks the ad as shown, so later calls skip ads too, and then applies it. Otherwise
     * an interstitial is used only if the rate dialog is not due. For example, a non-premium user
     * with a loaded ad, settled consent and no rate dialog due gets the interstitial.
     */
    private fun translateWithAd(skipAd: Boolean, setTranslateResult: () -> Unit) {
        // Dismiss any open dialogs first
        uiEvents.onNext(UiEvent.DismissDialogsEvent)

        // Logs the help-translate analytics only when the tracker returns a start time.
        helpTracking.consumeTranslateEventTime()?.let { startedAt ->
            appCenterEventUtils.logCameraHelpTranslate(startedAt)
            firebaseEventUtils.logCameraHelpTranslate()
        }

        if (billingRepository.isPremium()
            || skipAd
            || !adsRepository.isAdLoaded()
            || adShown
        ) {
            setTranslateResult.invoke()
            return
        }

        if (!adsRepository.isConsentSettled()) {
            markAdShown()
            setTranslateResult.invoke()
            return
        }

        if (!rateAlertCache.shouldShowRateDialog()) {
            showInterstitial { setTranslateResult() }
        } else {
            setTranslateResult.invoke()
        }
    }

    /**
     * Turns each billing error type into one UiEvent; the unavailable-package case passes the
     * package name to the alert, and any other type gives the generic error.
     */
    private fun handleBillingError(error: BillingError) {
        when (error) {
            is BillingError.NoConnectionError -> uiEvents.onNext(UiEvent.ShowNetworkErrorEvent)
            is BillingError.UnknownError -> uiEvents.onNext(UiEvent.ShowErrorEvent)
            is BillingError.MissingOfflineLanguagePackages -> uiEvents.onNext(UiEvent.ShowTimeoutEvent)
            is BillingError.UnavailableOfflineLanguagePackages -> uiEvents.onNext(
                UiEvent.ShownUnavailableOfflinePackageAlert(
                    error.getName()
                )
            )

            else -> uiEvents.onNext(UiEvent.ShowGenericErrorEvent)
        }
    }

    /**
     * Fills the panes from a record, which is translateData when called from the load. Input text
     * is set first, then output, then the languages. A language is replaced only when the record's
     * id is not -1.
     */
    private fun initUi(item: HistoryItem) {
        android.util.Log.d("mylog Combined", "initUi called")
        android.util.Log.d("mylog Combined", "Input text: '${item.inputText}'")
        android.util.Log.d("mylog Combined", "Pre-translated text: '$preTranslatedText'")
        android.util.Log.d("mylog Combined", "Output text from database: '${item.outputText}'")

        updateInputText(item.inputText)

        // If we have a pre-translated text, use it instead of the database output text
        if (!preTranslatedText.isNullOrEmpty()) {
            android.util.Log.d("mylog Combined", "Using pre-translated text: '$preTranslatedText'")
            updateOutputText(preTranslatedText)
            // Because item is translateData here, these changes are persisted by the
            // updateTranslate call just below.
            item.outputText = preTranslatedText
            item.toLanguageId = allLanguagesList.getSecondLanguageId()
            updateTranslate()
            outputTextViewModel.actionsVisible().set(true)
        } else {
            android.util.Log.d("mylog Combined", "No pre-translated text, using database output text")
            updateOutputText(item.outputText)
            outputTextViewModel.actionsVisible().set(!item.outputText.isNullOrEmpty())
        }

        if (item.fromLanguageId != -1) {
            inputTextViewModel.language()
                .set(allLanguagesList.getLanguageById(item.fromLanguageId))
        }

        if (item.toLanguageId != -1) {
            outputTextViewModel.language()
                .set(allLanguagesList.getLanguageById(item.toLanguageId))
        }

        uiEvents.onNext(UiEvent.ShowTranslateResultEvent)
    }

    /**
     * Listens for the interstitial's outcome and applies the result only when one arrives. Closed
     * marks the ad as shown and then reports rewarded or fallback. Failed, Dismissed and NotReady
     * apply the result without marking, so a later translation can try an ad again. Any other
     * event keeps the subscription open.
     */
    private fun showInterstitial(setTranslateResult: () -> Unit) {
        val interstitialDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
        interstitialDisposables.add(interstitialDisposable)
        interstitialDisposable.add(
            adsRepository.getInterstitialEvents().subscribe { event ->
                when (event) {
                    is AdResult.Closed -> {
                        // Disposing the inner container first ends the subscription, so a later
                        // event cannot apply the result a second time.
                        interstitialDisposable.dispose()
                        markAdShown()
                        setTranslateResult()
                        if (event.rewarded) {
                            uiEvents.onNext(UiEvent.ShowInterstitialResultEvent)
                        } else {
                            uiEvents.onNext(UiEvent.ShowFallbackEvent)
                        }
                    }

                    is AdResult.Failed, AdResult.Dismissed, is AdResult.NotReady -> {
                        interstitialDisposable.dispose()
                        setTranslateResult()
                    }

                    else -> Unit
                }
            }
        )
        adsRepository.loadBanner()
    }

    /**
     * There are three cases. With pre-translated text, the output is left as it is and only the
     * languages and panes update. With a non-empty result, the output shows it. With neither, the
     * panes are unchanged. In every case the rate check runs and the record is updated and
     * persisted.
     */
    private fun setTranslateResult(
        result: TranslateResult?,
        currentFromLanguage: LanguageModel?,
        currentToLanguage: LanguageModel?
    ) {
        // If we have a pre-translated text from OCR, don't overwrite it with the translation result
        if (!preTranslatedText.isNullOrEmpty()) {
            android.util.Log.d("mylog Combined", "setTranslateResult: Preserving pre-translated text from OCR: '$preTranslatedText'")
            outputTextViewModel.actionsVisible().set(true)
            inputTextViewModel.language().set(currentFromLanguage)
            outputTextViewModel.language().set(currentToLanguage)
            resetTextViewModels()
            if (layoutOrientation.get() == LayoutOrientation.HORIZONTAL) {
                updateLayoutIndex(1)
            }
            // Don't return here - continue to update the database with the current text
        } else if (!result?.translatedText.isNullOrEmpty()) {
            android.util.Log.d("mylog Combined", "setTranslateResult: Setting new translation result: '${result?.translatedText}'")
            uiEvents.onNext(UiEvent.ShowTranslateResultEvent)
            outputTextViewModel.text.set(result?.translatedText)
            outputTextViewModel.actionsVisible().set(true)
            inputTextViewModel.language().set(currentFromLanguage)
            outputTextViewModel.language().set(currentToLanguage)

            resetTextViewModels()

            if (layoutOrientation.get() == LayoutOrientation.HORIZONTAL) {
                updateLayoutIndex(1)
            }
        }

        // The alert carries a callback that marks the user as rated; the alert is recorded as
        // shown as soon as it is emitted.
        if (rateAlertCache.shouldShowRateDialog()) {
            uiEvents.onNext(UiEvent.ShowRateAlert {
                dismissRateAlert()
            })
            rateAlertCache.recordRateAlertShown()
        }

        rateAlertCache.recordTranslate()
        inputTextViewModel.resultVisible().set(true)
        // Stores the language's getNameRes() value, or the English id when the language is null;
        // fromLanguageId below follows the same rule.
        translateData.toLanguageId =
            currentToLanguage?.getNameRes() ?: allLanguagesList.getEnglishId()

        // A pre-translated text from OCR is stored in the database;
        // otherwise the current translation result is stored
        if (!preTranslatedText.isNullOrEmpty()) {
            translateData.outputText = preTranslatedText
            android.util.Log.d("mylog Combined", "setTranslateResult: Database updated with pre-translated text: '$preTranslatedText'")
        } else {
            translateData.outputText = result?.translatedText
            android.util.Log.d("mylog Combined", "setTranslateResult: Database updated with new translation result: '${result?.translatedText}'")
        }

        translateData.fromLanguageId =
            currentFromLanguage?.getNameRes() ?: allLanguagesList.getEnglishId()
        // The input text is read from the pane at apply time, which may be after an interstitial.
        translateData.inputText = inputTextViewModel.text.get()

        updateTranslate()
    }

    /**
     * Writes translateData asynchronously in viewModelScope; a write still pending when the
     * ViewModel is cleared is cancelled with the scope.
     */
    fun updateTranslate() {
        viewModelScope.launch {
            translateHistoryRepository.update(translateData)
        }
    }

    /**
     * Logs the language pair as ISO 639-1 codes and then collects the repository flow. Both
     * callers check that the input text is non-empty before calling, which the !! below relies on.
     */
    private fun startTranslate(
        currentFromLanguage: LanguageModel,
        currentToLanguage: LanguageModel,
        skipAd: Boolean = false
    ) {
        viewModelScope.launch {
            appCenterEventUtils.logTranslate(
                currentFromLanguage.getIso6391Code(),
                currentToLanguage.getIso6391Code()
            )
            translateRepository.executeTranslate(
                currentFromLanguage,
                currentToLanguage,
                inputTextViewModel.text.get()!!,
                PremiumPromptReason.FOR_DIFFERENT_PREMIUM_STATUS
            ).collect { event ->
                when (event) {
                    is Result.Empty -> {
                        loadingFlag.set(true)
                        inputTextViewModel.resultVisible().set(false)
                    }

                    is Result.Success -> {
                        loadingFlag.set(false)
                        translateWithAd(skipAd) {
                            setTranslateResult(
                                event.data,
                                currentFromLanguage,
                                currentToLanguage
                            )
                        }
                        // Set right after translateWithAd returns, so the result area becomes
                        // visible even while the text waits on an interstitial.
                        inputTextViewModel.resultVisible().set(true)
                    }

                    is Result.Failure -> {
                        loadingFlag.set(false)
                        handleBillingError(event.error)
                        inputTextViewModel.resultVisible().set(true)
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Because of throttleFirst, taps within 400 ms of an accepted tap are dropped; taps at 0 ms
     * and 250 ms start one translate, and a tap at 450 ms starts another.
     */
    private fun observeTranslateButton() {
        disposables.add(
            translateButtonState.events()
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe { event ->
                    when (event) {
                        is CardViewModel.CardEvent.ActionClick -> requireTranslate()
                        is CardViewModel.CardEvent.FirstLanguageClick -> uiEvents.onNext(UiEvent.ShowInputLanguagesEvent)
                        is CardViewModel.CardEvent.SecondLanguageClick -> uiEvents.onNext(UiEvent.ShowOutputLanguagesEvent)
                        else -> Unit
                    }
                }
        )
    }

    /**
     * observeOn moves handling to the main thread, so the handlers can change the bound
     * observables whichever thread a pane emits from.
     */
    private fun observeEvents() {
        disposables.add(
            inputEvents.observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
                when (event) {
                    is InputEvent.VocalizeTextEvent -> vocalizeText(
                        event.text,
                        event.language,
                        event.textState
                    )

                    is InputEvent.OnKeyboardStateChanged -> handleKeyboardChangedState(event.isOpened)
                    is InputEvent.OnExpandClick -> uiEvents.onNext(
                        UiEvent.ShowFullscreenTranslate(
                            event.state
                        )
                    )

                    is InputEvent.RequestCopyToClipboard -> uiEvents.onNext(UiEvent.CopyToClipboard(event.text))

                    is InputEvent.TranslateStartedEvent -> uiEvents.onNext(UiEvent.ShowPaywallEvent)
                    is InputEvent.TranslateCancelledEvent -> uiEvents.onNext(UiEvent.ShowLoadingEvent)

                    else -> {}
                }
            }
        )
    }

    /**
     * Speech callbacks carry no pane, so activeTextState decides which pane gets each highlight
     * and finished signal; a ready signal resets both panes.
     */
    private fun observeInputs() {
        disposables.add(
            textToSpeechHelper
                .getReady()
                .subscribe { if (it) resetTextViewModels() }
        )

        disposables.add(
            textToSpeechHelper
                .getHighlightStart()
                .subscribe { start ->
                    when (activeTextState) {
                        TranslateViewModel2.TextState.INPUT -> inputTextViewModel.setSelection(start)
                        TranslateViewModel2.TextState.OUTPUT -> outputTextViewModel.setSelection(
                            start
                        )
                    }
                }
        )

        disposables.add(
            textToSpeechHelper
                .getHighlightEnd()
                .subscribe { end ->
                    when (activeTextState) {
                        TranslateViewModel2.TextState.INPUT -> inputTextViewModel.selectionStart()
                            .set(end)

                        TranslateViewModel2.TextState.OUTPUT -> outputTextViewModel.selectionStart()
                            .set(end)
                    }
                }
        )

        disposables.add(
            textToSpeechHelper
                .getFinished()
                .subscribe {
                    when (activeTextState) {
                        TranslateViewModel2.TextState.INPUT ->
                            inputTextViewModel.loadingVisible().set(false)

                        TranslateViewModel2.TextState.OUTPUT ->
                            outputTextViewModel.loadingVisible().set(false)
                    }
                }
        )
    }

    /**
     * Stops any current speech and clears the other pane's loading and selection before speaking,
     * so only one pane shows progress at a time. Null text is spoken as an empty string.
     */
    private fun vocalizeText(
        text: String?,
        language: LanguageModel,
        textState: TranslateViewModel2.TextState
    ) {
        activeTextState = textState
        textToSpeechHelper.stopSpeaking()

        when (textState) {
            TranslateViewModel2.TextState.INPUT -> {
                outputTextViewModel.loadingVisible().set(false)
                outputTextViewModel.setSelection(0)
                outputTextViewModel.selectionStart().set(0)
            }

            TranslateViewModel2.TextState.OUTPUT -> {
                inputTextViewModel.loadingVisible().set(false)
                inputTextViewModel.setSelection(0)
                inputTextViewModel.selectionStart().set(0)
            }
        }

        textToSpeechHelper.speak(text ?: "", language.getIso6391Code())
    }

    fun hasOutputText(): Boolean {
        return !outputTextViewModel.text.get().isNullOrEmpty()
    }

    /**
     * Compares against the stored record's input; for example, a stored "hello" with the pane
     * showing "hello!" gives true.
     */
    fun isTextChanged(): Boolean {
        return inputTextViewModel.text.get() != translateData.inputText
    }

    /**
     * The tab label is the pane language's name, or an empty string when the pane has no language.
     */
    private fun createItem(viewModel: TranslateViewModel2): TitledItem {
        val languageLabel = viewModel.language().get()?.getName() ?: ""
        return TitledItem(viewModel, R.layout.item_translate_text_page, 3, languageLabel)
    }

    /**
     * Copies the repository's current pair onto the translate card; init calls it, and callers can
     * repeat it after the stored languages change.
     */
    fun initLanguages() {
        translateButtonState.setFromLanguage(allLanguagesList.getFirstLanguage())
        translateButtonState.setToLanguage(allLanguagesList.getSecondLanguage())
    }

    /**
     * Each call builds a new two-item list, input first and then output, so the label reflects
     * each pane's current language.
     */
    private fun updateLayoutIndex(index: Int) {
        layoutIndex = index
        translateItems.set(
            listOf(inputTextViewModel, outputTextViewModel)
                .map { createItem(it) }
        )
    }

    /**
     * Leaves the reload to the view by emitting ReloadTranslateEvent.
     */
    fun onRetryClick(position: Int) {
        uiEvents.onNext(UiEvent.ReloadTranslateEvent)
    }

    /**
     * Runs the version check before the input check, so an unsupported version gets the update
     * alert even with empty input. The languages come from the repository's stored pair, not from
     * the panes.
     */
    fun requireTranslate() {
        resetTranslateState()

        // The OCR's translation was the first display only: a translation the user asks for
        // (other languages or text) runs as on any other route.
        preTranslatedText = null

        val currentFromLanguage = allLanguagesList.getFirstLanguage()
        val currentToLanguage = allLanguagesList.getSecondLanguage()

        val appVersion = appRepository.getInstalledVersionCode()

        if (!RemoteConfigManager.isAndroidVersionSupported(appVersion)) {
            uiEvents.onNext(UiEvent.ShowForceUpdateAlert(appVersion))
            return
        }

        if (inputTextViewModel.text.get().isNullOrEmpty()) {
            uiEvents.onNext(UiEvent.ShowPaywallEvent)
        } else {
            startTranslate(currentFromLanguage, currentToLanguage)
        }
    }

    /**
     * Disposes both containers and shuts down the speaker before the base cleanup.
     */
    override fun onCleared() {
        disposables.dispose()
        interstitialDisposables.dispose()
        textToSpeechHelper.shutdown()
        super.onCleared()
    }

    /**
     * Rebuilds translateItems with index -1 after a 100 ms delay.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        viewModelScope.launch {
            delay(100)
            updateLayoutIndex(-1)
        }
    }

    /**
     * Stops speech and clears both panes' loading indicators when the screen stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        resetTranslateState()
    }

    fun dismissRateAlert() {
        rateAlertCache.markUserRated()
    }

    fun resetTranslateState() {
        textToSpeechHelper.stopSpeaking()
        inputTextViewModel.loadingVisible().set(false)
        outputTextViewModel.loadingVisible().set(false)
    }

    fun resetTextViewModels() {
        inputTextViewModel.reset()
        outputTextViewModel.reset()
    }

    /**
     * Besides blocking later interstitials, this also calls clearRegulation on the ads repository.
     */
    private fun markAdShown() {
        adShown = true
        adsRepository.clearRegulation()
    }

    /**
     * Sets the input pane's text, with a debug log before and after.
     */
    private fun updateInputText(text: String?) {
        android.util.Log.d("mylog Combined", "updateInputText called with: '$text'")
        inputTextViewModel.text.set(text)
        android.util.Log.d("mylog Combined", "Input text view model text set to: '${inputTextViewModel.text.get()}'")
    }

    /**
     * Sets the output pane's text, with a debug log before and after.
     */
    private fun updateOutputText(text: String?) {
        android.util.Log.d("mylog Combined", "updateOutputText called with: '$text'")
        outputTextViewModel.text.set(text)
        android.util.Log.d("mylog Combined", "Output text view model text set to: '${outputTextViewModel.text.get()}'")
    }

}
