/*
 * Binds the translate history screen to a TranslateHistoryViewModel: a toolbar with title, menu,
 * navigation icon and animation; a list with an empty-state text; and two containers that host ad
 * views. Seven observables, reached through the view model and its ads helper, each own a
 * registration slot and a dirty bit, and setViewModel and invalidateAll add two more bits.
 * executeBindings reads the bits once, recomputes only the values whose masks match, then applies
 * them to the views. Clicks come back through numbered callbacks into _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.ui.ads.BannerAdsController;
import app.ui.binding.RecyclerViewItem;
import app.ui.binding.ToolbarBindings;
import app.ui.binding.ViewAnimationBindings;
import app.ui.binding.ViewExtensionsKt;

import animation.AnimationType;


import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryViewModel;

import java.util.List;

public class TranslateHistoryBinding extends TranslateHistoryFragmentBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private MenuItemClickListener menuClickListener;
    /**
     * Each of these listeners carries a callback id set in the constructor, and
     * _internalCallbackOnClick switches on that id to choose the view-model call.
     */
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener selectClickListener;
    /**
     * Bit layout: 0x1 portrait ad view (slot 0), 0x2 menu items (slot 1), 0x4 selected count (slot
     * 2), 0x8 edit mode (slot 3), 0x10 animation field (slot 4), 0x20 banner ad view (slot 5),
     * 0x40 item list (slot 6), 0x80 view model replaced, 0x100 full refresh. Starting at -1 keeps
     * all of them pending for the first pass.
     */
    private long dirtyFlags = -1L;

    public TranslateHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: 0 the root ConstraintLayout, 1 the toolbar, 2 the empty text, 3
        // the root container, 4 the history list and 5 the content container. They are reordered
        // for the parent constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private TranslateHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, 0 to 6, one for each case in onFieldChange.
        super(bindingComponent, root, 7
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.rootContainer.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyList.setTag(null);
        this.contentContainer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        deleteClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        selectClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        invalidateAll();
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
            // 0x100 is included in every mask in executeBindings. It is also the only bit that
            // sets the navigation listener and icon, so those are applied on a full refresh and
            // not on ordinary changes.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    private boolean onCloseViewChanged(ObservableField<View> closeView, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets this handler's bit. Each handler below
        // repeats the pattern with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onSelectedIdsChanged(ObservableField<List<Integer>> selectedIds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onSelectedCountChanged(ObservableInt selectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onDeleteEnabledChanged(ObservableBoolean editMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 holds the field returned by getDialog; a change sets 0x10, which drives the toolbar
     * animation.
     */
    private boolean onAdChanged(ObservableField<AnimationType> dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 holds the ads helper's banner ad view field; a change sets 0x20, which refills
     * contentContainer.
     */
    private boolean onNavigationViewChanged(ObservableField<View> navigationView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onItemsChanged(ObservableField<List<RecyclerViewItem>> items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match those passed to updateRegistration in executeBindings, or
        // a change would set the wrong dirty bit.
        switch (localFieldId) {
            case 0:
                return onCloseViewChanged((ObservableField<View>) object, fieldId);
            case 1:
                return onSelectedIdsChanged((ObservableField<List<Integer>>) object, fieldId);
            case 2:
                return onSelectedCountChanged((ObservableInt) object, fieldId);
            case 3:
                return onDeleteEnabledChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onAdChanged((ObservableField<AnimationType>) object, fieldId);
            case 5:
                return onNavigationViewChanged((ObservableField<View>) object, fieldId);
            case 6:
                return onItemsChanged((ObservableField<List<RecyclerViewItem>>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((TranslateHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TranslateHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every mask except the navigation one, which tests 0x100 alone, so a new
            // view model recomputes every other value.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock keeps bits from changes made during this pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TranslateHistoryViewModel viewModel = this.viewModel;
        List<Integer> viewModelMenuItems;
        View adView;
        int toolbarVisibility;
        AnimationType ad;
        List<RecyclerViewItem> items;
        int emptyViewVisibility;
        int historyListVisibility;
        String title;
        MenuItemClickListener menuItemClickListener;
        View view;

        // 0x1ff covers every tracked bit. If none is set, all values keep their defaults and no
        // view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            boolean itemsEmpty = true;
            // 0x182 means menu items changed, view model replaced or full refresh.
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<List<Integer>> menuItems = null;
                if (viewModel != null) {
                    // read viewModel.getMenuItems()
                    menuItems = viewModel.getMenuItems();
                }
                // Registering a null field releases the earlier registration in slot 1, so a
                // previous view model's menu items stop triggering rebinds.
                updateRegistration(1, menuItems);
                if (menuItems != null) {
                    viewModelMenuItems = menuItems.get();
                } else {
                    viewModelMenuItems = null;
                }
            } else {
                viewModelMenuItems = null;
            }
            // Both ad views are grouped under 0x1a1 because both are read through the same ads
            // helper. The nested masks 0x181 and 0x1a0 then decide which one is reread, so a
            // portrait change (0x1) leaves the banner view untouched.
            if ((dirtyFlags & 0x1a1L) != 0) {
                BannerAdsController adsHelper = null;
                if (viewModel != null) {
                    // read viewModel.getAdsHelper()
                    adsHelper = viewModel.getAdsHelper();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    ObservableField<View> portraitAdView = null;
                    if (adsHelper != null) {
                        // read adsHelper.getPortraitAdView()
                        portraitAdView = adsHelper.getPortraitAdView();
                    }
                    updateRegistration(0, portraitAdView);
                    if (portraitAdView != null) {
                        view = portraitAdView.get();
                    } else {
                        view = null;
                    }
                } else {
                    view = null;
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableField<View> bannerAdView = null;
                    if (adsHelper != null) {
                        // read adsHelper.getBannerAdView()
                        bannerAdView = adsHelper.getBannerAdView();
                    }
                    updateRegistration(5, bannerAdView);
                    if (bannerAdView != null) {
                        adView = bannerAdView.get();
                    } else {
                        adView = null;
                    }
                } else {
                    adView = null;
                }
            } else {
                adView = null;
                view = null;
            }
            // Example: the selected count becomes 3, setting only 0x4. Only this block matches,
            // and the title becomes the selected_count string formatted with 3. Every other value
            // stays at its default, and its view update is skipped.
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableInt selectedCount = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedCount()
                    selectedCount = viewModel.getSelectedCount();
                }
                updateRegistration(2, selectedCount);
                int selectedCountValue = selectedCount != null ? selectedCount.get() : 0;
                title = this.toolbar.getResources()
                        .getString(com.peldatec.scanandtranslate.R.string.selected_count, Integer.valueOf(selectedCountValue));
            } else {
                title = null;
            }
            // 0x188 means edit mode changed, view model replaced or full refresh.
            long editModeFlags = dirtyFlags & 0x188L;
            if (editModeFlags != 0) {
                ObservableBoolean editMode = null;
                if (viewModel != null) {
                    // read viewModel.getEditMode()
                    editMode = viewModel.getEditMode();
                }
                updateRegistration(3, editMode);
                boolean editModeValue;
                if (editMode != null) {
                    editModeValue = editMode.get();
                } else {
                    editModeValue = false;
                }
                if (editModeFlags != 0) {
                    dirtyFlags |= editModeValue ? 0x1000L : 0x800L;
                }
                // the toolbar is shown only in edit mode
                toolbarVisibility = editModeValue ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                // This 0 is never applied, because the toolbar visibility update below uses the
                // same 0x188 mask.
                toolbarVisibility = 0;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<AnimationType> dialog = null;
                if (viewModel != null) {
                    // read viewModel.getDialog()
                    dialog = viewModel.getDialog();
                }
                updateRegistration(4, dialog);
                if (dialog != null) {
                    ad = dialog.get();
                } else {
                    ad = null;
                }
            } else {
                ad = null;
            }
            // 0x1c0 means item list changed, view model replaced or full refresh.
            long itemsFlags = dirtyFlags & 0x1c0L;
            if (itemsFlags != 0) {
                ObservableField<List<RecyclerViewItem>> viewModelItems = null;
                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(6, viewModelItems);
                if (viewModelItems != null) {
                    items = viewModelItems.get();
                } else {
                    items = null;
                }
                // A null list counts as empty, so both a missing field and a zero-size list show
                // the empty text and hide the list.
                if ((items != null ? items.size() : 0) != 0) {
                    itemsEmpty = false;
                }
                if (itemsFlags != 0) {
                    if (itemsEmpty) {
                        dirtyFlags = (dirtyFlags | 0x400L) | 0x4000L;
                    } else {
                        dirtyFlags = (dirtyFlags | 0x200L) | 0x2000L;
                    }
                }
                // the empty view replaces the list when there are no items
                historyListVisibility = itemsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                emptyViewVisibility = itemsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                items = null;
                emptyViewVisibility = 0;
                historyListVisibility = 0;
            }
            // The listener is rebound only when the view model changed or on a full refresh. With
            // a null view model the toolbar gets a null menu listener.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                MenuItemClickListener listener = this.menuClickListener;
                if (listener == null) {
                    listener = new MenuItemClickListener();
                    this.menuClickListener = listener;
                }
                // bind stores the view model and returns the same instance, so the toolbar's
                // listener object stays stable while its target changes.
                menuItemClickListener = listener.bind(viewModel);
            } else {
                menuItemClickListener = null;
            }
        } else {
            historyListVisibility = 0;
            menuItemClickListener = null;
            items = null;
            viewModelMenuItems = null;
            adView = null;
            emptyViewVisibility = 0;
            view = null;
            title = null;
            toolbarVisibility = 0;
            ad = null;
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // rootContainer hosts the portrait ad view, and clicking it goes through the select
            // callback.
            ViewExtensionsKt.setContainerView(this.rootContainer, view, this.selectClickListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Both visibilities come from the same itemsEmpty value, so exactly one of the empty
            // text and the list is visible.
            this.emptyText.setVisibility(emptyViewVisibility);
            ViewExtensionsKt.bindGridAdapter(this.historyList, items);
            this.historyList.setVisibility(historyListVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewExtensionsKt.setContainerView(this.contentContainer, adView, this.closeClickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ToolbarBindings.setMenuItemsEnabled(this.toolbar, viewModelMenuItems);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These run only under 0x100, that is, on invalidateAll or in the initial all-pending
            // state.
            ToolbarBindings.setNavigationClickListener(this.toolbar, this.deleteClickListener);
            ToolbarBindings.setNavigationIconRes(this.toolbar, com.peldatec.scanandtranslate.R.drawable.ic_close_new);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            ToolbarBindings.setMenuItemClickListener(this.toolbar, menuItemClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // ad is the AnimationType read from the view model's getDialog field; it is null when
            // either the view model or the field is missing.
            ViewAnimationBindings.setAnimation(this.toolbar, ad);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.toolbar.setVisibility(toolbarVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int clickEvent, View view) {
        boolean viewModelNotNull = false;
        // Switches on the callback id given to each listener: ids 3 and 2 both call onBackPressed,
        // and id 1 calls exitEditMode. Each call is skipped when no view model is set.
        switch(clickEvent) {
                case 3: {

                        viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.onBackPressed();
                    }
                }
                return;
                case 1: {

                        // viewModel != null
                        viewModelNotNull = viewModel != null;
                    // viewModel.exitEditMode()
                    if (viewModelNotNull) {
                        viewModel.exitEditMode();
                    }
                }
                return;
                case 2: {

                        // viewModel != null
                        viewModelNotNull = viewModel != null;
                    // viewModel.onBackPressed()
                    if (viewModelNotNull) {
                        viewModel.onBackPressed();
                    }
                }
                return;
        }
    }

    /**
     * Toolbar menu listener that forwards each item click to the view model it was last bound to.
     * The binding keeps one instance and rebinds it.
     */
    public static class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
        @Nullable
        private TranslateHistoryViewModel value;
        public MenuItemClickListener bind(TranslateHistoryViewModel value) {
                this.value = value;
                // Returning null for a null view model lets the binding clear the toolbar's menu
                // listener instead of installing one with no target.
                return (value == null) ? null : this;
        }

        @Override
        public boolean onMenuItemClick(MenuItem arg0) {
            // The view model's return value is reported to the toolbar as the handled flag.
            return this.value.onMenuItemClick(arg0);
        }
    }
}
