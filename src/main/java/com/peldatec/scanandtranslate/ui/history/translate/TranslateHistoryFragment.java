/*
 * Screen that lists translation history. Its view model emits ViewEvent objects on an Rx stream,
 * and onCreate subscribes to that stream on the main thread. handleUiEvent turns each event into
 * navigation to the translate screen, the subscription banner, a rename or delete dialog, or an
 * edit-mode switch. setEditMode pairs view model toggles with top and bottom animations and the
 * progress indicator. A result under translate_request_key reloads the list, and back either
 * leaves edit mode or pops this screen. alertUtils must be injected before any rename or delete
 * event arrives.
 */
package com.peldatec.scanandtranslate.ui.history.translate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import animation.AnimationType;
import app.analytics.OpenScreenEvent;
import app.common.NavigationHelper;
import app.databinding.TranslateHistoryFragmentBinding;
import app.history2.HistoryItem;
import app.navigation.NavigationFragment;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;
import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TranslateHistoryFragment extends TranslateHistoryBaseFragment {
    /**
     * Holds the event subscription made in onCreate. onDestroy disposes it before calling super.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The view model is resolved on the first getValue from this fragment's own store, because
     * FragmentSupplier returns the fragment itself. The null factory producer leaves creation to
     * the overridden getDefaultViewModelProviderFactory.
     */
    private final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(TranslateHistoryViewModel.class),
            new ViewModelStoreSupplier(new FragmentSupplier(this)),
            null
    );
    /**
     * This is filled during injection by TranslateHistoryAlertUtilsSetter and is read through
     * getAlertUtils.
     */
    public CustomAlertUtils alertUtils;

    public TranslateHistoryFragment() {
        super(OpenScreenEvent.Texts, R.id.translate_history_fragment_id);
    }

    private TranslateHistoryViewModel getViewModel() {
        return (TranslateHistoryViewModel) viewModelLazy.getValue();
    }

    private void navigateToTranslate(HistoryItem item) {
        // The clicked item's database id is passed as the databaseId argument of the action to the
        // translate screen.
        NavigationHelper.instance.navigateIfCurrent(NavHostFragment.findNavController(this), getContainerId(), R.id.action_translateHistoryFragment_to_translateFragment, BundleKt.bundleOf(TuplesKt.to("databaseId", item.getDatabaseId())));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.text_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit-mode menu item calls setEditMode(false). That branch ends with
        // toggleEditMode(true) on the view model, so it turns edit mode on.
        if (item.getItemId() == R.id.text_edit_mode) {
            setEditMode(false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When a result arrives under translate_request_key, the list is rebuilt through initList.
        setResultListener("translate_request_key", () -> {
            getViewModel().initList();
            return Unit.INSTANCE;
        });

        // Events are delivered on the main thread because handling them touches navigation and
        // dialogs. The disposable is kept so that onDestroy can stop delivery.
        disposables.add(getViewModel().getEvents().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> handleUiEvent(this, event)));

        OnBackPressedDispatcher backPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        // The callback is registered with this fragment as lifecycle owner and starts enabled. The
        // dispatcher therefore only routes back presses to it while the fragment is at least
        // started, and drops it when the fragment is destroyed.
        OnBackPressedDispatcherKt.addCallback(backPressedDispatcher, this, true, new Function1<OnBackPressedCallback, Unit>() {
            @Override
            public Unit invoke(OnBackPressedCallback callback) {
                handle(callback);
                return Unit.INSTANCE;
            }

            public final void handle(OnBackPressedCallback callback) {
                TranslateHistoryFragment.handleBackPressed(TranslateHistoryFragment.this);
            }
        });
    }

    private void onBackRequested() {
        // When the edit-mode observable is true, back leaves edit mode instead of
        // navigating away.
        if (getViewModel().getEditMode().get()) {
            // setEditMode(true) stores an AnimationTop dialog whose callback turns edit mode off
            // and plays a bottom animation.
            setEditMode(true);
        } else {
            // Progress is shown first, and then the nav controller pops back.
            setProgressVisible(true);
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    /**
     * Dispatches on the event's concrete type. Any other type is ignored.
     */
    private static void handleUiEvent(TranslateHistoryFragment this$0, TranslateHistoryViewModel.ViewEvent event) {
        if (event instanceof TranslateHistoryViewModel.ViewEvent.OnItemClick) {
            this$0.navigateToTranslate(((TranslateHistoryViewModel.ViewEvent.OnItemClick) event).getTranslateHistoryItem());
        } else if (event instanceof TranslateHistoryViewModel.ViewEvent.OnBackPressed) {
            // A back event coming from the view model opens the subscription banner with
            // "_spend_user" instead of navigating back.
            NavigationFragment.navigateToSubscriptionBanner$default(this$0, "_spend_user", false, 2, null);
        } else if (event instanceof TranslateHistoryViewModel.ViewEvent.OnRenameEvent) {
            CustomAlertUtils alertUtils = this$0.getAlertUtils();
            TranslateHistoryViewModel.ViewEvent.OnRenameEvent onRenameEvent = (TranslateHistoryViewModel.ViewEvent.OnRenameEvent) event;
            alertUtils.showRenameAlert(onRenameEvent.getOldName(), onRenameEvent.getPredicate(), onRenameEvent.getOnSuccess());
        } else if (event instanceof TranslateHistoryViewModel.ViewEvent.OnDeleteEvent) {
            this$0.showCustomAlert(((TranslateHistoryViewModel.ViewEvent.OnDeleteEvent) event).getDeleteAction());
        } else if (event instanceof TranslateHistoryViewModel.ViewEvent.RequireEditMode) {
            // The flag is inverted here. A RequireEditMode with editMode true calls
            // setEditMode(false), which ends in toggleEditMode(true). With editMode false, the
            // dialog branch runs and ends in toggleEditMode(false).
            this$0.setEditMode(!((TranslateHistoryViewModel.ViewEvent.RequireEditMode) event).getEditMode());
        }
    }

    private static void handleBackPressed(TranslateHistoryFragment this$0) {
        this$0.onBackRequested();
    }

    private void showCustomAlert(final Function0<Unit> deleteAction) {
        getAlertUtils().showDeleteConfirmation(deleteAction);
    }

    /**
     * The argument picks a branch that ends in the opposite view model state. true stores an
     * AnimationTop dialog whose callback turns edit mode off, shows progress, plays a bottom
     * animation and clears the dialog. false plays a top animation directly, and its callback
     * hides progress and turns edit mode on.
     */
    private void setEditMode(boolean enableEditMode) {
        if (enableEditMode) {
            Function0<Unit> function0 = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    getViewModel().toggleEditMode(false);
                    TranslateHistoryFragment.this.setProgressVisible(true);
                    TranslateHistoryFragment.this.applyAnimation(new AnimationType.AnimationBottom(0, null, null, 7, null));
                    // Clears the dialog stored by this branch once its callback has run.
                    getViewModel().setDialog(null);
                }
            };
            this.getViewModel().setDialog(new AnimationType.AnimationTop(0, function0, null, 5, null));
        } else {
            Function0<Unit> function0 = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    TranslateHistoryFragment.this.setProgressVisible(false);
                    getViewModel().toggleEditMode(true);
                }
            };
            TranslateHistoryFragment.this.applyAnimation(new AnimationType.AnimationTop(0, function0, null, 5, null));
        }

    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if injection has not set alertUtils.
     * The return null after it is never reached.
     */
    public final CustomAlertUtils getAlertUtils() {
        CustomAlertUtils customAlertUtils = this.alertUtils;
        if (customAlertUtils != null) {
            return customAlertUtils;
        }
        Intrinsics.throwUninitializedPropertyAccessException("alertUtils");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TranslateHistoryFragmentBinding binding = TranslateHistoryFragmentBinding.inflate(inflater, container, false);
        // The view model is bound to the layout with the view lifecycle as owner, so bindings
        // follow the view rather than the whole fragment.
        binding.setViewModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The view model observes the fragment lifecycle, not the view lifecycle, and this
        // registration runs on every onCreateView.
        getLifecycle().addObserver(getViewModel());
        setHasOptionsMenu(true);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onDestroy() {
        // Disposes disposables before super, which pairs with the subscription added in
        // onCreate.
        disposables.dispose();
        super.onDestroy();
    }
}
