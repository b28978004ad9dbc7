/*
 * Wraps the Play Billing client as a singleton. On construction it builds the client with a
 * purchase listener and pending-purchase support, then connects. A successful setup caches product
 * details and emits true on isBillingClientActivePublishSubject. purchase checks the network,
 * hashes the signed-in user id, looks up the product's details and launches the billing flow. The
 * purchase result reaches handlePurchase through the listener and is published on
 * purchaseStatusSubject, wrapped by ResponseHandler. queryPurchases and
 * getCurrentActiveSubscriptionId read the client's purchase lists synchronously.
 */
package com.peldatec.scanandtranslate.billing.client

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.peldatec.scanandtranslate.billing.cache.BillingCacheClient
import com.peldatec.scanandtranslate.billing.model.error.GoogleBillingError
import com.peldatec.scanandtranslate.billing.security.HmacEncoder
import com.peldatec.scanandtranslate.network.NetworkConnexionStatus
import com.peldatec.scanandtranslate.network.Resource
import com.peldatec.scanandtranslate.network.ResourceError
import com.peldatec.scanandtranslate.network.ResponseHandler
import com.peldatec.scanandtranslate.signin.SignInCache
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleBillingClient @Inject constructor(
    @ApplicationContext private val context: Context,
    private val cacheClient: BillingCacheClient,
    private val signInCache: SignInCache,
    private val responseHandler: ResponseHandler,
    private val hmacEncoder: HmacEncoder

) {
    /**
     * The client is assigned in init. The listener and subjects are declared above init because
     * Kotlin runs initializers in source order, so they already exist when init passes the
     * listener to the builder.
     */
    private var billingClient: BillingClient
    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
        handlePurchase(billingResult, purchases)
    }

    /**
     * A PublishSubject only delivers to current subscribers, so statuses emitted before anyone
     * subscribes are lost.
     */
    val purchaseStatusSubject = PublishSubject.create<Resource<Purchase>>()
    val isBillingClientActivePublishSubject = PublishSubject.create<Boolean>()

    /**
     * A non-OK result emits a single error. An OK result emits one success per purchase, and
     * nothing if the purchase list is null.
     */
    private fun handlePurchase(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != OK) {
            purchaseStatusSubject.onNext(
                responseHandler.handleException(GoogleBillingError(billingResult.responseCode, billingResult.debugMessage))
            )
        } else purchases?.forEach {
            purchaseStatusSubject.onNext(responseHandler.handleSuccess(it))
        }
    }

    /**
     * The two queries run independently and asynchronously. Each writes its details to the sku
     * cache only when the response is OK and the list is non-empty, so a failure leaves the
     * earlier cache untouched.
     */
    private fun requestAvailableProducts() {
        // Query for the list of the available inapp purchases
        val inAppProductsParams = SkuDetailsParams.newBuilder().apply {
            setSkusList(listOf("iprecognition"))
            setType(BillingClient.SkuType.INAPP)
        }.build()

        billingClient.querySkuDetailsAsync(inAppProductsParams) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == OK) {
                skuDetailsList?.let {
                    if (skuDetailsList.isNotEmpty()) {
                        cacheClient.storeAvailableProducts(skuDetailsList)
                    }
                }
            }
        }

        // Query for the list of the available subscriptions purchases
        val productsParams = SkuDetailsParams.newBuilder().apply {
            setSkusList(listOf("1.month", "1.year"))
            setType(BillingClient.SkuType.SUBS)
        }.build()

        billingClient.querySkuDetailsAsync(productsParams) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == OK) {
                skuDetailsList?.run {
                    if (skuDetailsList.isNotEmpty()) {
                        cacheClient.storeAvailableProducts(skuDetailsList)
                    }
                }
            }
        }
    }

    /**
     * Gives the sku of the first subscription purchase, or null if the list is null or empty.
     */
    fun getCurrentActiveSubscriptionId(): String? {
        val subsPurchaseResult = billingClient
            .queryPurchases(BillingClient.SkuType.SUBS)
        return subsPurchaseResult.purchasesList?.firstOrNull()?.sku
    }

    /**
     * Every failure before the store's purchase screen opens is reported on purchaseStatusSubject
     * rather than thrown.
     */
    fun purchase(productId: String, activity: Activity) {
        if (NetworkConnexionStatus.isNetworkConnected().not()) {
            purchaseStatusSubject.onNext(
                Resource.error(ResourceError.NoConnexionError())
            )
        } else {
            // Hash of the signed-in user id
            val userIdShaEncrypted = hmacEncoder.getSha256Hash(signInCache.userId)

            // When there is no usable hash, a 999 error with an empty message is emitted and no
            // product query is made.
            if (userIdShaEncrypted.isNullOrEmpty()) {
                purchaseStatusSubject
                    .onNext(responseHandler.handleException(GoogleBillingError(999, "")))
            } else {
                val paramsBuilder = SkuDetailsParams.newBuilder().apply {
                    setSkusList(listOf(productId))
                    // A product id other than these three leaves the sku type unset.
                    when (productId) {
                        "iprecognition" ->
                            setType(BillingClient.SkuType.INAPP)
                        "1.month",
                        "1.year" ->
                            setType(BillingClient.SkuType.SUBS)
                    }
                }

                billingClient.querySkuDetailsAsync(paramsBuilder.build()) { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == OK && skuDetailsList != null) {
                        // The hashed user id is passed as the obfuscated account id
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setObfuscatedAccountId(userIdShaEncrypted)
                            .setSkuDetails(skuDetailsList[0])
                            .build()

                        // The flow's outcome is not read here; it arrives later through
                        // purchaseUpdateListener and handlePurchase.
                        billingClient.launchBillingFlow(activity, billingFlowParams)
                    } else {
                        purchaseStatusSubject.onNext(
                            responseHandler.handleException(
                                GoogleBillingError(
                                    billingResult.responseCode,
                                    billingResult.debugMessage
                                )
                            )
                        )
                    }
                }
            }

        }

    }

    /**
     * Builds one list with in-app purchases first and subscriptions after; a null list from either
     * query adds nothing.
     */
    fun queryPurchases(): MutableList<Purchase> {
        val purchases = mutableListOf<Purchase>()
        billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList?.forEach {
            purchases.add(it)
        }
        billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList?.forEach {
            purchases.add(it)
        }
        return purchases
    }

    init {
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()

        // Only an OK setup starts the product queries and emits true; any other setup result emits
        // nothing on either subject.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == OK) {
                    requestAvailableProducts()
                    isBillingClientActivePublishSubject.onNext(true)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }
}
