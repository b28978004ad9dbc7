/*
 * Keeps the state of a translate screen's bottom bar in data-binding observables and turns its
 * clicks into events. The two languages start from the ids held by allLanguagesList, and
 * updateLanguagesFromSharedPreferences reloads them from the same ids. onLanguageClick records the
 * chosen side and whether a swap is allowed, which later decides what onActionButtonClick does in
 * LANGUAGES_LIST state. Action-button results go out on publishSubject, while language clicks go
 * out on behaviorSubject. eventUtils must be injected before the action button is pressed with no
 * side chosen.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.bottombar

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.peldatec.languageslist.database.LanguageInfoApp
import com.peldatec.scanandtranslate.structures.AllLanguagesList
import com.peldatec.scanandtranslate.utils.EventUtils
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class BottomBarViewModel(private val allLanguagesList: AllLanguagesList) {

    enum class BottomBarState {
        OCR, TRANSLATE, LANGUAGES_LIST
    }

    /**
     * NONE means no side has been chosen yet.
     */
    enum class BottomBarLanguageType {
        NONE, INPUT_LANGUAGE, OUTPUT_LANGUAGE
    }

    sealed class Event {
        data class OnBottomBarLanguageClick(
            val bottomBarLanguageType: BottomBarLanguageType,
            val lastInputSelected: LanguageInfoApp,
            val lastOutputSelected: LanguageInfoApp
        ) : Event()

        data class OnLanguageSwitchClickEvent(
            val bottomBarLanguageType: BottomBarLanguageType,
            val lastInputSelected: LanguageInfoApp,
            val lastOutputSelected: LanguageInfoApp
        ) : Event()

        data class OnTranslateClickEvent(
            val inputLanguage: LanguageInfoApp?,
            val outputLanguage: LanguageInfoApp?
        ) : Event()

        data class OnOcrClickEvent(
            val inputLanguage: LanguageInfoApp?
        ) : Event()

        data class OnLanguagesCantBeSwapped(
            val languageName: String
        ) : Event()
    }

    @Inject
    lateinit var eventUtils: EventUtils

    /**
     * Subscribers see only the events emitted after they subscribe.
     */
    val publishSubject = PublishSubject.create<Event>()

    /**
     * Replays the latest OnBottomBarLanguageClick to each new subscriber.
     */
    val behaviorSubject = BehaviorSubject.create<Event>()

    /**
     * Starts in TRANSLATE, and no method here changes it.
     */
    val state: ObservableField<BottomBarState> =
        ObservableField<BottomBarState>().apply { set(BottomBarState.TRANSLATE) }

    val inputSelectedLanguage: ObservableField<LanguageInfoApp> =
        ObservableField<LanguageInfoApp>()
            .apply { set(allLanguagesList.getLanguageInfo(allLanguagesList.ocrLanguageId)) }

    val outputSelectedLanguage: ObservableField<LanguageInfoApp> =
        ObservableField<LanguageInfoApp>()
            .apply { set(allLanguagesList.getLanguageInfo(allLanguagesList.translateLanguageId)) }

    val currentLanguageType: ObservableField<BottomBarLanguageType> =
        ObservableField<BottomBarLanguageType>().apply { set(BottomBarLanguageType.NONE) }

    val isLoading = ObservableBoolean(false)

    /**
     * Set by onLanguageClick from the output language's isGoogleOcr flag, and decides whether
     * LANGUAGES_LIST clicks swap the languages or report a refusal.
     */
    val languageCanBeSwapped = ObservableBoolean(true)

    fun onActionButtonClick() {
        when (state.get()) {
            BottomBarState.OCR -> {
                publishSubject.onNext(Event.OnOcrClickEvent(inputSelectedLanguage.get()))
            }
            BottomBarState.TRANSLATE -> {
                publishSubject.onNext(
                    Event.OnTranslateClickEvent(
                        inputSelectedLanguage.get(),
                        outputSelectedLanguage.get()
                    )
                )
            }
            BottomBarState.LANGUAGES_LIST -> {
                if (languageCanBeSwapped.get()) {
                    // Toggles the side, so INPUT_LANGUAGE becomes OUTPUT_LANGUAGE, and NONE
                    // becomes INPUT_LANGUAGE after the eventUtils call. A null value skips the
                    // toggle, but the swap below still runs.
                    currentLanguageType.get()?.let {
                        when (it) {
                            BottomBarLanguageType.INPUT_LANGUAGE -> {
                                currentLanguageType.set(BottomBarLanguageType.OUTPUT_LANGUAGE)
                            }
                            BottomBarLanguageType.OUTPUT_LANGUAGE -> {
                                currentLanguageType.set(BottomBarLanguageType.INPUT_LANGUAGE)
                            }
                            BottomBarLanguageType.NONE -> {
                                eventUtils.bottomBarNoneEvent()
                                currentLanguageType.set(BottomBarLanguageType.INPUT_LANGUAGE)
                            }
                        }
                    }

                    // Holds the input language in a temporary so that neither value is lost during
                    // the swap.
                    val temp = inputSelectedLanguage.get()
                    inputSelectedLanguage.set(outputSelectedLanguage.get())
                    outputSelectedLanguage.set(temp)

                    // The non-null assertions throw if the side or either language is null.
                    publishSubject.onNext(
                        Event.OnLanguageSwitchClickEvent(
                            currentLanguageType.get()!!,
                            inputSelectedLanguage.get()!!,
                            outputSelectedLanguage.get()!!
                        )
                    )
                } else {
                    // Sends the output language's name, and throws if no output language is set.
                    publishSubject.onNext(
                        Event.OnLanguagesCantBeSwapped(
                            outputSelectedLanguage.get()!!.name
                        )
                    )
                }
            }
            else -> {
            }
        }
    }

    fun onLanguageClick(languageType: BottomBarLanguageType) {
        // A null output language gives false, so the next LANGUAGES_LIST click reports that the
        // languages can't be swapped.
        languageCanBeSwapped.set(outputSelectedLanguage.get()?.run { isGoogleOcr } ?: false)

        currentLanguageType.set(languageType)

        // The event needs both languages, so it is dropped if either is null. The side and the
        // swap flag are still updated.
        if (inputSelectedLanguage.get() != null && outputSelectedLanguage.get() != null) {
            behaviorSubject.onNext(
                Event.OnBottomBarLanguageClick(
                    languageType,
                    inputSelectedLanguage.get()!!,
                    outputSelectedLanguage.get()!!
                )
            )
        }
    }

    /**
     * Replaces both languages, including any swapped pair, with the ones behind the stored ids.
     */
    fun updateLanguagesFromSharedPreferences() {
        inputSelectedLanguage.set(allLanguagesList.getLanguageInfo(allLanguagesList.ocrLanguageId))
        outputSelectedLanguage.set(allLanguagesList.getLanguageInfo(allLanguagesList.translateLanguageId))
    }
}
