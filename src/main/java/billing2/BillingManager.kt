/*
 * Wraps a Play Billing client and turns its callbacks into RxJava subjects, plus a suspend call
 * for consuming purchases. Building the manager connects at once. A successful setup loads product
 * details for fixed in-app and subscription ids into BillingStorage, then emits on the connected
 * and loaded streams. A purchase runs startPurchase, then an async SKU-details query, then
 * launchPurchaseFlow; its outcome arrives later through the client listener in
 * handlePurchasesUpdated. Failures from every step go to the same purchaseUpdatedEvents stream.
 * The subjects are PublishSubjects and do not replay, so subscribers must attach before the events
 * they want are emitted.
 */
package billing2

import io.reactivex.rxjava3.subjects.PublishSubject
import android.app.Activity
import android.content.Context
import android.util.Log
import app.analytics.AnalyticsLogger
import app.analytics.AppsFlyerEventUtils
import app.billing.error.NetworkState
import app.billing.error.Result
import app.billing.error.networkError
import app.billing.error.ErrorMapper.toResult
import app.billing.storage.BillingStorage
import app.purchase.PurchaseOption
import app.purchase.PurchaseOptionKt.isAdditionalZalteRix
import app.purchase.PurchaseOptionKt.isOneTimePurchase
import app.purchase.PurchaseOptionKt.isRecurringSubscription
import billing.errors.GoogleBillingError
import billing.PurchaseSkuChecks.isAttemptOrIprecognitionPurchase
import billing.PurchaseSkuChecks.isAttemptPurchase
import billing.PurchaseSkuChecks.isIprecognitionOrPeriodPurchase
import billing.PurchaseSkuChecks.isYearOrMonthPurchase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import signin.SignInCache

/**
 * Manages Google Play Billing operations.
 * Handles purchase initiation, consumption, queries, and connection lifecycle.
 */
class BillingManager(
    private val context: Context,
    private val billingCacheClient: BillingStorage,
    private val signInCache: SignInCache,
    private val hmacEncoder: HmacEncoder,
    private val appCenterEventUtils: AnalyticsLogger,
    private val appsFlyerEventUtils: AppsFlyerEventUtils,
) {

    /**
     * The init block below replaces this client straight away through startConnection2. The
     * subjects are declared before init so they already exist when connection callbacks emit into
     * them.
     */
    private var billingClient: BillingClient = createBillingClient()
    /**
     * Carries both successful purchases and mapped errors, so subscribers tell them apart by the
     * Result type rather than by separate streams.
     */
    private val purchaseUpdatedEvents: PublishSubject<Result<Purchase>> = PublishSubject.create()
    private val billingConnectedEvents: PublishSubject<Boolean> = PublishSubject.create()
    private val skusLoadedEvents: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Connecting from the constructor means callers never start the first connection themselves.
     */
    init {
        startConnection2()
    }

    // Purchase consumption callback
    private class ConsumeCallback(
        private val continuation: Continuation<Result<Any>>
    ) : ConsumeResponseListener {
        /**
         * Resumes the coroutine suspended in consumePurchase. OK becomes an empty success; any
         * other code is wrapped in GoogleBillingError and mapped through toResult.
         */
        override fun onConsumeResponse(bResult: BillingResult, purchaseToken: String) {
            val result = when (bResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> Result.success()
                else -> toResult(GoogleBillingError(bResult.responseCode, bResult.debugMessage))
            }
            continuation.resume(result)
        }
    }

    /**
     * Every client built here sends purchase updates to handlePurchasesUpdated. The listener is
     * how results of launchBillingFlow come back, since that call does not return them.
     */
    private fun createBillingClient(): BillingClient =
        BillingClient
            .newBuilder(context)
            .setListener { billingResult, purchases -> handlePurchasesUpdated(billingResult, purchases) }
            .enablePendingPurchases()
            .build()

    /**
     * For OK, each purchase is logged and flags are set, then it is emitted as a success. An OK
     * result with a null list emits nothing at all, so subscribers see no event for it.
     */
    private fun handlePurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d("Test", "mylog billingResult.responseCode3: ${billingResult.responseCode}")

                if (purchases != null) {
                    for (purchase in purchases) {
                        // Only the first SKU of each purchase is used for the analytics calls
                        // here.
                        appCenterEventUtils.logPurchaseSuccess(purchase.skus[0])
                        if (isAttemptPurchase(purchase)) {
                            appCenterEventUtils.logPurchaseAmountsSuccess(purchase.skus[0])
                        }
                        // Year or month purchases mark storage so a trial event is sent later
                        // elsewhere.
                        if (isYearOrMonthPurchase(purchase)) {
                            billingCacheClient.setNeedSendTrialEvent()
                        }

                        // AppsFlyer: track successful purchase
                        logAppsFlyerPurchaseEvent(purchase)

                        getPurchaseUpdatedEvents().onNext(Result.Success(purchase))
                    }
                }
            }
            else -> {
                // Every non-OK code reaches subscribers as an error Result, user cancellation
                // among them.
                Log.d("Test", "mylog billingResult.responseCode34: ${billingResult.responseCode}")
                Log.d("Test", "mylog billingResult.responseCode34: ${billingResult.debugMessage}")

                purchaseUpdatedEvents.onNext(toResult(GoogleBillingError(billingResult.responseCode, billingResult.debugMessage)))
            }
        }
    }

    /**
     * Receives the details query started in startPurchase. Only the first details entry is used,
     * which matches the single id that was queried.
     */
    private fun launchPurchaseFlow(
        product: PurchaseOption,
        obfuscatedAccountId: String,
        activity: Activity,
        billingResult: BillingResult,
        skuDetailsList: List<SkuDetails?>?
    ) {
        Log.d("Test", "mylog purchase: ${product.productId}")
        // A response code of 0 is BillingResponseCode.OK. A failed query goes to
        // purchaseUpdatedEvents instead of opening the purchase UI.
        if (billingResult.responseCode == 0 && skuDetailsList != null) {
            val purchaseParams = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(obfuscatedAccountId)
                .setSkuDetails(skuDetailsList[0]!!)
                .build()

            // Log purchase attempt
            appCenterEventUtils.logPurchase(product.productId)

            // AppsFlyer: track checkout initiation
            appsFlyerEventUtils.logInitiatedCheckout(
                product.price,
                product.productId,
                skuDetailsList[0]?.priceCurrencyCode
            )

            // Track attempt purchases
            if (isAdditionalZalteRix(product)) {
                appCenterEventUtils.logPurchaseAmounts(product.productId)
            }

            // The result of the flow arrives later in handlePurchasesUpdated, not from this call.
            billingClient.launchBillingFlow(activity, purchaseParams)
        } else {
            purchaseUpdatedEvents.onNext(toResult(GoogleBillingError(billingResult.responseCode, billingResult.debugMessage)))
        }
    }

    /**
     * When offline, networkError is emitted and nothing is queried. Otherwise the user id from
     * SignInCache, passed through hmacEncoder.sha256, becomes the account id attached to the
     * purchase.
     */
    fun startPurchase(product: PurchaseOption, activity: Activity) {
        val obfuscatedAccountId = if (NetworkState.instance.isNetworkConnected) {
            hmacEncoder.sha256(signInCache.getUserId())
        } else {
            purchaseUpdatedEvents.onNext(networkError)
            return
        }

        // A null or empty account id stops the purchase with a GoogleBillingError of code 999 and
        // an empty message.
        if (obfuscatedAccountId.isNullOrEmpty()) {
            getPurchaseUpdatedEvents().onNext(toResult(GoogleBillingError(999, "")))
            return
        }

        val skuList = ArrayList<String>()
        skuList.add(product.productId)

        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList)

        // One-time products are checked first, so a product matching both predicates is queried as
        // INAPP. A product matching neither gets no type set.
        when {
            isOneTimePurchase(product) -> {
                params.setType(BillingClient.SkuType.INAPP)
            }
            isRecurringSubscription(product) -> {
                params.setType(BillingClient.SkuType.SUBS)
                Log.d("Test", "mylog isSubscriptionPurchase")
            }
        }

        // The callback runs asynchronously, so startPurchase returns before any purchase UI
        // appears.
        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            launchPurchaseFlow(product, obfuscatedAccountId, activity, billingResult, skuDetailsList)
        }
    }

    /**
     * Public and repeatable: each call builds a fresh client and drops the reference to the
     * previous one. Only an OK setup loads SKUs and emits true. A later disconnect is ignored, so
     * reconnecting means calling this again.
     */
    fun startConnection2() {
        billingClient = createBillingClient()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                    getBillingConnectedEvents().onNext(true)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * The two queries below run independently. A connection can therefore emit on skusLoadedEvents
     * zero, one or two times, in either order. A failed or empty answer saves nothing and emits
     * nothing.
     */
    private fun querySkuDetails() {
        val inAppParams2: SkuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(listOf("iprecognition", "attempts.1", "attempts.2", "attempts.3", "attempts.4"))
            .setType(BillingClient.SkuType.INAPP)
            .build()

        billingClient.querySkuDetailsAsync(inAppParams2) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null && list.isNotEmpty()) {
                billingCacheClient.saveSkuDetails(list)
                skusLoadedEvents.onNext(true)
            }
        }

        val subsParams2 = SkuDetailsParams
            .newBuilder()
            .setSkusList(listOf("1.month", "1.year"))
            .setType(BillingClient.SkuType.SUBS)
            .build()

        billingClient.querySkuDetailsAsync(subsParams2) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null && list.isNotEmpty()) {
                billingCacheClient.saveSkuDetails(list)
                skusLoadedEvents.onNext(true)
            }
        }
    }

    /**
     * Runs both purchase queries in parallel and calls callback once after both have answered,
     * whatever their order. A failed query adds nothing but still counts. For example, if in-app
     * returns one matching purchase and subs fails, callback gets a one-item list after the second
     * answer.
     */
    fun queryPremiumPurchases(callback: (List<Purchase>) -> Unit) {
        val purchases = ArrayList<Purchase>()
        var completedQueries = 0
        val totalQueries = 2

        // Hands the collected purchases over once both queries have answered
        fun onQueryCompleted() {
            if (++completedQueries >= totalQueries) {
                Log.d("Test", "mylog queryPremiumPurchasesAsync completed - found ${purchases.size} purchases")
                callback(purchases)
            }
        }

        val inAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.SkuType.INAPP)
            .build()

        billingClient.queryPurchasesAsync(inAppParams) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchaseList) {
                    // Both queries keep only purchases accepted by
                    // isIprecognitionOrPeriodPurchase.
                    if (isIprecognitionOrPeriodPurchase(purchase)) {
                        purchases.add(purchase)
                    }
                }
            }
            onQueryCompleted()
        }

        val subsParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.SkuType.SUBS)
            .build()

        billingClient.queryPurchasesAsync(subsParams) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchaseList) {
                    if (isIprecognitionOrPeriodPurchase(purchase)) {
                        purchases.add(purchase)
                    }
                }
            }
            onQueryCompleted()
        }
    }

    /**
     * Suspends the caller until ConsumeCallback resumes it with the mapped result of consumeAsync.
     */
    suspend fun consumePurchase(purchase: Purchase): Result<Any> = suspendCoroutine { continuation ->
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.consumeAsync(consumeParams, ConsumeCallback(continuation))
    }

    /**
     * Always returns null without contacting the billing client.
     */
    fun queryAdditionalAttempts(): Purchase? {
        Log.d("Test", "mylog queryAdditionalAttempts called - returning null (async queries not supported)")
        return null
    }

    /**
     * Always returns null without contacting the billing client.
     */
    fun queryLifetime(): Purchase? {
        Log.d("Test", "mylog queryLifetime called - returning null (async queries not supported)")
        return null
    }

    /**
     * Each getter returns the subject itself rather than a read-only view, so holders can emit
     * into it as well as subscribe.
     */
    fun getBillingConnectedEvents(): PublishSubject<Boolean> = billingConnectedEvents

    fun getSkusLoadedEvents(): PublishSubject<Boolean> = skusLoadedEvents

    /**
     * Reflects only the current client, which startConnection2 may have replaced.
     */
    fun isBillingReady(): Boolean = billingClient.isReady

    fun getPurchaseUpdatedEvents(): PublishSubject<Result<Purchase>> = purchaseUpdatedEvents

    /**
     * Log AppsFlyer event for successful purchase
     */
    private fun logAppsFlyerPurchaseEvent(purchase: Purchase) {
        // Query SKU details to get actual price and currency
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(purchase.skus)
            .setType(if (isAttemptOrIprecognitionPurchase(purchase)) {
                // Attempt and iprecognition SKUs are looked up as in-app products; every other SKU
                // is looked up as a subscription.
                BillingClient.SkuType.INAPP
            } else {
                BillingClient.SkuType.SUBS
            })
            .build()

        // The AppsFlyer event is sent only once this query answers. The price string is passed in
        // two argument positions.
        billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == 0 && skuDetailsList != null) {
                // An empty list logs a details error with the text "null list item" instead of a
                // purchase event.
                skuDetailsList.getOrNull(0)?.let { skuDetails ->
                    if (skuDetails.type == BillingClient.SkuType.INAPP) {
                        appsFlyerEventUtils.logPurchase(
                            skuDetails.price,
                            skuDetails.sku,
                            skuDetails.priceCurrencyCode,
                            skuDetails.price
                        )
                    } else {
                        appsFlyerEventUtils.logSubscribe(
                            skuDetails.price,
                            skuDetails.sku,
                            skuDetails.priceCurrencyCode,
                            skuDetails.price
                        )
                    }
                } ?: appCenterEventUtils.logAppsFlyerGetPurchaseProductDetailsError("null list item")
            } else {
                // A failed query logs the client's debug message instead of an AppsFlyer event.
                appCenterEventUtils.logAppsFlyerGetPurchaseProductDetailsError("get purchase item details error ${billingResult.debugMessage}")
            }
        }
    }

}
