/*
 * Runs the subscription banner screen: it picks one of three banner layouts from saved state and
 * remote config, builds the offer list, starts purchases and restores through the billing
 * repository, and reports the results. Results go out as BannerEvent values on one PublishSubject,
 * and the screen and the banner items also push their own clicks into it. RxJava streams from the
 * billing repository are subscribed in init and released in onCleared, while flow-based purchase,
 * attempt and restore work runs in viewModelScope. isLoading is the shared spinner flag: it is
 * raised on Empty results and on unauthenticated errors, and lowered on Success or Failure.
 */
package com.peldatec.scanandtranslate.ui.banner

import io.reactivex.rxjava3.subjects.PublishSubject
import app.analytics.AnalyticsEventTracker
import app.analytics.AnalyticsLogger
import app.analytics.FirebaseEventUtils
import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attempts.mapping.AttemptsRepository
import app.ui.banner2.SubscriptionBannerItem
import app.ui.banner.SubscriptionBannerStateHolder
import billing.BillingRepository
import billing.PurchaseSkuChecks
import com.android.billingclient.api.Purchase
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import app.help.RemoteConfigManager
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.purchase.PurchaseOption
import app.ui.binding.RecyclerViewItem
import app.remoteconfig.RemoteConfigRepository
import app.billing.error.BillingError
import app.billing.error.Result

/**
 * Also a LifecycleObserver, so onResume only runs if an owner registers this instance with its
 * lifecycle.
 */
class SubscriptionBannerViewModel(
    private val billingRepository: BillingRepository,
    private val attemptsRepository: AttemptsRepository,
    private val savedStateHandle: SavedStateHandle,
    private val firebaseEventUtils: FirebaseEventUtils,
    private val appCenterEventUtils: AnalyticsLogger,
    adsRepository: AdsRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val commonPurchaseEventUtils: AnalyticsEventTracker
) : ViewModel(), LifecycleObserver {

    /**
     * START is the startup banner, which has no offer list, OFFER is the new offer design, and
     * OFFER_OLD_DESIGN is the older offer design.
     */
    enum class BannerState {
        START,
        OFFER,
        OFFER_OLD_DESIGN
    }

    /**
     * Every event, whether UI input, purchase outcome or error, goes through bannerEvents as one
     * of these.
     */
    sealed class BannerEvent {

        object OnBannerClick : BannerEvent()
        object OnSkipBanner : BannerEvent()
        object OnPurchaseStarted : BannerEvent()

        data class OnGetNowButtonClick(val product: PurchaseOption) : BannerEvent()
        data class OnOfferSelected(val selectedProduct: PurchaseOption) : BannerEvent()

        object OnAllScansClick : BannerEvent()

        /**
         * skipEvent is true when a purchase or restore closes the banner. A plain close from the
         * user or from onResume uses the default false.
         */
        data class OnCloseBanner(
            val skipEvent: Boolean = false
        ) : BannerEvent()

        object OnErrorHandled : BannerEvent()

        object OnUnknownError : BannerEvent()
        object OnTryAgainLater : BannerEvent()
        object OnNoConnection : BannerEvent()
        object OnNoEntitlements : BannerEvent()
        object OnInvalidTimestamp : BannerEvent()
        object OnPurchaseFailed : BannerEvent()
        object OnRestoreSuccess : BannerEvent()

        /**
         * The lambdas are retries for the receiver to run after login. The auto-restore one is
         * suspend, because it re-enters tryPrePurchaseRestore.
         */
        data class OnUnauthRestore(val f: (() -> Unit)?) : BannerEvent()
        data class OnUnauthAutoRestorePurchase(val f: suspend () -> Unit) : BannerEvent()
        data class OnUnauthPurchase(val f: (() -> Unit)?, val requiresCustomAlert: Boolean) : BannerEvent()

        data class OnAdditionAttemptsReceived(val currentAdditionalAttemptsCount: Int) : BannerEvent()
    }

    /**
     * PublishSubject does not replay, so a subscriber only sees events emitted after it
     * subscribes, and each is delivered on the emitting thread.
     */
    val bannerEvents: PublishSubject<BannerEvent> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    // Startup banner when opened on start, otherwise the offer banner in the new or old design
    val bannerState = ObservableField<BannerState>().apply {
        set(
            when {
                savedStateHandle.get<String>("openedType") == "_on_start" -> BannerState.START
                RemoteConfigManager.isNewBannerStyle() -> BannerState.OFFER
                else -> BannerState.OFFER_OLD_DESIGN
            }
        )
    }
    /**
     * False when the saved-state key is absent.
     */
    val hasRewardedVideoButton = ObservableBoolean().apply {
        set(savedStateHandle.get<Boolean>("HAS_REWARDED_VIDEO_BUTTON") ?: false)
    }
    /**
     * Raised by init when the purchase is not acknowledged, and lowered once billing reports it is
     * initialized or a result arrives.
     */
    val isLoading = ObservableBoolean(false)
    /**
     * Filled by loadOfferItems with one item per product. It stays null in START until billing
     * connects, because only offer banners load items in init.
     */
    val items = ObservableField<List<RecyclerViewItem>>()

    /**
     * Non-null exactly when the state is START or OFFER_OLD_DESIGN. The !! uses below are only
     * reached in those states.
     */
    val stateHolder: SubscriptionBannerStateHolder? = if (bannerState.get() != BannerState.OFFER) {
        SubscriptionBannerStateHolder(bannerState.get() ?: BannerState.OFFER, billingRepository, isLoading, bannerEvents)
    } else null

    /**
     * The billing subscriptions are made before reconnectBillingClient is called, so signals the
     * reconnect emits after subscription reach their handlers.
     */
    init {
        // Only OFFER_OLD_DESIGN and START listen for offer selection, since updateSelectedProduct
        // needs the non-null stateHolder.
        if(!isOfferBanner()) subscribeToOfferSelection()
        subscribeToPurchases()
        subscribeToBillingInitialized()
        subscribeToBillingConnected()

        if (!billingRepository.isPurchaseAcknowledged()) {
            isLoading.set(true)
            billingRepository.reconnectBillingClient()
        }

        // The else branch covers a null bannerState, which the initializer above never leaves.
        when (bannerState.get()) {
            BannerState.OFFER, BannerState.OFFER_OLD_DESIGN -> {
                commonPurchaseEventUtils.logMainBannerShown()
                loadOfferItems()
            }
            BannerState.START -> {
                commonPurchaseEventUtils.logStartupBannerShown()
                // startBannerCount of 0 is treated as the first startup banner, so the chosen
                // product is logged only then.
                if(adsRepository.startBannerCount == 0) logFirstStartBanner()
                adsRepository.resetConsent()
            }
            else -> {}
        }

        if(billingRepository.isPremium()){
            appCenterEventUtils.logPremiumUserBanner(savedStateHandle.get<String>("openedType"))
        }

        if(hasRewardedVideoButton.get()){
            appCenterEventUtils.logBannerAllScans()
        }
    }

    private fun subscribeToOfferSelection() {
        disposables.add(
            bannerEvents.subscribe { event ->
                if (event is BannerEvent.OnOfferSelected) {
                    updateSelectedProduct(event.selectedProduct)
                }
            }
        )
    }

    private fun subscribeToBillingConnected() {
        disposables.add(
            billingRepository.observeBillingConnected()
                .subscribe {
                    // Rebuilds the offer items on every connection, which replaces the list with
                    // new item objects. The selection is then pushed to stateHolder again.
                    if (bannerState.get() != BannerState.START) loadOfferItems()
                    refreshSelection()
                }
        )
    }

    /**
     * A false emission changes nothing, so loading stays as it was.
     */
    private fun subscribeToBillingInitialized() {
        disposables.add(
            billingRepository.observeBillingInitialized()
                .subscribe { billingReady ->
                    if (billingReady) {
                        isLoading.set(false)
                    }
                }
        )
    }

    private fun subscribeToPurchases() {
        disposables.add(
            billingRepository.observePurchases()
                .subscribe { result -> handlePurchaseResult(result) }
        )
    }

    /**
     * Analytics use the first SKU of the purchase and are logged before the purchase state is
     * checked. A purchase that is neither a subscription nor an attempt purchase produces no
     * further event.
     */
    private fun handlePurchaseResult(result: Result<Purchase>) {
        when(result){
            is Result.Empty -> { isLoading.set(true) }
            is Result.Success -> {
                isLoading.set(false)
                val purchase = result.data

                if(bannerState.get() == BannerState.START)
                    commonPurchaseEventUtils.logStartupBannerOptionPurchased(purchase.skus[0])
                else
                    commonPurchaseEventUtils.logMainBannerOptionPurchased(purchase.skus[0])

                // A purchase that is not in the purchased state is reported as failed before any
                // product-type check.
                if (!PurchaseSkuChecks.isPurchased(purchase)) {
                    bannerEvents.onNext(BannerEvent.OnPurchaseFailed)
                }
                else if (PurchaseSkuChecks.isIprecognitionOrPeriodPurchase(purchase)) {
                    handleSubscriptionPurchase(purchase)
                }
                else if (PurchaseSkuChecks.isAttemptPurchase(purchase)){
                    handleAttemptsPurchase(purchase)
                }
            }
            is Result.Failure -> {
                isLoading.set(false)
                handleBillingError(result.error)
            }
        }
    }

    /**
     * Every handled error ends with OnErrorHandled, except the unauthenticated one. A canceled
     * purchase emits only OnErrorHandled.
     */
    private fun handleBillingError(error: BillingError) {
        when (error) {
            is BillingError.NoConnectionError -> { bannerEvents.onNext(BannerEvent.OnNoConnection) }
            is BillingError.PleaseTryAgainLaterError, is BillingError.ProductAlreadyOwnedError -> { bannerEvents.onNext(BannerEvent.OnTryAgainLater) }
            is BillingError.UserUnauthenticatedError -> {
                // Loading stays on while the login prompt carried by the event is shown.
                isLoading.set(true)
                bannerEvents.onNext(
                    BannerEvent.OnUnauthPurchase(
                        error.loginAlert,
                        error.requiresCustomLoginAlert
                    )
                )
                // Returns early so OnErrorHandled is not sent and the flow can continue after
                // login.
                return
            }
            is BillingError.GoogleBillingClientNotInitializedError -> {
                appCenterEventUtils.logBillingDisconnected(savedStateHandle.get<String>("openedType"))
                bannerEvents.onNext(BannerEvent.OnUnknownError)
            }
            is BillingError.PurchaseCanceledError -> {}
            else -> { bannerEvents.onNext(BannerEvent.OnUnknownError) }
        }

        bannerEvents.onNext(BannerEvent.OnErrorHandled)
    }

    /**
     * The order of this list is the display order of the offer rows. Each call creates new
     * SubscriptionBannerItem objects.
     */
    private fun loadOfferItems() {
        items.set(
            listOf("1.year", "1.month", "iprecognition").map {
                createBannerItem(it).run { toRecyclerItem(this) }
            }
        )
    }

    /**
     * Maps totalCount to a product id: 1 gives "1.month", 2 gives "1.year", and any other value,
     * such as 0 or 3, gives "iprecognition".
     */
    private fun logFirstStartBanner(){
        val id = when(remoteConfigRepository.totalCount){
            1 -> "1.month"
            2 -> "1.year"
            else -> "iprecognition"
        }

        // The second argument is true once lastUpdateTime is nonzero.
        appCenterEventUtils.logFirstStartBannerProduct(id, remoteConfigRepository.lastUpdateTime != 0L)
    }

    private fun createBannerItem(productId: String): SubscriptionBannerItem {
        return SubscriptionBannerItem(
            productId,
            billingRepository,
            bannerEvents
        )
    }

    /**
     * The layout follows the banner design: the new offer layout only for OFFER, otherwise the old
     * one.
     */
    private fun toRecyclerItem(item: SubscriptionBannerItem): RecyclerViewItem {
        val layoutRes = if (isOfferBanner()) R.layout.item_banner_offer else R.layout.item_banner_offer_old
        // 3 is the data binding variable id of the item layouts
        return RecyclerViewItem(item, layoutRes, 3, 0, 8, null)
    }

    /**
     * Marks exactly the item whose productId matches as selected and clears the rest. It forwards
     * the product to stateHolder only for the match, and does nothing if items is null.
     */
    private fun updateSelectedProduct(product: PurchaseOption) {

        items.get()?.forEach { item ->
            val offerItem = item.data as SubscriptionBannerItem
            val isSelected = offerItem.productId == product.productId

            offerItem.selectedState.apply {
                if (isSelected) {
                    set(true)
                    stateHolder!!.updateSubscription(product)
                } else set(false)
            }
        }
    }

    /**
     * The flow is collected in viewModelScope, so it stops when the ViewModel is cleared.
     */
    private fun handleAttemptsPurchase(purchase: Purchase) {
        viewModelScope.launch {
            attemptsRepository.addAndConsumeAttempts(purchase).collect { attemptsResult ->
                when(attemptsResult){
                    is Result.Empty -> { isLoading.set(true) }
                    is Result.Success -> {
                        bannerEvents.onNext(
                            BannerEvent.OnAdditionAttemptsReceived(
                                attemptsResult.data.paidAttemptsCount
                            )
                        )
                        // The banner closes after the new paid attempt count is sent, and on
                        // failure it closes without that count.
                        bannerEvents.onNext(BannerEvent.OnCloseBanner(skipEvent = true))
                    }
                    is Result.Failure -> { bannerEvents.onNext(BannerEvent.OnCloseBanner(skipEvent = true)) }
                }
            }
        }
    }

    /**
     * Only logs and signals that the purchase started; it does not close the banner.
     */
    private fun handleSubscriptionPurchase(purchase: Purchase) {
        bannerEvents.onNext(BannerEvent.OnPurchaseStarted)
        firebaseEventUtils.logPurchaseScreen(savedStateHandle.get<String>("openedType")!!, purchase.skus[0])

        // The test-banner purchase is logged for both offer designs but not for the startup
        // banner.
        if (bannerState.get() != BannerState.START)
            firebaseEventUtils.logTestBannerPurchase(purchase.skus[0])
    }

    fun hideLoading() {
        isLoading.set(false)
    }

    fun isOfferBanner() = bannerState.get() == BannerState.OFFER

    fun onAllScansClick() {
        appCenterEventUtils.logBannerAllScansClick()
        bannerEvents.onNext(BannerEvent.OnAllScansClick)
    }

    fun onBannerClick() {
        bannerEvents.onNext(BannerEvent.OnBannerClick)
    }

    /**
     * Logs the selection, then either runs a restore check first or launches billing directly.
     * Both run in viewModelScope.
     */
    fun purchaseProduct(product: PurchaseOption, activity: Activity) {
        viewModelScope.launch {
            if (bannerState.get() == BannerState.START)
                commonPurchaseEventUtils.logStartupBannerOptionSelected(product.productId)
            else
                commonPurchaseEventUtils.logMainBannerOptionSelected(product.productId)

            // For auto-restore products the purchase flow runs only if the restore fails with an
            // error other than no connection or unauthenticated.
            if (product.productId in RemoteConfigManager.getAutoRestoreProductIds()) {
                tryPrePurchaseRestore(product.productId) {
                    billingRepository.launchPurchaseFlow(product, activity)
                }
            } else {
                billingRepository.launchPurchaseFlow(product, activity)
            }
        }
    }

    /**
     * Each click starts a new collection of the restored-purchases flow.
     */
    fun restorePurchaseClick() {
        viewModelScope.launch {
            billingRepository.observeRestoredPurchases()
                .collect { result ->
                    when (result) {
                        is Result.Empty -> {
                            isLoading.set(true)
                        }
                        is Result.Success -> {
                            isLoading.set(false)
                            bannerEvents.onNext(BannerEvent.OnRestoreSuccess)
                        }
                        is Result.Failure -> {
                            isLoading.set(false)
                            bannerEvents.onNext(
                                when (val error = result.error) {
                                    is BillingError.NoConnectionError -> BannerEvent.OnNoConnection
                                    is BillingError.PleaseTryAgainLaterError -> BannerEvent.OnTryAgainLater
                                    is BillingError.UserUnauthenticatedError -> {
                                        // Loading stays on, and the event carries a retry that
                                        // runs this whole method again after login.
                                        isLoading.set(true)
                                        BannerEvent.OnUnauthRestore { restorePurchaseClick() }
                                    }
                                    is BillingError.NoEntitlementsReceivedError -> BannerEvent.OnNoEntitlements
                                    is BillingError.InvalidTimestampError -> BannerEvent.OnInvalidTimestamp
                                    else -> BannerEvent.OnUnknownError
                                }
                            )
                        }
                    }
                }
        }
    }

    /**
     * If the user became premium while the screen was away, the banner closes on return.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun onResume() {
        if (billingRepository.isPremium()) bannerEvents.onNext(BannerEvent.OnCloseBanner())
    }

    fun closeBanner() {
        bannerEvents.onNext(BannerEvent.OnCloseBanner())
    }

    fun skipBanner(){
        bannerEvents.onNext(BannerEvent.OnSkipBanner)
    }

    /**
     * Only the Rx subscriptions need manual disposal, because viewModelScope coroutines are
     * cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * A successful restore closes the banner and skips the purchase. A missing connection stops
     * with an event, and other failures fall through to onRestored.
     */
    private suspend fun tryPrePurchaseRestore(productId: String, onRestored: (() -> Unit)?) {
        billingRepository.restoreProduct(productId).collect { result ->
            when (result) {
                is Result.Success -> bannerEvents.onNext(BannerEvent.OnCloseBanner(skipEvent = true))
                is Result.Empty -> { isLoading.set(true) }
                is Result.Failure -> {
                    isLoading.set(false)
                    when (val error = result.error) {
                        is BillingError.NoConnectionError -> {
                            bannerEvents.onNext(BannerEvent.OnNoConnection)
                        }
                        is BillingError.UserUnauthenticatedError -> {
                            // The retry re-enters this method with the same product id and
                            // callback, so a later success or fallback behaves like the first try.
                            isLoading.set(true)
                            bannerEvents.onNext(
                                BannerEvent.OnUnauthAutoRestorePurchase (suspend { tryPrePurchaseRestore(productId, onRestored) })
                            )
                        }
                        else -> onRestored?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Re-applies the current choice to stateHolder after billing connects. START uses the
     * repository's subscription product, if any, and the old design uses the selected item's
     * details. OFFER has no stateHolder and is skipped.
     */
    private fun refreshSelection() {
        when (bannerState.get()) {
            BannerState.START -> {
                val product = billingRepository.getSubscriptionProduct()
                if (product != null) {
                    stateHolder!!.updateSubscription(product)
                }
            }
            BannerState.OFFER_OLD_DESIGN -> {
                items.get()?.forEach { item ->
                    val offerItem = item.data as SubscriptionBannerItem
                    // If several items were selected, each would be sent in turn and the last one
                    // wins.
                    if (offerItem.selectedState.get()) {
                        stateHolder!!.updateSubscription(offerItem.productDetails)
                    }
                }
            }
            else -> {}
        }
    }
}
