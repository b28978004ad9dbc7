/*
 * Binds an OCR history view model to a screen with a toolbar, a history list, an empty-state text
 * and two containers for ad views. Seven observables of the model and of its ads helper are
 * registered in slots 0 to 6. Each change callback sets one dirty bit: 0x1 first ad view, 0x2 menu
 * items, 0x4 selected count, 0x8 edit mode, 0x10 dialog animation, 0x20 second ad view, 0x40
 * items. setOcrHistoryViewModel sets 0x80 and invalidateAll sets 0x100. executeBindings updates
 * each view only when a mask of the bits it depends on matches, while clicks reach the current
 * model through _internalCallbackOnClick and OcrHistoryMenuListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import animation.AnimationType;

import app.ui.ads.BannerAdsController;
import app.ui.binding.RecyclerViewItem;
import app.ui.binding.ToolbarBindings;
import app.ui.binding.ViewAnimationBindings;
import app.ui.binding.ViewExtensionsKt;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryViewModel;

import java.util.List;

public class OcrHistoryBinding2 extends OcrHistoryBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clearListener;
    private final View.OnClickListener selectListener;
    private final View.OnClickListener toolbarListener;
    /**
     * Created on the first bind that has a non-null model, then reused with each new model.
     */
    private OcrHistoryMenuListener menuItemListener;
    private long dirtyFlags = -1;

    public OcrHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped into slots 0 to 5; the private constructor keeps slot 0 as the root
        // layout and passes the other five to the parent class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private OcrHistoryBinding2(DataBindingComponent bindings, View root, Object[] args) {
        // 7 is the number of observable slots, one for each change handler below.
        super(bindings, root, 7,
                (FrameLayout) args[5],
                (FrameLayout) args[3],
                (TextView) args[2],
                (Toolbar) args[1],
                (RecyclerView) args[4]);

        emptyContainer.setTag(null);
        historyContainer.setTag(null);
        emptyText.setTag(null);

        rootLayout = (ConstraintLayout) args[0];
        rootLayout.setTag(null);

        toolbar.setTag(null);
        historyList.setTag(null);

        setRootTag(root);

        toolbarListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, ButtonId.TOOLBAR);
        selectListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, ButtonId.SELECT);
        clearListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, ButtonId.CLEAR);

        // The first executeBindings sees 0x100, which is the only bit that sets the navigation
        // icon and listener.
        invalidateAll();
    }

    /**
     * Each handler reacts only to fieldId 0 and sets a single bit: slot 1 menu items 0x2, slot 5
     * second ad view 0x20, slot 0 first ad view 0x1, slot 3 edit mode 0x8, slot 6 items 0x40, slot
     * 2 count 0x4, slot 4 dialog 0x10.
     */
    private boolean onSelectedIdsChanged(ObservableField<List<Integer>> observable, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        return true;
    }

    private boolean onSecondViewChanged(ObservableField<View> observable, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        return true;
    }

    private boolean onFirstViewChanged(ObservableField<View> observable, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    private boolean onSelectionEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        return true;
    }

    private boolean onItemsChanged(ObservableField<List<RecyclerViewItem>> observable, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        return true;
    }

    private boolean onCountChanged(ObservableInt observable, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        return true;
    }

    private boolean onHistoryItemChanged(ObservableField<AnimationType> observable, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x10;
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
            // Pending bits are replaced rather than kept; every mask in executeBindings includes
            // 0x100, so all views are refreshed anyway.
            dirtyFlags = 0x100;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the slots passed to updateRegistration in executeBindings, or an
        // observable would be cast to the wrong type.
        switch (localFieldId) {
            case 0:
                return onFirstViewChanged((ObservableField<View>) object, fieldId);
            case 1:
                return onSelectedIdsChanged((ObservableField<List<Integer>>) object, fieldId);
            case 2:
                return onCountChanged((ObservableInt) object, fieldId);
            case 3:
                return onSelectionEnabledChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onHistoryItemChanged((ObservableField<AnimationType>) object, fieldId);
            case 5:
                return onSecondViewChanged((ObservableField<View>) object, fieldId);
            case 6:
                return onItemsChanged((ObservableField<List<RecyclerViewItem>>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setOcrHistoryViewModel((OcrHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOcrHistoryViewModel(OcrHistoryViewModel viewModel) {
        this.mOcrHistoryViewModel = viewModel;
        synchronized (this) {
            // Every mask except the navigation one includes 0x80, so a new model refreshes every
            // view except the navigation icon and listener.
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int buttonId, View v) {
        boolean viewVmJavaLangObjectNull = false;
        OcrHistoryViewModel viewModel = null;

        // SELECT, which is set on the toolbar navigation, leaves edit mode, while CLEAR and
        // TOOLBAR both clear the selection. Each case reads the model at tap time and does nothing
        // when it is null.
        switch (buttonId) {
            case ButtonId.CLEAR:
                viewModel = this.mOcrHistoryViewModel;

                viewVmJavaLangObjectNull = (viewModel) != (null);
                if (viewVmJavaLangObjectNull) {
                    viewModel.clearSelection();
                }
                break;
            case ButtonId.SELECT:
                viewModel = this.mOcrHistoryViewModel;

                viewVmJavaLangObjectNull = (viewModel) != (null);
                if (viewVmJavaLangObjectNull) {
                    viewModel.cancelEditMode();
                }
                break;
            case ButtonId.TOOLBAR:
                viewModel = this.mOcrHistoryViewModel;

                viewVmJavaLangObjectNull = (viewModel) != (null);
                if (viewVmJavaLangObjectNull) {
                    viewModel.clearSelection();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OcrHistoryViewModel mOcrHistoryViewModel = this.mOcrHistoryViewModel;
        List<Integer> selectedIdsData;
        View firstViewData;
        int selectionEnabledAndroidView;
        AnimationType historyItem;
        List<RecyclerViewItem> itemsData;
        int historyListVisibility;
        int emptyTextVisibility;
        String counterString;
        OcrHistoryMenuListener menuItemClickHandler;
        View secondViewData;

        // 0x1ff covers all nine input bits; if none is set, the locals get defaults and no view is
        // touched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            boolean historyItemIsEmpty = true;
            // Each block below reads its value only when its own bit, 0x80 or 0x100 is set; for
            // the menu items that is the mask 0x182.
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<List<Integer>> menuItems;
                if (mOcrHistoryViewModel != null) {
                    menuItems = mOcrHistoryViewModel.getMenuItems();
                } else {
                    menuItems = null;
                }
                updateRegistration(1, menuItems);
                if (menuItems != null) {
                    selectedIdsData = menuItems.get();
                } else {
                    selectedIdsData = null;
                }
            } else {
                selectedIdsData = null;
            }

            // The ads helper is read if either ad-view bit or a model or full bit is set. Each ad
            // view then has its own narrower mask, so a change to one ad view does not reset the
            // other container.
            if ((dirtyFlags & 0x1a1L) != 0) {
                BannerAdsController adsHelper;
                if (mOcrHistoryViewModel != null) {
                    adsHelper = mOcrHistoryViewModel.getAdsHelper();
                } else {
                    adsHelper = null;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    ObservableField<View> firstView;
                    if (adsHelper != null) {
                        firstView = adsHelper.getFirstAdView();
                    } else {
                        firstView = null;
                    }
                    updateRegistration(0, firstView);
                    if (firstView != null) {
                        firstViewData = firstView.get();
                    } else {
                        firstViewData = null;
                    }
                } else {
                    firstViewData = null;
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableField<View> secondView;
                    if (adsHelper != null) {
                        secondView = adsHelper.getSecondAdView();
                    } else {
                        secondView = null;
                    }
                    updateRegistration(5, secondView);
                    if (secondView != null) {
                        secondViewData = secondView.get();
                    } else {
                        secondViewData = null;
                    }
                } else {
                    secondViewData = null;
                }
            } else {
                secondViewData = null;
                firstViewData = null;
            }

            if ((dirtyFlags & 0x184L) != 0) {
                ObservableInt count;
                if (mOcrHistoryViewModel != null) {
                    count = mOcrHistoryViewModel.getSelectedCount();
                } else {
                    count = null;
                }
                updateRegistration(2, count);
                int intCounter = count != null ? count.get() : 0;
                // A null count formats as 0; for example, 4 selected items formats selected_count
                // with 4.
                counterString = toolbar.getResources().getString(R.string.selected_count, Integer.valueOf(intCounter));
            } else {
                counterString = null;
            }

            long editModeDirty = dirtyFlags & 0x188L;
            if (editModeDirty != 0) {
                ObservableBoolean selectionEnabled;
                if (mOcrHistoryViewModel != null) {
                    selectionEnabled = mOcrHistoryViewModel.getEditMode();
                } else {
                    selectionEnabled = null;
                }
                updateRegistration(3, selectionEnabled);
                boolean editMode;
                if (selectionEnabled != null) {
                    editMode = selectionEnabled.get();
                } else {
                    editMode = false;
                }
                if (editModeDirty != 0) {
                    dirtyFlags |= editMode ? 0x1000L : 0x800L;
                }
                // The toolbar is shown only in edit mode; a false or null flag hides it with GONE.
                if (!editMode) {
                    selectionEnabledAndroidView = View.GONE;
                } else {
                    selectionEnabledAndroidView = View.VISIBLE;
                }
            } else {
                selectionEnabledAndroidView = 0;
            }

            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<AnimationType> historyItem1;
                if (mOcrHistoryViewModel != null) {
                    historyItem1 = mOcrHistoryViewModel.getDialog();
                } else {
                    historyItem1 = null;
                }
                updateRegistration(4, historyItem1);
                if (historyItem1 != null) {
                    historyItem = historyItem1.get();
                } else {
                    historyItem = null;
                }
            } else {
                historyItem = null;
            }

            long itemsDirty = dirtyFlags & 0x1c0L;
            if (itemsDirty != 0) {
                ObservableField<List<RecyclerViewItem>> items;
                if (mOcrHistoryViewModel != null) {
                    items = mOcrHistoryViewModel.getItems();
                } else {
                    items = null;
                }
                updateRegistration(6, items);
                if (items != null) {
                    itemsData = items.get();
                } else {
                    itemsData = null;
                }
                // A null list counts as empty. With 0 items emptyText is VISIBLE and historyList
                // GONE; with 3 items it is the reverse.
                if ((itemsData != null ? itemsData.size() : 0) != 0) {
                    historyItemIsEmpty = false;
                }
                if (itemsDirty != 0) {
                    if (historyItemIsEmpty) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x4000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
                    }
                }
                historyListVisibility = historyItemIsEmpty ? View.GONE : View.VISIBLE;
                emptyTextVisibility = historyItemIsEmpty ? View.VISIBLE : View.GONE;
            } else {
                itemsData = null;
                emptyTextVisibility = 0;
                historyListVisibility = 0;
            }

            // With a null model, the handler stays null and null is passed to
            // setMenuItemClickListener.
            if ((dirtyFlags & 0x180L) != 0 && mOcrHistoryViewModel != null) {
                // The menu listener is created once and rebound to the current view model
                OcrHistoryMenuListener menuItemListener = this.menuItemListener;
                if (menuItemListener == null) {
                    menuItemListener = new OcrHistoryMenuListener();
                    this.menuItemListener = menuItemListener;
                }
                menuItemClickHandler = menuItemListener.bind(mOcrHistoryViewModel);
            } else {
                menuItemClickHandler = null;
            }
        } else {
            historyListVisibility = 0;
            menuItemClickHandler = null;
            itemsData = null;
            selectedIdsData = null;
            counterString = null;
            emptyTextVisibility = 0;
            secondViewData = null;
            firstViewData = null;
            selectionEnabledAndroidView = 0;
            historyItem = null;
        }

        // The second ad view fills emptyContainer and the first fills historyContainer. Both are
        // paired with listeners that clear the selection.
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewExtensionsKt.setContainerView(this.emptyContainer, secondViewData, toolbarListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewExtensionsKt.setContainerView(this.historyContainer, firstViewData, clearListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.emptyText.setVisibility(emptyTextVisibility);

            // The adapter uses the same mask as the two visibilities, so it gets null when the
            // model or its items field is null.
            ViewExtensionsKt.bindGridAdapter(this.historyList, itemsData);

            this.historyList.setVisibility(historyListVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The value read from getMenuItems is passed as the list that setMenuItemsEnabled
            // works on.
            ToolbarBindings.setMenuItemsEnabled(this.toolbar, selectedIdsData);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            ToolbarBindings.setNavigationClickListener(this.toolbar, selectListener);

            ToolbarBindings.setNavigationIconRes(this.toolbar, R.drawable.ic_close_new);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            ToolbarBindings.setMenuItemClickListener(this.toolbar, menuItemClickHandler);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The animation comes from the model's getDialog field and is null when the model or
            // the field is null.
            ViewAnimationBindings.setAnimation(this.toolbar, historyItem);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.toolbar.setVisibility(selectionEnabledAndroidView);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The title is the formatted selection count from above, so it changes on bits 0x4,
            // 0x80 or 0x100.
            this.toolbar.setTitle(counterString);
        }
    }

    private static class ButtonId {
        private static final int CLEAR = 2;
        private static final int SELECT = 1;
        private static final int TOOLBAR = 3;

        private ButtonId() {
        }
    }

    /**
     * bind returns itself only for a non-null model, so executeBindings hands the toolbar a null
     * listener whenever the model is null.
     */
    public static class OcrHistoryMenuListener implements Toolbar.OnMenuItemClickListener {
        private OcrHistoryViewModel viewModel;

        public OcrHistoryMenuListener bind(OcrHistoryViewModel value) {
            this.viewModel = value;

            return (value == null) ? null : this;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returns the model's result, which reports to the toolbar whether the click was
            // consumed.
            return this.viewModel.onMenuItemClick(item);
        }
    }
}
