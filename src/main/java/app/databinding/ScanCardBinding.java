/*
 * Binds an OcrHistoryItemViewModel to a scan card: the item's image count, mask image and name,
 * plus the visibility of the card, title and end icon, which depends on edit mode, selection and
 * favorite state. Three observables of the model (edit mode in slot 0, the item in slot 1,
 * selection in slot 2) and each setViewModel call set their own bit in mDirtyFlags and request a
 * rebind. executeBindings clears the bits, reads only the inputs those bits cover, derives extra
 * local bits for the cases it has to compute, and updates only the affected views. Clicks and long
 * clicks on the container go to the model's onClick and onLongClick.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.history.OcrHistoryItem;
import app.ui.binding.ViewExtensionsKt;

public class ScanCardBinding extends CardItemBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 6 is found by its view id rather than by a binding tag, and it is passed to the
        // base as the card.
        sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.constraintLayout3, 6);
    }
    // Bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;
    private final com.peldatec.scanandtranslate.customview.ScansContainerView scansContainer;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public ScanCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScanCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, for edit mode, the item and selection; slot 0 of the mapped
        // views is the ScansContainerView root.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.scansContainer = (com.peldatec.scanandtranslate.customview.ScansContainerView) bindings[0];
        this.scansContainer.setTag(null);
        this.card.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Source id 2 leads to model.onClick and id 1 to model.onLongClick, as the switch
        // in onClick shows.
        firstClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        secondClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 stands for a full rebind, since every mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableBoolean ViewModelState, int fieldId) {
        if (fieldId == com.peldatec.scanandtranslate.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardState(ObservableBoolean CardState, int fieldId) {
        if (fieldId == com.peldatec.scanandtranslate.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoryList(ObservableField<OcrHistoryItem> HistoryList, int fieldId) {
        if (fieldId == com.peldatec.scanandtranslate.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the observable item (bit 0x2) and slot 2 is the selection flag (bit 0x4), so
        // the bit values do not follow the slot order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHistoryList((ObservableField<OcrHistoryItem>) object, fieldId);
            case 2 :
                return onChangeCardState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((app.history.ocr.OcrHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(app.history.ocr.OcrHistoryItemViewModel ViewModel) {
        // model is inherited from the base class; bit 0x8 is in every mask, so a new model
        // refreshes all views and observer registrations.
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock the observers use, so changes made
            // during this pass set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.history.ocr.OcrHistoryItemViewModel model = this.model;
        ObservableField<OcrHistoryItem> viewModelObservableItem = null;
        OcrHistoryItem viewModelItem;
        long itemDate;
        int imagesCount;
        boolean viewModelIsSelected;
        int endIconVisibility;
        String itemName;
        String itemMaskPath;
        String imagesCountText;
        boolean viewModelIsEditMode;
        float titleAlpha;
        // The defaults in the matching else branch only satisfy definite assignment: with no bit
        // in 0x1f set, none of the view updates below run.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Edit mode (mask 0x19) sets the title alpha, 0.5 in edit mode and 1.0 otherwise.
            // Outside edit mode it also sets local bit 0x800, so the favorite check runs below.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean viewModelEditMode;
                if (model != null) {
                    viewModelEditMode = model.getEditMode();
                } else {
                    viewModelEditMode = null;
                }
                updateRegistration(0, viewModelEditMode);
                if (viewModelEditMode != null) {
                    viewModelIsEditMode = viewModelEditMode.get();
                } else {
                    viewModelIsEditMode = false;
                }
                if (viewModelIsEditMode) {
                    dirtyFlags |= 0x40L | 0x1000L;
                } else {
                    dirtyFlags |= 0x20L | 0x800L;
                }
                titleAlpha = viewModelIsEditMode ? 0.5f : 1.0f;
            } else {
                viewModelIsEditMode = false;
                // This default is never applied, since the alpha update uses the same 0x19 mask.
                titleAlpha = 0.0f;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    viewModelObservableItem = model.getObservableItem();
                } else {
                    viewModelObservableItem = null;
                }
                updateRegistration(1, viewModelObservableItem);
                if (viewModelObservableItem != null) {
                    viewModelItem = viewModelObservableItem.get();
                } else {
                    viewModelItem = null;
                }
                // A missing item gives date 0, a null name and mask path, and a count of 0, which
                // still shows as the text "0".
                if (viewModelItem != null) {
                    itemDate = viewModelItem.getDate();
                    imagesCount = viewModelItem.getFolderRecognizedImagesCount();
                    itemName = viewModelItem.getName();
                    itemMaskPath = viewModelItem.getMaskPath();
                } else {
                    itemDate = 0L;
                    itemName = null;
                    itemMaskPath = null;
                    imagesCount = 0;
                }
                imagesCountText = Integer.toString(imagesCount);
            } else {
                itemDate = 0L;
                viewModelObservableItem = null;
                viewModelItem = null;
                itemName = null;
                itemMaskPath = null;
                imagesCountText = null;
                imagesCount = 0;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                // The selection mask 0x1e also includes the item bit, because the title visibility
                // below depends on both selection and image count; an unselected card sets local
                // bit 0x200 for that check.
                ObservableBoolean viewModelSelectedObservable = model != null ? model.getSelectedObservable() : null;
                updateRegistration(2, viewModelSelectedObservable);
                if (viewModelSelectedObservable != null) {
                    viewModelIsSelected = viewModelSelectedObservable.get();
                } else {
                    viewModelIsSelected = false;
                }
                if (viewModelIsSelected) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= viewModelIsSelected ? 0x4000L : 0x2000L;
                }
                // The end icon depends on selection alone (mask 0x1c): it is VISIBLE when selected
                // and GONE otherwise.
                if ((dirtyFlags & 0x1cL) != 0) {
                    endIconVisibility = viewModelIsSelected ? View.VISIBLE : View.GONE;
                } else {
                    endIconVisibility = 0;
                }
            } else {
                viewModelIsSelected = false;
                endIconVisibility = 0;
            }
        } else {
            itemDate = 0L;
            viewModelItem = null;
            imagesCountText = null;
            itemName = null;
            itemMaskPath = null;
            titleAlpha = 0.0f;
            viewModelIsEditMode = false;
            viewModelIsSelected = false;
            endIconVisibility = 0;
            imagesCount = 0;
        }
        // Visibility of the count when the item is not selected
        int countVisibility;
        if ((dirtyFlags & 0x200L) != 0) {
            // The observable item is fetched again and slot 1 re-registered, so the count is
            // current even when only the selection changed and the item block above was skipped.
            ObservableField<OcrHistoryItem> observableItem = model != null ? model.getObservableItem() : viewModelObservableItem;
            updateRegistration(1, observableItem);
            if (observableItem != null) {
                viewModelItem = observableItem.get();
            }
            // Example: 3 recognized images give VISIBLE, while 1 or 0 give GONE.
            boolean hasSeveralImages = (viewModelItem != null ? viewModelItem.getFolderRecognizedImagesCount() : imagesCount) > 1;
            dirtyFlags |= hasSeveralImages ? 0x100L : 0x80L;
            if (!hasSeveralImages) {
                countVisibility = View.GONE;
            } else {
                countVisibility = View.VISIBLE;
            }
        } else {
            countVisibility = 0;
        }
        // Visibility of the card outside edit mode
        int actionsVisibility;
        if ((dirtyFlags & 0x800L) != 0) {
            boolean viewModelHasActions;
            if (model != null) {
                // Bit 0x800 is set only outside edit mode, so isFavorite is read only then; a
                // missing model counts as not favorite.
                viewModelHasActions = model.isFavorite();
            } else {
                viewModelHasActions = false;
            }
            dirtyFlags |= viewModelHasActions ? 0x10000L : 0x8000L;
            if (!viewModelHasActions) {
                actionsVisibility = View.GONE;
            } else {
                actionsVisibility = View.VISIBLE;
            }
        } else {
            actionsVisibility = 0;
        }
        long selectionFlags = dirtyFlags & 0x1eL;
        // A selected card always hides the count title, and an unselected card shows it only with
        // more than one image; for example, an unselected card with 4 images shows "4".
        int titleVisibility = selectionFlags != 0 ? (!viewModelIsSelected ? countVisibility : View.GONE) : 0;
        long editModeFlags = dirtyFlags & 0x19L;
        // Edit mode always shows the card; outside edit mode, a card that is not a favorite is
        // GONE.
        int cardVisibility = editModeFlags != 0 ? (viewModelIsEditMode ? View.VISIBLE : actionsVisibility) : 0;
        if ((dirtyFlags & 0x10L) != 0) {
            // Both listeners are independent of the model and are attached only on a full
            // invalidation; the long click goes through setLongClick with source id 1.
            ViewExtensionsKt.setLongClick(this.scansContainer, this.secondClickListener);
            this.scansContainer.setOnClickListener(this.firstClickListener);
        }
        if (editModeFlags != 0) {
            this.card.setVisibility(cardVisibility);
            // View.setAlpha exists only from API level 11, hence the build-version check.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt()>=11) {
                this.titleText.setAlpha(titleAlpha);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, imagesCountText);
            // Passes the mask path and the date to loadImage; with no item, these are null and 0.
            ViewExtensionsKt.loadImage(this.startIcon, itemMaskPath, itemDate);
            TextViewBindingAdapter.setText(this.subtitleText, itemName);
        }
        if (selectionFlags != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.endIcon.setVisibility(endIconVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                app.history.ocr.OcrHistoryItemViewModel model = this.model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (model) != (null);
                // With no model set, the long click is ignored.
                if (viewModelJavaLangObjectNull) {
                    model.onLongClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.history.ocr.OcrHistoryItemViewModel model = this.model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (model) != (null);
                // A click with no model set likewise does nothing.
                if (viewModelJavaLangObjectNull) {
                    model.onClick();
                }
                break;
            }
        }
    }
}
