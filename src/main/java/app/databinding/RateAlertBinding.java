/*
 * Binds a rating dialog card made of a prompt text, two buttons and a grid of rating items, driven
 * by a RateAlertViewModel. executeBindings registers three observable fields of the model: the
 * rate-button text resource, the button color resource and the item list. Their change handlers
 * set dirty bits that choose which views the next pass refreshes. Clicks pass through two
 * generated listeners whose source ids 1 and 2 lead back into _internalCallbackOnClick, which
 * forwards them to whatever view model is current at click time.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerViewItem;
import app.ui.binding.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldatec.scanandtranslate.BR;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.alertutils.rate.RateAlertViewModel;

import java.util.List;

public class RateAlertBinding extends AlertRateBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The icon, title and description are found by id in slots 5 to 7; slot 0 is the card root and
     * slots 1 to 4 are the other bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rate_alert_icon, 5);
        sViewsWithIds.put(R.id.rate_alert_title, 6);
        sViewsWithIds.put(R.id.rate_alert_description, 7);
    }

    // views
    @NonNull
    private final CardView cardView;
    // listeners
    @Nullable
    private final View.OnClickListener onRateClickListener;
    @Nullable
    private final View.OnClickListener onLaterClickListener;
    /**
     * 0x1 rate-button text, 0x2 button color, 0x4 item list, 0x8 new view model, 0x10 full rebind;
     * every bit starts set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RateAlertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RateAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (TextView) bindings[7], (AppCompatImageView) bindings[5],
                (TextView) bindings[1], (TextView) bindings[6], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3], (RecyclerView) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.ratingList.setTag(null);
        setRootTag(root);
        // listeners
        onRateClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        onLaterClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    //BINDING
    private boolean onChangeTitleResource(ObservableField<Integer> ObservableField, int fieldId) {
        // Only a BR._all notification marks dirty; per-property ids return false, and the other
        // two handlers behave the same way.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTintColor(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemsList(ObservableField<List<RecyclerViewItem>> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no includes, so only this binding's own bits decide.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 0x10, which is part of every mask in executeBindings (0x19,
            // 0x1a, 0x1c), so a full pass runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts are unchecked; slot numbers must match the updateRegistration calls in
        // executeBindings: 0 text, 1 color, 2 list.
        switch (localFieldId) {
            case 0: {
                return onChangeTitleResource((ObservableField<Integer>) object, fieldId);
            }
            case 1: {
                return onChangeTintColor((ObservableField<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeItemsList((ObservableField<List<RecyclerViewItem>>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((RateAlertViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RateAlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean argViewModel = false;
        switch (sourceId) {
            case 1: {
                // mViewModel is read when the click happens, so a click after the model was
                // replaced reaches the new one, and with no model it does nothing.
                RateAlertViewModel viewModel = mViewModel;
                argViewModel = (viewModel != null);
                if (argViewModel) {
                    viewModel.onSubmitClicked();
                }
                break;
            }
            case 2: {
                RateAlertViewModel viewModel = mViewModel;
                argViewModel = (viewModel != null);
                if (argViewModel) {
                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }

    //EXECUTE BINDINGS
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int titleResourceInt = 0;
        Context getRootContext = null;

        RateAlertViewModel viewModel = mViewModel;
        ObservableField<Integer> titleResource = null;
        ObservableField<Integer> tintColor = null;
        ObservableField<List<RecyclerViewItem>> itemsList = null;
        List<RecyclerViewItem> retrieved = null;
        Integer tintColorValue = null;
        int tintColorColor = 0;

        if ((0x1fL & dirtyFlags) != 0) {
            // 0x19 means the text field changed, a new model arrived, or a full rebind is running.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    titleResource = viewModel.getRateButtonText();
                }
                updateRegistration(0, titleResource);
                // safeUnbox yields 0 instead of throwing when the model, the field or its value is
                // null.
                titleResourceInt = ViewDataBinding.safeUnbox(titleResource != null ? titleResource.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    tintColor = viewModel.getButtonColor();
                }
                updateRegistration(1, tintColor);
                tintColorValue = tintColor != null ? tintColor.get() : null;
                getRootContext = getRoot().getContext();
                // The field holds a color resource id; ContextCompat.getColor turns it into a
                // color int using the root view's context.
                tintColorColor = ContextCompat.getColor(getRootContext, ViewDataBinding.safeUnbox(tintColorValue));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    itemsList = viewModel.getRatingItems();
                }
                updateRegistration(2, itemsList);
                retrieved = itemsList != null ? itemsList.get() : null;
            }
        }
        // Model-independent setup runs only on a full rebind: the prompt is formatted with
        // app_name as its argument and the listeners are attached, so a new view model alone does
        // not redo them.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(R.string.if_you_ike_our_app_please_take_a_moment_to_rate_us, this.titleView.getResources().getString(R.string.app_name)));
            // By this wiring, positiveButton gets the listener ending in onCloseClicked and
            // negativeButton the one ending in onSubmitClicked; negativeButton also takes the
            // model's text and color below.
            this.positiveButton.setOnClickListener(this.onLaterClickListener);
            this.negativeButton.setOnClickListener(this.onRateClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.negativeButton.setText(titleResourceInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.negativeButton.setTextColor(tintColorColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // retrieved is null when the model or its field is missing, and it is passed on
            // unchanged.
            ViewExtensionsKt.bindGridAdapter(this.ratingList, retrieved);
        }
    }
}
