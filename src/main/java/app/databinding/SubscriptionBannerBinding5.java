/*
 * Binds the subscription banner screen to SubscriptionBannerViewModel. Four click listeners
 * forward taps on the close button, footer, trial text and disclaimer to view model actions. The
 * view model's state holder is handed to the included get-now button binding. Dirty bits are set
 * under the object lock, and requestRebind schedules executeBindings, which clears them and
 * applies only the affected updates. The included binding is kept in step with this one, because
 * invalidating, checking for pending work and executing all pass through to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ui.banner.SubscriptionBannerStateHolder;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;

/**
 * Binds the subscription banner to SubscriptionBannerViewModel and owns the included
 * PaywallBinding includedLayout. Bits: 0x1 included binding changed, 0x2 view model replaced, 0x4
 * full bind.
 */
public class SubscriptionBannerBinding5 extends SubscriptionBannerBinding4 implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final ConstraintLayout mRootContainer;
    private final View.OnClickListener mHeaderClickListener;
    private final View.OnClickListener mBonusClickListener;
    private final View.OnClickListener mHintsClickListener;
    private final View.OnClickListener mStartClickListener;
    private long mDirtyFlags = -1L;

    static {

        // The get-now button layout is included into the container at index 3
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include's binding is placed in slot 7 of the mapped array, which the constructor
        // casts to PaywallBinding and passes to the superclass.
        sIncludes.setIncludes(3, new String[] { "item_get_now_button" }, new int[] { 7 },
                new int[] { R.layout.item_get_now_button });
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by tag take slots 8 to 15, and executeBindings updates
        // none of them.
        sViewsWithIds.put(R.id.header_layout, 8);
        sViewsWithIds.put(R.id.start_banner_scroll, 9);
        sViewsWithIds.put(R.id.premium_user_container, 10);
        sViewsWithIds.put(R.id.bonus_container, 11);
        sViewsWithIds.put(R.id.ocr_bonus, 12);
        sViewsWithIds.put(R.id.ad_bonus, 13);
        sViewsWithIds.put(R.id.offline_recognition_bonus, 14);
        sViewsWithIds.put(R.id.hints, 15);

    }

    public SubscriptionBannerBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Sixteen slots cover the root, the tagged views, the included binding at 7 and the
        // id-only views at 8 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));

    }

    private SubscriptionBannerBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 1 reserves one observed local field, which onFieldChange treats as the included
        // PaywallBinding.
        super(bindingComponent, root, 1, (TextView) bindings[13], (FrameLayout) bindings[11], (AppCompatImageView) bindings[2], (PaywallBinding) bindings[7], (FrameLayout) bindings[8], (TextView) bindings[15], (ImageView) bindings[4], (TextView) bindings[12], (TextView) bindings[14], (CustomAutoFitTextView) bindings[10], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (NestedScrollView) bindings[9]);

        this.footerText.setTag(null);

        // Links the included binding to this one as its parent, so its rebinds are driven through
        // this binding's executeBindings.
        setContainedBinding(this.includedLayout);

        this.iconImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRootContainer = (ConstraintLayout) bindings[3];
        this.mRootContainer.setTag(null);
        this.closeButton.setTag(null);
        this.disclaimerText.setTag(null);
        this.trialText.setTag(null);
        setRootTag(root);
        // The id given to each listener picks the case in _internalCallbackOnClick: 1 for
        // closeBanner, 2 for skipBanner, 3 for onAllScansClick and 4 for restorePurchaseClick.
        mHeaderClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        mStartClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        mBonusClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        mHintsClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 4);
        // Sets the full-bind bit and also invalidates the included binding before the first pass.
        invalidateAll();

    }

    private boolean onChangeGetNowButton(PaywallBinding object, int fieldId) {

        // A whole-value change of the included binding sets bit 0x1. That bit alone does not
        // re-read the state holder; it only makes a pass run so that executeBindingsOn flushes the
        // child.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        
        // Pending work in the included binding also counts, because executeBindings applies it
        // through executeBindingsOn.
        if (this.includedLayout.hasPendingBindings()) return true;

        return false;

    }

    @Override
    public void invalidateAll() {
        
        synchronized (this) {
            
            this.mDirtyFlags = 0x4L;
            
        }
        
        // Without this the included views would keep their old values after a full rebind of this
        // binding.
        this.includedLayout.invalidateAll();
        requestRebind();
        
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0: {

                return onChangeGetNowButton((PaywallBinding) object, fieldId);

            }

        }

        return false;

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        if (3 == variableId) {

            setViewModel((SubscriptionBannerViewModel) variable);
            
        }
        
        else {
            
            variableSet = false;
            
        }
        
        return variableSet;

    }

    @Override
    public void setViewModel(SubscriptionBannerViewModel mViewModel) {

        this.mViewModel = mViewModel;

        synchronized (this) {

            this.mDirtyFlags |= 0x2L;

        }

        // Notifies listeners of variable 3, then schedules the rebind that reads the new state
        // holder.
        notifyPropertyChanged(3);
        super.requestRebind();

    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {

        switch (id) {

            case 1: {

                SubscriptionBannerViewModel vModel = this.mViewModel;
                int hasViewModel = 0;
                // Each case drops the tap when no view model is set.
                if (vModel != null) hasViewModel = 1;
                if (hasViewModel != 0) vModel.closeBanner();
                break;

            }
            case 2: {

                SubscriptionBannerViewModel vModel = this.mViewModel;
                int hasViewModel = 0;
                if (vModel != null) hasViewModel = 1;
                if (hasViewModel != 0) vModel.skipBanner();
                break;

            }
            case 3: {

                SubscriptionBannerViewModel vModel = this.mViewModel;
                int hasViewModel = 0;
                if (vModel != null) hasViewModel = 1;
                if (hasViewModel != 0) vModel.onAllScansClick();
                break;

            }
            case 4: {

                SubscriptionBannerViewModel vModel = this.mViewModel;
                int hasViewModel = 0;
                if (vModel != null) hasViewModel = 1;
                if (hasViewModel != 0) vModel.restorePurchaseClick();
                break;

            }

        }

    }

    @Override
    protected void executeBindings() {

        long dataBuffer;
        synchronized (this) {
            dataBuffer = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SubscriptionBannerViewModel vm = this.mViewModel;

        SubscriptionBannerStateHolder stateHolder = null;
        // The state holder is read only when the view model is replaced or on a full bind. A pass
        // with only 0x1 leaves it unread, and the included binding keeps the holder it already
        // has.
        if ((dataBuffer & 0x6L) != 0) {
            if (vm != null) stateHolder = vm.getStateHolder();
        }

        // Listeners and the illustration are set once, on the full bind.
        if ((dataBuffer & 0x4L) != 0) {
            this.footerText.setOnClickListener(mStartClickListener);
            this.iconImage.setImageResource(R.drawable.ic_illustration_start);
            this.closeButton.setOnClickListener(mHeaderClickListener);
            this.disclaimerText.setOnClickListener(mHintsClickListener);
            this.trialText.setOnClickListener(mBonusClickListener);
        }

        if ((dataBuffer & 0x6L) != 0) this.includedLayout.setViewModel(stateHolder);
        // Runs on every pass, even when only 0x1 is set, so the changes pending in the included
        // binding are applied here.
        ViewDataBinding.executeBindingsOn(this.includedLayout);

    }

}
