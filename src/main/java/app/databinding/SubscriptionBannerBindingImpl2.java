/*
 * Binds a subscription banner whose root is clickable and whose image is fixed to ic_coupon. The
 * constructor wraps the root frame and its image, clears their tags, creates one click callback
 * and invalidates everything, so the first executeBindings sets both the listener and the image.
 * Setting a view model marks bit 0x1 and asks for a rebind, but nothing on screen depends on it.
 * The click handler reads the model when the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;

public class SubscriptionBannerBindingImpl2 extends SubscriptionBannerBinding6 implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final FrameLayout mboundView0;

  private final AppCompatImageView mboundView1;

  private final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidation; -1 is replaced by 0x2 in the
   * constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SubscriptionBannerBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root frame at 0 and the image at 1; both lookup tables are null because
    // nothing is included and no view has an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SubscriptionBannerBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    this.mCallback1 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      setSubscriptionViewModel((SubscriptionBannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubscriptionViewModel(SubscriptionBannerViewModel SubscriptionViewModel) {
    this.mSubscriptionViewModel = SubscriptionViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reading the model at click time means the listener never has to change when the model does,
    // and a null model makes the tap do nothing.
    SubscriptionBannerViewModel subscriptionViewModel = this.mSubscriptionViewModel;
    boolean callbackArg_subscriptionViewModel_0 = subscriptionViewModel != null;
    if (callbackArg_subscriptionViewModel_0) {
      // the bonus-scans button (shown only with HAS_REWARDED_VIDEO_BUTTON) opens the scan packs
      subscriptionViewModel.onAllScansClick();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only a full invalidation writes to the views; after setSubscriptionViewModel alone (0x1)
    // this pass changes nothing visible.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView0.setOnClickListener(this.mCallback1);
        this.mboundView1.setImageResource(R.drawable.ic_coupon);
    }
  }
}
