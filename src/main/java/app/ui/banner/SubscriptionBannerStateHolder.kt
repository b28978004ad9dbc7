/*
 * Holds the data-binding state of a subscription banner: the product chosen by banner state, with
 * its price, yearly flag and trial eligibility. updateSubscription swaps in a new product and
 * refreshes those fields, and publishSubscription emits a get-now click event for the current
 * product on the shared subject.
 */
package app.ui.banner

import io.reactivex.rxjava3.subjects.PublishSubject

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel

import billing.BillingRepository

import app.purchase.PurchaseOption
import app.purchase.PurchaseOptionKt

class SubscriptionBannerStateHolder(
    private val bannerState: SubscriptionBannerViewModel.BannerState,
    val billingRepository: BillingRepository,
    val isLoading: ObservableBoolean,
    val publishSubject: PublishSubject<SubscriptionBannerViewModel.BannerEvent>,
) {

    /**
     * START takes the repository's subscription product, and both offer states look up the
     * "1.year" product. The result may be null, which leaves the fields below at their defaults.
     */
    var currentSubscription: PurchaseOption? = when (bannerState) {
        SubscriptionBannerViewModel.BannerState.START -> billingRepository.getSubscriptionProduct()
        SubscriptionBannerViewModel.BannerState.OFFER, SubscriptionBannerViewModel.BannerState.OFFER_OLD_DESIGN -> billingRepository.getProductDetails("1.year")
    }

    val isYearly: ObservableBoolean =
        ObservableBoolean(currentSubscription?.productId == "1.year")
    val priceText: ObservableField<String> = ObservableField(
        currentSubscription?.price ?: ""
    )
    val monthlyPrice: String by lazy {
        billingRepository.getProductDetails("1.month")?.price ?: ""
    }

    /**
     * Computed on first access from whatever currentSubscription holds then, and later updates
     * leave it unchanged. It is 0 when there is no subscription.
     */
    val trialDays: Int by lazy {
        currentSubscription?.let { PurchaseOptionKt.oneYearSavePercentageOf(it) } ?: 0
    }

    val isTrialEligible: ObservableBoolean = ObservableBoolean(
        currentSubscription?.let { PurchaseOptionKt.hasFreeTrialOf(it) } ?: false
    )

    fun updateSubscription(newSubscription: PurchaseOption?) {
        // A null argument is ignored, so the previous subscription and field values stay as they
        // were.
        newSubscription?.let {
            currentSubscription = newSubscription
            isTrialEligible.set(PurchaseOptionKt.hasFreeTrialOf(newSubscription))
            isYearly.set(PurchaseOptionKt.oneYearSavePercentageOf(newSubscription) > 0)
            priceText.set(newSubscription.price)
        }
    }

    fun publishSubscription() {
        currentSubscription?.let {
            publishSubject.onNext(SubscriptionBannerViewModel.BannerEvent.OnGetNowButtonClick(it))
        }
    }
}
