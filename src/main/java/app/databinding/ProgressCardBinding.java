/*
 * Binds a purchase-option presenter to a card that shows a price, a "get more scans" line, an icon
 * and a loading spinner, and turns a tap on the card into a purchase request. The presenter's
 * loading flag is the only observable, registered in slot 0. Its callback sets bit 0x1,
 * setPresenter sets 0x2 and invalidateAll sets 0x4. executeBindings recomputes only what those
 * bits reach: the spinner and icon visibility follow the loading flag, while the icon image, price
 * and text follow the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.zalterix.ZalteRixItem;
import app.purchase.PurchaseOption;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.github.ybq.android.spinkit.SpinKitView;

public class ProgressCardBinding extends AutoFitTextBinding2 implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // The divider is found by its id and placed in slot 5 of the mapped array, which the
        // constructor passes on as the divider.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider, 5);
    }

    private final CardView cardView;
    private final AppCompatImageView iconView;
    private final SpinKitView progressView;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the card, 1 and 2 are the subtitle and title views, 3 is the icon, 4 is
        // the spinner and 5 is the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the single slot for the loading flag.
        super(bindingComponent, root, 1,
                (View) bindings[5],
                (CustomAutoFitTextView) bindings[2],
                (CustomAutoFitTextView) bindings[1]);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        this.iconView = (AppCompatImageView) bindings[3];
        this.iconView.setTag(null);

        this.progressView = (SpinKitView) bindings[4];
        this.progressView.setTag(null);

        titleView.setTag(null);
        subtitleView.setTag(null);

        setRootTag(root);

        this.clickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);

        invalidateAll();
    }

    private boolean onLoadingChanged(ObservableBoolean observable, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the flag as dirty.
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because both masks 0x7 and 0x6 include it, and it is the only
            // bit that attaches the card's click listener.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((ZalteRixItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(ZalteRixItem presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(int buttonId, View v) {
        boolean presenterVmJavaLangObjectNull = false;
        ZalteRixItem presenter = this.presenter;

        presenterVmJavaLangObjectNull = (presenter) != (null);
        if (presenterVmJavaLangObjectNull) {
            // A tap with no presenter set is ignored.
            presenter.publishPurchaseRequest();
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ZalteRixItem presenter = this.presenter;
        // Starts at 0, which equals View.VISIBLE, and becomes GONE only while loading. So loading
        // true gives spinner VISIBLE and icon GONE, and false gives spinner GONE and icon VISIBLE.
        int iconVisibility = 0;
        // 0x7 matches any input bit, because visibility depends on the loading flag, which can
        // change (0x1) without the presenter changing.
        long visibilityDirty = dirtyFlags & 0x7L;
        int iconRes;
        String getMoreText;
        int progressVisibility;
        String price;

        if (visibilityDirty != 0) {
            // The icon, price and text depend only on the presenter, so a loading-only change
            // (0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                PurchaseOption.AdditionalZalteRix product;
                if (presenter != null) {
                    iconRes = presenter.getIconRes();
                    product = presenter.getProduct();
                } else {
                    iconRes = 0;
                    product = null;
                }
                int additionalAttempts;
                if (product != null) {
                    additionalAttempts = product.getAdditionalAttempts();
                    price = product.getPrice();
                } else {
                    price = null;
                    additionalAttempts = 0;
                }
                // For example, a product with 10 additional attempts formats get_more_scans_text
                // with 10; no presenter or no product formats it with 0.
                getMoreText = subtitleView.getResources()
                        .getString(R.string.get_more_scans_text, Integer.valueOf(additionalAttempts));
            } else {
                iconRes = 0;
                price = null;
                getMoreText = null;
            }

            ObservableBoolean loading;
            if (presenter != null) {
                loading = presenter.getVisibility();
            } else {
                loading = null;
            }
            // Registration runs on every pass through this block, so a new presenter's flag
            // replaces the old listener and a null flag drops it.
            updateRegistration(0, loading);
            boolean isLoading;
            if (loading != null) {
                isLoading = loading.get();
            } else {
                isLoading = false;
            }
            if (visibilityDirty != 0) {
                if (isLoading) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
            }
            // While loading, the spinner replaces the icon
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            if (isLoading) {
                iconVisibility = View.GONE;
            }
        } else {
            progressVisibility = 0;
            iconRes = 0;
            getMoreText = null;
            price = null;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.iconView.setVisibility(iconVisibility);
            this.progressView.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setImageResource(iconRes);
            // The title shows the price and the subtitle the formatted text; the price is null
            // when the presenter or its product is null.
            TextViewBindingAdapter.setText(this.titleView, price);
            TextViewBindingAdapter.setText(this.subtitleView, getMoreText);
        }
    }
}
