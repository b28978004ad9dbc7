/*
 * Row model for one AdditionalZalteRix purchase option in the attempts bottom sheet. Construction
 * picks a coupon icon from the option's subtype once, and the observable visibility flag starts
 * false. publishPurchaseRequest sends an OnZalteRixClick event that carries the option and a
 * callback. Whoever handles that event can call the callback with a boolean to show or hide this
 * row, and that call reaches the private setter through applyVisibility.
 */
package app.zalterix;

import androidx.databinding.ObservableBoolean;

import kotlin.Unit;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.purchase.PurchaseOption;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ZalteRixItem {
    /**
     * The option is fixed for the item's life; the icon is derived from it only once, in the
     * constructor.
     */
    private final PurchaseOption.AdditionalZalteRix product;
    private final PublishSubject<AttemptsBottomSheetViewModel.InnerEvent> publishSubject;
    private final ObservableBoolean visibility;
    private final int iconRes;

    public ZalteRixItem(
            PurchaseOption.AdditionalZalteRix product,
            PublishSubject<AttemptsBottomSheetViewModel.InnerEvent> publishSubject) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
        this.product = product;
        this.publishSubject = publishSubject;
        // Starts hidden, so the row shows only after some event handler calls the callback with
        // true.
        this.visibility = new ObservableBoolean(false);
        // AdditionalZalteRixOne maps to ic_coupon1 and AdditionalZalteRixFour to
        // ic_coupon3. Any other package falls back to ic_coupon2.
        this.iconRes = product instanceof PurchaseOption.AdditionalZalteRix.AdditionalZalteRixOne
                ? R.drawable.ic_coupon1
                : product instanceof PurchaseOption.AdditionalZalteRix.AdditionalZalteRixFour
                        ? R.drawable.ic_coupon3
                        : R.drawable.ic_coupon2;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final PurchaseOption.AdditionalZalteRix getProduct() {
        return product;
    }

    public final ObservableBoolean getVisibility() {
        return visibility;
    }

    public final void publishPurchaseRequest() {
        publishSubject.onNext(
                new AttemptsBottomSheetViewModel.InnerEvent.OnZalteRixClick(product, visible -> {
                    applyVisibility(this, visible);
                    return Unit.INSTANCE;
                }));
    }

    private void setVisible(boolean isVisible) {
        visibility.set(isVisible);
    }

    /**
     * Public static bridge that lets the lambda, or any other caller, reach the private
     * setVisible; a null item throws NullPointerException at the call.
     */
    public static final void applyVisibility(ZalteRixItem item, boolean isVisible) {
        item.setVisible(isVisible);
    }
}
