/*
 * Backs the banner's purchase button with data-binding observables whose first content depends on
 * the banner state. Construction reads cached product data from the billing repository. START
 * takes whatever start-banner subscription the repository returns, OFFER uses the yearly product,
 * and any other state keeps the defaults. Afterwards, updateButtonUI lets an OFFER banner point
 * the button at another offer, and a click emits OnGetNowButtonClick with the current productId on
 * the shared subject.
 */
package com.peldatec.scanandtranslate.activities.banner.getnow

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel
import com.peldatec.scanandtranslate.billing.BillingRepository
import io.reactivex.subjects.PublishSubject

class GetNowButtonViewModel(
    val bannerState: SubscriptionBannerViewModel.BannerState?,
    val billingRepository: BillingRepository,
    val isLoading : ObservableBoolean,
    val publishSubject: PublishSubject<SubscriptionBannerViewModel.Event>
) {
    /**
     * This id is sent with each click; it starts as the yearly product and is replaced by the
     * START subscription's sku or by updateButtonUI's offerId.
     */
    private var productId = "1.year"
    val buttonTitle = ObservableField(R.string.get_now)
    val price = ObservableField("")
    val hasPrice = ObservableBoolean(true)
    val hasSavePercent = ObservableBoolean(false)

    /**
     * Lazy, so the repository is queried on first read; if no monthly product is cached, this is
     * an empty string.
     */
    val oneMonthPrice : String by lazy {
        billingRepository.getCachedProductData("1.month")?.price ?: ""
    }

    val savePercentage : Int by lazy {
        billingRepository.getOneYearSavePercentage()
    }

    val hasTrial = ObservableBoolean(false)

    fun onButtonClick() {
        publishSubject.onNext(SubscriptionBannerViewModel.Event.OnGetNowButtonClick(productId))
    }

    /**
     * Runs after the property initializers above it, so the observables already exist. A null or
     * other state leaves productId "1.year", an empty price and hasPrice true.
     */
    init {
        when(bannerState) {
            SubscriptionBannerViewModel.BannerState.START -> {
                billingRepository.getSubscriptionForStartBanner().let { productDetailsData ->
                    if(productDetailsData != null) {
                        productId = productDetailsData.sku
                        hasSavePercent.set(
                            productDetailsData.sku == "1.year"
                        )
                        hasPrice.set(true)
                        price.set(productDetailsData.price)
                        // An empty freeTrialPeriod means no trial is shown.
                        hasTrial.set(productDetailsData.freeTrialPeriod.isNotEmpty())
                    }
                }
            }

            SubscriptionBannerViewModel.BannerState.OFFER -> {
                hasSavePercent.set(true)
                productId = "1.year"
                buttonTitle.set(R.string.get_now)
                hasPrice.set(true)
                price.set(billingRepository.getCachedProductData("1.year")?.price ?: "")
            }

            else -> {}
        }
    }

    /**
     * Only an OFFER banner reacts; for any other state the call changes nothing.
     */
    fun updateButtonUI(price: String, hasSave: Boolean, hasTrial: Boolean, offerId: String) {
        when(bannerState) {
            SubscriptionBannerViewModel.BannerState.OFFER -> {
                hasSavePercent.set(hasSave)
                productId = offerId
                if(hasTrial) {
                    buttonTitle.set(R.string.get_now)
                    hasPrice.set(true)
                    this.price.set(price)
                } else {
                    buttonTitle.set(R.string.get_now)
                    hasPrice.set(true)
                    this.price.set(price)
                }
            }
            else -> {}
        }

    }
}
