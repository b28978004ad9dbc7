/*
 * Binds a list item's icon to an item model's image URL and its observable image id. Setting the
 * model or a change to the observed id sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then reads both values and passes them to ViewExtensionsKt.loadImage on the icon
 * view. The id observable is registered in slot 0, so each replaced model moves the change
 * listener to the new model's field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewExtensionsKt;

public class LanguageItemBindingImpl extends PanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Bit 0x1 means the image id changed, 0x2 the model was replaced, and 0x4 a full rebind is
     * due. -1 marks everything pending before the first pass.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final AppCompatImageView iconView;

    public LanguageItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the icon view.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        includedLayouts,
                        viewIds
                )
        );
    }

    private LanguageItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 reserves one observable slot, used for the image id.
        super(
                bindingComponent,
                root,
                1
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(
                null
        );
        iconView = (AppCompatImageView) bindings[1];
        iconView.setTag(
                null
        );
        setRootTag(
                root
        );
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 sets bit 0x1 and reports the change. Other ids return false.
     */
    private boolean onChangeLanguageObservable(ObservableField<Long> languageObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other localFieldId is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeLanguageObservable(
                        (ObservableField<Long>) object,
                        fieldId
                );
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setItemModel(
                    (items.ItemState) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

     /**
      * Bit 0x2 lies inside the 0x7 mask, so a new model, or null, reloads the icon. Property id 3
      * is then reported to observers of this binding.
      */
     public void setItemModel(@Nullable items.ItemState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(
                3
        );
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        items.ItemState ViewModel = this.mViewModel;
        Long ViewModelImageId = null;
        ObservableField<Long> ImageId = null;
        String ViewModelImageUrl = null;
        // 0x7 covers every bit, so any pending change re-reads both the URL and the id.
        if ((0x7L & dirtyFlags) != 0L) {

            if (ViewModel != null) {
                ViewModelImageUrl = ViewModel.getImageUrl();
                ImageId = ViewModel.getImageId();
            }
            // This registers slot 0 on the current model's id field. With no model it passes null.
            updateRegistration(
                    0,
                    ImageId
            );
            if (ImageId != null) {
                ViewModelImageId = ImageId.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {

            // With no model, both the URL and the id reach loadImage as null.
            ViewExtensionsKt.loadImage(
                    iconView,
                    ViewModelImageUrl,
                    ViewModelImageId
            );
        }
    }
}
