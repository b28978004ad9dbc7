/*
 * Connects a framed card layout to a Presenter, so that a tap on the card calls onAction(true) and
 * a tap on titleText calls onAction(false). The constructor maps five views, passes three of them
 * to the AlertGdprBinding base and creates click callbacks with source ids 1 and 2. mDirtyFlags
 * tracks pending work: bit 0 marks a new presenter and bit 1 a full rebind. executeBindings clears
 * the flags and, on a full rebind, attaches the two callbacks. Presenter changes need no rebinding
 * because the click handler reads the presenter field at the moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;


import com.peldatec.scanandtranslate.R;

import gdpr.Presenter;

public class AdsFreeBannerBinding extends AlertGdprBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {
    /**
     * Maps the body and adsFreeButton view ids to bindings slots 3 and 4, which the constructor
     * hands to the base as messageText and actionText.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView1;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Holds -1 during construction until invalidateAll replaces it with 2; executeBindings only
     * ever tests bit 1.
     */
    private long mDirtyFlags;
    private final FrameLayout root;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.body, 3);
        sViewsWithIds.put(R.id.adsFreeButton, 4);
    }

    public AdsFreeBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root FrameLayout, 1 the CardView, 2 the title, and 3 and 4 the
        // id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AdsFreeBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[4], (AppCompatTextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.mCallback1 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        this.mCallback2 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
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
            // Assigning rather than OR-ing drops a pending bit 0, but executeBindings ignores that
            // bit, so nothing is lost.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for any other id tells the caller that this binding has no such
        // variable.
        if (3 == variableId) {
            setPresenter((Presenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean z = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                // The field is copied to a local once, so the null check and the onAction call see
                // the same presenter.
                Presenter presenter = this.presenter;
                if (presenter != null) {
                    z = true;
                }
                if (z) {
                    presenter.onAction(false);
                }
            }
        } else {
            Presenter presenter2 = this.presenter;
            if (presenter2 != null) {
                z = true;
            }
            if (z) {
                presenter2.onAction(true);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during
            // binding schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.titleText.setOnClickListener(this.mCallback2);
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
    }
}
