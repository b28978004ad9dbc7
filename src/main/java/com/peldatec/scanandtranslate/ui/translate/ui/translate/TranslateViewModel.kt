/*
 * Keeps an input and an output translation card and, as a lifecycle observer, publishes them as an
 * observable list of card items on start and stops the pause handler and clears playing flags on
 * stop. Both cards must be assigned before onStart's delayed coroutine runs or onStop fires, since
 * reading an unset lateinit property throws.
 */
package com.peldatec.scanandtranslate.ui.translate.ui.translate

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldatec.languageslist.database.Language
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.adapter.CardItem
import com.peldatec.scanandtranslate.utils.pause.PauseHandler
import com.peldatec.scanandtranslate.ui.translate.model.card.TranslateCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TranslateViewModel : ViewModel(), LifecycleObserver {

    private val cards: ObservableField<List<CardItem>> = ObservableField()
    private lateinit var outputCard: TranslateCard
    private lateinit var inputCard: TranslateCard

    private lateinit var repository: PauseHandler

    private lateinit var disposables: i.a.h.a

    /**
     * Publishes input before output and replaces the whole observable value, notifying bound
     * observers.
     */
    private fun postCards(keepRecognizedText: Int) {

        val translationCards = ArrayList<TranslateCard>().apply {
            add(inputCard)
            add(outputCard)
        }

        cards.set(
            translationCards.map {
                createCardItem(it)
            }
        )
    }

    private fun createCardItem(it: TranslateCard): CardItem {

        // Labels the card with its language's name, or an empty label when no language is set.
        val text = (it.language.get() as Language?)?.languageName ?: ""


        return CardItem(
            it, R.layout.item_translate_text_card, 3, text
        )
    }

    override fun onCleared() {
        if (::disposables.isInitialized) disposables.c()
        super.onCleared()
    }

    fun resetCards() {
        // The handler may never have been assigned, so stopping it is skipped rather than
        // throwing.
        if (::repository.isInitialized) repository.stop()

        inputCard.isPlaying.set(false)
        outputCard.isPlaying.set(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        viewModelScope.launch {
            delay(100)
            postCards(-1)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        resetCards()
    }

}
