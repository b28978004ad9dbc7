package card

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.language.LanguageModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The language card at the bottom of the OCR and translate screens (layout bottom_bar_ml), written
 * from its callers: the first and second language, and the action button between them. The
 * busy flag is the screen's own (OCR processing, translation loading): while it is set the action
 * shows its loading image and does nothing. An OCR card reports taps as states, a translate card
 * as events.
 */
class CardViewModel(val enabledObservable: ObservableBoolean, val cardType: CardType) {

    enum class CardType { OCR, TRANSLATE }

    sealed class CardState {
        object ActionClick : CardState()
        object FirstLanguageClick : CardState()
        object SecondLanguageClick : CardState()
    }

    sealed class CardEvent {
        object ActionClick : CardEvent()
        object FirstLanguageClick : CardEvent()
        object SecondLanguageClick : CardEvent()
    }

    /** A language field whose current value also reads as `value`. */
    class LanguageField : ObservableField<LanguageModel>() {
        val value: LanguageModel?
            get() = get()
    }

    val first = LanguageField()
    val second = LanguageField()

    /** The first language, shown as the card's title. */
    val cardList: ObservableField<LanguageModel>
        get() = first

    /** The second language, shown as the card's subtitle. */
    val secondList: ObservableField<LanguageModel>
        get() = second

    private val states = PublishSubject.create<CardState>()
    private val cardEvents = PublishSubject.create<CardEvent>()

    fun stateChanges(): Observable<CardState> = states

    fun events(): Observable<CardEvent> = cardEvents

    fun setFirstLanguage(language: LanguageModel?) = first.set(language)

    fun setSecondLanguage(language: LanguageModel?) = second.set(language)

    fun setFromLanguage(language: LanguageModel?) = first.set(language)

    fun setToLanguage(language: LanguageModel?) = second.set(language)

    /** The first language was tapped. */
    fun onPrimaryClick() {
        if (cardType == CardType.OCR) states.onNext(CardState.FirstLanguageClick) else cardEvents.onNext(CardEvent.FirstLanguageClick)
    }

    /** The action button was tapped. */
    fun onSecondaryClick() {
        if (enabledObservable.get()) return
        if (cardType == CardType.OCR) states.onNext(CardState.ActionClick) else cardEvents.onNext(CardEvent.ActionClick)
    }

    /** The second language was tapped. */
    fun onTertiaryClick() {
        if (cardType == CardType.OCR) states.onNext(CardState.SecondLanguageClick) else cardEvents.onNext(CardEvent.SecondLanguageClick)
    }
}
