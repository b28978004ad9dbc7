/*
 * Drives a bottom sheet that lists purchasable packages followed by one rewarded-video item that
 * grants extra attempts. Clicks from the list items arrive on innerEvents, are throttled, and are
 * handled on the main thread; anything the host screen must act on is sent out on outerEvents. The
 * init block builds the list, fetches attempt cycles, and starts click handling. In the rewarded
 * flow, onAttemptsRequest subscribes to the rewarded-ad status stream and loads an interstitial. A
 * Rewarded status consumes a cycle, while ShowError or Dismissed sets purchaseCompleted and
 * switches to ad load events plus a banner, whose outcomes can also consume a cycle. The rewarded
 * item's buttonEnabled flag doubles as the shared busy state that blocks new clicks.
 */
package com.peldatec.scanandtranslate.ui.banner.attempts

import adevents.AdsLoadEvent
import io.reactivex.rxjava3.subjects.PublishSubject
import app.analytics.AnalyticsLogger
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attempts.mapping.AttemptsRepository
import app.zalterix.ZalteRixItem
import app.zalterix.RewardedVideoItem
import app.zalterix.RewardedVideoBindingKt
import app.zalterix.ZalteRixBindingKt
import billing.BillingRepository
import app.ui.binding.RecyclerViewItem
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import kotlinx.coroutines.launch
import app.purchase.PurchaseOption
import app.billing.error.BillingError
import app.billing.error.Result
import app.ads3.RewardedAdStatus
import java.util.concurrent.TimeUnit

class AttemptsBottomSheetViewModel(
    private val attemptsRepository: AttemptsRepository,
    private val billingRepository: BillingRepository,
    private val adsRepository: AdsRepository,
    private val appCenterEventUtils: AnalyticsLogger
) : ViewModel() {

    /**
     * Set only when a Rewarded status arrives; onResume reads it to retry consumption.
     */
    private var rewardVideoPending = false
    /**
     * Set only in onPurchaseCompleted; until then, LoadFailed and ShowFailed ad events are
     * ignored.
     */
    private var purchaseCompleted = false

    /**
     * Events for the host screen; nothing in this class subscribes to them.
     */
    sealed class OuterEvent {
        object OnPremiumRequired : OuterEvent()
        object OnAttemptsLoadFailed : OuterEvent()
        object OnRewardVideoFailed : OuterEvent()
        data class OnPurchaseRequired(val product: PurchaseOption) : OuterEvent()
        /**
         * additionalAttempts is taken from loadingState at the moment consumption succeeds.
         */
        data class OnRewardedVideoCycleConsumed(val additionalAttempts: Int) : OuterEvent()
        object OnNetworkError : OuterEvent()
        object OnRewardVideoUnavailable : OuterEvent()
        object OnBillingError : OuterEvent()
    }

    sealed class InnerEvent {
        object OnAttemptsClicked : InnerEvent()

        /**
         * Carries a callback the package item supplies, so this class can switch that item's own
         * loading display on.
         */
        data class OnZalteRixClick(
            val zalteRix: PurchaseOption.AdditionalZalteRix,
            val setLoadingAction: (Boolean) -> Unit
        ) : InnerEvent()
    }

    /**
     * Both are PublishSubjects, so a subscriber only sees events emitted after it subscribes; an
     * outer event sent before the host subscribes is lost.
     */
    val innerEvents = PublishSubject.create<InnerEvent>()
    val outerEvents = PublishSubject.create<OuterEvent>()

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    val packages = ObservableField<List<RecyclerViewItem>>()
    /**
     * Holds the attempts-per-cycle count rather than a loading flag; it stays 0 until
     * checkUserAttempts succeeds.
     */
    val loadingState = ObservableInt()

    /**
     * Built with innerEvents, so its clicks pass through the same throttle as package clicks.
     */
    private val attemptsState = RewardedVideoItem(innerEvents)

    init {
        loadPackages()
        checkUserAttempts()
        observeAttemptClicks()
        appCenterEventUtils.logBannerAllBottomView()
    }

    /**
     * True marks the sheet as busy, which hasAvailableAttempt reads to reject new clicks.
     */
    private fun setLoading(isLoading: Boolean) {
        attemptsState.buttonEnabled.set(isLoading)
    }

    /**
     * throttleFirst passes only the first event in each 400 ms window; taps at 0 ms and 250 ms
     * give one handled click, and a tap at 450 ms passes.
     */
    private fun observeAttemptClicks() {
        disposables.add(
            innerEvents
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { event -> handleAttemptClick(event) }
        )
    }

    private fun handleAttemptClick(event: InnerEvent) {
        when (event) {
            is InnerEvent.OnAttemptsClicked -> onAttemptsRequest()
            is InnerEvent.OnZalteRixClick ->
                onPackageClick(event.zalteRix, event.setLoadingAction)
        }
    }

    /**
     * Called from onPurchaseCompleted; the subscription is held in disposables until onCleared.
     */
    private fun observeAdsResults() {
        disposables.add(
            adsRepository.getAdEvents()
                .subscribe { handleAdsResult(it) }
        )
    }

    private fun handleAdsResult(event: AdsLoadEvent) {
        when (event) {
            is AdsLoadEvent.Loading -> {
                setLoading(true)
            }

            is AdsLoadEvent.Loaded -> {
                setLoading(false)
                // A failed banner load reports the video as unavailable and consumes nothing.
                if (event.success) consumeRewardVideo()
                else outerEvents.onNext(OuterEvent.OnRewardVideoUnavailable)
            }

            is AdsLoadEvent.Closed -> {
                setLoading(false)
                consumeRewardVideo()
            }

            is AdsLoadEvent.LoadFailed -> {
                // Load failures are dropped until a rewarded ad has ended through ShowError or
                // Dismissed.
                if (!purchaseCompleted) return

                setLoading(false)
                consumeRewardVideo()

                appCenterEventUtils.logBannerNoAdsError(
                    event.error.code,
                    event.error.message
                )
            }

            is AdsLoadEvent.ShowFailed -> {
                if (!purchaseCompleted) return

                setLoading(false)
                consumeRewardVideo()

                appCenterEventUtils.logBannerNoAdsError(
                    event.error.code,
                    event.error.message
                )
            }
        }
    }

    private fun observeBillingState() {
        disposables.add(
            adsRepository.getNativeAdStates()
                .subscribe { handleBillingState(it) }
        )
    }

    /**
     * Maps rewarded-ad statuses onto the busy flag, consumption, or the banner fallback.
     */
    private fun handleBillingState(state: RewardedAdStatus) {
        when (state) {
            is RewardedAdStatus.Loading ->
                setLoading(true)

            is RewardedAdStatus.LoadingError ->
                outerEvents.onNext(OuterEvent.OnBillingError)

            is RewardedAdStatus.Idle ->
                setLoading(false)

            is RewardedAdStatus.Rewarded -> {
                // Recorded before consuming, so a later onResume can repeat the consumption.
                rewardVideoPending = true
                consumeRewardVideo()
            }

            is RewardedAdStatus.ShowError,
            is RewardedAdStatus.Dismissed -> {
                setLoading(false)
                // Both outcomes lead to the banner path, where a closed or loaded banner still
                // consumes a cycle.
                onPurchaseCompleted()
            }

            is RewardedAdStatus.Loaded -> {}
        }
    }

    private fun loadPackages() {
        // Null products are dropped and the rewarded item is appended last; three non-null
        // products give four list items.
        val packageItems = billingRepository.getProducts().filterNotNull().map {
            ZalteRixBindingKt.toBindingItem(ZalteRixItem(it, innerEvents))
        }
        packages.set(packageItems + RewardedVideoBindingKt.toBindingItem(attemptsState))
    }

    private fun checkUserAttempts() {
        setLoading(true)
        viewModelScope.launch {
            val result = attemptsRepository.getAttemptsCycles()
            setLoading(false)
            when (result) {
                is Result.Success -> {
                    result.data.let { cycles ->
                        if (cycles.hasRemainingCycles()) {
                            appCenterEventUtils.logBannerAllBottomUpdate(
                                cycles.getRemainingCycles()
                            )
                            loadingState.set(cycles.getAttemptsForCycle())
                            attemptsState.setVisible(true)
                        } else {
                            attemptsState.setVisible(false)
                        }
                    }
                }

                is Result.Failure -> {
                    // A timestamp error is reported as a network problem; any other failure
                    // becomes OnAttemptsLoadFailed.
                    if (result.error is BillingError.InvalidTimestampError) {
                        outerEvents.onNext(OuterEvent.OnNetworkError)
                    } else {
                        outerEvents.onNext(OuterEvent.OnAttemptsLoadFailed)
                    }
                }

                is Result.Empty -> {}
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Only acts if a Rewarded status was seen.
        if (rewardVideoPending) consumeRewardVideo()
    }

    private fun consumeRewardVideo() {
        // Each call calls consumeCycles again; for example, if getAttemptsForCycle gave 3, success
        // emits OnRewardedVideoCycleConsumed(3).
        viewModelScope.launch {
            setLoading(true)

            val result = attemptsRepository.consumeCycles()
            setLoading(false)
            when (result) {
                is Result.Success -> {
                    outerEvents.onNext(
                        OuterEvent.OnRewardedVideoCycleConsumed(loadingState.get())
                    )
                }

                is Result.Failure -> {
                    // The same error split as in checkUserAttempts, but non-timestamp failures
                    // become OnRewardVideoFailed.
                    if (result.error is BillingError.InvalidTimestampError) {
                        outerEvents.onNext(OuterEvent.OnNetworkError)
                    } else {
                        outerEvents.onNext(OuterEvent.OnRewardVideoFailed)
                    }
                }

                is Result.Empty -> {}
            }
        }
    }

    /**
     * The flag is set before observeAdsResults subscribes, so failures from this banner load are
     * not dropped.
     */
    private fun onPurchaseCompleted() {
        purchaseCompleted = true
        observeAdsResults()
        adsRepository.loadBanner()
    }

    private fun onPackageClick(
        zalteRix: PurchaseOption.AdditionalZalteRix,
        setLoadingAction: (Boolean) -> Unit
    ) {
        // Ignores the click while any item or the rewarded item is busy.
        if (hasAvailableAttempt()) return

        setLoadingAction(true)
        // The item's loading display stays on until the host calls clearPackageLoading.
        appCenterEventUtils.logBannerAllBottomPurchaseClick(zalteRix.productId)
        outerEvents.onNext(OuterEvent.OnPurchaseRequired(zalteRix))
    }

    // True while any package item or the rewarded video item is already busy
    private fun hasAvailableAttempt() =
        packages.get()?.any { (it.data as? ZalteRixItem)?.visibility?.get() == true } == true
            || attemptsState.buttonEnabled.get()

    private fun onAttemptsRequest() {
        // Visibility was set by checkUserAttempts from whether cycles remain.
        if (attemptsState.visibility.get()) {
            if (!hasAvailableAttempt()) {
                appCenterEventUtils.logBannerAllBottomAdClick()
                // The status subscription is made before loadInterstitial, so statuses caused by
                // that load are handled.
                observeBillingState()
                setLoading(true)
                adsRepository.loadInterstitial()
            }
        } else {
            appCenterEventUtils.logBannerAllBottomInactiveAdClick()
            outerEvents.onNext(OuterEvent.OnPremiumRequired)
        }
    }

    /**
     * Lets the host end every package item's loading and the shared busy state in one call.
     */
    fun clearPackageLoading() {
        packages.get()?.forEach { pkg ->
            (pkg.data as? ZalteRixItem)?.visibility?.set(false)
        }
        setLoading(false)
    }

    /**
     * Disposing stops click and ad handling; coroutines in viewModelScope are cancelled by the
     * ViewModel itself.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
