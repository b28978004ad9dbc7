/*
 * Acts as a single facade over billing: it links billing-client, network and purchase events to
 * premium-status checks, and it exposes products, purchases and restore calls. The init block
 * subscribes to three event streams and then runs one check. Every event path, and every restore
 * path, ends in verifyPremiumStatus. That call lets the checker publish into premiumStatusSubject
 * and delaySubject, which callers read directly or observe. The disposables container holds the
 * subscriptions, and each coroutine starts on a newly created MainScope.
 */
package billing

import android.app.Activity
import app.billing.error.NetworkMonitor
import app.billing3.ProductRepository
import app.purchase.PremiumStatus
import app.purchase.PurchaseOption
import app.purchase.isPremium
import app.remoteconfig.RemoteConfigRepository
import billing2.BillingManager
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BillingRepository(
    private val networkConnexionManager: NetworkMonitor,
    private val googleBillingClient: BillingManager,
    private val productsRepository: ProductRepository,
    private val purchaseRepository: PurchaseRepository,
    private val restoreRepository: RestoreRepository,
    private val premiumStatusVerifier: PremiumStatusChecker,
    private val remoteConfigRepository: RemoteConfigRepository,
) {

    /**
     * Starts empty, so getPremiumStatus and isPremium report non-premium until the checker pushes
     * a value; as a BehaviorSubject, it replays the latest status to new subscribers.
     */
    private val premiumStatusSubject = BehaviorSubject.create<PremiumStatus>()
    private val delaySubject = BehaviorSubject.create<Long>()
    /**
     * Holds the three subscriptions created during init.
     */
    private val disposables = CompositeDisposable()

    /**
     * The subscriptions are registered first, and then one premium check runs at construction
     * whether or not any event has arrived.
     */
    init {
        subscribeToNetworkStatus()
        subscribeToBillingClientInitialization()
        subscribeToPurchaseUpdates()
        verifyPremiumStatus()
    }

    private fun subscribeToPurchaseUpdates() =
        disposables.add(googleBillingClient.getPurchaseUpdatedEvents().subscribe {
            purchaseRepository.updatePremiumStatus(it) { verifyPremiumStatus() }
        })

    private fun subscribeToNetworkStatus() =
        disposables.add(networkConnexionManager.statusSubject.subscribe {
            // Only a true network status starts a stale-premium refresh; a false status is
            // ignored.
            if (it) MainScope().launch {
                restoreRepository.refreshPremiumIfStale { verifyPremiumStatus() }
            }
        })

    private fun subscribeToBillingClientInitialization() =
        disposables.add(googleBillingClient.getBillingConnectedEvents().subscribe {
            // Posting the lifetime purchase happens on every connected event, not only the first
            // one.
            MainScope().launch {
                purchaseRepository.postLifetimeIfNotPosted()
            }
        })

    /**
     * Acts as the callback handed to the purchase and restore repositories, so that each of their
     * flows ends by re-publishing status into both subjects.
     */
    private fun verifyPremiumStatus() =
        premiumStatusVerifier.checkPremiumStatus(
            premiumStatusSubject,
            delaySubject
        )

    fun updatePremiumDataInBackgroundIfRequired() {
        MainScope().launch {
            restoreRepository.refreshPremiumIfStale { verifyPremiumStatus() }
        }
    }

    suspend fun verifyPurchase(purchase: Purchase) = googleBillingClient.consumePurchase(purchase)

    fun getProducts() = productsRepository.attemptProducts

    fun observeBillingConnected() = googleBillingClient.getSkusLoadedEvents()

    fun observeBillingInitialized() = googleBillingClient.getBillingConnectedEvents()

    fun observePurchases() = googleBillingClient.getPurchaseUpdatedEvents()

    /**
     * Falls back to NotPremium while the subject holds no value.
     */
    fun getPremiumStatus(): PremiumStatus = premiumStatusSubject.value ?: PremiumStatus.NotPremium

    fun getPremiumStatusSubject(): BehaviorSubject<PremiumStatus> = premiumStatusSubject

    fun getProductDetails(productId: String): PurchaseOption = productsRepository.getProduct(productId)

    fun getDelaySubject(): BehaviorSubject<Long> = delaySubject

    // 1 selects the monthly plan, 2 the yearly one, anything else the default product
    fun getSubscriptionProduct() = productsRepository.getProduct(
        when(remoteConfigRepository.totalCount) {
            1 -> "1.month"
            2 -> "1.year"
            else -> "iprecognition"
        }
    )

    fun getLastPurchase() = googleBillingClient.queryAdditionalAttempts()

    fun isPurchaseAcknowledged() = googleBillingClient.isBillingReady()

    /**
     * The first lambda re-runs verification and the second reads the status that verification
     * produced, so the restore logic can decide after a fresh check.
     */
    suspend fun restoreProduct(productCode: String) =
        restoreRepository.prePurchaseRestoreHasPremium(
            productCode,
            { verifyPremiumStatus() }
        ) { getPremiumStatus() }

    fun reconnectBillingClient() = googleBillingClient.startConnection2()

    /**
     * Returns false when no status has been emitted yet, matching the fallback in
     * getPremiumStatus.
     */
    fun isPremium(): Boolean {
        return premiumStatusSubject.value?.isPremium() ?: false
    }

    fun launchPurchaseFlow(product: PurchaseOption, activity: Activity) =
        purchaseRepository.launchBillingFlow(
            product = product,
            activity = activity
        )

    /**
     * Uses the same verify-then-read callback pair as restoreProduct, but without a product code.
     */
    suspend fun observeRestoredPurchases() =
        restoreRepository.restorePremiumStatus(
            { verifyPremiumStatus() },
            { getPremiumStatus() }
        )
}
