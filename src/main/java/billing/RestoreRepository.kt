/*
 * Restores and refreshes a signed-in user's premium status by fetching entitlements through the
 * requests handler, rewriting the local billing cache, and falling back to Google Play purchases
 * when the backend yields no premium. The two Flow entry points emit Result values: Empty while
 * working, a network or validation error when offline or signed out, then one final outcome. After
 * each cache write the caller's onCached runs before premiumStatus is read, so the status reflects
 * the freshly written cache. The cache rewrite keeps Google-sourced purchases that the backend
 * omits, and a stored last-update time drives twelve-hour background refreshes.
 */
package billing

import android.util.Log
import app.analytics.AnalyticsLogger
import app.billing.BillingRequestsHandler
import app.billing.error.BillingError
import app.billing.error.NetworkState
import app.billing.error.Result
import app.billing.error.networkError
import app.billing.error.validationError
import app.billing.storage.BillingStorage
import app.purchase.PremiumStatus
import app.purchase.isPremium
import billing2.BillingManager
import com.android.billingclient.api.Purchase
import com.peldatec.scanandtranslate.data.billing.model.entitlement.EntitlementsResponse
import com.peldatec.scanandtranslate.data.billing.model.entitlement.PromotionModel
import com.peldatec.scanandtranslate.data.billing.model.entitlement.PurchaseModel
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import signin.SignInCache

class RestoreRepository(
    private val billingRequestsHandler: BillingRequestsHandler,
    private val googleBillingClient: BillingManager,
    private val billingCacheClient: BillingStorage,
    private val signInCache: SignInCache,
    private val appCenterEventUtils: AnalyticsLogger
) {
    /**
     * Rewrites the cache without touching the last-update time, so a user-triggered restore does
     * not reset the staleness clock that refreshPremiumIfStale reads.
     */
    private fun cacheResponse(entitlementsResponse: EntitlementsResponse?) {
        val purchaseModel = entitlementsResponse?.entitlementData?.purchases
        val promotionModel = entitlementsResponse?.entitlementData?.promotions
        updatePurchasesAndPromotionsCache(purchaseModel, promotionModel)
    }

    /**
     * The timestamp is written before the cache rewrite and even when the response is null, so any
     * successful background fetch postpones the next refresh by twelve hours.
     */
    private fun cacheResponseWithTimestamp(entitlementsResponse: EntitlementsResponse?) {
        billingCacheClient.setLastUpdateTime(Calendar.getInstance().timeInMillis)
        val purchaseModel = entitlementsResponse?.entitlementData?.purchases
        val promotionModel = entitlementsResponse?.entitlementData?.promotions
        updatePurchasesAndPromotionsCache(purchaseModel, promotionModel)
    }

    /**
     * Queries Google Play for existing premium purchases as a fallback to EntitlementsService,
     * caches them and reports whether premium status was restored
     */
    private suspend fun queryGooglePurchases(onCached: () -> Unit, premiumStatus: () -> PremiumStatus): Result<Any> {
        // The coroutine stays suspended until queryPremiumPurchases invokes its callback; each
        // branch of the callback resumes it once with the final Result.
        return suspendCoroutine { continuation ->
            Log.d("Test", "mylog Google restore - Starting async query for purchases")
            @Suppress("DEPRECATION") googleBillingClient.queryPremiumPurchases { purchasesList: List<Purchase> ->
                Log.d("Test", "mylog Google restore - Found ${purchasesList.size} purchases from Google Play")
                
                // An empty list ends in NoEntitlementsReceivedError without writing to the cache
                // or calling onCached.
                if (purchasesList.isEmpty()) {
                    Log.d("Test", "mylog Google restore - No purchases found")
                    appCenterEventUtils.logNothingToRestore()
                    continuation.resume(Result.Failure(BillingError.NoEntitlementsReceivedError()))
                } else {
                    // Cache the purchases from Google
                    Log.d("Test", "mylog Google restore - Caching ${purchasesList.size} purchases from Google")
                    purchasesList.forEach { purchase ->
                        val productId = purchase.skus[0]
                        Log.d("Test", "mylog Google restore - Caching purchase: $productId")
                        // Each Google purchase is mapped with the signed-in user id and saved on
                        // top of whatever the backend restore already wrote, without clearing
                        // first.
                        val purchaseModel = PurchaseMappers.toPurchaseModel(purchase, signInCache.userId)
                        billingCacheClient.savePurchase(purchaseModel)
                    }
                    
                    // Notify that cache has been updated
                    onCached()
                    
                    // Check if premium status is now available
                    val status = premiumStatus()
                    Log.d("Test", "mylog Google restore - Premium status after caching: $status")
                    
                    // Success depends on the status computed after caching, so a non-empty Google
                    // list that grants no premium still resumes with a failure.
                    val result = if (status.isPremium()) {
                        appCenterEventUtils.logGoogleRestoreEvent(status.productId)
                        Log.d("Test", "mylog Google restore - Success! Premium status restored")
                        Result.Success(Any())
                    } else {
                        Log.d("Test", "mylog Google restore - Premium status not found after caching")
                        appCenterEventUtils.logNothingToRestore()
                        Result.Failure(BillingError.NoEntitlementsReceivedError())
                    }
                    
                    continuation.resume(result)
                }
            }
        }
    }

    private suspend fun fetchEntitlementsResponse(): Result<EntitlementsResponse> {
        return billingRequestsHandler.updatePremiumData()
    }

    /**
     * Background update of premium data - no loading UI
     */
    private suspend fun updatePremiumDataInBackground(onCached: () -> Unit) {
        // A failed fetch leaves both the cache and the timestamp unchanged, so the next staleness
        // check tries again.
        val entitlementResult = fetchEntitlementsResponse()
        
        if (entitlementResult is Result.Success) {
            cacheResponseWithTimestamp(entitlementResult.data)
            onCached()
        }
    }

    /**
     * Merges backend data with Google-sourced cache entries. Example: the cache holds Google
     * purchases with tokens A and B, and the backend returns A and C; the cache ends with backend
     * A and C, then Google B, since A already came from the backend.
     */
    private fun updatePurchasesAndPromotionsCache(
        purchaseModel: List<PurchaseModel?>?,
        promotionModel: List<PromotionModel?>?
    ) {
        // Preserve Google-sourced purchases, since clearing the cache would wipe them out
        val allPurchases = billingCacheClient.getPurchases()
        // Google entries must be captured before clearPurchases runs, otherwise they would be
        // lost.
        val googlePurchases = allPurchases.filter { it?.dataSourceIsGoogle == true }
        Log.d("Test", "mylog updatePurchasesAndPromotionsCache - Preserving ${googlePurchases.size} Google purchases")

        // Clear cached purchases
        billingCacheClient.clearPurchases()
        
        // Save fresh data from EntitlementService FIRST
        // This counts are from EntitlementService, not Google
        purchaseModel?.forEach { purchase ->
            if (purchase?.customProductType != 2) {
                // Backend entries whose customProductType is 2 are not cached; a null entry passes
                // this test because null differs from 2.
                billingCacheClient.savePurchase(purchase)
            }
        }
        
        // Add back Google purchases that don't exist in EntitlementService response
        googlePurchases.forEach { googlePurchase ->
            // Only save if this purchase isn't already in the EntitlementService response
            val existsInNewData = purchaseModel?.any { 
                // Matching is by purchaseToken only; when the backend list is null, the comparison
                // is not true, so every Google purchase is re-saved.
                it?.purchaseToken == googlePurchase?.purchaseToken 
            } == true
            if (!existsInNewData) {
                Log.d("Test", "mylog updatePurchasesAndPromotionsCache - Preserving Google purchase: ${googlePurchase?.productId}")
                billingCacheClient.savePurchase(googlePurchase)
            }
        }
        
        // Promotions are always from EntitlementService only
        billingCacheClient.clearPromotions()
        // Promotions are replaced wholesale; a null list leaves the cache with no promotions.
        promotionModel?.forEach { promotion ->
            billingCacheClient.savePromotion(promotion)
        }
    }



    /**
     * Unlike restorePremiumStatus, this emits Empty before any checks, has no Google fallback, and
     * reduces every outcome to plain success or failure without the response body.
     */
    suspend fun prePurchaseRestoreHasPremium(source: String, onCached: () -> Unit, premiumStatus: () -> PremiumStatus): Flow<Result<Any>> =
        flow {
            emit(Result.Empty)
            // Connectivity is checked before sign-in, so an offline signed-out user gets
            // networkError.
            if (!NetworkState.instance.isNetworkConnected) {
                emit(networkError)
                return@flow
            } else if (signInCache.userId.isEmpty()) {
                emit(validationError)
                return@flow
            }

            appCenterEventUtils.logPrePurchaseRestore(source)
            val entitlementsResponse = fetchEntitlementsResponse()

            // Any Result other than Success or Failure ends the flow after the initial Empty.
            if (entitlementsResponse is Result.Success) {
                updatePurchasesAndPromotionsCache(
                    purchaseModel = entitlementsResponse.data.entitlementData?.purchases,
                    promotionModel = entitlementsResponse.data.entitlementData?.promotions
                )
                onCached()
                val status = premiumStatus()
                if (status.isPremium()) {
                    appCenterEventUtils.logPrePurchaseRestoreSuccess(source, status.productId)
                    emit(Result.success())
                } else {
                    appCenterEventUtils.logPrePurchaseNothingToRestore()
                    emit(Result.failure())
                }
            } else if (entitlementsResponse is Result.Failure) {
                appCenterEventUtils.logPrePurchaseRestoreError(entitlementsResponse.error.getCode(), entitlementsResponse.error.getMessage())
                emit(Result.failure())
            }
        }

    /**
     * Empty is emitted only once both connectivity and sign-in pass; on backend success with
     * premium, the entitlements response itself is emitted, otherwise Google Play purchases are
     * queried.
     */
    suspend fun restorePremiumStatus(onCached: () -> Unit, premiumStatus: () -> PremiumStatus): Flow<Result<Any>> =
        flow {
            if (NetworkState.instance.isNetworkConnected) {
                if (signInCache.userId.isNotEmpty()) {
                    emit(Result.Empty)
                } else {
                    emit(validationError)
                    return@flow
                }
            } else {
                emit(networkError)
                return@flow
            }

            appCenterEventUtils.logRestore()
            val entitlementsResponse = fetchEntitlementsResponse()

            if (entitlementsResponse is Result.Success) {
                cacheResponse(entitlementsResponse.data)
                onCached()
                val status = premiumStatus()
                if (status.isPremium()) {
                    appCenterEventUtils.logRestoreSuccess(status.productId)
                    emit(entitlementsResponse)
                } else {
                    // The Google query may log nothing-to-restore a second time if it also finds
                    // no premium.
                    appCenterEventUtils.logNothingToRestore()
                    val googleResult = queryGooglePurchases(onCached, premiumStatus)
                    emit(googleResult)
                }
            } else if (entitlementsResponse is Result.Failure) {
                appCenterEventUtils.logRestoreError(entitlementsResponse.error.getCode(), entitlementsResponse.error.getMessage())
                // On failure, still check Google Play purchases as fallback
                val googleResult = queryGooglePurchases(onCached, premiumStatus)
                emit(googleResult)
            }
    }
    /**
     * Refreshes premium data in the background when the cached data is older than twelve hours
     */
    suspend fun refreshPremiumIfStale(onCached: () -> Unit) {
        // Signed-out users are never refreshed, even when no timestamp exists.
        if (signInCache.userId.isEmpty()) {
            return
        }

        val lastUpdateTimeMillis = billingCacheClient.getLastUpdateTime()
        
        // A negative stored value is treated as no previous update and forces a refresh.
        if (lastUpdateTimeMillis < 0) {
            // No valid timestamp exists, force update
            updatePremiumDataInBackground(onCached)
            return
        }

        val currentTimeMillis = Calendar.getInstance().timeInMillis
        val timeDiffMillis = currentTimeMillis - lastUpdateTimeMillis
        // Twelve hours is 12 × 60 × 60 × 1000 = 43,200,000 ms. An update thirteen hours ago gives
        // 46,800,000, which exceeds it and refreshes; exactly twelve hours does not refresh
        // because the test is strict, and a clock set behind the stored time gives a negative
        // difference that never refreshes.
        val twelveHoursMillis = 43200000L

        if (timeDiffMillis > twelveHoursMillis) {
            updatePremiumDataInBackground(onCached)
        }
    }
}
