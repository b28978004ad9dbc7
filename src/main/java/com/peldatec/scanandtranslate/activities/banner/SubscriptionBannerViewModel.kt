/*
 * Backs the subscription banner screen by turning saved-state flags, billing results and
 * rewarded-video attempt data into observable UI fields and ViewEvent values passed to events.e.
 * The init block picks the opened mode, builds an OfferActionHandler that shares loading and
 * events, registers handlers for offer selection and purchase updates, and builds the offer list
 * only in OFFER mode. Restores and reward-video cycles are collected in viewModelScope, so they
 * end when the ViewModel is cleared. onCreate and onResume run only when this object is registered
 * as a lifecycle observer.
 */
package com.peldatec.scanandtranslate.activities.banner

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.activities.banner.actions.OfferActionHandler
import com.peldatec.scanandtranslate.activities.banner.offers.ItemOfferViewModel
import com.peldatec.scanandtranslate.adapter.LanguageListItem
import com.peldatec.scanandtranslate.repository.AttemptsRepository
import com.peldatec.scanandtranslate.billing.AppConfig
import com.peldatec.scanandtranslate.result.OcrEffect
import com.peldatec.scanandtranslate.result.PurchaseResult
import com.peldatec.scanandtranslate.result.PurchaseStatus
import j.a.h.a
import j.a.o.b
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0

class SubscriptionBannerViewModel(
    private val billing: AppConfig,
    private val attemptsRepository: AttemptsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleObserver {

    /**
     * The init block passes both of its registrations to disposables, and onCleared calls d on it
     * before the base cleanup.
     */
    private val disposables = a()

    /**
     * Shared with OfferActionHandler and every ItemOfferViewModel; this class hands events to e
     * and registers a handler with i.
     */
    val events: b<ViewEvent> = b.o()
    val openedMode: ObservableField<OpenedMode>
    /**
     * Defaults to false when the saved state lacks the key, and onCreate loads reward-video data
     * only when it is true.
     */
    val hasRewardedVideoButton = ObservableBoolean(savedStateHandle.get<Boolean>("HAS_REWARDED_VIDEO_BUTTON") ?: false)
    val loading = ObservableBoolean(false)
    val rewardVideoLoading = ObservableBoolean(false)
    val offersList = ObservableField<List<LanguageListItem>>()
    val promoCode = ObservableField<String>("")
    /**
     * Starts at 0 and is set from attemptsForCycle in onCreate; consumeRewardVideoCycle reports
     * whatever value it holds then.
     */
    val remainingAttempts = ObservableField<Int>(0)
    val offerActions: OfferActionHandler

    /**
     * Of these cases, only OnOfferSelected is acted on inside this ViewModel; every other case
     * reaches the Unit branch in init.
     */
    sealed class ViewEvent {
        object Idle : ViewEvent()
        object Cancelled : ViewEvent()
        object BackClick : ViewEvent()
        object RetryClick : ViewEvent()
        data class OnGetNowButtonClick(val productId: String?) : ViewEvent()
        data class OnOfferSelected(val offerId: String?) : ViewEvent()
        data class OnSuccessfulPurchase(val productId: String?) : ViewEvent()
        data class OnPurchaseError(val errorMessage: String?) : ViewEvent()
        object RestoreRequested : ViewEvent()
        object RestoreSuccess : ViewEvent()
        object RestoreCancelled : ViewEvent()
        data class OnRestoreError(val errorMessage: String?) : ViewEvent()
        object Unauthorized : ViewEvent()
        /**
         * The callback comes from the effect's action on the purchase path, and on the restore
         * path it is a lambda that calls restorePurchase again.
         */
        data class OnUserUnAuth(val f: (() -> Unit)?) : ViewEvent()
        object RewardReady : ViewEvent()
        data class OnCantWatchRewardVideo(val timeLeft: Long) : ViewEvent()
        object Dismiss : ViewEvent()
        data class OnRewardVideoCycleConsumed(val rewardedAmount: Int?) : ViewEvent()
        object NoPurchase: ViewEvent()
        object ResumeCheck : ViewEvent()
    }

    init {
        // Only the exact string "_on_start" gives START; any other value, including a missing key
        // (null), gives OFFER.
        val openedTypeBanner = savedStateHandle.get<String?>("openedType")
        openedMode = ObservableField(
            if (openedTypeBanner == "_on_start") OpenedMode.START
            else OpenedMode.OFFER
        )
        // Must follow the openedMode assignment because it reads openedMode.get(); sharing loading
        // and events means its changes appear in the same flags and event stream.
        offerActions = OfferActionHandler(openedMode.get(), billing, loading, events)

        disposables.b(
            events.i { event ->
                when(event) {
                    is ViewEvent.OnOfferSelected -> {
                        selectOffer(event.offerId)
                    }
                    else -> Unit
                }
            }
        )

        disposables.b(
            billing.purchaseUpdates().i { result ->
                handlePurchaseResult(result)
            }
        )
        // START mode never fills offersList, so it stays null and selectOffer returns at once.
        if (openedMode.get() == OpenedMode.OFFER) {
            loadOffers()
        }
    }

    private fun loadOffers() {
        // Three fixed product ids, kept in this order, each wrapped in an ItemOfferViewModel and
        // then in a LanguageListItem using item_banner_offer and 1.
        offersList.set(
            listOf(
                "1.year",
                "1.month",
                "iprecognition",
            ).map {
                createOfferViewModel(it)
                    .let { model -> createOfferItem(model) }
            }
        )
    }

    /**
     * Keeps a single selection: for ids "1.year" and "1.month", selecting "1.month" sets it true,
     * sets "1.year" false and updates the handler once. An id matching nothing deselects all and
     * leaves the handler untouched.
     */
    private fun selectOffer(offerId: String?) {
        val offerList = offersList.get() ?: return
        offerList.forEach {
            // The cast holds because every item built by loadOffers carries an ItemOfferViewModel.
            val _offer = it.data as ItemOfferViewModel
            if (_offer.offerId == offerId) {
                _offer.selected.set(true)
                // The discount is passed as a flag, true only when discountPercent is above 0.
                offerActions.updateSelectedOffer(
                    _offer.productId,
                    _offer.discountPercent > 0,
                    _offer.price,
                    _offer.offerId
                )
            } else {
                _offer.selected.set(false)
            }
        }
    }

    private fun handlePurchaseResult(result: PurchaseResult<out Purchase?>) {
        when(result.status) {
            PurchaseStatus.LOADING -> {
                loading.set(true)
            }
            PurchaseStatus.SUCCESS -> {
                loading.set(false)
                val purchase = result.data
                // Null data or any other result of c yields NoPurchase instead of a success event.
                if (purchase != null && purchase.c() == Purchase.PurchaseState.PURCHASED) {
                    events.e(ViewEvent.OnSuccessfulPurchase(purchase.g()))
                } else {
                    events.e(ViewEvent.NoPurchase)
                }
            }
            PurchaseStatus.ERROR -> {
                // No error message is shown for ShowProgress, Ignored or RequireLogin; other
                // effects get OnPurchaseError, using the literal "null" when the effect or its
                // message is missing, and then a follow-up event from the when below.
                if (result.effect !is OcrEffect.ShowProgress &&
                    result.effect !is OcrEffect.Ignored &&
                    result.effect !is OcrEffect.RequireLogin
                ) {
                    events.e(ViewEvent.OnPurchaseError(result.effect?.message ?: "null"))
                }
                loading.set(false)

                // A plain error effect therefore yields OnPurchaseError followed by Idle.
                // Forbidden maps to Unauthorized here, while in restorePurchase it falls through
                // to Idle.
                when(result.effect) {
                    is OcrEffect.ShowProgress -> events.e(ViewEvent.Cancelled)
                    is OcrEffect.Unauthorized,
                    is OcrEffect.Forbidden -> events.e(ViewEvent.Unauthorized)
                    is OcrEffect.RequireLogin -> events.e(ViewEvent.OnUserUnAuth(result.effect.action))
                    is OcrEffect.Ignored -> Unit
                    else -> events.e(ViewEvent.Idle)
                }
            }
        }
    }

    private fun createOfferViewModel(productId: String?) = ItemOfferViewModel(productId, billing, events)

    private fun createOfferItem(itemViewModel: ItemOfferViewModel) = LanguageListItem(itemViewModel, R.layout.item_banner_offer, 1)

    fun onBackClick() {
        events.e(ViewEvent.BackClick)
    }

    fun buyProduct(productId: String?, activity: Activity) {
        billing.launchPurchase(productId, activity)
    }

    /**
     * Each call launches a new collection; the RequireLogin branch hands out a callback that
     * starts another one.
     */
    fun restorePurchase() {
        viewModelScope.launch {
            billing.restorePurchases().collect { result ->
                when(result.status) {
                    PurchaseStatus.LOADING -> {
                        loading.set(true)
                    }
                    PurchaseStatus.SUCCESS -> {
                        loading.set(false)
                        events.e(ViewEvent.RestoreSuccess)
                    }
                    PurchaseStatus.ERROR -> {
                        // Same filtering as the purchase path: these three effects emit no
                        // OnRestoreError, and a missing message becomes "null".
                        if (result.effect !is OcrEffect.ShowProgress &&
                            result.effect !is OcrEffect.Ignored &&
                            result.effect !is OcrEffect.RequireLogin
                        ) {
                            events.e(ViewEvent.OnRestoreError(result.effect?.message ?: "null"))
                        }
                        loading.set(false)
                        when(result.effect) {
                            is OcrEffect.ShowProgress -> events.e(ViewEvent.Cancelled)
                            is OcrEffect.Unauthorized -> events.e(ViewEvent.Unauthorized)
                            is OcrEffect.RequireLogin -> events.e(
                                ViewEvent.OnUserUnAuth {
                                    restorePurchase()
                                }
                            )
                            is OcrEffect.Cancelled -> events.e(ViewEvent.RestoreCancelled)
                            is OcrEffect.NoPurchase -> events.e(ViewEvent.NoPurchase)
                            else -> events.e(ViewEvent.Idle)
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        disposables.d()
        super.onCleared()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // rewardVideoLoading is raised before launching, and the first collected result clears it
        // whatever its status.
        if(hasRewardedVideoButton.get() == true) {
            rewardVideoLoading.set(true)
            viewModelScope.launch(r0.b()) {
                attemptsRepository.attemptsCycle().collect {
                    rewardVideoLoading.set(false)
                    when(it.status) {
                        PurchaseStatus.SUCCESS -> {
                            // A success carrying no data or no cycle data emits nothing, leaving
                            // only rewardVideoLoading cleared.
                            it.data?.attemptsCycleResponseData?.let { cycleData ->
                                hasRewardedVideoButton.set(true)
                                // A null remainingCycles becomes -1 and counts as none left. With
                                // remainingCycles 2 and attemptsForCycle 5, remainingAttempts
                                // becomes 5 and RewardReady follows; with 0 cycles and
                                // timeBeforeNextRewardVideo 3000, OnCantWatchRewardVideo(3000)
                                // follows.
                                if ((cycleData.remainingCycles ?: -1) > 0) {
                                    remainingAttempts.set(cycleData.attemptsForCycle ?: 0)
                                    events.e(ViewEvent.RewardReady)
                                } else {
                                    if (cycleData.timeBeforeNextRewardVideo == null) {
                                        events.e(ViewEvent.Idle)
                                    } else {
                                        events.e(ViewEvent.OnCantWatchRewardVideo(cycleData.timeBeforeNextRewardVideo))
                                    }
                                }
                            }
                        }
                        else -> {
                            // Any non-success result whose effect is RewardVideoCycleEnded starts
                            // consumeRewardVideoCycle; all other failures emit Idle.
                            if (it.effect is OcrEffect.RewardVideoCycleEnded) {
                                consumeRewardVideoCycle()
                            } else {
                                events.e(ViewEvent.Idle)
                            }
                        }
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // ResumeCheck is emitted only while billing reports a pending purchase.
        if (billing.hasPendingPurchase()) {
            events.e(ViewEvent.ResumeCheck)
        }
    }

    fun onDismiss() {
        events.e(ViewEvent.Dismiss)
    }

    /**
     * The rewardVideoLoading flag is set inside the coroutine and cleared on each collected
     * result. On success, the emitted amount is remainingAttempts at that moment, 0 if onCreate
     * never set it.
     */
    fun consumeRewardVideoCycle() {
        viewModelScope.launch(r0.b()) {
            rewardVideoLoading.set(true)
            attemptsRepository.consumeCycle().collect {
                rewardVideoLoading.set(false)
                when(it.status) {
                    PurchaseStatus.SUCCESS -> {
                        events.e(ViewEvent.OnRewardVideoCycleConsumed(remainingAttempts.get()))
                    }
                    else -> events.e(ViewEvent.Idle)
                }
            }
        }
    }

    fun onRetryClick() {
        events.e(ViewEvent.RetryClick)
    }

    fun onRestoreRequest() {
        val code = promoCode.get() ?: return
        val canExecute = code.isEmpty() && loading.get() != true && rewardVideoLoading.get() != true
        if(canExecute) {
            rewardVideoLoading.set(true)
            events.e(ViewEvent.RestoreRequested)
        }
    }

    /**
     * START comes only from the "_on_start" saved-state value; every other value opens the banner
     * in OFFER mode with the offer list.
     */
    enum class OpenedMode {
        START, OFFER
    }

}
