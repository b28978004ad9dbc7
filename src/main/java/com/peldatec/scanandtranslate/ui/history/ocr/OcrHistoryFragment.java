/*
 * Shows the list of saved OCR scans and drives its edit mode. A view model scoped to this fragment
 * is bound to the layout and also observes the fragment lifecycle. Its event stream, observed on
 * the main thread, is turned into navigation to a scan's details, a route to the subscription
 * banner, rename and delete dialogs, sharing and error alerts. Edit mode is switched through
 * setEditMode: one branch hands the view model a bottom animation that later runs InitListAction,
 * the other plays a bottom animation ending in DisableEditMode. The back button, the menu item and
 * RequireEditMode events all route through that switch. When the details screen sends back a
 * result, the list is reloaded.
 */
package com.peldatec.scanandtranslate.ui.history.ocr;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import app.analytics.OpenScreenEvent;
import app.common.ContextHelper;
import app.common.NavigationHelper;
import app.databinding.OcrHistoryBinding;
import app.history.OcrHistoryItem;

import animation.AnimationType;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.navigation.NavigationFragment;

public final class OcrHistoryFragment extends HiltOcrHistoryFragmentBase {
    /**
     * Written by OcrHistoryFragmentFieldInjector during attach. Every rename, delete and error
     * dialog is reached through getAlertUtils, which guards this field.
     */
    public CustomAlertUtils alertUtils;

    private final Lazy viewModelDelegate;
    private final CompositeDisposable disposables;

    public OcrHistoryFragment() {
        super(
                OpenScreenEvent.Scans,
                R.id.ocr_history_fragment_id
        );

        OcrHistoryFragmentOwnerProducer ownerProducer = new OcrHistoryFragmentOwnerProducer(this);
        // The factory producer is null, so the default factory from HiltOcrHistoryFragmentBase
        // creates the view model, and it lives in this fragment's own store.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OcrHistoryViewModel.class), new OcrHistoryFragmentViewModelStoreProducer(ownerProducer), null);
        disposables = new CompositeDisposable();
    }

    /**
     * The lazy delegate creates the view model on first use and returns the same instance after
     * that.
     */
    private OcrHistoryViewModel getViewModel() {
        return (OcrHistoryViewModel) viewModelDelegate.getValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit-mode menu item calls setEditMode(false), which plays the bottom animation whose
        // end action is DisableEditMode. super is still called for every item.
        if (item.getItemId() == R.id.scans_edit_mode) {
            setEditMode(false);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Whenever the details screen posts a result under photo_details_request_key, the list is
        // rebuilt through initList.
        setResultListener("photo_details_request_key", () -> {
            getViewModel().initList();
            return Unit.INSTANCE;
        });

        // The subscription is kept in disposables and released in onDestroy, so no event is handled after
        // that.
        disposables.add(getViewModel()
                .getEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Events are checked in this order by type, and an event that matches none of
                    // them is ignored. Each branch touches views, dialogs or navigation, which is
                    // why the stream is observed on the main thread.
                    if (event instanceof OcrHistoryViewModel.Event.OnItemClick) {
                        navigateToDetails(((OcrHistoryViewModel.Event.OnItemClick) event).getOcrHistoryItem());
                    } else if (event instanceof OcrHistoryViewModel.Event.ExitSelection) {
                        // Opens the subscription banner with the source string _spend_user and the
                        // remaining defaulted parameters.
                        NavigationFragment.navigateToSubscriptionBanner$default(this, "_spend_user", false, 2, null);
                    } else if (event instanceof OcrHistoryViewModel.Event.OnRenameEvent) {
                        OcrHistoryViewModel.Event.OnRenameEvent onRenameEvent = (OcrHistoryViewModel.Event.OnRenameEvent) event;
                        // The old name, the predicate and the success callback pass to the rename
                        // dialog unchanged.
                        getAlertUtils().showRenameAlert(
                                onRenameEvent.getOldName(),
                                onRenameEvent.getPredicate(),
                                onRenameEvent.getOnSuccess()
                        );
                    } else if (event instanceof OcrHistoryViewModel.Event.OnDeleteEvent) {
                        // The delete action runs only if the user confirms the dialog shown by
                        // showDialog.
                        showDialog(((OcrHistoryViewModel.Event.OnDeleteEvent) event).getDeleteAction());
                    } else if (event instanceof OcrHistoryViewModel.Event.OnShare) {
                        startActivityWithIntent(((OcrHistoryViewModel.Event.OnShare) event).getShareIntent());
                    } else if (event instanceof OcrHistoryViewModel.Event.NoSelection) {
                        // A NoSelection event shows the generic something-went-wrong alert.
                        getAlertUtils().showSomethingWentWrongAlert();
                    } else if (event instanceof OcrHistoryViewModel.Event.RequireEditMode) {
                        // The flag is inverted before the call. For example, editMode true calls
                        // setEditMode(false) and plays the DisableEditMode animation, while
                        // editMode false calls setEditMode(true) and hands the view model the
                        // InitListAction dialog.
                        setEditMode(!((OcrHistoryViewModel.Event.RequireEditMode) event).getEditMode());
                    }
                })
        );

        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");

        // The callback is enabled from the start and tied to this fragment's lifecycle, so every
        // back press on this screen goes to handleBackAction instead of the default handling.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, callback -> {
            handleBackAction();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflates the scans menu, which holds the edit-mode item checked in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.scans_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        OcrHistoryBinding binding = OcrHistoryBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            inf…          false\n        )");

        // The binding and the lifecycle observer both receive the same view model instance, the one from
        // viewModelDelegate.
        binding.setOcrHistoryViewModel(getViewModel());
        getLifecycle().addObserver(getViewModel());

        // Without this call the scans menu is never created.
        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Releases only the event subscription. The result listener and back callback set in onCreate
        // are not touched here.
        disposables.dispose();
        super.onDestroy();
    }

    private void navigateToDetails(OcrHistoryItem item) {
        // Passes the nav controller, this screen's container id and the details action, with
        // arguments database_id, name and is_folder. is_folder is true when the item has multiple
        // recognized images.
        NavigationHelper.instance.navigateIfCurrent(
                NavHostFragment.findNavController(this),
                getContainerId(),
                R.id.action_ocrHistoryFragment_to_photoDetailsFragment,
                BundleKt.bundleOf(
                        TuplesKt.to("database_id", item.getDatabaseId()),
                        TuplesKt.to("name", item.getName()),
                        TuplesKt.to("is_folder", item.hasMultipleRecognizedImages())
                )
        );
    }

    private void handleBackAction() {
        // While the view model reports edit mode, back goes through setEditMode(true), whose
        // InitListAction turns edit mode off. Otherwise back shows progress and pops the stack.
        if (getViewModel().getEditMode().get()) {
            setEditMode(true);
        } else {
            setProgressVisible(true);
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    private void startActivityWithIntent(Intent intent) {
        // requireContext throws if the fragment is not attached when a share event arrives.
        ContextHelper.startActivity(requireContext(), intent);
    }

    private void showDialog(Function0<Unit> action) {
        getAlertUtils().showDeleteConfirmation(action);
    }

    private void setEditMode(boolean bool) {
        // true hands the view model a bottom animation that carries InitListAction. false plays a
        // bottom animation at once, with DisableEditMode as its action.
        if (bool) {
            getViewModel().setDialog(new AnimationType.AnimationBottom(
                    0L,
                    new InitListAction(),
                    null,
                    5,
                    null
            ));
        } else {
            applyAnimation(new AnimationType.AnimationBottom(
                    0L,
                    new DisableEditMode(),
                    null,
                    5,
                    null
            ));
        }
    }

    /**
     * Turns the view model's edit mode off, shows progress, plays a top animation and clears the
     * view model's dialog, in that order.
     */
    private final class InitListAction extends Lambda implements Function0 {
        InitListAction() {
            super(0);
        }

        /**
         * Clears the dialog last, after the top animation has been requested.
         */
        public final void invokeAction() {
            getViewModel().setEditMode(false);
            setProgressVisible(true);
            applyAnimation(new AnimationType.AnimationTop(0L, null, null, 7, null));
            getViewModel().setDialog(null);
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }
    }

    /**
     * Hides progress and sets the view model's edit mode to true.
     */
    private final class DisableEditMode extends Lambda implements Function0 {
        DisableEditMode() {
            super(0);
        }

        public final void invokeAction() {
            setProgressVisible(false);
            getViewModel().setEditMode(true);
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }
    }

    /**
     * Needs alertUtils to be injected first. On null, the field name is passed to Intrinsics.throwUninitializedPropertyAccessException
     * instead of a value being returned.
     */
    public final CustomAlertUtils getAlertUtils() {
        CustomAlertUtils customAlertUtils = this.alertUtils;
        if (customAlertUtils != null) {
            return customAlertUtils;
        }

        Intrinsics.throwUninitializedPropertyAccessException("alertUtils");
        return null;
    }
}
