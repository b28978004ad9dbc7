/*
 * Builds the display state for one purchasable offer in a subscription banner from a product id
 * and that product's details in the billing repository. The constructor fetches the details once
 * and stores their price text. It then matches the id to pick title, button and icon resources, a
 * trialDays value and the initial selection. A separate lazy value looks up the monthly product's
 * price on first use. Selecting the offer publishes an event carrying the stored details to the
 * shared subject.
 */
package app.ui.banner2;

import androidx.databinding.ObservableBoolean;

import app.purchase.PurchaseOption;
import app.purchase.PurchaseOptionKt;

import billing.BillingRepository;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.subjects.Subject;

public final class SubscriptionBannerItem {

    @NotNull
    private final BillingRepository billingRepository;

    @NotNull
    private final String productId;

    @NotNull
    private final Subject<SubscriptionBannerViewModel.BannerEvent> publishSubject;

    /**
     * Set once from hasFreeTrialOf on the product details; it is false when the repository
     * returned no details.
     */
    private final boolean purchased;
    private int iconRes;
    /**
     * Computed on the first getPrice call and cached after that; Kotlin's default lazy
     * synchronizes that first computation.
     */
    private final Lazy<String> priceLazy;
    private final String priceText;
    private final PurchaseOption productDetails;
    /**
     * Stays 0 except for "1.year", where it takes oneYearSavePercentageOf the product details.
     */
    private int trialDays;
    private int buttonRes;
    private int titleRes;

    /**
     * Observable, so a bound view updates when the selection flag changes; only "1.year" starts as
     * true.
     */
    @NotNull
    private ObservableBoolean selectedState;

    public SubscriptionBannerItem(@NotNull String productId, @NotNull BillingRepository billingRepository, @NotNull Subject<SubscriptionBannerViewModel.BannerEvent> publishSubject) {
        super();
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
        this.productId = productId;
        this.billingRepository = billingRepository;
        this.publishSubject = publishSubject;
        // May be null when the repository has no details for this id; every later use of
        // productDetails checks for that.
        this.productDetails = this.billingRepository.getProductDetails(this.productId);
        // These defaults stay for any id not matched below: lifetime title, subscribe button, star
        // icon, trialDays 0 and not selected.
        this.titleRes = R.string.lifetime;
        this.buttonRes = R.string.subscribe;
        this.iconRes = R.drawable.ic_star;
        this.selectedState = new ObservableBoolean(false);
        boolean value = false;
        if (this.productDetails != null) {
            value = PurchaseOptionKt.hasFreeTrialOf(this.productDetails);
        }
        this.purchased = value;
        this.priceLazy = LazyKt.lazy(new PriceInitializer(this));
        String text;
        if (this.productDetails != null) {
            String price = this.productDetails.getPrice();
            if (price != null) {
                text = price;
                this.priceText = text;
                // Labels, icon and selection depend on the product
                switch (productId.hashCode()) {
                    case 1270187056: {
                        if (productId.equals("iprecognition")) {
                            this.titleRes = R.string.lifetime;
                            this.buttonRes = R.string.in_app;
                            this.iconRes = R.drawable.ic_infinity;
                            this.trialDays = 0;
                            this.selectedState.set((Boolean) false);
                        }
                        break;
                    }
                    case 1449015258: {
                        if (productId.equals("1.year")) {
                            this.titleRes = R.string.twelve_months;
                            this.buttonRes = R.string.subscribe;
                            this.iconRes = R.drawable.ic_star;
                            this.trialDays = (this.productDetails != null) ? PurchaseOptionKt.oneYearSavePercentageOf(this.productDetails) : 0;
                            this.selectedState.set((Boolean) true);
                        }
                        break;
                    }
                    case 1959028355: {
                        if (productId.equals("1.month")) {
                            this.titleRes = R.string._1_month;
                            this.buttonRes = R.string.subscribe;
                            this.iconRes = R.drawable.ic_star;
                            this.trialDays = 0;
                            this.selectedState.set((Boolean) false);
                        }
                        break;
                    }
                }
                // The return is needed because priceText is final, and the fallback below would
                // assign it a second time.
                return;
            }
        }
        // Reached when the details are missing or carry a null price. priceText becomes empty, but
        // the labels are still chosen from the id by the same switch. For "1.year", trialDays is 0
        // only when the details are null.
        text = "";
        this.priceText = text;
        switch (productId.hashCode()) {
            case 1270187056: {
                if (productId.equals("iprecognition")) {
                    this.titleRes = R.string.lifetime;
                    this.buttonRes = R.string.in_app;
                    this.iconRes = R.drawable.ic_infinity;
                    this.trialDays = 0;
                    this.selectedState.set((Boolean) false);
                }
                break;
            }
            case 1449015258: {
                if (productId.equals("1.year")) {
                    this.titleRes = R.string.twelve_months;
                    this.buttonRes = R.string.subscribe;
                    this.iconRes = R.drawable.ic_star;
                    this.trialDays = (this.productDetails != null) ? PurchaseOptionKt.oneYearSavePercentageOf(this.productDetails) : 0;
                    this.selectedState.set((Boolean) true);
                }
                break;
            }
            case 1959028355: {
                if (productId.equals("1.month")) {
                    this.titleRes = R.string._1_month;
                    this.buttonRes = R.string.subscribe;
                    this.iconRes = R.drawable.ic_star;
                    this.trialDays = 0;
                    this.selectedState.set((Boolean) false);
                }
                break;
            }
        }
    }

    @NotNull
    public final BillingRepository getBillingRepository() {
        return this.billingRepository;
    }

    public final boolean isPurchased() {
        return purchased;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final String getPrice() {
        // The first call runs PriceInitializer and later calls return the cached string. The value
        // is the monthly product's price, not this item's.
        return (String) priceLazy.getValue();
    }

    public final String getPriceText() {
        // This item's own price, or "" when the details or their price were missing at
        // construction.
        return priceText;
    }

    @Nullable
    public final PurchaseOption getProductDetails() {
        return productDetails;
    }

    @NotNull
    public final String getProductId() {
        return productId;
    }

    @NotNull
    public final Subject<SubscriptionBannerViewModel.BannerEvent> getPublishSubject() {
        return publishSubject;
    }

    public final int getTrialDays() {
        return trialDays;
    }

    public final int getButtonRes() {
        return buttonRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    @NotNull
    public final ObservableBoolean getSelectedState() {
        return selectedState;
    }

    /**
     * Emits OnOfferSelected with the stored details. When the details are null nothing is emitted,
     * so subscribers never receive a null offer.
     */
    public final void publishProductDetails() {
        PurchaseOption details = productDetails;
        if (details != null) {
            getPublishSubject().onNext(new SubscriptionBannerViewModel.BannerEvent.OnOfferSelected(details));
        }
    }

    // Lazily resolves the monthly product's price, or "" when unavailable.
    private static final class PriceInitializer extends Lambda<String> implements Function0<String> {
        /**
         * A back-reference used only to reach the billing repository when the lazy value is first
         * read.
         */
        private final SubscriptionBannerItem item;

        PriceInitializer(SubscriptionBannerItem item) {
            super(0);
            this.item = item;
        }

        @Override
        public final String invoke() {
            // Queries the fixed "1.month" id whatever product this item shows; null details and a
            // null price both yield "".
            PurchaseOption monthlyDetails = item.getBillingRepository().getProductDetails("1.month");
            String price = "";
            if (monthlyDetails != null) {
                String monthlyPrice = monthlyDetails.getPrice();
                if (monthlyPrice != null) {
                    price = monthlyPrice;
                }
            }
            return price;
        }
    }
}
