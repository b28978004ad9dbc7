/*
 * Shows the saved texts in a RecyclerView, with an edit mode for selecting, renaming and deleting
 * entries, and an ad slot that switches between a banner and a native view. The host activity must
 * implement ChangeMenuListener and be an AppCompatActivity, because the fragment swaps the toolbar
 * title and menu through it whenever edit mode opens or closes. The adapter is built
 * asynchronously after the view exists, so mAdapter stays null for a while and several paths check
 * for that. Ad placement follows the adapter's ad type, which arrives through itemCountWasChanged
 * and through ad-initialization events from AdsRepository; that subscription lives from onCreate
 * to onDestroy.
 */
package com.peldatec.scanandtranslate.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.adapterItems.ScanTextElementItem;
import com.peldatec.scanandtranslate.adapterItems.ScanTextElementTextItem;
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
import com.peldatec.scanandtranslate.structures.TranslateInfo;
import com.peldatec.scanandtranslate.utils.FirebaseEventsUtils;
import com.peldatec.scanandtranslate.utils.Utils;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

@AndroidEntryPoint
public class TextsFragment extends Hilt_TextsFragment implements OnBackPressedInterface,
        RenameAlertUtils.FileRenamedInterface, EditMode, MenuClickListener, ScansTextsAdapter.Listener {
    /**
     * Set in onAttach and cast to ChangeMenuListener and AppCompatActivity elsewhere, so the host
     * activity must implement both.
     */
    public Context context;
    private boolean editMode = false;
    /**
     * Last ad type passed on from itemCountWasChanged; -1 means none yet, so the first count
     * change after the adapter exists always triggers onTypeChanged.
     */
    private int currentAdType = -1;

    private RecyclerView mRecyclerView;
    private ScansTextsAdapter mAdapter;

    @Inject
    AdsRepository adsRepository;

    @Inject
    BillingRepository billingRepository;

    @Inject
    CustomAlertUtils customAlertUtils;

    /**
     * Holds the AdsRepository subscription made in onCreate; cleared in onDestroy.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    // ads
    private FrameLayout adContainer;
    private FrameLayout adPortraitContainer;

    /**
     * Only an initialization (true) reapplies the adapter's current ad type, and it does so
     * without consulting currentAdType; a removal (false) or a missing adapter does nothing.
     */
    private void adWasInitializedOrRemoved(boolean initialized) {
        if (initialized && mAdapter != null)
            onTypeChanged(mAdapter.getCurrentAdType());
    }

    /**
     * Restores the results title and text_menu, then calls the adapter's getList. It is reached
     * from onPause, onResume, back handling, rename and delete, so it has to tolerate a null
     * adapter.
     */
    private void closeEditMode() {
        editMode = false;
        ((ChangeMenuListener) context)
                .changeMenu(getString(R.string.results), R.menu.text_menu);
        if (mAdapter != null) {
            mAdapter.getList();
        }
    }

    private void deSelectAll() {
        mAdapter.deselectAll();
    }

    /**
     * Runs only after the user confirms the delete alert. Every selected item is cast to
     * ScanTextElementTextItem, so a selection holding another item type throws ClassCastException.
     * All rows are removed in one DBUtils.delete call before edit mode closes. The lambda returns
     * Unit.INSTANCE because the alert takes a Kotlin function returning Unit.
     */
    private void delete() {
        customAlertUtils.deleteAlert(() -> {
            ArrayList<ScanTextElementItem> selected = mAdapter.getSelectedItems();
            // get list of TranslateInfo
            ArrayList<TranslateInfo> infos = new ArrayList<>();
            for (ScanTextElementItem item : selected) {
                ScanTextElementTextItem textItem = (ScanTextElementTextItem) item;
                infos.add(textItem.info);
            }
            DBUtils.delete(infos);
            closeEditMode();

            return Unit.INSTANCE;
        });
    }

    private void selectAll() {
        mAdapter.selectAll();
    }

    @Override
    public boolean editMode() {
        return editMode;
    }

    @Override
    public void fileRenamed(String newName) {
        closeEditMode();
    }

    @Override
    public void itemCountWasChanged(int size) {
        if (mAdapter != null) {
            int adType = this.mAdapter.getCurrentAdType();
            // Comparing with the cached type keeps repeated count changes from re-running
            // onTypeChanged; for example, types 0, 0, 1 in turn give calls for 0 and 1 only.
            if (this.currentAdType != adType) {
                this.currentAdType = adType;
                onTypeChanged(adType);
            }
        }

        // INVISIBLE rather than GONE keeps the list's layout space when it is empty.
        mRecyclerView.setVisibility(size == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void menuClick(int code) {
        if (code == R.id.text_edit_mode)
            openEditMode();
        else if (code == R.id.text_select_all) {
            selectAll();
        } else if (code == R.id.scans_deselect_all) {
            deSelectAll();
        } else if (code == R.id.text_deselect_all) {
            deSelectAll();
        } else if (code == R.id.text_menu_rename) {
            rename();
        } else if (code == R.id.text_menu_delete) {
            delete();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        FirebaseEventsUtils.openScreenEvent(context, "View_Texts");
    }

    @Override
    public int onBack() {
        // Returns 3 after leaving edit mode and 1 otherwise; the caller decides what each value
        // means.
        if (editMode) {
            closeEditMode();
            return 3;
        } else
            return 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        disposable.add(adsRepository.getPublishSubject().subscribe(onCompleteSubscriptionEvent -> {
            // Only OnAdInitializedOrRemoved events are handled; every other AdsHandlerEvent is
            // ignored.
            if (onCompleteSubscriptionEvent instanceof AdsRepository.AdsHandlerEvent.OnAdInitializedOrRemoved)
                adWasInitializedOrRemoved(((AdsRepository.AdsHandlerEvent.OnAdInitializedOrRemoved) onCompleteSubscriptionEvent).getInitialized());
        }));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container argument and its layout params are not used.
        View view = View.inflate(context, R.layout.fragment_texts, null);

        mRecyclerView = view.findViewById(R.id.texts_fragment_recycler_view);

        adContainer = view.findViewById(R.id.adContainer);
        adPortraitContainer = view.findViewById(R.id.adPortraitContainer);

        return view;
    }

    @Override
    public void onDestroy() {
        // clear disposes the subscription but leaves the composite reusable.
        disposable.clear();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Leaving edit mode and dismissing rename dialogs here means an edit session never carries
        // over once the fragment pauses.
        if (editMode)
            closeEditMode();
        RenameAlertUtils.dismissAlerts();

        adsRepository.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called even when edit mode is off, so the results title and menu are set again on every
        // resume.
        closeEditMode();
        adsRepository.onResume();
    }

    /**
     * Shows a banner or a native ad depending on the adapter's ad type.
     *
     * @param adType 0 for a banner, anything else for a native ad
     */
    public void onTypeChanged(int adType) {
        // When ads are disabled nothing happens, not even the mode switch.
        if (AdsUtils.isEnable()) {
            AdsUtils adsUtils = AdsUtils.getInstance();
            Context applicationContext = context.getApplicationContext();

            if (adType == 0) {
                // switch to banner
                adsUtils.switchToBannerMode();

                // An ad view is added only to an empty container, so repeated calls for one type
                // don't stack views; switching type leaves the other container's view in place.
                if (adContainer.getChildCount() == 0) {
                    View view = adsUtils.getBannerView(v ->
                            startActivity(Utils.generateIntentForSubscriptionBanner(context, "_spend_user")));
                    adContainer.addView(view);
                }
            } else {
                adsUtils.switchToNativeMode(1);

                if (adPortraitContainer.getChildCount() == 0) {
                    View view = adsUtils.getNativeView(v ->
                            startActivity(Utils.generateIntentForSubscriptionBanner(context, "_spend_user")));
                    adPortraitContainer.addView(view);
                }
            }
            adsUtils.onResume(applicationContext);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created and attached on the UI thread after the worker thread runs. Until
        // then mAdapter is null, which the ad and item count callbacks check for.
        new Thread(() -> {
            SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
            if (animator != null) {
                animator.setSupportsChangeAnimations(false);
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

            ((AppCompatActivity) context).runOnUiThread(() -> {
                mAdapter = new ScansTextsAdapter(getActivity(), false, this, this);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.setAdapter(mAdapter);
            });
        }).start();

        ((ChangeMenuListener) context).changeMenu(getString(R.string.results), R.menu.text_menu);
    }

    @Override
    public void openEditMode() {
        if (mAdapter == null)
            return;
        editMode = true;
        ((ChangeMenuListener) context)
                .changeMenu(String.format("%s 0", String.format("%s ", context.getString(R.string.isSelected))), R.menu.text_menu_edit_mode_not_all);
        mAdapter.getList();
    }

    /**
     * Rename selected item
     */
    public void rename() {
        // Assumes at least one selected item, since get(0) on an empty list throws
        // IndexOutOfBoundsException; only the first selected item is renamed, and the alert
        // reports back through fileRenamed, which closes edit mode.
        ArrayList<ScanTextElementItem> selected = mAdapter.getSelectedItems();
        ScanTextElementTextItem item = (ScanTextElementTextItem) selected.get(0);
        RenameAlertUtils.showRenameAlert(context, false, item.info.getDatabaseId(), item.info.name, this);
    }


}
