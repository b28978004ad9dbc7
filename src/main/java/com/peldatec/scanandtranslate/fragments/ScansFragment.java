/*
 * Shows saved scans, both single files and folders of files, in a grid and runs edit-mode actions
 * on the items the user selects. onViewCreated builds the grid and adapter on a worker thread and
 * attaches them on the UI thread, so mAdapter stays null until then and several methods check for
 * that. Menu clicks in edit mode combine, split, delete or rename the selected items through
 * DBUtils, and each action ends in closeEditMode, which resets the menu and reloads the list. The
 * adapter reports item-count changes back, and those reports, together with ad initialization
 * events from AdsRepository, decide whether a banner or a native ad view is placed.
 */
package com.peldatec.scanandtranslate.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.adapterItems.ScanTextElementItem;
import com.peldatec.scanandtranslate.adapterItems.ScanTextElementScanFileItem;
import com.peldatec.scanandtranslate.adapterItems.ScanTextElementScanFolderItem;
import com.peldatec.scanandtranslate.adapters.ScansTextsAdapter;
import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.ads.legacy.AdsUtils;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.alertutils.RenameAlertUtils;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.dataBase.DBUtils;
import com.peldatec.scanandtranslate.interfaces.ChangeMenuListener;
import com.peldatec.scanandtranslate.interfaces.EditMode;
import com.peldatec.scanandtranslate.interfaces.MenuClickListener;
import com.peldatec.scanandtranslate.interfaces.OnBackPressedInterface;
import com.peldatec.scanandtranslate.utils.FirebaseEventsUtils;
import com.peldatec.scanandtranslate.utils.Utils;

import darthkilersprojects.com.log.L;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

public class ScansFragment extends Hilt_ScansFragment implements OnBackPressedInterface, MenuClickListener,
        RenameAlertUtils.FileRenamedInterface, EditMode, ScansTextsAdapter.Listener {

    @Inject
    BillingRepository billingRepository;

    @Inject
    AdsRepository adsRepository;

    @Inject
    CustomAlertUtils customAlertUtils;

    public Context context;
    private RecyclerView mRecyclerView;
    ScansTextsAdapter mAdapter;
    private boolean editMode = false;
    private FrameLayout adContainer;
    private FrameLayout adPortraitContainer;
    /**
     * Holds the AdsRepository subscription made in onCreate; it is cleared in onDestroy.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Starts at -1 so the adapter's first reported ad type triggers onTypeChanged, unless the
     * adapter itself reports -1.
     */
    private int currentAdType = -1;

    @Override
    public void fileRenamed(String path) {
        // The new path is not used; closing edit mode reloads the list, which picks up the new
        // name.
        closeEditMode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its codes, refreshes the adapter's Picasso key.
        ScansTextsAdapter.updatePicassoKey();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the rest of the fragment's life; it must be the host activity, which later code
        // casts to ChangeMenuListener and AppCompatActivity.
        this.context = context;

        FirebaseEventsUtils.openScreenEvent(context, "View_Scans");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only OnAdInitializedOrRemoved events are acted on; any other event from the subject is
        // ignored.
        disposable.add(adsRepository.getPublishSubject()
                .subscribe(event -> {
                    if(event instanceof AdsRepository.AdsHandlerEvent.OnAdInitializedOrRemoved) {
                        boolean initialized = ((AdsRepository.AdsHandlerEvent.OnAdInitializedOrRemoved) event).getInitialized();
                        adWasInitializedOrRemoved(initialized);
                    }
                }));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the stored context and no parent, so the root's layout_ attributes from
        // the XML are not applied.
        View view = View.inflate(context, R.layout.fragment_scans,null);

        mRecyclerView = view.findViewById(R.id.scans_fragment_recycler_view);
        adContainer = view.findViewById(R.id.adContainer);
        adPortraitContainer = view.findViewById(R.id.adPortraitContainer);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        disposable.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The grid setup and adapter construction run off the main thread; only the attach step at
        // the end goes back to the UI thread.
        new Thread(() -> {
            SimpleItemAnimator itemAnimator = ((SimpleItemAnimator) mRecyclerView.getItemAnimator());
            if (itemAnimator != null) itemAnimator.setSupportsChangeAnimations(false);

            // Each full-row view type takes this many spans; for example with 3 per row, types 1,
            // 2, 3 and 5 return 3 and all other types return 1.
            final int itemsOnRowCount = ScansTextsAdapter.getItemsOnRowCount(context);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), itemsOnRowCount);
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // these view types take the whole row
                    switch (mAdapter.getItemViewType(position)) {
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                            return itemsOnRowCount;
                        default:
                            return 1;
                    }
                }
            });
            // This fragment is passed as both listener arguments, so the adapter reports back
            // through its callbacks.
            final ScansTextsAdapter adapter = new ScansTextsAdapter(getActivity(), true, this, this);

            ((AppCompatActivity) context).runOnUiThread(() -> {
                // mAdapter is assigned before the layout manager is attached, so getSpanSize never
                // reads a null adapter.
                mAdapter = adapter;
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setAdapter(mAdapter);
            });
        }).start();

        ((ChangeMenuListener) context).changeMenu(getString(R.string.scans), R.menu.scans_menu);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume leaves edit mode, resetting the title and menu and reloading the list if
        // the adapter is attached.
        closeEditMode();
        adsRepository.onResume();
    }

    @Override
    public void onPause() {
        adsRepository.onPause();
        if (editMode) closeEditMode();

        // Dismisses any open rename dialog so it is not left showing while the fragment is paused.
        RenameAlertUtils.dismissAlerts();

        super.onPause();
    }

    @Override
    public boolean editMode() {
        return editMode;
    }

    @Override
    public void openEditMode() {
        // The title starts with a count of zero; if isSelected were "Selected:", the inner format
        // gives "Selected: " and the outer one gives "Selected:  0".
        editMode = true;
        ((ChangeMenuListener) context)
                .changeMenu(String.format("%s %s", String.format("%s ", context.getString(R.string.isSelected)), 0), R.menu.scans_menu_edit_mode_not_all);

        // Like closeEditMode, this skips the refresh until the adapter is attached.
        if (mAdapter != null) mAdapter.getList();
    }

    /**
     * Returns 3 when the press was used to leave edit mode and 1 otherwise; the caller decides
     * what each value means.
     */
    @Override
    public int onBack() {
        if (editMode) {
            closeEditMode();
            return 3;
        }

        return 1;
    }

    @Override
    public void menuClick(int id) {
        if (id == R.id.scans_edit_mode) {
            openEditMode();
        } else if (id == R.id.scans_select_all) {
            selectAll();
        } else if (id == R.id.scans_deselect_all) {
            deSelectAll();
        } else if (id == R.id.scans_menu_combine) {
            combine();
        } else if (id == R.id.scans_menu_recombine) {
            reCombine();
        } else if (id == R.id.scans_menu_delete) {
            delete();
        } else if (id == R.id.scans_menu_rename) {
            rename();
        }
    }

    private void closeEditMode() {
        editMode = false;
        ((ChangeMenuListener) context).changeMenu(getString(R.string.scans), R.menu.scans_menu);

        if (mAdapter != null) mAdapter.getList();
    }

    private void selectAll() {
        mAdapter.selectAll();
    }

    private void deSelectAll() {
        mAdapter.deselectAll();
    }

    /**
     * Creates one new folder and moves every selected file, plus every file of each selected
     * folder, into it; empty folders are cleaned up only after all moves are done.
     */
    private void combine() {
        ArrayList<ScanTextElementItem> selectedItems = mAdapter.getSelectedItems();

        String folderName = DBUtils.getFolderName(context);
        DBUtils.saveFolder(folderName, -1L);
        for (final ScanTextElementItem scanElementItem : selectedItems) {
            if (scanElementItem instanceof ScanTextElementScanFileItem) {
                // Wraps the single path in a one-element list, since setFolder takes a list.
                DBUtils.setFolder(folderName, new ArrayList<String>() {{
                    add(scanElementItem.name);
                }});
            } else if (scanElementItem instanceof ScanTextElementScanFolderItem) {
                ArrayList<String> images = new ArrayList<>();
                for (File file : ((ScanTextElementScanFolderItem) scanElementItem).files)
                    images.add(file.getAbsolutePath());

                DBUtils.setFolder(folderName, images);
            }
        }
        DBUtils.deleteEmptyFolders();
        closeEditMode();
    }

    /**
     * Splits each selected folder by passing its files one at a time to the one-argument
     * setFolder; selected single files are skipped.
     */
    private void reCombine() {
        for (ScanTextElementItem scanElementItem : mAdapter.getSelectedItems()) {
            if (scanElementItem instanceof ScanTextElementScanFolderItem) {
                for (File file : ((ScanTextElementScanFolderItem) scanElementItem).files)
                    DBUtils.setFolder(new ArrayList<String>() {{
                        add(file.getAbsolutePath());
                    }});
            }
        }
        DBUtils.deleteEmptyFolders();
        closeEditMode();
    }

    private void delete() {
        // Runs only after the user confirms; the selection is read at that moment, not when
        // delete() was called.
        customAlertUtils.deleteAlert(() -> {
            for (ScanTextElementItem scanElementItem : mAdapter.getSelectedItems()) {
                if (scanElementItem instanceof ScanTextElementScanFileItem) {
                    // The database record is removed before the file itself; the boolean from
                    // File.delete is only logged.
                    DBUtils.removeImage(scanElementItem.name);
                    try {
                        L.show(new File(scanElementItem.name).delete() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (scanElementItem instanceof ScanTextElementScanFolderItem) {
                    ScanTextElementScanFolderItem item = (ScanTextElementScanFolderItem) scanElementItem;
                    DBUtils.removeImages(item.files);
                    for (File file : item.files) {
                        L.show(file.delete() + "");
                    }
                }
            }
            closeEditMode();
            // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    private void rename() {
        // Expects at least one selected item; only the first one is renamed.
        ScanTextElementItem scanElementItem = mAdapter.getSelectedItems().get(0);

        RenameAlertUtils.showRenameAlert(context, scanElementItem instanceof ScanTextElementScanFolderItem,
                -1L, scanElementItem.name, this);
    }

    @Override
    public void itemCountWasChanged(int itemCount) {
        if (mAdapter != null) {
            int type = mAdapter.getCurrentAdType();
            if (currentAdType != type) {
                currentAdType = type;

                onTypeChanged(type);
            }
        }
        // INVISIBLE rather than GONE keeps the empty grid's space in the layout.
        mRecyclerView.setVisibility((itemCount == 0) ? RecyclerView.INVISIBLE : RecyclerView.VISIBLE);
    }

    /**
     * Does nothing when ads are off. Type 0 puts a banner in adContainer and any other type puts a
     * native view in adPortraitContainer; a view is added only to an empty container, so repeated
     * calls do not stack ads.
     */
    public void onTypeChanged(int type) {
        if(!AdsUtils.isEnable()) return;

        AdsUtils instance = AdsUtils.getInstance();
        Context applicationContext = context.getApplicationContext();

        if (type == 0) {
            instance.switchToBannerMode();

            if(adContainer.getChildCount() == 0) {
                adContainer.addView(instance.getBannerView((view) -> {
                    // A tap on the ad opens the subscription screen, tagged with "_spend_user".
                    startActivity(Utils.generateIntentForSubscriptionBanner(context, "_spend_user"));
                }));
            }
        } else {
            instance.switchToNativeMode(1);

            if(adPortraitContainer.getChildCount() == 0) {
                adPortraitContainer.addView(instance.getNativeView((view) -> {
                    startActivity(Utils.generateIntentForSubscriptionBanner(context, "_spend_user"));
                }));
            }
        }

        // Called after either branch, with the application context rather than the activity.
        instance.onResume(applicationContext);
    }

    /**
     * Removal events do nothing here, and an initialization event is ignored until the adapter
     * exists.
     */
    private void adWasInitializedOrRemoved(boolean initialized) {
        if(initialized) {
            if(mAdapter != null) onTypeChanged(mAdapter.getCurrentAdType());
        }
    }
}
