/*
 * Hosts the edit screen. It builds a view model scoped to this fragment, binds it to the inflated
 * layout, and turns the view model's event stream into alerts, a fragment result or back
 * navigation. The constructor chains EditFragmentOwnerProducer into
 * EditFragmentViewModelStoreProducer, so the lazy delegate fetches the view model from this
 * fragment's own ViewModelStore. The alert helper is written into a public field by injection
 * during attach in HiltEditFragmentBase, so any path that reaches getCustomAlertUtils must run
 * after onAttach. A tap on the save menu item calls onApplyClicked, and the view model's events
 * then decide what the screen shows or does.
 */
package com.peldatec.scanandtranslate.ui.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.OpenScreenEvent;
import app.databinding.FragmentEditBinding;

import kotlin.Lazy;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class EditFragment extends HiltEditFragmentBase {
    /**
     * Null until EditFragmentFieldInjector writes it during attach. It is public so that injector
     * can set it directly, and getCustomAlertUtils guards reads of it.
     */
    public CustomAlertUtils customAlertUtils;

    private final Lazy viewModelDelegate;
    private final CompositeDisposable disposables;

    public EditFragment() {
        super(
                OpenScreenEvent.Edit,
                R.id.edit_fragment_id
        );

        EditFragmentOwnerProducer ownerProducer = new EditFragmentOwnerProducer(this);
        // The factory producer is null, so createViewModelLazy falls back to the fragment's
        // default factory, which HiltEditFragmentBase overrides with the Hilt-aware,
        // argument-carrying factory.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditFragmentViewModel.class), new EditFragmentViewModelStoreProducer(ownerProducer), null);
        disposables = new CompositeDisposable();
    }

    /**
     * The first call resolves the lazy delegate and creates or fetches the view model from this
     * fragment's store. Every later call returns that same instance.
     */
    private final EditFragmentViewModel getViewModel() {
        return (EditFragmentViewModel) viewModelDelegate.getValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item triggers apply, but super is still called for every item and its
        // return value is passed back.
        if (item.getItemId() == R.id.save) {
            getViewModel().onApplyClicked();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subscription is kept in disposables so onDestroy can release it. Events emitted after that
        // are no longer handled.
        disposables.add(getViewModel()
                .getEvents()
                .subscribe(event -> {
                    // ShowCropAlert is the only event that carries data: its positive and negative
                    // actions go to the alert helper unchanged. The other events are singletons
                    // matched by equality, and an event that matches none of them is ignored.
                    if (event instanceof EditFragmentViewModel.Event.ShowCropAlert) {
                        getCustomAlertUtils().showCropAlert(
                                ((EditFragmentViewModel.Event.ShowCropAlert) event).getPositiveAction(),
                                ((EditFragmentViewModel.Event.ShowCropAlert) event).getNegativeAction()
                        );
                    } else if (Intrinsics.areEqual(event, EditFragmentViewModel.Event.CropResetEvent.INSTANCE)) {
                        getCustomAlertUtils().showCropResetAlert();
                    } else if (Intrinsics.areEqual(event, EditFragmentViewModel.Event.SaveSuccessEvent.INSTANCE)) {
                        // Whatever listens for this screen's result must register under the key
                        // edit_fragment_result_ok_key.
                        sendResult("edit_fragment_result_ok_key");
                    } else if (Intrinsics.areEqual(event, EditFragmentViewModel.Event.SaveFinishedEvent.INSTANCE)) {
                        // Leaves the edit screen by popping the navigation back stack.
                        NavHostFragment.findNavController(this).popBackStack();
                    }
                })
        );
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Supplies the save item that onOptionsItemSelected checks. This callback runs only
        // because onCreateView calls setHasOptionsMenu.
        inflater.inflate(R.menu.menu_editor, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Without this call the editor menu, and so the save action, would never be created.
        setHasOptionsMenu(true);

        FragmentEditBinding binding = FragmentEditBinding.inflate(inflater, container, false);
        // The layout binds to the same view model instance whose events onCreate subscribes to.
        binding.setViewModel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Releases the event subscription from onCreate before the superclass step runs.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Callers must run after injection. When the field is still null, its name is passed to
     * Intrinsics.throwUninitializedPropertyAccessException instead of a value being returned.
     */
    public final CustomAlertUtils getCustomAlertUtils() {
        CustomAlertUtils customAlertUtils = this.customAlertUtils;
        if (customAlertUtils != null) {
            return customAlertUtils;
        }

        Intrinsics.throwUninitializedPropertyAccessException("customAlertUtils");
        return null;
    }
}
