/*
 * Describes one selectable offer row for a single product id, with prices read from the billing
 * repository's cached data. The init block maps the three known ids to their title, subtitle and
 * icon resources and preselects the yearly one; any other id keeps the lifetime defaults.
 * Selecting the row emits OnOfferSelected with the id on the shared subject.
 */
package com.peldatec.scanandtranslate.activities.banner.offers

import androidx.databinding.ObservableBoolean
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel
import com.peldatec.scanandtranslate.billing.BillingRepository
import io.reactivex.subjects.PublishSubject

class ItemOfferViewModel(
    val productId: String,
    val billingRepository: BillingRepository,
    val publishSubject: PublishSubject<SubscriptionBannerViewModel.Event>
){
    /**
     * False when the product is not cached or its trial period is empty; it is computed once, on
     * first read.
     */
    val hasFreeTrial by lazy {
        val period = billingRepository.getCachedProductData(productId)?.freeTrialPeriod
        !period.isNullOrEmpty()
    }

    val oneMonthPrice by lazy {
        billingRepository.getCachedProductData("1.month")?.price ?: ""
    }

    val price by lazy {
        billingRepository.getCachedProductData(productId)?.price ?: ""
    }

    /**
     * These defaults remain for any id that init does not match.
     */
    var title : Int = R.string.lifetime
    var subtitle : Int = R.string.subscribe
    var icon : Int = R.drawable.ic_star
    var savePercentage : Int = 0
    var isSelected = ObservableBoolean(false)

    fun onOfferSelected() {
        publishSubject.onNext(SubscriptionBannerViewModel.Event.OnOfferSelected(productId))
    }

    init {
        when(productId) {
            "1.month" -> {
                title = R.string._1_month
                subtitle = R.string.subscribe
                icon = R.drawable.ic_star
                savePercentage = 0
                isSelected.set(false)
            }
            "1.year" -> {
                title = R.string.twelve_months
                subtitle = R.string.subscribe
                icon = R.drawable.ic_star
                // Only the yearly offer shows a saving; the other ids keep 0.
                savePercentage = billingRepository.getOneYearSavePercentage()
                isSelected.set(true)
            }
            "iprecognition" -> {
                title = R.string.lifetime
                subtitle = R.string.in_app
                icon = R.drawable.ic_infinity
                savePercentage = 0
                isSelected.set(false)
            }
        }
    }

}
