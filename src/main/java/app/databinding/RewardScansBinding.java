/*
 * Connects a reward card to a RewardedVideoItem: tapping the card calls onWatchClick. Two
 * ObservableBooleans from the item decide whether the video icon or the spinner shows and how
 * faded the content row is. The constructor maps eight views, passes offer_type_text from slot 7
 * to the AutoFitTextBinding base, and creates one click callback with source id 1. setViewModel,
 * onReward, onSubscription and invalidateAll each set a dirty bit. executeBindings then
 * re-registers the booleans from getButtonEnabled and getVisibility in local slots 0 and 1 and
 * updates only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.zalterix.RewardedVideoItem;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.github.ybq.android.spinkit.SpinKitView;

public class RewardScansBinding extends AutoFitTextBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView1;
    private final View.OnClickListener mCallback1;
    private final LinearLayout mboundView2;
    private final CustomAutoFitTextView mboundView3;
    private final AppCompatImageView mboundView4;
    private final SpinKitView mboundView5;
    private final CustomAutoFitTextView mboundView6;
    private long mDirtyFlags;
    private final LinearLayout root;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slot 7 is reached through its view id and becomes the base's offer-type text view.
        viewsWithIds.put(R.id.offer_type_text, 7);
    }

    public RewardScansBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root LinearLayout, 1 the card, 2 the content row, 3 and 6 the auto-fit
        // texts, 4 the icon, 5 the spinner and 7 the offer-type text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RewardScansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, slot 0 for the getButtonEnabled boolean and slot 1 for the
        // getVisibility boolean.
        super(bindingComponent, root, 2, (CustomAutoFitTextView) bindings[7]);
        this.mDirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomAutoFitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (SpinKitView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomAutoFitTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        this.mCallback1 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone drives the one-time setup of the click listener, text and image, and its
            // presence in both masks below also recomputes every derived value.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onReward((ObservableBoolean) object, fieldId);
            case 1:
                return onSubscription((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((RewardedVideoItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(RewardedVideoItem viewModel) {
        this.item = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item is read once, so the null check and the onWatchClick call see the same object.
        RewardedVideoItem viewModel = this.item;
        boolean viewModelJavaLangObjectNull = false;
        if (viewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        if (viewModelJavaLangObjectNull) {
            viewModel.onWatchClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RewardedVideoItem viewModel = this.item;
        float contentAlpha = 0.0f;
        int offerTypeVisibility;
        int iconVisibility;
        int progressVisibility;
        // bit 0: loading flag changed, bit 1: enabled flag changed, bit 2: view model set, bit 3: full rebind
        if ((dirtyFlags & 0xf) != 0) {
            // Starts at INVISIBLE, and the enabled branch below keeps that value only when the
            // flag is true.
            offerTypeVisibility = 4;
            // Mask 0xd is bits 0, 2 and 3: the slot 0 boolean changed, a new item, or a full
            // rebind.
            long loadingDirty = dirtyFlags & 0xd;
            if (loadingDirty != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    // The boolean from getButtonEnabled is the one this method treats as loading.
                    viewModelLoading = viewModel.getButtonEnabled();
                } else {
                    viewModelLoading = null;
                }
                // This replaces the previous slot 0 registration, or clears it when the boolean is
                // null.
                updateRegistration(0, viewModelLoading);
                boolean loading;
                if (viewModelLoading != null) {
                    loading = viewModelLoading.get();
                } else {
                    loading = false;
                }
                if (loadingDirty != 0) {
                    if (loading) {
                        dirtyFlags = dirtyFlags | 0x80 | 512;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40 | 256;
                    }
                }
                // When loading, the icon becomes GONE (8) and the spinner VISIBLE (0); otherwise
                // the icon is VISIBLE and the spinner INVISIBLE (4).
                iconVisibility = loading ? 8 : 0;
                progressVisibility = loading ? 0 : 4;
            } else {
                // These defaults are never applied, because the block that sets both visibilities
                // checks the same 0xd mask.
                progressVisibility = 0;
                iconVisibility = 0;
            }
            // Mask 0xe is bits 1, 2 and 3: the slot 1 boolean changed, a new item, or a full
            // rebind.
            long enabledDirty = dirtyFlags & 0xe;
            if (enabledDirty != 0) {
                ObservableBoolean viewModelEnabled = viewModel != null ? viewModel.getVisibility() : null;
                updateRegistration(1, viewModelEnabled);
                boolean enabled;
                if (viewModelEnabled != null) {
                    enabled = viewModelEnabled.get();
                } else {
                    enabled = false;
                }
                if (enabledDirty != 0) {
                    if (enabled) {
                        dirtyFlags = dirtyFlags | 0x20 | 2048;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10 | 1024;
                    }
                }
                if (!enabled) {
                    offerTypeVisibility = 0;
                }
                // For example, with the flag false the row fades to alpha 0.3 and the offer text
                // becomes VISIBLE; with it true the alpha is 1.0 and the text stays INVISIBLE.
                contentAlpha = enabled ? 1.0f : 0.3f;
            } else {
                // This value goes unused because the block that applies it checks the same 0xe
                // mask.
                offerTypeVisibility = 0;
            }
        } else {
            // With no bit in 0xf set, every later block is skipped, so these values are never
            // read.
            progressVisibility = 0;
            iconVisibility = 0;
            offerTypeVisibility = 0;
        }
        if ((dirtyFlags & 8) != 0) {
            // Source id 1 of mCallback1 routes taps on the card to _internalCallbackOnClick.
            this.mboundView1.setOnClickListener(this.mCallback1);
            CustomAutoFitTextView view = this.mboundView3;
            TextViewBindingAdapter.setText(view, view.getResources().getString(R.string.get_more_scans_text, ""));
            this.mboundView4.setImageResource(R.drawable.ic_video_reward);
        }
        if ((dirtyFlags & 0xe) != 0) {
            // View.setAlpha exists only from API 11, so older builds skip the fade.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView2.setAlpha(contentAlpha);
            }
            this.mboundView6.setVisibility(offerTypeVisibility);
        }
        // A change to the slot 1 boolean alone leaves the icon and spinner untouched, because bit
        // 1 is outside this mask.
        if ((dirtyFlags & 0xd) != 0) {
            this.mboundView4.setVisibility(iconVisibility);
            this.mboundView5.setVisibility(progressVisibility);
        }
    }

    private boolean onReward(ObservableBoolean localFieldObject, int fieldId) {
        switch (fieldId) {
            case 0:
                // ObservableBoolean reports a value change with field id 0; other ids are ignored
                // and return false.
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onSubscription(ObservableBoolean localFieldObject, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }
}
