/*
 * Turns billing results into stored purchase records, server posts and analytics events, and
 * starts purchase flows. updatePremiumStatus sends a successful purchase down a lifetime or
 * subscription path. Each path saves a model built with the signed-in user id, then posts
 * originalJson and signature to the server in a MainScope coroutine. The lifetime path keeps a
 * not-posted flag in storage so postLifetimeIfNotPosted can query that purchase again and re-post
 * it later. launchBillingFlow reports no network or no sign-in by pushing a Failure into the
 * purchase update stream instead of starting the purchase.
 */
package billing

import android.app.Activity
import android.util.Log
import app.analytics.AnalyticsLogger
import app.billing.BillingRequestsHandler
import app.billing.error.BillingError
import app.billing.error.NetworkState
import app.billing.error.Result
import app.billing.error.networkError
import app.billing.storage.BillingStorage
import app.purchase.PurchaseOption
import app.purchase.PurchaseOptionKt.isLifetimeOrSubscription
import billing2.BillingManager
import com.android.billingclient.api.Purchase
import com.peldatec.scanandtranslate.data.billing.model.purchase.PurchaseResponse
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import signin.SignInCache

class PurchaseRepository(
    private val signInCache: SignInCache,
    private val googleBillingClient: BillingManager,
    private val billingRequestsHandler: BillingRequestsHandler,
    private val billingCacheClient: BillingStorage,
    private val appCenterEventUtils: AnalyticsLogger,
) {

    fun updatePremiumStatus(
        purchaseResource: Result<Purchase>,
        updatePremiumStatusAction: () -> Unit,
    ) {
        if (purchaseResource is Result.Success) {
            val purchase = purchaseResource.data
            // Purchases matching isIprecognitionPurchase take the lifetime path without the
            // isPurchased check that the subscription path applies.
            if (PurchaseSkuChecks.isIprecognitionPurchase(purchase)) {
                handleLifetimePurchase(purchase)
            } else {
                // Purchases that are neither lifetime nor a valid subscription leave the premium status untouched
                if (PurchaseSkuChecks.isAttemptPurchase(purchase) ||
                    !PurchaseSkuChecks.isYearOrMonthPurchase(purchase)
                ) {
                    return
                }
                handleSubscriptionPurchase(purchase)
            }
            // Runs as soon as handling is started, before the launched server post has answered,
            // and also for subscription purchases that isPurchased rejected.
            updatePremiumStatusAction()
        } else if (purchaseResource is Result.Failure) {
            handleError(purchaseResource.error)
        }
    }

    private fun handleLifetimePurchase(purchase: Purchase) {
        val purchaseModel =
            PurchaseMappers.toPurchaseModel(purchase, signInCache.userId)
        billingCacheClient.savePurchase(purchaseModel)
        // The post runs asynchronously, so updatePremiumStatus returns before the server result is
        // known.
        MainScope().launch {
            val res = postLifetimePurchase(purchase)
            if (res is Result.Success) {
                appCenterEventUtils.logPostPurchaseSuccess()
            } else {
                appCenterEventUtils.logPostPurchaseError()
                // The failed post has just set the not-posted flag, so this call passes its check
                // and makes one immediate retry, querying the purchase again.
                postLifetimeIfNotPosted()
            }
        }
    }

    private fun handleError(error: BillingError?) {
        // A user cancel is not logged; a null error is logged with null code and message.
        if (error !is BillingError.PurchaseCanceledError) {
            appCenterEventUtils.logPurchaseError(error?.code, error?.message)
        }
    }

    private fun handleSubscriptionPurchase(purchase: Purchase) {
        // Subscriptions failing isPurchased are neither saved nor posted.
        if (PurchaseSkuChecks.isPurchased(purchase)) {
            val purchaseModel =
                PurchaseMappers.toPurchaseModel(purchase, signInCache.userId)
            billingCacheClient.savePurchase(purchaseModel)
            MainScope().launch {
                Log.d("Test", "mylog Posting subscription purchase to server for validation")
                val postResult = postSubscriptionPurchase(purchase)
                if (postResult is Result.Success) {
                    Log.d("Test", "mylog Subscription purchase validation successful")
                    appCenterEventUtils.logPostPurchaseSuccess()
                } else if (postResult is Result.Failure) {
                    Log.e("Test", "mylog Subscription purchase validation failed: ${postResult.error?.message}")
                    appCenterEventUtils.logPostPurchaseError()
                }
            }
        }
    }

    private suspend fun postLifetimePurchase(
        purchase: Purchase,
    ): Result<PurchaseResponse> {
        // Same request as postSubscriptionPurchase, except the lifetime post passes 1 where the
        // subscription post passes 0.
        val res = billingRequestsHandler.postPurchase(
            purchase.originalJson,
            purchase.signature,
            1
        )
        // The flag records whether the latest lifetime post failed, so a later
        // postLifetimeIfNotPosted call knows whether to retry.
        if (res is Result.Success) {
            appCenterEventUtils.logPostPurchaseSuccess()
            billingCacheClient.setLifetimeNotPosted(false)
        } else {
            billingCacheClient.setLifetimeNotPosted(true)
        }
        return res
    }

    private suspend fun postSubscriptionPurchase(
        purchase: Purchase,
    ): Result<PurchaseResponse> {
        return billingRequestsHandler.postPurchase(
            purchase.originalJson,
            purchase.signature,
            0
        )
    }

    suspend fun postLifetimeIfNotPosted() {
        // Returns unless an earlier lifetime post failed and left the flag set.
        if (!billingCacheClient.isLifetimeNotPosted()) return
        val purchase = googleBillingClient.queryLifetime()
        // Null means no lifetime purchase was found, so the flag is cleared and later calls stop
        // retrying.
        if (purchase == null) {
            billingCacheClient.setLifetimeNotPosted(false)
        } else {
            postLifetimePurchase(purchase)
        }
    }

    fun launchBillingFlow(product: PurchaseOption, activity: Activity) {
        if (NetworkState.instance.isNetworkConnected) {
            // An empty userId counts as not signed in; the error carries errorAction, which starts
            // the same purchase again when invoked.
            if (signInCache.userId.isEmpty()) {
                val errorAction = {
                    googleBillingClient.startPurchase(
                        product,
                        activity = activity
                    )
                }
                googleBillingClient.getPurchaseUpdatedEvents().onNext(
                    Result.Failure(
                        BillingError.UserUnauthenticatedError(
                            null, null, isLifetimeOrSubscription(product), errorAction, 3, null
                        )
                    )
                )
            } else {
                googleBillingClient.startPurchase(product, activity = activity)
            }
        } else {
            // With no network, listeners get networkError and no purchase is started.
            googleBillingClient.getPurchaseUpdatedEvents().onNext(networkError)
        }
    }
}
